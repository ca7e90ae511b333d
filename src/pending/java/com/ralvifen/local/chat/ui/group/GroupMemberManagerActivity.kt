/*
 * Lets a user choose people for one group action and then submits it: showing members, removing
 * members, transferring ownership or inviting friends. initData reads the intent's action type
 * once. That type decides which selection in friendViewModel is used: the group-member selection
 * for show, remove and transfer, the friend selection otherwise. It also decides which adapters
 * are built and what the confirm button does. Taps on the main list and on the selected-people
 * strip both change that shared selection and then notify the other list by index, while an
 * observer on the selected list keeps the confirm button in step. Server calls go through
 * viewModel, and their result observers hide the loading dialog, post a GroupManagerEvent and
 * close the page.
 */
package com.ralvifen.local.chat.ui.group

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.chat.ChatServiceManager
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.im.service.GroupManagerService
import com.ralvifen.im.service.UnityGroupZoneService
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.databinding.ActivityGroupMemberManagerBinding
import com.ralvifen.local.chat.entity.GroupInviteCardResultMessage
import com.ralvifen.local.chat.ui.group.viewmodel.GroupManagerViewModel
import com.ralvifen.local.dialog.OffsiteInviteShareDialog
import com.ralvifen.local.model.GroupConversationBean
import com.ralvifen.local.model.GroupInviteFriendListResult
import com.ralvifen.local.model.GroupMembers
import com.ralvifen.local.photostudio.model.FriendsInfoListModel
import com.ralvifen.local.share.strategy.getShareStrategy
import com.ralvifen.track.LocalTrack
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import org.greenrobot.eventbus.EventBus
import unnamed.ConversationRules
import unnamed.DrawableUtil
import unnamed.FriendSelectViewModel
import unnamed.GroupManagerEvent
import unnamed.PageRouter2
import unnamed.PageTracker
import unnamed.SelectedFriendAdapter
import unnamed.FriendSelectAdapter
import unnamed.ToastUtils
import unnamed.WrapUserWithSelected
import unnamed.fi
import unnamed.w75

class GroupMemberManagerActivity : BaseActivity() {

    /**
     * Mode key from the intent_key_action_type extra. Every branch in this class compares it
     * against the intent_key_action_type_* strings, and null falls into the friend-invite
     * branches.
     */
    private var actionType: String? = null
    /**
     * Group id from the intent. Requests, the share dialog, removal and transfer all stop early
     * when it is null.
     */
    private var groupId: String? = null
    /**
     * Members passed in by the caller. In show, remove and transfer modes they fill the main list.
     * In add mode they are handed to wrapFriends alongside the fetched friends, and when null the
     * main list gets no data.
     */
    private var groupMembers: ArrayList<GroupMembers>? = null
    /**
     * Number of ids sent by the last invite. inviteMember sets it and showInviteResult compares
     * against it to choose which result toast appears.
     */
    private var expectedInviteCount: Int = 0

    private var needRefreshZone: Boolean = false

    /**
     * Whether the notify box in the event-group remove dialog is ticked. It is reset to false each
     * time that dialog opens, toggled by the view from createEventGroupView, and sent as 1 or 0 by
     * removeMember.
     */
    private var isNotifyChecked: Boolean = false

    // 默认群成员上限
    private var maxMemberCount: Int = 200

    private var inviteSource = ""

    private var inviteSourceId = ""

    /**
     * Inflated lazily from layoutInflater on first access, which happens at setContentView in
     * onCreate.
     */
    private val binding: ActivityGroupMemberManagerBinding by lazy {
        ActivityGroupMemberManagerBinding.inflate(layoutInflater)
    }

    private val viewModel: GroupManagerViewModel by lazy {
        fi(this).a(GroupManagerViewModel::class.java)
    }

    private val friendViewModel: FriendSelectViewModel by lazy {
        fi(this).a(FriendSelectViewModel::class.java)
    }


