/*
 * Receives connection and login callbacks from the IM library, logs them and turns them into
 * app-side effects. The shared isIMLogin flag is set true on login success and cleared on login
 * failure or when the long-link status is 2. A successful login also reports foreground state to
 * IMManagerNew, notifies SoulmateInterceptor and posts a reconnect event. Long-link changes are
 * posted as a JSON event, and certain auth and login failure codes lead to other-login handling or
 * re-initialization.
 */
package com.rallenia.obteto.local.chat.imhelpernew.processor

import com.md.im.MDLog
import com.md.im.logic.process.IMLoginProcessor
import com.md.imlib.IMClient
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.local.chat.imhelpernew.IMManagerNew
import com.rallenia.obteto.local.chat.imhelpernew.receive.SoulmateInterceptor
import com.rallenia.obteto.local.helper.GlobalAccountStateHelper
import com.rallenia.obteto.local.service.AppLifecycleService
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import org.json.JSONObject
import zap.post

class IMLoginImpl : IMLoginProcessor {
    companion object {
        /**
         * Shared across all instances and written only by onIMLoginSuccess, onIMLoginFail and
         * onLongLinkStatus.
         */
        var isIMLogin = false
    }

    private val TAG = "MDIM.IMLoginImpl"

    /**
     * Turns a long-link status into a label used only in logs; an unknown code falls back to the
     * number itself, so 9 is logged as "9".
     */
    private fun connectStatusStr(status: Int): String {
        when (status) {
            1 -> return "GATEWAY_FAILED"
            2 -> return "SERVER_FAILED"
            3 -> return "CONNECTTING"
            4 -> return "CONNECTED"
            5 -> return "SERVER_DOWN"
        }
        return status.toString()
    }

    override fun onAuthResponse(code: Int) {
        MDLog.d(TAG, "onAuthResponse code = $code")
        // Only auth code 18 leads to GlobalAccountStateHelper's other-login handling; any other
        // code is just logged.
        if (code == 18) {
            GlobalAccountStateHelper().sessionOtherLogin()
        }
    }

    override fun onConnectSuccess() {
        MDLog.d(TAG, "onConnectSuccess")
        ChatServiceManager.getInstance().mConnectionStatusListener.onChanged(
            IMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED
        )
    }

    override fun onIMLoginFail(status: Int) {
        MDLog.d(TAG, "onIMLoginFail status = $status")
        isIMLogin = false
        // Statuses 6 and 7 re-initialize IMManagerNew and status 4 goes to other-login handling;
        // any other status only clears the flag.
        when (status) {
            6,
            7 -> {
                IMManagerNew.getInstance().init()
            }
            4 -> {
                GlobalAccountStateHelper().sessionOtherLogin()
            }
        }
    }

    override fun onIMLoginSuccess() {
        MDLog.d(TAG, "onIMLoginSuccess")
        isIMLogin = true
        // Negates the lifecycle service's background flag, so a backgrounded app sends false.
        IMManagerNew.getInstance().sendAppForegroundMsg(!AppLifecycleService.getInstance().isAppBackground)
        SoulmateInterceptor.onImLoginSuccess()
        post(XBaseEvent("kIMReconnectSuccessStr", JSONObject()))
    }

    override fun onImLoginSuccessMonitor() {}

    override fun onLongLinkStatus(status: Int, longLinkStatus: Int) {
        MDLog.d(TAG,
            "onLongLinkStatus status = " + status + ", longLinkStatus = " + longLinkStatus
                    + " " + connectStatusStr(longLinkStatus))
        // Status 2, labeled SERVER_FAILED above, clears the login flag; the event is posted for
        // every status.
        if (longLinkStatus == 2) {
            isIMLogin = false
        }
        val json = JSONObject()
        json.put("status", status)
        json.put("longLinkStatus", longLinkStatus)
        post(XBaseEvent("kIMLongLinkStatusChange", json))
    }

    override fun onRegisterSuccess() {}
    override fun onTCPConnectSuccess() {}
}
