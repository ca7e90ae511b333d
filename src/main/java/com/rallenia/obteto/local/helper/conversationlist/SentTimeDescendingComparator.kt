/*
 * Sorts conversations by sentTime, latest first, because the arguments are compared in swapped
 * order.
 */
package com.rallenia.obteto.local.helper.conversationlist

import com.md.imlib.model.Conversation

class SentTimeDescendingComparator : Comparator<Conversation> {
    override fun compare(o1: Conversation, o2: Conversation): Int {
        return compareValues(o2.sentTime, o1.sentTime)
    }
}
