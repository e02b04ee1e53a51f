package app.update2;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import ed.Intrinsics;

import td.TaskScheduler;

import app.route.RouteExecutor;

import w5.Provider;

public class AppUpdateServiceProvider implements Provider {

    public final Object delegate;

    /**
     * Kind 2 builds a RouteExecutor with at most 5 threads and a 5-minute keep-alive. Any other
     * kind holds an empty ConcurrentHashMap.
     */
    public AppUpdateServiceProvider(int kind) {
        if (kind != 2) {
            delegate = new ConcurrentHashMap<>();
            return;
        }
        delegate = new RouteExecutor(TaskScheduler.DEFAULT, 5, 5L, TimeUnit.MINUTES);
    }

    public AppUpdateServiceProvider(int maximumPoolSize, long keepAliveTime, TimeUnit timeUnit) {
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
        RouteExecutor executor = new RouteExecutor(TaskScheduler.DEFAULT, maximumPoolSize, keepAliveTime, timeUnit);
        delegate = executor;
    }

    public AppUpdateServiceProvider(Provider contextProvider) {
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
