/*
 * Wraps any object as the context; its type is not checked here.
 */
package app.update;

/**
 * Holds the context the update client's parts are built with.
 */
public final class ContextHolder {

    public final Object context;

    public ContextHolder(Object context) {
        this.context = context;
    }
}
