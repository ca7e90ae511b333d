/*
 * Orders chat items newest received first by comparing o2 before o1, so 200 sorts ahead of 100.
 */
package com.rallenia.obteto.local.helper.conversationlist

import com.rallenia.obteto.local.model.ImConversationsBean

class ReceivedTimeDescendingComparator : Comparator<ImConversationsBean> {
    override fun compare(o1: ImConversationsBean, o2: ImConversationsBean): Int {
        return compareValues(o2.conversation.receivedTime, o1.conversation.receivedTime)
    }
}
