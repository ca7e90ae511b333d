/*
 * Immutable event carrying only the id of a send target.
 */
package com.rallenia.obteto.local.model;

public class WhatsUpSendEvent {

    public final String targetId;

    public WhatsUpSendEvent(String targetId) {

        this.targetId = targetId;
    }

}
