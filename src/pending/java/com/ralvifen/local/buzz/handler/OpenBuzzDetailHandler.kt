/*
 * Opens the buzz detail screen from a route request by copying every JSON parameter into a Bundle
 * as a string and starting BuzzDetailActivity on the UI thread with the app context.
 */
package com.ralvifen.local.buzz.handler

import android.os.Bundle

import com.ralvifen.common.utils.runOnUiThreadV2
import com.ralvifen.local.MainApp
import com.ralvifen.local.buzz.ui.BuzzDetailActivity

import org.json.JSONObject

import service.routePath.AOpenPageHandler

class OpenBuzzDetailHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        runOnUiThreadV2 {
            BuzzDetailActivity.start(
                MainApp.getApp(),
                Bundle().apply {
                    val iterator = params.keys()
                    while (iterator.hasNext()) {
                        val key = iterator.next()
                        // optString turns each value into its string form, so numbers and nested
                        // objects arrive as text.
                        val value = params.optString(key)
                        putString(key, value)
                    }
                }
            )
        }
    }
}
