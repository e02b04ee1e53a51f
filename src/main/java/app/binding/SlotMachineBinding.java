/*
 * Binds a layout of a LinearLayout, a SlotMachineView and an image under a root ConstraintLayout,
 * with no includes and no stored variables. All three children are found through the id table, and
 * the root takes slot 0. A single dirty bit drives the rebind cycle, so executing only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.norroro.money.ui.slot.view.SlotMachineView;

public class SlotMachineBinding extends SlotMachineBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  public SlotMachineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private SlotMachineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is the slot machine view, slot 3 the background image and slot 1 the LinearLayout,
    // reordered to fit the base constructor, with 0 local fields.
    super(bindingComponent, root, 0, ((SlotMachineView)bindings[2]), ((AppCompatImageView)bindings[3]), ((LinearLayout)bindings[1]));
    ((ConstraintLayout)bindings[0]).setTag(null);
    // tag the root view with this binding
    root.setTag(2131362286, this);
    invalidateAll();
  }

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362511, 1);
    sViewsWithIds.put(2131362458, 2);
    sViewsWithIds.put(2131362459, 3);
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
      // Bit 0, value 1, since no local field index precedes it.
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