    /**
     * Closes the multiple-avatar capture only when needRefreshZone is set, then finishes as usual.
     */
    override fun finish() {
        if (needRefreshZone) {
            UnityGroupZoneService.getInstance().closeMultipleAvatarCapture()
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        w75.D0(this@GroupMemberManagerActivity).apply {
            s0(com.rallenia.obteto.R.color.WHITE)
            u0(true)
            M()
        }

        // The content view must be set before the init calls, and initData must run first because
        // initToolBar, initObserver and the click handlers read the actionType and groupId it
        // fills in.
        setContentView(binding.root)
        initData()
        initToolBar()
        initObserver()
        initListener()
    }

    private fun initData() {

        groupId = intent.getStringExtra("intent_key_group_id")
        groupMembers = intent.getParcelableArrayListExtra("intent_key_group_member")

        val pageBtnText = intent.getStringExtra("intent_key_page_btn_text")
        actionType = intent.getStringExtra("intent_key_action_type")

        // Item animators are removed from both lists, so the notifyItem calls made on every
        // selection change redraw rows without animation.
        binding.friendList.itemAnimator = null
        binding.selectedFriendList.itemAnimator = null

        // Keeps the 200 default when the caller passes no limit. This value caps picks in add mode
        // and is the invite allowance when group info cannot be fetched.
        maxMemberCount = intent.getIntExtra("intent_key_group_manager_max_member_count", maxMemberCount)

        // Button text from the caller shows the confirm button but leaves it disabled until
        // something is selected. With no text the whole bottom bar is hidden.
        val btnBack = if (pageBtnText != null) {
            binding.confirmButton.apply {
                text = pageBtnText
                visibility = View.VISIBLE
                isSelected = false
                isEnabled = false
            }
        } else null

        if (btnBack == null) {
            binding.friendSelectBottom.visibility = View.GONE
        }

        // Show, remove and transfer work on the passed members through the group selection. Any
        // other type, add included, loads invitable friends from the server through the friend
        // selection. In both cases the confirm button follows the size of the matching selected
        // list.
        when (actionType) {
            "intent_key_action_type_show_group_member", "intent_key_action_type_remove", "intent_key_action_type_transfer" -> {

                friendViewModel.setSelectType("GROUP")

                groupMembers?.also { members ->
                    setupMemberAdapter(members)
                    // Built after the member list is wrapped, so the strip starts from the group
                    // selection's selected list as it stands at that point.
                    showSelectedFriends()
                }

                friendViewModel.getGroupSelection().getSelectedList()
                    .observe(this) { list ->
                        updateConfirmButton(list, pageBtnText)
                    }
            }
            else -> {
                friendViewModel.setSelectType("FRIEND")

                // For this branch the selected-people strip is built later, in the invite-list
                // observer, once the server data arrives.
                requestFriendList()

                friendViewModel.getFriendSelection().getSelectedList()
                    .observe(this) { list ->
                        updateConfirmButton(list, pageBtnText)
                    }
            }
        }
    }

    /**
     * Builds the main list for the group modes. Show hides checkboxes and wraps with canCantact
     * true; remove keeps checkboxes; transfer hides them, and both wrap with canCantact false. A
     * tap opens a profile in show mode, a confirm dialog in transfer mode, and toggles selection
     * in remove mode.
     */
    private fun setupMemberAdapter(data: List<GroupMembers>) {
        val list = binding.friendList

        val adapter: FriendSelectAdapter = FriendSelectAdapter().apply {

            val selectItems = when (actionType) {
                "intent_key_action_type_show_group_member" -> {
                    setHideCheckBox(true)
                    friendViewModel.getGroupSelection().wrapGroupMembers(
                        list = data as MutableList<GroupMembers>,
                        canCantact = true
                    )
                }

                "intent_key_action_type_remove" -> {
                    friendViewModel.getGroupSelection().wrapGroupMembers(
                        list = data as MutableList<GroupMembers>,
                        canCantact = false
                    )
                }

                "intent_key_action_type_transfer" -> {
                    setHideCheckBox(true)
                    friendViewModel.getGroupSelection().wrapGroupMembers(
                        list = data as MutableList<GroupMembers>,
                        canCantact = false
                    )
                }

                else -> null
            }

            setNewInstance(selectItems)

            // Disabled rows ignore taps entirely, before any mode is checked.
            setOnItemClickListener { _, _, position ->
                val item = getItem(position) as WrapUserWithSelected<GroupMembers>

                //不接受禁用点击事件
                if (item.isDisabled()) return@setOnItemClickListener

                if (actionType == "intent_key_action_type_transfer") {
                    showTransferDialog(item)

                } else if (actionType == "intent_key_action_type_show_group_member") {

                    openUserProfile(item.getData().userid)
                } else {
                    // In remove mode a tap toggles selection. unselect gives back the removed
                    // position in the selected list, or -1 when the item is absent, so the strip
                    // only removes a row that existed.
                    if (item.isSelected()) {
                        friendViewModel.getGroupSelection().unselect(item)
                            .takeIf { it > -1 }
                            ?.also {
                            binding.selectedFriendList.adapter?.notifyItemRemoved(it)
                        }
                    } else {

                        val selectedFriends = friendViewModel.getFriendSelection().getSelectedList().value
                            ?: return@setOnItemClickListener

                        // A pick is refused with a toast when the list size read above is over
                        // GroupCreateActivity's limit. With a limit of 50, a size of 51 blocks the
                        // pick and a size of 50 does not.
                        val maxSelect = GroupCreateActivity.getMaxSelectCount()

                        if (selectedFriends.size > maxSelect) {
                            ToastUtils.show(getString(R.string.message_group_create_toast_exceedmaximum))
                            return@setOnItemClickListener
                        }

                        // After select, the new entry is taken as the last item of the selected
                        // list, so the strip inserts at size - 1. With 3 selected that is position
                        // 2.
                        friendViewModel.getGroupSelection().select(item)

                        friendViewModel.getGroupSelection().getSelectedList().value?.also {
                            if (it.size > -1) {
                                binding.selectedFriendList.adapter?.notifyItemInserted(it.size - 1)
                            }
                        }
                    }

                    // The tapped row is redrawn so its checkbox shows the new state, then the
                    // strip scrolls toward its end.
                    notifyItemChanged(position)

                    friendViewModel.getGroupSelection().getSelectedList().value?.also {
                        if (it.isNotEmpty()) {
                            binding.selectedFriendList.smoothScrollToPosition(it.size)
                        }
                    }
                }
            }
        }
        list.adapter = adapter
    }

    private fun initListener() {
        // The action type is read again from the intent here. Remove opens a confirm dialog, add
        // first fetches the group to learn how many seats are free, and any other type does
        // nothing.
        binding.confirmButton.setOnClickListener {

            when (intent.getStringExtra("intent_key_action_type")) {
                "intent_key_action_type_remove" -> showRemoveDialog()
                "intent_key_action_type_add" -> {
                    groupId?.also {
                        showLoading()

                        // Free seats are the ceiling minus the current member count. For example,
                        // a ceiling of 200 with 195 members leaves 5. If the fetch fails,
                        // maxMemberCount is used as the allowance instead.
                        GroupManagerService.fetchGroupInfo(
                            groupId = it,
                            onSuccess = { group ->
                                val maxAllowCount = group.ceiling - group.groupMembers.size
                                inviteMember(it, maxAllowCount)
                            },
                            onFailure = { _, _, _ ->
                                inviteMember(it, maxMemberCount)
                            })
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * Registers the LiveData observers once in onCreate. Each one clears the loading dialog before
     * acting on its result.
     */
    private fun initObserver() {
        if (actionType == "intent_key_action_type_add") {
            binding.inviteTitleLayout.visibility = View.VISIBLE
            binding.inviteTitle.visibility = View.VISIBLE
        }

        // The invite list arrives here. When both the invitable and non-invitable lists are empty,
        // or the result is null, every child of the root after the first is removed, so only that
        // first view remains.
        viewModel.getInviteFriendList().observe(this) { model ->
            dismissLoading()
            binding.networkErrorStub.visibility = View.GONE
            if (model != null) {
                if (model.tally_friends_list.isNullOrEmpty() && model.not_tally_friends_list.isNullOrEmpty()) {
                    binding.root.removeViews(1, binding.root.childCount - 1)
                    return@observe
                }
                // The non-invitable title appears only when some friends cannot be invited.
                if (!model.not_tally_friends_list.isNullOrEmpty()) {
                    binding.cannotInviteTitle.visibility = View.VISIBLE
                }

                showInviteFriendList(model)

                // The strip is made after the main list, so it starts from the friend selection's
                // list as it stands after wrapping.
                showSelectedFriends()
            } else {
                binding.root.removeViews(1, binding.root.childCount - 1)
            }
        }

        // Only a true result closes the page; false just hides the loading dialog.
        viewModel.getNoticeResult()
            .observe(this) { isSuccess ->
                dismissLoading()
                if (isSuccess) {
                    finish()
                }
            }

        // 移除成员结果
        viewModel.getMemberAddResult()
            .observe(this) { isSuccess ->
                dismissLoading()
                if (isSuccess) {
                    // Listeners of GroupManagerEvent receive the reduce_member type before the
                    // page closes.
                    EventBus.getDefault().post(GroupManagerEvent("group_manager_event_type_reduce_member"))
                    finish()
                }
            }

        // 邀请成员结果
        viewModel.getInviteMemberResult()
            .observe(this) { inviteGroupMemberResult ->
                dismissLoading()
                // Each abnormal user raises the count. Users with an id also add their nickname to
                // a comma-joined list (A, then A,B). Each such user also gets a
                // GroupInviteCardResultMessage inserted locally as an incoming private message in
                // the conversation with that id, stamped with the current time.
                var errorCount = 0
                var errorText = ""
                inviteGroupMemberResult.invite_abnormal?.forEach { user ->
                    errorCount++
                    if (user.userid != null) {
                        errorText = if (TextUtils.isEmpty(errorText)) errorText else "$errorText,"
                        errorText += user.nickname

                        val inviteCardResultMessage = GroupInviteCardResultMessage()
                        val message = inviteCardResultMessage.obtain(0)
                        ChatServiceManager.getInstance().insertIncomingMessage(
                            Conversation.ConversationType.PRIVATE,
                            user.userid,
                            user.userid,
                            Message.ReceivedStatus(0),
                            message,
                            System.currentTimeMillis(),
                            null
                        )
                    }
                }
                // The result toast, the add_member event and finish run on every result, whether
                // or not any user failed.
                showInviteResult(errorCount, errorText)
                EventBus.getDefault().post(GroupManagerEvent("group_manager_event_type_add_member"))
                finish()
            }
    }

    private fun initToolBar() {
        // The toolbar's top margin is set to statusBarHeight. The cast needs LinearLayout params,
        // so the toolbar root must stay inside a LinearLayout.
        val statusBarHeight = w75.E(this)
        val params = binding.viewConversationToolbar.root.layoutParams as LinearLayout.LayoutParams
        params.setMargins(0, statusBarHeight, 0, 0)
        binding.viewConversationToolbar.root.layoutParams = params

        binding.viewConversationToolbar.ivAvatar.visibility = View.GONE
        binding.viewConversationToolbar.ivBack.apply {
            visibility = View.VISIBLE
            // Both the back icon and its surrounding container close the page.
            setOnClickListener {
                this@GroupMemberManagerActivity.finish()
            }
            setImageDrawable(DrawableUtil.getDrawable(this@GroupMemberManagerActivity, R.drawable.icon_back_left_large))
        }

        binding.viewConversationToolbar.ivStatus.visibility = View.GONE
        binding.viewConversationToolbar.llBack.apply {
            setOnClickListener {
                this@GroupMemberManagerActivity.finish()
            }
        }

        val titleView: TextView = binding.viewConversationToolbar.root.findViewById(R.id.tv_user_name)
        titleView.apply {
            text = intent.getStringExtra("intent_key_page_toolbar_name")
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        }

        binding.viewConversationToolbar.ivMore.apply {
            // The icon comes from the first share channel, and first() throws if the strategy
            // lists no channels.
            setImageResource(getShareStrategy().getShareConfig().getChannels().first().getIconRes())

            // Visible only in add mode. Event groups hide it even then, because the event check
            // runs second.
            if (actionType == "intent_key_action_type_add") {
                makeVisible()
            } else {
                makeGone()
            }

            if (ConversationRules.isEventConversation(groupId, Conversation.ConversationType.GROUP)) {
                makeGone()
            }

            setOnSafeClickListener {
                // The invite_card click is logged first, so it is sent even when groupId turns out
                // to be null and no dialog is shown.
                LocalTrack.clickWidgetLogged(
                    LocalTrack.PageParams().apply {
                        withPage("PageAddGroupMember")
                        withCard("invite_card")
                    }.toJson()
                )
                val builder = OffsiteInviteShareDialog.Companion.Builder()
                // Picking a channel logs that channel as the action id, and dismissing the panel
                // logs close.
                builder.withWidgetClickListener(object : OffsiteInviteShareDialog.WidgetClickListener {
                    override fun onShareSelected(channel: String) {
                        LocalTrack.clickWidgetLogged(
                            LocalTrack.PageParams().apply {
                                withPage("PageAddGroupMember")
                                withCard("invite_panel_card")
                                withActionId(channel)
                            }.toJson()
                        )
                    }
                })
                builder.withDismissListener(object : OffsiteInviteShareDialog.DismissListener {
                    override fun onDismiss() {
                        LocalTrack.clickWidgetLogged(
                            LocalTrack.PageParams().apply {
                                withPage("PageAddGroupMember")
                                withCard("invite_panel_card")
                                withActionId("close")
                            }.toJson()
                        )
                    }
                })
                builder.withTitle(getString(R.string.message_grouping_groupsetting_invitefriend_title))
                builder.withType("Group")
                // The dialog needs a group destination; without a groupId nothing is shown.
                val destination = groupId ?: return@setOnSafeClickListener
                builder.withDestination(destination)
                builder.build().show(supportFragmentManager, "offsiteInviteShare")
            }
        }
    }

    /**
     * Loads invitable friends for groupId and is skipped when the id is null. Success reaches the
     * getInviteFriendList observer. The failure callback shows the network error view, whose retry
     * button calls this method again.
     */
    private fun requestFriendList() {
        groupId?.let {
            showLoading()
            viewModel.fetchInviteFriendList(it) {
                dismissLoading()
                try {
                    // A ViewStub can inflate only once, so inflate throws on a later failure. The
                    // catch then makes the stub visible, which shows the view it inflated earlier.
                    binding.networkErrorStub.inflate().apply {
                        binding.friendSelectBottom.visibility = View.GONE
                        findViewById<AppCompatTextView>(R.id.btn_retry).apply {
                            setOnClickListener {
                                requestFriendList()
                            }
                        }
                    }
                } catch (e: Exception) {
                    binding.networkErrorStub.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Fills the main list with invitable friends and a second, greyed, checkbox-free list with
     * friends who cannot be invited. Only add mode gets data in either list; other types hand null
     * to both adapters.
     */
    private fun showInviteFriendList(model: GroupInviteFriendListResult) {
        val list = binding.friendList

        val adapter = FriendSelectAdapter().apply {

            val initSelectList = when (actionType) {
                "intent_key_action_type_add" -> {
                    // wrapFriends receives groupMembers as well as the friends. With no members
                    // the main list gets null.
                    groupMembers?.let {
                        friendViewModel.getFriendSelection()
                            .wrapFriends(
                                friends = model.tally_friends_list,
                                members = it
                            )
                    }
                }
                else -> null
            }
            setNewInstance(initSelectList)

            setOnItemClickListener { adapter, _, position ->

                val item = adapter.getItem(position) as WrapUserWithSelected<FriendsInfoListModel.FriendInfo>

                //不接受禁用点击事件
                if (item.isDisabled()) return@setOnItemClickListener

                // Only add mode reacts to taps in this list.
                if (actionType == "intent_key_action_type_add") {

                    if (item.isSelected()) {
                        friendViewModel.getFriendSelection().unselect(item)
                            .takeIf { it > -1 }
                            ?.also {
                            binding.selectedFriendList.adapter?.notifyItemRemoved(it)
                        }
                    } else {

                        val selectedFriends = friendViewModel.getFriendSelection().getSelectedList().value
                            ?: return@setOnItemClickListener

                        // Two limits apply before a pick. Being over GroupCreateActivity's maximum
                        // gives one toast, and being at or above maxMemberCount gives another.
                        // With maxMemberCount 200 and 200 already picked, the next pick is
                        // refused.
                        val maxSelect = GroupCreateActivity.getMaxSelectCount()

                        if (selectedFriends.size > maxSelect) {
                            ToastUtils.show(getString(R.string.message_group_create_toast_exceedmaximum))
                            return@setOnItemClickListener
                        }

                        if (selectedFriends.size >= maxMemberCount) {
                            ToastUtils.show(getString(R.string.message_grouping_addmembers_toast_maximum))
                            return@setOnItemClickListener
                        }

                        // The insert position is size - 1 of the selected list after select, so
                        // the strip shows the new person at its end.
                        friendViewModel.getFriendSelection().select(item)

                        friendViewModel.getFriendSelection().getSelectedList().value?.also {
                            if (it.isNotEmpty()) {
                                binding.selectedFriendList.adapter?.notifyItemInserted(it.size - 1)
                            }
                        }
                    }

                    notifyItemChanged(position)

                    friendViewModel.getFriendSelection().getSelectedList().value?.also {
                        if (it.isNotEmpty()) {
                            binding.selectedFriendList.smoothScrollToPosition(it.size)
                        }
                    }
                }
            }
        }

        list.adapter = adapter

        val cannotInviteList = binding.cannotInviteList

        val cannotInviteAdapter = FriendSelectAdapter().apply {

            val initSelectList = when (actionType) {
                "intent_key_action_type_add" -> {
                    setHideCheckBox(true)
                    setGrayedOut(true)
                    val notTallyList = model.not_tally_friends_list
                    // The return inside apply leaves showInviteFriendList itself. With an empty
                    // non-invitable list, the second adapter is built but never attached to
                    // cannotInviteList.
                    if (notTallyList != null) {
                        // 空列表时不再设置不可邀请列表
                        if (notTallyList.isEmpty()) return
                        friendViewModel.getFriendSelection().wrapMembers(notTallyList)
                    } else null
                }
                else -> null
            }

            setNewInstance(initSelectList)
        }

        cannotInviteList.adapter = cannotInviteAdapter
    }

    /**
     * While anything is selected, shows the bottom bar and enables the confirm button with a
     * count; for example, text Invite with 3 picks gives Invite (3). An empty list restores the
     * plain text, disables the button and hides the bar.
     */
    private fun <T> updateConfirmButton(
        list: List<WrapUserWithSelected<T>>,
        btnText: String?,
    ) {

        if (list.isNotEmpty()) {
            binding.friendSelectBottom.visibility = View.VISIBLE
            binding.confirmButton.apply {
                visibility = View.VISIBLE
                text = String.format("%s (%s)", btnText, list.size)
                isSelected = true
                isEnabled = true
            }
        } else {
            binding.friendSelectBottom.visibility = View.GONE
            binding.confirmButton.apply {
                text = btnText
                isSelected = false
                isEnabled = false
            }
        }
    }

    /**
     * Builds the strip of chosen people from whichever selection the mode uses. Tapping a chip
     * unselects it and removes the chip at the index unselect returns. It then redraws the
     * matching row in the main list, found by the item's index in getAllItems.
     */
    private fun showSelectedFriends() {
        val list = binding.selectedFriendList

        val adapter = SelectedFriendAdapter().apply {

            val initData = when (actionType) {
                "intent_key_action_type_show_group_member",
                "intent_key_action_type_remove",
                "intent_key_action_type_transfer",
                -> {
                    friendViewModel.getGroupSelection().getSelectedList().value
                }

                else -> {
                    friendViewModel.getFriendSelection().getSelectedList().value
                }
            }

            // The unchecked cast lets one strip adapter hold either friend or member wrappers.
            setNewInstance(initData as MutableList<WrapUserWithSelected<*>>)

            v(R.id.aciv_close)

            setOnItemClickListener { adapter, _, position ->

                val item = adapter.getItem(position) as WrapUserWithSelected<*>

                when (actionType) {
                    "intent_key_action_type_show_group_member",
                    "intent_key_action_type_remove",
                    "intent_key_action_type_transfer",
                    -> {

                        // Only a found index (above -1) removes a chip or redraws a main-list row,
                        // so an item missing from either list changes nothing there.
                        friendViewModel.getGroupSelection().unselect(item)
                            .takeIf { it > -1 }
                            ?.also { selI ->
                                notifyItemRemoved(selI)
                            }

                        friendViewModel.getGroupSelection().getAllItems()
                            .indexOf(item)
                            .takeIf { selJ -> selJ > -1 }
                            ?.also { selJ ->
                                binding.friendList.adapter?.notifyItemChanged(selJ)
                            }

                    }

                    else -> {

                        friendViewModel.getFriendSelection().unselect(item)
                            .takeIf { it > -1 }
                            ?.also { selI ->
                                notifyItemRemoved(selI)
                            }

                        friendViewModel.getFriendSelection().getAllItems()
                            .indexOf(item)
                            .takeIf { selJ -> selJ > -1 }
                            ?.also { selJ ->
                                binding.friendList.adapter?.notifyItemChanged(selJ)
                            }
                    }
                }
            }
        }

        list.adapter = adapter
    }

    /**
     * Asks the friend selection for the ids to invite, limited by maxAllowCount, as a comma-joined
     * string. With no free seat it toasts the overflow names, closes the page and posts add_member
     * without calling the server. Otherwise it records how many ids are sent (a,b,c gives 3),
     * submits them through updateGroupCover and logs an add_member click with the ids.
     */
    private fun inviteMember(groupId: String, maxAllowCount: Int) {
        friendViewModel.getFriendSelection().getInviteIds(maxAllowCount)
            .also {

                if (maxAllowCount == 0) {
                    val toastMsg = friendViewModel.getFriendSelection().getOverflowNames() + getString(R.string.message_grouping_addmembers_toast_fail)
                    ToastUtils.show(toastMsg)
                    dismissLoading()
                    finish()
                    EventBus.getDefault().post(GroupManagerEvent("group_manager_event_type_add_member"))
                } else {
                    expectedInviteCount = it.split(",").size
                    // The success callback posts add_member and closes the page. Failure only
                    // hides the loading dialog and shows the server message, leaving the page open
                    // for another try.
                    viewModel.updateGroupCover(groupId, it, inviteSourceId, inviteSource, {
                        dismissLoading()
                        EventBus.getDefault().post(GroupManagerEvent("group_manager_event_type_add_member"))
                        finish()
                    }, { msg, _ ->
                        dismissLoading()
                        ToastUtils.show(msg)
                    })
                    trackClick {
                        withCard("add_member")
                        addParam("friend_id", it)
                    }
                }
            }
    }

    /**
     * Builds the click log inside clickWidgetLoggedAsync: the page name first, then the caller's
     * fields, then event_space_id from getSpaceId.
     */
    private fun trackClick(block: LocalTrack.PageParams.() -> Unit) {
        LocalTrack.clickWidgetLoggedAsync {
            val params = LocalTrack.PageParams()
            params.withPage(getPageName())
            params.block()
            params.addParam("event_space_id", getSpaceId())
            params.toJson()
        }
    }

    /**
     * Opens the remove confirmation and does nothing without a groupId. Event groups get a dialog
     * with a notify checkbox and no logging. Other groups log confirm or cancel together with the
     * selected user ids. Both confirm paths show loading and call removeMember.
     */
    private fun showRemoveDialog() {

        var groupID = groupId ?: return

        // Cleared each time so that a tick from an earlier dialog does not carry into the freshly
        // inflated one.
        isNotifyChecked = false

        // 判断是否为活动群
        if (ConversationRules.isEventConversation(groupID, Conversation.ConversationType.GROUP)) {

            // 活动群
            SystemDialog.create(supportFragmentManager)
                .setTitle(getString(R.string.map_stage_activityspace_settings_remove))
                .addContentView(createEventGroupView())
                .setPositive(getString(R.string.map_bon_propmanagementpage_popup_confirm))
                .setNegative(getString(R.string.mine_personalspace_spacepage_popup_rethink))
                .setRequestCode(-1)
                .setListener(OnDialogPositiveListener {
                    showLoading()
                    removeMember()
                })
                .setListener(OnDialogNegativeListener {

                })
                .showCancelView(false)
                .show(this@GroupMemberManagerActivity)
        } else {
            SystemDialog.create(supportFragmentManager)
                .setTitle(getString(R.string.message_grouping_groupsetting_members_remove_popup_title))
                .setContent(getString(R.string.message_grouping_groupsetting_members_remove_popup_subtitle))
                .setPositive(getString(R.string.message_grouping_groupsetting_members_remove_popup_remove))
                .setNegative(getString(R.string.message_grouping_groupsetting_members_remove_popup_cancel))
                .setRequestCode(-1)
                .setListener(OnDialogPositiveListener {
                    PageTracker.trackCard(
                        "PageGroupRemove", "group_remove_popup_card", mapOf(
                            "group_id" to groupID,
                            "group_user_id" to friendViewModel.getGroupSelection().getSelectedUserIds(),
                            "action_id" to "confirm"
                        )
                    )
                    showLoading()
                    removeMember()
                })
                .setListener(OnDialogNegativeListener {
                    PageTracker.trackCard(
                        "PageGroupRemove", "group_remove_popup_card", mapOf(
                            "group_id" to groupID,
                            "group_user_id" to friendViewModel.getGroupSelection().getSelectedUserIds(),
                            "action_id" to "cancel"
                        )
                    )
                })
                .showCancelView(false)
                .show(this@GroupMemberManagerActivity)
        }
    }

    /**
     * Sends the selected ids for groupId. Event groups use a different view-model call that also
     * carries the notify flag (1 when ticked, else 0) and logs a remove_member click. Other groups
     * send the invite source fields instead. The completion lambdas only hide the loading dialog.
     */
    private fun removeMember() {
        val groupId = this.groupId ?: return

        if (isEventGroup()) {
            viewModel.addGroupMembers(groupId, friendViewModel.getGroupSelection().getSelectedIds(), if(isNotifyChecked) 1 else 0) {
                dismissLoading()
            }
            trackClick {
                withCard("remove_member")
                addParam("friend_id", friendViewModel.getGroupSelection().getSelectedIds())
            }
        } else {
            viewModel.removeGroupMembers(groupId, friendViewModel.getGroupSelection().getSelectedIds(), inviteSourceId, inviteSource){
                dismissLoading()
            }
        }
    }

    /**
     * Counts the group as an event group when the cached conversation bean has groupType 7, or,
     * failing that, when ConversationRules says so for groupId. A missing or differently typed
     * bean leaves only the second check.
     */
    private fun isEventGroup(): Boolean {
        var isEvent = false

        val bean = viewModel.getGroupConversation().value as? GroupConversationBean
        if (bean != null) {
            isEvent = 7 == bean.groupType
        }

        if (!isEvent && ConversationRules.isEventConversation(groupId, Conversation.ConversationType.GROUP)) {
            isEvent = true
        }
        return isEvent
    }

    private fun createEventGroupView(): View {
        var view = LayoutInflater.from(this@GroupMemberManagerActivity)
            .inflate(R.layout.dialog_event_space_content, null)

        // Each tap flips the icon's selected state and copies it into isNotifyChecked, which
        // removeMember reads.
        view.findViewById<AppCompatImageView>(R.id.aciv_checked_btn).also {
            it.setOnSafeClickListener { view ->
                it.isSelected = !it.isSelected
                isNotifyChecked = it.isSelected
            }
        }

        return view
    }

    /**
     * Asks the user to confirm giving ownership to the tapped member. The transfer runs from the
     * negative listener, which belongs to the button with the transfer text. It needs both the
     * owner id extra and groupId, and on success it shows the returned text and hides loading.
     */
    private fun showTransferDialog(lu: WrapUserWithSelected<GroupMembers>) {

        SystemDialog.create(supportFragmentManager)
            .setTitle(getString(R.string.message_grouping_popup_transferownership_title))
            .setContent(getString(R.string.message_grouping_popup_transferownership_subtitle))
            .setPositive(getString(R.string.settings_setting_account_deletion_popup_confirm_button1))
            .showCancelView(false)
            .setNegative(getString(R.string.message_grouping_popup_transferownership_transfer))
            .setRequestCode(-1)
            .setListener(OnDialogNegativeListener {

                val groupOwnerId = intent.getStringExtra("INTENT_KEY_GROUP_OWNER_ID")
                val groupId = this@GroupMemberManagerActivity.groupId

                if (groupOwnerId != null && groupId != null) {
                    showLoading()
                        viewModel.updateGroupNotice(
                            groupId = groupId,
                            groupOwner = groupOwnerId,
                            transferToUid = lu.getData().userid,
                            onSuccess = {
                                ToastUtils.show(it)
                                dismissLoading()
                            }
                        )
                }

            })
            .show(this@GroupMemberManagerActivity)
    }


    private fun getPageName(): String {
        return "PageEventSpace"
    }

    /**
     * Returns the local as it is when the method returns. buzId is written to it only inside the
     * fetch success callback.
     */
    private fun getSpaceId(): String? {
        var spaceId: String? = null
        groupId?.also {
            GroupManagerService.fetchGroupInfo(it, {

                spaceId = it.buzId
            }, { _, _, _ -> })
        }

        return spaceId
    }

    /**
     * Picks the toast after an invite. proceedCount counts overflow names, sucCount adds the
     * abnormal users, and names are joined with overflow names first. Example: 3 ids sent, 1
     * abnormal and no overflow gives 3 > 1, which shows the partial text with that name. Example:
     * 2 sent and 2 abnormal falls to the failure text.
     */
    private fun showInviteResult(errorCount: Int, errorList: String) {
        val memberId = friendViewModel.getFriendSelection().getOverflowNames()
        // An empty overflow string counts as zero names, since splitting an empty string still
        // yields one element.
        val proceedCount = if (TextUtils.isEmpty(memberId)) 0 else memberId.split(",").size

        val sucCount = errorCount + proceedCount
        var tempStr: String = errorList
        // When both name lists are present they are joined with a comma. When only overflow names
        // exist they are used alone. Otherwise the abnormal names stay as they are.
        if (!TextUtils.isEmpty(tempStr) && !TextUtils.isEmpty(memberId)) {
            tempStr = "$memberId,$tempStr"
        } else if (TextUtils.isEmpty(tempStr)) {
            tempStr = memberId;
        }
        if (expectedInviteCount > sucCount) {
            if (TextUtils.isEmpty(tempStr)) {
                ToastUtils.show(getString(R.string.invitation_has_send))
            } else {
                val hasInviteSuccess = getString(R.string.invitation_has_send_someone_invited_failed)
                ToastUtils.show(String.format(hasInviteSuccess, tempStr))
            }
        } else {
            val hasInviteFail = getString(R.string.someone_invited_failed)
            ToastUtils.show(String.format(hasInviteFail, tempStr))
        }
    }

    /**
     * One LoadingDialog is created on first use and reused afterwards. A call while it is already
     * showing does nothing, so repeated calls never stack dialogs.
     */
    private fun showLoading() {
        loadingDialog?.also {
            if (it.isShowing) return
            it.show()
        } ?: kotlin.run {
            loadingDialog = LoadingDialog(this).also {
                it.show()
            }
        }
    }

    /**
     * Does nothing before the first showLoading, while the dialog is still null.
     */
    private fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    private var loadingDialog: LoadingDialog? = null

    /**
     * Opens the profile page for the user, passing PageFriend as previousPage.
     */
    private fun openUserProfile(userId: String) {
        PageRouter2.navigate(this@GroupMemberManagerActivity, "profile_page", mapOf("userid" to userId, "previousPage" to "PageFriend"))
    }

    companion object
}
