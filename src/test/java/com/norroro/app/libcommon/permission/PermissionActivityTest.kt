/*
 * Drives PermissionActivity under Robolectric and records, in heard, what it reports to its
 * listener. Before each page starts, a weak reference to the listener is put in
 * PermissionListenerHolder, and the permissions to ask for go in the extra_permissions array. A
 * page whose permissions are already granted reports at once. Otherwise it requests them and
 * reports on the result. It finishes in both cases.
 */
package com.norroro.app.libcommon.permission

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import permissionlistener.PermissionListener
import permissionlistener.PermissionListenerHolder
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class PermissionActivityTest {
    /**
     * Listener calls in the order they arrive, each as the outcome plus the comma-joined
     * permission names. An empty array leaves the outcome with a trailing space, as in "denied ".
     */
    private val heard = mutableListOf<String>()
    private val listener = object : PermissionListener {
        override fun onGranted(permissions: Array<String>) { heard += "granted " + permissions.joinToString() }
        override fun onDenied(permissions: Array<String>) { heard += "denied " + permissions.joinToString() }
    }

    private fun openPage(): PermissionActivity {
        // The holder gets only a weak reference, so the strong reference in the test's listener
        // field keeps the object alive while the page runs.
        PermissionListenerHolder.listenerRef = WeakReference(listener)
        val intent = Intent(RuntimeEnvironment.getApplication(), PermissionActivity::class.java)
            .putExtra("extra_permissions", arrayOf(Manifest.permission.CAMERA))
        return Robolectric.buildActivity(PermissionActivity::class.java, intent).setup().get()
    }

    @Test
    fun reportsGrantedAndDeniedPermissionsToItsListener() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.grantPermissions(Manifest.permission.CAMERA)
        // With the permission already granted, the page reports granted during setup and is
        // finishing without any result being delivered.
        assertTrue(openPage().isFinishing)
        assertEquals(listOf("granted android.permission.CAMERA"), heard)

        app.denyPermissions(Manifest.permission.CAMERA)
        val page = openPage()
        val request = shadowOf(page).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // Robolectric records the request but does not answer it, so the denied result is handed
        // back with the recorded request code and permissions.
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(page.isFinishing)
        assertEquals("denied android.permission.CAMERA", heard.last())
        assertEquals(2, heard.size)
    }

    @Test
    fun aPageAskedForNothingReportsDenied() {
        PermissionListenerHolder.listenerRef = WeakReference(listener)
        // Started without extras, there is nothing to ask for: the page reports denied with an
        // empty list and finishes. SpecialPermissionActivity below does the same.
        assertTrue(Robolectric.buildActivity(PermissionActivity::class.java).setup().get().isFinishing)
        PermissionListenerHolder.listenerRef = WeakReference(listener)
        assertTrue(Robolectric.buildActivity(SpecialPermissionActivity::class.java).setup().get().isFinishing)
        assertEquals(listOf("denied ", "denied "), heard)
    }
}
