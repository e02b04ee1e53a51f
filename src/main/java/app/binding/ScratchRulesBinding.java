package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a list of six rule items, each inflated from an included layout, plus one TextView.
 */
public class ScratchRulesBinding extends RuleListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        // Sized 8, the same count passed to mapBindings: the top view, six includes and the
        // TextView.
        androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        includes = includedLayouts;
        // Index 0 places the includes inside the top view. Slots 1 to 6 each get their own binding
        // of the same layout id.
        includedLayouts.setIncludes(0, new String[]{"layout_scratch_rule_item", "layout_scratch_rule_item", "layout_scratch_rule_item", "layout_scratch_rule_item", "layout_scratch_rule_item", "layout_scratch_rule_item"}, new int[]{1, 2, 3, 4, 5, 6}, new int[]{2131558613, 2131558613, 2131558613, 2131558613, 2131558613, 2131558613});
        SparseIntArray iArr = new SparseIntArray();
        viewIds = iArr;
        // Only the TextView needs an id entry, and its slot 7 follows the six include slots.
        iArr.put(2131363305, 7);
    }

    public ScratchRulesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private ScratchRulesBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The local field count of 6 equals the number of included bindings. The children arrive
        // reversed: firstRule is slot 6 and sixthRule is slot 1.
        super(bindingComponent, root, 6, (ScratchRuleItemBinding) views[6], (ScratchRuleItemBinding) views[5], (ScratchRuleItemBinding) views[4], (ScratchRuleItemBinding) views[3], (ScratchRuleItemBinding) views[2], (ScratchRuleItemBinding) views[1], (android.widget.TextView) views[7]);
        this.dirtyFlags = -1;
        ScratchRuleItemBinding scratchRuleItemBinding = this.firstRule;
        // Each child gets this binding in E. The null check skips any slot that mapBindings left
        // empty.
        if (scratchRuleItemBinding != null) {
            scratchRuleItemBinding.E = this;
        }
        ScratchRuleItemBinding scratchRuleItemBinding2 = this.secondRule;
        if (scratchRuleItemBinding2 != null) {
            scratchRuleItemBinding2.E = this;
        }
        ScratchRuleItemBinding scratchRuleItemBinding3 = this.thirdRule;
        if (scratchRuleItemBinding3 != null) {
            scratchRuleItemBinding3.E = this;
        }
        ScratchRuleItemBinding scratchRuleItemBinding4 = this.fourthRule;
        if (scratchRuleItemBinding4 != null) {
            scratchRuleItemBinding4.E = this;
        }
        ScratchRuleItemBinding scratchRuleItemBinding5 = this.fifthRule;
        if (scratchRuleItemBinding5 != null) {
            scratchRuleItemBinding5.E = this;
        }
        ScratchRuleItemBinding scratchRuleItemBinding6 = this.sixthRule;
        if (scratchRuleItemBinding6 != null) {
            scratchRuleItemBinding6.E = this;
        }
        LinearLayout linearLayout = (LinearLayout) views[0];
        linearLayout.setTag(null);
        root.setTag(2131362286, this);
        h();
    }

    @Override
    public void c() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Own flags are cleared under the lock, then d() is called on each child from sixth to
        // first outside it.
        this.sixthRule.d();
        this.fifthRule.d();
        this.fourthRule.d();
        this.thirdRule.d();
        this.secondRule.d();
        this.firstRule.d();
    }

    @Override
    public boolean g() {
        synchronized (this) {
            // Own flags are checked under the lock. The children are asked afterwards without
            // holding it, and the first true ends the search.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.sixthRule.g()) {
            return true;
        }
        if (this.fifthRule.g()) {
            return true;
        }
        if (this.fourthRule.g()) {
            return true;
        }
        if (this.thirdRule.g()) {
            return true;
        }
        if (this.secondRule.g()) {
            return true;
        }
        if (this.firstRule.g()) {
            return true;
        }
        return false;
    }

    @Override
    public void h() {
        synchronized (this) {
            // 64 is 1 << 6, unlike the 1 used by the bindings without includes. Every child is
            // reset before n() runs.
            this.dirtyFlags = 64;
        }
        this.sixthRule.h();
        this.fifthRule.h();
        this.fourthRule.h();
        this.thirdRule.h();
        this.secondRule.h();
        this.firstRule.h();
        n();
    }

    @Override
    public boolean o(int localFieldId, @Nullable Object variable) {
        return true;
    }
}
