package com.ralvifen.local.service.story

import unnamed.StoryChangeNotifier

/** Callback that handles failure by reporting the user's row as removed. */
internal class StoryReadFailedCallback(private val friendId:String): (String) -> Unit {
    /**
     * The failure message is ignored; any failure removes the friend's row.
     */
    override fun invoke(message: String) {
        StoryChangeNotifier.notifyChange(
            2,
            listOf(friendId),
            emptyList()
        )
    }
}
