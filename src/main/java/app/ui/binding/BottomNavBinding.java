/*
 * Abstract view holder for the bottom-navigation layout: the constructor receives seven views but
 * keeps only three as public final fields, and the field each one lands in does not follow the
 * parameter names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.belnotix.money.ui.view.BottomNavigation;

public abstract class BottomNavBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final BottomNavigation bottomNavigation;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The background, checkedBackground and innerBackground arguments are accepted but never stored,
   * so no field of this class exposes them after construction.
   */
  public BottomNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout background, FrameLayout centerBackground, FrameLayout checkedBackground,
      FrameLayout innerBackground, BottomNavigation bottomNavigation,
      FrameLayout contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    // contentFrame takes the centerBackground argument (the fragment container) and frameLayout
    // takes the contentFrame argument (the root).
    this.contentFrame = centerBackground;
    this.bottomNavigation = bottomNavigation;
    this.frameLayout = contentFrame;
  }
}
