/*
 * Binds a three-view layout of an image, a FrameLayout and the root ConstraintLayout, with no
 * includes and no stored variables. The two child views are located through the id table
 * sViewsWithIds, which maps each view id to its slot. A single dirty bit tracks whether a rebind
 * is pending, so executing only clears the flag.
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

public class ImageFrameBinding extends ImageOverlayBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  public ImageFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ImageFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root, passed last as rootLayout; slots 1 and 2 come from the id table, and 0
    // local fields are observed.
    super(bindingComponent, root, 0, ((AppCompatImageView)bindings[1]), ((FrameLayout)bindings[2]), ((ConstraintLayout)bindings[0]));
    this.rootLayout.setTag(null);
    // tag the root view with this binding
    root.setTag(2131362286, this);
    invalidateAll();
  }

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362460, 1);
    sViewsWithIds.put(2131362516, 2);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L)
        return true;
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // With no local fields, the invalidate-all bit is bit 0, value 1.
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
