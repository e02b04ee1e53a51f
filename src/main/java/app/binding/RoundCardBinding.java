/*
 * Abstract binding base for a rounded card layout. It exposes the icon, label, divider and the
 * RoundConstraintLayout card as public final fields for callers.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.norroro.app.libcommon.ui.view.round.RoundConstraintLayout;

public abstract class RoundCardBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final TextView label;
    @NonNull
    public final RoundConstraintLayout card;
    @NonNull
    public final View divider;

    /**
     * RoundCardBindingImpl supplies icon from slot 3, card from slot 0 (the root), label from slot
     * 2 and divider from slot 1.
     */
    public RoundCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView icon,
            RoundConstraintLayout card,
            TextView label,
            View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.card = card;
        this.label = label;
        this.divider = divider;
    }
}
