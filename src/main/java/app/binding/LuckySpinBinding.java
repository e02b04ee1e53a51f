/*
 * Abstract binding base for a spin screen that exposes its title TextView and the LuckySpin view
 * to callers.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.norroro.money.ui.spin.view.LuckySpin;

public abstract class LuckySpinBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;
    @NonNull
    public final LuckySpin spin;

    /**
     * LuckySpinBindingImpl supplies title from slot 2 and spin from slot 1 of its bindings array.
     */
    public LuckySpinBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView title,
            LuckySpin spin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.spin = spin;
    }
}
