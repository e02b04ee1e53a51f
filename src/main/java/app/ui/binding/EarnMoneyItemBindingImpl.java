/*
 * Concrete binding for one earn-money row. The public constructor gathers the row's views into a
 * six-slot array with mapBindings, and the private constructor casts each slot for the parent to
 * keep. The binding holds no variables, so its only state is a dirty flag. invalidateAll sets it
 * and schedules a rebind, executeBindings clears it, and hasPendingBindings reports it. The list
 * binding in this package drives two of these through those same three methods.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.norroro.design.widget.corner.CornerControllableConstraintLayout;

public class EarnMoneyItemBindingImpl extends EarnMoneyItemBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view ids mapped to their index in the bindings array
  static {
    // Slots follow this table: 1 goes to the divider, 2 to the icon, 3 to the value text, 4 to the
    // card and 5 to the title, as the casts in the private constructor show.
    sViewsWithIds.put(2131363325, 1);
    sViewsWithIds.put(2131362434, 2);
    sViewsWithIds.put(2131363285, 3);
    sViewsWithIds.put(2131362223, 4);
    sViewsWithIds.put(2131363283, 5);
  }

  public EarnMoneyItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root in slot 0 plus the five id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private EarnMoneyItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0,
        ((CornerControllableConstraintLayout) bindings[4]),
        ((AppCompatImageView) bindings[2]),
        ((ConstraintLayout) bindings[0]),
        ((TextView) bindings[5]),
        ((AppCompatTextView) bindings[3]),
        ((View) bindings[1]));
    // container is the root from slot 0, so this clears the root's tag before the binding tag is
    // stored on the next line.
    this.container.setTag(null);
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
