/*
 * Binds a layout of an image and a FrameLayout under a root ConstraintLayout, with no includes and
 * no stored variables. The two child views are located through the id table, and the root takes
 * slot 0. One dirty bit tracks whether a rebind is pending, and executing just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ImageOverlayBinding extends ImageBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  public ImageOverlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ImageOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts slot 1 to the image and slot 2 to the FrameLayout, matching the values 1 and 2 in
    // sViewsWithIds; the 0 means no observed local fields.
    super(bindingComponent, root, 0, ((AppCompatImageView)bindings[1]), ((FrameLayout)bindings[2]), ((ConstraintLayout)bindings[0]));
    this.rootLayout.setTag(null);
    // tag the root view with this binding
    root.setTag(2131362286, this);
    invalidateAll();
  }

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362456, 1);
    sViewsWithIds.put(2131362516, 2);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Reads the flag under the lock that invalidateAll and executeBindings write under; with no
      // children, nothing else can be pending.
      if (mDirtyFlags != 0L)
        return true;
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }
}
