/*
 * Gives a new, empty list of chat message items on every call.
 */
package com.ralvifen.local.eventSpace.adapter

import unnamed.ChatMessageItem

class EventSpaceChaAdapterDataList : Function0<ArrayList<ChatMessageItem>> {
    override fun invoke(): ArrayList<ChatMessageItem> {
        return arrayListOf()
    }
}
