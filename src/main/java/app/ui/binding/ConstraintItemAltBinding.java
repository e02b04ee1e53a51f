/*
 * Abstract view holder for an item row with an icon, a background frame and a title frame; the
 * constructor takes all four views but keeps only the root ConstraintLayout as a public field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintItemAltBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public ConstraintItemAltBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, FrameLayout backgroundFrame, ConstraintLayout rootLayout,
      FrameLayout titleFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
