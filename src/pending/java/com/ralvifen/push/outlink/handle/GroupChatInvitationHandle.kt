/*
 * Handles group chat invitation deep links. parseDeepLink turns link parameters into invitation
 * data, checkInvitationCode looks the code up through GroupInviteService, and showInvitation opens
 * a bottom popup that describes the group and the inviter. The popup's action button is enabled
 * and labelled from the group status, the inviter status and the code's age. Tapping it asks the
 * callback to apply, and the resulting code drives updateApplyButton, which either opens the
 * conversation or disables the button with a reason. Display and clicks are both reported through
 * LocalTrack under the same card name.
 */
package com.ralvifen.push.outlink.handle

import android.view.Gravity
import android.view.ViewGroup
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.service.GlobalSettingService
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.PopupWindowGroupInviteBinding
import org.json.JSONObject
import service.friend.friendRelationManager
import unnamed.AudioCommand
import unnamed.BubblePopupWindow
import unnamed.FriendNavigator
import unnamed.ImageLoader
import unnamed.InviteCallback
import unnamed.GroupInviteService
import unnamed.ResourceUtil
import unnamed.ToastUtils
import utils.AppStateObservable
import utils.UserInfoServiceManager

/**
 * @description 群聊邀请码事件处理类
 */
class GroupChatInvitationHandle : BaseInvitationHandle() {

    /**
     * Reports a popup click under the add-group card. In this class actionId is "confirm" after a
     * successful join or "close" from the close icon.
     */
    fun trackClick(actionId: String, groupId: String, friendId: String) {
        LocalTrack.clickDialog(
            LocalTrack.PageParams().apply {
                withCard("add_group_popup_card")
                withActionId(actionId)
                withParam("group_id", groupId)
                withParam("friend_id", friendId)
            }.toJson()
        )
    }

    /**
     * Applies a join result code to the popup. 0 opens the group conversation, tracks a confirm
     * click and dismisses. The listed error codes replace the button label and disable the button
     * so it cannot be tapped again. 331505 opens the conversation and dismisses without tracking.
     * 333107 only shows a toast and leaves the button enabled. Any other code changes nothing.
     */
    fun updateApplyButton(
        inviteCodeInfo: GroupInviteCodeInfo,
        it: Int,
        binding: PopupWindowGroupInviteBinding,
        dialogPopup: BubblePopupWindow
    ) {
        when (it) {
            0 -> {
                openGroupConversation(inviteCodeInfo)
                trackClick("confirm", inviteCodeInfo.group_id, inviteCodeInfo.share_user_id)
                dialogPopup.dismiss()
            }

            330009, 333100, 333101 -> {
                binding.tvGroupChatInviteInvitorOperation.text =
                    ResourceUtil.getString(R.string.message_chatsession_popup_joingroup_button_expire)
                binding.tvGroupChatInviteInvitorOperation.isEnabled = false
            }

            331001 -> {
                binding.tvGroupChatInviteInvitorOperation.text =
                    ResourceUtil.getString(R.string.message_chatsession_popup_joingroup_button_disbanded)
                binding.tvGroupChatInviteInvitorOperation.isEnabled = false
            }

            331501 -> {
                binding.tvGroupChatInviteInvitorOperation.text =
                    ResourceUtil.getString(R.string.message_chatsession_popup_joingroup_button_leaved)
                binding.tvGroupChatInviteInvitorOperation.isEnabled = false
            }

            331503, 331504 -> {
                binding.tvGroupChatInviteInvitorOperation.text =
                    ResourceUtil.getString(R.string.message_chatsession_popup_joingroup_button_full)
                binding.tvGroupChatInviteInvitorOperation.isEnabled = false
            }

            331505 -> {
                openGroupConversation(inviteCodeInfo)
                dialogPopup.dismiss()
            }

            333107 -> {
                ToastUtils.showToast(R.string.message_chatsession_popup_joingroup_toast_freeze)
            }
        }
    }

