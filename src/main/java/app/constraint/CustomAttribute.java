/*
 * Holds one named custom attribute, keeping its value in the typed field that matches its type
 * code. parseAttributes reads one attribute set from the parser, picks out a name, a single value
 * and that value's type code, and stores a new instance in the caller's map. Both constructors
 * pass the raw value to setValue, which unboxes it into the field chosen by AttributeType.typeOf.
 */
package app.constraint;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.util.Xml;

import androidx.constraintlayout.widget.R;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

import layoutcore.AttributeType;

/**
 * Custom Attributes for the widget
 */
public class CustomAttribute {
    public boolean booleanValue;
    public int colorValue;
    public float floatValue;
    public int intValue;
    public String name;
    public String stringValue;
    public int type;

    public CustomAttribute(String name, int type, Object attributeValue) {
        this.name = name;
        this.type = type;
        this.setValue(attributeValue);
    }

    /**
     * Takes the name and type code from an existing attribute, so the new value must be of the
     * same boxed type the original was built for.
     */
    public CustomAttribute(CustomAttribute attrib, Object attributeValue) {
        this.name = attrib.name;
        this.type = attrib.type;
        this.setValue(attributeValue);
    }

    public static void parseAttributes(Context context, XmlPullParser parser, HashMap<String, CustomAttribute> variableMap) {
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.CustomAttribute);
        String name = null;
        Object value = null;
        int method = 0;
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int index = a.getIndex(i);
            // Indices are visited in the order the TypedArray reports them, and each value index
            // overwrites both value and method, so when several are present the last one wins.
            if (index == 0) {
                name = a.getString(index);
                if (name != null && name.length() > 0) {
                    // Only the first character is upper-cased, so textColor is stored as
                    // TextColor.
                    name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
                }
            } else if (index == 1) {
                value = a.getBoolean(index, false);
                method = 6;
            } else if (index == 3) {
                value = a.getColor(index, 0);
                method = 3;
            } else if (index == 2) {
                value = a.getColor(index, 0);
                method = 4;
            } else if (index == 7) {
                value = TypedValue.applyDimension(1, a.getDimension(index, 0.0f), context.getResources().getDisplayMetrics());
                method = 7;
            } else if (index == 4) {
                value = a.getDimension(index, 0.0f);
                method = 7;
            } else if (index == 5) {
                value = a.getFloat(index, Float.NaN);
                method = 2;
            } else if (index == 6) {
                value = a.getInteger(index, -1);
                method = 1;
            } else if (index == 8) {
                value = a.getString(index);
                method = 5;
            }
        }
        // An entry is added only when both a name and a value were found, and a name already in
        // the map is replaced by this new attribute.
        if (name != null && value != null) {
            variableMap.put(name, new CustomAttribute(name, method, value));
        }
        a.recycle();
    }

    public void setValue(Object value) {
        // The boxed type of value must match the case picked, or the cast throws
        // ClassCastException. Cases 2 and 3 share colorValue, and a typeOf result outside 0 to 6
        // stores nothing.
        switch (AttributeType.typeOf(this.type)) {
            case 0:
                this.intValue = ((Integer) value).intValue();
                return;
            case 1:
                this.floatValue = ((Float) value).floatValue();
                return;
            case 2:
            case 3:
                this.colorValue = ((Integer) value).intValue();
                return;
            case 4:
                this.stringValue = (String) value;
                return;
            case 5:
                this.booleanValue = ((Boolean) value).booleanValue();
                return;
            case 6:
                this.floatValue = ((Float) value).floatValue();
                return;
            default:
                return;
        }
    }
}
