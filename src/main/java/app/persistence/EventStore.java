/*
 * Holds the store's shared encoding constant and the Transform hook; the private constructor keeps
 * the class from being instantiated.
 */
package app.persistence;

import app.transport.PayloadEncoding;

/**
 * The store of events waiting to be sent; payloads are kept protobuf-encoded.
 */
public final class EventStore {
    private EventStore() {}

    public static final PayloadEncoding ENCODING = new PayloadEncoding("proto");

    /** Turns a query result into the value the store hands back. */
    public interface Transform {
        Object apply(Object arg);
    }
}
