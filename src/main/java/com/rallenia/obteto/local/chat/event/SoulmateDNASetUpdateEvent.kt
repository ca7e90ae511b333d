package com.rallenia.obteto.local.chat.event

/**
 * Tells that the DNA recommend switch was set; status is the new is_recommend value, 1 on and
 * 2 off.
 */
class SoulmateDNASetUpdateEvent(
    var status: Int,
)
