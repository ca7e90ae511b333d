/*
 * Handles the BFF switch on the friend settings page. VIP users get the new state sent to setBff
 * as 1 for on or 0 for off; other users are sent to the VIP purchase page with bestfriend benefit
 * parameters and the switch is flipped back. In both cases a set_bff_card click is tracked.
 */
package com.rallenia.obteto.local.activity

import com.rallenia.obteto.local.widget.switchbutton.MaterialSwitchButton
import com.rallenia.obteto.local.widget.switchbutton.SwitchChangeListener
import com.rallenia.obteto.track.LocalTrack
import org.json.JSONObject
import service.friend.friendRelationManager
import utils.UserInfoServiceManager
import zap.ZapTicket

class VipSwitchListener(private val activity: MoreSettingActivity) : SwitchChangeListener {
    override fun onSwitchToggleChange(isOpen: Boolean, button: MaterialSwitchButton) {
        if (UserInfoServiceManager.isVip()) {
            activity.setBff(button, if (isOpen) 1 else 0)
        } else {
            // Non-VIP users are sent to the purchase page and the switch is reverted
            val json = JSONObject().apply {
                put("benefitType", "bestfriend")
                put("show_toolbar", false)
                put("previousPage", "PageSettingFriend")
            }

            ZapTicket("purse_service")
                .withAction("vip_purchase_page")
                .withServiceParams(json)
                .ship()

            // Undoes the toggle the user just made: isOpen true sets the switch off again, and
            // false sets it on.
            button.toggleSwitch(!isOpen)
        }

        // The action id comes from the stored following entry when the track is built, not from
        // isOpen, so a missing entry or a non-VIP revert logs whatever the stored state says, and
        // null gives turn_off.
        LocalTrack.clickWidget {
            LocalTrack.Builder()
                .setPage("PageSettingFriend")
                .addParams("user_is_vip", UserInfoServiceManager.vipType().toString())
                .addParams("friend_id", activity.mTargetUserId)
                .setActionId(if (friendRelationManager.getFollowing(activity.mTargetUserId)?.isBff() == 1) "turn_on" else "turn_off")
                .setCard("set_bff_card")
                .build()
        }
    }
}