    /**
     * Sends a command to ChatService that opens the group conversation, passing the group id as
     * targetId and the group name as nickname.
     */
    fun openGroupConversation(inviteCodeInfo: GroupInviteCodeInfo) {
        val audioCommand = AudioCommand("ChatService")
        audioCommand.setAction("open_group_conversation")
        val data = JSONObject().apply {
            put("targetId", inviteCodeInfo.group_id)
            put("nickname", inviteCodeInfo.group_name)
        }
        audioCommand.setData(data)
        audioCommand.send()
    }

    /**
     * 加入群聊
     */
    fun showGroupChatInvite(
        inviteCodeInfo: GroupInviteCodeInfo,
        callback: InviteCallback
    ) {
        UserInfoServiceManager.getUserInfo()

        // The popup is built on the current top activity. The inflater, the window and the anchor
        // view used at the end all come from that activity.
        val binding = PopupWindowGroupInviteBinding.inflate(AppStateObservable.topActivity.getLayoutInflater())
        val dialogPopup = BubblePopupWindow(AppStateObservable.topActivity)
        dialogPopup.setContentView(binding.getRoot())
        dialogPopup.setOutsideTouchable(true)
        dialogPopup.setDimAmount(0.6f)
        dialogPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        dialogPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)

        // Expiry measures server time, not device time, against the code's create_time. For
        // example, a code created at 1000 with server time 24001001 gives a difference of
        // 24000001, which is over the limit, so the invite counts as expired.
        val isExpire =
            (GlobalSettingService.getServerMilliTime() - inviteCodeInfo.create_time.toLong()) > 24000000L
        // The button is tappable only when none of the blocking states hold: group_status 1 or 2,
        // invite_user_status 500, or expiry.
        binding.tvGroupChatInviteInvitorOperation.isEnabled =
            inviteCodeInfo.group_status != 1 && inviteCodeInfo.group_status != 2 && inviteCodeInfo.invite_user_status != 500 && !isExpire
        // The label checks run in a fixed priority. A group with status 1 shows the full label
        // even if the code has also expired, and the add-group label appears only when nothing
        // blocks.
        binding.tvGroupChatInviteInvitorOperation.text = if (inviteCodeInfo.group_status == 1)
            ResourceUtil.getString(R.string.message_chatsession_popup_joingroup_button_full)
        else if (inviteCodeInfo.group_status == 2)
            ResourceUtil.getString(R.string.message_chatsession_popup_joingroup_button_disbanded)
        else if (inviteCodeInfo.invite_user_status == 500)
            ResourceUtil.getString(R.string.message_chatsession_popup_joingroup_button_leaved)
        else if (isExpire)
            ResourceUtil.getString(R.string.message_chatsession_popup_joingroup_button_expire)
        else
            ResourceUtil.getString(R.string.message_chatsession_popup_joingroup_button_addgroup)

        // Prefers the nickname from the local friend relation and falls back to share_user_name
        // from the invite when no friend info is found.
        val friendInfo = friendRelationManager().getFriendInfo(inviteCodeInfo.share_user_id)
        val nickname = friendInfo?.let { it.nickname } ?: inviteCodeInfo.share_user_name

        // When invite_user_status is 500, the inviter line shows a placeholder string instead of
        // any name. Tapping the line goes to callback.onNicknameClick.
        val displayName =
            if (inviteCodeInfo.invite_user_status == 500) ResourceUtil.getString(R.string.message_chatsession_popup_joingroup_inviternull) else nickname
        binding.tvGroupChatInviteInvitorNickname.text =
            ResourceUtil.getFormattedString(R.string.message_chatsession_popup_joingroup_inviter, displayName) + " >"

        binding.tvGroupChatInviteGroupName.text = inviteCodeInfo.group_name

        ImageLoader.with(binding.getRoot()).load(inviteCodeInfo.group_cover).into(binding.ivGroupChatInviteCover)

        // Apply goes through the callback, which reports the result code back into
        // updateApplyButton with this same binding and popup, so the result updates the open popup
        // in place.
        binding.tvGroupChatInviteInvitorOperation.setOnSafeClickListener {
            callback.onApply {
                updateApplyButton(inviteCodeInfo, it, binding, dialogPopup)
            }
        }

