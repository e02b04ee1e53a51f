/*
 * Abstract view holder for one earn-money row. Its constructor receives six views and keeps four
 * of them under new names: iconImage becomes icon, itemRoot container, titleText title and
 * priceText valueText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norroro.design.widget.corner.CornerControllableConstraintLayout;

public abstract class EarnMoneyItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * cardView and divider are accepted but not stored, so no field exposes them.
   */
  public EarnMoneyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CornerControllableConstraintLayout cardView, AppCompatImageView iconImage,
      ConstraintLayout itemRoot, TextView titleText, AppCompatTextView priceText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = iconImage;
    this.container = itemRoot;
    this.title = titleText;
    this.valueText = priceText;
  }
}
