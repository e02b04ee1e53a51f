/*
 * Stores name, extras and priority in final fields. The builder gathers them in public fields, so
 * extras can be set only by writing Builder.extras directly, and build checks the two required
 * values.
 */
package app.runtime;

import app.scheduling.Priorities;

/**
 * The plain EventContext; its builder keeps extras in a public field.
 */
public final class EventContextImpl extends EventContext {
    private final String name;
    private final byte[] extras;
    private final Priorities priority;

    EventContextImpl(String name, byte[] extras, Priorities priority) {
        this.name = name;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Priorities getPriority() {
        return priority;
    }

    @Override
    public byte[] getExtras() {
        // Returns the stored array itself rather than a copy, so changes made by the caller show
        // in this context.
        return extras;
    }

    public static final class Builder extends EventContext.Builder {
        public String name;
        public byte[] extras;
        public Priorities priority;

        @Override
        public EventContext.Builder setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public EventContext.Builder setPriority(Priorities priority) {
            this.priority = priority;
            return this;
        }

        @Override
        public EventContext build() {
            // Both missing values are reported in one message; with neither set it ends with "
            // backendName priority". Extras may stay null.
            if (name == null || priority == null) {
                throw new IllegalStateException("Missing required properties:"
                        + (name == null ? " backendName" : "") + (priority == null ? " priority" : ""));
            }
            return new EventContextImpl(name, extras, priority);
        }
    }
}
