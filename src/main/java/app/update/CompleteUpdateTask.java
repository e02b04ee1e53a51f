/*
 * Runnable for the service connection. Its run logs the package name and fails resultSource with
 * the API-not-available install error, so whoever waits on that task sees an InstallException.
 * trySetException does nothing if the task was already completed.
 */
package app.update;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.install.InstallException;
import com.google.android.play.core.install.model.InstallErrorCode;

/**
 * The complete-update request for one package. This copy carries no store protocol, so the
 * request answers "API not available".
 */
public final class CompleteUpdateTask implements Runnable {

    public final AppUpdateService service;
    public final TaskCompletionSource source;
    public final TaskCompletionSource resultSource;
    public final String packageName;

    public CompleteUpdateTask(AppUpdateService service, TaskCompletionSource source,
            TaskCompletionSource resultSource, String packageName) {
        this.service = service;
        this.source = source;
        this.resultSource = resultSource;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        AppUpdateService.logger.info("completeUpdate(%s): no store protocol", packageName);
        resultSource.trySetException(new InstallException(InstallErrorCode.ERROR_API_NOT_AVAILABLE));
    }
}
