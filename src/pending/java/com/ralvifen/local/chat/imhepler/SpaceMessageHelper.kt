/*
 * Renders space-chat messages as views and hands each one, paired with its message, to
 * SpaceMessageLayout. Each public add method inflates a layout for one kind of message (text with
 * an optional reply, image, voice, icon-and-button card, story), fills in the sender's name tinted
 * with the message's name colour, and wires the tap actions before calling attachToLayout. Voice
 * playback goes through the shared VoicePlayManager and keeps state on the SpaceMessage: a playing
 * flag, a state listener the layout calls back, and a voice-bar click handler. Tapping a
 * map-invite result starts location sharing, which may then open a permission or share screen.
 */
package com.ralvifen.local.chat.imhepler

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ralvifen.common.chat.ChatServiceManager
import com.ralvifen.common.chat.ThemeMode
import com.ralvifen.common.utils.BoundsSafeSpannableStringBuilder
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.LottiePathUtil
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.entity.GroupInviteCardMessage
import com.ralvifen.local.chat.entity.LocationResultMessage
import com.ralvifen.local.chat.ui.LocationCheckActivity
import com.ralvifen.local.chat.ui.adapter.IConversation
import com.ralvifen.local.chat.ui.group.GroupInviteDetailActivity
import com.ralvifen.local.chat.ui.viewmodel.SpaceConversationViewModel
import com.ralvifen.local.chat.widget.SpaceMessageLayout
import com.ralvifen.local.map.activity.PermissionStreamActivity
import com.ralvifen.local.map.activity.ShareLocationActivity
import com.github.xiaofeidev.round.RoundImageView
import com.google.gson.JsonObject

import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo

import unnamed.ColorUtils
import unnamed.ImageLoader
import unnamed.ImagePreviewLauncher
import unnamed.LocationShareManager
import unnamed.LottieUtil
import unnamed.MediaAbilityService
import unnamed.NameBackgroundSpan
import unnamed.ResourceUtils
import unnamed.ServiceLocator
import unnamed.SpaceMessage
import unnamed.StoryRepository
import unnamed.ToastUtils
import unnamed.UiMessage
import unnamed.VoicePlayListener
import unnamed.VoicePlayManager

import utils.AppStateObservable
import utils.UserInfoServiceManager

/**
 * 空间消息渲染助手
 * 负责将空间消息渲染到 SpaceMessageLayout 中
 */
