/*
 * Binds a layout whose root ConstraintLayout includes the same value layout twice, exposing the
 * two includes as card bindings. Construction maps three slots, registers both cards as contained
 * bindings and marks everything dirty. Later invalidate, pending and execute calls act on the
 * class's own flag word first and then on both cards.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EarnHomeValueBinding extends EarnHomeBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public long mDirtyFlags = -1L;

  public EarnHomeValueBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
  }

  private EarnHomeValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root; slots 1 and 2 become earnValueItem1 and earnValueItem2, and 2 is the
    // local field count.
    super(bindingComponent, root, 2, ((CornerCardBinding)bindings[1]), ((CornerCardBinding)bindings[2]));
    setContainedBinding(this.earnValueItem1);
    setContainedBinding(this.earnValueItem2);
    ((ConstraintLayout)bindings[0]).setTag(null);
    // tag the root view with this binding
    root.setTag(2131362286, this);
    invalidateAll();
  }

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"layout_earn_home_value", "layout_earn_home_value"}, new int[] {1, 2}, new int[] {2131558597, 2131558597});
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L)
        return true;
    }
    if (earnValueItem1.hasPendingBindings())
      return true;
    if (earnValueItem2.hasPendingBindings())
      return true;
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 4 is 1 shifted left 2, the bit just past the two local field indices.
      mDirtyFlags = 4L;
    }
    earnValueItem1.invalidateAll();
    earnValueItem2.invalidateAll();
    requestRebind();
  }

  @Override
  public void executeBindings() {
    // Flags are cleared before the cards run, so an invalidation arriving while they bind leaves a
    // fresh bit for the next pass.
    synchronized (this) {
      mDirtyFlags = 0L;
    }
    earnValueItem1.executePendingBindings();
    earnValueItem2.executePendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
