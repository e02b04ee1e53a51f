/*
 * Concrete binding for the rounded card. An id table puts three views in slots 1 to 3 of a
 * four-entry array, and the root RoundConstraintLayout occupies slot 0. The constructor casts the
 * slots into RoundCardBinding, clears the root's tag, stores itself on the root and requests a
 * first rebind. One dirtyFlags word under synchronized(this) records whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RoundCardBindingImpl extends RoundCardBinding  {


    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The three ids fill slots 1 to 3 because slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363323, 1);
        sViewsWithIds.put(2131363279, 2);
        sViewsWithIds.put(2131362431, 3);
    }

    public RoundCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root plus three views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private RoundCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.norroro.app.libcommon.ui.view.round.RoundConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        // card is the root, so this clears the tag mapBindings used to find it.
        this.card.setTag(null);
        // Stores this binding on the root view under a fixed tag key.
        root.setTag(2131362286, this);
        // Replaces the all-ones initial flags with 0x1 and schedules a pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // No local fields exist, so bit 0 alone marks a full rebind.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock that also guards every write of the flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag; no view values are written.
            dirtyFlags = 0L;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
