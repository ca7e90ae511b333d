/*
 * Keeps a count of repeated interactive actions for each pair of current user and target user,
 * stored as JSON in MMKV under the "active_action" group. Each add reads the stored record. If the
 * same action recurs within two minutes of the record's time, it extends the count; otherwise it
 * starts a fresh record, then writes the record back. Reads parse the same key, and a reset
 * overwrites it with a reset record.
 */
package com.rallenia.obteto.local.chat.conversation.extension.component.interactivePanel

import android.text.TextUtils

import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.local.model.InteractiveActionInfo
import com.rallenia.obteto.utils.GsonUtils

import utils.UserInfoServiceManager

/**
 * 点赞敲打计数存储和获取
 */
class ActionCountUtil {

    companion object {

        /**
         * The key joins the current user id with the target id, so counts are kept apart per pair;
         * an empty stored string yields a new default record.
         */
        private fun getInteractiveActionInfo(targetUserId: String): InteractiveActionInfo {
            val activeActionStr = MMKVHelper.getValue(
                "active_action" + UserInfoServiceManager.userId + targetUserId,
                "",
                "active_action"
            ) as String
            LogUtils.d("ActionCountUtil", "getInteractiveActionInfo：$activeActionStr")
            return if (activeActionStr.isEmpty()) {
                InteractiveActionInfo()
            } else {
                GsonUtils.gson.fromJson(activeActionStr, InteractiveActionInfo::class.java)
            }
        }

        private fun putActionCount(targetUserId: String, actionId: String, count: Int): Int {
            val actionInfo = getInteractiveActionInfo(targetUserId)
            val now = System.currentTimeMillis()
            // E.g. the same actionId with a stored time 90 s before now adds one to the count; a
            // stored time 130 s back or a different actionId goes to newAction instead.
            if (TextUtils.equals(actionInfo.actionId, actionId)
                && now - 120 * 1000 < actionInfo.time
            ) {
                actionInfo.count.addAndGet(count)
            } else {
                actionInfo.newAction(actionId)
            }
            putValue(actionInfo, targetUserId)
            return actionInfo.count.get()
        }

        private fun putValue(interactiveActionInfo: InteractiveActionInfo, targetUserId: String) {
            val key =
                "active_action" + UserInfoServiceManager.userId + targetUserId
            val value = GsonUtils.gson.toJson(interactiveActionInfo)
            MMKVHelper.putValue(key, value, "active_action")
            LogUtils.d(
                "ActionCountUtil",
                "putValue：${GsonUtils.gson.toJson(interactiveActionInfo)}"
            )
        }

        /**
         * 增加敲打计数器
         * 有效期2分钟
         *
         */
        fun addAndGetActionCount(targetUserId: String, actionId: String): Int {
            return putActionCount(targetUserId, actionId, 1)
        }

        /**
         * 获取已经敲打数量
         */
        fun getActionCount(targetUserId: String): Int {
            return getInteractiveActionInfo(targetUserId).count.get()
        }

        /**
         * 重置计数
         */
        fun resetActionCount(targetUserId: String): Int {
            val info = InteractiveActionInfo().apply {
                reset()
            }
            putValue(info, targetUserId)
            // Always returns 0 without reading the stored count back.
            return 0
        }


    }


}
