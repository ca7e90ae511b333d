/*
 * Answers router queries about whether location names are shown, using one flag kept on a lazily
 * created singleton. "isDisplayLocationName" returns the flag as {"show": flag},
 * "clearLocationDisplay" resets it to true, and any other action fails with -1.
 */
package com.rallenia.obteto.local.showOff.service

import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject
import zap.ZapService

class ShowOffLocationService private constructor() : ZapService() {
    companion object {
        val instance by lazy { ShowOffLocationService() }
        const val IS_DISPLAY_LOCATION_NAME_KEY = "isDisplayLocationName"
        const val SERVICE_NAME = "ShowOffLocationNAService"
        private const val CLEAR_LOCATION_DISPLAY_ACTION = "clearLocationDisplay"
    }

    /**
     * Starts true and is public, so other code can turn it off; in this class only the clear
     * action sets it back.
     */
    var isDisplayLocationName: Boolean = true

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    ) {
        runOnUiThread {
            when (action) {
                IS_DISPLAY_LOCATION_NAME_KEY -> {
                    resolver.success(JSONObject().put("show", isDisplayLocationName))
                }
                CLEAR_LOCATION_DISPLAY_ACTION -> {
                    isDisplayLocationName = true
                    resolver.success("success")
                }
                else -> {
                    resolver.fail(-1, "error action and params", "")
                }
            }
        }

    }
}
