/*
 * Handles app shortcut links. Each dispatch records a shortcuts click, then opens the page named
 * by the path if it is a known shortcut action, passing the parameters object, which may be null.
 */
package com.rallenia.obteto.push.outlink.dispatch

import com.rallenia.obteto.local.helper.OutsideLinkHelper
import com.rallenia.obteto.track.LocalTrack

import service.routePath.openPage

import org.json.JSONObject

class ShortCutDispatcher : OutsideLinkHelper.OutsideLinkDispatcher {
    val shortcutAction = listOf(
        "clean_accelerate"
    )
    override fun onDispatch(from: Int, json: JSONObject, type: Int): Boolean {
        LocalTrack.clickDialog {
            LocalTrack.Builder().setCard("shortcuts").build()
        }
        // The tracking above runs even when the path is not in shortcutAction and false is
        // returned.
        if (shortcutAction.contains(json.optString("path"))) {
            val routePath = json.optString("path")
            val paramsJSONObject = json.optJSONObject("parameters")
            openPage(routePath, paramsJSONObject)
            return true
        }
        return false
    }
}
