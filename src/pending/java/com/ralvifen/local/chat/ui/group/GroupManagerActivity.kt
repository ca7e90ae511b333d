/*
 * Lets the user manage a group: move group ownership to another member, or disband the group. The
 * group comes from the "GROUP_INFO" intent extra and is stored in groupInfo, which the click
 * handlers, tracking calls and result observers all read. Disbanding runs through a confirmation
 * dialog and then viewModel.exitGroup. Its outcome arrives through the quitResult LiveData, which
 * clears local group data and the chat conversation before posting a disband event and finishing.
 * The activity also listens on EventBus for GroupManagerEvent, so exit, disband or transfer events
 * from other screens close it.
 */
package com.ralvifen.local.chat.ui.group

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.common.chat.ChatServiceManager
import com.ralvifen.im.service.GroupManagerService
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.databinding.ActivityGroupManagerBinding
import com.ralvifen.local.chat.ui.group.viewmodel.GroupManagerViewModel
import com.ralvifen.local.model.GroupConversationBean
import com.ralvifen.local.model.GroupMembers
import com.ralvifen.track.LocalTrack
import com.elvaren.improxy.compat.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ChatTypeCheck
import unnamed.ConversationCache
import unnamed.GroupManagerEvent
import unnamed.StatusBarStyle
import unnamed.ToastUtils

class GroupManagerActivity : BaseActivity() {
    private var loadingDialog: LoadingDialog? = null
    private var groupInfo: GroupConversationBean? = null
    private val binding: ActivityGroupManagerBinding by lazy {
        ActivityGroupManagerBinding.inflate(layoutInflater)
    }
    private val viewModel: GroupManagerViewModel by lazy {
        ViewModelProvider(this).get(GroupManagerViewModel::class.java)
    }

    private fun showDisbandDialog(view: View) {
        // The negative button carries the disband label and its listener runs onDisbandConfirmed,
        // which starts the exit request. The positive button's listener only records a cancel
        // tracking event.
        SystemDialog.create(supportFragmentManager)
            .setTitle(
                getString(
                    R.string.message_grouping_groupsetting_pupop_title
                )
            )
            .setContent(
                getString(
                    R.string.message_grouping_groupsetting_pupop_subtitle
                )
            )
            .setNegative(
                getString(
                    R.string.message_grouping_groupsetting_pupop_disband
                )
            )
            .setRequestCode(-1)
            .setPositive(
                getString(
                    R.string.settings_setting_account_deletion_popup_confirm_button1
                )
            )
            .setListener(OnDialogNegativeListener { onDisbandConfirmed(it) })
            .setListener(OnDialogPositiveListener { onDisbandCancelled(it) })
            .showCancelView(false)
            .show(this)
    }

    private fun onDisbandConfirmed(i: Int) {
        // Nothing happens if groupInfo or its groupId is null, so no tracking event is sent and no
        // request starts.
        groupInfo?.groupId?.let {
            LocalTrack.clickDialog(
                LocalTrack.PageParams().apply {
                    withPage("PageGroupManage")
                    withCard("group_delete_popup_card")
                    withParam("group_id", it)
                    withParam("action_id", "confirm")
                }.toJson()
            )
            showLoading()
            // The callback shows the returned string and hides the loading dialog. The quitResult
            // observer also dismisses the dialog, and dismissing twice only touches the same
            // dialog instance.
            viewModel.exitGroup(it) { s ->
                ToastUtils.show(s)
                dismissLoading()
            }
        }
    }

    private fun onDisbandCancelled(i: Int) {
        // This path only sends tracking data and leaves the group unchanged.
        groupInfo?.groupId?.let {
            LocalTrack.clickDialog(
                LocalTrack.PageParams().apply {
                    withPage("PageGroupManage")
                    withCard("group_delete_popup_card")
                    withParam("group_id", it)
                    withParam("action_id", "cancel")
                }.toJson()
            )
        }
    }

    private fun openMemberTransfer(view: View) {
        val intent = Intent(this, GroupMemberManagerActivity::class.java)
        // GroupMemberManagerActivity reads these extras under these exact keys, and the action
        // type switches it into transfer mode.
        intent.putExtra(
            "intent_key_page_toolbar_name",
            getString(R.string.message_grouping_groupsetting_members_pagetitle)
        )
        intent.putExtra(
            "intent_key_action_type", "intent_key_action_type_transfer"
        )
        // The safe cast yields null whenever groupMembers is null or is a List that is not an
        // ArrayList, so the member screen then gets no list.
        intent.putParcelableArrayListExtra(
            "intent_key_group_member", groupInfo?.groupMembers as? ArrayList<GroupMembers>
        )
        intent.putExtra(
            "intent_key_group_id", groupInfo?.groupId
        )
        intent.putExtra(
            "INTENT_KEY_GROUP_OWNER_ID", groupInfo?.ownerUserId
        )
        startActivity(intent)
    }

    private fun finishOnBack(view: View) {
        finish()
    }

    private fun finishOnClose(view: View) {
        finish()
    }

