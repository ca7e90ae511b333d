/*
 * Renders a chat item for a location-sharing request and handles the user's reply to it.
 * bindMessageContentViewHolder reads the request's permission minutes and the handle_status
 * expansion value. It then splits on whether the current user sent the message and sets texts,
 * visibility, padding, layout direction and click handlers for the pending, accepted or refused
 * state. The hours field is written during binding and read later by the shared onGoMapListener
 * for tracking, so it reflects the most recently bound message with non-zero minutes. onMapRequest
 * posts the reply to the server, and only on success stores the new status in the message
 * expansion and sends a location result message.
 */
package com.rallenia.obteto.local.chat.message.provider

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.text.Spannable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.md.imlib.ICallback
import com.md.imlib.IMClient
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.SystemUtils
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.entity.NewLocationRequestMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.imhepler.IMCenter
import com.rallenia.obteto.local.chat.imhepler.IMUserManager
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder
import com.rallenia.obteto.local.map.MapPermissionHelper
import com.rallenia.obteto.local.map.activity.PermissionStreamActivity
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import org.json.JSONObject
import utils.AppStateObservable
import utils.UserInfoServiceManager

class NewLocationRequestProvider : BaseMessageItemProvider<NewLocationRequestMessage>() {
    /**
     * One provider instance serves all rows, so a map click can read a value written while binding
     * a different row. The default of 4 is used only if no message with non-zero minutes has been
     * bound yet.
     */
    private var hours: Int = 4

    init {
        // The card layout gets its own bubble through addBubble during binding, so the base
        // content bubble is turned off.
        mConfig.showContentBubble = false
    }

    override fun onItemClick(
        holder: ViewHolder?,
        t: NewLocationRequestMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // Returns true for every click without acting on it; the card's own views carry the click
        // handlers set during binding.
        return true
    }

    @SuppressLint("WrongConstant")
    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder,
        t: NewLocationRequestMessage,
        uiMessage: UiMessage,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // Throws if no target user is cached; the target's name fills the top hint on both sides.
        val targetInfo = IMUserManager.instance.cacheTargetInfo!!
        // "0" = pending, "1" = accepted, "2" = refused
        val messageStatus: String = uiMessage.expansion?.get("handle_status") ?: "0"
        // The portrait's bottom margin is reset to zero on every bind because the receiver's
        // pending branch raises it to 44dp and holders are reused.
        val cbLeftPortrait = parentHolder.getView<ImageView>(R.id.rc_left_portrait)
        var params = cbLeftPortrait.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = DensityUtil.dp2px(0f)
        cbLeftPortrait.layoutParams = params
        // This 55dp padding is applied only to pending cards: on the left and top for the sender,
        // and on the top and right for the receiver.
        var cardPadding = DensityUtil.dp2px(55f)

        val rcLocationResultImage = R.id.rc_location_result_image
        // Clears any handler left from an earlier binding of this holder; only the two pending
        // branches set a new one.
        holder.setOnClickListener(rcLocationResultImage, null)
        val mapGifImageView: ImageView = holder.getView(rcLocationResultImage)
        val imgRound = DensityUtil.dp2px(20f).toFloat()
        // The Glide load is skipped when the context check fails. The corners are rounded 20dp on
        // the top-left and top-right only, following GranularRoundedCorners' top-left, top-right,
        // bottom-right, bottom-left argument order.
        if (SystemUtils.isValid(mapGifImageView.context)) {
            Glide.with(mapGifImageView.context).asGif()
                .apply(
                    RequestOptions.bitmapTransform(
                        GranularRoundedCorners(
                            imgRound,
                            imgRound,
                            0f,
                            0f
                        )
                    )
                )
                .load("file:///android_asset/gif/map_request_open.gif")
                .into(mapGifImageView)
        }

        var text = ""
        var timeText = ""
        // Zero minutes gives the plain opened text, leaves timeText empty and leaves hours at its
        // previous value.
        if (t.permissionMinutes == "0") {
            text = holder.context.getString(R.string.has_opened)
        } else {
            // Integer division truncates, and toInt throws on a non-numeric string: "90" gives 1
            // hour, "30" gives 0 hours and "2880" gives 48 hours.
            hours = (t.permissionMinutes.toInt()) / 60
            // Exactly 24 hours still shows as hours. 48 hours shows as 2 days, and 60 hours also
            // shows as 2 days because hours / 24 truncates.
            if (hours <= 24) {
                timeText = hours.toString() + holder.context.getString(R.string.hours)
                val statusStr = holder.context.getString(R.string.has_opened_some_hours)
                text = String.format(statusStr, hours.toString())
            } else {
                val day = hours / 24
                timeText = day.toString() + holder.context.getString(R.string.day)
                val statusStr = holder.context.getString(R.string.has_opened_some_day)
                text = String.format(statusStr, day.toString())
            }
        }

