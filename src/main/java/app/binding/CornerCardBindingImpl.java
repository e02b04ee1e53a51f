/*
 * Concrete binding for the rounded card. A static id table maps five views into slots 1 to 5 of a
 * six-entry array that mapBindings fills, and the constructor casts those slots into
 * CornerCardBinding. The root is tagged with this instance and a first rebind is requested. One
 * dirtyFlags word under synchronized(this) is set by invalidateAll, cleared by executeBindings and
 * checked by hasPendingBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CornerCardBindingImpl extends CornerCardBinding  {


    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five view ids take slots 1 to 5 while slot 0 holds the root, which gives the size 6 used
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363325, 1);
        sViewsWithIds.put(2131362434, 2);
        sViewsWithIds.put(2131363285, 3);
        sViewsWithIds.put(2131362223, 4);
        sViewsWithIds.put(2131363283, 5);
    }

    public CornerCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private CornerCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: label takes slot 5 and caption slot 3. Any
        // change to the id table means rechecking these casts.
        super(bindingComponent, root, 0
            , (com.norroro.design.widget.corner.CornerControllableConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.norroro.design.widget.corner.CornerControllableConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        // container is slot 0, the layout root, so the tag that mapBindings read on it is cleared.
        this.container.setTag(null);
        // Stores this binding on the root view under a fixed tag key, so a lookup from the view
        // returns this instance.
        root.setTag(2131362286, this);
        // Called last, once every field is set. It overwrites the all-ones initial dirtyFlags with
        // 0x1 and schedules the first binding pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // No local fields are declared, so bit 0 alone stands for a full rebind.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use for writing.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and value without storing them.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views here, so clearing the flag is the whole pass.
            dirtyFlags = 0L;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
