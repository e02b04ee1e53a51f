package android.support.v4.media;

/**
 * R8-outlined string building shared by the decompiled code (not a support-library class):
 * a(prefix) starts a StringBuilder with the given text.
 */
public final class e_2 {
    private e_2() {}

    public static StringBuilder a(String prefix) {
        return new StringBuilder(prefix);
    }
}
