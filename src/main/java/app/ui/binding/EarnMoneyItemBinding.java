package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norroro.design.widget.corner.CornerControllableConstraintLayout;

/**
 * Stores four views; the cardView and divider arguments are accepted but not kept, so nothing
 * outside the constructor can reach them.
 */
public abstract class EarnMoneyItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView priceText;

  public EarnMoneyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CornerControllableConstraintLayout cardView, AppCompatImageView iconImage,
      ConstraintLayout itemRoot, TextView titleText, AppCompatTextView priceText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.itemRoot = itemRoot;
    this.titleText = titleText;
    this.priceText = priceText;
  }
}
