/*
 * Handles group chat invite deep links for a logged-in user. checkParams reads the code and from
 * values out of the link JSON. checkInvitationCode and applyInvite forward to DeeplinkRepository,
 * and showInvitationUI builds a bottom popup for the invite. The popup's button label and enabled
 * state come from the group status, the inviter status and the invite's age. Accept, inviter and
 * close clicks go to the InvitationHandleEvent passed in, and handleResponseCode maps an accept's
 * result code to a chat jump, a relabelled disabled button or a toast.
 */
package com.rallenia.obteto.push.outlink.handle

import android.view.Gravity
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.PopupWindowGroupInviteBinding
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.route.NavigatorPageRoute
import com.rallenia.obteto.local.service.GlobalSettingService
import com.rallenia.obteto.news.ugcplug.widgets.dialog.BasePopupWindow
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.push.outlink.deeplink.DeeplinkRepository
import com.rallenia.obteto.track.LocalTrack
import org.json.JSONObject
import service.friend.getFriendRelationManager
import utils.AppStateObservable
import utils.UserInfoServiceManager
import zap.ZapTicket

/**
 * 群聊邀请的分流处理
 */
class GroupChatInvitationHandle : BaseInvitationHandle() {
    override fun checkParams(params: JSONObject): InvitationDeepLinkData {
        val isLogin = UserInfoServiceManager.isLogin()
        if (!isLogin) {//未登录，不处理链接
            // When the user is not logged in, an empty code, from -1 and false mark the link as
            // not handled; the same triple is returned at the end for every other rejected case.
            return InvitationDeepLinkData("", -1, false)
        }

        // This is null when "parameters" is missing or is not an object, and that case falls
        // through to the rejected result.
        val parameters = params.optJSONObject("parameters")

        if (parameters != null) {
            // Missing keys default to code "" and from -1.
            val invitationCode = parameters.optString("code", "")
            val from = parameters.optInt("from", -1)
            val localUserInfo = UserInfoServiceManager.getLocalUserInfo()

            // 用户状态为 300 时提示冻结
            if (localUserInfo.userStatus == 300) {
                ToastUtils.show(getString(R.string.message_chatsession_popup_joingroup_toast_freeze))
            }
            // 用户状态为 500 时不处理链接
            if (localUserInfo.userStatus != 500) {
                // Only status 500 is rejected, so a user with status 300 sees the freeze toast and
                // still gets valid link data back.
                return InvitationDeepLinkData(invitationCode, from, true)
            }
        }

        return InvitationDeepLinkData("", -1, false)
    }

    override fun checkInvitationCode(
        invitationData: InvitationDeepLinkData,
        callback: (InvitationInfo) -> Unit
    ) {
        DeeplinkRepository.checkGroupInviteCode(invitationData.invitationCode) {
            // A null result from the repository drops the call, because callback is never invoked
            // and the flow stops here.
            it?.let(callback)
        }
    }

    override fun applyInvite(
        info: InvitationInfo,
        from: Int,
        callback: (Int?) -> Unit
    ) {
        // The cast throws if info is not a GroupInviteCodeInfo. Success is reported as 0 and
        // failure as the repository's error number, which may be null; handleResponseCode treats 0
        // as joined.
        DeeplinkRepository.applyGroupInvite(
            info as GroupInviteCodeInfo,
            {
                callback(0)
            },
            { _, errorNo ->
                callback(errorNo)
            }
        )
    }

    override fun showInvitationUI(
        invitationInfo: InvitationInfo,
        callback: InvitationHandleEvent
    ) {
        showGroupChatInvite(invitationInfo as GroupInviteCodeInfo, callback)
    }

