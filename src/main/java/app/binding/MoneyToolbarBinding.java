/*
 * Abstract binding base for a toolbar layout that keeps a back button frame, its icon and a title
 * view as public fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class MoneyToolbarBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout backButton;
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final TextView titleView;

    /**
     * Five views arrive. frame becomes backButton, icon becomes backIcon and label becomes
     * titleView, so names on either side do not match one to one.
     */
    public MoneyToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frame
            , AppCompatImageView icon
            , FrameLayout secondFrame
            , AppCompatImageView secondIcon
            , TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = frame;
        this.backIcon = icon;
        this.titleView = label;
    }
}
