/*
 * Renders a group invitation card in the chat list, laid out one way for the sender and another
 * for the receiver. Binding reads the invite status from the message's extra JSON and the
 * remaining time from IMUtils, then either shows the expired text or starts a per-second
 * CountDownTimer. Each timer is tracked both in timerMap by invite id and on the time view's tag,
 * so a rebind of the same invite or of the same view cancels the older timer. Tapping the card
 * opens GroupInviteDetailActivity, and releaseResource cancels every tracked timer.
 */
package com.rallenia.obteto.local.chat.message.provider

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.Spannable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.md.imlib.model.Conversation
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.entity.GroupInviteCardMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.imhepler.IMUserManager
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder
import com.rallenia.obteto.local.chat.ui.group.GroupInviteDetailActivity
import com.rallenia.obteto.local.utils.IMUtils
import com.rallenia.obteto.yac.core.zap.zap
import org.json.JSONArray
import org.json.JSONObject
import utils.UserInfoServiceManager

/**
 * @description 群邀请卡片消息
 */
class GroupInviteCardProvider : BaseMessageItemProvider<GroupInviteCardMessage>() {

  /**
   * Keyed by inviteId, with at most one timer per invite, because startTimer cancels any existing
   * entry before replacing it; entries stay until releaseResource clears the map.
   */
  private var timerMap: HashMap<String, CountDownTimer> = HashMap()

  init {
    // Set once for the provider, so no item of this type gets the shared content bubble.
    mConfig.showContentBubble = false
  }

  override fun bindMessageContentViewHolder(
    holder: ViewHolder?,
    parentHolder: ViewHolder?,
    t: GroupInviteCardMessage?,
    uiMessage: UiMessage?,
    position: Int,
    list: MutableList<UiMessage>?,
    listener: IViewProviderListener<UiMessage>?
  ) {
    // A null holder, uiMessage or message ends the bind and leaves the views as they were.
    holder ?: return
    uiMessage ?: return
    t ?: return

    // The cached target's name is the default invitee name; it stays null if nothing is cached and
    // the lookup below finds no nickname.
    val targetInfo = IMUserManager.instance.cacheTargetInfo
    var groupUserName = targetInfo?.name
    val groupName = t.groupName

    val inviteTime = t.inviteTime
    val countDownTime = IMUtils.getGroupCountDownTime(inviteTime)
    // Status is the "status" field of uiMessage.extra; a null or blank extra, a missing field or
    // non-integer text all give 0, while {"status":"3"} gives 3.
    val status = uiMessage.extra?.takeIf { it.isNotBlank() }?.let {
      runCatching {
        JSONObject(it).getString("status").toInt()
      }.getOrElse {
        0
      }
    } ?: 0

    addBubble(holder.getView(R.id.rl_content), uiMessage)

    // FriendService answers within ship(), so the friend's nickname is in groupUserName before the
    // texts below are set.
    if (targetInfo == null) {
      // 未缓存对方信息时，查询好友昵称
      zap.ticket("FriendService").withAction("getFriendInfo").withServiceParams(JSONObject().apply {
        // The lookup sends a one-element array holding the conversation's targetId.
        put("userIds", JSONArray().apply {
          put(uiMessage.message.targetId)
        })
      }).onResult {
        // The result is parsed as a JSON array string; groupUserName is replaced only when the
        // first element is non-null, using its nickname field.
        val result = it.result as? String
        val json = JSONArray(result)
        if (!json.isNull(0)) {
          groupUserName = json.optJSONObject(0).optString("nickname")
        }
      }.ship()
    }

    val tv_group_title = holder.getView(R.id.rc_group_title) as TextView
    val ll_group_invite_card = holder.getView(R.id.rc_group_invite_card) as LinearLayout
    val tv_group_name = holder.getView(R.id.rc_group_name) as TextView
    val tv_group_time = holder.getView(R.id.rc_group_time) as TextView
    // The sender gets the card aligned to the end, with a small dimmed title and no arrow; the
    // receiver gets it aligned to the start, with a larger white title and an arrow after it.
    if (isSender) {

      holder.setText(
        R.id.rc_group_invite_top_hint,
        holder.context.getString(R.string.you_send_group_invitation_to_someone, groupUserName)
      )

      val params1 = ll_group_invite_card.layoutParams as LinearLayout.LayoutParams
      params1.gravity = Gravity.END

      val params2 = tv_group_title.layoutParams as LinearLayout.LayoutParams
      params2.gravity = Gravity.START
      // Clears any arrow set when this view was earlier bound as a received card.
      tv_group_title.setCompoundDrawables(null, null, null, null)
      tv_group_title.text =
        String.format(holder.context.getString(R.string.invite_someone_join_group), groupUserName)
      tv_group_title.setTextColor(ContextCompat.getColor(holder.context, R.color.white_60))
      tv_group_title.textSize = 12f

      val params3 = tv_group_name.layoutParams as LinearLayout.LayoutParams
      params3.gravity = Gravity.START
      tv_group_name.setTextColor(ContextCompat.getColor(holder.context, R.color.white))
      tv_group_name.textSize = 14f

      val params4 = tv_group_time.layoutParams as LinearLayout.LayoutParams
      params4.gravity = Gravity.START

    } else {

      val params1 = ll_group_invite_card.layoutParams as LinearLayout.LayoutParams
      params1.gravity = Gravity.START

      holder.setText(
        R.id.rc_group_invite_top_hint, String.format(
          holder.context.getString(R.string.someone_send_group_invitation_to_you), groupUserName
        )
      )

      val circle_arrow = ContextCompat.getDrawable(holder.context, R.drawable.group_invite_gray_arrow)
      // Compound drawables need bounds to be drawn, so the arrow is first sized to its minimum
      // width and height.
      circle_arrow?.setBounds(0, 0, circle_arrow.minimumWidth, circle_arrow.minimumHeight)
      tv_group_title.setCompoundDrawables(null, null, circle_arrow, null)
      tv_group_title.text = holder.context.getString(R.string.invite_you_join_group)
      tv_group_title.setTextColor(ContextCompat.getColor(holder.context, R.color.white))
      tv_group_title.textSize = 14f

      tv_group_name.setTextColor(ContextCompat.getColor(holder.context, R.color.white_60))
      tv_group_name.textSize = 12f


    }

    // A null or empty group name falls back to the generic group-chat label.
    tv_group_name.text = if (TextUtils.isEmpty(groupName)) holder.context.getString(R.string.group_chat) else groupName

    (tv_group_time.tag as? CountDownTimer)?.cancel()
    // status 为 3 表示已失效
    if (status == 3 || countDownTime <= 0) {
      // Besides showing the expired text, stops any timer from an earlier bind of this invite, so
      // it stops rewriting its view.
      timerMap[t.inviteId]?.cancel()
      tv_group_time.text = holder.context.getString(R.string.lose_efficacy)
    } else {
      setTextWithTime(tv_group_time, countDownTime)
      startTimer(tv_group_time, countDownTime, t.inviteId)
    }

    // The extras carry the group and invite ids, the whole IM message and whether it was outgoing.
    holder.setOnClickListener(R.id.rc_group_invite_card) {
      holder.context.startActivity(Intent(holder.context, GroupInviteDetailActivity::class.java).apply {
        putExtra("group_id", t.groupId)
        putExtra("invite_id", t.inviteId)
        putExtra("message", uiMessage.message)
        putExtra("is_sender", uiMessage.isOutgoing)
      })
    }
  }

