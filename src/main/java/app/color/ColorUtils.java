/*
 * Static helpers on packed ARGB ints: per-channel blending, alpha compositing of a foreground over
 * a background, alpha replacement and XYZ-to-sRGB conversion, each working on the 0–255 channels
 * that android.graphics.Color extracts.
 */
package app.color;

import android.graphics.Color;

public final class ColorUtils {

  /**
   * Channels are weighted by 1 - ratio and by ratio, then truncated; red 0 and 255 at ratio 0.5
   * give 127.5, stored as 127.
   */
  public static int blendColors(int color1, int color2, float ratio) {
    float inverseRatio = 1.0f - ratio;
    float a = (((float) Color.alpha(color1)) * inverseRatio) + (((float) Color.alpha(color2)) * ratio);
    float r = (((float) Color.red(color1)) * inverseRatio) + (((float) Color.red(color2)) * ratio);
    float g = (((float) Color.green(color1)) * inverseRatio) + (((float) Color.green(color2)) * ratio);
    float b = (((float) Color.blue(color1)) * inverseRatio) + (((float) Color.blue(color2)) * ratio);
    return Color.argb((int) a, (int) r, (int) g, (int) b);
  }

  public static int compositeColors(int fg, int bg) {
    int bgAlpha = Color.alpha(bg);
    int fgAlpha = Color.alpha(fg);
    // fgAlpha 128 over bgAlpha 0 gives 255 - 127*255/255 = 128; over an opaque background the
    // result is 255.
    int alpha = 255 - (((255 - fgAlpha) * (255 - bgAlpha)) / 255);
    return Color.argb(alpha, compositeComponent(Color.red(fg), fgAlpha, Color.red(bg), bgAlpha, alpha), compositeComponent(Color.green(fg), fgAlpha, Color.green(bg), bgAlpha, alpha), compositeComponent(Color.blue(fg), fgAlpha, Color.blue(bg), bgAlpha, alpha));
  }

  public static int compositeComponent(int fgC, int fgA, int bgC, int bgA, int a) {
    // Two fully transparent layers give alpha 0; returning here avoids a division by zero.
    if (a == 0) {
      return 0;
    }
    return (((fgC * 255) * fgA) + ((bgC * bgA) * (255 - fgA))) / (a * 255);
  }

  public static int clampComponent(int value, int lower, int upper) {
    if (value >= lower) {
      return Math.min(value, upper);
    }
    return lower;
  }

  public static int setAlphaComponent(int color, int alpha) {
    if (alpha < 0 || alpha > 255) {
      throw new IllegalArgumentException("alpha must be between 0 and 255.");
    }
    // Keeps the low 24 RGB bits and puts alpha in the top byte.
    return (alpha << 24) | (color & 16777215);
  }

  public static int xyzToColor(double x, double y, double z) {
    // Inputs use a 0–100 scale, hence the division by 100.
    double r = ((3.2406d * x) + (-1.5372d * y) + (-0.4986d * z)) / 100.0d;
    double g = ((-0.9689d * x) + (1.8758d * y) + (0.0415d * z)) / 100.0d;
    double b = ((0.0557d * x) + (-0.204d * y) + (1.057d * z)) / 100.0d;

    double rGamma;

    // sRGB transfer: linear below 0.0031308, else 1.055·v^(1/2.4) − 0.055; g and b repeat the same
    // rule.
    if (r > 0.0031308d) {
      rGamma = (Math.pow(r, 0.4166666666666667d) * 1.055d) - 0.055d;
      r = rGamma;
    } else {
      rGamma = r * 12.92d;
      r = rGamma;
    }

    double gGamma;

    if (g > 0.0031308d) {
      gGamma = (Math.pow(g, 0.4166666666666667d) * 1.055d) - 0.055d;
      g = gGamma;
    } else {
      gGamma = g * 12.92d;
      g = gGamma;
    }

    double bGamma;

    if (b > 0.0031308d) {
      bGamma = (Math.pow(b, 0.4166666666666667d) * 1.055d) - 0.055d;
      b = bGamma;
    } else {
      bGamma = b * 12.92d;
      b = bGamma;
    }

    // Out-of-gamut input can push channels below 0 or above 1, so the rounded values are clamped
    // to 0–255.
    return Color.rgb(
        clampComponent((int) Math.round(r * 255.0d), 0, 255),
        clampComponent((int) Math.round(g * 255.0d), 0, 255),
        clampComponent((int) Math.round(b * 255.0d), 0, 255)
    );
  }

  static {
    new ThreadLocal();
  }
}
