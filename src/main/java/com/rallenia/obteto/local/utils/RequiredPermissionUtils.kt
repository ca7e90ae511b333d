package com.rallenia.obteto.local.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.rallenia.obteto.common.utils.SpUtil

/**
 * Runtime permissions the save-to-gallery screens need.
 */
object RequiredPermissionUtils {
    private const val REQUEST_CODE_STORAGE = 0x51
    private const val KEY_ASKED = "required_permission_asked_"

    val STORAGE_PERMISSIONS = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * True while the system prompt can still be shown for a missing permission: it was never asked
     * for, or the user declined without "don't ask again".
     */
    fun checkNeedShowRequest(activity: Activity, permissions: Array<String>): Boolean {
        return permissions.any {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED &&
                (!SpUtil.with().getBoolean(KEY_ASKED + it, false) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, it))
        }
    }

    fun requireStoragePermission(activity: Activity) {
        STORAGE_PERMISSIONS.forEach { SpUtil.with().put(KEY_ASKED + it, true) }
        ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, REQUEST_CODE_STORAGE)
    }
}
