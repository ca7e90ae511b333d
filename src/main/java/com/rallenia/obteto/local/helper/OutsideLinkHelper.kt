/*
 * Routes links that open the app from outside (push, deeplink, shortcut) to registered handlers. A
 * push payload is unwrapped into an action JSON, then passed through interceptors, and the
 * activity stack decides the next step: if MainNewActivity is present the link is dispatched now,
 * if neither activity is present UnityAttachmentActivity is started with the payload, and if only
 * UnityAttachmentActivity is present nothing happens. Dispatch offers the JSON to dispatchers in
 * registration order until one returns true. The two lists are shared module state that init
 * fills, so init must run before links arrive or nothing is dispatched.
 */
package com.rallenia.obteto.local.helper

import android.content.Context
import android.content.Intent

import com.md.im.MDLog
import com.rallenia.obteto.common.utils.SystemUtils
import com.rallenia.obteto.local.MainNewActivity
import com.rallenia.obteto.local.unity.activity.UnityAttachmentActivity
import com.rallenia.obteto.push.controller.RouteRuleHelper
import com.rallenia.obteto.push.data.PushTargetEnum
import com.rallenia.obteto.push.data.ReceiverInfo
import com.rallenia.obteto.push.outlink.dispatch.ClearNotificationInterceptor
import com.rallenia.obteto.push.outlink.dispatch.DeeplinkDispatcher
import com.rallenia.obteto.push.outlink.dispatch.PushDispatcher
import com.rallenia.obteto.push.outlink.dispatch.ShortCutDispatcher
import com.rallenia.obteto.track.pushClick
import com.rallenia.obteto.utils.JSONObjectUtil
import com.rallenia.obteto.xarc.xevent.XBaseEvent

import org.json.JSONObject

import service.banner.GameDownloadBannerHelper

import utils.AppStateObservable
import utils.MainThreadHandler

import zap.XEventService
import zap.unity.UnityRequest

object OutsideLinkHelper {

    /**
     * Source codes passed as from and handed unchanged to interceptors and dispatchers.
     */
    const val OUTSIDELINK_FROM_PUSH = 1 //push跳转
    const val OUTSIDELINK_FROM_DEEPLINK = 2  //deeplink跳转
    const val OUTSIDELINK_FROM_SHORTCUT = 3  //shortcut

    /**
     * Intent extra keys UnityAttachmentActivity receives; from is stored as a string, the action
     * as serialized JSON.
     */
    const val OUTSIDELINK_INTENT_KEY_FROM = "outsidelink_intent_key_from"
    const val OUTSIDELINK_INTENT_KEY_ACTION = "outsidelink_intent_key_action"

    private const val OUTSIDELINK_APPSTATE_NO = 1 //app没有启动
    private const val OUTSIDELINK_APPSTATE_OTHER = 2 //app启动在其他界面
    private const val OUTSIDELINK_APPSTATE_OPENED = 3 //app已启动
    private const val OUTSIDELINK_APPSTATE_PREPARE_UNITY = 4 //app准备启动unity

    /**
     * Both lists are walked in insertion order, and they allow duplicates.
     */
    private val interceptorList = ArrayList<OutsideLinkInterceptor>()
    private val dispatcherList = ArrayList<OutsideLinkDispatcher>()

    fun handleOutsideLinkEvent(context: Context, from: Int, info: ReceiverInfo) {
        try {
            val content = info.content
            // Any parse failure here or below falls to the catch, which still dispatches an empty
            // JSONObject.
            val jsonObject = JSONObject(content)

            if (jsonObject.has("appData")) {
                val realData = jsonObject.optString("appData")
                val jsonRealObject = JSONObject(realData)

                // originNotification is copied into trans_info before pushClick so the click is
                // tracked with the notification; if trans_info is absent nothing is copied.
                jsonRealObject.optJSONObject("trans_info")
                    ?.put("notification", jsonRealObject.optJSONObject("originNotification"))
                pushClick(jsonRealObject.optJSONObject("trans_info"),"background")
                // FCM keeps the action string at the top of appData and SYSTEM keeps it under
                // extra; for any other target nothing is dispatched.
                if (info.pushTarget == PushTargetEnum.FCM) {
                    val action = jsonRealObject.optString("action")
                    val dataObject = JSONObject(action)
                    handleOutsideLinkEvent(
                        context,
                        from,
                        dataObject
                    )
                } else if (info.pushTarget == PushTargetEnum.SYSTEM) {
                    val extra = jsonRealObject.optJSONObject("extra")
                    val action = extra?.optString("action") ?: ""
                    // A missing extra gives "", and JSONObject("") throws, which ends in the
                    // catch's empty dispatch.
                    val dataObject = JSONObject(action)
                    handleOutsideLinkEvent(
                        context,
                        from,
                        dataObject
                    )
                }
            } else {
                handleOutsideLinkEvent(context, from, JSONObject())
            }

        } catch (e: Exception) {
            e.printStackTrace()
            handleOutsideLinkEvent(context, from, JSONObject())
        }


    }

