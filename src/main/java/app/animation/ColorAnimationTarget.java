/*
 * Maps progress to an ARGB color via ArgbEvaluator, going from 0 at progress 0 to
 * ColorSettings.targetColor at progress 1.
 */
package app.animation;

import android.animation.ArgbEvaluator;

import app.style.ColorSettings;

public class ColorAnimationTarget extends AnimationTarget {

  public ArgbEvaluator evaluator = new ArgbEvaluator();

  public int interpolateColor(float progress) {
    return (Integer) this.evaluator.evaluate(progress, 0, ColorSettings.targetColor);
  }
}
