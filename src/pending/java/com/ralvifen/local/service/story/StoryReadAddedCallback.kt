package com.ralvifen.local.service.story

import unnamed.StoryChangeNotifier

/** Callback that inserts the first unread story into [feed] if found, otherwise reports the user's row as removed. */
internal class StoryReadAddedCallback(private val feed: ArrayList<StoryModel>, private val readStoryIndex: Int, private val friendId: String):
    (String, List<StoryModel>) -> Unit {
        override fun invoke(create: String, models: List<StoryModel>) {
            // Null or empty models, or all read, all lead to the removed-row report.
            val unread = StoryCache.findFirstUnread(models)
            if (unread != null) {
                // readStoryIndex must be within 0..feed.size or add throws.
                feed.add(readStoryIndex, unread)
                StoryChangeNotifier.notifyChange(
                    1,
                    listOf(friendId),
                    listOf(unread)
                )
            } else {
                StoryChangeNotifier.notifyChange(2, listOf(friendId), emptyList())
            }
        }
    }
