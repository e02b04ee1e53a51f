/*
 * Abstract binding base for a page built from an included toolbar, four included card bindings and
 * a few text views. It keeps each child binding as a public field, so callers can reach the views
 * inside the includes through them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norroro.design.widget.LiteFitTextView;

public abstract class PaypalPageBinding extends ViewDataBinding {

    @NonNull
    public final ProgressCardBinding cardOne;
    @NonNull
    public final ProgressCardBinding cardTwo;
    @NonNull
    public final ProgressCardBinding cardThree;
    @NonNull
    public final ProgressCardBinding cardFour;
    /**
     * Slot 0 of PaypalPageBindingImpl's bindings array, the layout root.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MoneyToolbarBinding moneyToolbar;
    @NonNull
    public final LiteFitTextView amount;
    @NonNull
    public final TextView caption;
    @NonNull
    public final LiteFitTextView subtitle;

    /**
     * PaypalPageBindingImpl fills these from slots 3, 4, 5 and 6 for the four cards, then 7, 0, 2,
     * 10, 8 and 9 for the rest. For example, amount comes from slot 10 and subtitle from slot 9.
     */
    public PaypalPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressCardBinding cardOne,
            ProgressCardBinding cardTwo,
            ProgressCardBinding cardThree,
            ProgressCardBinding cardFour,
            AppCompatImageView icon,
            ConstraintLayout root,
            MoneyToolbarBinding moneyToolbar,
            LiteFitTextView amount,
            TextView caption,
            LiteFitTextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.root = root;
        this.moneyToolbar = moneyToolbar;
        this.amount = amount;
        this.caption = caption;
        this.subtitle = subtitle;
    }
}
