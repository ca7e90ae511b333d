/*
 * Drives a rock-paper-scissors ("mora") round from a quick-reply chip in a chat. The caller pushes
 * round state in through moraInfo(), which stores it and picks the text colour and enabled flag.
 * The choice depends on whether the current user is the inviter and on the state. On a finished
 * round it also flushes pending messages, may vibrate and may open the ask sheet. A click reads
 * the same stored info to either accept an incoming invite or send a new one, then plays the send
 * animation. applyTheme records the Mode that moraInfo() uses to pick colours, so theming before
 * pushing state keeps the palette consistent.
 */
package com.rallenia.obteto.local.chat.conversation.extension.component.whatup

import android.annotation.SuppressLint
import android.content.Context
import android.os.Vibrator
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import com.obteto.im.proto.api.IMRockPaperScissorsInvite
import com.obteto.im.proto.api.IMRockPaperScissorsInviteAccept
import com.md.im.MDLog
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import com.rallenia.obteto.common.theme.Mode
import com.rallenia.obteto.common.theme.Themeable
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.VibratorCompat
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.message.viewmodel.MessageViewModel
import com.rallenia.obteto.local.chat.ui.fragment.MoraAskFragment
import com.rallenia.obteto.local.dialog.MoraSendAnimation
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog3
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import utils.AppStateObservable
import utils.UserInfoServiceManager

class ChatQuickReplyItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), Themeable {

    private lateinit var ivQuickReplyIcon: ImageView
    private lateinit var tvReplyText: TextView
    private var listener: OnItemClickListener? = null
    /**
     * Stays null until applyTheme runs; while null every colour choice falls to the light palette.
     */
    private var mode: Mode? = null

    /**
     * Peer user id: the fallback invite target, the tracking "friend_id" and an argument to the
     * ask sheet.
     */
    var targetId = ""

    /**
     * Replaced on every moraInfo() call and read by the click handler, so a click always acts on
     * the last pushed state.
     */
    private var moraInfo = MoraInfo()
    /**
     * Created at the end of init; the click handler reaches it through a safe call.
     */
    private var moraSendAnimation: MoraSendAnimation? = null

    init {
        // 加载AXML布局
        LayoutInflater.from(context).inflate(R.layout.chat_quick_reply_item, this, true)
        ivQuickReplyIcon = findViewById(R.id.ivQuickReplyIcon)
        tvReplyText = findViewById(R.id.tvReplyText)

        // 获取自定义属性
        attrs?.let {
            // Attributes are read only when the view is inflated with an AttributeSet; a zero icon
            // id leaves the layout's own icon.
            val a = context.obtainStyledAttributes(attrs, R.styleable.ChatQuickReplyItemView, 0, 0)
            val iconResId = a.getResourceId(R.styleable.ChatQuickReplyItemView_icon, 0)
            if (iconResId != 0) {
                ivQuickReplyIcon.setImageResource(iconResId)
            }
            // 设置默认文字
            tvReplyText.text = getString(R.string.message_privatechat_losetell_button)
            a.recycle()
        }

        // 设置点击监听
        setOnSafeClickListener {
            // The external listener is told about every click before any state check, so it fires
            // even when the round is not ready.
            listener?.onItemClick(this)
            // In INITIAL state the click only shows a toast: no request is sent and no animation
            // plays.
            if(moraInfo.state == MoraState.INITIAL.state){
                ToastUtils.show(getString(R.string.backend_message_push_truth_initialization))
                return@setOnSafeClickListener
            }
            // The labelled block lets the accept path return early and skip the invite path while
            // still reaching the animation below.
            run inviteCheck@{
                // This is an incoming invite: a non-empty inviter that is not the current user.
                if (moraInfo.inviterUid != UserInfoServiceManager.getUserId() &&
                    !TextUtils.isEmpty(moraInfo.inviterUid)
                ) {
                    if (moraInfo.state == MoraState.START_DISPLAY_BUBBLE.state){   // 开始显示气泡，收到的邀请，点击发送接受邀请
                        if (moraInfo.state == MoraState.START_DISPLAY_BUBBLE.state){
                            requestMoraInviteAccept()
                            LocalTrack.clickCard(
                                LocalTrack.Builder().setPage("PagePrivateLetterChat").setCard("accept_mora_card")
                                    .addParams("friend_id", targetId)
                                    .build()
                            )
                        }
                        // Once the invite is accepted, stop here so the same click does not also
                        // send a fresh invite.
                        return@inviteCheck
                    }
                }
                // Own or absent invites fall through to here. Only these three states send a new
                // invite; any other state sends nothing but still animates.
                if (moraInfo.state == MoraState.START_DISPLAY.state
                    || moraInfo.state == MoraState.TIMEOUT_HIDE_BUBBLE.state
                    || moraInfo.state == MoraState.ANIMATION_COMPLETE.state
                ) {     // 开始显示，气泡过期隐藏，动画结束，点击发送邀请
                    requestMoraInvite()
                    LocalTrack.clickCard(
                        LocalTrack.Builder().setPage("PagePrivateLetterChat").setCard("mora_card")
                            .addParams("friend_id", targetId)
                            .build()
                    )
                }
            }

            // 点击发送按钮的时候的动画
            moraSendAnimation?.showAnimation(ivQuickReplyIcon, this, "ChatQuickReplyItemView")
        }

        moraSendAnimation = MoraSendAnimation(context)
        mode?.let { applyTheme(it) }
    }

