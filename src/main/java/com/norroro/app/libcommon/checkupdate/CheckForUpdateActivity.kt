/*
 * Runs a flexible in-app update check through the Play Core AppUpdateManager and closes itself
 * once the outcome is known. onCreate asks for update info; only UPDATE_AVAILABLE starts the
 * update flow and registers installStateListener, while any other availability, or a failed task,
 * closes the page. Install-state changes and the flow's activity result report to
 * AppState.updateCallback before closing. Every close goes through finishActivity because the
 * plain finish() is overridden to do nothing, and onDestroy unregisters the listener and drops the
 * manager.
 */
package com.norroro.app.libcommon.checkupdate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import app.debug.DebugLog
import state.AppState

/**
 * 如果没有检查到更新，则本页面会自动finish
 * 如果存在更新，则App大版本很大概率会下载并安装，进程会被杀掉
 * 这种情况下，通过[AppState.updateCallback]回调，可以知道检查更新的流程结果
 */
class CheckForUpdateActivity : Activity() {

    /**
     * Created in onCreate and set to null in onDestroy, so the safe calls on it skip any callback
     * that arrives after destruction.
     */
    @JvmField var appUpdateManager: AppUpdateManager? = null

    /**
     * 正在更新的标记
     */
    @Volatile
    @JvmField var isUpdating = false

    /**
     * This is the single exit point: it clears the shared update callback so no later event
     * reports to it, then calls the real Activity.finish that the override below blocks.
     */
    fun finishActivity(source: String?) {
        DebugLog.e("CheckForUpdateTAG", "finishActivity, source = $source")
        AppState.updateCallback = null
        super.finish()
    }

    /**
     * Left empty so that any call to finish(), from this class or elsewhere, leaves the page open;
     * only finishActivity closes it.
     */
    override fun finish() {
        //如果进程没被杀，则由我们自己来finish
        //do nothing here
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DebugLog.e("CheckForUpdateTAG", "tryUpdate")
        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
        // appUpdateInfo is an asynchronous task whose listeners run later, so onCreate returns
        // before the check completes.
        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo
        if (appUpdateInfoTask == null) {
            DebugLog.e("CheckForUpdateTAG", "tryUpdate, appUpdateInfoTask == null, return")
            finishActivity("appUpdateInfoTask == null")
            return
        }
        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            DebugLog.e("CheckForUpdateTAG", "tryUpdate, appUpdateInfo = $appUpdateInfo")
            val updateAvailability = appUpdateInfo.updateAvailability()
            // Only UPDATE_AVAILABLE counts; any other value, such as
            // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS, closes the page.
            val couldTriggerUpdate = updateAvailability == UpdateAvailability.UPDATE_AVAILABLE
            DebugLog.d("CheckForUpdateTAG", "updateAvailability=$updateAvailability, couldTriggerUpdate=$couldTriggerUpdate")
            if (couldTriggerUpdate) {
                isUpdating = true
                // The listener is registered before the flow starts, so no install-state change
                // caused by the flow is missed.
                appUpdateManager?.registerListener(installStateListener)
                // With the flexible type the download runs in the background; the result of the
                // flow's dialog comes back through onActivityResult with REQUEST_CODE_UPDATE.
                appUpdateManager?.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this, REQUEST_CODE_UPDATE)
            } else {
                DebugLog.e("CheckForUpdateTAG", "tryUpdate, not an immediate update, return")
                finishActivity("not an immediate update")
            }
        }
        // No store (or no answer from it) means no update: close the page.
        appUpdateInfoTask.addOnFailureListener { e ->
            DebugLog.e("CheckForUpdateTAG", "tryUpdate, failed: $e")
            finishActivity("appUpdateInfoTask failed")
        }
    }

    private val installStateListener: InstallStateUpdatedListener = InstallStateUpdatedListener { installState ->
        DebugLog.e("CheckForUpdateTAG", "onStateUpdate, installState = $installState")
        // Only DOWNLOADED, CANCELED, FAILED and INSTALLED close the page; states such as
        // DOWNLOADING or PENDING fall through and keep it open.
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            //google商店进行更新
            AppState.updateCallback?.onCompleted()
            // The callback is told first because completeUpdate restarts the app to install, which
            // can end the process before the next line runs.
            appUpdateManager?.completeUpdate()
            finishActivity("onStateUpdate, installStatus == downloaded")
        } else if (installState.installStatus() == InstallStatus.CANCELED) {
            //google商店中 置顶消息 选择"不了，谢谢"
            AppState.updateCallback?.onCanceled()
            finishActivity("onStateUpdate, installStatus == canceled")
        } else if (installState.installStatus() == InstallStatus.FAILED) {
            AppState.updateCallback?.onFailed()
            finishActivity("onStateUpdate, installStatus == failed")
        } else if (installState.installStatus() == InstallStatus.INSTALLED) {
            // INSTALLED reports nothing to the callback and only closes the page.
            finishActivity("onStateUpdate, installStatus == installed")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        DebugLog.d("CheckForUpdateTAG", "onActivityResult, requestCode = $requestCode, resultCode = $resultCode")
        // Any result other than RESULT_OK for the update request is reported as a cancel;
        // RESULT_OK keeps the page open to wait for install states.
        if (requestCode == REQUEST_CODE_UPDATE && resultCode != RESULT_OK) {
            DebugLog.e("CheckForUpdateTAG", "Update flow failed! Result code: $resultCode")
            //google商店中 置顶消息 选择"取消"
            AppState.updateCallback?.onCanceled()
            finishActivity("user cancel")
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_UPDATE) {
            DebugLog.e("CheckForUpdateTAG", "Update Success")
        }
    }

    /**
     * The back press closes the page without reporting to the callback, which finishActivity then
     * clears.
     */
    override fun onBackPressed() {
        finishActivity("onBackPressed")
    }

    override fun onDestroy() {
        super.onDestroy()
        DebugLog.e("CheckForUpdateTAG", "onDestroy")
        // Unregistering here stops install updates from reaching a destroyed activity.
        appUpdateManager?.unregisterListener(installStateListener)
        appUpdateManager = null
    }

    companion object {

        const val DEFAULT_VALUE = 0

        private const val REQUEST_CODE_UPDATE = 17
    }
}
