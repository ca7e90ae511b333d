/*
 * A settings screen for one private chat. It shows the other user's name, avatar and mute state,
 * and offers follow, add to group, report, chat background, clear history and profile entries.
 * onCreate reads the launch extras, fills the views and wires the listeners. Each onResume asks
 * the view model for the user's profile, and its emissions drive the follow button. Toggling mute
 * posts the new state to the server, and on success the same value is copied into the friend
 * cache, the IM conversation and the conversation cache, or an event is posted when no cached
 * conversation exists.
 */
package com.rallenia.obteto.local.chat.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.md.imlib.model.Conversation
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.utils.isDestroy
import com.rallenia.obteto.common.utils.orDefault
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.event.UpdateStrangerDisturbEvent
import com.rallenia.obteto.extend.registerEventBusWithLifecycle
import com.rallenia.obteto.im.service.ConversationService
import com.rallenia.obteto.im.service.GroupManagerService
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.conversation.extension.ChatBackgroundManager
import com.rallenia.obteto.local.chat.databinding.ActivityPrivateChatInfoBinding
import com.rallenia.obteto.local.chat.imhelpernew.IMManagerNew
import com.rallenia.obteto.local.chat.ui.group.GroupCreateActivity
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.model.BlockStatus
import com.rallenia.obteto.local.model.ProfileModel
import com.rallenia.obteto.local.model.isFollowed
import com.rallenia.obteto.local.model.isFollowing
import com.rallenia.obteto.local.report.ReportActivity
import com.rallenia.obteto.local.viewmodel.user.UserCenterViewModel
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import service.friend.friendRelationManager
import utils.UserInfoServiceManager

class PrivateChatInfoActivity : BaseActivity() {
    private var nickName = ""
    private var profile = ""
    /**
     * Holds 1 for muted, and initView treats any other value as unmuted.
     */
    private var muted = 0
    /**
     * Stays empty when the extra is missing; refreshAddBtn then skips the friend lookup, but
     * onResume still fetches with the empty id.
     */
    private var targetId = ""
    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every view
     * reference after that uses the same binding.
     */
    private val binding by lazy {
        ActivityPrivateChatInfoBinding.inflate(layoutInflater)
    }
    private val userCenterViewModel: UserCenterViewModel by viewModels()

