/*
 * Concrete BaseFragmentBinding for a five-view layout rooted at a LinearLayout. It passes an
 * image, a linear layout, a text view and an animation view to the matching parent constructor. It
 * has no variables, and dirtyFlags, guarded by the instance lock, tracks pending passes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LottieHeaderBinding extends BaseFragmentBinding {

    /**
     * Four ids fill slots 1 to 4.
     */
    @Nullable
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray iArr;
        iArr = new SparseIntArray();
        viewIds = iArr;
        iArr.put(2131362506, 1);
        viewIds.put(2131362447, 2);
        viewIds.put(2131363300, 3);
        viewIds.put(2131363326, 4);
    }

    public LottieHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private LottieHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slots are reordered for the parent: 2 is the image, 1 the linear layout, 3 the text view
        // and 4 the animation view.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) views[2], (LinearLayout) views[1], (android.widget.TextView) views[3], (com.airbnb.lottie.LottieAnimationView) views[4]);
        this.dirtyFlags = -1;
        // The root in slot 0 must itself be a LinearLayout; its tag is then cleared.
        LinearLayout linearLayout = (LinearLayout) views[0];
        linearLayout.setTag(null);
        root.setTag(2131362286, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing to 0 is the whole pass.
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
