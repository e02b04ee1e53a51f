/*
 * Keeps the root ConstraintLayout as its single public field; the background image and
 * LiteFitTextView passed in are used only by the call, and the component, root and local field
 * count go to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norroro.design.widget.LiteFitTextView;

public abstract class LiteTextBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public LiteTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivTextBg, ConstraintLayout rootLayout, LiteFitTextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
