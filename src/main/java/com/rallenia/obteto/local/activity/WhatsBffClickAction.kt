/*
 * Click action, usable as a plain () -> Unit, for the what-is-a-BFF entry: it logs a set_bff_card
 * click with the current BFF state and VIP type, then asks the activity to show the explanation.
 */
package com.rallenia.obteto.local.activity

import com.rallenia.obteto.track.LocalTrack
import service.friend.friendRelationManager
import utils.UserInfoServiceManager

class WhatsBffClickAction(private val activity: MoreSettingActivity) : () -> Unit {
    override fun invoke() {
        // turn_on is used only when the stored following entry reports isBff() == 1; a null entry
        // gives turn_off.
        LocalTrack.clickWidget {
            LocalTrack.Builder()
                .setPage("PageSettingFriend")
                .setCard("set_bff_card")
                .addParams("friend_id", activity.mTargetUserId)
                .setActionId(if (friendRelationManager.getFollowing(activity.mTargetUserId)?.isBff() == 1) "turn_on" else "turn_off")
                .addParams("user_is_vip", UserInfoServiceManager.vipType().toString())
                .build()
        }
        activity.showWhatsBff()
    }
}
