package app.update2;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

import app.update3.InstallStateListener;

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
        listeners.add(listener);
    }

    public synchronized void removeListener(InstallStateListener listener) {
        listeners.remove(listener);
    }
}
