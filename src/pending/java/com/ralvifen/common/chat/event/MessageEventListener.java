/*
 * Callback contract for chat message events, with one method per event class. Every method is a
 * default no-op, so implementers override only the events they handle.
 */
package com.ralvifen.common.chat.event;

public interface MessageEventListener {
    // 发送/插入/删除消息

    default void onSendMessage(SendEvent event) {}

    default void onSendMediaMessage(SendMediaEvent event) {}

    default void onInsertMessage(InsertEvent event) {}

    default void onDeleteMessage(DeleteEvent event) {}

    default void onDownloadMessage(DownloadEvent event) {}

    default void onClearMessages(ClearEvent event) {}

    default void onRefreshEvent(RefreshEvent event) {}

    default void onRecallEvent(RecallEvent event) {}
}
