/*
 * Binds a layout whose root ConstraintLayout includes one scratch content layout beside an image,
 * a text view and a FrameLayout found by id. Five slots are mapped, and the include is registered
 * as a contained binding. The binding cycle covers the class's own flags and then that child.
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
import androidx.databinding.ViewDataBinding;

import com.norroro.design.widget.LiteFitTextView;

public class ScratchBinding extends ScratchBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  public ScratchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ScratchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is the image, slot 1 the include, slot 4 the FrameLayout and slot 3 the text view,
    // passed in the base constructor's order.
    super(bindingComponent, root, 1, ((AppCompatImageView)bindings[2]), ((IconRowBinding)bindings[1]), ((FrameLayout)bindings[4]), ((LiteFitTextView)bindings[3]));
    setContainedBinding(this.scratchContent);
    ((ConstraintLayout)bindings[0]).setTag(null);
    // tag the root view with this binding
    root.setTag(2131362286, this);
    invalidateAll();
  }

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The single include sits under slot 0 and takes slot 1; the id table then fills slots 2 to 4.
    sIncludes.setIncludes(0, new String[] {"layout_scratch_content"}, new int[] {1}, new int[] {2131558610});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362449, 2);
    sViewsWithIds.put(2131363307, 3);
    sViewsWithIds.put(2131362509, 4);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L)
        return true;
    }
    if (scratchContent.hasPendingBindings())
      return true;
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 2 is 1 shifted left 1, the bit past the single local field index; the child is invalidated
      // next so both levels rebind.
      mDirtyFlags = 2L;
    }
    scratchContent.invalidateAll();
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
    scratchContent.executePendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
