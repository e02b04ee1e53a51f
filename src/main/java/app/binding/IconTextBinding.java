/*
 * Concrete ScratchRuleItemBinding for a three-view layout rooted at a FrameLayout. It passes an
 * image from slot 1 and a text view from slot 2 to the parent, which exposes neither through a
 * field. It has no variables, and dirtyFlags alone tracks whether a pass is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IconTextBinding extends ScratchRuleItemBinding {

    @Nullable
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray iArr;
        iArr = new SparseIntArray();
        viewIds = iArr;
        iArr.put(2131362441, 1);
        viewIds.put(2131363292, 2);
    }

    public IconTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private IconTextBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) views[1], (android.widget.TextView) views[2]);
        this.dirtyFlags = -1;
        // Slot 0 must be a FrameLayout; its tag is cleared after mapping.
        android.widget.FrameLayout frameLayout = (android.widget.FrameLayout) views[0];
        frameLayout.setTag(null);
        root.setTag(2131362286, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions run; the pass only clears the flag.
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
        // Scheduled after the lock is released.
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        return true;
    }
}
