/*
 * Abstract view holder for an item row, with the same four-view constructor as the alternate row;
 * only the root ConstraintLayout survives as a public field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public ConstraintItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, FrameLayout backgroundFrame, ConstraintLayout rootLayout,
      FrameLayout titleFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
