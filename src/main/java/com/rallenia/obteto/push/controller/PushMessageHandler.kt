/*
 * Rewrites the body and title of push notifications before display. It chooses the body by push
 * version, then replaces one BF[[key]] placeholder in the title and in the body with the text
 * getString returns for the key. One lazily created handler is shared through pushMessageHandler.
 * international() changes the passed data in place and returns the same object, or null for null
 * input.
 */
package com.rallenia.obteto.push.controller

import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.push.bean.FCMPushData
import com.rallenia.obteto.push.bean.Notification
import com.rallenia.obteto.push.bean.international

/**
 * by lazy is synchronized by default, so only one handler is created even when first accessed from
 * several threads.
 */
val pushMessageHandler: PushMessageHandler by lazy {
    PushMessageHandler()
}
class PushMessageHandler() {

    private fun checkPushVersion(fcmPushData: FCMPushData?): FCMPushData? {
        if (fcmPushData != null) {
            LogUtils.d(
                NotificationCenter.TAG, """
                    PushKt ===> pushContent() called with:
                    notification::_body = ${fcmPushData._notification?._body}
                    push_version        = ${fcmPushData.push_version}
                    push_content        = ${fcmPushData.push_content}
                """.trimIndent()
            )
            fcmPushData._notification?.apply {
                // With push_version "100000", a non-empty push_content replaces the body and an
                // empty one keeps it. Any other version, null included, sets the body to the
                // literal text "message_push_interactive_no_match_backup".
                _body = if (fcmPushData.push_version == "100000") {
                    if (fcmPushData.push_content.isNullOrEmpty()) _body else fcmPushData.push_content
                } else {
                    "message_push_interactive_no_match_backup"
                }
            }
        }

        return fcmPushData
    }

    private fun handlePushContentInternation(pushContent: String): String {
        // For "Hello BF[[greet]]" the pair is ("BF[[greet]]", "greet"), and "greet" is passed
        // through getString.
        val pair = MatcherPushContentUtils.getMatcherPushContent(pushContent)
        val origin = pair.first
        val value = pair.second
        val content = getString(MainApp.getInstance(), value)
        LogUtils.d(
            NotificationCenter.TAG, """
                    NotificationCenter ===> handlePushContentInternation
                    pushContent    = $pushContent
                    origin         = $origin 
                    content        = $content
                """.trimIndent()
        )
        // After the placeholder is replaced, the whole string goes through getString once more.
        return getString(MainApp.getInstance(), pushContent.replace(origin, content))
    }

    private fun handlePushTitleInternation(pushTitle: String): String {
        val pair = MatcherPushContentUtils.getMatcherPushContent(pushTitle)
        val origin = pair.first
        val value = pair.second
        val title = getString(MainApp.getInstance(), value)
        LogUtils.d(
            NotificationCenter.TAG, """
                    NotificationCenter ===> handlePushTitleInternation
                    pushTitle    = $pushTitle
                    origin       = $origin
                    title        = $value
                """.trimIndent()
        )
        // Unlike the body, an empty result falls back to the original title.
        return getString(MainApp.getInstance(), pushTitle.replace(origin, title)).ifEmpty { pushTitle }
    }

    /**
     * 代理 Notification 文案修改逻辑
     * @param fcmPushData
     * @return FCMPushData
     */
    fun international(fcmPushData: FCMPushData?): FCMPushData? {
        val newPushData = checkPushVersion(fcmPushData)
        // Each notification is translated through its own extension (this class's international takes the
        // whole push data, which did not fit here).
        newPushData?._notification?.let {
            // Notification.international is called for its side effect on the notification; its
            // return value is not kept.
            it.international()
        }
        return newPushData
    }

    fun handleNotificationInternational(notificationJson: Notification): Notification {
        // A null title or body becomes "" before matching, so getMatcherPushContent, which does
        // not accept null, never receives one.
        notificationJson._title = handlePushTitleInternation(notificationJson._title ?: "")
        notificationJson._body = handlePushContentInternation(notificationJson._body ?: "")
        return notificationJson
    }
}
