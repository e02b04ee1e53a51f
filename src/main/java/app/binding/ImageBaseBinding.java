/*
 * Stores the root ConstraintLayout as its one public field after handing the component, root and
 * local field count to ViewDataBinding; of the three views the constructor receives, only
 * rootLayout is kept.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public ImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivImageBg, FrameLayout flImageContent, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
