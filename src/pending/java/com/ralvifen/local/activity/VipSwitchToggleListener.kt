/*
 * Bff switch listener gated on vip status: vip users go to the activity's bff handler, others are
 * routed to the vip purchase page, and every toggle is tracked.
 */
package com.ralvifen.local.activity

import com.ralvifen.local.widget.switchbutton.MaterialSwitchButton
import com.ralvifen.track.LocalTrack
import org.json.JSONObject
import unnamed.AudioCommand
import unnamed.OnSwitchToggleListener
import utils.UserInfoServiceManager

internal class VipSwitchToggleListener(
    private val activity: MoreSettingActivity,
) : OnSwitchToggleListener {
    override fun onSwitchToggleChange(checked: Boolean, button: MaterialSwitchButton) {
        if (UserInfoServiceManager.isVip()) {
            // Checked maps to action 1 and unchecked to 0.
            activity.handleBffSwitch(button, if (checked) 1 else 0)
        } else {
            AudioCommand("purse_service").also {
                it.setTarget("vip_purchase_page")
                it.setParams(
                    JSONObject().apply {
                        put("benefitType", "bestfriend")
                        put("show_toolbar", false)
                        put("previousPage", "PageSettingFriend")
                    }
                )
                it.execute()
            }
            // The toggle is undone for non-vip users, putting the switch back to its state before
            // the click.
            button.setCheckedState(!checked)
        }
        // Tracking runs on both branches, reading the vip level at that point.
        LocalTrack.clickWidgetAsync {
            LocalTrack.PageParams().apply {
                withPage("PageSettingFriend")
                withParam("user_is_vip", UserInfoServiceManager.vipLevel().toString())
                withParam("friend_id", activity.targetUserId)
                withCard("set_bff_card")
            }.toJson()
        }
    }
}
