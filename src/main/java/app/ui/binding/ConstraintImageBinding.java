/*
 * Abstract view holder for a constraint-layout screen with an image: of the four views passed in,
 * only the root ConstraintLayout is kept as a public field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintImageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public ConstraintImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backgroundFrame, ConstraintLayout rootLayout, AppCompatImageView image,
      FrameLayout titleFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
