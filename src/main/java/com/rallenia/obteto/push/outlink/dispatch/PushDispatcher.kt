/*
 * Routes links opened from local pushes to app pages. onDispatch tries three cases in order. If
 * the previous activity is a main or Unity container page and the top Unity scene name is a
 * floating scene, it only closes a guide screen. The path "native_homePage" posts an event asking
 * to return to the main page. Any other path opens a page only when the main activity is in the
 * stack. True means the link was handled here; false means it was not.
 */
package com.rallenia.obteto.push.outlink.dispatch

import android.text.TextUtils

import com.md.im.MDLog
import com.rallenia.obteto.local.MainNewActivity
import com.rallenia.obteto.local.helper.OutsideLinkHelper
import com.rallenia.obteto.local.unity.activity.UnityCommonContainerActivity
import com.rallenia.obteto.unity.UnityPlayViewManager
import com.rallenia.obteto.xarc.xevent.XBaseEvent

import org.json.JSONObject

import service.routePath.openPage

import utils.AppStateObservable

import zap.XEventService

/**
 * 从本地推送进入后，这里会进行分发
 */
class PushDispatcher : OutsideLinkHelper.OutsideLinkDispatcher {

    /**
     * False until the top activity is initialized, so the main page never counts as launched
     * before any activity exists.
     */
    private fun isMainPageLauncher(): Boolean {
        val obj = AppStateObservable
        if (!obj.isTopActivityInitialized()) {
            return false
        }
        return obj.isActivityInStack(MainNewActivity::class.java)
    }

    override fun onDispatch(from: Int, json: JSONObject, type: Int): Boolean {
        // Used only for the log line; the decision further down calls isMainPageLauncher again.
        val isMainPageLauncher = isMainPageLauncher()
        MDLog.d("PushDispatcher", "onDispatch: $json isMainPageLauncher: $isMainPageLauncher")
        val path = json.optString("path")
        val obj = AppStateObservable
        // this serves only as a non-null marker: the chain is non-null exactly when the class name
        // and the scene name both match their lists.
        if ((
            obj.getPrevActivity()?.javaClass?.let {
                if (filterUnityContainerPage.contains(it.name)) {
                    if (filterFloatingSceneName.contains(UnityPlayViewManager.UnitySceneName.UNITY_TOP_SCENE)) {
                        this
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            ) != null
        ) {
            // Compared by simple name, so any class named GuideActivity is finished, whatever its
            // package.
            if (obj.topActivity.javaClass.simpleName == "GuideActivity") {
                obj.topActivity.finish()
            }
            // Handled without any navigation.
            return true
        }

        val skipPage = if (path == "native_homePage") this else null
        if (skipPage != null) {
            val jsonObject = JSONObject()
            jsonObject.put("zap_service", "PageRouterService")
            jsonObject.put("action", "openPage")
            val optJSONObject = json.optJSONObject("parameters")
            // Parameters may arrive as a JSON object or as JSON text; a missing or empty value
            // becomes an empty object.
            jsonObject.put("params", optJSONObject ?: JSONObject(json.optString("parameters", "{}").ifEmpty { "{}" }))
            val event = XBaseEvent("eventPopToMainPage", jsonObject)
            XEventService.postEvent(event)
            return true
        }

        // Paths outside LANDING_DURATION fall back to the chat list: "native_x" routes to
        // "chat_list_page", while "profile_page" keeps its own route.
        val exists = if (LANDING_DURATION.contains(path)) path else null
        val routePath = exists ?: "chat_list_page"
        // If the main activity is not in the stack, nothing opens and the result is false.
        return if (isMainPageLauncher()) {
            var paramsJSONObject = json.optJSONObject("parameters")
            if (paramsJSONObject == null) {
                // optString with default "{}" already covers a missing key; the empty check covers
                // a key present with an empty string.
                paramsJSONObject = JSONObject(
                    if (!TextUtils.isEmpty(json.optString("parameters", "{}"))) json.optString("parameters", "{}") else "{}"
                )
            }
            MDLog.d("PushDispatcher", "onDispatch routePath: $routePath,paramsJSONObject = $paramsJSONObject")
            openPage(routePath, paramsJSONObject)
            if (obj.topActivity.javaClass.simpleName == "GuideActivity") {
                obj.topActivity.finish()
            }
            true
        } else {
            false
        }
    }

    companion object {
        /**
         * Route names opened as they are; every other path is replaced by the chat list route.
         */
        val LANDING_DURATION = listOf(
            "show_off_page", "content_detail_page", "unityContainerPage", "open_conversation", "profile_tab_page",
            "content_stream_page", "voice_call_page", "profile_page", "new_all_friends_page", "interactive_page"
        )
        /**
         * Fully qualified class names, compared against the previous activity's class name.
         */
        val filterUnityContainerPage = listOf(
            MainNewActivity::class.java.name, UnityCommonContainerActivity::class.java.name
        )

        val filterFloatingSceneName = listOf(
            "ShowOffScene",
            "FloatingScene"
        )
    }
}
