/*
 * After a failed follow, re-enables the add-friend button and shows the given reason as a toast.
 */
package com.ralvifen.local.profile

import androidx.fragment.app.FragmentActivity
import unnamed.ToastUtils

class FollowFailureHandler(
    private val fragment: ProfileDetailFragment,
    private val activity: FragmentActivity,
    private val reason: String?
) {

    fun run() {
        val view = fragment.profileDetailInfo
        // Turning the button back on lets the user try again.
        view.setAddFriendBtnEnable(true, activity)
        ToastUtils.show(reason)
    }
}
