/*
 * Keeps only the root ConstraintLayout as a public final field after passing the component, root
 * and local field count to ViewDataBinding, while the FrameLayout argument goes no further than
 * the call.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public FrameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
