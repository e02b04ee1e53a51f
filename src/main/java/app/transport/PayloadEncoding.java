/*
 * Wraps a single name; toString quotes it, so the name proto gives Encoding{name="proto"}.
 */
package app.transport;

/**
 * The encoding of stored event payloads, by name.
 */
public final class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
