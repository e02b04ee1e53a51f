package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for one rule item. ScratchRulesBinding includes six of these and assigns each one's E.
 */
public abstract class ScratchRuleItemBinding extends ViewDataBinding {

    public ScratchRuleItemBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, TextView textView) {
        super(obj, view, i);
    }
}
