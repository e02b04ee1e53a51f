/*
 * Handles one special permission taken from extra_permission. The overlay permission goes through
 * the system overlay settings screen; any other permission is only checked, never requested, and
 * is reported denied if not already held. On return the state is read again in onActivityResult,
 * reported once to the holder's listener, and the page finishes.
 */
package com.norroro.app.libcommon.permission

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.core.content.ContextCompat
import permissionlistener.PermissionListenerHolder

/**
 * 用于动态权限申请场景，申请特殊动态权限
 */
class SpecialPermissionActivity : Activity() {

    /**
     * Empty until onCreate copies a non-empty extra, so a missing extra reports an array holding
     * the empty string.
     */
    var permission: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val permission = intent?.getStringExtra("extra_permission")
        if (permission.isNullOrEmpty()) {
            notifyDenied()
            return
        }
        this.permission = permission
        // 悬浮窗权限需单独检查，其余权限走普通检查
        val isPermissionGranted = if (permission == Manifest.permission.SYSTEM_ALERT_WINDOW) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Settings.canDrawOverlays(this) else true
        } else {
            ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
        }
        if (isPermissionGranted) {
            notifyGranted()
        } else {
            // Only the overlay permission has a settings screen to open.
            if (permission == Manifest.permission.SYSTEM_ALERT_WINDOW) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The package URI opens this app's own entry; the screen's result code is not
                    // used, and the permission is read again instead.
                    startActivityForResult(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:$packageName")), REQUEST_CODE)
                } else {
                    notifyGranted()
                }
            } else {
                notifyDenied()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores requestCode and resultCode; the current permission state alone decides the
        // report.
        val isPermissionGranted = if (permission == Manifest.permission.SYSTEM_ALERT_WINDOW) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Settings.canDrawOverlays(this) else true
        } else {
            ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
        }
        if (isPermissionGranted) {
            notifyGranted()
        } else {
            notifyDenied()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared listener so it serves only this request.
        PermissionListenerHolder.listenerRef = null
    }

    private fun notifyGranted() {
        PermissionListenerHolder.listenerRef?.get()?.onGranted(arrayOf(permission))
        finish()
    }

    private fun notifyDenied() {
        PermissionListenerHolder.listenerRef?.get()?.onDenied(arrayOf(permission))
        finish()
    }

    companion object {

        private const val REQUEST_CODE = 64
    }
}
