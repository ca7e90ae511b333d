/*
 * Applies a successful follow: it stores the new status in the profile model, clears the
 * requesting flag, shows a toast and plays the add-friend animation.
 */
package com.ralvifen.local.profile

import com.ralvifen.common.utils.runOnUiThreadDelay
import com.ralvifen.local.MainApp
import com.ralvifen.local.photostudio.model.FollowResultBean
import com.rallenia.obteto.R
import unnamed.ToastUtils

class FollowSuccessHandler(
    private val bean: FollowResultBean,
    private val fragment: ProfileDetailFragment
) {

    fun run() {
        // Any relationStatus other than 1 leaves the fragment unchanged and shows no toast.
        if (bean.relationStatus == 1) { // 关注成功
            fragment.profileModel.followStatus = bean.relationStatus
            fragment.setRequesting(false)
            // The reset is queued to run 1000 ms later, so it comes after showAddFriendAnimation
            // below has been called.
            runOnUiThreadDelay(1000L) {
                fragment.resetAnimation()
            }
            ToastUtils.show(MainApp.getInstance().getString(R.string.mine_profile_otherprofile_center_collectsuccess))
            fragment.showAddFriendAnimation()
        }
    }
}
