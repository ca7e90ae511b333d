/*
 * Shows one group chat's settings screen (members, name, announcement, mute, invite, report, clear
 * history, exit and disband) and switches to a separate layout for event-space groups. Group data
 * arrives as GroupManagerViewModel LiveData, and the observers in observeViewModel turn each
 * result into view state or into follow-up work such as clearing caches and closing the screen.
 * onCreate must read the intent extras first, because groupId and spaceId are lateinit and are
 * used by onResume, the listeners and the event handlers. Leaving or disbanding clears local
 * caches, sets shouldPostExit and finishes, and realFinish then unregisters the listeners and
 * broadcasts the matching event on EventBus and XEventService.
 */
package com.ralvifen.local.chat.ui.group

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
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.chat.ChatServiceManager
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.common.utils.GsonUtil
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.im.service.GroupManagerService
import com.ralvifen.im.service.UnityGroupZoneService
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.databinding.ActivityGroupDetailBinding
import com.ralvifen.local.chat.dialog.InputAlertDialog
import com.ralvifen.local.chat.ui.group.viewmodel.GroupManagerViewModel
import com.ralvifen.local.dialog.OffsiteInviteShareDialog
import com.ralvifen.local.model.GroupConversationBean
import com.ralvifen.local.report.ReportActivity
import com.ralvifen.local.share.strategy.getShareStrategy
import com.ralvifen.track.LocalTrack
import com.elvaren.improxy.compat.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message as RongMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ConversationCache
import unnamed.ConversationRules
import unnamed.EventMessage
import unnamed.FetchUserProfileEvent
import unnamed.GroupManagerEvent
import unnamed.MessageTimeStore
import unnamed.PageEventTracker
import unnamed.ToastUtils
import androidx.lifecycle.ViewModelProvider
import unnamed.w75
import utils.UserInfoServiceManager
import zap.XEventService

/**
 * Opened with the group id and space id in the INTENT_KEY_GROUP_ID and INTENT_KEY_SPACE_ID extras.
 */
class GroupDetailActivity : BaseActivity() {
    /**
     * The binding is lazy, so it is inflated on first access in onCreate, once layoutInflater is
     * usable.
     */
    private val bindingLazy: Lazy<ActivityGroupDetailBinding> =
        lazy { ActivityGroupDetailBinding.inflate(layoutInflater) }

    private val binding get() = bindingLazy.value
    private val viewModel get() = viewModelLazy.value
    /**
     * Set from the intent in readIntentExtras. A missing extra becomes an empty string, not null.
     */
    private lateinit var groupId: String
    private lateinit var spaceId: String
    private var groupName: String? = null
    /**
     * Copies groupInfo().isOwner == 1 on each groupInfo emission. refreshGroupUi uses it to pick
     * the owner-only controls.
     */
    private var isOwner = false
    /**
     * Set just before finishing after a successful quit or leave. realFinish posts the exit or
     * disband events only when this is true.
     */
    private var shouldPostExit = false
    /**
     * True from the disband confirmation until disbandResult reports a failure. The receive
     * listener counts dissolution messages only while it is set.
     */
    private var isDisbanding = false
    /**
     * Counts the dissolution-related messages seen for this group since the last disband
     * confirmation, which resets it to 0.
     */
    private var readyCount = 0
    private val viewModelLazy: Lazy<GroupManagerViewModel> =
        lazy { ViewModelProvider(this).get(GroupManagerViewModel::class.java) }
    private var loadingDialog: LoadingDialog? = null
    /**
     * Set by exitGroup so that dissolution messages arriving after leaving has started are no
     * longer counted.
     */
    private var isQuitting = false


