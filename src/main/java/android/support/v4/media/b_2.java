package android.support.v4.media;

/**
 * R8-outlined string building (not a support-library class):
 * c(text, number, text2) starts a StringBuilder with text, number and text2 appended in order.
 */
public final class b_2 {
    private b_2() {}

    public static StringBuilder c(String text, long number, String text2) {
        return new StringBuilder(text).append(number).append(text2);
    }
}
