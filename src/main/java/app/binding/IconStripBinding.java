/*
 * Concrete IconRowBinding for a seven-view layout rooted at a ConstraintLayout; it hands six image
 * views to its parent in slot order and binds no data. The constructor ends by invalidating, so a
 * first pass is scheduled, and later passes only clear dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IconStripBinding extends IconRowBinding {

    /**
     * Six ids go to slots 1 through 6, matching firstIcon to sixthIcon.
     */
    @Nullable
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray iArr;
        iArr = new SparseIntArray();
        viewIds = iArr;
        iArr.put(2131362450, 1);
        viewIds.put(2131362451, 2);
        viewIds.put(2131362452, 3);
        viewIds.put(2131362453, 4);
        viewIds.put(2131362454, 5);
        viewIds.put(2131362455, 6);
    }

    public IconStripBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings sizes the array at 7: the root plus six icons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private IconStripBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Each slot is cast to AppCompatImageView; a view of any other type there throws
        // ClassCastException.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) views[1], (androidx.appcompat.widget.AppCompatImageView) views[2], (androidx.appcompat.widget.AppCompatImageView) views[3], (androidx.appcompat.widget.AppCompatImageView) views[4], (androidx.appcompat.widget.AppCompatImageView) views[5], (androidx.appcompat.widget.AppCompatImageView) views[6]);
        // invalidateAll overwrites this with 1 before the constructor returns.
        this.dirtyFlags = -1;
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) views[0];
        constraintLayout.setTag(null);
        // Puts this binding on the root under the tag key shared by the other bindings here.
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        return true;
    }
}
