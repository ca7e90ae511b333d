/*
 * Group management screen driven by the GroupConversationBean passed in the intent. Transfer opens
 * GroupMemberManagerActivity with the group's members and ids. Disband asks for confirmation,
 * calls the view model, and waits on groupManagerDisbandResult. A true result clears cached group
 * info, removes the conversation and its messages, posts a disband event, and closes. While
 * registered on EventBus, disband, transfer or exit events from anywhere also close the screen.
 * The loading dialog is shown before a request and hidden by the result observers.
 */
package com.rallenia.obteto.local.chat.ui.group

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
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
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.im.service.ConversationService
import com.rallenia.obteto.im.service.GroupManagerService
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.databinding.ActivityGroupManagerBinding
import com.rallenia.obteto.local.chat.event.actionevent.GroupManagerEvent
import com.rallenia.obteto.local.chat.ui.group.viewmodel.GroupManagerViewModel
import com.rallenia.obteto.local.chat.utils.LocalTrackReport
import com.rallenia.obteto.local.model.GroupConversationBean
import com.rallenia.obteto.local.model.GroupMembers
import com.rallenia.obteto.local.utils.IMUtils
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack

import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 聊天群管理页面，包含解散群聊，转让群，仅群主可邀请
 */
class GroupManagerActivity : BaseActivity() {


