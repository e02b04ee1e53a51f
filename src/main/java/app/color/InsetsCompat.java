/*
 * Immutable left/top/right/bottom inset value with field-wise equality, a per-edge maximum, and
 * conversion to and from android.graphics.Insets on API 29 and later. of() and fromPlatform()
 * return the shared ZERO for all-zero edges, while the public constructor can still create
 * separate zero instances.
 */
package app.color;

import android.graphics.Insets;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public final class InsetsCompat {

  @NonNull
  public static final InsetsCompat ZERO = new InsetsCompat(0, 0, 0, 0);

  public final int bottom;
  public final int left;
  public final int right;
  public final int top;

  @NonNull
  public static InsetsCompat maxInsets(@NonNull InsetsCompat a, @NonNull InsetsCompat b) {
    // Takes the maximum of each edge separately; (1,5,0,0) and (3,2,0,0) give (3,5,0,0).
    return of(Math.max(a.left, b.left), Math.max(a.top, b.top), Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
  }

  @NonNull
  public static InsetsCompat of(int left, int top, int right, int bottom) {
    if (left == 0 && top == 0 && right == 0 && bottom == 0) {
      return ZERO;
    }
    return new InsetsCompat(left, top, right, bottom);
  }

  public InsetsCompat(int left, int top, int right, int bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  @NonNull
  @RequiresApi(29)
  public Insets toPlatform() {
    return Api29Impl.of(this.left, this.top, this.right, this.bottom);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || InsetsCompat.class != obj.getClass()) {
      return false;
    }
    InsetsCompat insets = (InsetsCompat) obj;
    return this.bottom == insets.bottom && this.left == insets.left && this.right == insets.right && this.top == insets.top;
  }

  @Override
  public int hashCode() {
    // Folds the edges with multiplier 31 in left, top, right, bottom order, consistent with
    // equals.
    return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
  }

  @Override
  @NonNull
  public String toString() {
    return "Insets{left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + '}';
  }

  /**
   * Keeps the API 29 Insets reference in its own class, marked RequiresApi like its caller.
   */
  @RequiresApi(29)
  public static class Api29Impl {

    public static Insets of(int left, int top, int right, int bottom) {
      return Insets.of(left, top, right, bottom);
    }
  }

  @NonNull
  @RequiresApi(api = 29)
  public static InsetsCompat fromPlatform(@NonNull Insets insets) {
    // Goes through of(), so zero platform insets map to ZERO.
    return of(insets.left, insets.top, insets.right, insets.bottom);
  }
}
