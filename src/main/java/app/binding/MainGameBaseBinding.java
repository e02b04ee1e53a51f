/*
 * Exposes four card bindings and one FrameLayout as public final fields, set once by the
 * constructor after ViewDataBinding receives the component, root and local field count, while the
 * two further FrameLayout arguments are accepted but not kept.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MainGameBaseBinding extends ViewDataBinding {
  @NonNull
  public final CardBinding mainGameItem1;

  @NonNull
  public final CardBinding mainGameItem2;

  @NonNull
  public final CardBinding mainGameItem3;

  @NonNull
  public final CardBinding mainGameItem4;

  @NonNull
  public final FrameLayout gameFrame;

  /**
   * A subclass passes the cards in field order here, though it may draw them from its slots in any
   * order.
   */
  public MainGameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardBinding mainGameItem1, CardBinding mainGameItem2, CardBinding mainGameItem3,
      CardBinding mainGameItem4, FrameLayout gameFrame, FrameLayout gameLayout2,
      FrameLayout gameLayout3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainGameItem1 = mainGameItem1;
    this.mainGameItem2 = mainGameItem2;
    this.mainGameItem3 = mainGameItem3;
    this.mainGameItem4 = mainGameItem4;
    this.gameFrame = gameFrame;
  }
}
