/*
 * Abstract binding that keeps two FrameLayouts as final fields, set once in the constructor after
 * ViewDataBinding is initialised.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout leftFrame;
    @NonNull
    public final FrameLayout rightFrame;

    public FrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout leftFrame, FrameLayout rightFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        // FramePairBinding supplies slot 2 here and slot 1 as rightFrame.
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
    }
}
