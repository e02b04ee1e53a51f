/*
 * Provider whose delegate depends on the constructor used. An int kind chooses either a connection
 * pool or a concurrent map, the three-argument form builds a pool from the given limits, and the
 * Provider form keeps that provider. get creates a new registry on every call, using the
 * delegate's context.
 */
package app.update;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.concurrent.TaskRunner;

import okhttp3.internal.connection.RealConnectionPool;

import util.Provider;

public class InstallStateListenerRegistryProvider implements Provider {

    public final Object delegate;

    /**
     * Kind 2 builds a RouteExecutor with at most 5 threads and a 5-minute keep-alive. Any other
     * kind holds an empty ConcurrentHashMap.
     */
    public InstallStateListenerRegistryProvider(int kind) {
        if (kind != 2) {
            delegate = new ConcurrentHashMap<>();
            return;
        }
        // The arguments go straight to RealConnectionPool with the shared TaskRunner: at most 5
        // idle connections, each kept for 5 minutes.
        delegate = new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES);
    }

    public InstallStateListenerRegistryProvider(int maximumPoolSize, long keepAliveTime, TimeUnit timeUnit) {
        // A null timeUnit fails here with a NullPointerException naming the parameter, before any
        // pool is built.
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
        RealConnectionPool executor = new RealConnectionPool(TaskRunner.INSTANCE, maximumPoolSize, keepAliveTime, timeUnit);
        delegate = executor;
    }

    public InstallStateListenerRegistryProvider(Provider contextProvider) {
        delegate = contextProvider;
    }

    /**
     * Works only when this was built from a Provider that is an ApplicationContextProvider. Other
     * delegates fail this cast with ClassCastException.
     */
    @Override public Object get() {
        return new InstallStateListenerRegistry(((ApplicationContextProvider) delegate).getContext());
    }
}