    /**
     * 发出mora游戏邀请
     */
    private fun requestMoraInvite() {
        // Target the stored invitee when there is one, else the chat peer. For example, an empty
        // inviteeUid with targetId "42" sends the invite to "42".
        val request = IMRockPaperScissorsInvite.Request.newBuilder()
            .setPeerUid(if (TextUtils.isEmpty(moraInfo.inviteeUid)) targetId else moraInfo.inviteeUid)
            .build()
        NetworkManager.requestMoraInvite(request, object : BaseProtocolObserver<IMRockPaperScissorsInvite.Response>() {
            override fun onSuccess(data: IMRockPaperScissorsInvite.Response) {
                MDLog.d("ChatQuickReplyItemView", "requestMoraInvite: success $data")
            }

            override fun onFailure(code: Int, reason: String?, msg: String?) {
                super.onFailure(code, reason, msg)
                ToastUtils.show(ivQuickReplyIcon.context.getString(reason))
            }
        })
    }

    /**
     * 同意 mora 游戏的邀请
     */
    private fun requestMoraInviteAccept() {
        val request = IMRockPaperScissorsInviteAccept.Request.newBuilder()
            .setRoundId(moraInfo.roundId)
            .build()
        NetworkManager.requestMoraInviteAccept(request, object : BaseProtocolObserver<IMRockPaperScissorsInviteAccept.Response>() {
            override fun onSuccess(data: IMRockPaperScissorsInviteAccept.Response) {
                MDLog.d("ChatQuickReplyItemView", "requestMoraInviteAccept: success $data")
            }

            override fun onFailure(code: Int, reason: String?, msg: String?) {
                super.onFailure(code, reason, msg)
                ToastUtils.show(ivQuickReplyIcon.context.getString(reason))
            }
        })
    }

    interface OnItemClickListener {
        fun onItemClick(view: ChatQuickReplyItemView)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun setText(text: String) {
        tvReplyText.text = text
    }

    fun setIcon(@DrawableRes resId: Int) {
        ivQuickReplyIcon.setImageResource(resId)
    }

    private fun showMoraAskFragment() {
        val fragment = MoraAskFragment.newInstance(moraInfo.roundId, targetId, "")
        val sheetDialog3 = CustomBottomSheetDialog3.newInstance(fragment)
        sheetDialog3.onDismissDialog = {
        }
        sheetDialog3.onOkCallback = {
        }
        // The top activity must be a FragmentActivity for this cast to succeed and the sheet to
        // show.
        sheetDialog3.show((AppStateObservable.getTopActivity() as FragmentActivity).supportFragmentManager, sheetDialog3.tag)
    }

