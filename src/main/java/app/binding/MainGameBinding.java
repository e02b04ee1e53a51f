/*
 * Binds a layout with a FrameLayout root, an inner ConstraintLayout that includes the same game
 * card layout four times, and two views found by id. Slots come from both the include table and
 * the id table, and the four cards are registered as contained bindings. Invalidating, checking
 * and executing act on the local flags first and then on the cards in slot order.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MainGameBinding extends MainGameBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  public MainGameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private MainGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Cards are not in field order: slot 5 is mainGameItem1, slot 3 item2, slot 2 item3 and slot 4
    // item4; slot 7 becomes gameFrame, slot 0 the root and slot 6 the last FrameLayout.
    super(bindingComponent, root, 4, ((CardBinding)bindings[5]), ((CardBinding)bindings[3]), ((CardBinding)bindings[2]), ((CardBinding)bindings[4]), ((FrameLayout)bindings[7]), ((FrameLayout)bindings[0]), ((FrameLayout)bindings[6]));
    setContainedBinding(this.mainGameItem1);
    setContainedBinding(this.mainGameItem2);
    setContainedBinding(this.mainGameItem3);
    setContainedBinding(this.mainGameItem4);
    ((ConstraintLayout)bindings[1]).setTag(null);
    this.gameFrame.setTag(null);
    // tag the root view with this binding
    root.setTag(2131362286, this);
    invalidateAll();
  }

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The includes hang under slot 1, the inner ConstraintLayout, not under the root, and fill
    // slots 2 to 5.
    sIncludes.setIncludes(1, new String[] {"layout_main_game", "layout_main_game", "layout_main_game", "layout_main_game"}, new int[] {2, 3, 4, 5}, new int[] {2131558604, 2131558604, 2131558604, 2131558604});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363347, 6);
    sViewsWithIds.put(2131362514, 7);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L)
        return true;
    }
    // Checks cards in slot order 2, 3, 4, 5, which is item3, item2, item4, item1; the first
    // pending one ends the search.
    if (mainGameItem3.hasPendingBindings())
      return true;
    if (mainGameItem2.hasPendingBindings())
      return true;
    if (mainGameItem4.hasPendingBindings())
      return true;
    if (mainGameItem1.hasPendingBindings())
      return true;
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 16 is 1 shifted left 4, past the four local field indices.
      mDirtyFlags = 16L;
    }
    mainGameItem3.invalidateAll();
    mainGameItem2.invalidateAll();
    mainGameItem4.invalidateAll();
    mainGameItem1.invalidateAll();
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
    mainGameItem3.executePendingBindings();
    mainGameItem2.executePendingBindings();
    mainGameItem4.executePendingBindings();
    mainGameItem1.executePendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
