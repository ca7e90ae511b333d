package com.ralvifen.local.service.story

import unnamed.StoryChangeNotifier
import utils.UserInfoServiceManager

/**
 * Holds the in-memory caches for the story layer.
 */
object StoryCache {

    /** Feed list of stories. Null until it has been set. */
    var feedStories: ArrayList<StoryModel>? = null

    /** Unread stories keyed by user id. */
    val unreadByUser = HashMap<String, ArrayList<StoryModel>>()

    /** Cached story list. Null until it has been set. */
    var scopedStories: ArrayList<StoryModel>? = null

    /** Cursor that goes with [scopedStories]. */
    var nextDate: String? = null

    /** Stories keyed by their creation date. */
    val storiesByDate = HashMap<String, ArrayList<StoryModel>>()

    /** Stories keyed by docId. */
    val storiesByDocId = HashMap<String, StoryModel>()

    /** Currently selected story list. Null until it has been set. */
    var selectedStories: ArrayList<StoryModel>? = null

    /** Cursor that goes with [selectedStories]. */
    var nextId: String? = null

    /** First unread story in [list], or null if none. */
    fun findFirstUnread(list: List<StoryModel>?): StoryModel? =
        list?.firstOrNull { !it.readStatus }

    /** Reset every cached slot. */
    fun clearAll() {
        // Both cursors are reset with their lists so a later page request does not resume from a
        // stale position.
        feedStories = null
        unreadByUser.clear()
        selectedStories = null
        nextId = null
        storiesByDate.clear()
        storiesByDocId.clear()
        scopedStories = null
        nextDate = null
    }

    /**
     * Friend-add: drops the user's entries from [feedStories] and asks the feed data manager
     * to refresh.
     */
    fun onFriendAdded(userId: String) {
        // No change is reported here; the refresh is relied on to rebuild the feed.
        feedStories?.removeIf { it.userId == userId }
        StoryFeedDataManager.scheduleRefresh()
    }

    /**
     * Friend-delete: drops the friend's entries from [feedStories] and [unreadByUser] and
     * reports the friend's row as removed.
     */
    fun onDeleteFriend(userId: String) {
        feedStories?.removeIf { it.userId == userId }
        unreadByUser.remove(userId)
        StoryChangeNotifier.notifyChange(2, listOf(userId), emptyList())
    }

    /**
     * Friend-deleted-story: replaces the story's entry in [feedStories] with the friend's first
     * unread story. Uses [unreadByUser] when it has an entry for the friend; otherwise fetches
     * the friend's unread stories.
     */
    fun onFriendDeleteStory(storyModel: StoryModel) {
        val feed = feedStories
        if (feed != null) {
            // Remember the removed entry's position so a replacement can take the same slot.
            val toRemove = feed.lastOrNull { it.docId == storyModel.docId }
            if (toRemove != null) {
                // indexOf finds the first equal element, which may differ from the last docId
                // match found above when the list holds duplicates.
                val removedIndex = feed.indexOf(toRemove)
                feed.remove(toRemove)
                // containsKey is checked rather than the value, so a friend with an empty cached
                // list is treated as having no unread story and no fetch is made.
                if (unreadByUser.containsKey(storyModel.userId)) {
                    val localUnread = unreadByUser[storyModel.userId]?.firstOrNull { !it.readStatus }
                    if (localUnread != null) {
                        feed.add(removedIndex, localUnread)
                        StoryChangeNotifier.notifyChange(1, listOf(localUnread.userId), listOf(localUnread))
                    } else {
                        StoryChangeNotifier.notifyChange(2, listOf(storyModel.userId), emptyList())
                    }
                } else {
                    val storiesMap = LinkedHashMap<String, String>().apply { put("friendId", toRemove.userId) }
                    // Runs asynchronously; by the time the callback fires, feed may have changed
                    // size and removedIndex can point elsewhere or past the end.
                    StoryFeedDataManager.fetchStories(
                        StoryFilterType.UNRADE,
                        StoryGroupByType.USERID,
                        storiesMap,
                        { _, storyModels ->
                            val story = storyModels.firstOrNull { !it.readStatus }
                            if (story != null) {
                                // The index is kept within the feed's current bounds, and the
                                // inserted story is reported as on the local-unread path.
                                feed.add(removedIndex.coerceAtMost(feed.size), story)
                                StoryChangeNotifier.notifyChange(1, listOf(story.userId), listOf(story))
                            } else {
                                StoryChangeNotifier.notifyChange(2, listOf(storyModel.userId), emptyList())
                            }
                        },
                        { _ ->
                            StoryChangeNotifier.notifyChange(2, listOf(storyModel.userId), emptyList())
                        },
                    )
                }
            }
        }
        // This runs whether or not the feed held the story, so the per-user unread list stays in
        // step even when feedStories is null.
        val deletedFriend = unreadByUser[storyModel.userId]
        deletedFriend?.removeIf { it.docId == storyModel.docId }

        // Only the current user's story with scope 1 gets its cached scope reset to 0 and its
        // selected entry replaced.
        val deletedMyStory = storyModel.takeIf { it.scope == 1 && it.userId == UserInfoServiceManager.getUserId() }
        if (deletedMyStory != null) {
            storiesByDocId[deletedMyStory.docId]?.scope = 0
            val previousMyStory = selectedStories?.firstOrNull { it.docId == deletedMyStory.docId }
            if (previousMyStory != null) {
                // Another story of the same date takes its place; without one the entry is removed.
                val sourceStory = storiesByDate[previousMyStory.createDate]?.firstOrNull { it.docId != previousMyStory.docId }
                // replaceAll returns Unit, so replaced is non-null exactly when a replacement was
                // found and selectedStories was set.
                val replaced = sourceStory?.let { replacement ->
                    selectedStories?.replaceAll { if (it.docId != previousMyStory.docId) it else replacement }
                }
                if (replaced == null) {
                    selectedStories?.remove(previousMyStory)
                }
            }
        }

        if (storyModel.userId == UserInfoServiceManager.getUserId()) {
            scopedStories?.removeIf { it.docId == storyModel.docId }
        }
    }

    /**
     * Moves the user's entry in [feedStories] to the top, or adds the story there when the user
     * has no entry, and appends it to the user's list in [unreadByUser].
     */
    fun onFriendAddStory(storyModel: StoryModel) {
        val feed = feedStories
        if (feed != null) {
            // The last entry for the user is moved, so with duplicates earlier entries stay where
            // they are.
            val existing = feed.lastOrNull { it.userId == storyModel.userId }
            if (existing != null) {
                feed.remove(existing)
                // The existing entry is moved to the top, not the new story, but the new story is
                // what gets reported.
                feed.add(0, existing)
                StoryChangeNotifier.notifyChange(4, listOf(storyModel.userId), listOf(storyModel))
            } else {
                feed.add(0, storyModel)
                StoryChangeNotifier.notifyChange(1, listOf(storyModel.userId), listOf(storyModel))
            }
        }
        // Appends only when the user already has a list; no list is created for a user not yet
        // cached.
        unreadByUser[storyModel.userId]?.add(storyModel)
    }
}
