/*
 * Carries a single mutable flag, denyAccessHistory, as an event payload.
 */
package com.rallenia.obteto.local.chat.event

class ChatAssistantSettingUpdate(var denyAccessHistory: Boolean)
