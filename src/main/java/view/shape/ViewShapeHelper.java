/*
 * Holds shape settings for a view and builds a StateListDrawable that picks a pressed, disabled or
 * normal GradientDrawable according to the view's state. The constructor captures the view's
 * current background. It builds the drawables only when there is no background or autoBackground
 * is false. applyShape styles one drawable with the shared shape, corner, dash, stroke and size
 * settings.
 */
package view.shape;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.TextView;

public class ViewShapeHelper {
    public Drawable background;
    public boolean autoBackground;
    public int fillType = 0;
    public float cornerRadius = 0;
    /**
     * These eight values are read as x and y radius pairs for the top-left, top-right,
     * bottom-right and bottom-left corners.
     */
    public float[] cornerRadii = new float[8];
    public int width = -1;
    public int height = -1;
    public int strokeWidth = 0;
    public int shape = GradientDrawable.RECTANGLE;
    public int textPadding = 16;
    public float dashWidth = 0;
    public float dashGap = 0;
    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int paddingRight = 0;
    public int paddingBottom = 0;
    public int marginLeft = 0;
    public int marginTop = 0;
    public int strokeColor = Color.BLACK;
    public int pressedStrokeColor = Color.BLACK;
    public int disabledStrokeColor = Color.BLACK;
    public int shadowDx = 0;
    public int shadowDy = 0;
    public int shadowRadius = 0;
    public View view;
    public TextView textView;
    public int[][] stateSets;
    public GradientDrawable normalDrawable;
    public GradientDrawable pressedDrawable;
    public GradientDrawable disabledDrawable;
    public StateListDrawable stateDrawable;
    public ColorStateList textColors;
    public ColorDrawable colorDrawable;


    public ViewShapeHelper(View view, boolean autoBackground) {
        this.view = view;
        this.background = view.getBackground();
        this.autoBackground = autoBackground;
        initDrawables();
    }

    public final void applyShape(GradientDrawable shape,int color,int strokeWidth,int strokeColor){
        if (shape!=null){
            shape.setShape(this.shape);
            shape.setColor(color);
            // A nonzero cornerRadius rounds all corners equally. A value of 0 falls back to
            // cornerRadii, which by default are all zero and give square corners.
            if (cornerRadius!=0){
                shape.setCornerRadius(cornerRadius);
            }else {
                shape.setCornerRadii(cornerRadii);
            }
            shape.setStroke(strokeWidth,strokeColor,dashWidth,dashGap);
            // The default width and height of -1 leave the drawable with no intrinsic size, so it
            // takes the view's bounds.
            shape.setSize(width,height);
        }
    }

    public final void initDrawables() {
        if (background == null || !autoBackground) {
            normalDrawable = new GradientDrawable();
            pressedDrawable = new GradientDrawable();
            disabledDrawable = new GradientDrawable();

            stateSets = new int[4][];
            stateSets[0] = new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};
            stateSets[1] = new int[]{android.R.attr.state_enabled, android.R.attr.state_focused};
            // A negative attribute id matches when that state is off, so this set matches any
            // disabled view.
            stateSets[3] = new int[]{-android.R.attr.state_enabled};
            stateSets[2] = new int[]{android.R.attr.state_enabled};


            stateDrawable = new StateListDrawable();
            // StateListDrawable uses the first state set that matches, so the order of these calls
            // matters. For example, an enabled pressed view gets pressedDrawable, a disabled view
            // gets disabledDrawable, and any other enabled view falls through to normalDrawable.
            stateDrawable.addState(stateSets[0], pressedDrawable);
            stateDrawable.addState(stateSets[1], pressedDrawable);
            stateDrawable.addState(stateSets[3], disabledDrawable);
            stateDrawable.addState(stateSets[2], normalDrawable);

        }

    }
}
