/*
 * Holds one gift message. Its identity is only sender name, receiver names and gift id, so repeats
 * of the same gift compare equal whatever their state, count or time. The queue relies on this to
 * merge them.
 */
package com.rallenia.obteto.live.ui.widget

/**
 * 礼物消息
 */
data class GiftMsgItem(
    val senderName: String,
    val senderProfile: String,
    val receiverNames: String,
    val giftId: String,
    val giftImg: String,
    val giftAnimUrl: String,
    var giftState: Int = STATE_HOLD,
    var giftContinueCount: Int = 1,
    var msgTime: Long = System.currentTimeMillis()
) {

    companion object {
        /**
         * The values rise in order, and the queue compares them numerically so a merge never
         * lowers the state.
         */
        const val STATE_HOLD = 0
        const val STATE_PLAY = 1
        const val STATE_PLAYING = 2
        const val STATE_END = 3
    }

    override fun equals(other: Any?): Boolean {
        if (other != null && other is GiftMsgItem
            && senderName == other.senderName
            && receiverNames == other.receiverNames
            && giftId == other.giftId) {
            return true
        }
        return false
    }

    /**
     * Built from the same three fields as equals, so equal items always hash alike in hash-based
     * collections.
     */
    override fun hashCode(): Int {
        return senderName.hashCode() + receiverNames.hashCode() + giftId.hashCode()
    }
}
