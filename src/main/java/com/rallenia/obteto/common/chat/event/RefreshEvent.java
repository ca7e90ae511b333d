/*
 * Asks for a message's display to be refreshed, carrying the message and two flags, onlyTag and
 * refreshAll. Every field can be changed through its setter after creation.
 */
package com.rallenia.obteto.common.chat.event;

import com.md.imlib.model.Message;

import org.jetbrains.annotations.Nullable;

public class RefreshEvent {

    /**
     * May be null, so callers of getMessage must check before use.
     */
    @Nullable
    private Message message;
    private boolean onlyTag;
    private boolean refreshAll;

    /**
     * Both flags are false here, and the two-argument form sets only onlyTag.
     */
    public RefreshEvent(Message message) {
        this(message, false, false);
    }

    public RefreshEvent(Message message, boolean onlyTag) {
        this(message, onlyTag, false);
    }

    public RefreshEvent(@androidx.annotation.Nullable Message message, boolean onlyTag, boolean refreshAll) {
        this.message = message;
        this.onlyTag = onlyTag;
        this.refreshAll = refreshAll;
    }

    @androidx.annotation.Nullable
    public Message getMessage() {
        return this.message;
    }

    public boolean isOnlyTag() {
        return this.onlyTag;
    }

    public boolean isRefreshAll() {
        return this.refreshAll;
    }

    public void setMessage(@androidx.annotation.Nullable Message message) {
        this.message = message;
    }

    public void setOnlyTag(boolean onlyTag) {
        this.onlyTag = onlyTag;
    }

    public void setRefreshAll(boolean refreshAll) {
        this.refreshAll = refreshAll;
    }
}
