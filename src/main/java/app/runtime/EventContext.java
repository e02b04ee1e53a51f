/*
 * Describes an event's destination through abstract getters, built through builder(), which
 * returns the concrete builder. The base Builder has setters only for name and priority, not for
 * extras.
 */
package app.runtime;

import app.scheduling.Priorities;

/**
 * Where a stored event goes: the backend name, its priority and extra bytes.
 */
public abstract class EventContext {
    public abstract String getName();

    public abstract Priorities getPriority();

    public abstract byte[] getExtras();

    public static Builder builder() {
        return new EventContextImpl.Builder();
    }

    public abstract static class Builder {
        public abstract Builder setName(String name);

        public abstract Builder setPriority(Priorities priority);

        public abstract EventContext build();
    }
}
