/*
 * Abstract binding base for a list screen. It exposes a label, a progress bar and a RecyclerView,
 * while ViewDataBinding handles the rebinding mechanics.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPageBinding extends ViewDataBinding {

    @NonNull
    public final TextView label;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final RecyclerView list;

    /**
     * The argument order must match the casts in ListPageBindingImpl, which passes slots 1, 3, 2
     * and 4 for icon, label, progress and list.
     */
    public ListPageBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon
            , TextView label
            , ProgressBar progress
            , RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.progress = progress;
        this.list = list;
    }
}
