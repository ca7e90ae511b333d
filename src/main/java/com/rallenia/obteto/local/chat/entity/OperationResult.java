package com.rallenia.obteto.local.chat.entity;

/**
 * Outcome of a conversation setting action, paired with an int whose meaning depends on the
 * action.
 */
public class OperationResult {

    public final Action action;

    // Result value belonging to the action
    public final int value;

    public OperationResult(Action action, int value) {
        this.action = action;
        this.value = value;
    }

    public enum Action {
        /** Set top */
        SET_TOP,
        /** Set the notification feature of the session */
        SET_NOTIFICATION_STATUS,
        /** Set the notification silence period of the session */
        SET_NOTIFICATION_QUIET_HOURS,
        /** Clear session messages */
        CLEAR_CONVERSATION_MESSAGES
    }
}
