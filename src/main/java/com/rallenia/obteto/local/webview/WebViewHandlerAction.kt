/*
 * Serves as the single binder stub for the remote WebView interface. RemoteWebViewService returns
 * it on every bind and sets isBind, and the client registers a listener through
 * setEventListenerCallBack. Incoming calls either ship router tickets or trigger local events,
 * close MultiProcessDialogActivity through an EventBus post, or relay upgrade checks. Outgoing
 * traffic, meaning local events and key presses from the dialog activity, goes to the one stored
 * listener, which a later registration replaces.
 */
package com.rallenia.obteto.local.webview

import android.os.RemoteException
import android.view.KeyEvent
import com.rallenia.obteto.ICheckUpgradeCallback
import com.rallenia.obteto.IWebViewActionCallback
import com.rallenia.obteto.IWebViewEventListener
import com.rallenia.obteto.IWebViewHandleAction
import com.rallenia.obteto.local.service.GlobalSettingService
import com.rallenia.obteto.local.service.XbridUpgradeCallback
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.XEventManager
import com.rallenia.obteto.xarc.xrouter.YDXRouter
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

object WebViewHandlerAction : IWebViewHandleAction.Stub() {

    /**
     * Only one listener is held at a time. Key forwarding uses it even while unbound, and onEvent
     * uses it only while isBind is true.
     */
    private var iWebViewEventListener: IWebViewEventListener? = null

    var isBind = false

    override fun setEventListenerCallBack(listener: IWebViewEventListener?) {
        iWebViewEventListener = listener
    }

    override fun onProcessInvisible() {
        closeMultiProcessActivity()
    }

    fun closeMultiProcessActivity() {
        // The event reaches onEvent in MultiProcessDialogActivity on the main thread, which
        // finishes that activity if it is open.
        EventBus.getDefault().post(RemoteProcessInvisibleEvent(true))
    }

    override fun handleAction(
        identifier: String?, fromType: Int, action: String?,
        name: String?, params: String?, dataType: Int, callback: IWebViewActionCallback?
    ) {
        // fromType 0 ships a router ticket, with a null name, params or identifier turned into an
        // empty string. Results come back through callback, and a lost ticket reports an empty
        // string with type 9. A null callback drops the outcome.
        if (fromType == 0) {
            YDXRouter.Ticket(name ?: "", null)
                .withParams(getValueFromString(dataType, params ?: ""))
                .withIdentifier(identifier ?: "")
                .onResult {
                    callback?.onResult(it.code, getStringFromValue(it.result ?: ""), getTypeFromValue(it.result), it.mesg)
                }
                .onLost {
                    callback?.onResult(it.code, "", 9, it.mesg)
                }
                .ship()
        } else {
            // Any other fromType handles only a push of cancel_account_page, posting a local event
            // and a click track. Every other action is ignored, and callback is not called.
            if (action == "push" && name == "cancel_account_page") {
                XEventManager.post(XBaseEvent("cancel_account_page", null))
                val jsonObject = JSONObject()
                jsonObject.put("page", "PageCloseAgreement")
                jsonObject.put("card", "confirm_card")
                LocalTrack.clickWidget(jsonObject)
            }
        }
    }

    internal fun onEvent(name: String, body: Any?) {
        try {
            // Forwarding happens only while a client is bound. A failed remote call, such as a
            // dead listener, is caught below so the caller keeps running.
            if (!isBind) return
            iWebViewEventListener?.onWebViewEvent(name, getStringFromValue(body), getTypeFromValue(body))
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // With no listener, the key is reported as handled by returning true; the four methods
        // below do the same.
        return iWebViewEventListener?.onKeyDown(keyCode, event) ?: true
    }

    fun onKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean {
        return iWebViewEventListener?.onKeyLongPress(keyCode, event) ?: true
    }

    fun onKeyMultiple(keyCode: Int, repeatCount: Int, event: KeyEvent?): Boolean {
        return iWebViewEventListener?.onKeyMultiple(keyCode, repeatCount, event) ?: true
    }

    fun onKeyShortcut(keyCode: Int, event: KeyEvent?): Boolean {
        return iWebViewEventListener?.onKeyShortcut(keyCode, event) ?: true
    }

    fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return iWebViewEventListener?.onKeyUp(keyCode, event) ?: true
    }

    override fun checkUpgrade(callback: ICheckUpgradeCallback?) {
        // Each goUpgrade call is passed to callback with its four values unchanged, and a null
        // callback drops it.
        GlobalSettingService.checkXbridUpgrade(object : XbridUpgradeCallback {
            @Throws(RemoteException::class)
            override fun goUpgrade(env: String, version: String, url: String, md5: String) {
                callback?.onUpgrade(env, version, url, md5)
            }
        })
    }
}
