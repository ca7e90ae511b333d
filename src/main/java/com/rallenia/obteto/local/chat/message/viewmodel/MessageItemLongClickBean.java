/*
 * Holds one message together with the long-click actions offered for it. The constructor stores
 * both references as given, so it does not copy the list.
 */
package com.rallenia.obteto.local.chat.message.viewmodel;

import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.message.listener.MessageItemLongClickAction;

import java.util.List;

public class MessageItemLongClickBean {
    public final List<MessageItemLongClickAction> actions;
    public final UiMessage message;

    public MessageItemLongClickBean(List<MessageItemLongClickAction> actions, UiMessage message) {
        this.actions = actions;
        this.message = message;
    }
}
