/*
 * Abstract binding base for a card layout. It passes the binding plumbing to ViewDataBinding and
 * keeps the corner-controllable card container as its one public field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.norroro.design.widget.corner.CornerControllableConstraintLayout;

public abstract class CardBinding extends ViewDataBinding {

    @NonNull
    public final CornerControllableConstraintLayout card;

    /**
     * CardBindingImpl fills these arguments from fixed slots of its bindings array. card gets slot
     * 0, the layout root, and the other views come from slots 2, 3 and 1 in parameter order.
     */
    public CardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon
            , CornerControllableConstraintLayout card
            , TextView label
            , AppCompatTextView caption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
    }
}
