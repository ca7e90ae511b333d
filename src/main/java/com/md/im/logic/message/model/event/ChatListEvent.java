/*
 * Declares an empty event type with no fields, so an instance conveys nothing beyond its type.
 */
package com.md.im.logic.message.model.event;

public class ChatListEvent {
}
