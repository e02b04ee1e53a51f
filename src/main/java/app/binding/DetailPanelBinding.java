/*
 * Maps an eleven-view layout rooted at a FrameLayout onto the ten named views of InfoPanelBinding,
 * with no bound variables. The constructor marks itself dirty and requests a rebind.
 * executeBindings clears dirtyFlags and hasPendingBindings reports whether it is nonzero, both
 * holding the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DetailPanelBinding extends InfoPanelBinding {

    @Nullable
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray iArr;
        iArr = new SparseIntArray();
        viewIds = iArr;
        iArr.put(2131362436, 1);
        viewIds.put(2131362437, 2);
        viewIds.put(2131363313, 3);
        viewIds.put(2131363282, 4);
        viewIds.put(2131362531, 5);
        viewIds.put(2131362225, 6);
        viewIds.put(2131362226, 7);
        viewIds.put(2131362532, 8);
        viewIds.put(2131362222, 9);
        viewIds.put(2131362224, 10);
    }

    public DetailPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds an 11-slot array: slot 0 is the root and slots 1 to 10 come from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIds));
    }

    private DetailPanelBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slot-to-field mapping, e.g. slot 9 becomes titleView, slot 1 iconView and slot 3
        // rightLabel; changing viewIds without this line puts views into the wrong fields.
        super(bindingComponent, root, 0, (android.widget.TextView) views[9], (android.widget.TextView) views[10], (android.widget.TextView) views[6], (android.widget.TextView) views[7], (androidx.appcompat.widget.AppCompatImageView) views[1], (androidx.appcompat.widget.AppCompatImageView) views[2], (android.widget.LinearLayout) views[5], (android.widget.LinearLayout) views[8], (android.widget.TextView) views[4], (android.widget.TextView) views[3]);
        this.dirtyFlags = -1;
        // The root must be a FrameLayout or this cast throws.
        android.widget.FrameLayout frameLayout = (android.widget.FrameLayout) views[0];
        frameLayout.setTag(null);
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
        // Schedules the pass after the lock is released.
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        // Ignores the id and value and returns true.
        return true;
    }
}