    fun handleOutsideLinkEvent(context: Context, from: Int, json: JSONObject) {
        for (interceptor in interceptorList) {
            // Interceptors always receive OUTSIDELINK_APPSTATE_NO because the state is computed
            // only afterwards; one returning true stops all handling.
            if (interceptor.onIntercept(context, from, OUTSIDELINK_APPSTATE_NO, json)) {
                return
            }
        }
        var appState = OUTSIDELINK_APPSTATE_NO

        // MainNewActivity is checked first, so with both activities in the stack the state is
        // OPENED.
        appState = if (SystemUtils.checkInStack(MainNewActivity::class.java)) {
            OUTSIDELINK_APPSTATE_OPENED
        } else if (SystemUtils.checkInStack(UnityAttachmentActivity::class.java)) {
            OUTSIDELINK_APPSTATE_OTHER
        } else {
            OUTSIDELINK_APPSTATE_NO
        }

        MDLog.d(
            "OutsideLinkHelper",
            "handleOutsideLinkEvent push context = ${context} data :${json} appState:$appState"
        )

        when (appState) {
            OUTSIDELINK_APPSTATE_NO -> {
                // A payload without callDepth leaves here with 1, so if it reaches
                // handleOutsideLinkDispatchEvent again the Unity deeplink check is skipped.
                json.put("callDepth", json.optInt("callDepth", 0) + 1)
                val intent = Intent(
                    context,
                    UnityAttachmentActivity::class.java
                )
                intent.putExtra(OUTSIDELINK_INTENT_KEY_FROM, from.toString())
                intent.putExtra(OUTSIDELINK_INTENT_KEY_ACTION, json.toString())
                context.startActivity(intent)
            }
            OUTSIDELINK_APPSTATE_OTHER -> {

            }
            OUTSIDELINK_APPSTATE_OPENED -> {
                handleOutsideLinkDispatchEvent(context, from, json)
            }
            OUTSIDELINK_APPSTATE_PREPARE_UNITY ->{
                // If MainNewActivity is not in the stack, the callback is never added and the link
                // is dropped.
                val mainActivity = SystemUtils.findActivityInStack(MainNewActivity::class.java) as? MainNewActivity
                mainActivity?.addPrepareUnityCallbacks {
                    handleOutsideLinkDispatchEvent(context, from, json)
                }
            }

        }

    }


    fun addDispatcher(dispatcher: OutsideLinkDispatcher) {
        dispatcherList.add(dispatcher)
    }

    fun addInterceptor(interceptor: OutsideLinkInterceptor) {
        interceptorList.add(interceptor)
    }

    fun exeHandleOutsideLinkEvent(context: Context, from: Int, json: JSONObject) {
        // Dispatchers get the nested action object if there is one, else the whole JSON; type
        // always comes from the outer JSON and defaults to 0.
        val dataObject = json.optJSONObject("action") ?: json
        // The first dispatcher returning true ends the loop, so registration order decides
        // priority.
        for (dispatcher in dispatcherList) {
            if (dispatcher.onDispatch(from, dataObject, json.optInt("type"))) {
                break
            }
        }
    }

