package com.ralvifen.local.service.story

import unnamed.StoryIMReceiver

object StoryManager {

    private val storyIMReceiver by lazy { StoryIMReceiver() }

    /** Fetch all stories grouped by date, passing [nextId] when it is given. */
    fun fetchAllStories(nextId: String?, onSuccess: (String, List<StoryModel>) -> Unit, onFailure: (String) -> Unit) {
        val params = LinkedHashMap<String, String>().apply {
            // An empty nextId is still sent here, unlike fetchAllStoriesUngrouped which drops it.
            nextId?.let { put("nextId", it) }
        }
        StoryFeedDataManager.loadStories(StoryFilterType.ALL, StoryGroupByType.DATE, params, onSuccess, onFailure)
    }

    /** Fetch all stories ungrouped, passing [nextId] when it is not empty. */
    fun fetchAllStoriesUngrouped(nextId: String?, onSuccess: (String, List<StoryModel>) -> Unit, onFailure: (String) -> Unit) {
        val params = LinkedHashMap<String, String>().apply {
            nextId?.takeIf { it.isNotEmpty() }?.let { put("nextId", it) }
        }
        StoryFeedDataManager.loadStoriesFromCache(StoryFilterType.ALL, StoryGroupByType.NONE, params, onSuccess, onFailure)
    }

    /**
     * Clear [StoryCache.scopedStories] and its cursor, then fetch the first page of all stories
     * ungrouped.
     */
    fun resetAndFetchStories(onSuccess: (String, List<StoryModel>) -> Unit, onFailure: (String) -> Unit) {
        // No nextId is passed, so the request always starts from the first page.
        val params = LinkedHashMap<String, String>()
        // Cursor and list are cleared before the fetch so the result is taken as a fresh first
        // page.
        StoryCache.scopedStories = null
        StoryCache.nextDate = null
        StoryFeedDataManager.loadStoriesFromCache(StoryFilterType.ALL, StoryGroupByType.NONE, params, onSuccess, onFailure)
    }

    /** Page through the stories of [targetUserId], grouped by date. */
    fun fetchFriendStories(targetUserId: String, nextId: String?, onSuccess: (String, List<StoryModel>) -> Unit, onFailure: (String) -> Unit) {
        val params = LinkedHashMap<String, String>().apply {
            put("friendId", targetUserId)
            // Null and empty cursors are both omitted, so either asks for the first page.
            if (!nextId.isNullOrEmpty()) put("nextId", nextId)
        }
        StoryFeedDataManager.loadStories(StoryFilterType.SELECTION, StoryGroupByType.DATE, params, onSuccess, onFailure)
    }

    /** Fetch the unread stories of [targetUserId], grouped by user. */
    fun fetchFriendUnread(targetUserId: String, onSuccess: (String, List<StoryModel>) -> Unit, onFailure: (String) -> Unit) {
        val params = LinkedHashMap<String, String>().apply {
            put("friendId", targetUserId)
        }
        // Served from cache when available, unlike fetchFriendStories which calls loadStories.
        StoryFeedDataManager.loadStoriesFromCache(StoryFilterType.UNRADE, StoryGroupByType.USERID, params, onSuccess, onFailure)
    }

}
