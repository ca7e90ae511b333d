/*
 * Callback that logs a set-bff card click with the target friend and the current vip level, then
 * refreshes the activity's list.
 */
package com.ralvifen.local.activity

import com.ralvifen.track.LocalTrack
import utils.UserInfoServiceManager

internal class RefreshAfterVipCallback(
    private val activity: MoreSettingActivity,
) : () -> Unit {
    fun trackAndRefresh() {
        LocalTrack.clickWidgetAsync {
            LocalTrack.PageParams().apply {
                withPage("PageSettingFriend")
                withCard("set_bff_card")
                withParam("friend_id", activity.targetUserId)
                withParam("user_is_vip", UserInfoServiceManager.vipLevel().toString())
            }.toJson()
        }
        activity.refreshList()
    }

    /**
     * Invoking the callback is the same as calling trackAndRefresh directly.
     */
    override fun invoke() {
        trackAndRefresh()
    }
}
