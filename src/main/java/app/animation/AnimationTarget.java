/*
 * Base holder pairing a view with its integer position; the no-argument constructor leaves both
 * unset.
 */
package app.animation;

import android.view.View;

public abstract class AnimationTarget {

  public View view;
  public int position;

  public AnimationTarget() {
  }

  public AnimationTarget(View view, int position) {
    this.view = view;
    this.position = position;
  }
}
