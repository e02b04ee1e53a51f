/*
 * Runnable for the service connection's single thread. run logs the package and fails resultSource
 * with the API-not-available InstallException, so listeners on the update-info task see that error
 * code.
 */
package app.update;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.install.InstallException;
import com.google.android.play.core.install.model.InstallErrorCode;

/**
 * The update-info request for one package. This copy carries no store protocol, so the request
 * answers "API not available"; the served client is the one that reaches the store.
 */
public final class RequestUpdateInfoTask implements Runnable {

    public final AppUpdateService service;
    public final TaskCompletionSource source;
    public final String packageName;
    public final TaskCompletionSource resultSource;

    public RequestUpdateInfoTask(AppUpdateService service, TaskCompletionSource source, String packageName,
            TaskCompletionSource resultSource) {
        this.service = service;
        this.source = source;
        this.packageName = packageName;
        this.resultSource = resultSource;
    }

    @Override
    public void run() {
        AppUpdateService.logger.info("requestUpdateInfo(%s): no store protocol", packageName);
        // trySetException is used rather than setException, so if the task is already completed
        // this call has no effect instead of throwing.
        resultSource.trySetException(new InstallException(InstallErrorCode.ERROR_API_NOT_AVAILABLE));
    }
}
