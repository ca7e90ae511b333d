/*
 * Reports the location-permission state to the server through NetworkManager.updatePrivacy. It
 * sends only when the state differs from the last value sent during this process.
 */
package com.rallenia.obteto.utils

import android.content.Context
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.zheli.uitls.TrulyPermissionUtil
import org.json.JSONObject
import java.util.HashMap

object ReportSettingUtils {


    /**
     * -1 matches neither 0 nor 1, so the first call always reports.
     */
    var lastReportLocationSwitch = -1

    var isReportSystemLocation: Boolean = false

    fun onReportLocationPermissionSwitch(ctx: Context) {
        // 1 when checkLocation returns false, 0 when it returns true.
        val isOpen = if (!TrulyPermissionUtil.checkLocation(ctx)) 1 else 0
        if (lastReportLocationSwitch == isOpen) {
            return
        }
        val map = HashMap<String, Int>()
        map["system_area_status"] = isOpen
        // Stored before the request is sent; the empty callbacks leave it as is on success or
        // failure.
        lastReportLocationSwitch = isOpen
        NetworkManager.updatePrivacy(map, object : BaseObserver<JSONObject?>() {
            override fun onSuccess(result: JSONObject?) {
            }

            override fun onFailure(errorMessage: String) {
            }

        })
    }
}