        binding.tvGroupChatInviteInvitorNickname.setOnSafeClickListener {
            callback.onNicknameClick(inviteCodeInfo.share_user_id)
        }

        // The close is tracked before the popup is dismissed.
        binding.ivGroupChatClose.setOnSafeClickListener {
            trackClick("close", inviteCodeInfo.group_id, inviteCodeInfo.share_user_id)
            dialogPopup.dismiss()
        }

        // Anchored at the bottom of the top activity's root view with no offset, using the full
        // width and wrapped height set above.
        dialogPopup.showAtLocation(
            AppStateObservable.topActivity.getWindow().getDecorView().getRootView(),
            Gravity.BOTTOM,
            0,
            0
        )

        // is_new reuses the exact conditions that enabled the button, so it is true precisely when
        // the join button was tappable at display time.
        val isNewUser =
            (inviteCodeInfo.group_status != 1 && inviteCodeInfo.group_status != 2 && inviteCodeInfo.invite_user_status != 500 && !isExpire)
        trackExposure(inviteCodeInfo.group_id, inviteCodeInfo.share_user_id, isNewUser)
    }

    fun trackExposure(groupId: String, friendId: String, isNew: Boolean) {
        LocalTrack.viewDialog(
            LocalTrack.PageParams().apply {
                withCard("add_group_popup_card")
                withParam("group_id", groupId)
                withParam("friend_id", friendId)
                withParam("is_new", isNew)
            }.toJson()
        )
    }

    /**
     * Opens the profile for the given id with an empty second argument.
     */
    override fun openProfile(id: String) {
        FriendNavigator.openProfile(id, "")
    }

    /**
     * Passes the code from the deep link to GroupInviteService and hands the returned info to the
     * callback unchanged.
     */
    override fun checkInvitationCode(
        invitationData: InvitationDeepLinkData,
        callback: (InvitationInfo) -> Unit
    ) {
        GroupInviteService.check(invitationData.invitationCode) { codeInfo ->
            callback(codeInfo)
        }
    }

    /**
     * Maps the service result to one integer: 0 on success, otherwise the service's error code.
     * The message and timeStamp are not used. info must be a GroupInviteCodeInfo, or the cast
     * throws a ClassCastException.
     */
    override fun applyInvite(info: InvitationInfo, timeStamp: Int, callback: (Int) -> Unit) {
        val inviteInfo = info as GroupInviteCodeInfo
        GroupInviteService.apply(inviteInfo, {
            callback(0)
        }, { errorMsg, code ->
            callback(code)
        })
    }

    /**
     * Has the same cast requirement as applyInvite: the info must be a GroupInviteCodeInfo.
     */
    override fun showInvitation(
        invitationInfo: InvitationInfo,
        callback: InviteCallback
    ) {
        this.showGroupChatInvite(invitationInfo as GroupInviteCodeInfo, callback)
    }

    /**
     * Returns invalid data ("", -1, false) when the user is logged out, when "parameters" is
     * missing, or when the user status is 500. Status 300 only shows a toast and still returns
     * valid data.
     */
    override fun parseDeepLink(params: JSONObject): InvitationDeepLinkData {
        if (!UserInfoServiceManager.isLogin()) {
            return InvitationDeepLinkData("", -1, false)
        }

        return params.optJSONObject("parameters")?.let { data ->
            val code = data.optString("code", "")
            // A missing code defaults to "" and a missing from defaults to -1, yet the result is
            // still marked valid.
            val from = data.optInt("from", -1)
            val userInfo = UserInfoServiceManager.getUserInfo()
            //如果用户是冻结状态，弹框提示
            if (userInfo.getUserStatus() != null && userInfo.getUserStatus() == 300) {
                ToastUtils.showText(ResourceUtil.getString(R.string.message_chatsession_popup_joingroup_toast_freeze))
            }
            //用户状态为500时返回无效数据
            if (userInfo.getUserStatus() != null && userInfo.getUserStatus() == 500) {
                return InvitationDeepLinkData("", -1, false)
            }
            InvitationDeepLinkData(code, from, true)
        } ?: InvitationDeepLinkData("", -1, false)
    }
}
