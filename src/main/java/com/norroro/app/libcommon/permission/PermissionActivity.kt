/*
 * Requests ordinary runtime permissions passed in the extra_permissions extra and reports the
 * outcome once to the listener in PermissionListenerHolder, then finishes. A set that is already
 * granted is reported at once; otherwise the system dialog runs and onRequestPermissionsResult
 * rechecks every permission. onDestroy clears the holder, so one listener serves one request.
 */
package com.norroro.app.libcommon.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.core.content.ContextCompat
import app.debug.DebugLog
import permissionlistener.PermissionListenerHolder

/**
 * 用于动态权限申请场景，申请普通动态权限
 */
class PermissionActivity : Activity() {

    /**
     * Stays empty when the extra is missing, so notifyDenied then reports an empty array.
     */
    var permissions: Array<String> = emptyArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val permissions = intent?.getStringArrayExtra("extra_permissions")
        if (permissions.isNullOrEmpty()) {
            notifyDenied()
            return
        }
        this.permissions = permissions
        // 悬浮窗权限需单独检查，其余权限走普通检查
        val isPermissionsGranted = permissions.isNotEmpty() && permissions.all { permission ->
            if (permission == Manifest.permission.SYSTEM_ALERT_WINDOW) {
                // The overlay permission is not a runtime grant: below API 23 it counts as
                // granted, and from 23 up Settings.canDrawOverlays decides.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Settings.canDrawOverlays(this) else true
            } else {
                ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
            }
        }
        if (isPermissionsGranted) {
            notifyGranted()
        } else {
            // Requests the whole array, including entries that are already granted.
            androidx.core.app.ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after every outcome so a later request cannot reach this listener.
        PermissionListenerHolder.listenerRef = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Needs this request code and every result granted; an empty result, as when the request
        // is interrupted, counts as denied.
        val requestResult = requestCode == REQUEST_CODE && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        // Each permission is rechecked as in onCreate, so the overlay permission passes only if
        // canDrawOverlays returns true.
        if (requestResult && permissions.isNotEmpty() && permissions.all { permission ->
                if (permission == Manifest.permission.SYSTEM_ALERT_WINDOW) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Settings.canDrawOverlays(this) else true
                } else {
                    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
                }
            }) {
            notifyGranted()
        } else {
            notifyDenied()
        }
    }

    private fun notifyGranted() {
        val listener = PermissionListenerHolder.listenerRef?.get()
        DebugLog.d("PermissionRequestTag", "permissionsGranted, listener = $listener")
        listener?.onGranted(permissions)
        // Finishing after the report leads to onDestroy, which clears the holder.
        finish()
    }

    private fun notifyDenied() {
        val listener = PermissionListenerHolder.listenerRef?.get()
        DebugLog.d("PermissionRequestTag", "permissionsDenied, listener = $listener")
        listener?.onDenied(permissions)
        finish()
    }

    companion object {

        private const val REQUEST_CODE = 64
    }
}
