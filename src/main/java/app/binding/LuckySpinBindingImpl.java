/*
 * Concrete binding for the spin screen. Two view ids fill slots 1 and 2 of a three-entry array,
 * with the root ConstraintLayout in slot 0. The constructor hands the views to LuckySpinBinding,
 * clears the root's tag, stores itself on the root and marks itself dirty. One synchronized
 * dirtyFlags word tracks pending work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LuckySpinBindingImpl extends LuckySpinBinding  {


    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 receives the view later cast to LuckySpin, and slot 2 the title.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362893, 1);
        sViewsWithIds.put(2131362228, 2);
    }

    public LuckySpinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private LuckySpinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.norroro.money.ui.spin.view.LuckySpin) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under a fixed tag key.
        root.setTag(2131362286, this);
        // Overwrites the all-ones initial flags with 0x1 and requests a rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // With no local fields, bit 0 marks a full rebind.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the lock that guards its writes.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag ends the pass, since no view values are set.
            dirtyFlags = 0L;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
