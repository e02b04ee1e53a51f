/*
 * Binds the page made of a toolbar include, four card includes and four plain views in an
 * eleven-entry array. The constructor registers each of the five included bindings as a child.
 * invalidateAll, hasPendingBindings and executeBindings act on this binding's flag and then walk
 * the same child list in the same order: toolbar, then cardOne to cardFour. The flag word is
 * guarded by synchronized(this).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PaypalPageBindingImpl extends PaypalPageBinding  {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Size 11 equals the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The root in slot 0 contains the toolbar include, bound into slot 2.
        sIncludes.setIncludes(0, new String[]{"layout_money_toolbar"}, new int[]{2}, new int[]{2131558605});
        // The LinearLayout in slot 1 contains four "layout_paypal_card" includes, bound into slots
        // 3 to 6 in the order cardOne to cardFour.
        sIncludes.setIncludes(1, new String[]{"layout_paypal_card", "layout_paypal_card", "layout_paypal_card", "layout_paypal_card"},
                new int[]{3, 4, 5, 6}, new int[]{2131558608, 2131558608, 2131558608, 2131558608});
        // The four plain views take slots 7 to 10, completing slots 0 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362430, 7);
        sViewsWithIds.put(2131363277, 8);
        sViewsWithIds.put(2131363284, 9);
        sViewsWithIds.put(2131363276, 10);
    }

    public PaypalPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PaypalPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 reserves dirty bits 0 to 4, one per included binding.
        super(bindingComponent, root, 5
            , (ProgressCardBinding) bindings[3]
            , (ProgressCardBinding) bindings[4]
            , (ProgressCardBinding) bindings[5]
            , (ProgressCardBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (MoneyToolbarBinding) bindings[2]
            , (com.norroro.design.widget.LiteFitTextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (com.norroro.design.widget.LiteFitTextView) bindings[9]
            );
        // Each included binding is attached as a child only when its slot held one.
        if (this.cardOne != null) {
            setContainedBinding(this.cardOne);
        }
        if (this.cardTwo != null) {
            setContainedBinding(this.cardTwo);
        }
        if (this.cardThree != null) {
            setContainedBinding(this.cardThree);
        }
        if (this.cardFour != null) {
            setContainedBinding(this.cardFour);
        }
        ((LinearLayout) bindings[1]).setTag(null);
        // this.root is the slot 0 view; the tag that mapBindings read on it is cleared here.
        this.root.setTag(null);
        if (this.moneyToolbar != null) {
            setContainedBinding(this.moneyToolbar);
        }
        // root here is the constructor parameter, which shadows the field. It stores this binding
        // under a fixed tag key.
        root.setTag(2131362286, this);
        // Sets this binding's flag, invalidates all five children and schedules one pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is 1 << 5, the first bit above bits 0 to 4 held for the five included
                // bindings.
                dirtyFlags = 0x20L;
        }
        // The children are invalidated in the order hasPendingBindings checks them and
        // executeBindings runs them.
        this.moneyToolbar.invalidateAll();
        this.cardOne.invalidateAll();
        this.cardTwo.invalidateAll();
        this.cardThree.invalidateAll();
        this.cardFour.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Children are asked outside the lock, in order, stopping at the first with pending work.
        // If only cardThree is dirty, the toolbar, cardOne and cardTwo answer false before true is
        // returned.
        if (moneyToolbar.hasPendingBindings()) {
            return true;
        }
        if (cardOne.hasPendingBindings()) {
            return true;
        }
        if (cardTwo.hasPendingBindings()) {
            return true;
        }
        if (cardThree.hasPendingBindings()) {
            return true;
        }
        if (cardFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the children run, so an invalidateAll arriving during their pass
            // leaves a fresh flag instead of being wiped.
            dirtyFlags = 0L;
        }
        // Each child runs its own pending bindings in the order toolbar, cardOne, cardTwo,
        // cardThree, cardFour.
        this.moneyToolbar.executePendingBindings();
        this.cardOne.executePendingBindings();
        this.cardTwo.executePendingBindings();
        this.cardThree.executePendingBindings();
        this.cardFour.executePendingBindings();
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
