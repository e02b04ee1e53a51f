/*
 * Concrete card binding. The static table tells ViewDataBinding.mapBindings which view ids fill
 * which slots of a four-entry array. The private constructor hands those slots to CardBinding,
 * tags the root with this instance and marks everything dirty. State is one dirtyFlags word
 * guarded by synchronized(this): invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CardBindingImpl extends CardBinding  {


    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root view,
        // so the three ids take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363289, 1);
        sViewsWithIds.put(2131362435, 2);
        sViewsWithIds.put(2131363288, 3);
    }

    public CardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the array size: the root plus three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private CardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.norroro.design.widget.corner.CornerControllableConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // card is slot 0, the root; this clears the tag that mapBindings read on it.
        this.card.setTag(null);
        // Stores this binding on the root under a fixed tag key, so the binding can be found from
        // the view.
        root.setTag(2131362286, this);
        // Runs after the fields are assigned. It also replaces the all-ones dirtyFlags initial
        // value, because field initializers run just after the super call returns.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // With a local field count of 0, no bits are reserved for observed fields, so bit
                // 0 marks a full rebind.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read inside the lock so the value is consistent with a concurrent invalidateAll or
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and value, and stores neither.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
