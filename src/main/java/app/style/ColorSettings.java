/*
 * Static holder only; the private constructor prevents instances, and any code may write
 * targetColor.
 */
package app.style;

/**
 * Colour settings of the colour animations: targetColor is the colour they animate to (0 until set).
 */
public final class ColorSettings {
    private ColorSettings() {}

    public static int targetColor;
}
