/*
 * Concrete FrameContainerBinding for a three-view layout rooted at a FrameLayout, with no
 * variables. dirtyFlags, guarded by the instance lock, records whether a binding pass is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FramePairBinding extends FrameContainerBinding {

    /**
     * Only two ids are mapped, to slots 1 and 2.
     */
    @Nullable
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray iArr;
        iArr = new SparseIntArray();
        viewIds = iArr;
        iArr.put(2131362505, 1);
        viewIds.put(2131362482, 2);
    }

    public FramePairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private FramePairBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The order is crossed: slot 2 becomes leftFrame and slot 1 rightFrame.
        super(bindingComponent, root, 0, (android.widget.FrameLayout) views[2], (android.widget.FrameLayout) views[1]);
        this.dirtyFlags = -1;
        // Slot 0, the root, must be a FrameLayout.
        android.widget.FrameLayout frameLayout = (android.widget.FrameLayout) views[0];
        frameLayout.setTag(null);
        root.setTag(2131362286, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // With nothing bound, a pass just resets the flags to 0.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }
}
