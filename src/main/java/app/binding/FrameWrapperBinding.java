/*
 * Abstract binding that exposes a FrameLayout and a nested MoneyToolbarBinding as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameWrapperBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout layoutBannerContainer;
    /**
     * Typed as MoneyToolbarBinding, so any subclass of it, such as ToolbarBannerBinding, can be
     * passed in.
     */
    @NonNull
    public final MoneyToolbarBinding contentBinding;

    /**
     * layoutBannerContainer comes from the second FrameLayout parameter, not the first.
     */
    public FrameWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, FrameLayout layoutBannerContainer, MoneyToolbarBinding contentBinding) {
        // ViewDataBinding is set up first; both fields are then assigned once and cannot change.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutBannerContainer = layoutBannerContainer;
        this.contentBinding = contentBinding;
    }
}