    /**
     * Acts as the fallback for disbanding an event space. disbandResult schedules what 100 one
     * second ahead, so the group is still left if the two expected messages never arrive, and
     * countDissolutionMessage cancels the message when both arrive first.
     */
    private val messageHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 100) {
                exitGroup()
            }
        }
    }

    /**
     * Registered in setupListeners and removed in realFinish.
     */
    private val receiveMessageListener =
        object : RongIMClient.OnReceiveMessageWrapperListener {
            override fun onReceived(message: RongMessage?, p1: Int, hasPackage: Boolean, leftOver: Boolean): Boolean {
                // Counts only messages for this group that carry one of the two object names, and
                // only while a disband is in progress. A ZL:GroupDissolution for another group, or
                // one that arrives before the user confirms, is ignored.
                if (message?.targetId == groupId && isDisbanding &&
                    (message?.objectName == "ZL:GroupDissolution" ||
                        message?.objectName == "ZL:ServerToUnityStatusIMMessage")
                ) {
                    countDissolutionMessage()
                }

                return false
            }
        }

    // 收到两条解散相关消息后才退出群
    @Synchronized
    private fun countDissolutionMessage() {
        // @Synchronized keeps the increments from interleaving. For an event-space group, the
        // first message moves readyCount from 0 to 1 and nothing else happens; the second moves it
        // to 2, cancels the timer and exits; any later message is dropped because isQuitting is
        // now true. Groups that are not event spaces never count.
        if (!isQuitting && isEventSpaceGroup()) {
            readyCount++
            if (readyCount == 2) {
                // Removing the pending what 100 message stops the timer from calling exitGroup a
                // second time.
                messageHandler.removeCallbacksAndMessages(null)
                exitGroup()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        w75.D0(this).apply {
            s0(com.rallenia.obteto.R.color.WHITE)
            u0(true)
            M()
        }
        setContentView(binding.root)
        // The first share destination's icon becomes the invite icon. With no destination the
        // value stays -1 and the icon is hidden.
        val shareImg = getShareStrategy().getConfig()
            .getDestinations()
            .firstOrNull()?.getIconRes() ?: -1
        if (shareImg == -1) {
            binding.acivInviteDestinationIcon.makeGone()
        } else {
            binding.acivInviteDestinationIcon.setImageResource(shareImg)
        }
        // The order matters: readIntentExtras sets groupId and passes it to the view model before
        // the observers, the listeners and refreshGroupUi read it.
        readIntentExtras()
        observeViewModel()
        setupPlaceholder()
        setupToolbar()
        setupListeners()
        // If groupInfo has no value yet, refreshGroupUi decides the event-space layout from
        // ConversationRules alone. The groupInfo observer runs it again once data arrives.
        initGroupUi()
    }

    override fun finish() {
        if (unityZoneRefresh) UnityGroupZoneService.getInstance().closeMultipleAvatarCapture()
        super.finish()
    }

    /**
     * Any GroupManagerEvent other than disturb and only-owner-invite closes the screen. This
     * includes the update_name event that observeViewModel posts after a successful rename, while
     * the disturb event posted after a mute change is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupManagerEvent(event: GroupManagerEvent) {
        when (event.type) {
            "group_manager_event_type_disturb" -> {

            }
            "group_manager_event_type_only_owner_invite_member" -> {

            }
            else -> {
                finish()
            }
        }
    }

    /**
     * Group info is reloaded on every resume, including after returning from the announcement or
     * manager screens. A success result goes to groupInfo(), and any error finishes the activity.
     */
    override fun onResume() {
        super.onResume()
        GroupManagerService.instance.loadGroupInfo(
            groupId = groupId,
            spaceId = spaceId,
            successBlock = {
                viewModel.groupInfo().o(it)
            },
            popupErrorMessageResIdBlock = { id, orderNumber, uiText ->
                finish()
            },
        )
    }

    /**
     * Has no thread mode, so it runs on the posting thread. It saves the profile nickname as a
     * remark for that user id and then redraws the member view.
     */
    @Subscribe
    fun onUpdateUserInfo(fetchUserProfileEvent: FetchUserProfileEvent) {
        GroupManagerService.instance.saveRemark(
            fetchUserProfileEvent.profile.userid,
            fetchUserProfileEvent.profile.nickname
        )
        binding.groupMemberView.refresh()
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onXBaseEvent(l: EventMessage?) {
        if (l?.type == "RemarkNicknameNotification") {
            binding.groupMemberView.refresh()
        }
    }

    override fun realFinish() {
        super.realFinish()
        // The message listener and the EventBus subscription are removed before the posts below,
        // so this activity's own onGroupManagerEvent does not receive the exit or disband event.
        ChatServiceManager.getInstance().removeOnReceiveMessageListener(receiveMessageListener)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        if (shouldPostExit) {
            // A true disbandResult marks this exit as a disband, so the disband event is posted;
            // any other value is reported as a plain exit.
            if (viewModel.disbandResult().value == true) {
                EventBus.getDefault().post(GroupManagerEvent("group_manager_event_type_disband_group"))
                XEventService.post(EventMessage("group_manager_event_type_disband_group", groupId))

            } else {
                EventBus.getDefault().post(GroupManagerEvent("group_manager_event_type_exit_group"))
                XEventService.post(EventMessage("group_manager_event_type_exit_group", groupId))
            }
        }
    }

    private var unityZoneRefresh = false

    private fun setupToolbar() {
        val statusBarHeight = w75.E(this)
        binding.viewConversationToolbar.root.apply {
            val params = layoutParams as LinearLayout.LayoutParams
            // The toolbar gets a top margin of statusBarHeight. The cast requires the toolbar's
            // parent to be a LinearLayout.
            params.setMargins(0, statusBarHeight, 0, 0)
            layoutParams = params
        }
        binding.viewConversationToolbar.ivBack.setOnClickListener {
            finish()
        }
        binding.viewConversationToolbar.ivMore.visibility = View.GONE
        binding.viewConversationToolbar.ivClose.setOnClickListener {
            finish()
        }
        binding.viewConversationToolbar.root.findViewById<TextView>(R.id.tv_user_name).let {
            it.text = getString(R.string.message_grouping_groupsetting_top_papetitle)
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP,20f)
        }
        binding.viewConversationToolbar.ivSetting.visibility = View.GONE
    }

    /**
     * A group counts as an event space when the loaded info has groupType 7 or ConversationRules
     * marks the id as one. The second check still works before groupInfo has a value.
     */
    private fun isEventSpaceGroup(): Boolean {
        return (viewModel.groupInfo().value?.groupType == 7) || ConversationRules
            .isEventSpace(groupId, Conversation.ConversationType.GROUP)
    }

    private fun quitGroup() {
        // Does nothing while groupInfo has no value. The failure callback shows the message and
        // hides the loading dialog, and success is handled by the quitResult observer.
        viewModel.groupInfo().value?.groupId
            ?.let {
                viewModel.quitGroup(it, leaveType, leaveSource) { msg ->
                    ToastUtils.showText(msg)
                    dismissLoadingDialog()
                }
            }
    }

    private fun refreshGroupUi() {
        // Changes the layout only for event-space groups; other groups keep the layout defaults
        // plus whatever the groupInfo observer sets. In an event space, an owner sees name edit,
        // notice edit and disband, while a member sees report and an exit button with the
        // event-space text.
        if (isEventSpaceGroup()) {
            binding.viewConversationToolbar.root
                .findViewById<TextView>(R.id.tv_user_name)
                .text = getString(R.string.map_stage_activityspace_settings)
            binding.llcInviteLayout.visibility = View.GONE
            binding.divider.visibility = View.VISIBLE
            binding.llcGroupNameEdit.visibility = if (isOwner) View.VISIBLE else View.GONE
            binding.actvGroupNameTitle.text = getString(R.string.map_bon_propmanagementpage_nickname)
            binding.llcNoticeEdit.visibility = if (isOwner) View.VISIBLE else View.GONE
            binding.atvGroupManager.visibility = View.GONE
            binding.actvComplain.visibility = if (!isOwner) View.VISIBLE else View.GONE
            binding.disband.visibility = if (isOwner) View.VISIBLE else View.GONE
            binding.dividerLine.visibility = View.GONE
            binding.actvClearAchtHistory.visibility = View.GONE
            binding.actvExitGroup.visibility = if (!isOwner) View.VISIBLE else View.GONE
            binding.actvExitGroup.text = getString(R.string.map_stage_activityspace_toast_exitactivity)
        }
    }

    private fun removeConversation2(targetId: String) {
        // Removes the local group conversation and, on success, its stored messages. Errors are
        // ignored.
        RongIMClient.getInstance().removeConversation(
            Conversation.ConversationType.GROUP,
            targetId,
            object : RongIMClient.ResultCallback<Boolean>() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(p0: Boolean) {
                    ChatServiceManager.getInstance().deleteMessages(
                        Conversation.ConversationType.GROUP, targetId, null)

                }
                override fun onError(p0: RongIMClient.ErrorCode) {
                }
            })
    }

    private fun leaveGroup() {
        // Clears local state for a group the user is no longer in: cache entries, the conversation
        // and its messages. shouldPostExit is set before finish() so that realFinish announces the
        // exit.
        ConversationCache.removeGroup(groupId, null)
        GroupManagerService.instance.removeGroupCache(groupId)
        removeConversation2(groupId)

        shouldPostExit = true
        finish()
    }


    private fun getSpaceId(): String? {
        var spaceId: String? = null
        // Returns the buzId that queryGroupInfo's success block has stored by the time the call
        // returns, or null if the block has not run.
        GroupManagerService.instance.queryGroupInfo(
            groupId = groupId,
            successBlock = {
                spaceId = it.buzId
            },
            cancelable = { _, _, _ -> }
        )
        return spaceId
    }

    private fun getPageEventName(): String {
        return "PageEventSpace"
    }

    private fun setupPlaceholder() {}

    private fun setupAnnouncementEntry() {
        binding.llcNoticeEdit.setOnSafeClickListener {
            val jump = Intent(this, GroupAnnouncementActivity::class.java)
            // The JSON round trip builds a separate GroupConversationBean, so removeUserResource
            // changes only the copy put in the intent and not the object held by groupInfo().
            val info = viewModel.groupInfo().value
                ?.let {
                    GsonUtil.gson
                        .fromJson(GsonUtil.gson.toJson(it), GroupConversationBean::class.java) as GroupConversationBean
                }
            info?.removeUserResource()
            jump.putExtra(
                "GROUP_INFO",
                info
            )
            jump.putExtra("targetId", groupId)
            startActivity(jump)
        }
    }

    private fun setupDisbandButton() {
        binding.disband.setOnSafeClickListener {
            SystemDialog.create(supportFragmentManager)
                .setTitle(getString(R.string.map_stage_activityspace_settings_confirmdissolution))
                .setNegative(getString(R.string.global_popupbutton_general_center_think))
                .setRequestCode(-1)
                .setPositive(getString(R.string.global_popupbutton_general_center_confirm))
                .setListener(OnDialogNegativeListener { })
                .setListener(OnDialogPositiveListener {
                    // Confirming marks a disband as in progress and resets the counter before the
                    // request, so dissolution messages that arrive during the request are counted.
                    // The failure callback shows the error and hides the loading dialog, and
                    // success is handled by the disbandResult observer.
                    val groupId = this.groupId
                    trackClick { it.setElement("disband_group") }
                    showLoadingDialog()
                    isDisbanding = true
                    readyCount = 0
                    viewModel.disbandGroup(groupId) {
                        ToastUtils.showText(it)
                        dismissLoadingDialog()
                    }
                })
                .showCancelView(true)
                .show(this@GroupDetailActivity)
        }
    }

    private fun setupClearHistory() {

        // In this dialog the negative button carries the clear label, so its listener does the
        // clearing. It posts a plain String event, deletes the group's stored messages and closes
        // the screen.
        binding.actvClearAchtHistory.setOnClickListener {
            SystemDialog.create(supportFragmentManager)
                .setTitle(getString(R.string.message_grouping_groupsetting_popup_title))
                .setContent(getString(R.string.message_grouping_groupsetting_popup_subtitle))
                .setNegative(getString(R.string.message_grouping_groupsetting_popup_clear))
                .setRequestCode(-1)
                .setPositive(getString(R.string.message_grouping_groupsetting_popup_cancel))
                .setListener(OnDialogNegativeListener {
                    EventBus.getDefault()
                        .post("group_manager_event_type_clean_history")
                    ChatServiceManager.getInstance().deleteMessages(
                        Conversation.ConversationType.GROUP,
                        viewModel.currentGroupId(),
                        null
                    )
                    finish()
                })
                .showCancelView(false)
                .show(this@GroupDetailActivity)
        }
    }

    private fun setupComplainEntry() {
        binding.actvComplain.setOnClickListener {

            // Fetches fresh info with orCreate false before opening the report, so the checks
            // below use the server's current state and not the loaded value.
            viewModel.groupInfo().value?.let { groupInfoBean ->
                // 拿到群信息，判断是否已解散或者已经退群
                GroupManagerService.instance.fetchGroupInfo(
                    groupId = groupInfoBean.groupId,
                    orCreate = false,
                    successBlock = {
                        if (it.quited == 1) {
                            // A fetched quited value of 1 stops here with a toast, before the
                            // status check runs.
                            ToastUtils.showRes(R.string.mesasage_grouping_groupsetting_toast_disbanded)
                            return@fetchGroupInfo
                        }
                        if (it.groupStatus == 21) {
                            // A groupStatus of 21 also stops with its own toast, and no report
                            // opens.
                            ToastUtils.showRes(R.string.mesasage_grouping_groupsetting_toast_notmembers)
                            return@fetchGroupInfo
                        }

                        ReportActivity.start(
                            activity = this@GroupDetailActivity, chatType =
                            "REPORT_CHAT",
                            reportType = when (it.groupType) {
                                // The report type comes from the fetched groupType. For example, 4
                                // gives IM_Activity_Group_Chat_Report, and 2 or any unlisted value
                                // gives an empty string. The groupType and spaceId in trackParams
                                // come from the loaded bean instead.
                                7 -> "IM_Event_Space_Chat_Report"
                                6 -> "IM_Space_Field_Report"
                                5 -> "IM_Field_Props_Report"
                                4 -> "IM_Activity_Group_Chat_Report"
                                3 -> "IM_Floating_Group_Chat_Report"
                                1 -> "IM_Group_Chat_Report"
                                else -> ""
                            },
                            sid = groupInfoBean.groupId,
                            trackParams = mapOf(
                                "groupOwnerUserId" to it.ownerUserId,
                                "groupId" to it.groupId,
                                "groupType" to groupInfoBean.groupType,
                                "groupMemberNumber" to it.groupMembers.size,
                                "spaceId" to groupInfoBean.buzId
                            )
                        )
                    },
                    cancelable = null
                )
            }
        }
    }

    private fun setupDisturbSwitch() {
        binding.switchDisturb.setOnClickListener {
            // The tracked action and the value sent to setMute both come from the switch state
            // read at click time. The failure callback inverts the switch, undoing the change the
            // request was for.
            viewModel.groupInfo().value?.groupId?.let { groupId ->
                trackEvent(
                    "mute_card", mapOf(
                        "action_id" to if (binding.switchDisturb.isOn()) "on" else "off",
                        "group_id" to groupId
                    )
                )
                viewModel.setMute(groupId, binding.switchDisturb.isOn()) {
                    dismissLoadingDialog()
                    binding.switchDisturb.setOn(!binding.switchDisturb.isOn())

                }
            }
        }
    }

    private fun trackEvent(eventId: String, params: Map<String, Any>) {
        // Every event sent through here is tagged with the PageGroupInformation page.
        PageEventTracker.track("PageGroupInformation", eventId, params)

    }

    private fun setupEditNameEntry() {
        binding.llcGroupNameEdit.setOnClickListener {
            val builder = InputAlertDialog.Builder()
            // Group names are capped at 20 characters.
            builder.setMaxLength(20)
            builder.setShowInputCount(false)
            builder.setCancelable(false)
            builder.setOffsetY(-150)
            builder.setActivity(this@GroupDetailActivity)
            builder.setCanceledOnTouchOutside(false)
            builder.setTitle(getString(R.string.map_bon_propmanagementpage_top_changenickname))
            builder.setConfirmText(getString(R.string.content_post_editpost_done))
            builder.setHint(
                if (isEventSpaceGroup()) getString(R.string.map_stage_activitydetails_name)
                else getString(R.string.map_stage_activitydetails_name)
            )
            builder.setContent(binding.actvGroupName.text.toString())
            builder.setOnConfirmListener { dialog, s ->
                    if (s != null) {
                        // Confirming the text already shown (for example "Team" left as "Team")
                        // only closes the dialog and sends no request.
                        if (TextUtils.equals(s, builder.getContent())) {
                            dialog.dismissAllowingStateLoss()
                        } else {
                            showLoadingDialog()
                            viewModel.currentGroupId()?.let { groupId ->
                                viewModel.updateGroupName(groupId, s, {
                                    dialog.dismissAllowingStateLoss()
                                }, {
                                    dismissLoadingDialog()
                                    ToastUtils.showText(it)
                                })
                            }
                            trackClick { it.setElement("group_name_card") }
                        }
                    }
                }
            builder.setOnCancelListener {
                    it?.dismiss()
                }

            builder.show()

        }
    }

    private fun setupExitEntry() {
        binding.actvExitGroup.setOnClickListener {
            // Event-space groups confirm the exit with the positive button, while other groups use
            // the negative button, which carries the leave label.
            if (isEventSpaceGroup()) {
                SystemDialog.create(supportFragmentManager)
                    .setTitle(getString(R.string.map_stage_activityspace_settings_confirmexitornot))
                    .setNegative(getString(R.string.mine_personalspace_spacepage_popup_rethink))
                    .setRequestCode(-1)
                    .setPositive(getString(R.string.map_bon_propmanagementpage_popup_confirm))
                    .setListener(OnDialogNegativeListener { })
                    .setListener(OnDialogPositiveListener {
                        viewModel.groupInfo()
                            .value
                            ?.let {
                                showLoadingDialog()
                                // With groupStatus 21 the group's stored messages are deleted and
                                // the screen finishes.
                                if (it.groupStatus == 21) {
                                    ChatServiceManager.getInstance().deleteMessages(
                                        Conversation.ConversationType.GROUP,
                                        viewModel.currentGroupId(),
                                        null
                                    )
                                    finish()
                                }
                                quitGroup()
                            }
                    })
                    .showCancelView(true)
                    .show(this@GroupDetailActivity)
            } else {


                SystemDialog.create(supportFragmentManager)
                    .setTitle(getString(R.string.message_grouping_popup_leavegroup_title))
                    .setContent(getString(R.string.message_grouping_popup_leavegroup_subtitle))
                    .setNegative(getString(R.string.message_grouping_popup_leavegroup_leave))
                    .setRequestCode(-1)
                    .setPositive(getString(R.string.message_grouping_groupsetting_popup_cancel))
                    .setListener(OnDialogNegativeListener {
                        viewModel.groupInfo().value?.let {
                            showLoadingDialog()
                            // With groupStatus 21 the group's stored messages are deleted and the
                            // screen closes without any quit request. Otherwise, and also when no
                            // info is loaded, quitGroup runs.
                            if (it.groupStatus == 21) {
                                ChatServiceManager.getInstance().deleteMessages(
                                    Conversation.ConversationType.GROUP,
                                    viewModel.currentGroupId(),
                                    null
                                )
                                finish()
                                return@OnDialogNegativeListener
                            }
                            quitGroup()
                        } ?: quitGroup()
                    })
                    .setListener {}
                    .showCancelView(false)
                    .show(this@GroupDetailActivity)
            }

        }
    }

    private fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    private var leaveSource = ""
    private var leaveType = ""

    private fun setupInviteEntry() {
        binding.llcInviteLayout.setOnClickListener {
            LocalTrack.track(LocalTrack.Builder().also {
                it.setPage("PageGroupInformation")
                it.setElement("invite_card")

            }.build())
            // Account statuses 400 and 300 each block the invite with their own toast.
            if (UserInfoServiceManager.getAccountStatus() == 400) {
                ToastUtils.showRes(R.string.message_chatsession_popup_joingroup_toast_banned)
                return@setOnClickListener
            }

            if (UserInfoServiceManager.getAccountStatus() == 300) {
                ToastUtils.showRes(R.string.message_chatsession_popup_joingroup_toast_freeze)
                return@setOnClickListener
            }
            viewModel.groupInfo().value
                ?.let {
                    // The invite is refused when the member count equals the ceiling, for example
                    // 50 members with a ceiling of 50.
                    if (it.ceiling == it.groupMembers.size) {
                        ToastUtils.showText(getString(R.string.message_chatsession_popup_joingroup_toast_full))
                    } else {
                        // A share click and a dismissal both track invite_panel_card, with the
                        // chosen destination id or "close" as the content.
                        val share = OffsiteInviteShareDialog.Companion.Builder()
                        share.setOnShareClickListener(object : OffsiteInviteShareDialog.OnShareClickListener {
                            override fun onShareClick(id: String) {
                                val track = LocalTrack.Builder()
                                track.setPage("PageGroupInformation")
                                track.setElement("invite_panel_card")
                                track.setContent(id)
                                LocalTrack.track(track.build())
                            }
                        })
                        share.setTargetId(it.groupId)
                        share.setTargetType("Group")
                        share.setOnDismissListener(object : OffsiteInviteShareDialog.OnDismissListener {
                            override fun onDismiss() {
                                val track = LocalTrack.Builder()
                                track.setPage("PageGroupInformation")
                                track.setElement("invite_panel_card")
                                track.setContent("close")
                                LocalTrack.track(track.build())
                            }
                        })
                        share.setTitle(getString(R.string.message_grouping_groupsetting_invitefriend_title))
                        share.build().show(supportFragmentManager, "offsiteInviteShare")
                    }
                }
        }
    }

    private fun setupManagerEntry() {
        binding.atvGroupManager.setOnClickListener {
            val jump = Intent(this, GroupManagerActivity::class.java)
            val info = viewModel.groupInfo().value
                ?.let {
                    // Uses the same JSON copy as the announcement entry, so the loaded bean keeps
                    // its user resources.
                    GsonUtil.gson
                        .fromJson(GsonUtil.gson.toJson(it), GroupConversationBean::class.java) as GroupConversationBean
                }
            info?.removeUserResource()
            jump.putExtra(
                "GROUP_INFO",
                info
            )
            startActivity(jump)
        }
    }

    /**
     * Shared by the timer, the message counter and the immediate disband of groups that are not
     * event spaces. isQuitting is set first so that no further messages are counted.
     */
    private fun exitGroup() {
        isQuitting = true
        leaveGroup()
    }

    private fun readIntentExtras() {
        groupId = intent.getStringExtra(INTENT_KEY_GROUP_ID) ?: ""
        spaceId = intent.getStringExtra(INTENT_KEY_SPACE_ID) ?: ""
        viewModel.setGroupId (groupId)
        // The registration check stops a second register call from throwing if this activity is
        // already subscribed.
        if (!EventBus.getDefault().isRegistered(this@GroupDetailActivity)) {
            EventBus.getDefault().register(this@GroupDetailActivity)
        }
    }

    private fun initGroupUi() {
        refreshGroupUi()
    }

    private fun setupListeners() {
        // The listener is registered before any disband can be confirmed, so no dissolution
        // message is missed.
        ChatServiceManager.getInstance().addOnReceiveMessageListener(receiveMessageListener)
        setupManagerEntry()
        setupAnnouncementEntry()
        setupDisbandButton()
        setupDisturbSwitch()
        setupComplainEntry()
        setupEditNameEntry()
        setupInviteEntry()
        setupClearHistory()
        setupExitEntry()
    }

    private fun observeViewModel() {
        viewModel.updateNameResult().observe(this) {
            dismissLoadingDialog()
            if (it) {
                EventBus.getDefault().post(GroupManagerEvent("group_manager_event_type_update_name"))
            }
        }

        // Each emission hides the loading dialog, updates isOwner and rebuilds the visible state.
        viewModel.groupInfo().observe(this) {
            dismissLoadingDialog()
            if (it != null) {
                isOwner = it.isOwner == 1
                if (it.groupStatus == 21) {
                    // groupStatus 21 hides the member, invite, name, manager and settings sections
                    // and relabels the exit button. refreshGroupUi still runs after this branch,
                    // so for event-space groups its owner-based visibility overrides the hiding
                    // here.
                    binding.groupMemberView.visibility = View.GONE
                    binding.llcInviteLayout.visibility = View.GONE
                    binding.llcGroupNameEdit.visibility = View.GONE
                    binding.atvGroupManager.visibility = View.GONE
                    binding.llcSettingLayout.visibility = View.GONE
                    binding.actvExitGroup.text = getString(R.string.message_chat_chat_menu_delete)
                } else {
                    binding.actvGroupName.text = it.groupName
                    binding.groupMemberView.setData(it)
                    binding.switchDisturb.setOn(it.mute == 1)

                    if (!isEventSpaceGroup()) {
                        // The manager entry is shown only to owners of groups that are not event
                        // spaces. refreshGroupUi hides it for event spaces.
                        binding.atvGroupManager.visibility =
                            if (it.isOwner == 1) View.VISIBLE else View.GONE
                    }

                    groupName = it.groupName
                }

                refreshGroupUi()
            }
        }

        viewModel.quitResult().observe(this) {
            dismissLoadingDialog()
            if (it) {

                // On a successful quit, the current user is removed from MessageTimeStore's member
                // list and the same cleanup as leaveGroup follows. This path does not go through
                // exitGroup, so isQuitting is not set.
                MessageTimeStore.removeMembers(
                    groupId,
                    listOf(UserInfoServiceManager.getUserId())
                )

                ConversationCache.removeGroup(groupId, null)

                GroupManagerService.instance.removeGroupCache(
                    groupId
                )
                removeConversation2(groupId)
                shouldPostExit = true
                finish()
            }
        }

        viewModel.muteResult().observe(this) {
            dismissLoadingDialog()

            // Any mute result writes the switch's current state into the cached group (1 when on,
            // 0 when off) and posts the disturb event, which onGroupManagerEvent ignores.
            GroupManagerService.instance.getCachedGroup(groupId)
                ?.let {
                    GroupManagerService.instance
                        .updateCachedGroup(groupId, it.copy(mute = if (binding.switchDisturb.isOn()) 1 else 0))
                }
            EventBus.getDefault().post(GroupManagerEvent("group_manager_event_type_disturb"))
        }

        viewModel.disbandResult().observe(this) {
            dismissLoadingDialog()
            // A failed disband clears isDisbanding so that later messages are not counted. A group
            // that is not an event space is left at once, and an event space waits up to 1000 ms
            // for the two dissolution messages before the timer exits.
            if (!it) {
                isDisbanding = false
                return@observe
            }

            if (!isEventSpaceGroup()) {
                exitGroup()
                return@observe
            }

            messageHandler.sendEmptyMessageDelayed(100, 1000 )

        }
    }

    private fun showLoadingDialog() {
        // A single LoadingDialog is created on first use and reused after that, and it is shown
        // only if it is not already visible.
        if (loadingDialog != null) {
            if (!loadingDialog!!.isShowing) {
                loadingDialog!!.show()
            }
        } else {
            loadingDialog = LoadingDialog(this)
            loadingDialog?.show()
        }
    }

    companion object {

        /**
         * The intent extra keys read by readIntentExtras.
         */
        private const val INTENT_KEY_GROUP_ID = "intent_key_group_id"
        private const val INTENT_KEY_SPACE_ID = "intent_key_space_id"

    }

    private fun trackClick(block: (eventName: LocalTrack.Builder) -> Unit) {
        // The builder is filled inside trackAsync. The page comes from getPageEventName, the
        // caller's block adds fields such as the element, and event_space_id comes from
        // getSpaceId, which may be null.
        LocalTrack.trackAsync {
            LocalTrack.Builder().let {
                it.setPage(getPageEventName())
                block(it)
                it.addParam("event_space_id", getSpaceId())
                it.build()
            }
        }
    }
}
