/*
 * Keeps the included icon row binding, a FrameLayout and a LiteFitTextView as public final fields,
 * set once after ViewDataBinding gets the component, root and local field count, with frameLayout
 * taken from flImageContent, liteTextView from tvText and the image argument not stored.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.norroro.design.widget.LiteFitTextView;

public abstract class ScratchBaseBinding extends ViewDataBinding {
  @NonNull
  public final IconRowBinding scratchContent;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LiteFitTextView liteTextView;

  public ScratchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivScratch, IconRowBinding scratchContent,
      FrameLayout flImageContent, LiteFitTextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scratchContent = scratchContent;
    this.frameLayout = flImageContent;
    this.liteTextView = tvText;
  }
}
