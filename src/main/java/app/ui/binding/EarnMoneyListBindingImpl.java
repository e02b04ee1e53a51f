/*
 * Concrete binding for the two-item list. mapBindings builds the child item bindings from the
 * include table, and the constructor registers both as contained bindings. invalidateAll,
 * hasPendingBindings and executeBindings each handle this binding's own flag first and then pass
 * to both rows. A rebind of the list therefore also flushes any pending work in the two rows.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EarnMoneyListBindingImpl extends EarnMoneyListBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes =
      new ViewDataBinding.IncludedLayouts(3);

  // the root includes the item layout twice, at binding indexes 1 and 2
  static {
    // Entry 0 says the root holds two includes of the same layout, placed in slots 1 and 2; the
    // array size of 3 below is the root plus these two.
    sIncludes.setIncludes(0, new String[] {"layout_earn_money_item", "layout_earn_money_item"},
        new int[] {1, 2},
        new int[] {2131558598, 2131558598});
  }

  public EarnMoneyListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
  }

  private EarnMoneyListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // Local field count is 2 here, where the single-layout bindings pass 0.
    super(bindingComponent, root, 2,
        ((EarnMoneyItemBinding) bindings[1]),
        ((EarnMoneyItemBinding) bindings[2]));
    // the included item bindings get this binding as their containing binding
    if (this.firstItem != null) {
      setContainedBinding(this.firstItem);
    }
    if (this.secondItem != null) {
      setContainedBinding(this.secondItem);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(2131362286, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This binding's own flag is bit 2, value 4; the rows keep their own flags and are
      // invalidated by the calls that follow.
      dirtyFlags = 0x4l;
    }
    firstItem.invalidateAll();
    secondItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The list counts as pending if either row is, even when its own flag is already clear.
    if (firstItem.hasPendingBindings()) {
      return true;
    }
    if (secondItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // Each row is flushed right after the local flag is cleared, so one executeBindings on the
    // list also runs the rows' pending bindings.
    firstItem.executePendingBindings();
    secondItem.executePendingBindings();
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
}
