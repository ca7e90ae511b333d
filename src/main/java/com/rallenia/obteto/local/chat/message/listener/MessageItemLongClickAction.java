/*
 * Describes one entry that a long press on a chat message can offer: an int type, an optional
 * target id, a mutable priority, a callback that gets the context and the pressed UiMessage, and a
 * per-message filter. Instances come only from Builder, which passes its fields to the private
 * constructor and then copies priority, the one non-final field, onto the new action.
 */
package com.rallenia.obteto.local.chat.message.listener;

import android.content.Context;

import com.rallenia.obteto.local.chat.entity.UiMessage;

import java.util.Objects;

public class MessageItemLongClickAction {

    public final int type;
    public final String targetId;
    public int priority;
    public final MessageItemLongClickListener clickListener;
    public final Filter filter;

    private MessageItemLongClickAction(int type, String targetId, MessageItemLongClickListener clickListener, Filter filter) {
        this.type = type;
        this.targetId = targetId;
        this.clickListener = clickListener;
        this.filter = filter;
    }

    public static class Builder {
        private int type;
        private String targetId;
        private MessageItemLongClickListener clickListener;
        private Filter filter;
        int priority;
        public Builder setClickListener(MessageItemLongClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public Builder setFilter(Filter filter) {
            this.filter = filter;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public MessageItemLongClickAction build() {
            MessageItemLongClickAction action = new MessageItemLongClickAction(type, targetId, clickListener, filter);
            action.priority = priority;
            return action;
        }
    }

    public interface MessageItemLongClickListener {

        boolean onMessageItemLongClick(Context context, UiMessage uiMessage);
    }

    public interface Filter {

        boolean filter(UiMessage uiMessage);
    }

    /**
     * Two actions are equal when type and targetId match; listener, filter and priority are
     * ignored, so two actions of the same type for the same target count as duplicates.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        MessageItemLongClickAction that = (MessageItemLongClickAction) o;
        if (type != that.type)
            return false;
        return Objects.equals(targetId, that.targetId);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal actions hash alike; with a null targetId
        // and type 3 the result is 31 * 0 + 3 = 3.
        int result = (targetId != null ? targetId.hashCode() : 0);
        result = 31 * result + type;
        return result;
    }
}
