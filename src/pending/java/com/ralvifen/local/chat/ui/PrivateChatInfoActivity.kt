/*
 * Settings screen for a one-to-one chat. Launcher.start packs the target id, mute flag, avatar URL
 * and nickname into extras, and initView reads them back, prefers the cached friend record when
 * one exists, fills in the name, avatar and do-not-disturb switch, and wires the click handlers.
 * The handlers report the user, clear the private conversation, open the profile, start group
 * creation and send the switch state to GroupManagerService. On success the mute flag is written
 * into the friend cache and into the conversation cache, or posted as a StrangerDisturbEvent when
 * no conversation is cached; on failure the switch flips back.
 */
package com.ralvifen.local.chat.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.chat.ChatServiceManager
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.ralvifen.common.utils.isDestroy
import com.ralvifen.common.utils.orDefault
import com.ralvifen.common.utils.toJson
import com.ralvifen.im.service.GroupManagerService
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.bon.LetsBonListActivity
import com.ralvifen.local.chat.databinding.ActivityPrivateChatInfoBinding
import com.ralvifen.local.chat.ui.group.GroupCreateActivity
import com.ralvifen.track.LocalTrack
import io.rong.imlib.model.Conversation
import org.greenrobot.eventbus.EventBus
import service.friend.friendRelationManager
import unnamed.ConversationCache
import unnamed.FriendNavigator
import unnamed.PageRouter2
import unnamed.StrangerDisturbEvent
import unnamed.w75

class PrivateChatInfoActivity : BaseActivity() {
  // region Launcher
  companion object Launcher {
    /**
     * The extra keys written here must match the ones initView reads.
     */
    fun start(
        activity: Activity,
        targetId: String,
        profileUrl: String?,
        nickName: String?,
        muted: Int,
    ) {
      val intent = Intent()
      intent.putExtra("targetId", targetId)
      intent.putExtra("muteKey", muted)
      intent.putExtra("profileKey", profileUrl)
      intent.putExtra("nickNameKey", nickName)
      intent.setClass(activity, PrivateChatInfoActivity::class.java)
      activity.startActivity(intent)
    }
  }

  // endregion

  private val binding: ActivityPrivateChatInfoBinding by lazy {
    // Inflated on first access, which happens in setContentView in onCreate; every later access
    // reuses the same views.
    ActivityPrivateChatInfoBinding.inflate(layoutInflater)
  }

  /**
   * These fields start empty and are filled from extras, or from the friend cache, in initView.
   */
  private var targetId: String = ""
  private var nickName: String = ""
  private var profileUrl: String = ""
  private var muted = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    // 状态栏设置
    val bar = w75.D0(this)
    bar.s0(R.color.transparent)
    bar.u0(true)
    bar.M()

