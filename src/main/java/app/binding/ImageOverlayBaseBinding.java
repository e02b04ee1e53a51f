/*
 * Keeps the root ConstraintLayout as its only public field, while the image view and FrameLayout
 * handed to the constructor go no further than the call and the component, root and local field
 * count go to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageOverlayBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public ImageOverlayBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivImageOvBk, FrameLayout flImageOvContent,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
