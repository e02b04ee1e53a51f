/*
 * Abstract binding base for a rounded card layout. It receives six views from its subclass, passes
 * the binding plumbing to ViewDataBinding and keeps five of them (icon, container, label, caption
 * and divider) as public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.norroro.design.widget.corner.CornerControllableConstraintLayout;

public abstract class CornerCardBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final CornerControllableConstraintLayout container;
    @NonNull
    public final TextView label;
    @NonNull
    public final AppCompatTextView caption;
    @NonNull
    public final View divider;

    /**
     * CornerCardBindingImpl passes slot 4 as banner and slot 0, the root, as container. The other
     * views come from slots 2, 5, 3 and 1, so field names follow the parameters, not the slot
     * numbers.
     */
    public CornerCardBinding(Object _bindingComponent, View _root, int _localFieldCount, CornerControllableConstraintLayout banner
            , AppCompatImageView icon
            , CornerControllableConstraintLayout container
            , TextView label
            , AppCompatTextView caption
            , View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.label = label;
        this.caption = caption;
        this.divider = divider;
    }
}
