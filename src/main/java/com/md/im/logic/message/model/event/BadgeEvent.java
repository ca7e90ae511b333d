/*
 * Declares an empty event type whose instances carry no data; only the type itself signals
 * anything.
 */
package com.md.im.logic.message.model.event;

public class BadgeEvent {
}
