/*
 * No-op implementation of MessageEventListener: every callback is overridden with an empty body,
 * so a subclass overrides only the events it needs. The interface's defaults are already empty, so
 * behaviour is the same either way.
 */
package com.ralvifen.common.chat.event;

public class MessageDefEventListener implements MessageEventListener {

    @Override
    public void onSendMessage(SendEvent event) {}

    @Override
    public void onSendMediaMessage(SendMediaEvent event) {}

    @Override
    public void onInsertMessage(InsertEvent event) {}

    @Override
    public void onDeleteMessage(DeleteEvent event) {}

    @Override
    public void onDownloadMessage(DownloadEvent event) {}

    @Override
    public void onClearMessages(ClearEvent event) {}

    @Override
    public void onRefreshEvent(RefreshEvent event) {}

    @Override
    public void onRecallEvent(RecallEvent event) {}
}
