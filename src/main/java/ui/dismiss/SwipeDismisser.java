/*
 * Gives a SwipeDismissBehavior an accessibility dismiss command that does what a swipe would in
 * one step. The side the view leaves by depends on the behavior's swipe direction and on the
 * view's layout direction.
 */
package ui.dismiss;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.google.android.material.behavior.SwipeDismissBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import com.google.android.material.behavior.SwipeDismissAccess;

public class SwipeDismisser implements AccessibilityViewCommand {

  public final SwipeDismissBehavior behavior;

  public SwipeDismisser(SwipeDismissBehavior behavior) {
    this.behavior = behavior;
  }

  /**
   * Acts only when behavior.canSwipeDismissView(view) is true: it moves the view one full width sideways, hides it
   * and returns true. Otherwise the view is untouched.
   */
  @Override
  public boolean perform(@NonNull View view, @Nullable AccessibilityViewCommand.CommandArguments arguments) {
    if (behavior.canSwipeDismissView(view)) {
      boolean dragRight = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
      int direction = SwipeDismissAccess.swipeDirection(behavior);
      // Moves left (-1) for direction 0 in a right-to-left layout or direction 1 in a
      // left-to-right one; every other case, including other direction values, moves right, so
      // direction 0 in left-to-right shifts a 200 px wide view 200 px right.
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
