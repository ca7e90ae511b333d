/*
 * Shows a group chat's settings page and runs its actions: rename, mute, report, invite, clear
 * history, leave and disband. On every resume the group details are fetched from
 * GroupManagerService and stored in the view model's detail LiveData. That LiveData's observer
 * redraws the rows and applies the event-space layout through refreshEventSpace, and every click
 * handler reads the same cached value. Leave and disband requests go through the view model; their
 * result observers clear local caches, set isOutGroup and finish, and realFinish then broadcasts
 * an exit or disband event on EventBus and XEventService. When an event-space group is disbanded,
 * an IM listener counts the dissolution messages that arrive, and a delayed handler message closes
 * the page after one second if they do not.
 */
package com.rallenia.obteto.local.chat.ui.group

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.gyf.immersionbar.ImmersionBar
import com.md.imlib.IMClient
import com.md.imlib.model.Conversation
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.chat.processor.MessageProcessorUtils
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.event.FetchUserProfileEvent
import com.rallenia.obteto.im.service.ConversationService
import com.rallenia.obteto.im.service.GroupManagerService
import com.rallenia.obteto.im.service.UnityCallBack
import com.rallenia.obteto.im.service.UnityGroupZoneService
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.databinding.ActivityGroupDetailBinding
import com.rallenia.obteto.local.chat.dialog.InputAlertDialog
import com.rallenia.obteto.local.chat.event.actionevent.GroupManagerEvent
import com.rallenia.obteto.local.chat.imhelpernew.IMManagerNew
import com.rallenia.obteto.local.chat.ui.group.viewmodel.GroupManagerViewModel
import com.rallenia.obteto.local.chat.utils.LocalTrackReport
import com.rallenia.obteto.local.dialog.OffsiteInviteShareDialog
import com.rallenia.obteto.local.helper.WhatsUpCaCheHelper
import com.rallenia.obteto.local.model.GroupConversationBean
import com.rallenia.obteto.local.report.ReportActivity
import com.rallenia.obteto.local.share.strategy.shareStrategy
import com.rallenia.obteto.local.utils.IMUtils
import com.rallenia.obteto.local.utils.ImageUploadUtils
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.unity.bean.GroupSnapShootBean
import com.rallenia.obteto.xarc.xevent.XBaseEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

import utils.UserInfoServiceManager

import zap.XEventService

class GroupDetailActivity : BaseActivity() {
    
    /**
     * Cover URL sent with the quit request; snapShoot sets it to the uploaded image URL before
     * calling quitGroup, and otherwise it stays empty.
     */
    var coverUrl = ""
    /**
     * Sent alongside coverUrl in the quit request; this class never assigns it, so it stays an
     * empty string.
     */
    private var coverUserIds = ""
    private var loadingDialog: LoadingDialog? = null
    /**
     * Set in initData from the intent, or "" when the extra is missing; onCreate calls initData
     * before anything else that reads it.
     */
    private lateinit var groupId: String
    private lateinit var spaceId: String
    /**
     * Mirrors the detail bean's isOwner == 1. The detail observer updates it before calling
     * refreshEventSpace, which decides row visibility from it.
     */
    private var isOwner = false

    private var groupName: String? = null

    /**
     * Becomes true only once the user has left or the group is gone; realFinish posts exit or
     * disband events only when it is set.
     */
    private var isOutGroup = false
    /**
     * Gate for disbandListener. It is true from the moment a disband is confirmed until a failed
     * disband result, so dissolution messages arriving at other times are ignored.
     */
    private var needsHandleDisband = false

    /**
     * Counts dissolution messages for this group since the current disband request; groupDisband
     * resets it to 0.
     */
    private var disbandMessageCount = 0
    /**
     * Set by handleFinish so that later dissolution messages cannot close the page a second time.
     */
    private var hasFinish = false

    /**
     * Set when initUnity starts avatar capture, so finish knows to close the capture.
     */
    private var hasEnterUnity = false

    companion object {
        const val INTENT_KEY_GROUP_ID = "intent_key_group_id"
        const val INTENT_KEY_SPACE_ID = "intent_key_space_id"

        private const val EVENT_FINISH = 100
    }

    private val binding: ActivityGroupDetailBinding by lazy {
        ActivityGroupDetailBinding.inflate(layoutInflater)
    }

    private val viewModel: GroupManagerViewModel by lazy {
        ViewModelProvider(this)[GroupManagerViewModel::class.java]
    }

