/*
 * Binds a layout of a background image and a LiteFitTextView under a root ConstraintLayout, with
 * no includes and no stored variables. The public constructor maps three slots using the id table,
 * and the private one hands them to the base class in that class's parameter order. One dirty bit
 * drives the rebind cycle, so executing only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.norroro.design.widget.LiteFitTextView;

public class LiteTextBinding extends LiteTextBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  public LiteTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private LiteTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order is slot 1 image, then slot 0 root, then slot 2 text view, following the base
    // constructor rather than slot order.
    super(bindingComponent, root, 0, ((AppCompatImageView)bindings[1]), ((ConstraintLayout)bindings[0]), ((LiteFitTextView)bindings[2]));
    this.rootLayout.setTag(null);
    // tag the root view with this binding
    root.setTag(2131362286, this);
    invalidateAll();
  }

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362446, 1);
    sViewsWithIds.put(2131363301, 2);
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
      // Bit 0, value 1, since 0 local fields come before it.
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
