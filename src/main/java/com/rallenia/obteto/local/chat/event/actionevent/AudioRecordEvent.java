package com.rallenia.obteto.local.chat.event.actionevent;

/**
 * Posted on the EventBus when a voice recording starts, so a playing voice message stops.
 */
public class AudioRecordEvent {
}
