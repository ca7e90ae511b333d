/*
 * Serves the IWebViewHandleAction binder as one shared instance that RemoteWebViewService returns
 * on bind. A client sets an IWebViewEventListener, and key events from MultiProcessDialogActivity
 * and calls to dispatchEvent both reach that listener. finishDialog and postFinishEvent close the
 * dialog by posting a FinishEvent on EventBus. handleAction runs client requests through xRouter
 * or handles one fixed account-cancel push. The listener and the suppressEvents flag live in the
 * companion, so every caller shares them.
 */
package com.ralvifen.local.webview

import android.view.KeyEvent
import com.ralvifen.local.service.GlobalSettingService
import com.ralvifen.track.LocalTrack
import com.ralvifen.xarc.xrouter.xRouter
import com.rallenia.obteto.ICheckUpgradeCallback
import com.rallenia.obteto.IWebViewActionCallback
import com.rallenia.obteto.IWebViewEventListener
import com.rallenia.obteto.IWebViewHandleAction
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.EventBusManager
import unnamed.EventMessage
import unnamed.FinishEvent
import unnamed.UpgradeListener
import unnamed.WebValueUtils

class WebViewHandlerAction private constructor() : IWebViewHandleAction.Stub() {

    companion object {
        /**
         * Each setEventListener call replaces this, and passing null clears it.
         */
        private var eventListener: IWebViewEventListener? = null
        val instance: WebViewHandlerAction = WebViewHandlerAction()

        /**
         * RemoteWebViewService sets this to false on bind and true on unbind. Only dispatchEvent
         * reads it.
         */
        private var suppressEvents: Boolean = false
    }

    fun postFinishEvent() {
        EventBus.getDefault().post(FinishEvent(true))
    }

    fun setSuppressEvents(suppress: Boolean) {
        suppressEvents = suppress
    }

    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // With no listener set, true is returned, so the key event counts as consumed.
        return eventListener?.onKeyDown(keyCode, event) ?: true
    }

    fun onKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean {
        return eventListener?.onKeyLongPress(keyCode, event) ?: true
    }

    fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return eventListener?.onKeyUp(keyCode, event) ?: true
    }

    fun onKeyShortcut(keyCode: Int, event: KeyEvent?): Boolean {
        return eventListener?.onKeyShortcut(keyCode, event) ?: true
    }

    fun onKeyMultiple(keyCode: Int, repeatCount: Int, event: KeyEvent?): Boolean {
        return eventListener?.onKeyMultiple(keyCode, repeatCount, event) ?: true
    }

    override fun finishDialog() {
        postFinishEvent()
    }

    override fun setEventListener(actionListener: IWebViewEventListener?) {
        eventListener = actionListener
    }

    override fun checkUpgrade(upgradeCallback: ICheckUpgradeCallback?) {
        // Each call registers another listener with GlobalSettingService. A null callback still
        // registers a listener but forwards nothing.
        GlobalSettingService.instance.registerCallback(object : UpgradeListener {
            override fun onUpgrade(env: String, version: String, url: String, md5: String) {
                upgradeCallback?.onUpgrade(env, version, url, md5)
            }
        })
    }

    override fun handleAction(
        identifier: String?,
        mode: Int,
        api: String?,
        method: String?,
        requestBody: String?,
        responseType: Int,
        actionCallback: IWebViewActionCallback?
    ) {
        // Mode 0 routes the request by method name through xRouter, and this branch ignores the
        // api argument.
        if (mode == 0) {
            xRouter.withApi(method ?: "", null).apply {
                withRequestBody(WebValueUtils.requestBody(responseType, requestBody ?: ""))
                withIdentifier(identifier ?: "")
                onResult {
                    actionCallback?.onResult(
                        it.code,
                        WebValueUtils.valueText(it.payload ?: ""),
                        WebValueUtils.valueType(it.payload),
                        it.extra
                    )
                }
                onLost {
                    // A lost route reports its code and extra with empty text and type 9.
                    actionCallback?.onResult(it.code, "", 9, it.extra)
                }
            }.dispatch()
        } else if (api == "push" && method == "cancel_account_page") {
            // This branch runs only for a non-zero mode with api "push" and method
            // "cancel_account_page", and other combinations do nothing. It posts the event, then
            // logs a click on confirm_card of PageCloseAgreement.
            EventBusManager.getInstance().post(EventMessage("cancel_account_page", null))
            val extra = JSONObject().apply {
                put("page", "PageCloseAgreement")
                put("card", "confirm_card")
            }
            LocalTrack.instance.clickWidgetLogged(extra)
        }
    }

    fun dispatchEvent(eventName: String, eventPayload: Any?) {
        try {
            // While suppressed, events are dropped, not queued.
            if (suppressEvents) {
                return
            }
            eventListener?.onEvent(
                eventName, WebValueUtils.valueText(eventPayload),
                WebValueUtils.valueType(eventPayload)
            )
        } catch (e: Exception) {
            // Exceptions from value conversion or from the remote listener call are printed and
            // swallowed, so the caller never sees them.
            e.printStackTrace()
        }
    }


}
