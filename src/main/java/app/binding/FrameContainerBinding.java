package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds two frames: the first parameter becomes leftFrame and the second rightFrame.
 */
public abstract class FrameContainerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout leftFrame;
    @NonNull
    public final FrameLayout rightFrame;

    public FrameContainerBinding(Object obj, View view, int i, FrameLayout frameLayout, FrameLayout frameLayout2) {
        super(obj, view, i);
        this.leftFrame = frameLayout;
        this.rightFrame = frameLayout2;
    }
}
