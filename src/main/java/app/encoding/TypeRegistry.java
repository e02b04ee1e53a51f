package app.encoding;

/**
 * The registry of JSON adapters the crash-report decoders run with.
 */
public final class TypeRegistry {
}