    /**
     * Bound to the main looper so the fallback close runs on the UI thread; it acts only on
     * EVENT_FINISH messages.
     */
    private val finishHandler by lazy { object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == EVENT_FINISH) {
                handleFinish()
            }
        }
    } }

    /**
     * Registered in initListener and removed in realFinish. A message counts only when it targets
     * this group while a disband is pending, and both object names feed the same counter. The
     * listener always returns false.
     */
    private val disbandListener by lazy {
        object : IMClient.OnReceiveMessageWrapperListener() {
        override fun onReceived(message: com.md.imlib.model.Message?, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
            if (message?.targetId == groupId && needsHandleDisband) {
                when (message.objectName) {
                    "ZL:GroupDissolution",
                    "ZL:ServerToUnityStatusIMMessage" -> handleDisbandMessage()
                }
            }

            return false
        }
    } }

    /**
     * 清除群缓存并关闭页面
     */
    private fun clearGroupCacheAndFinish() {
        // Drops the cached conversation and group info, removes the IM conversation with its
        // messages, and sets isOutGroup so realFinish broadcasts the change.
        ConversationService.updateIMConversationCache(groupId, null)
        GroupManagerService.removeGroupConversationInfo(groupId)
        removeGroupConversation(groupId)
        isOutGroup = true
        finish()
    }

    /**
     * 获取空间Id
     */
    private fun getSpaceId(): String? {
        // The local variable is filled only if the success callback runs before
        // getGroupConversationInfo returns; otherwise null is returned.
        var spaceId: String? = null
        GroupManagerService.getGroupConversationInfo(groupId, false, {
            spaceId = it.buzId
        }, { _, _, _ ->  })
        return spaceId
    }

    private fun groupAnnouncementPage() {}

    private fun groupDisband() {
        // The dialog's negative button does nothing; only the positive button starts the disband.
        binding.disband.setOnSafeClickListener {
            SystemDialog.create(supportFragmentManager)
                .setTitle(getString(R.string.map_stage_activityspace_settings_confirmdissolution))
                .setNegative(getString(R.string.global_popupbutton_general_center_think))
                .setRequestCode(-1)
                .setPositive(getString(R.string.global_popupbutton_general_center_confirm))
                .setListener(OnDialogNegativeListener {

                })
                .setListener(
                    OnDialogPositiveListener {
                        // trackClick adds event_space_id to the card parameters.
                        trackClick { builder ->
                            builder.setCard("disband_group")
                        }
                        // showLoading returns Unit, so also only runs the block after the dialog
                        // is shown. The state is reset before the request so the listener counts
                        // from zero for this attempt; the trailing lambda toasts its message and
                        // hides the loading dialog.
                        showLoading().also {
                            needsHandleDisband = true
                            disbandMessageCount = 0
                            viewModel.groupEventSpaceManagerDisband(
                                groupId
                            ) {
                                ToastUtils.show(it)
                                hideLoading()
                            }
                        }
                    }
                )
                .showCancelView(true)
                .show(this)
        }
    }

    /**
     * 清空聊天记录
     */
    private fun groupManagerClearHistory() {
        binding.actvClearAchtHistory.setOnClickListener {
            // The buttons are swapped here: the negative button carries the "clear" label and does
            // the work, while the positive button is cancel.
            SystemDialog.create(supportFragmentManager).setTitle(getString(R.string.global_message_settings_clearmessage))
                .setContent(getString(R.string.message_grouping_groupsetting_popup_subtitle))
                .setNegative(getString(R.string.message_grouping_groupsetting_popup_clear))
                .setRequestCode(-1)
                .setPositive(getString(R.string.global_popupbutton_general_center_cancel))
                .setListener(OnDialogNegativeListener {
                    // onGroupManagerEvent in this class does not ignore this event type, so it
                    // also calls finish when it receives it.
                    EventBus.getDefault().post(GroupManagerEvent(GroupManagerEvent.GROUP_MANAGER_EVENT_TYPE_CLEAN_HISTORY))
                    ChatServiceManager.getInstance().deleteMessages(Conversation.ConversationType.GROUP, viewModel.groupId, null)
                    finish()
                }).showCancelView(false)
                .show(this)
        }
    }

    /**
     * 投诉群聊
     */
    private fun groupManagerComplain() {
        // Needs the cached detail bean; without it the click does nothing. It then fetches fresh
        // info, and the checks and parameters use the fresh values except groupType and buzId.
        binding.actvComplain.setOnClickListener {
            viewModel.groupManagerDetailInfoBeanResult.value?.run {
                GroupManagerService.getGroupConversationInfo(this.groupId, false, {

                    // quited == 1 shows the disbanded toast; the groupStatus 21 check below shows
                    // the not-a-member toast. In both cases the report screen is not opened.
                    if (it.quited == 1){
                        ToastUtils.show(R.string.mesasage_grouping_groupsetting_toast_disbanded)
                        return@getGroupConversationInfo
                    }

                    if (it.groupStatus == 21) {
                        ToastUtils.show(R.string.mesasage_grouping_groupsetting_toast_notmembers)
                        return@getGroupConversationInfo
                    }

                    // Picks the report subtype from the group type. Unlisted types get "", which
                    // is still passed to ReportActivity.
                    val reportSubType = when (it.groupType) {
                        Conversation.ZAP_GROUP_TYPE_1 -> {
                            "IM_Group_Chat_Report" // 群聊举报
                        }
                        Conversation.ZAP_GROUP_TYPE_3 -> { // 浮空群
                            "IM_Floating_Group_Chat_Report" // 浮空群聊举报
                        }
                        Conversation.ZAP_GROUP_TYPE_4 -> { // 活动群
                            "IM_Activity_Group_Chat_Report" // 活动群聊举报
                        }
                        Conversation.ZAP_GROUP_TYPE_5 -> {
                            "IM_Field_Props_Report" // 场域道具举报
                        }
                        Conversation.ZAP_GROUP_TYPE_6 -> {
                            "IM_Space_Field_Report" // 空间场域举报
                        }
                        Conversation.ZAP_GROUP_TYPE_7 -> {
                            "IM_Event_Space_Chat_Report" // 活动空间群聊举报
                        }
                        else -> ""
                    }

                    ReportActivity.open(
                        this@GroupDetailActivity,
                        "REPORT_CHAT",
                        reportSubType,
                        this.groupId,
                        mapOf(
                            "groupOwnerUserId" to it.ownerUserId,
                            "groupId" to it.groupId,
                            "groupType" to this.groupType,
                            "groupMemberNumber" to it.groupMembers.size,
                            "spaceId" to this.buzId
                        )
                    )
                }, null)
            }
        }
    }

    /**
     * 群消息免打扰
     */
    private fun groupManagerDisturb() {
        // Does nothing until the detail bean has loaded.
        binding.switchDisturb.setOnClickListener {
            val groupDetailResult = viewModel.groupManagerDetailInfoBeanResult.value
            groupDetailResult?.run {

                if (this.groupId == null) {
                    return@setOnClickListener
                }

                // The action_id comes from the switch state at click time, e.g. an opened switch
                // reports "on".
                reportConfirmWidgetEvent(
                    "mute_card",
                    mapOf(
                        "action_id" to if (binding.switchDisturb.isOpened) "on" else "off",
                        "group_id" to groupDetailResult.groupId,
                    )
                )

                // Sends the switch's current state. The trailing lambda hides loading and flips
                // the switch back to the opposite of its current state.
                viewModel.groupManagerMessageDisturb(this.groupId, binding.switchDisturb.isOpened) {
                    hideLoading()
                    binding.switchDisturb.toggleSwitch(binding.switchDisturb.isOpened.not())
                }
            }
        }
    }

    /**
     * 编辑群名称
     */
    private fun groupManagerEditName() {
        // Each click builds a new dialog, pre-filled with the current group name and capped at 20
        // characters.
        binding.llcGroupNameEdit.setOnClickListener {
            // InputAlertDialog is B's (the one of the tree): its builder takes these as properties; it has no clear
            // button and no cancel button, and its field keeps one line.
            val builder = InputAlertDialog.Builder()
            builder.maxLength = 20
            builder.yOffset = -150
            builder.activity = this
            builder.title = getString(R.string.message_grouping_groupsetting_popup_groupname)
            builder.positiveText = getString(R.string.message_grouping_groupsetting_popup_confirm)
            // Event-space groups show the activity-name hint; other groups show the generic
            // group-name tip.
            builder.hint = getString(if (isEventSpaceGroup()) R.string.map_stage_activitydetails_name else R.string.message_grouping_groupsetting_popup_tips)
            builder.text = binding.actvGroupName.text.toString()
            builder.confirmListener = confirm@{ dialog, inputStr ->
                    if (inputStr != null) {
                        // If the name is unchanged, the dialog just closes and no request or
                        // loading is shown.
                        if (TextUtils.equals(inputStr, builder.text)) {
                            return@confirm dialog.dismissAllowingStateLoss()
                        }
                        showLoading()
                        // No request is sent if the view model has no groupId. On success the
                        // first lambda closes the dialog; the groupNameUpdateResult observer hides
                        // loading.
                        viewModel.groupId?.run {
                            viewModel.updateGroupName(
                                this,
                                inputStr,
                                {
                                    dialog.dismissAllowingStateLoss()
                                },
                                {
                                    hideLoading()
                                    ToastUtils.show(it)
                                }
                            )
                        }
                        trackClick { builder ->
                            builder.setCard("group_name_card")
                        }
                    }
                }
            builder.cancelListener = { dialog ->
                    dialog.dismissAllowingStateLoss()
                }
            builder.show()
        }
    }

    /**
     * 退出群聊
     */
    private fun groupManagerExit() {
        // Event-space groups get a confirm/rethink dialog that quits on the positive button. Other
        // groups get a dialog whose negative button, labelled "leave", does the quit.
        binding.actvExitGroup.setOnClickListener {
            if (isEventSpaceGroup()) {
                SystemDialog.create(supportFragmentManager)
                    .setTitle(getString(R.string.map_stage_activityspace_settings_confirmexitornot))
                    .setNegative(getString(R.string.mine_personalspace_spacepage_popup_rethink))
                    .setRequestCode(-1)
                    .setPositive(getString(R.string.global_popupbutton_general_center_confirm))
                    .setListener(OnDialogNegativeListener { })
                    .setListener(OnDialogPositiveListener { _ ->
                        viewModel.groupManagerDetailInfoBeanResult.value?.run {
                            showLoading().also {
                                // Status 21 is the state in which the detail observer hides the
                                // member rows and relabels this button as delete; local messages
                                // are deleted and the page finishes.
                                if (this.groupStatus == 21) {
                                    ChatServiceManager.getInstance().deleteMessages(Conversation.ConversationType.GROUP, viewModel.groupId, null)
                                    finish()
                                }
                            }
                            quitGroup()
                        }
                    })
                    .showCancelView(true)
                    .show(this)
            } else {
                SystemDialog.create(supportFragmentManager)
                    .setTitle(getString(R.string.message_grouping_popup_leavegroup_title))
                    .setContent(getString(R.string.message_grouping_popup_leavegroup_subtitle))
                    .setNegative(getString(R.string.message_grouping_popup_leavegroup_leave))
                    .setRequestCode(-1)
                    .setPositive(getString(R.string.global_popupbutton_general_center_cancel))
                    .setListener(OnDialogNegativeListener {
                        viewModel.groupManagerDetailInfoBeanResult.value?.run {
                            showLoading().also {
                                // Here status 21 returns before quitGroup, so no quit request is
                                // sent. When no detail bean is cached, the elvis branch calls
                                // quitGroup directly.
                                if (this.groupStatus == 21) {
                                    ChatServiceManager.getInstance().deleteMessages(Conversation.ConversationType.GROUP, viewModel.groupId, null)
                                    finish()
                                    return@OnDialogNegativeListener
                                }
                            }
                            quitGroup()
                        } ?: quitGroup()
                    })
                    .showCancelView(false)
                    .show(this)
            }

        }
    }

    // 是否是活动群聊
    private fun isEventSpaceGroup(): Boolean {
        // The IMUtils check lets this return true even before the detail bean has arrived, when
        // the LiveData value is still null.
        return Conversation.ZAP_GROUP_TYPE_7 == viewModel.groupManagerDetailInfoBeanResult.value?.groupType
                || IMUtils.isEventSpaceGroup(groupId, Conversation.ConversationType.GROUP)
    }

    /**
     * 邀请好友入群
     */
    private fun groupManagerInviteWechatFriend() {
        binding.llcInviteLayout.setOnClickListener {
            LocalTrack.clickWidget(
                LocalTrack.Builder()
                    .setPage("PageGroupInformation")
                    .setCard("invite_card")
                    .build()
            )

            // A user status of 400 shows the banned toast and 300 shows the freeze toast; in both
            // cases the invite panel is not opened.
            if (UserInfoServiceManager.getUserStatus() == 400) {
                ToastUtils.show(R.string.message_chatsession_popup_joingroup_toast_banned)
                return@setOnClickListener
            }
            if (UserInfoServiceManager.getUserStatus() == 300) {
                ToastUtils.show(R.string.message_chatsession_popup_joingroup_toast_freeze)
                return@setOnClickListener
            }

            viewModel.groupManagerDetailInfoBeanResult.value?.run {
                // When the member count equals ceiling, the full toast is shown. A missing detail
                // bean also stops the click.
                if (this.ceiling == this.groupMembers.size) {
                    ToastUtils.show(getString(R.string.message_chatsession_popup_joingroup_toast_full))
                    return@setOnClickListener
                }
            } ?: return@setOnClickListener


            // The invitation points at the cached groupId. Copy-link, each platform and dismissal
            // are all tracked on invite_panel_card.
            OffsiteInviteShareDialog.Companion.Builder()
                .setOnWidgetClickListener(object : OffsiteInviteShareDialog.OnWidgetClickListener {
                    override fun onClickCopyLink() {
                        LocalTrack.clickWidget(
                            LocalTrack.Builder()
                                .setPage("PageGroupInformation")
                                .setCard("invite_panel_card")
                                .setActionId("copy_invite_url")
                                .build()
                        )
                    }

                    override fun onClickPlatform(platform: String) {
                        LocalTrack.clickWidget(
                            LocalTrack.Builder()
                                .setPage("PageGroupInformation")
                                .setCard("invite_panel_card")
                                .setActionId(platform)
                                .build()
                        )
                    }

                })
                .setInvitationDestination(
                    viewModel.groupManagerDetailInfoBeanResult.value?.groupId ?: ""
                )
                .setInviteType("Group")
                .setOnDismissListener(object : OffsiteInviteShareDialog.OnDismissListener {
                    override fun onDismiss() {
                        LocalTrack.clickWidget(
                            LocalTrack.Builder()
                                .setPage("PageGroupInformation")
                                .setCard("invite_panel_card")
                                .setActionId("close")
                                .build()
                        )
                    }
                })
                .setTitle(getString(R.string.message_grouping_groupsetting_invitefriend_title))
                .build()
                .show(supportFragmentManager, "offsiteInviteShare")
        }
    }

    /**
     * 群管理
     */
    private fun groupManagerPage() {
        binding.atvGroupManager.setOnClickListener {
            val intent = Intent(this, GroupManagerActivity::class.java)
            // 复制一份群信息，移除用户资源后再传递
            val groupInfo = viewModel.groupManagerDetailInfoBeanResult.value?.let {
                // A Gson round trip makes a separate copy, so removeUserResource does not strip
                // data from the bean held in the LiveData.
                GsonUtil.gson
                    .fromJson(GsonUtil.gson.toJson(it), GroupConversationBean::class.java) as GroupConversationBean
            }
            groupInfo?.removeUserResource()
            intent.putExtra("GROUP_INFO", groupInfo)
            startActivity(intent)
        }
    }

    /**
     * Synchronized so that concurrent calls update the counter one at a time. Only the second
     * matching message in an event-space group closes the page. Example: a GroupDissolution
     * message brings the count to 1 and returns; a ServerToUnityStatusIMMessage brings it to 2,
     * cancels the one-second fallback and finishes. A third message is ignored because hasFinish
     * is set.
     */
    @Synchronized
    private fun handleDisbandMessage() {
        if (hasFinish || !isEventSpaceGroup()) return
        disbandMessageCount++
        if (disbandMessageCount != 2) return

        finishHandler.removeCallbacksAndMessages(null)
        handleFinish()
    }

    private fun handleFinish() {
        hasFinish = true
        clearGroupCacheAndFinish()
    }

    private fun hideLoading() {
        loadingDialog?.dismiss()
    }

    private fun initData() {
        // Missing extras become "" so the lateinit fields are always initialised. Registration is
        // guarded because EventBus throws if the same subscriber registers twice.
        groupId = intent.getStringExtra(INTENT_KEY_GROUP_ID) ?: ""
        spaceId = intent.getStringExtra(INTENT_KEY_SPACE_ID) ?: ""
        viewModel.groupId = groupId
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun initEventSpace() {
        refreshEventSpace()
    }

    private fun initListener() {

        // Must be registered before a disband can be confirmed, so the listener sees the
        // dissolution messages.
        ChatServiceManager.getInstance().addOnReceiveMessageListener(disbandListener)

        groupManagerEditName()
        groupDisband()
        groupManagerPage()
        groupManagerDisturb()
        groupManagerComplain()
        groupManagerInviteWechatFriend()
        groupManagerClearHistory()
        groupManagerExit()
    }

    private fun initObserver() {
        // On a successful rename, the UPDATE_NAME event posted here also reaches this activity's
        // own subscriber, which finishes the page.
        viewModel.groupNameUpdateResult.observe(this) {
            hideLoading()
            if (it) {
                EventBus.getDefault().post(GroupManagerEvent(GroupManagerEvent.GROUP_MANAGER_EVENT_TYPE_UPDATE_NAME))
            }
        }
        viewModel.groupManagerDetailInfoBeanResult.observe(this) {
            hideLoading()
            it?.run {
                this@GroupDetailActivity.isOwner = this.isOwner == 1
                // Status 21 hides the member, invite, name, manager and mute rows and turns the
                // exit button into a delete action. Any other status fills in the name, members,
                // mute switch and, for non-event groups, the owner-only manager row.
                if (this.groupStatus == 21) {
                    binding.rvGroupMember.visibility = View.GONE
                    binding.llcInviteLayout.visibility = View.GONE
                    binding.llcGroupNameEdit.visibility = View.GONE

                    binding.atvGroupManager.visibility = View.GONE
                    binding.llcMessageDisturb.visibility = View.GONE

                    binding.actvExitGroup.text = getString(R.string.global_share_popup_operation_delete)
                } else {
                    binding.actvGroupName.text = this.groupName
                    binding.rvGroupMember.setData(this)
                    binding.switchDisturb.toggleSwitch(this.mute == 1)
                    if (!isEventSpaceGroup()) {
                        binding.atvGroupManager.visibility = if (this.isOwner == 1) View.VISIBLE else View.GONE
                    }
                    this@GroupDetailActivity.groupName = this.groupName
                }
                // Runs last so the event-space layout overrides the visibility set above.
                refreshEventSpace()
            }
        }
        viewModel.groupManagerQuitResult.observe(this) {
            hideLoading()
            if (it) {
                // Removes the current user from the cached member list, then does the same cleanup
                // as clearGroupCacheAndFinish.
                WhatsUpCaCheHelper.handlerRemoveGroupMembers(groupId,
                    mutableListOf(UserInfoServiceManager.getUserId()))

                ConversationService.updateIMConversationCache(groupId, null)
                GroupManagerService.removeGroupConversationInfo(groupId)
                removeGroupConversation(groupId)
                isOutGroup = true
                finish()
            }
        }
        // The result value is not checked. The mute state comes from the switch and is written to
        // the IM conversation and the cached group info, then a DISTURB event is posted, which
        // this activity's subscriber ignores.
        viewModel.groupManagerMessageDisturbResult.observe(this) {
            hideLoading()
            IMManagerNew.getInstance()
                .updateConversationMute(if (binding.switchDisturb.isOpened) 1 else 0, groupId, Conversation.ConversationType.GROUP, null)
            GroupManagerService.getGroupConversationInfoByCache(groupId)?.run {
                GroupManagerService.updateGroupConversationInfo(groupId, this.copy(mute = if (binding.switchDisturb.isOpened) 1 else 0))
            }
            EventBus.getDefault().post(GroupManagerEvent(GroupManagerEvent.GROUP_MANAGER_EVENT_TYPE_DISTURB))
        }
        viewModel.groupManagerDisbandResult.observe(this) { disbanded ->
            hideLoading()
            // A failed disband clears needsHandleDisband so later dissolution messages are not
            // counted.
            if (!disbanded) {
                needsHandleDisband = false
                return@observe
            }

            if (!isEventSpaceGroup()) {
                handleFinish()
                return@observe
            }

            // 活动群先等待解散消息，超时后直接关闭
            finishHandler.sendEmptyMessageDelayed(EVENT_FINISH, 1000)
        }
    }

    private fun initToolBar() {
        // Pushes the toolbar below the status bar. The cast requires the toolbar's parent to be a
        // LinearLayout.
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        binding.viewConversationToolbar.root.run {
            val layoutParams = this.layoutParams as LinearLayout.LayoutParams
            layoutParams.setMargins(0, statusBarHeight, 0, 0)
            this.layoutParams = layoutParams
        }
        binding.viewConversationToolbar.ivVirtualBack.setOnClickListener { finish() }
        binding.viewConversationToolbar.ivPlayState.visibility = View.GONE
        binding.viewConversationToolbar.tvMessageNumber.setOnClickListener { finish() }
        // Both the back icon and the message-number view close the page.
        val title: TextView = binding.viewConversationToolbar.root.findViewById(R.id.tv_user_name)
        title.text = getString(R.string.message_grouping_groupsetting_top_papetitle)
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP,20f)
        binding.viewConversationToolbar.ivMore.visibility = View.GONE
    }

    /**
     * Starts a chain: avatar capture, then initSprite, then snapShoot, then upload, ending in
     * quitGroup. Every failure step also ends in quitGroup, without a cover URL.
     */
    private fun initUnity(userIds: JSONArray) {
        hasEnterUnity = true
        UnityGroupZoneService.instance.enterMultipleAvatarCapture(object : UnityCallBack<Any> {
            override fun success(t: Any) {
                initSprite(userIds)
            }

            override fun failed(tips: String) {
                quitGroup();
            }
        })
    }

    /**
     * Does nothing when no detail bean or groupId is cached. The trailing lambda toasts its
     * message and hides loading; success is handled by the groupManagerQuitResult observer.
     */
    internal fun quitGroup() {
        viewModel.groupManagerDetailInfoBeanResult.value?.groupId?.let {
            viewModel.groupManagerQuitGroup(it, coverUrl, coverUserIds) { msg ->
                ToastUtils.show(msg)
                hideLoading()
            }
        }
    }

    /**
     * Owners of event-space groups see name edit and disband but not complain or exit; members see
     * the reverse. Invite, manager, divider line and clear-history rows are always hidden.
     */
    private fun refreshEventSpace() {
        if (isEventSpaceGroup()) {
            binding.viewConversationToolbar.root.findViewById<TextView>(R.id.tv_user_name).text =
                getString(R.string.map_stage_activityspace_settings)

            binding.llcInviteLayout.visibility = View.GONE
            binding.divider.visibility = View.VISIBLE
            binding.llcGroupNameEdit.visibility = if (isOwner) View.VISIBLE else View.GONE
            binding.atvGroupManager.visibility = View.GONE
            binding.actvComplain.visibility = if (isOwner) View.GONE else View.VISIBLE
            binding.disband.visibility = if (isOwner) View.VISIBLE else View.GONE
            binding.dividerLine.visibility = View.GONE
            binding.actvClearAchtHistory.visibility = View.GONE
            binding.actvExitGroup.visibility = if (isOwner) View.GONE else View.VISIBLE
            binding.actvExitGroup.text = getString(R.string.map_stage_activityspace_toast_exitactivity)
        }
    }

    /**
     * Local messages are deleted only after the conversation is removed successfully; errors are
     * ignored.
     */
    private fun removeGroupConversation(groupId: String) {
        val callback = object : IMClient.ResultCallback<Boolean>() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(isRemoved: Boolean) {
                ChatServiceManager.getInstance().deleteMessages(Conversation.ConversationType.GROUP, groupId, null)
            }

            override fun onError(e: IMClient.ErrorCode) {
            }
        }
        MessageProcessorUtils.removeConversation(Conversation.ConversationType.GROUP, groupId,callback)
    }

    private fun reportConfirmWidgetEvent(card: String, extra: Map<String, Any?>) {
        LocalTrackReport.reportConfirmWidgetEvent(
            "PageGroupInformation",
            card,
            extra
        )
    }

    /**
     * Reuses a single dialog and shows it only if it is not already visible, so repeated calls do
     * not stack dialogs.
     */
    private fun showLoading() {
        if (loadingDialog != null) {
            if (!loadingDialog!!.isShowing) {
                loadingDialog!!.show()
            }
        } else {
            loadingDialog = LoadingDialog(this)
            loadingDialog!!.show()
        }
    }

    /**
     * Asks Unity for the multiple_avatar image and uploads it under the "group-cover" key. A
     * successful upload stores the URL in coverUrl before quitting.
     */
    private fun snapShoot() {

        val param = JSONObject().apply {
            val snapImages = JSONArray()
            snapImages.put("multiple_avatar")
            put("snapImages", snapImages)
        }

        UnityGroupZoneService.instance.snapShoot(param, object : UnityCallBack<GroupSnapShootBean> {
            override fun success(t: GroupSnapShootBean) {
                LogUtils.d("test", "onUnitySnapShoot：${t.multipleAvatar}")
                ImageUploadUtils.upload(t.multipleAvatar, "group-cover", object : ImageUploadUtils.OnImageUploadListener {

                    override fun onFail(error: String?) {
                        quitGroup();
                    }

                    override fun onSuccess(localPath: String, url: String, remoteUrl: String?) {
                        coverUrl = url
                        quitGroup()
                    }

                    override fun onProgress(localPath: String, progress: Int) {
                        super.onProgress(localPath, progress)
                    }

                    override fun onUrlPrepared(url: String) {
                        super.onUrlPrepared(url)
                    }
                })
            }

            override fun failed(tips: String) {
                quitGroup();
            }
        })

    }

    /**
     * The builder is built inside the lambda passed to clickWidget, with event_space_id taken from
     * getSpaceId, which may be null.
     */
    private fun trackClick(block: (LocalTrack.Builder) -> Unit) {
        LocalTrack.clickWidget {
            val builder = LocalTrack.Builder()
            block(builder)
            builder.addParams("event_space_id", getSpaceId())
            builder.build()
        }
    }

    /**
     * The capture is closed only if initUnity started it; every finish path goes through here.
     */
    override fun finish() {
        if (hasEnterUnity) {
            UnityGroupZoneService.instance.closeMultipleAvatarCapture()
        }
        super.finish()
    }

    fun initSprite(userIds: JSONArray) {

        val params = JSONObject().apply {
            put("userIds", userIds)
        }

        // On success snapShoot continues the chain; on failure quitGroup is called.
        UnityGroupZoneService.instance.initSprite(params, object : UnityCallBack<Any> {

            override fun success(map: Any) {
                snapShoot()
            }

            override fun failed(tips: String) {
                quitGroup();
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarColor(com.rallenia.obteto.R.color.WHITE).statusBarDarkFont(true).init()
        setContentView(binding.root)
        with(binding) {
            // Uses the first share platform of the region's strategy for the invite icon. If there
            // is none, -1 is used and the icon is hidden.
            val invitationDestinationIconId = shareStrategy.getShareStrategyByRegion().shareQrCodeSharePlatform.firstOrNull()?.imageShareIconId ?: -1
            if (invitationDestinationIconId == -1) {
                acivInviteDestinationIcon.makeGone()
            } else {
                acivInviteDestinationIcon.setImageResource(invitationDestinationIconId)
            }
        }

        // initData must come first because the observers, listeners and event-space check all read
        // groupId.
        initData()
        initObserver()
        initView()
        initToolBar()
        initListener()
        initEventSpace()
    }

    private fun initView() {}

    override fun onResume() {
        super.onResume()
        // Refetches on every resume so changes made on other screens show here. Any failure closes
        // the page.
        GroupManagerService.getGroupConversationInfo(groupId, spaceId, "", false, {
            viewModel.groupManagerDetailInfoBeanResult.value = it
        }, { _, _, _ ->
            finish()
        })
    }

    /**
     * Every event type except DISTURB and ONLY_OWNER_INVITE_MEMBER closes the page, including
     * CLEAN_HISTORY and UPDATE_NAME posted from this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupManagerEvent(event: GroupManagerEvent) {
        when (event.type) {
            GroupManagerEvent.GROUP_MANAGER_EVENT_TYPE_DISTURB,
            GroupManagerEvent.GROUP_MANAGER_EVENT_TYPE_ONLY_OWNER_INVITE_MEMBER,
            -> {
            }
            else -> finish()
        }
    }

    /**
     * Has no thread mode, so it runs on whichever thread posts the event. It stores the profile
     * nickname as the member's remark and refreshes the list.
     */
    @Subscribe
    fun onUpdateUserInfo(updateUserInfo: FetchUserProfileEvent) {
        val userId = updateUserInfo.profile.userid
        val remark = updateUserInfo.profile.nickname
        GroupManagerService.saveRemark(userId, remark)
        binding.rvGroupMember.refresh()
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onXBaseEvent(xBaseEvent: XBaseEvent?) {
        if (xBaseEvent?.name == "RemarkNicknameNotification") {
            // 刷新群成员列表
            binding.rvGroupMember.refresh()
        }
    }

    /**
     * Unregisters the IM listener and EventBus here. If the user left, a true disband result posts
     * the disband event, and any other result posts the exit event.
     */
    override fun realFinish() {
        super.realFinish()

        ChatServiceManager.getInstance().removeOnReceiveMessageListener(disbandListener)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        if (isOutGroup) {
            val isDisband = viewModel.groupManagerDisbandResult.value == true
            if (isDisband) {
                EventBus.getDefault().post(GroupManagerEvent(GroupManagerEvent.GROUP_MANAGER_EVENT_TYPE_DISBAND_GROUP))
                XEventService.postEvent(XBaseEvent(GroupManagerEvent.GROUP_MANAGER_EVENT_TYPE_DISBAND_GROUP, groupId))
            } else {

                EventBus.getDefault().post(GroupManagerEvent(GroupManagerEvent.GROUP_MANAGER_EVENT_TYPE_EXIT_GROUP))
                XEventService.postEvent(XBaseEvent(GroupManagerEvent.GROUP_MANAGER_EVENT_TYPE_EXIT_GROUP, groupId))
            }

        }
    }
}
