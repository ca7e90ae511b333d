/*
 * Cancels all the app's notifications when a link arrives with from equal to 1, reaching the
 * notification service through the most recently stacked activity.
 */
package com.rallenia.obteto.push.outlink.dispatch

import android.app.NotificationManager
import android.content.Context

import com.rallenia.obteto.common.utils.SystemUtils
import com.rallenia.obteto.local.helper.OutsideLinkHelper

import org.json.JSONObject

/**
 * 关闭通知类型的消息弹出的系统通知栏
 */
class ClearNotificationInterceptor : OutsideLinkHelper.OutsideLinkInterceptor {

    override fun onIntercept(context: Context, from: Int, appState: Int, json: JSONObject): Boolean {
        if (from == 1) {
            (SystemUtils.stackUtil.stack.lastOrNull()
                ?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        }
        // Always false, so this interceptor never reports the link as intercepted.
        return false
    }
}
