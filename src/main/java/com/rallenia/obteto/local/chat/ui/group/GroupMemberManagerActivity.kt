/*
 * Drives one screen that adds, removes, lists or hands ownership over group members, chosen by the
 * action type in the launching intent. initData reads the intent, picks the "GROUP" or "FRIEND"
 * holder in GroupMemberManagerViewModel, and then either fills the list from the passed members or
 * requests the invitable friends. The upper list and the selected strip both read and edit that
 * holder's selected list, and each change is pushed to both adapters by position. The confirm
 * button sends an invite or a removal through GroupManagerViewModel, and tapping a member in
 * transfer mode confirms a new owner. Results arrive through LiveData observers or callbacks,
 * which hide the shared loading dialog, may post a GroupManagerEvent on EventBus, and finish the
 * page.
 */
package com.rallenia.obteto.local.chat.ui.group

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.md.imlib.model.Conversation
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.im.service.GroupManagerService
import com.rallenia.obteto.im.service.UnityCallBack
import com.rallenia.obteto.im.service.UnityGroupZoneService
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.databinding.ActivityGroupMemberManagerBinding
import com.rallenia.obteto.local.chat.event.actionevent.GroupManagerEvent
import com.rallenia.obteto.local.chat.ui.adapter.FriendListSelectedAdapter
import com.rallenia.obteto.local.chat.ui.adapter.GroupMemberManagerAdapter
import com.rallenia.obteto.local.chat.ui.bean.WrapUserWithSelected
import com.rallenia.obteto.local.chat.ui.group.viewmodel.GroupManagerViewModel
import com.rallenia.obteto.local.chat.ui.group.viewmodel.GroupMemberManagerViewModel
import com.rallenia.obteto.local.chat.utils.LocalTrackReport
import com.rallenia.obteto.local.dialog.OffsiteInviteShareDialog
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.model.GroupInviteFriendListResult
import com.rallenia.obteto.local.model.GroupMembers
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel
import com.rallenia.obteto.local.share.strategy.shareStrategy
import com.rallenia.obteto.local.utils.IMUtils
import com.rallenia.obteto.local.utils.ImageUploadUtils
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.unity.bean.GroupSnapShootBean
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

/*
* Unified group management entry page
* 1. Group add members
* 2. Group delete members
* 3. Group member display
* 4. Group transfer members
* */
class GroupMemberManagerActivity : BaseActivity() {
    /**
     * Intent extra keys, plus the values that INTENT_KEY_ACTION_TYPE may hold. Every branch in
     * this class compares intentType against the four ACTION_TYPE strings, so a launcher must pass
     * one of them exactly.
     */
    companion object {
        const val INTENT_KEY_GROUP_ID = "intent_key_group_id"
        const val INTENT_KEY_PAGE_BTN_TEXT = "intent_key_page_btn_text"
        const val INTENT_KEY_PAGE_TOOLBAR_NAME = "intent_key_page_toolbar_name"
        const val INTENT_KEY_ACTION_TYPE = "intent_key_action_type"
        const val INTENT_KEY_ACTION_TYPE_ADD = "intent_key_action_type_add"
        const val INTENT_KEY_ACTION_TYPE_REMOVE = "intent_key_action_type_remove"
        const val INTENT_KEY_ACTION_TYPE_TRANSFER = "intent_key_action_type_transfer"
        const val INTENT_KEY_GROUP_OWNER_ID = "INTENT_KEY_GROUP_OWNER_ID"
        const val INTENT_KEY_GROUP_MEMBER = "intent_key_group_member"
        const val INTENT_KEY_ACTION_TYPE_SHOW_GROUP_MEMBER = "intent_key_action_type_show_group_member"


        //Maximum member count, used as the invite limit when the group info cannot be loaded
        const val INTENT_KEY_GROUP_MANAGER_MAX_MEMBER_COUNT = "intent_key_group_manager_max_member_count"
    }

    /**
     * Inflated lazily, but onCreate passes binding.root to setContentView before any other view
     * access, so every later use sees the attached views.
     */
    private val binding by lazy { ActivityGroupMemberManagerBinding.inflate(layoutInflater) }
    /**
     * Performs the server calls (invite list, invite, remove, transfer) and exposes their results
     * as LiveData that initObserver watches.
     */
    private val viewModel by lazy { ViewModelProvider(this)[GroupManagerViewModel::class.java] }
    /**
     * Holds the two selection holders; setChildHolder in initData chooses which one this page
     * works with.
     */
    private val friendViewModel by lazy { ViewModelProvider(this)[GroupMemberManagerViewModel::class.java] }
    /**
     * Starts at 200 and is replaced by the INTENT_KEY_GROUP_MANAGER_MAX_MEMBER_COUNT extra when
     * present. It caps how many friends can be selected in add mode, and it is the invite limit
     * when the group info request fails.
     */
    private var mDefaultGroupMaxMemberCount = 200

