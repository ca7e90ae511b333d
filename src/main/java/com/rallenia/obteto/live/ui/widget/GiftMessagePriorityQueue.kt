/*
 * Keeps gift messages in three lists, where the list index is the type (0, 1, 2) and a lower index
 * wins: peek returns the head of the first non-empty list, and isEmpty checks all three.
 * addAndUpdate merges an item that equals one already queued into that entry instead of adding it
 * again. Equality is by sender, receivers and gift id only. remove drops the matching entry from
 * whichever list holds it.
 */
package com.rallenia.obteto.live.ui.widget

/**
 * 用于维持消息队列处理，优先展示自己的礼物
 */
class GiftMessagePriorityQueue {

    companion object {
        const val TYPE_SENDER_GIFT = 0
        const val TYPE_MINE_GIFT = 1
        const val TYPE_OTHER_GIFT = 2
    }
    /**
     * The position in this list is the type constant, so the order of the lists sets the priority.
     */
    val giftQueueMap = mutableListOf<MutableList<GiftMsgItem>>(
        mutableListOf<GiftMsgItem>(),
        mutableListOf<GiftMsgItem>(),
        mutableListOf<GiftMsgItem>())

    fun addAndUpdate(type: Int, item: GiftMsgItem) {
        // Any type outside 0..2 is silently ignored.
        if (type < 0 || type >= 3) {
            return
        }

        val queue = giftQueueMap[type]
        val index = queue.indexOf(item)
        if (index >= 0) {
            queue[index].msgTime = item.msgTime
            // The state never moves backward: if the queued item is 2 and the incoming item is 0,
            // it stays 2.
            if (item.giftState > queue[index].giftState) {
                queue[index].giftState = item.giftState
            }
            queue[index].giftContinueCount = item.giftContinueCount
            return
        }

        when (type) {
            // For type 0, a new non-equal item replaces everything queued, so that list holds at
            // most one entry.
            TYPE_SENDER_GIFT -> queue.clear()
            else -> {}
        }
        queue.add(item)
    }

    fun isEmpty(): Boolean {
        var empty = true
        for (queue in giftQueueMap) {
            if (queue.isNotEmpty()) {
                empty = false
                break
            }
        }
        return empty
    }

    fun peek(): GiftMsgItem? {
        for (queue in giftQueueMap) {
            if (queue.isNotEmpty()) {
                return queue.first()
            }
        }
        return null
    }

    /**
     * Matching uses equals, so a fresh item with the same sender, receivers and gift id removes
     * the queued one.
     */
    fun remove(item: GiftMsgItem) {
        for (queue in giftQueueMap) {
            if (queue.contains(item)) {
                queue.remove(item)
            }
        }
    }
}
