/*
 * Abstract binding exposing ten views as final fields assigned once in the constructor: six text
 * views, two images and two linear layouts.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class InfoPanelBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView captionView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatImageView arrowView;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final TextView leftLabel;
    @NonNull
    public final TextView rightLabel;

    /**
     * Each argument lands in the field of the same position, e.g. the fourth TextView argument
     * becomes captionView and the ninth argument leftLabel, so callers must pass views in exactly
     * this order.
     */
    public InfoPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView subtitleView, TextView valueView, TextView captionView, AppCompatImageView iconView, AppCompatImageView arrowView, LinearLayout leftPanel, LinearLayout rightPanel, TextView leftLabel, TextView rightLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.captionView = captionView;
        this.iconView = iconView;
        this.arrowView = arrowView;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
    }
}
