/*
 * Binds a fixed thirteen-view layout rooted at a ConstraintLayout and hands twelve of its views to
 * BaseFragmentBinding; there are no variables or expressions. dirtyFlags is the only state:
 * invalidateAll sets it to 1, executeBindings clears it and hasPendingBindings tests it, each
 * under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norroro.money.ui.view.CountDownCloseView;

public class CountdownPageBinding extends BaseFragmentBinding {

    /**
     * Pairs twelve view ids with array slots 1 to 12; slot 0 is not listed here and holds the
     * root.
     */
    @Nullable
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray iArr;
        iArr = new SparseIntArray();
        viewIds = iArr;
        iArr.put(2131363331, 1);
        viewIds.put(2131362484, 2);
        viewIds.put(2131362506, 3);
        viewIds.put(2131363324, 4);
        viewIds.put(2131363302, 5);
        viewIds.put(2131363303, 6);
        viewIds.put(2131362483, 7);
        viewIds.put(2131362433, 8);
        viewIds.put(2131363281, 9);
        viewIds.put(2131362469, 10);
        viewIds.put(2131362365, 11);
        viewIds.put(2131363326, 12);
    }

    public CountdownPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 13-element array filled from the root's view tree, with no
        // included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIds));
    }

    private CountdownPageBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slots are reordered to match the constructor, e.g. slot 11 goes first as the Guideline
        // and slot 1 last as the plain View; a slot holding another type throws
        // ClassCastException.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Guideline) views[11], (androidx.appcompat.widget.AppCompatImageView) views[8], (android.widget.FrameLayout) views[10], (com.norroro.app.libcommon.ui.view.shape.ShapeConstraintLayout) views[7], (LinearLayout) views[2], (android.widget.FrameLayout) views[3], (android.widget.TextView) views[9], (android.widget.TextView) views[5], (android.widget.TextView) views[6], (CountDownCloseView) views[4], (com.airbnb.lottie.LottieAnimationView) views[12], (View) views[1]);
        // The -1 is overwritten with 1 by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1;
        // The root in slot 0 must be a ConstraintLayout; its tag is cleared once mapping has read
        // it.
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) views[0];
        constraintLayout.setTag(null);
        // Stores this binding on the root under the same tag key the other bindings here use.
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
        // requestRebind runs outside the lock and schedules a later binding pass instead of
        // running it now.
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        return true;
    }
}
