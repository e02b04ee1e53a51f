/*
 * Pushes a helper's own visibility and elevation onto the views it references inside a
 * ConstraintLayout when it is attached to a window. Each of the two is switched on by its own
 * public flag. The elevation and visibility setters store the new value and then call the base
 * helper's applyLayoutFeatures.
 */
package app.constraint;

import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintReferencedHelper extends ConstraintHelper {

    protected ConstraintReferencedHelper() {
        super(null);
    }

    public boolean applyElevation;
    public boolean applyVisibility;

    @Override
    public void init(AttributeSet attrs) {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (applyVisibility || applyElevation) {
            final ViewParent parent = getParent();
            // Only a ConstraintLayout parent can turn the stored ids into views, so any other
            // parent leaves the referenced views untouched.
            if (parent != null && parent instanceof ConstraintLayout) {
                ConstraintLayout layout = (ConstraintLayout) parent;
                int visible = getVisibility();
                float elevation = getElevation();
                // propagate visibility and elevation to every referenced view
                for (int i = 0; i < this.mCount; i++) {
                    View view = layout.getViewById(mIds[i]);
                    if (view != null) {
                        if (applyVisibility) {
                            view.setVisibility(visible);
                        }
                        // Elevation is added to each view's current translationZ rather than
                        // replacing it, and only when it is positive: a helper at 4 lifts a view
                        // at translationZ 2 to 6.
                        if (applyElevation && elevation > 0) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        applyLayoutFeatures();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        applyLayoutFeatures();
    }

}
