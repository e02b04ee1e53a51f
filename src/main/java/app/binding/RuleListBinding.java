package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds six included rule item bindings, each a full binding rather than a view.
 */
public abstract class RuleListBinding extends ViewDataBinding {
    @NonNull
    public final ScratchRuleItemBinding firstRule;
    @NonNull
    public final ScratchRuleItemBinding secondRule;
    @NonNull
    public final ScratchRuleItemBinding thirdRule;
    @NonNull
    public final ScratchRuleItemBinding fourthRule;
    @NonNull
    public final ScratchRuleItemBinding fifthRule;
    @NonNull
    public final ScratchRuleItemBinding sixthRule;

    /**
     * Items are stored in parameter order. ScratchRulesBinding passes them from slot 6 down to
     * slot 1.
     */
    public RuleListBinding(Object obj, View view, int i, ScratchRuleItemBinding itemBinding, ScratchRuleItemBinding itemBinding2, ScratchRuleItemBinding itemBinding3, ScratchRuleItemBinding itemBinding4, ScratchRuleItemBinding itemBinding5, ScratchRuleItemBinding itemBinding6, TextView textView) {
        super(obj, view, i);
        this.firstRule = itemBinding;
        this.secondRule = itemBinding2;
        this.thirdRule = itemBinding3;
        this.fourthRule = itemBinding4;
        this.fifthRule = itemBinding5;
        this.sixthRule = itemBinding6;
    }
}
