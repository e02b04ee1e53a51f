/*
 * Binds a LinearLayout-rooted layout that includes six copies of one rule item layout plus a text
 * view, and drives the six included bindings from this one. The constructor registers each include
 * as contained and then invalidates. invalidateAll, executeBindings and hasPendingBindings act on
 * this binding's own dirtyFlags first and then on the children, from sixthRule to firstRule.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScratchRulesBinding extends RuleListBinding {

    /**
     * Tells mapBindings that the view in slot 0 holds six includes of one layout whose bindings go
     * to slots 1 to 6; with an array size of 8, slot 7 is left for the text view.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        includes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_scratch_rule_item", "layout_scratch_rule_item", "layout_scratch_rule_item", "layout_scratch_rule_item", "layout_scratch_rule_item", "layout_scratch_rule_item"}, new int[]{1, 2, 3, 4, 5, 6}, new int[]{2131558613, 2131558613, 2131558613, 2131558613, 2131558613, 2131558613});
        SparseIntArray iArr = new SparseIntArray();
        viewIds = iArr;
        iArr.put(2131363305, 7);
    }

    public ScratchRulesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The returned array holds the root, six ScratchRuleItemBinding objects and the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private ScratchRulesBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Includes go in reverse, with slot 6 filling firstRule and slot 1 filling sixthRule; the
        // parent is given a local field count of 6.
        super(bindingComponent, root, 6, (ScratchRuleItemBinding) views[6], (ScratchRuleItemBinding) views[5], (ScratchRuleItemBinding) views[4], (ScratchRuleItemBinding) views[3], (ScratchRuleItemBinding) views[2], (ScratchRuleItemBinding) views[1], (android.widget.TextView) views[7]);
        this.dirtyFlags = -1;
        // The fields exist only once super returns. Each non-null one is set as contained, so its
        // rebind requests are routed to this binding.
        ScratchRuleItemBinding scratchRuleItemBinding = this.firstRule;
        if (scratchRuleItemBinding != null) {
            setContainedBinding(scratchRuleItemBinding);
        }
        ScratchRuleItemBinding scratchRuleItemBinding2 = this.secondRule;
        if (scratchRuleItemBinding2 != null) {
            setContainedBinding(scratchRuleItemBinding2);
        }
        ScratchRuleItemBinding scratchRuleItemBinding3 = this.thirdRule;
        if (scratchRuleItemBinding3 != null) {
            setContainedBinding(scratchRuleItemBinding3);
        }
        ScratchRuleItemBinding scratchRuleItemBinding4 = this.fourthRule;
        if (scratchRuleItemBinding4 != null) {
            setContainedBinding(scratchRuleItemBinding4);
        }
        ScratchRuleItemBinding scratchRuleItemBinding5 = this.fifthRule;
        if (scratchRuleItemBinding5 != null) {
            setContainedBinding(scratchRuleItemBinding5);
        }
        ScratchRuleItemBinding scratchRuleItemBinding6 = this.sixthRule;
        if (scratchRuleItemBinding6 != null) {
            setContainedBinding(scratchRuleItemBinding6);
        }
        LinearLayout linearLayout = (LinearLayout) views[0];
        linearLayout.setTag(null);
        root.setTag(2131362286, this);
        // Comes after the includes are contained, so the children invalidated inside it request
        // rebinds through this binding.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Children run their own pending passes outside the lock; each must be non-null, or a
        // NullPointerException results.
        this.sixthRule.executePendingBindings();
        this.fifthRule.executePendingBindings();
        this.fourthRule.executePendingBindings();
        this.thirdRule.executePendingBindings();
        this.secondRule.executePendingBindings();
        this.firstRule.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The first pending child ends the search. For example, with only fourthRule pending,
        // sixth and fifth are asked, fourth returns true and the rest are skipped.
        if (this.sixthRule.hasPendingBindings()) {
            return true;
        }
        if (this.fifthRule.hasPendingBindings()) {
            return true;
        }
        if (this.fourthRule.hasPendingBindings()) {
            return true;
        }
        if (this.thirdRule.hasPendingBindings()) {
            return true;
        }
        if (this.secondRule.hasPendingBindings()) {
            return true;
        }
        if (this.firstRule.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is 1 << 6; any nonzero value marks a pass as pending.
            this.dirtyFlags = 64;
        }
        // Every child is marked dirty too, so the next pass rebinds all six.
        this.sixthRule.invalidateAll();
        this.fifthRule.invalidateAll();
        this.fourthRule.invalidateAll();
        this.thirdRule.invalidateAll();
        this.secondRule.invalidateAll();
        this.firstRule.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        return true;
    }
}
