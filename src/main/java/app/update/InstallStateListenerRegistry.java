/*
 * Keeps listeners in insertion order without duplicates. add and remove lock on the registry, so
 * they can be called from several threads.
 */
package app.update;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The install-state listeners registered with the update manager.
 */
public final class InstallStateListenerRegistry {

    public final Context context;
    public final Set<InstallStateListener> listeners = new LinkedHashSet<>();

    public InstallStateListenerRegistry(Context context) {
        this.context = context;
    }

    public synchronized void addListener(InstallStateListener listener) {
        // Adding a listener that is already registered changes nothing.
        listeners.add(listener);
    }

    public synchronized void removeListener(InstallStateListener listener) {
        listeners.remove(listener);
    }
}
