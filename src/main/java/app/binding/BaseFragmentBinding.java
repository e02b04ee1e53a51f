/*
 * Abstract ViewDataBinding base with five constructors, each taking a different ordered set of
 * views from a layout. Each one forwards just the binding component, root view and local field
 * count to ViewDataBinding. The class declares no fields, so views passed to it are not reachable
 * through this type. Subclasses call the constructor whose parameter types match their layout,
 * supplying views they have already cast from the array built by mapBindings.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norroro.app.libcommon.ui.view.shape.ShapeConstraintLayout;
import com.norroro.money.ui.view.CountDownCloseView;

public abstract class BaseFragmentBinding extends ViewDataBinding {

    public BaseFragmentBinding(Object dataBindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(dataBindingComponent, root, localFieldCount);
    }

    public BaseFragmentBinding(Object dataBindingComponent, View root, int localFieldCount, TabLayout tabLayout, ViewPager2 viewPager2) {
        super(dataBindingComponent, root, localFieldCount);
    }

    /**
     * CountdownPageBinding calls this form, with twelve views cast from its mapped slots in the
     * parameter order shown.
     */
    public BaseFragmentBinding(Object dataBindingComponent, View root, int localFieldCount, Guideline guideline, androidx.appcompat.widget.AppCompatImageView appCompatImageView, android.widget.FrameLayout frameLayout, ShapeConstraintLayout shapeConstraintLayout, LinearLayout linearLayout, android.widget.FrameLayout frameLayout2, android.widget.TextView textView, android.widget.TextView textView2, android.widget.TextView textView3, CountDownCloseView countDownCloseView, com.airbnb.lottie.LottieAnimationView lottieAnimationView, View view2) {
        super(dataBindingComponent, root, localFieldCount);
    }

    /**
     * LottieHeaderBinding calls this form with an image, a linear layout, a text view and an
     * animation view, in that order.
     */
    public BaseFragmentBinding(Object dataBindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView appCompatImageView, LinearLayout linearLayout, android.widget.TextView textView, com.airbnb.lottie.LottieAnimationView lottieAnimationView) {
        super(dataBindingComponent, root, localFieldCount);
    }

    public BaseFragmentBinding(Object dataBindingComponent, View root, int localFieldCount, LinearLayout linearLayout, android.widget.FrameLayout frameLayout, android.widget.FrameLayout frameLayout2, View view2, androidx.appcompat.widget.AppCompatImageView appCompatImageView, android.widget.TextView textView) {
        super(dataBindingComponent, root, localFieldCount);
    }
}
