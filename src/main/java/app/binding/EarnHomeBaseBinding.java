/*
 * Holds two corner card bindings as public final fields, set once by the constructor from values a
 * subclass maps out of its view tree, after ViewDataBinding receives the component, root and local
 * field count.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EarnHomeBaseBinding extends ViewDataBinding {
  @NonNull
  public final CornerCardBinding earnValueItem1;

  @NonNull
  public final CornerCardBinding earnValueItem2;

  public EarnHomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CornerCardBinding earnValueItem1, CornerCardBinding earnValueItem2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.earnValueItem1 = earnValueItem1;
    this.earnValueItem2 = earnValueItem2;
  }
}
