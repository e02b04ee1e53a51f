/*
 * Concrete ShapeLayoutBinding for a four-view layout rooted at a ConstraintLayout. It binds no
 * variables, and dirtyFlags, under the instance lock, records whether a pass is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ShapeCardBinding extends ShapeLayoutBinding {

    /**
     * Three ids fill slots 1 to 3.
     */
    @Nullable
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray iArr;
        iArr = new SparseIntArray();
        viewIds = iArr;
        iArr.put(2131362473, 1);
        viewIds.put(2131362474, 2);
        viewIds.put(2131363278, 3);
    }

    public ShapeCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private ShapeCardBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Unlike the other bindings here, this one also passes the root in slot 0 to the parent,
        // as the third view argument. Alongside it go a shape layout from slot 1, a frame from
        // slot 2 and a shape text view from slot 3.
        super(bindingComponent, root, 0, (com.norroro.app.libcommon.ui.view.shape.ShapeConstraintLayout) views[1], (android.widget.FrameLayout) views[2], (androidx.constraintlayout.widget.ConstraintLayout) views[0], (com.norroro.app.libcommon.ui.view.shape.ShapeTextView) views[3]);
        this.dirtyFlags = -1;
        // Slot 0 is cast again here, so it must be a ConstraintLayout in both places.
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) views[0];
        constraintLayout.setTag(null);
        root.setTag(2131362286, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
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
            // Any nonzero value means a pass is pending.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        return true;
    }
}
