/*
 * Takes the result of an online-status lookup and copies each entry's timestamp and online status
 * onto the matching conversation in item, then passes item to the callback; on failure item goes
 * back unchanged.
 */
package com.rallenia.obteto.local.helper.conversationlist

import com.rallenia.obteto.local.model.ImConversationsBean
import com.rallenia.obteto.xarc.xrouter.ResultResolver

import org.json.JSONArray

import service.UserOnlineStatus

class UserOnlineResolver(val callback: ((List<ImConversationsBean>) -> Unit)?, val item: List<ImConversationsBean>) :
    ResultResolver {
    override fun fail(errCode: Int, errMsg: String?, reason: String?) {
        callback?.invoke(item)
    }

    override fun success(result: Any?) {
        val res = result as? JSONArray
        val len = res?.length() ?: 0
        for (i in 0 until len) {
            val json = res?.optJSONObject(i)
            // Every returned user_id must match a conversationId in item, since first throws
            // NoSuchElementException when none does.
            val bean = item.first { it.conversationId == json?.optString("user_id") }
            val timestamp = json?.optLong("timestamp") ?: 0L
            // A zero or absent timestamp leaves that conversation's status untouched.
            if (timestamp != 0L) {
                val userOnlineStatus = UserOnlineStatus()
                userOnlineStatus.timestamp = timestamp
                userOnlineStatus.onlineStatus = json?.optInt("online_status") ?: 0
                bean.userOnlineStatus = userOnlineStatus

            }
        }
        callback?.invoke(item)
    }

}
