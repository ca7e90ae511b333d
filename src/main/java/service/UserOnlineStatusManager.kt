/*
 * Keeps the latest known status for each user id in an in-memory map and answers lookups from it,
 * without writing to the map. On a batch update it stores only the entries that differ from what
 * is held, then broadcasts those entries together as one change event.
 */
package service

import com.rallenia.obteto.xarc.xevent.XBaseEvent

import zap.post

internal object UserOnlineStatusManager {
    private val userOnlineStatus = mutableMapOf<String, UserOnlineStatus>()

    private fun notifyListener(changed: List<UserOnlineStatus>) {
        (XBaseEvent("UserOnlineStatusDidChangedNotification", changed)).post()
    }

    /**
     * Returns one entry per requested id, in input order, and an unknown id yields a fresh offline
     * entry with timestamp 0.
     */
    fun fetchUserOnlineStatus(userId: List<String>): List<UserOnlineStatus> {
        return userId.map { id ->
            userOnlineStatus[id] ?: UserOnlineStatus().apply {
                this.userId = id
                this.onlineStatus = 0
                this.timestamp = 0L
            }
        }
    }

    fun postUserOnlineStatus(userId: List<UserOnlineStatus>) {
        val changed = mutableListOf<UserOnlineStatus>()
        userId.forEach {
            // A first-seen id has no stored entry, so it is stored and reported as changed.
            val status = userOnlineStatus[it.userId]
            // Equality covers status and timestamp too, so a repeated entry is skipped: with
            // (a,1,10) stored, posting (a,1,10) and then (a,0,12) reports only the second.
            if (status != it) {
                userOnlineStatus[it.userId] = it
                changed.add(it)
            }
        }

        if (changed.isNotEmpty()) {
            notifyListener(changed)
        }
    }
}