    companion object {
        const val targetIdKey = "targetId"
        const val muteKey = "muteKey"
        const val profileKey = "profileKey"
        const val nickNameKey = "nickNameKey"

        // Builds an explicit intent; a null profile or nickName is stored as a null extra, which
        // initData turns into an empty string.
        fun goToPrivateChatInfoActivity(
            activity: Activity,
            targetId: String = "",
            profile: String? = null,
            nickName: String? = null,
            mute: Int = 0
        ) {
            val intent = Intent()
            intent.putExtra(targetIdKey, targetId)
            intent.putExtra(muteKey, mute)
            intent.putExtra(profileKey, profile)
            intent.putExtra(nickNameKey, nickName)
            intent.setClass(activity, PrivateChatInfoActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * initData must run before initView and setClickListener, because both read targetId,
     * nickName, profile and muted.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
        initData()
        initView()
        setClickListener()

        registerEventBusWithLifecycle(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread; only an event named "ReportChatSuccess" closes the screen, and
     * every other name is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: XBaseEvent) {
        when (event.name) {
            "ReportChatSuccess" -> {
                finish()
            }
        }
    }

    /**
     * Refetches on every resume so the follow state is current after returning from other pages;
     * results arrive through profileModelShared, which is collected in setClickListener.
     */
    override fun onResume() {
        super.onResume()
        userCenterViewModel.fetchUserInfoAndProfileModel(targetId)
    }

    private fun initData() {
        targetId = intent.getStringExtra(targetIdKey) ?: ""
        profile = intent.getStringExtra(profileKey) ?: ""
        nickName = intent.getStringExtra(nickNameKey) ?: ""
        muted = intent.getIntExtra(muteKey, 0).orDefault(0)
    }

    private fun initView() {
        binding.run {
            tvName.text = nickName
            // The switch starts on only when the mute extra was exactly 1.
            switchDisturb.toggleSwitch(muted == 1)
            Glide.with(this@PrivateChatInfoActivity).load(profile).into(ivAvatar)
        }
        refreshAddBtn()
    }

    /**
     * A user counts as a stranger whenever the friend cache has no entry for targetId.
     */
    private fun isStranger(): Boolean {
        return friendRelationManager.getFriend(targetId) == null
    }

    // 4: mutual follow, 3: following only, 2: none
    private fun getRelation(): Int {
        // For example, relationStatus 1 with beRelationStatus 0 gives 3, and no record at all
        // keeps the default 2.
        val relationRsp = friendRelationManager.getFollowing(targetId)
        var relation = 2
        if (relationRsp != null) {
            relation = when {
                relationRsp.relationStatus == 1 && relationRsp.beRelationStatus == 1 -> 4
                relationRsp.relationStatus == 1 -> 3
                else -> 2
            }
        }
        return relation
    }

    /**
     * Hides the button when the user is already followed or the block relation is anything but
     * Normal; otherwise the label reads follow back if the other user already follows.
     */
    private fun onFriendFollowBarState(profileMode: ProfileModel) {
        if (profileMode.isFollowing() || profileMode.blockRelation != BlockStatus.Normal.ordinal) {
            binding.tvChatFollow.setVisibility(View.GONE)
        } else {
            if (profileMode.isFollowed()) {
                binding.tvChatFollow.setButtonText(getString(R.string.global_relationship_management_button_followback))
            } else {
                binding.tvChatFollow.setButtonText(getString(R.string.global_relationship_management_button_follow))
            }
            binding.tvChatFollow.setVisibility(View.VISIBLE)
            // Re-enabled on each profile emission because a click disables it until the follow
            // request's callback runs, which blocks repeated requests.
            binding.tvChatFollow.isEnabled = true
            binding.tvChatFollow.setOnSafeClickListener {
                binding.tvChatFollow.isEnabled = false
                userCenterViewModel.followUser(targetId, 10) {
                    binding.tvChatFollow.isEnabled = true
                }
                LocalTrack.clickFollow {
                    LocalTrack.Builder().setPage("PageSettingFriend")
                        .addParams("friend_id", targetId)
                        .build()
                }
            }
        }

        // Three seconds after each emission, the add entry is recomputed from the friend cache,
        // but only if the screen is still resumed.
        binding.tvChatFollow.postDelayed({
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                this@PrivateChatInfoActivity.refreshAddBtn()
            }
        }, 3000L)
    }

    private fun postCommonMutedStatus() {
        // Read inside the click handler, so the value is the switch state after the tap: 1 for
        // opened, 0 for closed.
        val curSwitchStatus = if (binding.switchDisturb.isOpened) 1 else 0
        GroupManagerService.postCommonPrivateChatMutedStatus(targetId, curSwitchStatus, {
            friendRelationManager.updateFriend(targetId) { info ->
                info.muted = curSwitchStatus
            }
            IMManagerNew.getInstance()
                .updateConversationMute(
                    curSwitchStatus,
                    targetId,
                    Conversation.ConversationType.PRIVATE,
                    null
                )

            // When no conversation is cached, UpdateStrangerDisturbEvent carries the new mute
            // state to subscribers instead of updating the cache.
            val conversation = ConversationService.getIMConversationByCache(targetId)
            if (conversation == null) {
                val stranger = UpdateStrangerDisturbEvent(curSwitchStatus)
                EventBus.getDefault().post(stranger)
            } else {
                conversation.muted = curSwitchStatus
                ConversationService.updateIMConversationCache(targetId, conversation)
            }
        }, error = err@{ msg, _ ->
            if (isDestroy(this))
                return@err
            binding.switchDisturb.toggleSwitch(!binding.switchDisturb.isOpened)
            ToastUtils.show(msg)
        })
    }

    private fun refreshAddBtn() {
        if (targetId.isNotEmpty()) {
            // A friend entry overwrites nickName, profile and muted, but the views drawn in
            // initView are not redrawn here.
            val friendBean = friendRelationManager.getFriend(this.targetId)
            if (friendBean != null) {
                nickName = friendBean.nickname
                profile = friendBean.profile.toString()
                muted = friendBean.muted
                if (nickName.isEmpty()) {
                    binding.flyAdd.visibility = View.INVISIBLE
                }

            }
        }
        // This line sets the final visibility regardless of the branch above: GONE for strangers
        // and VISIBLE for friends.
        binding.flyAdd.visibility = if (isStranger()) View.GONE else View.VISIBLE
    }

    private fun setClickListener() {
        binding.run {
            ivBack.setOnClickListener {
                finish()
            }

            tvComplain.setOnClickListener {
                // The report carries the relation code as text; a mutual follow sends "4".
                val extension = mapOf("relationship" to getRelation().toString())
                ReportActivity.open(
                    this@PrivateChatInfoActivity,
                    "REPORT_CHAT",
                    "IM_Report",
                    reportedUserId = targetId,
                    reportContent = extension
                )
            }

            tvChatBackground.setOnSafeClickListener {
                ChatBackgroundManager.PageDispatcher.toUnityBackgroundPreview(
                    "PagePrivateLetterChat",
                    targetId = this@PrivateChatInfoActivity.targetId
                )
                ChatBackgroundManager.AnalysisHelper.clickPrivateBackground(this@PrivateChatInfoActivity.targetId)
            }
            // The background entry is shown only when the whitelist callback reports true.
            UserInfoServiceManager.checkVipWhiteList {
                tvChatBackground.setVisibility(if (it) { View.VISIBLE } else { View.GONE })
            }
            tvClearChatHistory.setOnClickListener {
                // The destructive clear action sits on the negative button and cancel sits on the
                // positive one; clearing deletes the private messages with targetId and then
                // closes this screen.
                SystemDialog.create(supportFragmentManager)
                    .setTitle(getString(R.string.global_message_settings_clearmessage))
                    .setContent(getString(R.string.message_grouping_groupsetting_popup_subtitle))
                    .setNegative(getString(R.string.message_grouping_groupsetting_popup_clear))
                    .setRequestCode(-1)
                    .setPositive(getString(R.string.global_popupbutton_general_center_cancel))
                    .setListener(OnDialogNegativeListener {
                        ChatServiceManager.getInstance()
                            .deleteMessages(
                                Conversation.ConversationType.PRIVATE,
                                targetId,
                                null
                            )
                        finish()
                    })
                    .showCancelView(false)
                    .show(this@PrivateChatInfoActivity)
            }
            llyFriend.setOnClickListener {
                // LinkedHashMap keeps the userid and previousPage entries in insertion order for
                // the navigator.
                val extraInfo = LinkedHashMap<String, Any>()
                extraInfo["userid"] = targetId
                extraInfo["previousPage"] = "PagePrivateLetter"
                NavigatorManager.push(
                    this@PrivateChatInfoActivity,
                    "profile_page",
                    extraInfo
                )
            }

            switchDisturb.setOnClickListener {
                postCommonMutedStatus()
            }

            flyAdd.setOnClickListener {
                startActivity(
                    Intent(
                        this@PrivateChatInfoActivity,
                        GroupCreateActivity::class.java
                    ).apply {
                        // Preselects this user in the group creation screen.
                        putExtra("selected_friend_id", targetId)
                    }
                )
            }
        }

        // Runs in lifecycleScope, so collection ends with the activity; collectLatest cancels
        // handling of an earlier profile when a newer one arrives, and only the first element of
        // each pair is used.
        lifecycleScope.launch {
            userCenterViewModel.profileModelShared.collectLatest {
                onFriendFollowBarState(it.first)
            }
        }
    }

    private fun trackClickWidgetLetsBon() {
        // Records a widget click for the lets_bon_card on the private letter settings page, tagged
        // with the friend id.
        LocalTrack.clickWidget {
            LocalTrack.Builder().addParams("page", "PageSettingPrivateLetter")
                .addParams("card", "lets_bon_card")
                .addParams("friend_id", targetId)
                .build()
        }
    }
}
