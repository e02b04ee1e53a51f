/*
 * Concrete MoneyToolbarBinding for a six-view layout whose root is a Toolbar; it passes two
 * frames, two images and a text view to its parent. It has no variables, and its only mutable
 * state is dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolbarBannerBinding extends MoneyToolbarBinding {

    /**
     * Five ids fill slots 1 to 5.
     */
    @Nullable
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray iArr;
        iArr = new SparseIntArray();
        viewIds = iArr;
        iArr.put(2131362966, 1);
        viewIds.put(2131362967, 2);
        viewIds.put(2131362965, 3);
        viewIds.put(2131362968, 4);
        viewIds.put(2131362969, 5);
    }

    public ToolbarBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private ToolbarBannerBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Views are passed on as frame 1, image 2, frame 4, image 5, text 3, so the text view
        // comes last although its slot is in the middle.
        super(bindingComponent, root, 0, (android.widget.FrameLayout) views[1], (androidx.appcompat.widget.AppCompatImageView) views[2], (android.widget.FrameLayout) views[4], (androidx.appcompat.widget.AppCompatImageView) views[5], (android.widget.TextView) views[3]);
        // Next, the root in slot 0 is cast to Toolbar and its tag cleared; a root of another type
        // throws ClassCastException.
        this.dirtyFlags = -1;
        ((Toolbar) views[0]).setTag(null);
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
            // Nonzero from construction until the first executeBindings.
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