  @SuppressLint("SetTextI18n")
  private fun setTextWithTime(tvGroupTime: TextView, millisUntilFinished: Long) {
    // Splits whole seconds into hours, minutes and seconds, dropping fractions: 3,725,000 ms gives
    // 1, 2 and 5, shown as "1:02:05" after the prefix, while 65,000 ms has no hour part and shows
    // "01:05".
    val total = millisUntilFinished / 1000
    val hours = total / 3600
    val minutes = (total - hours * 60 * 60) / 60
    val seconds = total - hours * 60 * 60 - minutes * 60
    tvGroupTime.text = tvGroupTime.context.getString(R.string.surplus_of_time) + (if (hours > 0) "$hours:" else "") + "${
      minutes.toString().padStart(2, '0')
    }:${seconds.toString().padStart(2, '0')}"
  }

  override fun onItemClick(
    holder: ViewHolder?,
    t: GroupInviteCardMessage?,
    uiMessage: UiMessage?,
    position: Int,
    list: MutableList<UiMessage>?,
    listener: IViewProviderListener<UiMessage>?
  ): Boolean {
    return true
  }

  /**
   * 开始倒计时
   */
  private fun startTimer(tvGroupTime: TextView, timeShutDown: Long, inviteId: String) {
    timerMap[inviteId]?.cancel()
    // Runs for the remaining time plus 80 ms and ticks once a second, each tick rewriting the text
    // through setTextWithTime.
    val timer = object : CountDownTimer(timeShutDown + 80, 1000) {
      override fun onFinish() {
        cancel()
        tvGroupTime.text = tvGroupTime.context.getString(R.string.lose_efficacy)
      }

      @SuppressLint("SetTextI18n")
      override fun onTick(millisUntilFinished: Long) {
        setTextWithTime(tvGroupTime, millisUntilFinished)
      }
    }
    // Stored in the map and on the view's tag before starting, so a later bind of either this
    // invite or this view can cancel it.
    timerMap[inviteId] = timer
    tvGroupTime.tag = timer
    timer.start()
  }

  /**
   * @param context
   * @param t IM层 消息Model
   * @param senderUserId 发送者Id
   * @param conversation 会话
   * @return 消息摘要
   */
  override fun getMsgSummary(
    context: Context?,
    t: GroupInviteCardMessage?,
    senderUserId: String?,
    conversation: Conversation?
  ): CharSequence {
    // Picks the summary by comparing the sender with the current user id: the user's own invites
    // get one string, and invites from anyone else get the other.
    return if (senderUserId.equals(UserInfoServiceManager.userId)) {
      R.string.invite_him_join_group_space.getString()
    } else {
      R.string.invite_you_join_group_space.getString()
    }
  }

  /**
   * 是否处理该自定义消息体
   */
  override fun isMessageViewType(messageContent: MessageContent?): Boolean {
    return messageContent is GroupInviteCardMessage
  }

  /**
   * 消息UI (返回自定义的UI布局)
   */
  override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
    val view = LayoutInflater.from(parent?.context).inflate(R.layout.rc_item_group_invite_card_message, parent, false)
    // The card's width is fixed when the holder is created, at the screen width minus 32 dp.
    view.findViewById<LinearLayout>(R.id.rc_layout).layoutParams.width =
      DensityUtil.getScreenWidth() - DensityUtil.dp2px(32F)
    return ViewHolder(parent?.context, view)
  }

  override fun getSummarySpannable(context: Context?, t: GroupInviteCardMessage?): Spannable {
    return BoundsSafeSpannableStringBuilder("")
  }

  override fun releaseResource() {
    // Cancels every timer in the map, then empties it.
    timerMap.forEach {
      it.value.cancel()
    }
    timerMap.clear()
  }
}
