/*
 * Concrete binding for the two-line row. mapBindings fills a five-entry array, with the root
 * FrameLayout in slot 0 and four views from the id table. The constructor casts the slots into
 * TwoTextBinding, clears the root's tag, stores itself on the root and marks itself dirty. A
 * single dirtyFlags word guarded by synchronized(this) is set by invalidateAll and cleared by
 * executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TwoTextBindingImpl extends TwoTextBinding  {


    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four ids take slots 1 to 4, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362436, 1);
        sViewsWithIds.put(2131363313, 2);
        sViewsWithIds.put(2131362531, 3);
        sViewsWithIds.put(2131362227, 4);
    }

    public TwoTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root plus four mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TwoTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is not slot order: title is slot 4 but subtitle is slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under a fixed tag key.
        root.setTag(2131362286, this);
        // Replaces the all-ones initial flags with 0x1 and requests a pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // No local fields are reserved, so bit 0 marks a full rebind.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writes in invalidateAll and executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag; no view values are set here.
            dirtyFlags = 0L;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
