/*
 * Lets the user pick friends for a new group chat and creates the group from that choice. Each
 * picked friend is shown as a round avatar view in collisionView, and avatarBallIdList keeps those
 * ids in the same order as the views. The current user's avatar is always added first, at index 0.
 * onViewCreated runs initToolBar first because it reads `from`, which both the layout choices and
 * the result routing in initObserver depend on. After that, initData must run before the list is
 * built so that defaultSelectedFriendId is already set. Tapping confirm sends the selection to
 * GroupManagerViewModel, and the observer on groupManagerCreateResult handles the result.
 */
package com.rallenia.obteto.local.chat.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.format
import com.rallenia.obteto.common.utils.getString as getStringRes
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.databinding.FragmentGroupCreateBinding
import com.rallenia.obteto.local.chat.entity.GroupInviteCardResultMessage
import com.rallenia.obteto.local.chat.event.CreateGroupFinishEvent
import com.rallenia.obteto.local.chat.ui.adapter.GroupMemberManagerAdapter
import com.rallenia.obteto.local.chat.ui.bean.WrapUserWithSelected
import com.rallenia.obteto.local.chat.ui.group.GroupCommonInformation
import com.rallenia.obteto.local.chat.ui.group.GroupCreateActivity
import com.rallenia.obteto.local.chat.ui.group.viewmodel.GroupManagerViewModel
import com.rallenia.obteto.local.chat.ui.group.viewmodel.GroupMemberManagerViewModel
import com.rallenia.obteto.local.model.CreateGroupChatBaseData
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel
import com.rallenia.obteto.local.utils.IMUtils
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.xarc.xevent.XBaseEvent

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

import service.friend.getFriendRelationManager

import utils.UserInfoServiceManager

import zap.XEventService
import zap.ZapTicket

class CreateGroupFragment : BaseFragment() {

    companion object {

        /**
         * Argument key for the caller tag; the value "bon" switches the layout and how the created
         * group is reported.
         */
        const val FROM = "from"

        /**
         * A null or omitted `from` is stored as is; initToolBar turns a missing value into "".
         */
        fun newInstance(from: String? = "") = CreateGroupFragment().apply {
            val bundle = Bundle().apply {
                putString(FROM, from)
            }
            this.arguments = bundle
        }
    }

    private var from: String = ""
    private lateinit var rootView: View

    /**
     * Inflated lazily from the fragment's layoutInflater, so the same view tree is returned on
     * each onCreateView of this instance.
     */
    private val binding by lazy {
        FragmentGroupCreateBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Both view models use this fragment as their owner, so they are scoped to the fragment, not
     * to the activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[GroupManagerViewModel::class.java]
    }

    private val friendViewModel by lazy {
        ViewModelProvider(this)[GroupMemberManagerViewModel::class.java]
    }

    private var loadingDialog: LoadingDialog? = null
    private var defaultSelectedFriendId: String? = null

    /**
     * Each position matches a child position in collisionView, which removeBall and the clear
     * action rely on.
     */
    private var avatarBallIdList: MutableList<String> = mutableListOf()

