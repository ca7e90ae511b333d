/*
 * Holds friend-request notification data as two parallel lists, profiles and msgDatas, where the
 * same index describes one request. merge applies incoming additions and removals to both lists in
 * step. removeMsgById builds a one-item removal and reuses merge. getCount reports the list size,
 * or newCount when the list is empty, and the object appears in friend stream lists as item type
 * 1001.
 */
package com.rallenia.obteto.local.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.local.state.FriendStreamEntity

/**
 * 交友个数提示信息
 */

@Keep
data class AddFriendApplyUnread(
        val profiles: ArrayList<String> = ArrayList(),
        @SerializedName("first_apply")
        val firstApply: Int = 0,
        @SerializedName("msg_data")
        val msgDatas: ArrayList<MsgData> = ArrayList()
) : FriendStreamEntity {

    override val itemType: Int get() {
        return 1001
    }

    /**
     * Fallback count, used only while profiles is empty.
     */
    var newCount = 0

    //清空申请新朋友提示信息
    fun clean() {
        profiles.clear()
        msgDatas.clear()
    }

    /**
     * newCount is not compared, so objects that differ only in it are equal; hashCode uses the
     * same three fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AddFriendApplyUnread) return false

        if (profiles != other.profiles) return false
        if (firstApply != other.firstApply) return false
        if (msgDatas != other.msgDatas) return false

        return true
    }

    //返回申请新朋友个数 列表为空时返回 newCount
    fun getCount(): Int {
        return if (profiles.size == 0)
            newCount
        else profiles.size
    }


    //添加消息/移除消息
    //showType 为 1：新的消息添加到列表最前
    //showType 为 2：从列表中移除该消息
    //返回列表是否有变化
    @Synchronized
    fun merge(data: AddFriendApplyUnread): Boolean {
        //数量不一致时不处理
        if (data.profiles.size != data.msgDatas.size) return false

        var isNotify = false
        // Entries are matched by msgId alone, because MsgData equality ignores its other fields;
        // showType values other than 1 and 2 are ignored.
        data.msgDatas.forEachIndexed { index, msgData ->
            when (msgData.showType) {
                1 -> {

                    //判断新消息是否存在
                    if (!msgDatas.contains(msgData)) {

                        //根据索引添加
                        profiles.add(0, data.profiles[index])
                        // Each new entry goes to the front, so incoming [C, D] onto [A, B] yields
                        // [D, C, A, B]; an entry whose msgId already exists is skipped.
                        msgDatas.add(0, msgData)
                        isNotify = true
                    }
                }

                2 -> {

                    //判断移除消息是否存在
                    val i = msgDatas.indexOf(msgData)

                    if (i > -1) {

                        //根据索引移除
                        profiles.removeAt(i)
                        // Removing at the same index from both lists keeps them aligned.
                        msgDatas.removeAt(i)
                        isNotify = true
                    }
                }
            }
        }
        return isNotify
    }

    override fun hashCode(): Int {
        var result = profiles.hashCode()
        result = 31 * result + firstApply.hashCode()
        result = 31 * result + msgDatas.hashCode()
        return result
    }

    //根据消息id 标记为 2 再进行移除
    fun removeMsgById(msgId: String): Boolean {
        val find = msgDatas.find { it.msgId == msgId }
        //profiles 只需与 msgDatas 数量对应，移除时不会用到其内容
        return find?.let {
            // The single placeholder profile only satisfies merge's size check; the copy with
            // showType 2 triggers the removal, and an unknown msgId returns false.
            merge(AddFriendApplyUnread(profiles = arrayListOf(""), msgDatas = arrayListOf(it.copy(showType = 2))))
        } ?: false
    }

    data class MsgData(
            @SerializedName("msg_id")
            val msgId: String,
            @SerializedName("friend_userid")
            val friendUserId: String,
            @SerializedName("show_type")
            val showType: Int,
            @SerializedName("apply_nickname")
            val applyNickname: String,
            @SerializedName("apply_id")
            val applyId: String,
            @SerializedName("apply_userid")
            val applyUserid: String,
            @SerializedName("isInvite")
            val isInvite: Boolean,
            @SerializedName("pass")
            val pass: String
    ) {

        /**
         * Only msgId decides equality and hashCode, and merge relies on this for contains and
         * indexOf.
         */
        override fun equals(other: Any?): Boolean {
            val otherData = other as? MsgData
            return otherData?.let {
                msgId == it.msgId
            }
                    ?: false
        }

        override fun hashCode(): Int {
            return msgId.hashCode()
        }
    }


}
