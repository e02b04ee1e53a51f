/*
 * Reads fill, corner, dash and stroke values from a view's ShapeBackground XML attributes. It then
 * sets the view's background to a rectangle GradientDrawable built from those values. Attributes
 * that are absent default to 0, and dimensions are read as whole pixels.
 */
package view.shape;

import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.norroro.app.libcommon.R;

public class AttrShapeBackground {
    public View view;
    public GradientDrawable drawable;
    public int fillColor = 0;
    public float cornerRadius = 0;
    public float dashWidth = 0;
    public float dashGap = 0;
    public int strokeWidth = 0;
    public int strokeColor = 0;
    public AttrShapeBackground(View view,AttributeSet attr){
        this.view = view;
        this.drawable = new GradientDrawable();
        //解析xml中设置的属性
        TypedArray ta = view.getContext().obtainStyledAttributes(attr, R.styleable.ShapeBackground);
        // The indexes follow the styleable's attribute order: 0 fill color, 1 corner radius, 2
        // stroke color, 3 dash gap, 4 dash width, 5 stroke width.
        fillColor = ta.getColor(0,0);
        cornerRadius = ta.getDimensionPixelSize(1,0);
        dashWidth = ta.getDimensionPixelSize(4,0);
        dashGap = +ta.getDimensionPixelSize(3,0);
        strokeWidth = ta.getDimensionPixelSize(5,0);
        strokeColor = ta.getColor(2,0);
        ta.recycle();
        if (view==null){
            return;
        }
        if (drawable!=null){
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(fillColor);
            drawable.setCornerRadius(cornerRadius);
            // A dashWidth of 0 gives a solid stroke, and a strokeWidth of 0 draws no visible
            // border.
            drawable.setStroke(strokeWidth,strokeColor,dashWidth,dashGap);
        }
        view.setBackground(drawable);
    }
}
