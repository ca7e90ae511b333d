/*
 * Checks coarse and fine location permission on the top activity but returns false either way, so
 * as a DialogTask it never stops the list it runs in.
 */
package com.rallenia.obteto.local.homedialog

import android.Manifest
import com.rallenia.obteto.zheli.uitls.TrulyPermissionUtil
import utils.AppStateObservable

class HomePageGuideTask : DialogTask {
    override suspend fun execute(): Boolean {
        val permissionGranted = TrulyPermissionUtil.checkPermission(
            AppStateObservable.topActivity,
            listOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
        )
        return if (!permissionGranted) {
            false
        } else {
            false
        }
    }
}
