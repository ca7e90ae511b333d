/*
 * Positive-button listener that dismisses the dialog and, unless a stranger is viewing a private
 * profile, records "confirm" and then opens the destination that matches the position.
 */
package com.ralvifen.local.profile

import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.local.unity.activity.UnityCommonContainerActivity
import com.rallenia.obteto.R
import org.json.JSONObject
import unnamed.FriendNavigator
import unnamed.ResourceUtil
import unnamed.ToastUtils

class DialogPositiveHandler(
    private val dialog: SystemDialog,
    private val fragment: ProfileDetailFragment,
    private val position: Int
) : OnDialogPositiveListener {
    override fun onPositiveButtonClicked(which: Int) {
        dialog.dismiss()
        // A stranger viewing a private profile only gets a toast, and returning here skips both
        // the status update and any navigation.
        if (fragment.isPrivateProfile() && fragment.isStrangerView()) {
            ToastUtils.show(ResourceUtil.getString(R.string.mine_profile_otherprofile_center_privateaccount))
            return
        }
        // The status is recorded before the when block, so "confirm" is stored whichever branch
        // runs; positions outside 0 to 2 only record it and open nothing.
        fragment.updateStatusItemAt(position, "confirm")
        when (position) {
            // 去BonMap
            0 -> {
                UnityCommonContainerActivity.launcher.launchWithJson(
                    scene = "BonMapScene",
                    data = JSONObject().put("target_userid", fragment.userId)
                )
            }
            // 去AR
            1 -> {
                UnityCommonContainerActivity.launcher.launchDefault("ARScene")
            }
            // 他人空间
            2 -> {
                FriendNavigator.openUserSpace(fragment.userId, fragment.previousPage, 0, null, true)
            }
        }
    }
}
