package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds ten views of an info panel, including two side panels that each have a label.
 */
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
     * Fields are assigned in parameter order, so a subclass must pass four TextViews, two images
     * and two LinearLayouts, then the left and right labels.
     */
    public InfoPanelBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3, TextView textView4, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView5, TextView textView6) {
        super(obj, view, i);
        this.titleView = textView;
        this.subtitleView = textView2;
        this.valueView = textView3;
        this.captionView = textView4;
        this.iconView = appCompatImageView;
        this.arrowView = appCompatImageView2;
        this.leftPanel = linearLayout;
        this.rightPanel = linearLayout2;
        this.leftLabel = textView5;
        this.rightLabel = textView6;
    }
}
