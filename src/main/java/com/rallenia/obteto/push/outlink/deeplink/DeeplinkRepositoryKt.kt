/*
 * Turns an incoming link intent into a JSON deep-data string with path, action and parameters
 * fields for the link handler to route on. Custom-scheme links carry that JSON ready-made in a
 * URL-encoded deep_data query parameter. ACTION_VIEW links on other schemes are mapped by URL
 * path, and every query parameter is copied into parameters.
 */
@file:JvmName("DeeplinkRepositoryKt")

package com.rallenia.obteto.push.outlink.deeplink

import android.content.Intent
import android.net.Uri

import java.net.URLDecoder

import org.json.JSONObject

/**
 * Returns (true, JSON string) when a link maps to deep data, otherwise (false, null); a "obteto"
 * scheme link wins over the ACTION_VIEW path mapping.
 */
fun appLinkToDeepData(appLinkIntent: Intent): Pair<Boolean, String?> {
    var isDeepLink = false
    var deepData: String? = null
    val action = appLinkIntent.action
    val appLinkData = appLinkIntent.data ?: return Pair<Boolean, String?>(false, null)
    if (appLinkIntent.scheme == "obteto") {
        val deepDataStr: String? = appLinkData.getQueryParameter("deep_data")
        if (!deepDataStr.isNullOrEmpty()) {
            deepData = URLDecoder.decode(deepDataStr, "UTF-8")
            // add status
            val deepDataObj = JSONObject(deepData)
            val status = appLinkData.getQueryParameter("status") ?: ""
            // For the payment-channel page, the link's status query value, or an empty string, is
            // added to parameters as rechargeStatus before the JSON is re-serialized.
            if (deepDataObj.optString("path", "") == "choose_pay_channel_page") {
                val parameters = deepDataObj.optJSONObject("parameters")
                parameters?.put("rechargeStatus", status)
                deepDataObj.put("parameters", parameters)
                deepData = deepDataObj.toString()
            }
        }
    } else if (action == Intent.ACTION_VIEW) {
        // Unlisted paths leave deepData null, so the result is (false, null). For example,
        // /invite?uid=7 gives {"path":"AddFriendsApply","action":"push","parameters":{"uid":"7"}}.
        when (appLinkData.path) {
            "/group-chat-invite" -> {
                deepData = getDeepData("GroupChatInvitation", appLinkData)
            }
            "/share-state" -> {
                deepData = getDeepData("AddFriendsApply", appLinkData)
            }
            "/share-space" -> {
                deepData = getDeepData("ShareSpace", appLinkData)
            }
            "/invite" -> {
                deepData = getDeepData("AddFriendsApply", appLinkData)
            }
        }
    }

    isDeepLink = deepData != null

    return Pair<Boolean, String?>(isDeepLink, deepData)
}

private fun getDeepData(path: String, appLinkData: Uri): String {
    val deepData = JSONObject().apply {
        put("path", path)
        put("action", "push")
        put("parameters", getInvitationParams(appLinkData))
    }
    return deepData.toString()
}

private fun getInvitationParams(appLinkData: Uri): JSONObject {
    val invitationParams = JSONObject()
    val paramsSet = appLinkData.queryParameterNames
    // A repeated query name keeps only its first value, because getQueryParameter returns the
    // first match.
    paramsSet.forEach {
        invitationParams.put(it, appLinkData.getQueryParameter(it))
    }
    return invitationParams
}
