package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a frame and a nested MoneyToolbarBinding.
 */
public abstract class FrameWrapperBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout layoutBannerContainer;
    @NonNull
    public final MoneyToolbarBinding contentBinding;

    /**
     * layoutBannerContainer comes from the second FrameLayout parameter, not the first.
     */
    public FrameWrapperBinding(Object obj, View view, int i, FrameLayout frameLayout, FrameLayout frameLayout2, MoneyToolbarBinding moneyToolbarBinding) {
        super(obj, view, i);
        this.layoutBannerContainer = frameLayout2;
        this.contentBinding = moneyToolbarBinding;
    }
}
