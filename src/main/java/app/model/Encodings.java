/*
 * Holds a shared Charset constant; the private constructor keeps the class from being
 * instantiated.
 */
package app.model;

import java.nio.charset.Charset;

/**
 * Text encodings of the crash-report models: DEFAULT is UTF-8.
 */
public final class Encodings {
    private Encodings() {}

    public static final Charset DEFAULT = Charset.forName("UTF-8");
}
