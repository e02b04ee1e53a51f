/*
 * Concrete binding for the list screen. mapBindings fills a five-entry array from the id table,
 * with the root ConstraintLayout in slot 0. The constructor casts the slots into ListPageBinding,
 * clears the root's tag, stores itself on the root and requests a first rebind. A single
 * dirtyFlags word under synchronized(this) records pending work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListPageBindingImpl extends ListPageBinding  {


    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four view ids take slots 1 to 4, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362448, 1);
        sViewsWithIds.put(2131363329, 2);
        sViewsWithIds.put(2131363304, 3);
        sViewsWithIds.put(2131363330, 4);
    }

    public ListPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root plus four mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ListPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // label is slot 3 and progress is slot 2, the reverse of their parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under a fixed tag key.
        root.setTag(2131362286, this);
        // Replaces the all-ones initial flags with 0x1 and schedules a binding pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag bit, since the local field count is 0.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means invalidateAll ran after the last executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, with nothing stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag; no view values are written here.
            dirtyFlags = 0L;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
