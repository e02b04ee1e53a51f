/*
 * Abstract holder for a layout that includes the earn-money item layout twice, exposing each
 * inclusion as its own EarnMoneyItemBinding field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EarnMoneyListBinding extends ViewDataBinding {
  @NonNull
  public final EarnMoneyItemBinding firstItem;

  @NonNull
  public final EarnMoneyItemBinding secondItem;

  /**
   * The two item bindings are built by the subclass before this runs; the fields are assigned from
   * its bindings array.
   */
  public EarnMoneyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EarnMoneyItemBinding firstItem, EarnMoneyItemBinding secondItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstItem = firstItem;
    this.secondItem = secondItem;
  }
}