    //显示分享入群页面
    private fun showGroupChatInvite(
        inviteCodeInfo: GroupInviteCodeInfo,
        accept: InvitationHandleEvent
    ) {
        UserInfoServiceManager.getLocalUserInfo()
        val topActivity = AppStateObservable.topActivity
        val binding = PopupWindowGroupInviteBinding.inflate(topActivity.layoutInflater)
        val popupWindow = BasePopupWindow(topActivity)
        popupWindow.contentView = binding.root
        popupWindow.isOutsideTouchable = true
        popupWindow.showAlpha = 0.6f
        popupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // create_time is parsed with toLong, which throws if it is not numeric. The invite counts
        // as expired once service time is more than 24_000_000 past it: created at 1_000_000 and
        // checked at 25_000_001 gives 24_000_001, so it is expired.
        val isInviteExpired =
           GlobalSettingService.getServiceMillisecond() - inviteCodeInfo.create_time.toLong() > 24_000_000L
        // 判断按钮是否可用
        binding.tvGroupChatInviteInvitorOperation.isEnabled =
           inviteCodeInfo.group_status != GroupState.MEMBER_FULL && inviteCodeInfo.group_status != GroupState.GROUP_DISBAND && inviteCodeInfo.invite_user_status != 500 && !isInviteExpired
        // 设置按钮文案
        binding.tvGroupChatInviteInvitorOperation.text = when {
            // The branches run in the same order as the enabled rule above, so only the first
            // matching reason shows: a full group whose invite has also expired reads as full. The
            // button is enabled only when the else branch is reached.
            inviteCodeInfo.group_status == GroupState.MEMBER_FULL ->
                getString(R.string.message_chatsession_popup_joingroup_button_full)
            inviteCodeInfo.group_status == GroupState.GROUP_DISBAND ->
                getString(R.string.message_chatsession_popup_joingroup_button_disbanded)
            inviteCodeInfo.invite_user_status == 500 ->
                getString(R.string.message_chatsession_popup_joingroup_button_leaved)
            isInviteExpired ->
                getString(R.string.message_chatsession_popup_joingroup_button_expire)
            else ->
                getString(R.string.message_chatsession_popup_joingroup_button_addgroup)
        }

        val user = getFriendRelationManager().getFriend(inviteCodeInfo.share_user_id)

        // A nickname from the local friend list takes priority over the name sent with the invite,
        // and an inviter status of 500 replaces both with a placeholder.
        val name = user?.nickname ?: inviteCodeInfo.share_user_name

        // 邀请人状态为 500 时使用占位名称
        val displayName = if (inviteCodeInfo.invite_user_status == 500) {
            getString(R.string.message_chatsession_popup_joingroup_inviternull)
        } else name

        // 绑定数据
        binding.tvGroupChatInviteInvitorNickname.text =
            getString(R.string.message_chatsession_popup_joingroup_inviter, displayName) + " >"
        binding.tvGroupChatInviteGroupName.text = inviteCodeInfo.group_name
        Glide.with(binding.root).load(inviteCodeInfo.group_cover).into(binding.ivGroupAvatar)

        // 入群
        binding.tvGroupChatInviteInvitorOperation.setOnSafeClickListener {
            // The accept button only asks the event for a result. The returned code is applied to
            // this same binding and popup, so the window stays open unless the code is 0 or
            // 331505.
            accept.clickAccept { errorNo ->
                handleResponseCode(inviteCodeInfo, errorNo, binding, popupWindow)
            }
        }

        // 查看邀请人
        binding.tvGroupChatInviteInvitorNickname.setOnSafeClickListener {
            // Opening the inviter's profile leaves the popup open and sends no click event.
            accept.clickUser(inviteCodeInfo.share_user_id)
        }
        // 关闭
        binding.ivGroupChatClose.setOnSafeClickListener {
            // The close click is tracked before the popup is dismissed.
            clickDialog("close", inviteCodeInfo.group_id, inviteCodeInfo.share_user_id)
            popupWindow.dismiss()
        }

        // The popup is shown full width at the bottom of the top activity's window.
        popupWindow.showAtLocation(topActivity.window.decorView.rootView, Gravity.BOTTOM, 0, 0)

        // This repeats the four conditions of the button's enabled state, so is_new is true
        // exactly when the button started enabled; both must change together.
        val isNew: Boolean = inviteCodeInfo.group_status != GroupState.MEMBER_FULL
                    && inviteCodeInfo.group_status != GroupState.GROUP_DISBAND
                    && inviteCodeInfo.invite_user_status != 500
                    && !isInviteExpired
        viewDialog(inviteCodeInfo.group_id, inviteCodeInfo.share_user_id, isNew)
    }

