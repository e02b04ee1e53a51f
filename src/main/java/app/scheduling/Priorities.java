/*
 * fromValue treats the number as the constant's position in declaration order, so 0 is DEFAULT and
 * 2 is HIGHEST. Reordering the constants changes what stored numbers mean.
 */
package app.scheduling;

/**
 * Send priorities of stored events; fromValue maps a stored number back to its priority.
 */
public enum Priorities {
    DEFAULT,
    VERY_LOW,
    HIGHEST;

    public static Priorities fromValue(int value) {
        if (value < 0 || value >= values().length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return values()[value];
    }
}
