/*
 * Concrete binding for the alternate item row. The public constructor collects the row's views
 * into an array with mapBindings, and the private constructor casts each slot to its view type. No
 * variable or observed field feeds this binding, so invalidateAll only sets bit 0 and schedules a
 * rebind. executeBindings then clears that bit, and hasPendingBindings is true until it does.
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

public class ConstraintItemAltBindingImpl extends ConstraintItemAltBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view ids mapped to their index in the bindings array
  static {
    sViewsWithIds.put(2131363347, 1);
    sViewsWithIds.put(2131362460, 2);
    sViewsWithIds.put(2131362516, 3);
  }

  public ConstraintItemAltBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root at 0, then the title frame at 1, the icon at 2 and the background frame
    // at 3, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ConstraintItemAltBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0,
        ((AppCompatImageView) bindings[2]),
        ((FrameLayout) bindings[3]),
        ((ConstraintLayout) bindings[0]),
        ((FrameLayout) bindings[1]));
    // This runs after mapBindings has already walked the tree, so clearing the root's tag does not
    // change which views were collected.
    this.rootLayout.setTag(null);
    // Lets code that holds only the root view reach this binding through getTag with the same key.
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
