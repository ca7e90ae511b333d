/*
 * Carries one targetId string, fixed at construction and never changed.
 */
package com.ralvifen.local.model;

public class WhatsUpSendEvent {

    public final String targetId;

    public WhatsUpSendEvent(String targetId) {
        this.targetId = targetId;
    }
}
