/*
 * One callback per message event class, each with an empty default, so an implementer overrides
 * only the events it handles.
 */
package com.rallenia.obteto.common.chat.event;

/**
 *  对消息的改变的监听
 */
public interface MessageEventListener {

    default void onInsertMessage(InsertEvent event) {

    }

    default void onSendMessage(SendEvent event) {

    }

    default void onSendMediaMessage(SendMediaEvent event) {

    }

    default void onRefreshEvent(RefreshEvent event) {

    }

    default void onDeleteMessage(DeleteEvent event) {

    }

    default void onClearMessages(ClearEvent event) {

    }

    default void onDownloadMessage(DownloadEvent event) {

    }

    default void onRecallEvent(RecallEvent event) {

    }
}
