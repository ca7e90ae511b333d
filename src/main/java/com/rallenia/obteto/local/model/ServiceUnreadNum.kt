package com.rallenia.obteto.local.model

/**
 * The unread marks of the mall entrance (RedBadgeHelper's store badge), one class per source:
 * new mall activities (activeUnread 1 when an id not yet read came in), the blopee badge, the
 * lottery draw and the b-stars shop.
 */
sealed class ServiceUnreadNum {

    data class ActiveUnread(val activeUnread: Int, val activeIds: Set<Any>) : ServiceUnreadNum()

    data class BlopeeBadgeUnread(val unread: Boolean) : ServiceUnreadNum()

    data class LotteryDrawUnread(val unread: Boolean) : ServiceUnreadNum()

    data class BStarsShopUnread(val unread: Boolean) : ServiceUnreadNum()

    /** All store marks together; a null mark has not been fetched yet and counts as read. */
    data class StoreUnread(
        val activeBadge: ActiveUnread? = null,
        val blopeeBadge: BlopeeBadgeUnread? = null,
        val bstarsBadge: BStarsShopUnread? = null,
        val lotteryBadge: LotteryDrawUnread? = null,
    ) : ServiceUnreadNum() {
        fun hasBadge(): Boolean =
            (activeBadge?.activeUnread ?: 0) > 0 || blopeeBadge?.unread == true ||
                bstarsBadge?.unread == true || lotteryBadge?.unread == true
    }
}
