/*
 * Tracks unread friend-apply entries as two parallel lists, profiles and msgDatas, which merge
 * keeps index-aligned. Each merged message with show type 1 prepends that message and its profile
 * if the message is unseen. Each merged message with show type 2 removes a known message and the
 * profile at the same index. removeMsgById goes through merge as a one-item type-2 batch. count
 * falls back to newCount while profiles is empty. The item reports feed type 1001.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import unnamed.FeedItem

@Keep
data class AddFriendApplyUnread(
    val profiles: ArrayList<String> = arrayListOf(),
    @SerializedName("first_apply") val firstApply: Int = 0,
    @SerializedName("msg_data") val msgDatas: ArrayList<MsgData> = arrayListOf()
) : FeedItem {

    var newCount = 0

    val count: Int
        get() =
            if (profiles.size == 0)
                newCount
            else
                profiles.size

    fun clean() {
        profiles.clear()
        msgDatas.clear()
    }

    @Synchronized
    fun merge(data: AddFriendApplyUnread): Boolean {
        // A batch whose lists differ in length is rejected unchanged, because profiles pair with
        // messages by index.
        if (data.profiles.size != data.msgDatas.size) {
            return false
        }
        var updated = false
        for ((index, msgData) in data.msgDatas.withIndex()) {
            when (msgData.showType) {
                1 -> {
                    if (!msgDatas.contains(msgData)) {
                        profiles.add(0, data.profiles[index])
                        msgDatas.add(0, msgData)
                        updated = true
                    }
                }
                2 -> {
                    val msgIndex = msgDatas.indexOf(msgData)
                    if (msgIndex > -1) {
                        profiles.removeAt(msgIndex)
                        msgDatas.removeAt(msgIndex)
                        updated = true
                    }
                }
                else -> { }
            }
        }
        return updated
    }

    fun removeMsgById(msgId: String): Boolean {
        val msgData = msgDatas.find { it.msgId == msgId }
        msgData?.let { data ->
            // merge() needs one profile per message; removals do not read it
            return merge(AddFriendApplyUnread(profiles = arrayListOf(""), msgDatas = arrayListOf(data.copy(showType = 2))))
        }
        return false
    }

    data class MsgData(
        @SerializedName("msg_id") val msgId: String,
        @SerializedName("friend_userid") val friendUserId: String,
        @SerializedName("show_type") val showType: Int,
        @SerializedName("apply_nickname") val applyNickname: String,
        @SerializedName("apply_id") val applyId: String,
        @SerializedName("apply_userid") val applyUserid: String,
        @SerializedName("isInvite") val isInvite: Boolean,
        @SerializedName("pass") val pass: String

        ) {
        /**
         * Only msgId is compared, so copies that differ in showType are still equal. This lets
         * contains and indexOf in merge find a stored message from a type-2 copy.
         */
        override fun equals(other: Any?): Boolean {
            val o = other as? MsgData ?: return false
            return msgId == o.msgId
        }

        override fun hashCode(): Int {
            return msgId.hashCode()
        }
    }

    override fun getItemType(): Int = 1001
}