    private fun handleResponseCode(
        info: GroupInviteCodeInfo,
        errorNo: Int?,
        binding: PopupWindowGroupInviteBinding,
        popupWindow: BasePopupWindow
    ) {
        // A null code or any unlisted code changes nothing and leaves the popup and button as they
        // were.
        when (errorNo) {
            0 -> {
                // 入群成功
                jump2GroupChat(info)
                // Only code 0 reports a confirm click; 331505 also opens the chat but is not
                // tracked.
                clickDialog("confirm", info.group_id, info.share_user_id)
                popupWindow.dismiss()
            }
            // 已离开群聊
            331501 -> {
                // These codes disable the button and relabel it like the matching states checked
                // when the popup opened, so no further accept can be sent from it.
                binding.tvGroupChatInviteInvitorOperation.text = getString(R.string.message_chatsession_popup_joingroup_button_leaved)
                binding.tvGroupChatInviteInvitorOperation.isEnabled = false
            }
            331001 -> { // 群解散
                binding.tvGroupChatInviteInvitorOperation.text = getString(R.string.message_chatsession_popup_joingroup_button_disbanded)
                binding.tvGroupChatInviteInvitorOperation.isEnabled = false
            }
            331503, 331504 -> {
                binding.tvGroupChatInviteInvitorOperation.text = getString(R.string.message_chatsession_popup_joingroup_button_full)
                binding.tvGroupChatInviteInvitorOperation.isEnabled = false
            }
            331505 -> {
                // 直接进入群聊
                jump2GroupChat(info)
                popupWindow.dismiss()
            }
            333107 -> {
                // The toast branches leave the button enabled, so accept can be tapped again.
                ToastUtils.show(R.string.message_chatsession_popup_joingroup_toast_freeze)
            }
            331502 -> {
                //入群失败
                ToastUtils.show(R.string.message_grouping_addmembers_toast_fail)
            }
            // 已失效
            330009, 333100, 333101 -> {
                binding.tvGroupChatInviteInvitorOperation.text = getString(R.string.message_chatsession_popup_joingroup_button_expire)
                binding.tvGroupChatInviteInvitorOperation.isEnabled = false
            }
        }
    }

    private fun jump2GroupChat(info: GroupInviteCodeInfo) {
        // Sends a request to "ChatService" with action "open_group_conversation", passing the
        // group id as targetId and the group name as nickname.
        ZapTicket("ChatService").withAction("open_group_conversation")
            .withServiceParams(JSONObject().apply {
                this.put("targetId", info.group_id)
                this.put("nickname", info.group_name)
            })
            .ship()
    }

    override fun visitUser(id: String) {
        // Opens the profile page for id with an empty second argument.
        NavigatorPageRoute.toProfilePage(id, "")
    }

    private fun viewDialog(groupId: String, userId: String, isNew: Boolean) {
        // Each shown popup reports one view event on the add_group_popup_card card, with the group
        // id, the inviter id and is_new.
        LocalTrack.viewDialog(
            LocalTrack.Builder()
                .setCard("add_group_popup_card")
                .addParams("group_id", groupId)
                .addParams("friend_id", userId)
                .addParams("is_new", isNew)
                .build()
        )
    }

    private fun clickDialog(buttonId: String, groupId: String, userId: String) {
        // Click events use the same card and carry "close" or "confirm" as the action id.
        LocalTrack.clickDialog(
            LocalTrack.Builder()
                .setCard("add_group_popup_card")
                .setActionId(buttonId)
                .addParams("group_id", groupId)
                .addParams("friend_id", userId)
                .build()
        )
    }
}
