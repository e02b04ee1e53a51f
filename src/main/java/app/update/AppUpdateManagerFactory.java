/*
 * Returns the update manager from a single process-wide component that is built on the first call
 * and reused by every later call.
 */
package app.update;

import android.content.Context;

import androidx.annotation.NonNull;

public final class AppUpdateManagerFactory {

    @NonNull
    public static AppUpdateManager create(@NonNull Context context) {
        AppUpdateComponent component;
        // The shared component is built lazily under the UtilityHelper class lock.
        synchronized (UtilityHelper.class) {
            if (UtilityHelper.appUpdateComponent == null) {
                Context applicationContext;
                // Prefers the application context, which outlives any activity passed in, and
                // falls back to the given context if getApplicationContext returns null.
                ContextHolder contextHolder = new ContextHolder((applicationContext = context.getApplicationContext()) != null ? applicationContext
                        : context);
                UtilityHelper.appUpdateComponent = new AppUpdateComponent(contextHolder);
            }
            component = UtilityHelper.appUpdateComponent;
        }
        // The provider is called outside the lock, and the cast assumes it yields an
        // AppUpdateManager.
        return (AppUpdateManager) component.appUpdateManagerProvider.get();
    }
}
