/*
 * Implements the update manager on top of an AppUpdateService and a listener registry. Query and
 * completion requests become Tasks: when the service has no connection they fail at once through
 * unavailableTask. Otherwise a TaskCompletionSource is handed to a request task run by the
 * connection, and its Task is returned for the caller to await. Starting a flow reads the intent
 * from an AppUpdateInfo and marks that info as used.
 */
package app.update;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppUpdateManagerImpl implements AppUpdateManager {

  public final AppUpdateService service;
  public final InstallStateListenerRegistry listenerRegistry;
  public final Context context;

  public AppUpdateManagerImpl(
      AppUpdateService service, InstallStateListenerRegistry registry, Context context) {
    new Handler(Looper.getMainLooper());
    this.service = service;
    this.listenerRegistry = registry;
    this.context = context;
  }

  @Override
  public final Task<AppUpdateInfo> getAppUpdateInfo() {
    String packageName = context.getPackageName();
    Task task;
    // A null connection means the service cannot be reached, so a failed task is returned and no
    // work is queued.
    if (service.serviceConnection == null) {
      task = AppUpdateService.unavailableTask();
    } else {
      AppUpdateService.logger.info("requestUpdateInfo(%s)", packageName);
      TaskCompletionSource source = new TaskCompletionSource<>();
      // The same source goes to the request task, which completes it, and again as the second
      // argument to execute.
      service.serviceConnection.execute(new RequestUpdateInfoTask(service, source, packageName, source), source);
      task = source.getTask();
    }
    return task;
  }

  @Override
  public final Task<Void> completeUpdate() {
    String packageName = context.getPackageName();
    Task task;
    if (service.serviceConnection == null) {
      task = AppUpdateService.unavailableTask();
    } else {
      AppUpdateService.logger.info("completeUpdate(%s)", packageName);
      TaskCompletionSource source = new TaskCompletionSource<>();
      // Argument order differs from RequestUpdateInfoTask: here the source comes twice before the
      // package name.
      service.serviceConnection.execute(new CompleteUpdateTask(service, source, source, packageName), source);
      task = source.getTask();
    }
    return task;
  }

  @Override
  public final synchronized void registerListener(InstallStateListener installStateListener) {
    // Add and remove are synchronized on this manager, so registry changes made through it never
    // interleave.
    listenerRegistry.addListener(installStateListener);
  }

  @Override
  public final boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
    AppUpdateOptions appUpdateOptions = AppUpdateOptions.defaultOptions(appUpdateType);
    // Returns false without launching when no intent fits the type or the info was already used,
    // so a retry needs a fresh AppUpdateInfo from getAppUpdateInfo.
    if (appUpdateInfo.getPendingIntent(appUpdateOptions) == null
        || appUpdateInfo.updateFlowInProgress) {
      return false;
    }
    // Set before launching, so the flag stays set even if startIntentSenderForResult throws.
    appUpdateInfo.updateFlowInProgress = true;
    // The result comes back to the activity under requestCode; no fill-in intent, flags or options
    // are passed.
    activity.startIntentSenderForResult(
        appUpdateInfo.getPendingIntent(appUpdateOptions).getIntentSender(), requestCode, null, 0, 0, 0, null);
    return true;
  }

  @Override
  public final synchronized void unregisterListener(
      InstallStateListener installStateListener) {
    listenerRegistry.removeListener(installStateListener);
  }
}