    /**
     * 分发跳转事件
     *
     * @param context    上下文
     * @param from       来源
     * @param json       数据
     */
    fun handleOutsideLinkDispatchEvent(context: Context, from: Int, json: JSONObject) {
        MDLog.d(
            "OutsideLinkHelper",
            "handleOutsideLinkDispatchEvent push context = ${context} data :${json}"
        )
        // callDepth is copied into the action object so dispatchers can see it; without a nested
        // action, this writes back into json itself.
        val dataObject = json.optJSONObject("action") ?: json
        val callDepth = json.optInt("callDepth", 0)
        dataObject.put("callDepth", callDepth)
        // Depth 0 means the link did not go through the cold-start launch, so Unity is asked to
        // check it first.
        if (callDepth == 0) {
            UnityRequest.api()
                .checkDeeplink(JSONObject()) { code, msg, content, extension ->
                    if (code != "408") {
                        if ((extension as? JSONObject)?.optBoolean("checkedResult", false) == true) {
                            // With checkedResult true, dispatch happens only when RouteRuleHelper
                            // reports isJumpGame, and then 1000 ms after the pop-to-main-page
                            // event is posted.
                            RouteRuleHelper.onUserChecker(json) { isJumpGame ->
                                if (isJumpGame) {
                                    XEventService.postEvent(
                                        XBaseEvent(
                                            "eventPopToMainPage", JSONObject()
                                        )
                                    )
                                    MainThreadHandler.instance.postToMainThreadDelay(Runnable {
                                        exeHandleOutsideLinkEvent(
                                            context, from, json
                                        )
                                    }, 1000)
                                }
                            }
                            // Returning here stops the immediate dispatch below, so a checked link
                            // is dispatched at most once.
                            return@checkDeeplink
                        }
                    }
                    exeHandleOutsideLinkEvent(context, from, json)
                }
        } else {
            // Relaunched links skip the Unity check and only get the banner check before dispatch.
            GameDownloadBannerHelper.onDeepLinkCheck(json)
            exeHandleOutsideLinkEvent(context, from, json)
        }
    }


    /**
     * Returning true stops the remaining dispatchers.
     */
    interface OutsideLinkDispatcher {

        /**
         * 处理分发事件
         *
         * @param from 来源
         * @param json 数据
         * @param type 类型
         * @return true 不再继续处理
         */
        fun onDispatch(from: Int, json: JSONObject, type: Int): Boolean

    }

    /**
     * Returning true stops the remaining interceptors and all further handling of the link.
     */
    interface OutsideLinkInterceptor {

        /**
         * 处理拦截事件
         *
         * @param context    上下文
         * @param from       来源
         * @param appState   唤起状态
         * @param json       数据
         * @return true 不再继续处理
         */
        fun onIntercept(context: Context, from: Int, appState: Int, json: JSONObject): Boolean

    }

    class DefaultDispatcher : OutsideLinkDispatcher {

        /**
         * This always returns true, even when no navigation happens, so any dispatcher added after
         * it never runs.
         */
        override fun onDispatch(from: Int, json: JSONObject, type: Int): Boolean {
            val activity = AppStateObservable.topActivity

            val dataObject = json.optJSONObject("action") ?: json

            val parameters = try {
                // A missing or malformed parameters string gives null, and then nothing is pushed.
                JSONObject(json.optString("parameters"))
            } catch (e: Exception) {
                null
            }
            parameters?.let {
                // If the converted map is not a MutableMap, the cast gives null and navigation is
                // skipped.
                val map = with(JSONObjectUtil) { parameters.toMap() } as? MutableMap<String, Any>
                map?.let {
                    // optString returns a nested action object as its JSON text, so that text is
                    // what the target receives under this key.
                    map[OUTSIDELINK_INTENT_KEY_FROM] = json.optString("action")
                    NavigatorManager.push(
                        activity,
                        dataObject.optString("path"),
                        map
                    )
                }
            }

            return true
        }

    }

    /**
     * Calling this twice registers every handler twice; DefaultDispatcher goes last so it catches
     * what the others decline.
     */
    fun init() {
        addInterceptor(ClearNotificationInterceptor())

        addDispatcher(DeeplinkDispatcher())

        addDispatcher(ShortCutDispatcher())

        addDispatcher(PushDispatcher())

        addDispatcher(DefaultDispatcher())

    }

    /**
     * Only the first equal entry is removed.
     */
    fun removeDispatcher(dispatcher: OutsideLinkDispatcher) {
        dispatcherList.remove(dispatcher)
    }

    fun removeInterceptor(interceptor: OutsideLinkInterceptor) {
        interceptorList.remove(interceptor)
    }

}
