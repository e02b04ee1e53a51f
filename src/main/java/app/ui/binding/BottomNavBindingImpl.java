/*
 * Concrete binding for the bottom-navigation layout. The public constructor walks the root view
 * once with mapBindings, and the private one casts the resulting array into the parent's fields.
 * The dirty-flag methods track a single rebind with no variables or expressions behind it.
 * invalidateAll sets the flag and schedules a rebind, executeBindings only clears it, and
 * hasPendingBindings reports true between those two calls.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belnotix.money.ui.view.BottomNavigation;

public class BottomNavBindingImpl extends BottomNavBinding {
  /**
   * Slot 0 is kept for the root view, so the ids use slots 1 to 5; the id mapped to 3, for
   * example, is later cast to BottomNavigation in the private constructor.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view ids mapped to their index in the bindings array
  static {
    sViewsWithIds.put(2131362354, 1);
    sViewsWithIds.put(2131362440, 2);
    sViewsWithIds.put(2131362471, 3);
    sViewsWithIds.put(2131362470, 4);
    sViewsWithIds.put(2131362276, 5);
  }

  public BottomNavBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 6 is the root plus the five id-mapped views; mapBindings has to finish first
    // because the super call needs the typed views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private BottomNavBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // Order is by parameter: bindings[1] lands in contentFrame and the root, bindings[0], in
    // frameLayout.
    super(bindingComponent, root, 0,
        ((FrameLayout) bindings[5]),
        ((FrameLayout) bindings[1]),
        ((FrameLayout) bindings[2]),
        ((FrameLayout) bindings[4]),
        ((BottomNavigation) bindings[3]),
        ((FrameLayout) bindings[0]));
    this.frameLayout.setTag(null);
    // Stores this binding on the root under that key, so code holding only the root view can get
    // the binding back with getTag.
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
    // Reports every variable id as set without keeping the value; the class has no variable fields
    // for it to go into.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to super is 0, so no observed field exists to mark this binding
    // dirty.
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
