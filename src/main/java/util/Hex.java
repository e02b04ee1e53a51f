package util;

/**
 * The lower-case hexadecimal digits, indexed by value.
 */
public final class Hex {
    private Hex() {}

    public static final char[] HEX_DIGITS = {
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };
}
