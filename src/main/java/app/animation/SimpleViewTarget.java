/*
 * AnimationTarget subtype whose constructor just forwards the view and position unchanged.
 */
package app.animation;

import android.view.View;

public class SimpleViewTarget extends AnimationTarget {

  public SimpleViewTarget(View view, int position) {
    super(view, position);
  }
}
