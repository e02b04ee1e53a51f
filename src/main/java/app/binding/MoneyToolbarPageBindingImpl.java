/*
 * Binds a page whose root contains an included toolbar layout. sIncludes tells mapBindings to
 * build a MoneyToolbarBinding for the include at slot 1 inside the root at slot 0, and four view
 * ids fill slots 2 to 5. The constructor registers the toolbar as a child. invalidateAll,
 * hasPendingBindings and executeBindings each handle this binding's own flag first and then
 * forward to the toolbar, keeping parent and child in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MoneyToolbarPageBindingImpl extends MoneyToolbarPageBinding  {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 6 matches the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 0, the root, holds one include named "layout_money_toolbar", whose binding lands in
        // slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_money_toolbar"}, new int[]{1}, new int[]{2131558605});
        // The remaining views take slots 2 to 5, completing the six-entry array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362515, 2);
        sViewsWithIds.put(2131362489, 3);
        sViewsWithIds.put(2131363287, 4);
        sViewsWithIds.put(2131363286, 5);
    }

    public MoneyToolbarPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MoneyToolbarPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves dirty bit 0, so invalidateAll uses bit 1.
        super(bindingComponent, root, 1
            , (com.norroro.design.widget.corner.CornerControllableConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (MoneyToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Links the toolbar binding to this one as a child; the null check skips registration if
        // slot 1 is empty.
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        root.setTag(2131362286, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is bit 1, the first bit above bit 0 that the one local field reserves.
                dirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind, so the scheduled pass finds both parent
        // and toolbar dirty.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, so the page reports pending work whenever the
        // toolbar has any, even when its own flag is 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
        // Runs the toolbar's pending bindings in the same pass, after this binding's flag is
        // cleared.
        this.toolbar.executePendingBindings();
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
