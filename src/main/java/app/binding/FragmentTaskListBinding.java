/*
 * Data binding for a layout that has no variables. The public constructor finds the views once
 * through mapBindings, using sViewsWithIds, and hands the RecyclerView to the base class. It then
 * puts this binding on the root and marks it dirty. All binding state is the dirtyFlags word,
 * guarded by the object's lock. invalidateAll sets it and requests a rebind, hasPendingBindings
 * reads it, and executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds fragment_task_list: a FrameLayout root with one RecyclerView; the view goes to
 * BaseFragmentBinding's RecyclerView constructor.
 */
public class FragmentTaskListBinding extends BaseFragmentBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The RecyclerView fills slot 1; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362819, 1);
    }

    public FragmentTaskListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped, and the null argument means the layout has no includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentTaskListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Keeps this binding reachable from the root view through a keyed tag.
        root.setTag(2131362286, this);
        // Marks the binding dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With any bit set, hasPendingBindings reports true until executeBindings runs.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing; no variable is read anywhere here.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
