/*
 * Abstract binding holding six nested ScratchRuleItemBinding instances as final fields; its
 * constructor also takes a trailing TextView argument.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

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
     * Argument order decides field order. ScratchRulesBinding passes its included bindings from
     * slot 6 down to slot 1, so firstRule is the include in slot 6 and sixthRule the one in slot
     * 1.
     */
    public RuleListBinding(Object _bindingComponent, View _root, int _localFieldCount, ScratchRuleItemBinding firstRule, ScratchRuleItemBinding secondRule, ScratchRuleItemBinding thirdRule, ScratchRuleItemBinding fourthRule, ScratchRuleItemBinding fifthRule, ScratchRuleItemBinding sixthRule, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRule = firstRule;
        this.secondRule = secondRule;
        this.thirdRule = thirdRule;
        this.fourthRule = fourthRule;
        this.fifthRule = fifthRule;
        this.sixthRule = sixthRule;
    }
}
