/*
 * Orders long-press menu actions by ascending priority, lower values first.
 */
package com.rallenia.obteto.local.chat;

import com.rallenia.obteto.local.chat.message.listener.MessageItemLongClickAction;

import java.util.Comparator;

class ActionPriorityComparator implements Comparator<MessageItemLongClickAction> {
    @Override
    public int compare(MessageItemLongClickAction o1, MessageItemLongClickAction o2) {
        // Integer.compare avoids the overflow a plain subtraction could hit.
        return Integer.compare(o1.priority, o2.priority);
    }
}