    /**
     * Created on the first showLoading call and reused after that, so hideLoading does nothing
     * until something has been shown.
     */
    private var loadingDialog: LoadingDialog? = null
    private var groupId: String? = null
    private var intentType: String? = null
    private var groupMembers: ArrayList<GroupMembers>? = null
    /**
     * Cover image URL sent with invite and remove requests. It stays empty unless the snapshot
     * upload in snapShoot succeeds.
     */
    var coverUrl: String = ""
    /**
     * Set to the number of comma-separated ids in the last invite.
     */
    private var inviteNumer: Int = 0

    private var coverUserIds = ""
    /**
     * Set once the Unity multiple-avatar capture has been entered, so that finish knows to close
     * it.
     */
    private var hasEnterUnity = false
    /**
     * Mirrors the checkbox in the event-space removal dialog; removeMemberRequest sends it to the
     * server as 1 or 0.
     */
    private var checkedBtnIsSelected: Boolean = false

    /**
     * initData runs before initObserver. The friend list request can therefore start before the
     * observer exists; LiveData still hands its latest value to the observer once the activity is
     * started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarColor(com.rallenia.obteto.R.color.WHITE).statusBarDarkFont(true).init()
        setContentView(binding.root)
        initData()
        initToolBar()
        initObserver()
        initListener()
    }

    private fun initObserver() {
        // In add mode the invite title and the cannot-invite area are shown, because only
        // showUserFriends fills those lists.
        if (intentType == INTENT_KEY_ACTION_TYPE_ADD) {
            binding.llInviteTitle.visibility = View.VISIBLE
            binding.llCannotInviteArea.visibility = View.VISIBLE
        }
        //Observe the invite friend list, transfer and remove results
        viewModel.groupManagerInviteFriendListResult.observe(this) {
            // Any result ends the loading state and clears a network error view left by an earlier
            // failed request.
            hideLoading()
            binding.vsNetworkError.visibility = View.GONE
            if (it != null) {
                // When both the invitable and the non-invitable lists are null or empty, every
                // child of the root except the first is removed. The same happens for a null
                // result.
                if (it.tally_friends_list.isNullOrEmpty() && it.not_tally_friends_list.isNullOrEmpty()) {
                    //如果没有好友 也没有不可邀请的好友 就不显示下面的部分
                    binding.root.removeViews(1, binding.root.childCount - 1)
                } else {
                    // The cannot-invite title appears only when there is at least one friend who
                    // cannot be invited.
                    if (!it.not_tally_friends_list.isNullOrEmpty()) {
                        binding.tvCannotInviteTitle.visibility = View.VISIBLE
                    }
                    showUserFriends(it)
                    showSelectedFriends()
                }
            } else {
                //如果没有好友 也没有不可邀请的好友 就不显示下面的部分
                binding.root.removeViews(1, binding.root.childCount - 1)
            }

        }
        // A true result means the new owner is set. Other screens learn of it through the posted
        // event, and this page closes; a false result only hides the loading dialog.
        viewModel.groupManagerTransferOwnerResult.observe(this) {
            hideLoading()
            if (it) {
                EventBus.getDefault().post(GroupManagerEvent("group_manager_event_type_transfer_group"))
                finish()
            }
        }
        // Same pattern for removal: on success, post the reduce-member event and close.
        viewModel.groupManagerRemoveMemberResult.observe(this) {
            hideLoading()
            if (it) {
                EventBus.getDefault().post(GroupManagerEvent("group_manager_event_type_reduce_member"))
                finish()
            }
        }
    }

    /**
     * Builds the horizontal strip of chosen users. Remove, show and transfer modes use the
     * group-member holder, and add mode uses the friend holder. The holder's selected list must be
     * non-null here, since a null value fails the cast.
     */
    private fun showSelectedFriends() {
        binding.rvFriendListSelected.let { rv ->
            val friendListSelectedAdapter = FriendListSelectedAdapter<Any>()
            friendListSelectedAdapter.setNewInstance(
                (if (intentType == INTENT_KEY_ACTION_TYPE_REMOVE ||
                    intentType == INTENT_KEY_ACTION_TYPE_SHOW_GROUP_MEMBER ||
                    intentType == INTENT_KEY_ACTION_TYPE_TRANSFER
                ) {
                    friendViewModel.groupMemberHolder.selectedFriendsData.value
                } else {
                    friendViewModel.userFriendHolder.selectedFriendsData.value
                }) as MutableList<WrapUserWithSelected<Any>>
            )
            // Registers the close icon as a child click view, but removal is handled by the row
            // click listener below, so tapping anywhere on a chip removes it.
            friendListSelectedAdapter.addChildClickViewIds(R.id.aciv_close)
            friendListSelectedAdapter.setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as WrapUserWithSelected<*>
                if (intentType == INTENT_KEY_ACTION_TYPE_REMOVE
                    || intentType == INTENT_KEY_ACTION_TYPE_SHOW_GROUP_MEMBER
                    || intentType == INTENT_KEY_ACTION_TYPE_TRANSFER
                ) {
                    // reduceSelectedFriend returns the index the item held in the selected list,
                    // or a negative value when it was not there. That index is used directly as
                    // the strip's adapter position, so the strip's rows must line up with the
                    // holder's list.
                    friendViewModel.groupMemberHolder.reduceSelectedFriend(item).takeIf { position -> position > -1 }?.let { p ->
                        friendListSelectedAdapter.notifyItemRemoved(p)
                    }
                    // The same item is then found in the full list and that row is redrawn, so its
                    // selected mark clears. indexOf relies on equality between the wrapper in the
                    // strip and the one in the list.
                    val index = friendViewModel.groupMemberHolder.friendsData.indexOf(item)
                    if (index > -1) {
                        binding.rvFriendList.adapter?.notifyItemChanged(index)
                    }
                } else {
                    friendViewModel.userFriendHolder.reduceSelectedFriend(item).takeIf { position -> position > -1 }?.let { p ->
                        friendListSelectedAdapter.notifyItemRemoved(p)
                    }
                    val index = friendViewModel.userFriendHolder.friendsData.indexOf(item)
                    if (index > -1) {
                        binding.rvFriendList.adapter?.notifyItemChanged(index)
                    }
                }
            }
            rv.adapter = friendListSelectedAdapter
        }
    }

    /**
     * Reads every extra once. The rest of the class relies on groupId, groupMembers and intentType
     * being set here before any listener or observer runs.
     */
    private fun initData() {
        groupId = intent.getStringExtra(INTENT_KEY_GROUP_ID)
        groupMembers = intent.getParcelableArrayListExtra(INTENT_KEY_GROUP_MEMBER)
        val btnText = intent.getStringExtra(INTENT_KEY_PAGE_BTN_TEXT)
        intentType = intent.getStringExtra(INTENT_KEY_ACTION_TYPE)
        // Item animators are removed from both lists so that the frequent per-position notify
        // calls redraw rows at once.
        binding.rvFriendList.setItemAnimator(null)
        binding.rvFriendListSelected.setItemAnimator(null)
        mDefaultGroupMaxMemberCount = intent.getIntExtra(INTENT_KEY_GROUP_MANAGER_MAX_MEMBER_COUNT, mDefaultGroupMaxMemberCount)
        // With a button label, the confirm button starts visible but disabled until something is
        // selected. Without one, the bottom bar is hidden.
        if (btnText != null) {
            binding.acbConfirmBtn.apply {
                visibility = View.VISIBLE
                text = btnText
                isSelected = false
                isEnabled = false
            }
        } else {
            binding.llcFriendSelectBottomContainer.visibility = View.GONE
        }


        // Member-based modes work from the members passed in the intent. If that extra is missing,
        // neither list nor strip is built here.
        if (intentType == INTENT_KEY_ACTION_TYPE_REMOVE
            || intentType == INTENT_KEY_ACTION_TYPE_SHOW_GROUP_MEMBER
            || intentType == INTENT_KEY_ACTION_TYPE_TRANSFER
        ) {
            friendViewModel.setChildHolder("GROUP")
            groupMembers?.let {
                showGroupMember(it)
                showSelectedFriends()
            }
            // Every change to the selected list updates the bottom bar and the button label
            // through btnText.
            friendViewModel.groupMemberHolder.selectedFriendsData.observe(this) {
                btnText(it, btnText)
            }
        } else {
            // Add mode fetches invitable friends from the server; the lists are built later by the
            // invite-list observer.
            friendViewModel.setChildHolder("FRIEND")
            requestFriendList()
            friendViewModel.userFriendHolder.selectedFriendsData.observe(this) {
                btnText(it, btnText)
            }
        }
    }

    /**
     * With a non-empty selection the button is enabled and shows the count. For example, label
     * "Add" with 3 selected becomes "Add (3)". With an empty selection the bar hides and the
     * button falls back to the plain label, disabled.
     */
    private fun btnText(it: MutableList<out WrapUserWithSelected<*>>, btnText: String?) {
        if (it.isNotEmpty()) {
            binding.llcFriendSelectBottomContainer.visibility = View.VISIBLE
            binding.acbConfirmBtn.apply {
                visibility = View.VISIBLE
                isSelected = true
                isEnabled = true
                text = String.format("%s (%s)", btnText, it.size)
            }
        } else {
            binding.llcFriendSelectBottomContainer.visibility = View.GONE
            binding.acbConfirmBtn.apply {
                text = btnText
                isSelected = false
                isEnabled = false
            }
        }
    }

    /**
     * Fills the upper list from group members. Show and transfer set onlyShow on the adapter, and
     * remove leaves it off. Any other action type gives the adapter a null list.
     */
    private fun showGroupMember(groupMembers: MutableList<GroupMembers>) {
        binding.rvFriendList.let { rv ->
            val groupManagerAdapter = GroupMemberManagerAdapter<GroupMembers>()
            val value = if (intentType == INTENT_KEY_ACTION_TYPE_REMOVE) {
                friendViewModel.groupMemberHolder.convertToWrapGroupMember(groupMembers, false)
            } else if (intentType == INTENT_KEY_ACTION_TYPE_SHOW_GROUP_MEMBER) {
                groupManagerAdapter.onlyShow = true
                friendViewModel.groupMemberHolder.convertToWrapGroupMember(groupMembers, true)
            } else if (intentType == INTENT_KEY_ACTION_TYPE_TRANSFER) {
                groupManagerAdapter.onlyShow = true
                friendViewModel.groupMemberHolder.convertToWrapGroupMember(groupMembers, false)
            } else {
                null
            }
            groupManagerAdapter.setNewInstance(value)
            groupManagerAdapter.setOnItemClickListener { _, _, position ->
                val item = groupManagerAdapter.getItem(position) as WrapUserWithSelected<GroupMembers>
                // Rows marked checked cannot be tapped in any mode.
                if (item.checked) return@setOnItemClickListener
                // Transfer opens the ownership confirmation, show opens the member's profile, and
                // the remaining case, remove, toggles selection.
                if (intentType == INTENT_KEY_ACTION_TYPE_TRANSFER) {
                    groupManagerTransferMember(item)
                } else if (intentType == INTENT_KEY_ACTION_TYPE_SHOW_GROUP_MEMBER) {
                    groupManagerToUserSelf(item.dataDTO.userid)
                } else {
                    // A selected row is deselected and its chip is removed from the strip at the
                    // index the holder reports.
                    if (item.selected) {
                        friendViewModel.groupMemberHolder.reduceSelectedFriend(item).takeIf { p -> p > -1 }?.let { p ->
                            binding.rvFriendListSelected.adapter?.notifyItemRemoved(p)
                        }
                    } else {
                        // When that selected list is null, the tap is ignored. Above
                        // GroupCreateActivity.DEFAULT_MAX_MEMBER_COUNT a toast is shown and
                        // nothing is added.
                        if ((friendViewModel.userFriendHolder.selectedFriendsData.value?.size
                                ?: return@setOnItemClickListener) > GroupCreateActivity.DEFAULT_MAX_MEMBER_COUNT
                        ) {
                            ToastUtils.show(getString(R.string.message_group_create_toast_exceedmaximum))
                            return@setOnItemClickListener
                        }
                        // The new chip is appended, so the inserted position is the last index of
                        // the selected list after the add.
                        friendViewModel.groupMemberHolder.addSelectedFriend(item).let {
                            friendViewModel.groupMemberHolder.selectedFriendsData.value?.takeIf { value -> value.size > -1 }?.let { value ->
                                binding.rvFriendListSelected.adapter?.notifyItemInserted(value.size - 1)
                            }
                        }
                    }
                    // Redraws the tapped row for its new selected state. The strip then scrolls to
                    // its end so the newest chip is visible.
                    groupManagerAdapter.notifyItemChanged(position)
                    friendViewModel.groupMemberHolder.selectedFriendsData.value?.takeIf { value -> value.size > 0 }?.let { value ->
                        binding.rvFriendListSelected.smoothScrollToPosition(value.size)
                    }
                }
            }
            rv.adapter = groupManagerAdapter
        }
    }

    /**
     * The action type is read again from the intent rather than from intentType. In add mode the
     * invite waits for the group info so that the remaining room can be computed.
     */
    private fun initListener() {
        binding.acbConfirmBtn.setOnClickListener {
            intent.getStringExtra(INTENT_KEY_ACTION_TYPE)?.let { type ->
                if (type == INTENT_KEY_ACTION_TYPE_ADD) {
                    groupId?.let { str ->
                        showLoading()
                        //第一步 : 先查询群成员的人数, 用群上限减去当前人数得到还可以邀请的个数
                        //第二步 : 使用这个方法agreeInvite
                        GroupManagerService.getGroupConversationInfo(str, false, {
                            // Remaining room is ceiling minus the current member count; for
                            // example, a ceiling of 200 with 180 members gives 20. If the group
                            // info request fails, mDefaultGroupMaxMemberCount is used instead.
                            inviteMember(str, it.ceiling - it.groupMembers.size)
                        }, { _, _, _ ->
                            inviteMember(str, mDefaultGroupMaxMemberCount)
                        })
                    }
                } else if (type == INTENT_KEY_ACTION_TYPE_REMOVE) {
                    removeMember()
                } else if (type == INTENT_KEY_ACTION_TYPE_TRANSFER) {
                    if (type == INTENT_KEY_ACTION_TYPE_TRANSFER) {

                    }
                }
            }
        }
    }

    /**
     * spaceId is assigned inside the success callback of getGroupConversationInfo. The value
     * returned is whatever spaceId holds when that call returns, so it is non-null only if the
     * callback has already run by then.
     */
    fun getSpaceId():String?{
        var spaceId: String? = null
        //通过群会话信息找到buzId
        groupId?.let {
            GroupManagerService.getGroupConversationInfo(it, false, {
               spaceId =  it.buzId
            }, { code, msg, id -> })
        }
        return spaceId
    }

    /**
     * Sends the invite for the selected friends, with countLimit passed to convertSelectedUserId.
     * A limit of exactly 0 means the group has no room left.
     */
    private fun inviteMember(str: String, countLimit: Int) {
        val friendIds = friendViewModel.userFriendHolder.convertSelectedUserId(countLimit)

        // With no room, the page shows the holder's limit tip joined to the failure text, closes,
        // and still posts the add-member event, without sending any request.
        if (countLimit == 0) {
            ToastUtils.show(
                friendViewModel.userFriendHolder.getLimitUserTips() + getString(R.string.message_grouping_addmembers_toast_fail)
            )
            hideLoading()
            finish()
            EventBus.getDefault().post(GroupManagerEvent("group_manager_event_type_add_member"))
            return
        }
        // The ids are comma-separated, so the split count is the number of invited friends.
        inviteNumer = friendIds.split(",").size
        // On success, the loading dialog hides, the add-member event is posted, and the page
        // closes. On failure, the server message is shown and the page stays open for another try.
        viewModel.agreeInvite(str, friendIds, coverUrl, coverUserIds, {
            //当群成员增加的时候 发送一个事件
            hideLoading()
            EventBus.getDefault().post(GroupManagerEvent("group_manager_event_type_add_member"))
            finish()
        }, { msg, code ->
            hideLoading()
            ToastUtils.show(msg)
        })
        // The click is tracked as soon as the request is sent, whatever its outcome.
        trackClick {
            it.setCard("add_member")
            it.addParams("friend_id", friendIds)
        }
    }

    private fun hideLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * Does nothing without a groupId. The lambda runs on a failed request.
     */
    private fun requestFriendList() {
        groupId?.let { groupId ->
            showLoading()
            viewModel.getGroupInviteFriendList(groupId) {
                hideLoading()
                try {
                    // A ViewStub can be inflated only once. A second failure makes inflate throw,
                    // and the catch then makes the existing error view visible again; the retry
                    // button set up on the first inflate stays bound.
                    val errorView = binding.vsNetworkError.inflate()
                    // The bottom bar is hidden while the error view is showing.
                    binding.llcFriendSelectBottomContainer.visibility = View.GONE
                    errorView.findViewById<AppCompatTextView>(R.id.btn_retry).setOnClickListener {
                        requestFriendList()
                    }
                } catch (ex: Exception) {
                    binding.vsNetworkError.visibility = View.VISIBLE
                }
            }
        }
    }


    /**
     * Asks for confirmation before removing the selected members. The checkbox flag is reset first
     * so that a choice from an earlier dialog is not sent again.
     */
    private fun removeMember() {
        groupId?.let { str ->
            checkedBtnIsSelected = false

            // check "EventSpace" group
            if (IMUtils.isEventSpaceGroup(str, Conversation.ConversationType.GROUP)) {
                SystemDialog.create(supportFragmentManager)
                    .setTitle(getString(R.string.map_stage_activityspace_settings_remove))
                    .addContentView(createEventGroupView())
                    .setPositive(getString(R.string.global_popupbutton_general_center_confirm))
                    .setNegative(getString(R.string.mine_personalspace_spacepage_popup_rethink))
                    .setRequestCode(-1)
                    .setListener(OnDialogPositiveListener {
                        showLoading()
                        removeMemberRequest()
                    })
                    .setListener(OnDialogNegativeListener { })
                    .showCancelView(false)
                    .show(this)
            } else {
                SystemDialog.create(supportFragmentManager)
                    .setTitle(getString(R.string.message_grouping_groupsetting_members_remove_popup_title))
                    .setContent(
                        getString(R.string.message_grouping_groupsetting_members_remove_popup_subtitle)
                    )
                    .setPositive(
                        getString(R.string.message_grouping_groupsetting_members_remove_popup_remove)
                    )
                    .setNegative(
                        getString(R.string.global_popupbutton_general_center_cancel)
                    )
                    .setRequestCode(-1)
                    .setListener(OnDialogPositiveListener {
                        LocalTrackReport.reportConfirmWidgetEvent(
                            "PageGroupRemove",
                            "group_remove_popup_card",
                            mutableMapOf<String, String>().also {
                                it["group_id"] = str
                                it["group_user_id"] =
                                    friendViewModel.groupMemberHolder.convertSelectedUserIdToString()
                                it["action_id"] = "confirm"
                            })
                        showLoading()
                        removeMemberRequest()
                    })
                    .setListener(OnDialogNegativeListener {
                        LocalTrackReport.reportConfirmWidgetEvent(
                            "PageGroupRemove",
                            "group_remove_popup_card",
                            mutableMapOf<String, String>().also {
                                it["group_id"] = str
                                it["group_user_id"] =
                                    friendViewModel.groupMemberHolder.convertSelectedUserIdToString()
                                it["action_id"] = "cancel"
                            })
                    })
                    .showCancelView(false)
                    .show(this)
            }
        }
    }

    /**
     * Inflates the checkbox content for the event-space dialog. Each tap flips the button's
     * selected state and copies it into checkedBtnIsSelected.
     */
    private fun createEventGroupView(): View {
        val dialogEventSpaceView = LayoutInflater.from(this)
            .inflate(R.layout.dialog_event_space_content, null)
        val btn = dialogEventSpaceView.findViewById<AppCompatImageView>(R.id.aciv_checked_btn)
        btn.setOnSafeClickListener {
            btn.isSelected = !btn.isSelected
            checkedBtnIsSelected = btn.isSelected
        }
        return dialogEventSpaceView
    }

    /**
     * Asks Unity for a "multiple_avatar" snapshot and uploads it as a group cover. On upload
     * success coverUrl is set before removal. Every failure along the way still calls
     * removeMemberRequest, which then sends coverUrl as it stands.
     */
    private fun snapShoot() {
        val snapReqBefore = JSONObject()
        val snapImages = JSONArray()
        snapImages.put("multiple_avatar")
        snapReqBefore.put("snapImages", snapImages)
        UnityGroupZoneService.instance.snapShoot(snapReqBefore, object : UnityCallBack<GroupSnapShootBean> {
                override fun success(result: GroupSnapShootBean) {
                    LogUtils.d("test", "onUnitySnapShoot：${result.multipleAvatar}")
                    ImageUploadUtils.upload(
                        result.multipleAvatar, "group-cover", object : ImageUploadUtils.OnImageUploadListener {
                            override fun onSuccess(localPath: String, url: String, remoteUrl: String?) {
                                coverUrl = url
                                removeMemberRequest()
                            }

                            override fun onFail(error: String?) {
                                removeMemberRequest()
                            }
                        })
                }

                override fun failed(tips: String) {
                    removeMemberRequest()
                }
            })
    }

    /**
     * Second step of the Unity chain: it loads sprites for the given user ids, then takes the
     * snapshot. A failure skips ahead to the removal request.
     */
    fun initSprite(userIds: JSONArray) {
        val listener = object : UnityCallBack<Any> {
            override fun success(result: Any) {
                snapShoot()
            }

            override fun failed(tips: String) {
                removeMemberRequest()
            }
        }
        val initSpriteProperties = JSONObject()
        initSpriteProperties.put("userIds", userIds)
        UnityGroupZoneService.instance.initSprite(initSpriteProperties, listener)
    }


    /**
     * First step of the Unity chain. hasEnterUnity is set before the call, so finish closes the
     * capture even if entering it fails.
     */
    private fun initUnity(userIds: JSONArray) {
        hasEnterUnity = true
        UnityGroupZoneService.instance.enterMultipleAvatarCapture(object : UnityCallBack<Any> {
            override fun success(result: Any) {
                initSprite(userIds)
            }

            override fun failed(tips: String) {
                removeMemberRequest()
            }
        })
    }

    /**
     * Every close path goes through here, so the Unity capture is shut down whenever it was
     * entered.
     */
    override fun finish() {
        if (hasEnterUnity) {
            UnityGroupZoneService.instance.closeMultipleAvatarCapture()
        }
        super.finish()
    }

    /**
     * Event-space groups use a separate endpoint that takes the checkbox flag as 1 or 0 and are
     * tracked as a click. Other groups send coverUrl and coverUserIds. On both paths the callback
     * only hides the loading dialog.
     */
    fun removeMemberRequest() {
        groupId?.let {
            if (isEventSpaceGroup()) {
                viewModel.groupEventSpaceManagerRemoveMember( it, friendViewModel.groupMemberHolder.convertSelectedUserId(),
                    if (checkedBtnIsSelected) 1 else 0, ) { _ -> hideLoading() }
                trackClick {
                    it.setCard("remove_member")
                    it.addParams("friend_id", friendViewModel.groupMemberHolder.convertSelectedUserId())
                }
            } else {
                viewModel.groupManagerRemoveMember( it, friendViewModel.groupMemberHolder.convertSelectedUserId(), coverUrl, coverUserIds,
                    { _ -> hideLoading() })
            }

        }

    }

    /**
     * True if the loaded group detail has groupType 7, or if IMUtils reports an event-space group
     * for groupId. The elvis binds tighter than ||, so a missing detail falls through to the
     * IMUtils check.
     */
    private fun isEventSpaceGroup() = viewModel.groupManagerDetailInfoBeanResult.value?.let {
        it.groupType == 7
    } ?: false || IMUtils.isEventSpaceGroup(groupId, Conversation.ConversationType.GROUP)

    /**
     * Keeps a single dialog instance: if it is already showing nothing happens, and otherwise it
     * is shown, or created and stored on first use.
     */
    private fun showLoading() {
        loadingDialog?.let {
            if (it.isShowing) return
            it.show()
        } ?: LoadingDialog(this).let {
            it.show()
            loadingDialog = it
        }
    }

    /**
     * Fills both add-mode lists from the server result. The invitable list is built only in add
     * mode with groupMembers present, and convertToInviteUser takes those members along with the
     * invitable friends. Otherwise the adapter receives null.
     */
    private fun showUserFriends(groupInviteFriendListResult: GroupInviteFriendListResult) {
        binding.rvFriendList.let { rv ->
            val groupManagerAdapter = GroupMemberManagerAdapter<FriendsInfoListModel.FriendInfo>()
            //判断进来的参数 如果是group邀请人 还是 创建人
            val isAddMember = intentType == INTENT_KEY_ACTION_TYPE_ADD
            val friendInfoList = if (isAddMember && groupMembers != null) {
                friendViewModel.userFriendHolder.convertToInviteUser(groupInviteFriendListResult.tally_friends_list, groupMembers!!)
            } else null
            groupManagerAdapter.setNewInstance(friendInfoList)
            groupManagerAdapter.setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as WrapUserWithSelected<FriendsInfoListModel.FriendInfo>
                if (item.checked) return@setOnItemClickListener
                if (intentType == INTENT_KEY_ACTION_TYPE_ADD) {
                    if (item.selected) {
                        friendViewModel.userFriendHolder.reduceSelectedFriend(item).takeIf {
                            it > -1
                        }?.let {
                            binding.rvFriendListSelected.adapter?.notifyItemRemoved(it)
                        }
                    } else {
                        val selectedFriendsData = friendViewModel.userFriendHolder.selectedFriendsData.value
                            ?: return@setOnItemClickListener
                        // Two caps apply to a new selection. Above
                        // GroupCreateActivity.DEFAULT_MAX_MEMBER_COUNT the create-limit toast is
                        // shown. At or above mDefaultGroupMaxMemberCount the add-limit toast is
                        // shown; for example, with a cap of 200, a tap when 200 are already
                        // selected is refused.
                        if (selectedFriendsData.size > GroupCreateActivity.DEFAULT_MAX_MEMBER_COUNT) {
                            ToastUtils.show(getString(R.string.message_group_create_toast_exceedmaximum))
                            return@setOnItemClickListener
                        }
                        if (selectedFriendsData.size >= mDefaultGroupMaxMemberCount) {
                            ToastUtils.show(getString(R.string.message_grouping_addmembers_toast_maximum))
                            return@setOnItemClickListener
                        }
                        friendViewModel.userFriendHolder.addSelectedFriend(item).let {
                            friendViewModel.userFriendHolder.selectedFriendsData.value?.let { datas ->
                                if (datas.size > 0) {
                                    binding.rvFriendListSelected.adapter?.notifyItemInserted(
                                        datas.size - 1
                                    )
                                }
                            }
                        }
                    }
                    groupManagerAdapter.notifyItemChanged(position)
                    friendViewModel.userFriendHolder.selectedFriendsData.value?.let {
                        if (it.isNotEmpty()) {
                            binding.rvFriendListSelected.smoothScrollToPosition(it.size)
                        }
                    }
                }
            }
            rv.adapter = groupManagerAdapter
        }
        // The cannot-invite list is display-only and marked invalid. A null source list gives the
        // adapter a null list.
        binding.rvFriendListCannotInvite.let { rv ->
            val groupManagerAdapter = GroupMemberManagerAdapter<FriendsInfoListModel.FriendInfo>()
            val cannotInviteList = if (intentType == INTENT_KEY_ACTION_TYPE_ADD) {
                groupManagerAdapter.onlyShow = true
                groupManagerAdapter.invalid = true
                groupInviteFriendListResult.not_tally_friends_list?.let {
                    // an empty list leaves this list without an adapter
                    if (it.isEmpty()) return
                    friendViewModel.userFriendHolder.convertToCannotInviteUser(it)
                }
            } else null
            groupManagerAdapter.setNewInstance(cannotInviteList)
            rv.adapter = groupManagerAdapter
        }
    }

    /**
     * The positive button carries the rethink label and does nothing. The negative button carries
     * the transfer label, and its listener performs the transfer.
     */
    private fun groupManagerTransferMember(wrapUserWithSelected: WrapUserWithSelected<GroupMembers>) {
        SystemDialog.create(supportFragmentManager)
            .setTitle(getString(R.string.message_grouping_popup_transferownership_title))
            .setContent(getString(R.string.message_grouping_popup_transferownership_subtitle))
            .setPositive(getString(R.string.global_popupbutton_general_center_think))
            .showCancelView(false)
            .setNegative(getString(R.string.message_grouping_popup_transferownership_transfer))
            .setRequestCode(-1)
            .setListener(OnDialogNegativeListener {
                // Needs both the old owner id from the intent and a groupId; if either is missing,
                // the tap does nothing. The callback shows the returned message, and success is
                // handled by the transfer observer.
                intent.getStringExtra(INTENT_KEY_GROUP_OWNER_ID)?.let { oldOwnerId ->
                    groupId?.let { groupId ->
                        showLoading()
                        viewModel.groupManagerTransferOwner(
                            groupId,
                            oldOwnerId,
                            wrapUserWithSelected.dataDTO.userid
                        ) {
                            ToastUtils.show(it)
                            hideLoading()
                        }
                    }
                }
            }).show(this)
    }

    /**
     * Opens the tapped member's profile page, naming PageFriend as the page it came from.
     */
    private fun groupManagerToUserSelf(userid: String) {

        NavigatorManager.push(this, "profile_page", LinkedHashMap<String, Any>().apply {
            put("userid", userid)
            put("previousPage", "PageFriend")
        })
    }


    /**
     * The toolbar's top margin is set to the status bar height, so it sits below the status bar.
     */
    private fun initToolBar() {
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        binding.viewConversationToolbar.root.run {
            (layoutParams as LinearLayout.LayoutParams).run {
                setMargins(0, statusBarHeight, 0, 0)
                layoutParams = this
            }
        }
        // The back arrow is hidden, and the close button takes the back icon and closes the page,
        // as does tapping the message counter.
        binding.viewConversationToolbar.ivVirtualBack.visibility = View.GONE
        binding.viewConversationToolbar.ivCloseFromMap.visibility = View.VISIBLE
        binding.viewConversationToolbar.ivCloseFromMap.setOnClickListener {
            finish()
        }
        binding.viewConversationToolbar.ivCloseFromMap.setImageDrawable(
            AppCompatResources.getDrawable(this, R.drawable.icon_back_left_large)
        )
        binding.viewConversationToolbar.ivPlayState.visibility = View.GONE
        binding.viewConversationToolbar.tvMessageNumber.setOnClickListener {
            finish()
        }
        binding.viewConversationToolbar.root.run {
            findViewById<TextView>(R.id.tv_user_name).run {
                text = intent.getStringExtra(INTENT_KEY_PAGE_TOOLBAR_NAME)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            }
        }
        // The share icon comes from the first QR-code share platform of the region strategy. It is
        // shown only in add mode, and the event-space check after it hides it again for those
        // groups.
        binding.viewConversationToolbar.ivMore.setImageResource(shareStrategy.getShareStrategyByRegion().shareQrCodeSharePlatform.first().imageShareIconId)
        if (intentType == INTENT_KEY_ACTION_TYPE_ADD) {
            binding.viewConversationToolbar.ivMore.makeVisible()
        } else {
            binding.viewConversationToolbar.ivMore.makeGone()
        }

        // 事件空间 拉人权限控制
        if (IMUtils.isEventSpaceGroup(groupId, Conversation.ConversationType.GROUP)) {
            binding.viewConversationToolbar.ivMore.makeGone()
        }
        // Opens the off-site invite sheet for this group and tracks the opening tap, each platform
        // or copy-link tap, and the dismissal. Without a groupId the listener returns before the
        // sheet is built, so only the opening tap is tracked.
        binding.viewConversationToolbar.ivMore.setOnSafeClickListener {
            LocalTrack.clickWidget(
                LocalTrack.Builder()
                    .setPage("PageAddGroupMember")
                    .setCard("invite_card")
                    .build()
            )

            OffsiteInviteShareDialog.Companion.Builder().setOnWidgetClickListener(object : OffsiteInviteShareDialog.OnWidgetClickListener {
                override fun onClickPlatform(id: String) {
                    LocalTrack.clickWidget(
                        LocalTrack.Builder()
                            .setPage("PageAddGroupMember")
                            .setCard("invite_panel_card")
                            .setActionId(id)
                            .build()
                    )
                }

                override fun onClickCopyLink() {
                    LocalTrack.clickWidget(
                        LocalTrack.Builder()
                            .setPage("PageAddGroupMember")
                            .setCard("invite_panel_card")
                            .setActionId("copy_invite_url")
                            .build()
                    )
                }
            }).setOnDismissListener(object : OffsiteInviteShareDialog.OnDismissListener {
                override fun onDismiss() {
                    LocalTrack.clickWidget(
                        LocalTrack.Builder()
                            .setPage("PageAddGroupMember")
                            .setCard("invite_panel_card")
                            .setActionId("close")
                            .build()
                    )
                }

            }).setTitle(getString(R.string.message_grouping_groupsetting_invitefriend_title))
                .setInviteType("Group")
                .setInvitationDestination(groupId ?: return@setOnSafeClickListener)
                .build().show(supportFragmentManager, "offsiteInviteShare")
        }
    }

    /**
     * Lets callers fill a builder, then always adds event_space_id from getSpaceId before building
     * the tracked click.
     */
    private fun trackClick(block: (LocalTrack.Builder) -> Unit) {
        LocalTrack.clickWidget {
            val builder = LocalTrack.Builder()
            block.invoke(builder)
            builder.addParams("event_space_id", getSpaceId())
            builder.build()
        }
    }
}
