/*
 * Empty override of every MessageEventListener callback, for subclassing when only a few events
 * matter. The interface's defaults are empty too, so these overrides add no behavior.
 */
package com.rallenia.obteto.common.chat.event;

public class MessageDefEventListener implements MessageEventListener {

    @Override
    public void onClearMessages(ClearEvent event) {

    }

    @Override
    public void onDeleteMessage(DeleteEvent event) {

    }

    @Override
    public void onDownloadMessage(DownloadEvent event) {

    }

    @Override
    public void onInsertMessage(InsertEvent event) {

    }

    @Override
    public void onRecallEvent(RecallEvent event) {

    }

    @Override
    public void onRefreshEvent(RefreshEvent event) {

    }

    @Override
    public void onSendMediaMessage(SendMediaEvent event) {

    }

    @Override
    public void onSendMessage(SendEvent event) {

    }
}
