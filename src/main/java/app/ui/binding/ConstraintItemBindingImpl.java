/*
 * Concrete binding for the item row. It builds a four-slot view array from the root and passes the
 * slots to the parent. Its state is a single dirty flag guarded by synchronized(this).
 * invalidateAll raises the flag and requests a rebind, and executeBindings lowers it without
 * touching any view, since nothing in this class is bound to data.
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

public class ConstraintItemBindingImpl extends ConstraintItemBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view ids mapped to their index in the bindings array
  static {
    sViewsWithIds.put(2131363347, 1);
    // Only this slot-2 entry differs from the alternate row's table; the id placed here is the one
    // later cast to the icon.
    sViewsWithIds.put(2131362456, 2);
    sViewsWithIds.put(2131362516, 3);
  }

  public ConstraintItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ConstraintItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // The root from slot 0 goes to rootLayout; slots 1 to 3 become the title frame, the icon and
    // the background frame, which the parent does not store.
    super(bindingComponent, root, 0,
        ((AppCompatImageView) bindings[2]),
        ((FrameLayout) bindings[3]),
        ((ConstraintLayout) bindings[0]),
        ((FrameLayout) bindings[1]));
    this.rootLayout.setTag(null);
    root.setTag(2131362286, this);
    // Sets bit 0 in place of the all-ones starting value, so hasPendingBindings stays true until
    // the first executeBindings.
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
