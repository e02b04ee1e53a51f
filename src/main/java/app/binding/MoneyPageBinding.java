/*
 * Binds a layout whose FrameLayout root includes one toolbar layout and holds two FrameLayouts
 * found by id. The private constructor hands the two FrameLayouts and the toolbar binding to the
 * superclass, then registers contentBinding as a contained binding. Pending, invalidate and
 * execute calls cover the class's own flag word and that one child.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MoneyPageBinding extends FrameWrapperBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  public MoneyPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private MoneyPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is the include, slots 2 and 3 come from the id table and slot 0 is the root; 1 is the
    // local field count.
    super(bindingComponent, root, 1, ((FrameLayout)bindings[2]), ((FrameLayout)bindings[3]), ((MoneyToolbarBinding)bindings[1]));
    ((FrameLayout)bindings[0]).setTag(null);
    setContainedBinding(this.contentBinding);
    // tag the root view with this binding
    root.setTag(2131362286, this);
    invalidateAll();
  }

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"layout_money_toolbar"}, new int[] {1}, new int[] {2131558605});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362354, 2);
    sViewsWithIds.put(2131362470, 3);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L)
        return true;
    }
    if (contentBinding.hasPendingBindings())
      return true;
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 2 is 1 shifted left 1, the bit past the single local field index.
      mDirtyFlags = 2L;
    }
    contentBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
    contentBinding.executePendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
