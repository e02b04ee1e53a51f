/*
 * Decides at construction whether the store app is present by looking up its package, and creates
 * a ServiceConnection only when it is. Requests then run through that connection on a single
 * background thread. unavailableTask gives callers a task that has already failed with the
 * API-not-available code, and Logger formats log lines under a fixed tag.
 */
package app.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallException;
import com.google.android.play.core.install.model.InstallErrorCode;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The store side of the update client. serviceConnection is null when the Play Store is not
 * installed; every request then answers with {@link #unavailableTask()}.
 */
public final class AppUpdateService {

    public static final Logger logger = new Logger("AppUpdateService");

    public final Context context;

    public final ServiceConnection serviceConnection;

    public AppUpdateService(Context context) {
        this.context = context;
        // The check runs once, so a store installed later is seen only by a new instance.
        this.serviceConnection = isStoreInstalled(context) ? new ServiceConnection() : null;
    }

    private static boolean isStoreInstalled(Context context) {
        try {
            // Flag 0 asks for no extra package details; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A task that has already failed with "API not available".
     */
    public static <T> Task<T> unavailableTask() {
        logger.info("onError(%d)", InstallErrorCode.ERROR_API_NOT_AVAILABLE);
        return Tasks.forException(new InstallException(InstallErrorCode.ERROR_API_NOT_AVAILABLE));
    }

    /**
     * Runs the requests one after another off the calling thread; a request that throws fails
     * its task.
     */
    public static final class ServiceConnection {
        /**
         * With one thread, requests finish in the order they were submitted and never overlap.
         */
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        public void execute(Runnable request, TaskCompletionSource<?> source) {
            executor.execute(() -> {
                try {
                    request.run();
                } catch (RuntimeException e) {
                    source.trySetException(e);
                }
            });
        }
    }

    /**
     * Formats its messages with String.format and writes them to the log.
     */
    public static final class Logger {
        private final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void info(String format, Object... args) {
            Log.i(tag, String.format(format, args));
        }
    }
}
