/*
 * Binds a layout whose root ConstraintLayout includes the same check-in item layout seven times,
 * exposing each include as a card binding. The public constructor maps the view tree into eight
 * slots, and the private one casts slots 1 to 7 to the cards and registers them as contained
 * bindings. The class stores no variables, so invalidating, checking and executing touch its own
 * flag word and then forward to the seven children.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CheckInListBinding extends CheckInBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Starts at -1 with every bit set, so hasPendingBindings reports true until the first
   * executeBindings clears it.
   */
  public long mDirtyFlags = -1L;

  public CheckInListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, null));
  }

  private CheckInListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root ConstraintLayout and slots 1 to 7 are the includes, stored as
    // checkInItem1 to checkInItem7; 7 is also the local field count.
    super(bindingComponent, root, 7, ((RoundCardBinding)bindings[1]), ((RoundCardBinding)bindings[2]), ((RoundCardBinding)bindings[3]), ((RoundCardBinding)bindings[4]), ((RoundCardBinding)bindings[5]), ((RoundCardBinding)bindings[6]), ((RoundCardBinding)bindings[7]));
    setContainedBinding(this.checkInItem1);
    setContainedBinding(this.checkInItem2);
    setContainedBinding(this.checkInItem3);
    setContainedBinding(this.checkInItem4);
    setContainedBinding(this.checkInItem5);
    setContainedBinding(this.checkInItem6);
    setContainedBinding(this.checkInItem7);
    ((ConstraintLayout)bindings[0]).setTag(null);
    // tag the root view with this binding
    root.setTag(2131362286, this);
    // Marks everything dirty and asks for a rebind, so the cards get bound on the first pass with
    // no caller action.
    invalidateAll();
  }

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // All seven includes sit under slot 0, the root, and fill slots 1 to 7; the table size 8
    // matches the count given to mapBindings.
    sIncludes.setIncludes(0, new String[] {"layout_check_in_item", "layout_check_in_item", "layout_check_in_item", "layout_check_in_item", "layout_check_in_item", "layout_check_in_item", "layout_check_in_item"}, new int[] {1, 2, 3, 4, 5, 6, 7}, new int[] {2131558596, 2131558596, 2131558596, 2131558596, 2131558596, 2131558596, 2131558596});
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L)
        return true;
    }
    if (checkInItem1.hasPendingBindings())
      return true;
    if (checkInItem2.hasPendingBindings())
      return true;
    if (checkInItem3.hasPendingBindings())
      return true;
    if (checkInItem4.hasPendingBindings())
      return true;
    if (checkInItem5.hasPendingBindings())
      return true;
    if (checkInItem6.hasPendingBindings())
      return true;
    if (checkInItem7.hasPendingBindings())
      return true;
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 128 is 1 shifted left 7, one bit past the seven local field indices 0 to 6; it replaces
      // the old flags rather than adding to them.
      mDirtyFlags = 128L;
    }
    checkInItem1.invalidateAll();
    checkInItem2.invalidateAll();
    checkInItem3.invalidateAll();
    checkInItem4.invalidateAll();
    checkInItem5.invalidateAll();
    checkInItem6.invalidateAll();
    checkInItem7.invalidateAll();
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
    checkInItem1.executePendingBindings();
    checkInItem2.executePendingBindings();
    checkInItem3.executePendingBindings();
    checkInItem4.executePendingBindings();
    checkInItem5.executePendingBindings();
    checkInItem6.executePendingBindings();
    checkInItem7.executePendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
