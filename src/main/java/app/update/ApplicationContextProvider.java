/*
 * Exposes the context kept in a ContextHolder, both as a typed Context and through the generic
 * Provider interface, and fails fast when it is null.
 */
package app.update;

import android.content.Context;

import java.util.Objects;

import util.Provider;

public final class ApplicationContextProvider implements Provider {

    /**
     * The holder's context is read on every call, so both accessors see any later change to it.
     */
    public final ContextHolder contextHolder;

    public ApplicationContextProvider(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }

    /**
     * Both accessors return the holder's context. When it is null, each throws
     * NullPointerException with the same message.
     */
    public final Context getContext() {
        // The cast throws ClassCastException if the holder stores a value that is not a Context.
        Context context = (Context) contextHolder.context;
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }

    @Override public final Object get() {
        Context context = (Context) contextHolder.context;
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
