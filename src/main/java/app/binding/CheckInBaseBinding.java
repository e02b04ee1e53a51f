/*
 * Holds seven card bindings for a check-in layout as public final fields, each set once by the
 * constructor in argument order after the component, root and local field count go to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CheckInBaseBinding extends ViewDataBinding {
  @NonNull
  public final RoundCardBinding checkInItem1;

  @NonNull
  public final RoundCardBinding checkInItem2;

  @NonNull
  public final RoundCardBinding checkInItem3;

  @NonNull
  public final RoundCardBinding checkInItem4;

  @NonNull
  public final RoundCardBinding checkInItem5;

  @NonNull
  public final RoundCardBinding checkInItem6;

  @NonNull
  public final RoundCardBinding checkInItem7;

  /**
   * A subclass supplies the cards it mapped from its own inflated view tree, so each field belongs
   * to that subclass's layout.
   */
  public CheckInBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCardBinding checkInItem1, RoundCardBinding checkInItem2, RoundCardBinding checkInItem3,
      RoundCardBinding checkInItem4, RoundCardBinding checkInItem5, RoundCardBinding checkInItem6,
      RoundCardBinding checkInItem7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkInItem1 = checkInItem1;
    this.checkInItem2 = checkInItem2;
    this.checkInItem3 = checkInItem3;
    this.checkInItem4 = checkInItem4;
    this.checkInItem5 = checkInItem5;
    this.checkInItem6 = checkInItem6;
    this.checkInItem7 = checkInItem7;
  }
}