    /**
     * This is the state entry point. It covers two cases: the other side invited and the round is
     * not finished, or the current user invited or the round has finished. States outside the
     * listed ones leave colour and enabled state as they were.
     */
    fun moraInfo(moraInfo: MoraInfo, messageViewModel: MessageViewModel) {
        this.moraInfo = moraInfo
        LogUtils.d("ChatQuickReplyItemView","moraInfo: $moraInfo")
        /**
         * 邀请人不显示气泡
         */
        if (moraInfo.inviterUid != UserInfoServiceManager.getUserId()
            && moraInfo.state != MoraState.ANIMATION_COMPLETE.state
        ) {
            // The invitee can act while the bubble shows, before it appears or after it expires.
            if (moraInfo.state == MoraState.TIMEOUT_HIDE_BUBBLE.state ||  // 气泡过期隐藏，可发起邀请
                moraInfo.state == MoraState.START_DISPLAY.state || // 气泡显示中，可发邀请
                moraInfo.state == MoraState.START_DISPLAY_BUBBLE.state // 气泡显示中，可接受邀请
            ) {
                tvReplyText.setTextColor(
                    getColorRes(
                        if (mode == Mode.DARK) {
                            com.rallenia.obteto.local.chat.R.color.content_1_inverse_p100
                        } else {
                            com.rallenia.obteto.local.chat.R.color.content_1_p100
                        }
                    )
                )
                isEnabled = true
            } else if (moraInfo.state == MoraState.OPPONENT_ACCEPT_HIDE_BUBBLE.state) {// 对方同意了邀请
                tvReplyText.setTextColor(
                    getColorRes(
                        if (mode == Mode.DARK) {
                            com.rallenia.obteto.local.chat.R.color.content_4_inverse_p40
                        } else {
                            com.rallenia.obteto.local.chat.R.color.content_5_p20
                        }
                    )
                )
                isEnabled = false
            }
        } else {
            // Any user with ANIMATION_COMPLETE lands in this branch, because the outer condition
            // excludes that state.
            if (moraInfo.state == MoraState.START_DISPLAY.state ||  // 开始显示
                moraInfo.state == MoraState.TIMEOUT_HIDE_BUBBLE.state || // 气泡过期隐藏
                moraInfo.state == MoraState.ANIMATION_COMPLETE.state) // 猜拳动画结束
            {
                tvReplyText.setTextColor(
                    getColorRes(
                        if (mode == Mode.DARK) {
                            com.rallenia.obteto.local.chat.R.color.content_1_inverse_p100
                        } else {
                            com.rallenia.obteto.local.chat.R.color.content_1_p100
                        }
                    )
                )
                isEnabled = true
                if(moraInfo.state == MoraState.ANIMATION_COMPLETE.state){
                    // When the round finishes, queued messages are inserted first. The device then
                    // vibrates if the stored setting is 1, which is also the default when the
                    // setting is unset.
                    messageViewModel.insertPendingMessages()
                    val im_vibrate_status = MMKVHelper.getValue("key_im_vibrate_status",1, "user_info_domain") as Int
                    if(im_vibrate_status == 1){
                        vibrate() //震动
                    }
                }
                // The ask sheet opens only when myResult is 1 for a finished round.
                if(moraInfo.state == MoraState.ANIMATION_COMPLETE.state && moraInfo.myResult == 1){
                    showMoraAskFragment()
                }
            } else if (moraInfo.state == MoraState.START_DISPLAY_BUBBLE.state || //对方邀请了开始显示气泡
                moraInfo.state == MoraState.OPPONENT_ACCEPT_HIDE_BUBBLE.state // 对方同意了邀请
            ) {
                tvReplyText.setTextColor(
                    getColorRes(
                        if (mode == Mode.DARK) {
                            com.rallenia.obteto.local.chat.R.color.content_4_inverse_p40
                        } else {
                            com.rallenia.obteto.local.chat.R.color.content_5_p20
                        }
                    )
                )
                isEnabled = false
            }

        }

        // After a finished or expired round, the stored info is replaced with a bare START_DISPLAY
        // state. The next click is then treated as a new invite unless a foreign inviter is set.
        // This overrides the colour and enabled state chosen above.
        if (MoraState.ANIMATION_COMPLETE.state == moraInfo.state || MoraState.TIMEOUT_HIDE_BUBBLE.state == moraInfo.state) {
            this.moraInfo = MoraInfo(MoraState.START_DISPLAY.state)
            tvReplyText.setTextColor(
                getColorRes(
                    if (mode == Mode.DARK) {
                        com.rallenia.obteto.local.chat.R.color.content_1_inverse_p100
                    } else {
                        com.rallenia.obteto.local.chat.R.color.content_1_p100
                    }
                )
            )
            isEnabled = true
        }


    }

    /**
     * This resets the text to the normal colour even if moraInfo() had greyed it out, until the
     * next moraInfo() call.
     */
    override fun applyTheme(mode: Mode) {
        super.applyTheme(mode)
        this.mode = mode
        tvReplyText.setTextColor(
            getColorRes(
                if (mode == Mode.DARK) {
                    com.rallenia.obteto.local.chat.R.color.content_1_inverse_p100
                } else {
                    com.rallenia.obteto.local.chat.R.color.content_1_p100
                }
            )
        )

        setBackgroundResource(
            if (mode == Mode.DARK) {
                R.drawable.chat_edit_input_background_night
            } else {
                R.drawable.chat_quick_replay_item_bg
            }
        )
    }

    @SuppressLint("MissingPermission")
    private fun vibrate() {
        // The pattern lists off and on durations in milliseconds: start immediately, buzz 60,
        // pause 100, buzz 60. It is passed with -1 as the repeat index.
        val vibrator = tvReplyText.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.let {
            // 创建一个震动效果
            val pattern = longArrayOf(0, 60, 100, 60)
            VibratorCompat.vibrate(it, pattern, -1)
        }
    }
}
