/*
 * Abstract binding holding six AppCompatImageView references in fixed positions, each assigned
 * once from the matching constructor argument.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView firstIcon;
    @NonNull
    public final AppCompatImageView secondIcon;
    @NonNull
    public final AppCompatImageView thirdIcon;
    @NonNull
    public final AppCompatImageView fourthIcon;
    @NonNull
    public final AppCompatImageView fifthIcon;
    @NonNull
    public final AppCompatImageView sixthIcon;

    /**
     * Argument position decides the field: the first argument becomes firstIcon and the sixth
     * becomes sixthIcon. IconStripBinding passes slots 1 to 6 in order, so the first id in its
     * viewIds ends up as firstIcon.
     */
    public IconRowBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView firstIcon, AppCompatImageView secondIcon, AppCompatImageView thirdIcon, AppCompatImageView fourthIcon, AppCompatImageView fifthIcon, AppCompatImageView sixthIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.sixthIcon = sixthIcon;
    }
}
