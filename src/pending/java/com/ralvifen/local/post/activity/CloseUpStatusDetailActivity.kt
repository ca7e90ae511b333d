/*
 * Shows a status detail screen in its non-hour mode: onCreate clears isHourStatus before the base
 * class sets up the page, then reports the tracking page, which depends on whether the status is
 * the viewer's own.
 */
package com.ralvifen.local.post.activity

import android.os.Bundle
import unnamed.PageName
import unnamed.TrackHelper

@PageName(pageName = "PageStateDetailMyself", exposeParams = arrayOf("friend_id"))
@Deprecated("useless")
class CloseUpStatusDetailActivity : BaseStatusDetailActivity() {

    private fun trackPageState() {
        // Hour statuses are skipped; own statuses send an empty friend_id, others send userId.
        if (isHourStatus) return
        // A null isMine counts as not mine, so the friend page is reported.
        if (isMine == true) {
            TrackHelper.findTrackNode(this)
                ?.setPage("PageStateDetailMyself")
                ?.addParam("friend_id", "")
        } else {
            TrackHelper.findTrackNode(this)
                ?.setPage("PageStateDetailFriend")
                ?.addParam("friend_id", userId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must be set before the base class sets up the page
        isHourStatus = false
        super.onCreate(savedInstanceState)
        trackPageState()
    }

    companion object {
    }
}
