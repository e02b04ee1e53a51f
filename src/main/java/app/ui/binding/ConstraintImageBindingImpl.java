/*
 * Concrete binding that resolves the image layout's views with mapBindings and hands them to the
 * parent, which keeps only the root. There are no variables or observed fields, so rebinding comes
 * down to one dirty flag. invalidateAll sets it and schedules a rebind, executeBindings clears it,
 * and hasPendingBindings reads it under the same lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ConstraintImageBindingImpl extends ConstraintImageBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view ids mapped to their index in the bindings array
  static {
    sViewsWithIds.put(2131363347, 1);
    sViewsWithIds.put(2131363289, 2);
    sViewsWithIds.put(2131362516, 3);
  }

  public ConstraintImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 4 covers the root in slot 0 and the three id-mapped views in slots 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ConstraintImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // Slot order differs from parameter order: slot 3 feeds backgroundFrame, slot 2 the image and
    // slot 1 titleFrame, while slot 0, the root, becomes rootLayout.
    super(bindingComponent, root, 0,
        ((FrameLayout) bindings[3]),
        ((ConstraintLayout) bindings[0]),
        ((AppCompatImageView) bindings[2]),
        ((FrameLayout) bindings[1]));
    this.rootLayout.setTag(null);
    root.setTag(2131362286, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1l;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
}