        val rcLocationCardLayout = R.id.rc_location_card_layout
        val bubbleLy = holder.getView<View>(rcLocationCardLayout)
        addBubble(bubbleLy, uiMessage)
        val rcLocationCard = R.id.rc_location_card
        val rootView = holder.getView<FrameLayout>(rcLocationCard)

        // The sender's card is aligned to the end and the receiver's to the start by editing the
        // existing layout params in place.
        if (isSender) {
            val rcLocationHint = R.id.rc_location_hint
            holder.setText(rcLocationHint, holder.context.getString(R.string.apply_open_each_other_location))
            val layoutParams = rootView.layoutParams as LinearLayout.LayoutParams
            layoutParams.gravity = Gravity.END
            when (messageStatus){
                "0" -> {
                    val rcLocationTopHint = R.id.rc_location_top_hint
                    val notice = holder.context.getString(R.string.you_send_map_invitation_to_someone)
                    val content = String.format(notice, targetInfo.name)
                    // While the request is pending, tapping the image or the card only shows a
                    // toast, since the map can be entered only after the other side agrees.
                    holder.setText(rcLocationHint, holder.context.getString(R.string.apply_open_each_other_location))
                        .setVisible(R.id.rc_location_result_layout, false)
                        .setVisible(R.id.rl_location_time, true)
                        .setOnClickListener(rcLocationResultImage) {
                            ToastUtils.show(holder.context.getString(R.string.opposite_agree_can_enter_into_map))
                        }
                        .setOnClickListener(rcLocationCardLayout) {
                            ToastUtils.show(holder.context.getString(R.string.opposite_agree_can_enter_into_map))
                        }
                        .setText(rcLocationTopHint, content)
                        .setVisible(rcLocationTopHint, true)
                        .setPadding(rcLocationCard, cardPadding, cardPadding, 0, 0)
                    val tvLocationTime: TextView = holder.getView(R.id.tv_location_time)
                    // The duration label is hidden for zero minutes because timeText stays empty
                    // in that case.
                    if (t.permissionMinutes == "0") {
                        tvLocationTime.visibility = View.GONE
                    } else {
                        tvLocationTime.visibility = View.VISIBLE
                        tvLocationTime.text = timeText
                    }
                    // The sender's pending card is forced left-to-right, undoing the right-to-left
                    // direction a receiver's pending bind may have left on this reused view.
                    rootView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                }
                "1" -> {
                    // Accepted: both the result layout and the card open the map through
                    // onGoMapListener, and the result text shows the duration computed above.
                    holder.setText(rcLocationHint, holder.context.getString(R.string.click_enter_into_map))
                        .setVisible(R.id.rc_location_result_layout, true)
                        .setImageResource(R.id.rc_location_result_icon, R.drawable.request_dui)
                        .setVisible(R.id.rc_location_result_txt, true)
                        .setText(R.id.rc_location_result_txt, text)
                        .setVisible(R.id.rl_location_time, false)
                        .setVisible(R.id.rc_location_top_hint, false)
                        .setPadding(rcLocationCard, 0, 0, 0, 0)
                        .setOnClickListener(R.id.rc_location_result_layout,onGoMapListener)
                        .setOnClickListener(R.id.rc_location_card_layout,onGoMapListener)
                }
                "2" -> {
                    // Refused: the handlers are removed so tapping does nothing, and the result
                    // text is hidden so only the cross icon remains.
                    holder.setText(rcLocationHint, holder.context.getString(R.string.has_refused))
                        .setVisible(R.id.rc_location_result_layout, true)
                        .setImageResource(R.id.rc_location_result_icon, R.drawable.request_cuo)
                        .setVisible(R.id.rc_location_result_txt, false)
                        .setVisible(R.id.rl_location_time, false)
                        .setVisible(R.id.rc_location_top_hint, false)
                        .setOnClickListener(R.id.rc_location_result_layout, null)
                        .setOnClickListener(rcLocationCardLayout, null)
                        .setPadding(rcLocationCard, 0, 0, 0, 0)
                }
            }
        } else {
            val rcLocationTopHint = R.id.rc_location_top_hint
            val notice = holder.context.getString(R.string.someone_send_map_invitation_to_you)
            val content = String.format(notice, targetInfo.name)
            // The receiver's top hint text is set for every status before the status branches run.
            holder.setText(rcLocationTopHint, content)
            val layoutParams = rootView.layoutParams as LinearLayout.LayoutParams
            layoutParams.gravity = Gravity.START
            when (messageStatus){
                "0" -> {
                    holder.setVisible(R.id.rl_location_time, true)
                        .setOnClickListener(R.id.rc_location_result_layout, null)
                        .setOnClickListener(rcLocationCardLayout, null)
                        .setText(R.id.rc_location_hint, holder.context.getString(R.string.apply_open_each_other_location))
                        .setPadding(rcLocationCard, 0, cardPadding, cardPadding, 0)
                        .setVisible(R.id.rc_location_result_layout, false)
                    val tvLocationTime: TextView = holder.getView(R.id.tv_location_time)
                    if (t.permissionMinutes == "0") {
                        tvLocationTime.visibility = View.GONE
                    } else {
                        tvLocationTime.visibility = View.VISIBLE
                        tvLocationTime.text = timeText
                    }
                    // The image tap is forwarded to the adapter listener with the code -11 and the
                    // message. The listener must be non-null here, otherwise the tap throws.
                    holder.setOnClickListener(rcLocationResultImage) { listener!!.onViewClick(-11, uiMessage) }
                    // The receiver's pending card is mirrored right-to-left and the portrait is
                    // raised 44dp; the reset at the top of this method undoes the margin on the
                    // next bind.
                    rootView.layoutDirection = View.LAYOUT_DIRECTION_RTL
                    var param = cbLeftPortrait.layoutParams as ViewGroup.MarginLayoutParams
                    param.bottomMargin = DensityUtil.dp2px(44f)
                    cbLeftPortrait.layoutParams = param
                }
                "1" -> {
                    // The receiver's accepted and refused cards keep 24dp of top padding, where
                    // the sender's cards use zero.
                    holder.setVisible(R.id.rl_location_time, false)
                        .setVisible(R.id.rc_location_result_layout, true)
                        .setOnClickListener(R.id.rc_location_result_layout,onGoMapListener)
                        .setOnClickListener(R.id.rc_location_card_layout,onGoMapListener)
                        .setImageResource(R.id.rc_location_result_icon, R.drawable.request_dui)
                        .setVisible(R.id.rc_location_result_txt, true)
                        .setText(R.id.rc_location_result_txt, text)
                        .setText(R.id.rc_location_hint, holder.context.getString(R.string.click_enter_into_map))
                        .setPadding(rcLocationCard, 0, DensityUtil.dp2px(24f), 0, 0)
                }
                "2" -> {
                    holder.setVisible(R.id.rl_location_time, false)
                        .setVisible(R.id.rc_location_result_layout, true)
                        .setImageResource(R.id.rc_location_result_icon, R.drawable.request_cuo)
                        .setVisible(R.id.rc_location_result_txt, false)
                        .setText(R.id.rc_location_hint, holder.context.getString(R.string.has_refused))
                        .setOnClickListener(R.id.rc_location_result_layout, null)
                        .setOnClickListener(rcLocationCardLayout, null)
                        .setPadding(rcLocationCard, 0, DensityUtil.dp2px(24f), 0, 0)
                }
            }
        }
    }

    override fun getSummarySpannable(
        context: Context?,
        t: NewLocationRequestMessage?
    ): Spannable {
        // Returns the same text for every message of this type; the context may be null.
        return BoundsSafeSpannableStringBuilder(context?.getString(R.string.send_open_location_invitation))
    }

    /**
     * Opens the map for the cached target and then tracks the duration from the shared hours
     * field. For example, 5 gives "5_hour", 24 gives "1_day" and 48 gives "2_day".
     */
    private val onGoMapListener = View.OnClickListener {
        val targetInfo = IMUserManager.instance.cacheTargetInfo!!
        onGoMapPage(targetInfo.userId)
        val builder = LocalTrack.Builder().setPage("PagePrivateLetterChat")
            .addParams("message_type","share_location_message")
            .addParams("author_id",targetInfo.userId)
        val eventTrack = if (hours < 24){
            builder.addParams("share_time",hours.toString() + "_hour").build()
        } else {
            builder.addParams("share_time",(hours / 24).toString() + "_day").build()
        }
        LocalTrack.clickWidget(eventTrack)
    }

    override fun getMsgSummary(
        context: Context?,
        t: NewLocationRequestMessage,
        senderUserId: String,
        conversation: Conversation
    ): CharSequence {
        // Chooses the wording by comparing the sender id with the logged-in user's id.
        return if (senderUserId == UserInfoServiceManager.getUserId()) {
            getString(R.string.you_send_open_location_invitation)
        } else {
            getString(R.string.other_send_open_location_invitation)
        }
    }

    private fun onGoMapPage(targetId: String) {
        val targetInfo = IMUserManager.instance.cacheTargetInfo
        // The nickname falls back to empty when no target is cached or its name is null.
        val nickname: String = if (targetInfo != null) {
            targetInfo.name ?: ""
        } else {
            ""
        }
        val topActivity = AppStateObservable.getTopActivity()
        // The map helper checks access for the target from the current top activity. On error its
        // message is toasted; on success the permission screen is opened with the nickname.
        MapPermissionHelper.openAndCheckInMap(topActivity, targetId, nickname,
            object : MapPermissionHelper.ICheckListener {
                override fun onError(code: Int, msg: String) {
                    ToastUtils.show(msg)
                }
                override fun onSuccess() {
                    val params = HashMap<String, Any?>().also {
                        it["from"]      = "PagePrivateLetterChat"
                        it["friend_id"] = targetId
                        it["nickname"]  = nickname
                        it["profile"]   = targetInfo?.portraitUri ?: ""
                    }
                    PermissionStreamActivity.checkAndOpen(topActivity, nickname)
                }
            })
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        // Destructing messages of this type are excluded from this provider.
        return messageContent is NewLocationRequestMessage && !messageContent.isDestruct
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        // The parent must be non-null. The row is sized to the screen width minus 32dp.
        val view = LayoutInflater.from(parent!!.context).inflate(R.layout.rc_item_location_message_new, parent, false)
        val rootView = view.findViewById<LinearLayout>(R.id.rc_layout)
        rootView.layoutParams.width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(32F)
        return ViewHolder(parent.context, view)
    }

    /**
     * Sends the user's reply to the server. The same openStatus becomes the handle_status read
     * during binding, and tracking reports it as "accept" only when it is 1.
     */
    fun onMapRequest(uiMessage: UiMessage, friendUserid: String, openStatus: Int, minuteLength: Int) {
        val params = HashMap<String, Any>()
        params["friends_userid"] = friendUserid
        params["open_status"]    = openStatus
        params["minute_length"]  = minuteLength
        params["permission"]     = "map_state"
        // The message status and the result message are updated only after the server succeeds. On
        // failure the server's message is toasted and the stored status is unchanged.
        NetworkManager.setFriendsPrivacy(params, object : BaseObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject) {
                // A new map is used if the message has no expansion map. The mutated map is copied
                // into the underlying message before the result is sent.
                val expansion = uiMessage.expansion ?: HashMap()
                expansion["handle_status"] = openStatus.toString()
                uiMessage.message.expansion = HashMap(expansion)
                // The result goes to the friend as a private message, and none of the callbacks
                // acts on the send outcome.
                IMCenter.getInstance().sendLocationResult(
                    friendUserid, Conversation.ConversationType.PRIVATE,
                    openStatus.toString(), object : ICallback.ISendMessageCallback {
                        override fun onAttached(p0: Message?) {}

                        override fun onSuccess(p0: Message?) {}

                        override fun onError(p0: Message?, p1: IMClient.ErrorCode?) {}

                    })

                // After a successful reply the permission screen is opened if coarse location is
                // not granted. This throws when no target is cached.
                val targetInfo = IMUserManager.instance.cacheTargetInfo!!
                val topA = AppStateObservable.getTopActivity()
                if (ContextCompat.checkSelfPermission(topA, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    PermissionStreamActivity.checkAndOpen(topA, targetInfo.name)
                }
            }
            override fun onFailure(message: String) {
                ToastUtils.show(message)
            }
        })

        // Tracking sits outside the request callback, so it is recorded whatever the server
        // answers.
        val targetInfo = IMUserManager.instance.cacheTargetInfo!!
        val eventTrack = LocalTrack.Builder().setPage("PagePrivateLetterChat")
            .addParams("message_type","share_location_message")
            .addParams("author_id",targetInfo.userId)
            .addParams("share_time", if(minuteLength !=0) "permanent" else "24_hours")
            .addParams("action_id", if (openStatus == 1) "accept" else "reject")
            .build()
        LocalTrack.clickWidget(eventTrack)
    }
}