    initView()
  }

  private fun initView() {
    val bundle = intent
    targetId = bundle.getStringExtra("targetId").orEmpty()
    profileUrl = bundle.getStringExtra("profileKey").orEmpty()
    nickName = bundle.getStringExtra("nickNameKey").orEmpty()
    muted = orDefault(bundle.getIntExtra("muteKey", 0), 0)
    if (targetId.isNotEmpty()) {
      // When a cached friend exists, its nickname, avatar and mute flag replace the values from
      // the extras.
      val friend = friendRelationManager().findFriend(targetId)
      if (friend != null) {
        nickName = friend.nickname
        profileUrl = friend.profile.toString()
        muted = friend.muted
        // 无昵称时隐藏创建群聊入口
        if (nickName.isEmpty()) binding.flyAdd.visibility = View.INVISIBLE
      }
    }

    binding.nameText.text = nickName
    // The switch is checked only when muted is exactly 1.
    binding.switchDisturb.setSwitchChecked(muted == 1)
    Glide.with(this).load(profileUrl).into(binding.avatarImage)
    binding.tvLetsbon.visibility = View.GONE
    // 非好友时不显示创建群聊入口
    binding.flyAdd.visibility = if (isNotFriend()) View.GONE else View.VISIBLE

    // 点击事件
    binding.backImage.setOnClickListener { finish() } // 返回按钮
    binding.complainText.setOnClickListener {
      // The relationship code from getRelationType is passed as a string, for example "4", under
      // the key relationship.
      FriendNavigator.openReport(
          this,
          "REPORT_CHAT",
          "IM_Report",
          targetId,
          null,
          mapOf("relationship" to "${getRelationType()}").toJson(),
      )
    }
    binding.clearHistoryText.setOnClickListener {
      // The clear action is the dialog's negative button and cancel is the positive one. Only the
      // negative listener is set, and it deletes this private conversation's messages and then
      // closes the screen.
      SystemDialog.create(supportFragmentManager)
          .setTitle(getString(R.string.message_grouping_groupsetting_popup_title))
          .setContent(getString(R.string.message_grouping_groupsetting_popup_subtitle))
          .setNegative(getString(R.string.message_grouping_groupsetting_popup_clear))
          .setRequestCode(-1)
          .setPositive(getString(R.string.message_grouping_groupsetting_popup_cancel))
          .setListener(
              OnDialogNegativeListener { _ ->
                ChatServiceManager.getInstance()
                    .deleteMessages(Conversation.ConversationType.PRIVATE, targetId, null)
                finish()
              }
          )
          .showCancelView(false)
          .show(this)
    }
    binding.friendLayout.setOnClickListener {
      // Opens the profile of targetId and passes PagePrivateLetter as the previous page.
      PageRouter2.openPage(
          this,
          "profile_page",
          mapOf("userid" to targetId, "previousPage" to "PagePrivateLetter"),
      )
    }
    // postMutedStatus sends whatever state the switch reports when it is clicked.
    binding.switchDisturb.setOnClickListener { postMutedStatus() }
    binding.flyAdd.setOnClickListener {
      // The group creation screen receives this friend's id under selected_friend_id.
      Intent(this, GroupCreateActivity::class.java).apply {
        putExtra("selected_friend_id", targetId)
        startActivity(this)
      }
    }
    binding.tvLetsbon.setOnClickListener {
      LetsBonListActivity.start(this, Conversation.ConversationType.PRIVATE, targetId)
      trackLetsBonClick()
    }
  }

  /**
   * Maps the cached relation to a code: 4 when both relationStatus and beRelationStatus are 1, 3
   * when only relationStatus is 1, and 2 otherwise or when there is no record. For example,
   * relationStatus 1 with beRelationStatus 0 gives 3.
   */
  private fun getRelationType(): Int {
    val relation = friendRelationManager().getFriendRelation(targetId)
    return if (relation != null) {
      if (relation.relationStatus == 1 && relation.beRelationStatus == 1) {
        4
      } else if (relation.relationStatus == 1) {
        3
      } else {
        2
      }
    } else {
      2
    }
  }

  // 是否非好友
  private fun isNotFriend(): Boolean {
    // A missing friend-cache entry is what counts as not being a friend.
    val oldFriend = friendRelationManager().findFriend(targetId)
    return oldFriend == null
  }

  // 上报免打扰状态
  private fun postMutedStatus() {
    // This local value shadows the muted field: 1 when the switch is checked, 0 otherwise.
    val muted = if (binding.switchDisturb.isSwitchChecked()) 1 else 0
    GroupManagerService.instance.setGroupNotifyStatus(
        targetId,
        muted,
        {
          friendRelationManager().updateFriend(targetId) {
            it.muted = muted
          } // 更新本地缓存
          // Whether the conversation is cached decides between updating the cache in place and
          // broadcasting an event.
          val bean = ConversationCache.instance.getConversation(targetId)
          if (null == bean) {
            // With no cached conversation, the new mute value is sent only through EventBus.
            EventBus.getDefault().post(StrangerDisturbEvent(muted))
          } else {
            bean.muted = muted
            ConversationCache.instance.putConversation(targetId, bean) // 更新本地缓存
          }
        },
        { desc, _ ->
          if (!isDestroy(this)) {
            // Restores the switch to its state before the failed request, then shows the error
            // description.
            binding.switchDisturb.setSwitchChecked(!binding.switchDisturb.isSwitchChecked())
            Toast.makeText(this, desc, Toast.LENGTH_SHORT).show()
          }
        },
    )
  }

  // 打点
  private fun trackLetsBonClick() {
    // Records the click with the page, card and friend_id parameters.
    LocalTrack.instance.clickWidgetAsync {
      LocalTrack.PageParams()
          .apply {
            withParam("page", "PageSettingPrivateLetter")
            withParam("card", "lets_bon_card")
            withParam("friend_id", targetId)
          }
          .toJson()
    }
  }
}
