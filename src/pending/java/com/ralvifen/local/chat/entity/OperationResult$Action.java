/*
 * Names four local operations as plain enum constants; the implicitly private constructor stores
 * nothing.
 */
package com.ralvifen.local.chat.entity;

/**
 * @ClassName OperationResult$Action
 * @Description 本地操作方法
 */
public enum OperationResult$Action {
    SET_TOP,
    SET_NOTIFICATION_STATUS,
    SET_NOTIFICATION_QUIET_HOURS,
    CLEAR_CONVERSATION_MESSAGES;

    OperationResult$Action() {
    }
}