    private fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    private fun initGroupInfo() {
        groupInfo = intent.getParcelableExtra("GROUP_INFO")
        // The transfer entry is hidden whenever ChatTypeCheck.check returns true for this group id
        // with the GROUP type. Otherwise it stays visible.
        if (ChatTypeCheck.check(groupInfo?.groupId, Conversation.ConversationType.GROUP)) {
            binding.managerTransfer.visibility = View.GONE
        }
    }


    private fun bindClickListeners() {
        binding.managerTransfer.setOnClickListener {
            openMemberTransfer(it)
        }
        binding.groupDisband.setOnClickListener {
            showDisbandDialog(it)
        }
    }

    private fun observeViewModel() {
        // An event is posted on every emission, whether the value is true or false.
        viewModel.settingResult.observe(this, Observer<Boolean> {
            dismissLoading()
            EventBus.getDefault().post(GroupManagerEvent("group_manager_event_type_only_owner_invite_member"))
        })

        // On failure only the loading dialog is hidden, and the screen stays open.
        viewModel.quitResult.observe(this, Observer<Boolean> { success ->
            dismissLoading()
            if (success) {
                // The cached conversation for this group is replaced with null before the group
                // info and the chat conversation are removed.
                ConversationCache.update(
                    groupInfo?.groupId, null
                )
                groupInfo?.groupId?.let {
                    GroupManagerService.removeGroupInfo(it)
                    removeConversation3(it)
                }
                // This activity is itself registered for GroupManagerEvent, so this post also
                // reaches onGroupManagerEvent and triggers a second finish call.
                EventBus.getDefault().post(GroupManagerEvent("group_manager_event_type_disband_group"))
                finish()
            }
        })
    }


    private fun initToolbar() {
        val statusBarHeight = StatusBarStyle.getStatusBarHeight(this)
        binding.viewConversationToolbar.getRoot().let {
            // The cast assumes the toolbar root sits in a LinearLayout; any other parent layout
            // makes it throw ClassCastException.
            val layoutParams: LinearLayout.LayoutParams =
                it.layoutParams as LinearLayout.LayoutParams
            // The top margin equals the status bar height. With a 24 dp status bar, for example,
            // the toolbar starts 24 dp lower.
            layoutParams.setMargins(0, statusBarHeight, 0, 0)
            it.layoutParams = layoutParams
        }

        binding.viewConversationToolbar.ivBack.setOnClickListener { finishOnBack(it) }
        binding.viewConversationToolbar.ivSetting.visibility = View.GONE
        binding.viewConversationToolbar.ivClose.setOnClickListener { finishOnClose(it) }

        // The title view is looked up by id inside the included toolbar rather than through the
        // binding.
        binding.viewConversationToolbar.getRoot().findViewById<TextView>(R.id.tv_user_name).also {
            it.setText(getString(R.string.message_grouping_groupsetting_managegroup_top_pagetitle))
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            it.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        }

        binding.viewConversationToolbar.ivMore.visibility = View.GONE
    }


    /**
     * Removes the group conversation first. Its stored messages are deleted only from the success
     * callback.
     */
    private fun removeConversation3(targetId: String) {
        RongIMClient.getInstance().removeConversation(
            Conversation.ConversationType.GROUP, targetId, RemoveConversationCallback(targetId)
        )
    }

    /**
     * This is a nested class, not an inner one, so the callback keeps only the conversation id and
     * holds no reference to the activity.
     */
    private class RemoveConversationCallback(private val conversationId: String) : RongIMClient.ResultCallback<Any>() {
        override fun onSuccess(o: Any) {
            // The result must be a Boolean, or the cast throws.
            onConversationRemoved(o as Boolean)
        }

        /**
         * On error the messages are left in place.
         */
        override fun onError(e: RongIMClient.ErrorCode) {
        }

        @SuppressLint("NotifyDataSetChanged")
        fun onConversationRemoved(removed: Boolean) {
            // Messages are deleted whether the removal result was true or false.
            ChatServiceManager.getInstance().deleteMessages(
                Conversation.ConversationType.GROUP, conversationId, null
            )
        }
    }

    private fun showLoading() {
        // A single dialog is created the first time it is needed and reused afterwards. If it is
        // already showing, show is not called again.
        if (loadingDialog != null) {
            if (!loadingDialog!!.isShowing) {
                loadingDialog?.show()
            }
        } else {
            loadingDialog = LoadingDialog(this).also { it.show() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarStyle.with(this).apply {
            statusBarColor(com.rallenia.obteto.R.color.WHITE)
            statusBarDarkFont(true)
            init()
        }
        setContentView(binding.root)
        // initGroupInfo runs before observers and click listeners are attached, so groupInfo is
        // already set before any of them can read it.
        initGroupInfo()
        observeViewModel()
        initToolbar()
        bindClickListeners()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregistering is skipped when the activity is not subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupManagerEvent(event: GroupManagerEvent) {
        // Any other event type is ignored, including the only-owner-invite event that this
        // activity posts itself.
        when (event.type) {
            "group_manager_event_type_exit_group", "group_manager_event_type_disband_group" -> finish()
            "group_manager_event_type_transfer_group" -> finish()
        }
    }
}
