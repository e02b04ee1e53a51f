package androidx.recyclerview.widget;

/**
 * R8-outlined string concatenation (placed under this package by R8; not a RecyclerView class).
 */
public final class b_2 {
    private b_2() {}

    public static String h(String first, String second) {
        return first + second;
    }
}
