/*
 * Binds a tab screen whose root LinearLayout holds a TabLayout and a ViewPager2. The id table puts
 * those two views into slots 1 and 2, and the constructor passes them to BaseFragmentBinding. It
 * then clears the root's tag, stores itself on the root and requests a first rebind. A single
 * synchronized dirtyFlags word tracks pending work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TabPagerBindingImpl extends BaseFragmentBinding  {


    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 receives the TabLayout and slot 2 the ViewPager2, matching the casts in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362962, 1);
        sViewsWithIds.put(2131363336, 2);
    }

    public TabPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root LinearLayout plus the two mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private TabPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under a fixed tag key.
        root.setTag(2131362286, this);
        // Overwrites the all-ones initial flags with 0x1 and schedules a pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // With no local fields, bit 0 stands for a full rebind.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock used by every write.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire pass.
            dirtyFlags = 0L;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
