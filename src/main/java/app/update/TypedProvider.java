/*
 * A provider whose behaviour depends on a kind tag: kind 1 prints its value in angle brackets, and
 * get delegates to the provider held in value and rejects a null result. The no-argument
 * constructor sets kind 2 with an empty insertion-ordered set as its value.
 */
package app.update;

import java.util.LinkedHashSet;
import java.util.Objects;

import util.Provider;

public final class TypedProvider implements Provider {

    public final int kind;

    public final Object value;

    public TypedProvider(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public TypedProvider() {
        kind = 2;
        value = new LinkedHashSet<>();
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                return "<" + value + '>';
            default:
                return super.toString();
        }
    }

    @Override public Object get() {
        AppUpdateManagerImpl manager = (AppUpdateManagerImpl) ((Provider) value).get();
        // The wrapped provider returning null makes this throw NullPointerException with this
        // message.
        Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
        return manager;
    }
}
