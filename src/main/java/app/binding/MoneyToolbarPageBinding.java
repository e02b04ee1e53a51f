/*
 * Abstract binding base for a page with an included toolbar. It holds the toolbar's own binding
 * plus two TextViews, exchangeButton and subtitle.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.norroro.design.widget.corner.CornerControllableConstraintLayout;

public abstract class MoneyToolbarPageBinding extends ViewDataBinding {

    @NonNull
    public final MoneyToolbarBinding toolbar;
    @NonNull
    public final TextView exchangeButton;
    @NonNull
    public final TextView subtitle;

    /**
     * exchangeButton is assigned the title argument. MoneyToolbarPageBindingImpl passes slot 5 as
     * title and slot 4 as subtitle, with the toolbar binding from slot 1.
     */
    public MoneyToolbarPageBinding(Object _bindingComponent, View _root, int _localFieldCount, CornerControllableConstraintLayout banner
            , LinearLayout header
            , MoneyToolbarBinding toolbar
            , TextView title
            , TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.exchangeButton = title;
        this.subtitle = subtitle;
    }
}