    /**
     * A null id adds nothing. The id is recorded before the finishing check, but the avatar view
     * is only created while the activity is not finishing.
     */
    private fun addBall(id: String?, avatar: String?) {
        if (id == null) return
        avatarBallIdList.add(id)

        if (!requireActivity().isFinishing) {
            val userIcon = ImageView(requireContext())
            userIcon.layoutParams = ViewGroup.LayoutParams(
                userIcon.resources.getDimensionPixelSize(R.dimen.dp_size_64),
                userIcon.resources.getDimensionPixelSize(R.dimen.dp_size_64)
            )
            userIcon.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.chat_group_member_avatar_bg)
            // The avatar is loaded with a circle crop on top of the round member background
            // drawable.
            Glide.with(userIcon).load(avatar).apply(RequestOptions.bitmapTransform(CircleCrop())).into(userIcon)
            binding.collisionView.addView(userIcon)
        }
    }

    /**
     * Removes the view at the id's position in the list and then the id itself, so the list and
     * the children stay aligned.
     */
    private fun removeBall(id: String?) {
        if (id == null) return
        val index = avatarBallIdList.indexOf(id)
        binding.collisionView.removeViewAt(index)
        avatarBallIdList.remove(id)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = binding.root
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar()
        initData()
        initObserver()
        initListener()

    }

    private fun initData() {
        // Read before requestFriendList so that showUserFriends can preselect this friend.
        defaultSelectedFriendId = arguments?.getString("selected_friend_id")
        friendViewModel.setChildHolder("FRIEND")

        requestFriendList()

        val friendHolder = friendViewModel.userFriendHolder
        // Every change to the selection updates the confirm button and the member count through
        // btnText.
        friendHolder.selectedFriendsData.observe(viewLifecycleOwner) {
            btnText(it)
        }
        // With no item animator, the notifyItemChanged call after each tap redraws the row without
        // the default change animation.
        binding.rvFriendList.itemAnimator = null


        // The group limit is cached in GroupCommonInformation. When it is missing, it is fetched.
        // The success callback checks that the fragment is still attached before it touches the
        // views, then refreshes the count text, which counts the current user as one extra member.
        if (GroupCommonInformation.createGroupChatBaseData == null) {
            viewModel.getCreateGroupBaseData(success = {
                if (!isAdded || isDetached) return@getCreateGroupBaseData
                GroupCreateActivity.DEFAULT_GROUP_MAX_MEMBER_COUNT =
                    it?.groupLimit ?: GroupCreateActivity.DEFAULT_GROUP_MAX_MEMBER_COUNT
                binding.tvInviteCount.text = String.format(
                    getString(R.string.chat_message_groupchat_popup_title_invitefriend),
                    format((friendViewModel.userFriendHolder.selectedFriendsData.value?.size
                        ?: 0) + 1),
                    GroupCreateActivity.DEFAULT_GROUP_MAX_MEMBER_COUNT.toString()
                )
            }, error = {})
        } else {
            // The cast assumes the cached object is a CreateGroupChatBaseData.
            val data =
                GroupCommonInformation.createGroupChatBaseData as CreateGroupChatBaseData
            GroupCreateActivity.DEFAULT_GROUP_MAX_MEMBER_COUNT = data.groupLimit
        }
    }

    private fun initObserver() {
        viewModel.groupManagerCreateResult.observe(viewLifecycleOwner) {
            hideLoading()
            // Uids listed here get their friend nicknames joined with commas, for example
            // ["u1","u2"] becomes "Ann,Bob". These names fill the format string named by
            // oldVersionToast.
            if (!it.oldVersionUidList.isNullOrEmpty()) {
                val oldVersionUidList = it.oldVersionUidList
                val stringBuilder = StringBuilder()
                oldVersionUidList?.forEachIndexed { index, s ->
                    val friend = getFriendRelationManager().getFriend(s)
                    stringBuilder.append(friend?.nickname)
                    if (index != oldVersionUidList.size - 1) {
                        stringBuilder.append(",")
                    }
                }

                val string = getStringRes(
                    MainApp.instance,
                    it.oldVersionToast ?: ""
                ).format(stringBuilder.toString())
                ToastUtils.show(string)
                // After that toast, a result with no groupId ends the handling, so no conversation
                // is opened and no finish event is posted.
                if (TextUtils.isEmpty(it.groupId)) return@observe
            }

            // For each user in inviteAbnormal, an incoming GroupInviteCardResultMessage is
            // inserted into the private conversation with that user, stamped with the current
            // time.
            it.inviteAbnormal?.forEach { user ->
                val message = GroupInviteCardResultMessage().obtain(0)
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
            // For "bon", the group id, name and avatar list are posted as an XBaseEvent. Otherwise
            // a ZapTicket asks ChatService to open the new group conversation as a new join.
            if (from == "bon") {
                val jsonArray = JSONArray()
                it.avatar?.forEach { e ->
                    jsonArray.put(e)
                }
                val json = JSONObject()
                json.put("groupId", it.groupId)
                json.put("groupName", it.groupName)
                json.put("groupAvatar", jsonArray)
                val data = XBaseEvent("eventCreateActivityGroup", json)
                XEventService.postEvent(data)
            } else {
                val json = JSONObject()
                json.put("targetId", it.groupId)
                json.put("newJoin", true)
                json.put("nickname", it.groupName)
                ZapTicket("ChatService")
                    .withAction("open_group_conversation")
                    .withServiceParams(json)
                    .ship()
            }
            // Both branches refresh the chat list and post CreateGroupFinishEvent.
            IMUtils.notifyChatListRefresh()
            EventBus.getDefault().post(CreateGroupFinishEvent())
        }
    }

    private fun initListener() {
        // The loading dialog is hidden either by the error callback here or by the result observer
        // on success.
        binding.acbConfirmBtn.setOnClickListener {
            showLoading()
            val selectedUserId = friendViewModel.userFriendHolder.convertSelectedUserId()
            viewModel.groupManagerCreate(
                selectedUserId,
                getString(R.string.group_chat),
                error = { message ->
                    hideLoading()
                    ToastUtils.show(
                        message ?: getString(R.string.message_grouping_create_toast_fail)
                    )
                })

            // The click is tracked with the number of selected friends, but only when the
            // selection LiveData has a value.
            friendViewModel.userFriendHolder.selectedFriendsData.value?.let {
                LocalTrack.clickWidget(
                    LocalTrack.Builder()
                        .addParams("page", "PageCreateGroup")
                        .addParams("card", "finish_card")
                        .addParams("friend_num", it.size)
                        .build()
                )
            }
        }
        // Clears the selection in the holder and adapter, then removes every avatar view except
        // index 0. The loop walks from the end so that removing one view does not shift the
        // indices still to be removed. For example, [me, a, b] removes views 2 and 1, and the list
        // is cut to [me].
        binding.tvClear.setOnClickListener {
            friendViewModel.userFriendHolder.clearSelected(binding.rvFriendList.adapter)
            for (i in avatarBallIdList.indices.reversed()) {
                if (i == 0) continue
                binding.collisionView.removeViewAt(i)
            }
            if (avatarBallIdList.isEmpty()) return@setOnClickListener
            avatarBallIdList = avatarBallIdList.subList(0, 1)
        }
    }

    private fun initToolBar() {
        // Read here because initToolBar runs first, and every later branch on "bon" depends on
        // this value.
        from = arguments?.getString(FROM) ?: ""

        var statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        val toolbar = binding.viewConversationToolbar.root
        val rlpToolbar = toolbar.layoutParams as LinearLayout.LayoutParams
        // The top margin is 9dp for "bon". Otherwise it is the status bar height plus 12dp, so the
        // transparent toolbar sits below the status bar.
        rlpToolbar.setMargins(0, if (from == "bon") getDpToPx(9) else (statusBarHeight + DensityUtil.dp2px(12f)), 0, 0)
        toolbar.layoutParams = rlpToolbar
        toolbar.setBackgroundResource(R.color.transparent)
        if (from == "bon") {
            val newCollisionView = binding.collisionView.layoutParams as FrameLayout.LayoutParams
            newCollisionView.height = getDpToPx(206)
            binding.collisionView.layoutParams = newCollisionView
        }
        binding.viewConversationToolbar.ivVirtualBack.isVisible = false
        binding.viewConversationToolbar.ivCloseFromMap.isVisible = true
        // Both the close icon and the message-number view end the flow by posting
        // CreateGroupFinishEvent.
        binding.viewConversationToolbar.ivCloseFromMap.setOnClickListener {
            EventBus.getDefault().post(CreateGroupFinishEvent())
        }
        binding.viewConversationToolbar.ivPlayState.isVisible = false
        binding.viewConversationToolbar.tvMessageNumber.setOnClickListener {
            EventBus.getDefault().post(CreateGroupFinishEvent())
        }
        binding.viewConversationToolbar.root.findViewById<TextView>(R.id.tv_user_name).text =
            if (from == "bon") getString(R.string.content_post_teamup_popup_creategrouptalk) else getString(
                R.string.message_grouping_creategroup_top_pagetitle
            )
        binding.viewConversationToolbar.root.findViewById<TextView>(R.id.tv_user_name)
            .setTextSize(TypedValue.COMPLEX_UNIT_SP, if (from == "bon") 18f else 20f)
        binding.viewConversationToolbar.ivMore.isVisible = false
    }

    private fun requestFriendList() {
        // Takes the current LiveData value once without observing it, so later changes to the
        // friend list are not shown.
        val showUserFriends =
            getFriendRelationManager().friendInformationListLiveData.value
        showUserFriends(showUserFriends)
    }

    private fun showUserFriends(friends: List<FriendsInfoListModel.FriendInfo>?) {

        binding.rvFriendList.adapter = GroupMemberManagerAdapter<FriendsInfoListModel.FriendInfo>().apply {
            this.setNewInstance(friendViewModel.userFriendHolder.convertToUserFriend(friends))
            this.setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as WrapUserWithSelected<FriendsInfoListModel.FriendInfo>

                // Checked rows are locked and ignore taps. The default-selected friend is set
                // checked, so it cannot be deselected.
                if (item.checked) return@setOnItemClickListener

                // 选中好友
                if (!item.selected) {
                    // If the selection LiveData has no value, the tap is ignored.
                    val selectedFriendsSize =
                        friendViewModel.userFriendHolder.selectedFriendsData.value?.size
                            ?: return@setOnItemClickListener

                    // Two limits apply. With a group limit of 10, nine selected friends already
                    // satisfy 9 >= 9, so at most nine friends plus the current user can be picked.
                    if (selectedFriendsSize > GroupCreateActivity.DEFAULT_MAX_MEMBER_COUNT - 1) {
                        ToastUtils.show(getString(R.string.message_group_create_toast_exceedmaximum))
                        return@setOnItemClickListener
                    }

                    if (selectedFriendsSize >= GroupCreateActivity.DEFAULT_GROUP_MAX_MEMBER_COUNT - 1) {
                        ToastUtils.show(getString(R.string.message_grouping_addmembers_toast_maximum))
                        return@setOnItemClickListener
                    }

                    friendViewModel.userFriendHolder.addSelectedFriend(item)

                    // The avatar is added only when the holder's selection is non-empty after the
                    // add.
                    if ((friendViewModel.userFriendHolder.selectedFriendsData.value?.size
                            ?: 0) > 0) {
                        addBall(item.dataDTO.friendsUserid, item.dataDTO.profile)
                    }
                } else {
                    // 去除选中好友
                    val num = friendViewModel.userFriendHolder.reduceSelectedFriend(item)
                    // The avatar is removed only when reduceSelectedFriend returns a value above
                    // -1.
                    if (num.toInt() > -1) {
                        removeBall(item.dataDTO.friendsUserid)
                    }
                }
                this.notifyItemChanged(position)
            }
        }
        // The current user's avatar is added after the adapter is set, so it becomes index 0 in
        // collisionView and avatarBallIdList.
        addBall(UserInfoServiceManager.userId, UserInfoServiceManager.profile)

        // 处理默认选中的好友
        run {
            (binding.rvFriendList.adapter as GroupMemberManagerAdapter<FriendsInfoListModel.FriendInfo>).data.forEach {
                // Only the first matching row is marked and added; return@run stops the loop. A
                // null default id can match only a null friendsUserid.
                if (it.dataDTO.friendsUserid == defaultSelectedFriendId) {
                    it.checked = true
                    it.selected = true
                    addBall(it.dataDTO.friendsUserid, it.dataDTO.profile)
                    friendViewModel.userFriendHolder.addSelectedFriend(it)
                    return@run
                }
            }
        }
    }


    private fun <T> btnText(list: List<WrapUserWithSelected<T>>) {
        // The button is enabled only when at least two friends are selected, which makes three
        // members with the current user. The count shows size + 1, so two picks display 3 out of
        // the limit.
        binding.acbConfirmBtn.isEnabled = list.size >= 2

        binding.tvInviteCount.text = String.format(
            getString(R.string.chat_message_groupchat_popup_title_invitefriend),
            format(list.size + 1),
            GroupCreateActivity.DEFAULT_GROUP_MAX_MEMBER_COUNT.toString()
        )
    }

    /**
     * The dialog is created on the first call and reused afterwards. A call while it is already
     * showing does nothing.
     */
    private fun showLoading() {
        loadingDialog?.let {
            if (it.isShowing) return
            it.show()
        } ?: LoadingDialog(requireContext()).also { loadingDialog = it }.show()
    }

    /**
     * Does nothing if the dialog was never created or is already hidden.
     */
    private fun hideLoading() {
        loadingDialog?.let {
            if (!it.isShowing) return
            it.dismiss()
        }
    }
}
