package com.rallenia.obteto.local.chat.event

/**
 * Tells that the user's soulmate DNA changed; status 2 means the update succeeded.
 */
class SoulmateDNAUpdateEvent(
    var status: Int,
)
