/*
 * Abstract binding base for a shape-styled tip layout that keeps its ConstraintLayout as the
 * public root field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norroro.app.libcommon.ui.view.shape.ShapeConstraintLayout;
import com.norroro.app.libcommon.ui.view.shape.ShapeTextView;

public abstract class ShapeLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Keeps the ConstraintLayout argument as root, the one field, while ViewDataBinding receives
     * the binding component, the root view and the local field count.
     */
    public ShapeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeConstraintLayout tipLayout
            , FrameLayout attachLayout
            , ConstraintLayout root
            , ShapeTextView tvLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }
}
