/*
 * Abstract binding base for a two-line text row that keeps the title and subtitle TextViews as
 * public fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    /**
     * TwoTextBindingImpl supplies title from slot 4 and subtitle from slot 2; icon and container
     * come from slots 1 and 3.
     */
    public TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title
            , AppCompatImageView icon
            , LinearLayout container
            , TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
    }
}
