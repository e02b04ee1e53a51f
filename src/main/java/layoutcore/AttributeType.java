package layoutcore;

/**
 * The value kinds of a layout custom attribute. The stored type numbers are 1 to 7 in this
 * order; typeOf maps a type number to its position here (0 to 6), or -1 for an unknown number.
 */
public enum AttributeType {
    INT_TYPE,
    FLOAT_TYPE,
    COLOR_TYPE,
    COLOR_DRAWABLE_TYPE,
    STRING_TYPE,
    BOOLEAN_TYPE,
    DIMENSION_TYPE;

    public static int typeOf(int type) {
        return type >= 1 && type <= values().length ? type - 1 : -1;
    }
}
