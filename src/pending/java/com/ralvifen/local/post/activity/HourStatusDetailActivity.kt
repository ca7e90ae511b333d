/*
 * Shows hour statuses: onCreate sets isHourStatus before the base class sets up the page, reports
 * the own or friend feed tracking page, then logs a story begin event. launch opens this screen
 * with userId, isMine and userName as intent extras.
 */
package com.ralvifen.local.post.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import unnamed.Analytics
import unnamed.PageName
import unnamed.TrackHelper

@PageName(pageName = "PageMyselfFeeds", exposeParams = arrayOf("friend_id"))
@Deprecated("useless")
class HourStatusDetailActivity : BaseStatusDetailActivity() {

    private fun trackFeedPage() {
        if (!isHourStatus) return
        // A null isMine counts as not mine, so the friend feed page is reported with userId.
        if (isMine == true) {
            TrackHelper.findTrackNode(this)
                ?.setPage("PageMyselfFeeds")
                ?.addParam("friend_id", "")
        } else {
            TrackHelper.findTrackNode(this)
                ?.setPage("PageFriendFeeds")
                ?.addParam("friend_id", userId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must be set before the base class sets up the page
        isHourStatus = true
        super.onCreate(savedInstanceState)
        trackFeedPage()
        // Runs on every onCreate, so a recreated activity logs another begin event.
        Analytics.instance.get().apply {
            track("story", "begin")
        }
    }

    companion object {

        fun launch(activity: Activity, userId: String, isMine: Boolean, userName: String) {
            val intent = Intent(activity, HourStatusDetailActivity::class.java).apply {
                putExtra("userId", userId)
                putExtra("isMine", isMine)
                putExtra("userName", userName)
            }
            activity.startActivity(intent)
        }
    }
}