    private val binding by lazy {
        ActivityGroupManagerBinding.inflate(layoutInflater)
    }
    /**
     * Being activity-scoped, the view model survives configuration changes, and observers attached
     * in initObserver reattach to the same LiveData.
     */
    private val viewModel: GroupManagerViewModel by lazy {
        ViewModelProvider(this)[GroupManagerViewModel::class.java]
    }
    /**
     * The dialog is created on first use by showLoading and reused after that.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * This is null when the intent has no INTENT_KEY_GROUP_INFO extra. Every later read is
     * null-safe, so disband then does nothing, and transfer still opens with null extras.
     */
    private var groupInfo: GroupConversationBean? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(com.rallenia.obteto.R.color.WHITE)
            .statusBarDarkFont(true)
            .init()
        setContentView(binding.root)
        initData()
        initObserver()
        initToolBar()
        initListener()
        // Registration comes after the UI and observers are set up. The guard avoids the exception
        // EventBus throws on double registration.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    private fun initData() {
        groupInfo = intent.getParcelableExtra(INTENT_KEY_GROUP_INFO)
        if (IMUtils.isActivityGroup(
                groupInfo?.groupId,
                Conversation.ConversationType.GROUP
            )
        ) {
            // Activity groups never show the transfer entry. Other groups keep the layout's
            // default visibility.
            binding.atvGroupManagerTransfer.visibility = View.GONE
        }
    }

    private fun initListener() {
        //转让群信息
        binding.atvGroupManagerTransfer.setOnClickListener {
            val intent = Intent(this, GroupMemberManagerActivity::class.java)
            intent.putExtra(
                "intent_key_page_toolbar_name",
                getString(R.string.message_grouping_groupsetting_members_pagetitle)
            )
            intent.putExtra("intent_key_action_type", "intent_key_action_type_transfer")
            // The safe cast puts null instead of the list whenever groupMembers is not a
            // java.util.ArrayList, for example another List type.
            intent.putParcelableArrayListExtra(
                "intent_key_group_member",
                groupInfo?.groupMembers as? java.util.ArrayList<GroupMembers>
            )
            intent.putExtra("intent_key_group_id", groupInfo?.groupId)
            intent.putExtra(
                "INTENT_KEY_GROUP_OWNER_ID",
                groupInfo?.ownerUserId
            )
            startActivity(intent)
        }

        //解散群聊
        binding.actvGroupDisband.setOnClickListener {
            // In this dialog the negative button runs the disband. The positive button only
            // reports a cancel.
            SystemDialog.create(supportFragmentManager)
                .setTitle(getString(R.string.message_grouping_groupsetting_pupop_title))
                .setContent(getString(R.string.message_grouping_groupsetting_pupop_subtitle))
                .setNegative(getString(R.string.message_grouping_groupsetting_pupop_disband))
                .setRequestCode(-1)
                .setPositive(getString(R.string.global_popupbutton_general_center_think))
                .setListener(OnDialogNegativeListener {
                    // Both groupInfo and its groupId must be non-null. Otherwise the click neither
                    // reports nor sends a request.
                    groupInfo?.let {
                        it.groupId?.let { groupId ->
                            // 弹框上报
                            LocalTrack.clickDialog(
                                LocalTrack.Builder().setPage("PageGroupManage")
                                    .setCard("group_delete_popup_card")
                                    .addParams("group_id", groupId)
                                    .addParams("action_id", "confirm")
                                    .build()
                            )
                            showLoading()
                            // The trailing lambda shows the value it receives as a toast and hides
                            // the loading dialog. The disband outcome itself comes back through
                            // groupManagerDisbandResult.
                            viewModel.groupManagerDisband(groupId) {
                                ToastUtils.show(it)
                                hideLoading()
                            }
                        }
                    }
                })
                .setListener(OnDialogPositiveListener {
                    groupInfo?.groupId?.let { groupId ->
                        // 弹框上报
                        LocalTrack.clickDialog(
                            LocalTrack.Builder().setPage("PageGroupManage")
                                .setCard("group_delete_popup_card")
                                .addParams("group_id", groupId)
                                .addParams("action_id", "cancel")
                                .build()
                        )
                    }
                })
                .showCancelView(false)
                .show(this)
        }
    }


    private fun initObserver() {
        // Any emission, whatever its value, hides the loading dialog and broadcasts the
        // only-owner-invite event.
        viewModel.groupManagerOnlyOwnerInviteMemberResult.observe(this) {
            hideLoading()
            EventBus.getDefault().post(GroupManagerEvent("group_manager_event_type_only_owner_invite_member"))
        }
        // Only true triggers cleanup. A false result just hides the loading dialog and leaves the
        // screen open.
        viewModel.groupManagerDisbandResult.observe(this) {
            hideLoading()
            if (it) {
                // This runs even when groupId is null, unlike the two removals below.
                ConversationService.updateIMConversationCache(groupInfo?.groupId, null)
                groupInfo?.groupId?.let { groupId ->
                    GroupManagerService.removeGroupConversationInfo(groupId)
                    removeGroupConversation(groupId)
                }
                // Every registered subscriber gets this event, including this activity through
                // onGroupManagerEvent.
                EventBus.getDefault().post(GroupManagerEvent("group_manager_event_type_disband_group"))
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun initToolBar() {
        // 设置toolbar到沉浸式状态栏
        val statusBarHeight: Int = ImmersionBar.getStatusBarHeight(this)
        // The cast assumes the toolbar's parent is a LinearLayout and throws otherwise. The top
        // margin equals the status bar height, so with a 72px status bar the toolbar starts 72px
        // down, below the transparent bar.
        val toolBar = binding.viewConversationToolbar.root.layoutParams as LinearLayout.LayoutParams
        toolBar.setMargins(0, statusBarHeight, 0, 0)
        binding.viewConversationToolbar.root.layoutParams = toolBar

        // 返回键
        binding.viewConversationToolbar.ivVirtualBack.setOnClickListener {
            finish()
        }

        // 隐藏播放状态图标
        binding.viewConversationToolbar.ivPlayState.visibility = View.GONE
        // 点击未读条数同样返回
        binding.viewConversationToolbar.tvMessageNumber.setOnClickListener {
            finish()
        }

        //设置页面标题
        val tvName = binding.viewConversationToolbar.root.findViewById<TextView>(R.id.tv_user_name)
        tvName.text = getString(R.string.message_grouping_groupsetting_managegroup_top_pagetitle)
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        tvName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        //隐藏右侧的更多按钮
        binding.viewConversationToolbar.ivMore.visibility = View.GONE
    }


    /**
     * 移除群会话，成功后删除本地群消息
     */
    private fun removeGroupConversation(targetId: String) {
        // The conversation is removed first, and local messages are deleted only in onSuccess. The
        // success Boolean is not checked, so a false value still deletes messages. Errors are
        // ignored, and messages stay.
        MessageProcessorUtils.removeConversation(
            Conversation.ConversationType.GROUP, targetId,
            object : IMClient.ResultCallback<Boolean>() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(success: Boolean) {
                    ChatServiceManager.getInstance()
                        .deleteMessages(
                            Conversation.ConversationType.GROUP,
                            targetId, null
                        )
                }

                override fun onError(code: IMClient.ErrorCode) {
                }
            })
    }


    /**
     * An existing dialog is reused and shown only if hidden, so repeated clicks never stack
     * dialogs.
     */
    private fun showLoading() {
        if (loadingDialog != null) {
            if (!loadingDialog!!.isShowing) {
                loadingDialog!!.show()
            }
        } else {
            loadingDialog = LoadingDialog(this, false)
            loadingDialog!!.show()
        }
    }

    /**
     * Before the first showLoading call there is no dialog, so this does nothing.
     */
    private fun hideLoading() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * Only these three type strings close the screen; any other type is ignored. Delivery is on
     * the main thread, so finish() is safe to call here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupManagerEvent(event: GroupManagerEvent) {
        when (event.type) {
            "group_manager_event_type_disband_group" -> {
                finish()
            }

            "group_manager_event_type_transfer_group" -> {
                finish()
            }

            "group_manager_event_type_exit_group" -> {
                finish()
            }
        }
    }

    /**
     * 通用二弹框事件
     */
    private fun String.reportConfirmWidgetEvent(extra: HashMap<String, Any?>) {
        LocalTrackReport.reportConfirmWidgetEvent("PageGroupManage", this, extra)
    }

    companion object {
        /**
         * This is the extra key initData reads groupInfo from, and callers must put a
         * GroupConversationBean under it.
         */
        const val INTENT_KEY_GROUP_INFO = "GROUP_INFO"
    }


}
