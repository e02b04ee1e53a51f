/*
 * Abstract binding for one row that takes an image and a text view but forwards only the
 * component, root and local field count to ViewDataBinding, keeping no fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ScratchRuleItemBinding extends ViewDataBinding {

    public ScratchRuleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView appCompatImageView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
