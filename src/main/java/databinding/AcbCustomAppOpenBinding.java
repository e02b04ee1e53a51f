package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norroro.money.R;

/**
 * Binds act_acb_custom_app_open: the ad container on top and the "open the app" bar (rlOpen)
 * with the app's icon and name.
 */
public class AcbCustomAppOpenBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topContainer, 1);
        sViewsWithIds.put(R.id.rlOpen, 2);
        sViewsWithIds.put(R.id.app, 3);
        sViewsWithIds.put(R.id.title, 4);
    }

    @NonNull
    public final FrameLayout topContainer;
    @NonNull
    public final RelativeLayout rlOpen;
    @NonNull
    public final ImageView app;
    @NonNull
    public final TextView title;

    public long dirtyFlags = -1L;

    public AcbCustomAppOpenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AcbCustomAppOpenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.topContainer = (FrameLayout) bindings[1];
        this.rlOpen = (RelativeLayout) bindings[2];
        this.app = (ImageView) bindings[3];
        this.title = (TextView) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
