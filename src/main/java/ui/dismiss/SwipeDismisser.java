package ui.dismiss;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.google.android.material.behavior.SwipeDismissBehavior;

import i0.DismissListener;

public class SwipeDismisser implements DismissListener {

  public final SwipeDismissBehavior behavior;

  public SwipeDismisser(SwipeDismissBehavior behavior) {
    this.behavior = behavior;
  }

  /**
   * Acts only when behavior.s(view) is true: it moves the view one full width sideways, hides it
   * and returns true. Otherwise the view is untouched.
   */
  @Override
  public boolean dismiss(@NonNull View view, @Nullable DismissListener.Event event) {
    if (behavior.s(view)) {
      boolean dragRight = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
      int direction = behavior.c;
      // Direction 0 under RTL or direction 1 under LTR moves the view left (-1). Every other
      // combination moves it right.
      int modifier = (direction == 0 && dragRight)
          || (direction == 1 && !dragRight) ? -1 : 1;

      int distanceToDismiss = view.getWidth();
      int translationDistance = distanceToDismiss * modifier;
      ViewCompat.offsetLeftAndRight(view, translationDistance);
      view.setAlpha(0f);
      return true;
    }
    return false;
  }
}
