package com.rallenia.obteto.local.chat.event.actionevent

/**
 * Posted on the EventBus when a group's settings or members change; type names the change.
 */
class GroupManagerEvent(val type: String)
