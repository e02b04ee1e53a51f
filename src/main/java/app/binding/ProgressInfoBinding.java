/*
 * Concrete ProgressCardBinding for a seven-view layout rooted at a ConstraintLayout, with no
 * variables or expressions. Construction maps views by id, reorders them for the parent, tags the
 * root and marks the binding dirty. After that, dirtyFlags is its only changing state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProgressInfoBinding extends ProgressCardBinding {

    /**
     * Six ids fill slots 1 to 6.
     */
    @Nullable
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray iArr;
        iArr = new SparseIntArray();
        viewIds = iArr;
        iArr.put(2131362429, 1);
        viewIds.put(2131363274, 2);
        viewIds.put(2131363270, 3);
        viewIds.put(2131362502, 4);
        viewIds.put(2131363273, 5);
        viewIds.put(2131363328, 6);
    }

    public ProgressInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private ProgressInfoBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slot order differs from argument order: slot 4 becomes progressLayout, slot 3
        // cashOutButton, slot 2 valueText and slot 6 progressBar.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) views[1], (androidx.constraintlayout.widget.ConstraintLayout) views[4], (androidx.appcompat.widget.AppCompatTextView) views[3], (androidx.appcompat.widget.AppCompatTextView) views[5], (androidx.appcompat.widget.AppCompatTextView) views[2], (android.widget.ProgressBar) views[6]);
        this.dirtyFlags = -1;
        // Slot 0 must be a ConstraintLayout for this cast to succeed.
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
            // True only after invalidateAll has run and before a pass has cleared the flag.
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
        // Returns true whatever the id; no variable is held.
        return true;
    }
}
