/*
 * Event carrying a message plus two flags, onlyTag and refreshAll, which are false unless given.
 * Unlike the other events, its fields are public, non-final and have setters. Any holder can
 * therefore change it after it is created and after it is handed out.
 */
package com.ralvifen.common.chat.event;

import io.rong.imlib.model.Message;

public class RefreshEvent {
    public Message message;
    public boolean onlyTag;
    public boolean refreshAll;

    public RefreshEvent(Message message) {
        this(message, false, false);
    }

    public Message getMessage() {
        return message;
    }

    public boolean isOnlyTag() {
        return onlyTag;
    }

    public boolean isRefreshAll() {
        return refreshAll;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public void setOnlyTag(boolean onlyTag) {
        this.onlyTag = onlyTag;
    }

    public void setRefreshAll(boolean refreshAll) {
        this.refreshAll = refreshAll;
    }

    /**
     * The one- and two-argument constructors fill each missing flag with false, then reach the
     * three-argument constructor.
     */
    public RefreshEvent(Message message, boolean onlyTag) {
        this(message, onlyTag, false);
    }

    public RefreshEvent(Message message, boolean onlyTag, boolean refreshAll) {
        this.message = message;
        this.onlyTag = onlyTag;
        this.refreshAll = refreshAll;
    }
}
