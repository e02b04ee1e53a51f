/*
 * Binds a layout whose ConstraintLayout root holds one FrameLayout, and hands both views to
 * FrameBaseBinding. The views are found once through mapBindings, the frame by the id entered in
 * sViewsWithIds; then the binding marks itself dirty and requests a rebind. With no variables, the
 * binding work is only the dirty flag, which invalidateAll sets and executeBindings clears under
 * the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class FrameBaseBindingImpl extends FrameBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * -1 has every bit set, so hasPendingBindings reports true from construction until the first
   * executeBindings.
   */
  public long mDirtyFlags = -1L;

  public FrameBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 slots: the root ConstraintLayout at 0 and the frame at 1. There are no includes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private FrameBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are 0 local fields and no child bindings, so the dirty state is just the one flag.
    super(bindingComponent, root, 0, ((FrameLayout)bindings[1]), ((ConstraintLayout)bindings[0]));
    this.rootLayout.setTag(null);
    // tag the root view with this binding
    root.setTag(2131362286, this);
    invalidateAll();
  }

  static {
    sViewsWithIds = new SparseIntArray();
    // The frame's view id maps to slot 1, which the constructor casts to FrameLayout.
    sViewsWithIds.put(2131362516, 1);
  }

  /**
   * Reads the flag under the same lock that invalidateAll and executeBindings write it with.
   */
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
      // 1 is used because there are no local field slots below it.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  /**
   * Returns true for every id without storing anything, so a setVariable call never reports an
   * unknown variable.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Nothing is bound here, so execution only resets the flag.
      mDirtyFlags = 0L;
    }
  }
}