class SpaceMessageHelper(
    private val activity: Activity,
    private val viewModel: SpaceConversationViewModel,
    private val layout: SpaceMessageLayout,
    private val conversation: IConversation
) {

    /**
     * Builds the text as the name, a space, then the content, so buildNameSpan can highlight the
     * name at the start; a reply preview of type 11 (text) or 12 to 14 (image-based) is added
     * above it.
     */
    fun addTextMsg(msg: SpaceMessage) {
        @SuppressLint("InflateParams")
        val layoutView = LayoutInflater.from(activity).inflate(R.layout.item_space_msg_text, null)
        val tv = layoutView.findViewById<TextView>(R.id.tvTextMessage)
        // Example: name "Ann" and content "hi" give "Ann hi", and the name background covers
        // characters 0 to 3.
        tv.text = buildNameSpan("${msg.getUserName()} ${msg.getContent()}", msg.getUserName(), msg.getNameColor())

        // reply reference
        val replyType = msg.getReplyType()
        val tvReply = layoutView.findViewById<TextView>(R.id.tvTextMessageReply)
        val layoutImgReply = layoutView.findViewById<ViewGroup>(R.id.layoutImageMessageReply)
        // Both reply views start hidden, so a message with no reply, or a reply type outside 11 to
        // 14, shows neither; the when below reveals at most one. The safe calls let a layout
        // without these views pass without failing.
        tvReply?.visibility = View.GONE
        layoutImgReply?.visibility = View.GONE

        when (replyType) {
            // 文本回复
            11 -> {
                tvReply?.visibility = View.VISIBLE
                tvReply?.text = msg.getReplyName() + "：" + msg.getReplyContent()
            }

            // 图片、实况照片、动态回复
            12, 13, 14 -> {
                layoutImgReply?.visibility = View.VISIBLE
                // Label for the image reply: type 12 shows the reply name and a full-width colon,
                // type 13 adds the live-photo string, and type 14 adds the moment string.
                val desc = when (replyType) {
                    12 -> msg.getReplyName() + "："
                    13 -> msg.getReplyName() + ResourceUtils.getString(R.string.message_chatsession_messagepreview_livephoto)
                    else -> msg.getReplyName() + ResourceUtils.getString(R.string.colon_moment)
                }
                val tvReplyName = layoutView.findViewById<TextView>(R.id.tvReplyName)
                tvReplyName?.text = desc
                val ivReplyImage = layoutView.findViewById<RoundImageView>(R.id.ivReplyImage)
                // A plain image reply (12) gets 2dp corners and live photo or moment (13, 14) get
                // 12dp. For these types the reply content is used as the image URL, whereas for
                // type 11 it is shown as text; a null URL loads nothing.
                if (ivReplyImage != null) {
                    if (replyType == 12) {
                        ivReplyImage.setRadius(DensityUtil.dp2px(2f))
                    } else {
                        ivReplyImage.setRadius(DensityUtil.dp2px(12f))
                    }
                    msg.getReplyContent()?.let { imgUrl ->
                        ImageLoader.with(activity).load(imgUrl).into(ivReplyImage)
                    }
                }
            }
        }
        attachToLayout(layoutView, msg)
    }

    /**
     * Sizes the image by message type: 60dp square for type 3, and 76dp square with a
     * tap-to-preview for type 2. Any other type keeps the inflated size and has no click. In every
     * case the content string is what Glide loads.
     */
    fun addImageMsg(spaceMessage: SpaceMessage) {
        @SuppressLint("InflateParams")
        val layoutView = LayoutInflater.from(activity).inflate(R.layout.item_space_msg_img, null)
        val tvUsername = layoutView.findViewById<TextView>(R.id.tvMsgUsername)
        val ivImage = layoutView.findViewById<RoundImageView>(R.id.ivMsgImage)
        tvUsername.text = spaceMessage.getUserName()
        tvUsername.background = createNameBackground(spaceMessage.getNameColor())

        when (spaceMessage.getMessageType()) {
            3 -> {
                // Assigning layoutParams again after changing them in apply is what makes the view
                // request a new layout with the new size.
                ivImage.layoutParams = ivImage.layoutParams.apply {
                    width = DensityUtil.dp2px(60f)
                    height = DensityUtil.dp2px(60f)
                }
            }

            2 -> {
                ivImage.layoutParams = ivImage.layoutParams.apply {
                    width = DensityUtil.dp2px(76f)
                    height = DensityUtil.dp2px(76f)
                }
                ivImage.setOnClickListener {
                    // The preview key joins the theme name and the sender id, for example "Space"
                    // and "42" give "Space42".
                    ImagePreviewLauncher().preview(
                        activity,
                        UiMessage(spaceMessage.getMessage()),
                        ivImage,
                        ThemeMode.Space.name + spaceMessage.getUserId()
                    )
                }
            }
        }
        Glide.with(activity)
            .load(spaceMessage.getContent())
            .into(ivImage)
        attachToLayout(layoutView, spaceMessage)
    }

    /**
     * Builds a voice bubble that toggles playback on tap. Only this message's flag, listener and
     * animation are reset on stop, while the player itself is the single shared VoicePlayManager.
     */
    @SuppressLint("SetTextI18n")
    fun addVoiceMsg(spaceMessage: SpaceMessage) {
        val layoutView =
            LayoutInflater.from(activity).inflate(R.layout.item_space_msg_voice, null)
        val tvUsername = layoutView.findViewById<TextView>(R.id.tvMsgUsername)
        tvUsername?.let {
            it.text = spaceMessage.getUserName()
            it.background = createNameBackground(spaceMessage.getNameColor())
        }

        // A missing duration falls back to 1, so the label reads 1 followed by a closing quote
        // mark used as the seconds sign.
        val duration = spaceMessage.getDuration() ?: 1
        val tvDuration = layoutView.findViewById<TextView>(R.id.tvVoiceDuration)
        tvDuration.text = "$duration”"

        val durationView = layoutView.findViewById<View>(R.id.viewVoiceDuration)
        // The duration bar is a fixed 40dp wide whatever the length of the clip.
        durationView.layoutParams = durationView.layoutParams.apply {
            width = DensityUtil.dp2px(40f)
        }

        val lottiePlay = layoutView.findViewById<ImageView>(R.id.ivVoiceIcon)
        // Each newly built bubble starts with the normal icon. Only a tap that starts playback
        // swaps it to the play icon.
        lottiePlay.setImageResource(R.drawable.icon_space_voice_normal)

        // The Lottie view is looked up and given its animation on every tap, so stopFun below
        // always works on an animation that has been loaded.
        layoutView.setOnClickListener {
            val lottieView = layoutView.findViewById<LottieAnimationView>(R.id.ivMsgVoice)
            lottieView.setAnimation(LottiePathUtil.getAnimationPath("space_voice_icon.json"))
            // Shared reset used when a playing message is tapped again or its playback stops or
            // completes. It clears the playing
            // flag, hides the voice bar, rewinds the animation to frame 0 and drops the state
            // listener, so that later layout state changes no longer reopen the bar.
            val stopFun = {
                spaceMessage.setPlaying(false)
                layout.hideVoicePlay(spaceMessage)
                LottieUtil.stopAnimation(lottieView)
                lottieView.frame = 0
                spaceMessage.setStateListener(null)
            }
            // Tapping a message whose flag says it is playing resets its state through stopFun
            // first, then stops the shared player only if that player reports it is playing.
            if (spaceMessage.isPlaying()) {
                stopFun()
                stopVoicePlayback()
            } else {
                // Before starting, the layout is asked to hide its voice bar without naming a
                // message, and only then is this message's animation and icon set up.
                layout.hideVoicePlay(null)
                lottieView.C()
                lottiePlay.setImageResource(R.drawable.icon_space_voice_play)
                // The anonymous listener delegates to VoicePlayCallback, so onStart still marks
                // the message as received. onStop and onComplete are overridden to run stopFun,
                // which also hides this message's bar, in place of the delegate's hide-only
                // versions.
                playVoiceMessage(
                    spaceMessage,
                    object : VoicePlayListener by VoicePlayCallback(spaceMessage, this@SpaceMessageHelper) {
                        override fun onStop(uri: Uri?) {
                            stopFun()
                        }

                        override fun onComplete(uri: Uri?) {
                            stopFun()
                        }
                    }
                )
                // The listener lets a later layout state change show the voice bar while this
                // message plays. In this branch isPlaying() is false, so its negation stores true.
                spaceMessage.setStateListener(VoiceBarListener(spaceMessage, this))
                spaceMessage.setPlaying(spaceMessage.isPlaying().not())
            }
        }
        attachToLayout(layoutView, spaceMessage)
    }

    /**
     * Builds an icon, text and button card for message types 5, 4, 6, 7 and 10; any other type
     * keeps the inflated defaults. Text width is capped at 182dp when the icon and button are both
     * shown, and at 218dp (36dp more) where the icon or the button is hidden.
     */
    fun addBtnLayoutMsg(spaceMessage: SpaceMessage) {
        val layoutView =
            LayoutInflater.from(activity).inflate(R.layout.item_space_msg_btnlayout, null)
        val icon = layoutView.findViewById<ImageView>(R.id.ivTagIcon)
        val tvText = layoutView.findViewById<TextView>(R.id.tvTextMessage)
        val btnMessage = layoutView.findViewById<TextView>(R.id.btnMessage)

        when (spaceMessage.getMessageType()) {
            // 地图邀请
            5 -> {
                icon.setImageResource(R.drawable.icon_space_map)
                btnMessage.text = ResourceUtils.getString(R.string.examine)
                btnMessage.setOnClickListener {
                    // The sender of a map invitation only sees a toast on tap; any other user
                    // opens the location check screen for the raw message.
                    if (spaceMessage.getMessage().senderUserId == UserInfoServiceManager.getCurrentUserId()) {
                        ToastUtils.show(ResourceUtils.getString(R.string.opposite_agree_can_enter_into_map))
                    } else {
                        openLocationCheck(spaceMessage)
                    }
                }
                // buildNameSpan highlights the first name.length characters, so the highlight
                // lands on the name only where the format string puts the name first.
                tvText.text = buildNameSpan(
                    String.format(
                        ResourceUtils.getString(R.string.someone_send_invitation_for_24_hours_open_map),
                        spaceMessage.getUserName()
                    ),
                    spaceMessage.getUserName(),
                    spaceMessage.getNameColor()
                )
                tvText.maxWidth = DensityUtil.dp2px(182f)
            }

            // What's up
            4 -> {
                icon.setImageResource(R.drawable.icon_space_whatup)
                btnMessage.text = ResourceUtils.getString(R.string.message_chat_chat_menu_reply)
                btnMessage.setOnClickListener {
                    // The id is packed as a JSON string, for example
                    // {"messageId":123,"isWhatsUp":true}, and passed under "message_id".
                    val messageIdObj = JsonObject().apply {
                        addProperty("messageId", spaceMessage.getMessage().messageId)
                        addProperty("isWhatsUp", true)
                    }
                    val mediaAbility =
                        ServiceLocator.getInstance().getService("MediaAbilityService") as MediaAbilityService?
                    mediaAbility?.let {
                        val bundle = Bundle().apply {
                            putString("requestId", ThemeMode.Space.name + spaceMessage.getUserId())
                            putString("from", spaceMessage.getUserName())
                            putLong("time", spaceMessage.getMessage().sentTime)
                            putString("message_id", messageIdObj.toString())
                        }
                        mediaAbility.startAbility("single_shot", bundle)
                    }
                }
                // A private conversation uses the "send you" wording; every other conversation
                // type uses the "yours" wording. Both are formatted with the sender name as their
                // only argument.
                val text =
                    if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
                        String.format(
                            ResourceUtils.getString(R.string.someone_send_you_what_up),
                            spaceMessage.getUserName()
                        )
                    } else {
                        String.format(
                            ResourceUtils.getString(R.string.someone_send_yours_what_up),
                            spaceMessage.getUserName()
                        )
                    }
                tvText.text = buildNameSpan(
                    text,
                    spaceMessage.getUserName(),
                    spaceMessage.getNameColor()
                )
                tvText.maxWidth = DensityUtil.dp2px(182f)
            }

            // 推荐好友
            6 -> {
                icon.visibility = View.GONE
                btnMessage.text = ResourceUtils.getString(R.string.examine)
                btnMessage.setOnClickListener {
                    // For a friend recommendation the button switches the view model to the IM
                    // theme rather than opening anything itself.
                    viewModel.changeThemeMode(ThemeMode.IM)
                }
                tvText?.text = buildNameSpan(
                    String.format(
                        ResourceUtils.getString(R.string.someone_recommend_friend_someone),
                        spaceMessage.getUserName(),
                        spaceMessage.getFriendName()
                    ),
                    spaceMessage.getUserName(),
                    spaceMessage.getNameColor()
                )
                tvText.maxWidth = DensityUtil.dp2px(218f)
            }

            // 群邀请卡片
            7 -> {
                icon.setImageResource(R.drawable.icon_space_group_invite)
                btnMessage.text = ResourceUtils.getString(R.string.examine)
                btnMessage.setOnClickListener {
                    // A tap does nothing unless the content is a GroupInviteCardMessage. is_sender
                    // compares the message's user id with the current user through
                    // TextUtils.equals, which accepts nulls.
                    val content = spaceMessage.getMessage().content as? GroupInviteCardMessage
                        ?: return@setOnClickListener
                    val intent = Intent(activity, GroupInviteDetailActivity::class.java)
                    intent.putExtra("group_id", content.groupId)
                    intent.putExtra("invite_id", content.inviteId)
                    intent.putExtra("message", spaceMessage.getMessage())
                    intent.putExtra(
                        "is_sender",
                        TextUtils.equals(
                            spaceMessage.getUserId(),
                            UserInfoServiceManager.getCurrentUserId()
                        )
                    )
                    activity.startActivity(intent)
                }
                tvText.text = buildNameSpan(
                    String.format(
                        ResourceUtils.getString(R.string.message_chat_group_tips_invited),
                        spaceMessage.getUserName(),
                        ResourceUtils.getString(R.string.map_ar_arfirstpage_popup_bonhere)
                    ),
                    spaceMessage.getUserName(),
                    spaceMessage.getNameColor()
                )
                tvText.maxWidth = DensityUtil.dp2px(182f)
            }

            // 地图邀请结果
            10 -> {
                icon.setImageResource(R.drawable.icon_space_map)
                val message = spaceMessage.getMessage().content as LocationResultMessage
                // Status "1" shows the receive wording and an enter button that starts location
                // sharing with the conversation's target id. Status "2" shows the refused wording
                // and hides the button. Any other status leaves the text and button as inflated.
                when (message.handleStatus) {
                    "1" -> {
                        tvText.text = buildNameSpan(
                            String.format(
                                ResourceUtils.getString(R.string.someone_receive_invitation_for_open_map),
                                spaceMessage.getUserName()
                            ),
                            spaceMessage.getUserName(),
                            spaceMessage.getNameColor()
                        )
                        btnMessage.text = ResourceUtils.getString(R.string.enter_into)
                        btnMessage.setOnClickListener {
                            shareLocationTo(viewModel.getTargetId())
                        }
                        tvText?.maxWidth = DensityUtil.dp2px(182f)
                    }

                    "2" -> {
                        tvText.text = buildNameSpan(
                            String.format(
                                ResourceUtils.getString(R.string.someone_refused_invitation_for_open_map),
                                spaceMessage.getUserName()
                            ),
                            spaceMessage.getUserName(),
                            spaceMessage.getNameColor()
                        )
                        btnMessage.visibility = View.GONE
                        tvText?.maxWidth = DensityUtil.dp2px(218f)
                    }

                    else -> {
                    }
                }
            }
        }
        attachToLayout(layoutView, spaceMessage)
    }

    /**
     * Shows the story image with 10dp rounded corners and the sender name. A tap with no story id
     * does nothing; otherwise the story is queried and only access status 1 has an effect, a toast
     * for any viewer who is not the sender. Query errors show their message, and the code is
     * ignored.
     */
    fun addStoryMsg(spaceMessage: SpaceMessage) {
        val layoutView =
            LayoutInflater.from(activity).inflate(R.layout.item_space_story_message, null)
        val tvText = layoutView.findViewById<TextView>(R.id.tv_space_story_item)
        val ivImage = layoutView.findViewById<RoundImageView>(R.id.ri_3d_story_img)
        // A null content skips the image load and leaves the view as inflated.
        spaceMessage.getContent()?.let { url ->
            Glide.with(activity)
                .load(url)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(DensityUtil.dp2px(10f))))
                .into(ivImage)
        }
        tvText.text = spaceMessage.getUserName()
        attachToLayout(layoutView, spaceMessage)
        // The listener is attached after the view is handed to the layout; this works because the
        // same view object is still referenced.
        layoutView.setOnClickListener {
            val storyId = spaceMessage.getStoryId()
            if (storyId.isNullOrEmpty()) {
                return@setOnClickListener
            }
            StoryRepository.queryStory(
                storyId,
                { model ->
                    when {
                        model!!.accessStatus == 2 -> {
                        }

                        model.accessStatus == 1 -> {
                            if (!TextUtils.equals(
                                    spaceMessage.getUserId(),
                                    UserInfoServiceManager.getCurrentUserId()
                                )
                            ) {
                                ToastUtils.show(ResourceUtils.getString(R.string.can_not_see))
                            }
                        }

                        else -> {
                        }
                    }
                },
                { code, msg ->
                    ToastUtils.show(msg)
                }
            )
        }
    }

    /**
     * Every add method ends here, so the layout receives each view together with the message that
     * produced it.
     */
    private fun attachToLayout(view: View, msg: SpaceMessage) {
        layout.addMessageView(view, msg)
    }

    /**
     * Tints the shared name-pill drawable with the given colour according to its drawable type.
     * Other types come back untinted, and a null drawable is returned as is.
     */
    private fun createNameBackground(color: Int): Drawable? {
        val drawable =
            ColorUtils.getDrawable(activity, R.drawable.bg_msg_name)
        when (drawable) {
            is GradientDrawable -> drawable.setColor(color)
            is ShapeDrawable -> drawable.paint.color = color
            is ColorDrawable -> drawable.color = color
        }
        return drawable
    }

    /**
     * Applies NameBackgroundSpan over the half-open range from 0 to name.length.
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span. The result is
     * correct only when content begins with name.
     */
    private fun buildNameSpan(content: String, name: String, color: Int): CharSequence {
        val spannable = BoundsSafeSpannableStringBuilder(content)
        spannable.setSpan(
            NameBackgroundSpan(
                color,
                DensityUtil.dp2px(8f),
                DensityUtil.dp2px(13f),
                DensityUtil.dp2px(4f)
            ),
            0,
            name.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /**
     * Opens the location check screen with the underlying message; the caller has already excluded
     * the invitation's sender.
     */
    private fun openLocationCheck(msg: SpaceMessage) {
        LocationCheckActivity.start(activity, msg.getMessage())
    }

    // ==================== 语音播放 ====================

    private class VoiceBarListener(
        private val iMessage: SpaceMessage,
        private val helper: SpaceMessageHelper
    ) : SpaceMessageLayout.StateListener {

        /**
         * Acts only when the layout reports state 4 and the message is still playing. It first
         * sets the voice bar's click to stop playback and hide the bar, then shows the bar; every
         * other state is ignored.
         */
        override fun onStateChanged(state: Int) {
            if (state == 4
                && iMessage.isPlaying()
            ) {
                iMessage.setVoiceBarClick { v ->
                    helper.stopVoicePlayback()
                    helper.layout.hideVoicePlay(iMessage)
                }
                helper.layout.showVoicePlay(iMessage)
            }
        }
    }

    /**
     * Base playback listener. onStart reports the message id to ChatServiceManager to update its
     * received status, and onStop and onComplete only hide this message's voice bar.
     */
    private class VoicePlayCallback(
        private val iMessage: SpaceMessage,
        private val helper: SpaceMessageHelper
    ) : VoicePlayListener {

        override fun onStop(uri: Uri?) {
            helper.layout.hideVoicePlay(iMessage)
        }

        override fun onComplete(uri: Uri?) {
            helper.layout.hideVoicePlay(iMessage)
        }

        override fun onStart(uri: Uri?) {
            ChatServiceManager.getInstance()
                .updateVoiceMessageReceivedStatus(iMessage.getMessage().messageId)
        }
    }

    /**
     * Any current playback is stopped first, so only one message plays at a time. The message
     * content is parsed as the audio URI.
     */
    private fun playVoiceMessage(iMessage: SpaceMessage, callback: VoicePlayListener) {
        stopVoicePlayback()
        val url = iMessage.getContent()
        val ht = VoicePlayManager.getInstance()
        // 语音通道被占用时不播放
        if (!ht.isInNormalMode(activity) && ht.isInCallMode(activity)
        ) {
            ToastUtils.show(ResourceUtils.getString(R.string.voice_channel_occupied_try_again))
            callback.onStop(Uri.parse(url))
            return
        }
        ht.startPlay(activity, Uri.parse(url), callback)
    }

    /**
     * Uses the cached current-user info and the current top activity, not the helper's own
     * activity. The invite carries the user's name, or an empty string when no info is cached.
     */
    private fun shareLocationTo(userId: String?) {
        val userInfo: UserInfo? = IMUserManager.getInstanceLazy().cachedUserInfo
        val activity = AppStateObservable.getTopActivity()
        LocationShareManager.inviteShareLocation(
            activity,
            userId,
            userInfo?.name.orEmpty(),
            LocationShareCallback(userId, userInfo, activity),
            null,
            false
        )
    }

    private class LocationShareCallback(
        private val userId: String?,
        private val userInfo: UserInfo?,
        private val activity: Activity
    ) : LocationShareManager.Callback {

        /**
         * Builds the share-screen parameters, with empty strings standing in for a missing name or
         * portrait. ShareLocationActivity opens only when PermissionStreamActivity.launch returns
         * false.
         */
        override fun onSuccess() {
            val params = hashMapOf<String, Any?>().apply {
                put("from", "PagePrivateLetterChat")
                put("friend_id", userId)
                put("nickname", userInfo?.name ?: "")
                put("profile", userInfo?.portraitUri ?: "")
            }
            if (!PermissionStreamActivity.launch(activity, userInfo?.name ?: "")) {
                ShareLocationActivity.start(activity, params)
            }
        }

        override fun onError(code: Int, errorMessage: String) {
            // A failed invite only shows the returned error message.
            ToastUtils.show(errorMessage)
        }
    }

    /**
     * Calls stopPlay only when the shared player reports it is playing. Used before each new
     * playback, when tapping a playing bubble, and from the voice bar's click.
     */
    private fun stopVoicePlayback() {
        if (VoicePlayManager.getInstance().isPlaying()) {
            VoicePlayManager.getInstance().stopPlay()
        }
    }
}
