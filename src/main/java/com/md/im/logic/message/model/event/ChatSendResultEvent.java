/*
 * Bundles an int id and an int send result into one event object, set by the constructor and then
 * readable or replaceable through the getters, the setters or the public fields.
 */
package com.md.im.logic.message.model.event;

public class ChatSendResultEvent {
    public int id;
    public int sendResult;

    public ChatSendResultEvent(int id, int sendResult) {
        this.id = id;
        this.sendResult = sendResult;
    }

    public int getId() {
        return id;
    }

    public int getSendResult() {
        return sendResult;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSendResult(int sendResult) {
        this.sendResult = sendResult;
    }
}
