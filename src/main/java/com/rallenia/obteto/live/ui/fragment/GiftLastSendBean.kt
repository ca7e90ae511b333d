/*
 * Records one gift send (gift id, recipients, time) so that a later send can be tested as its
 * continuation.
 */
package com.rallenia.obteto.live.ui.fragment

internal data class GiftLastSendBean(
    val giftId: String,
    val giftUsers: ArrayList<String>,
    val sendTime: Long = System.currentTimeMillis() // 送礼时间戳
) {
    fun checkContinuousSend(newGift: GiftLastSendBean): Boolean {
        if (giftId != newGift.giftId) return false
        // The window is three minutes in milliseconds; e.g. sends 200000 ms apart fail this check.
        if (newGift.sendTime - sendTime > 3 * 60 * 1000) return false
        if (giftUsers.size != newGift.giftUsers.size) return false
        if (giftUsers.toSet() != newGift.giftUsers.toSet()) return false
        return true
    }
}
