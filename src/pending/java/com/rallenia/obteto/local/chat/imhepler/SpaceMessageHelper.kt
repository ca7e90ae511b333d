/*
 * Turns chat messages of the space scene into bubble views and hands them to a SpaceMessageLayout,
 * which owns and tracks them. Each SpaceMessage is routed by its msgType through a lookup table to
 * one builder. That builder inflates a layout, fills in text, images, click actions and a coloured
 * name background, and then adds the view to the layout. Voice bubbles share one AudioPlayManager
 * instance, and each SpaceMessage carries its own play state between clicks and playback
 * callbacks. Later calls locate an existing bubble by message id and restyle its button in place.
 */
package com.rallenia.obteto.local.chat.imhepler

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.github.xiaofeidev.round.RoundImageView
import com.google.gson.JsonObject
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.chat.ThemeMode
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.formatter.PunctuationRules
import com.rallenia.obteto.formatter.PunctuationType
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.entity.GroupInviteCardMessage
import com.rallenia.obteto.local.chat.entity.LocationResultMessage
import com.rallenia.obteto.local.chat.entity.SpaceMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.manager.AudioPlayManager
import com.rallenia.obteto.local.chat.manager.IAudioPlayListener
import com.rallenia.obteto.local.chat.message.provider.ImageMessageItemProvider
import com.rallenia.obteto.local.chat.ui.LocationCheckActivity
import com.rallenia.obteto.local.chat.ui.adapter.IConversation
import com.rallenia.obteto.local.chat.ui.group.GroupInviteDetailActivity
import com.rallenia.obteto.local.chat.ui.viewmodel.SpaceConversationViewModel
import com.rallenia.obteto.local.chat.widget.BgTextSpan
import com.rallenia.obteto.local.chat.widget.SpaceMessageLayout
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.map.MapPermissionHelper
import com.rallenia.obteto.local.view.cancelLottieAnimation
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.news.util.Util
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap
import utils.AppStateObservable
import utils.UserInfoServiceManager

/**
 * Space消息帮助类
 */
class SpaceMessageHelper(
    private val viewModel: SpaceConversationViewModel,
    private val conversation: IConversation,
    private val mSpaceLayout: SpaceMessageLayout,
) {

    /**
     * The conversation's activity is used as the inflater context, as Glide's lifecycle owner and
     * for starting detail screens.
     */
    private val mActivity: Activity = conversation.activity

    private val mMessageRequestCallback: IMessagePointRequestCallback? = conversation.messagePointCallBack

    /**
     * Maps msgType to its bubble builder. A type without an entry is never shown.
     */
    private val addBubbleFunctionMap: HashMap<Int, (SpaceMessage) -> Unit> = hashMapOf()

    init {
        // 消息类型 -> 气泡添加方法
        addBubbleFunctionMap[1] = ::addTextMsg
        // Types 2 and 3 share the image builder, which sizes the image by type. Types 4, 5, 6, 7
        // and 10 share the button-layout builder, which branches on msgType itself.
        addBubbleFunctionMap[2] = ::addImageMsg
        addBubbleFunctionMap[3] = ::addImageMsg
        addBubbleFunctionMap[8] = ::addVoiceMsg
        addBubbleFunctionMap[4] = ::addBtnLayoutMsg
        addBubbleFunctionMap[5] = ::addBtnLayoutMsg
        addBubbleFunctionMap[10] = ::addBtnLayoutMsg
        addBubbleFunctionMap[6] = ::addBtnLayoutMsg
        addBubbleFunctionMap[9] = ::addStoryMsg
        addBubbleFunctionMap[7] = ::addBtnLayoutMsg
    }

    /**
     * Shows a space message as a bubble through the builder mapped to its type.
     */
    fun addBubbleMessage(spaceMessage: SpaceMessage) {
        // For an unmapped msgType the lookup gives null and the call quietly does nothing.
        addBubbleFunctionMap[spaceMessage.msgType]?.invoke(spaceMessage)
    }

    /**
     * Opens the map check-in flow for the given target from the current top activity, passing the
     * cached target name, or an empty string when no info is cached. Errors are shown as a toast.
     */
    private fun onGoMapPage(targetId: String) {
        val userInfo = IMUserManager.getInstance().cacheTargetInfo
        val topActivity = AppStateObservable.getTopActivity()
        MapPermissionHelper.openAndCheckInMap(
            topActivity,
            targetId,
            userInfo?.name ?: "",
            object : MapPermissionHelper.ICheckListener {
                override fun onError(errorCode: Int, errorMessage: String) {
                    ToastUtils.show(errorMessage)
                }

                override fun onSuccess() {
                    val map = HashMap<String, Any>()
                    map["from"] = "PagePrivateLetterChat"
                    map["friend_id"] = targetId
                    map["nickname"] = userInfo?.name ?: ""
                    map["profile"] = userInfo?.portraitUri ?: ""
                }
            }, null, false
        )
    }

    /**
     * This overload is used by type 5 invitations. It opens the location check screen with the raw
     * IM message.
     */
    private fun onGoMapPage(spaceMessage: SpaceMessage) {
        LocationCheckActivity.open(mActivity, spaceMessage.message)
    }

    /**
     * All button bubbles come from one layout, and each branch sets the icon, the sentence and the
     * button for its type. The view is inflated without a parent, so any layout params declared on
     * the XML root are not applied here.
     */
    private fun addBtnLayoutMsg(spaceMessage: SpaceMessage) {
        val inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_space_msg_btnlayout, null)
        val imageView: ImageView = inflate.findViewById(R.id.ivTagIcon)
        val textView: TextView = inflate.findViewById(R.id.tvTextMessage)
        val button: TextView = inflate.findViewById(R.id.btnMessage)
        // For type 10 with a handleStatus other than "1" or "2", the text and button are left
        // exactly as inflated.
        when (spaceMessage.msgType) {
            4 -> {
                imageView.setImageResource(R.drawable.icon_space_whatup)
                button.text = Util.getString(R.string.global_content_general_reply)
                button.setOnClickListener {
                    val json = JsonObject()
                    json.addProperty("messageId", spaceMessage.message.messageId)
                    json.addProperty("isWhatsUp", true)
                    // If no service is registered under this name, the let is skipped and the
                    // click does nothing.
                    val serviceApi = zap.of("MediaAbilityService") as IMediaAbilityService?
                    serviceApi?.let {
                        val bundle = Bundle()
                        // The "Space" + targetId request id is the same key form that the image
                        // preview uses below.
                        bundle.putString("requestId", "Space" + spaceMessage.targetId)
                        bundle.putString("from", spaceMessage.userName)
                        bundle.putLong("time", spaceMessage.message.sentTime)
                        bundle.putString("message_id", json.toString())
                        it.startActivity("single_shot", bundle)
                    }
                }
                // Private chats and other conversation types use different sentence resources, and
                // both take the sender name as their only argument.
                val msgText = if (conversation.conversationType == Conversation.ConversationType.PRIVATE) {
                    val string = Util.getString(R.string.someone_send_you_what_up)
                    String.format(string, spaceMessage.userName)
                } else {
                    val string = Util.getString(R.string.someone_send_yours_what_up)
                    String.format(string, spaceMessage.userName)
                }
                // The name background covers only the first userName.length characters, so each
                // format string must begin with the name. Otherwise the highlight falls on other
                // text.
                textView.text = createTextNameBgMsg(msgText, spaceMessage.userName, spaceMessage.nameColor)
                // Bubbles that show both icon and button are capped at 182dp. When the icon or the
                // button is hidden, the cap is 218dp.
                textView.maxWidth = DensityUtil.dp2px(182f)
            }

            5 -> {
                imageView.setImageResource(R.drawable.icon_space_map)
                button.text = Util.getString(R.string.examine)

                button.setOnClickListener {
                    // The sender of the invitation gets only a toast, because entry depends on the
                    // other side accepting.
                    if (spaceMessage.message.senderUserId == UserInfoServiceManager.getUserId()){
                        ToastUtils.show(Util.getString(R.string.opposite_agree_can_enter_into_map))
                        return@setOnClickListener
                    }
                    onGoMapPage(spaceMessage)
                }
                val msgText = Util.getString(R.string.someone_send_invitation_for_24_hours_open_map)
                val string = String.format(msgText, spaceMessage.userName)
                textView.text = createTextNameBgMsg(string, spaceMessage.userName, spaceMessage.nameColor)
                textView.maxWidth = DensityUtil.dp2px(182f)
            }

            10 -> {
                imageView.setImageResource(R.drawable.icon_space_map)
                // This is a hard cast, so type 10 requires LocationResultMessage content, or a
                // ClassCastException is thrown.
                val messageContent = spaceMessage.message.content as LocationResultMessage
                val agree = messageContent.handleStatus
                when (agree) {
                    "1" -> {
                        //接收
                        val msgText = Util.getString(R.string.someone_receive_invitation_for_open_map)
                        val string = String.format(msgText, spaceMessage.userName)
                        textView.text = createTextNameBgMsg(string, spaceMessage.userName, spaceMessage.nameColor)
                        button.text =Util.getString(R.string.enter_into)
                        button.setOnClickListener {
                            // Opens the map for the view model's target, not for the message's own
                            // targetId.
                            onGoMapPage(viewModel.targetId)
                        }
                        textView.maxWidth = DensityUtil.dp2px(182f)
                    }

                    "2" -> {
                        //拒绝
                        val msgText = Util.getString(R.string.someone_refused_invitation_for_open_map)
                        val string = String.format(msgText, spaceMessage.userName)
                        textView.text = createTextNameBgMsg(string, spaceMessage.userName, spaceMessage.nameColor)
                        button.visibility = View.GONE
                        textView.maxWidth = DensityUtil.dp2px(218f)
                    }
                }
            }

            6 -> {
                imageView.visibility = View.GONE
                button.text = Util.getString(R.string.examine)
                button.setOnClickListener {
                    // Switching to IM mode is what onSwitchScene answers by clearing every bubble.
                    viewModel.changeThemeMode(ThemeMode.IM)
                }
                val msgText = Util.getString(R.string.someone_recommend_friend_someone)
                val string = String.format(msgText, spaceMessage.userName, spaceMessage.inviteName)
                textView.text = createTextNameBgMsg(string, spaceMessage.userName, spaceMessage.nameColor)
                textView.maxWidth = DensityUtil.dp2px(218f)
            }

            7 -> {
                imageView.setImageResource(R.drawable.icon_space_group_invite)
                button.text = Util.getString(R.string.examine)
                button.setOnClickListener {
                    val content = spaceMessage.message.content
                    // Content that is not a group invite card leaves the click without effect.
                    val cardMessage = content as? GroupInviteCardMessage ?: return@setOnClickListener
                    val intent = Intent(mActivity, GroupInviteDetailActivity::class.java)
                    intent.putExtra("group_id", cardMessage.groupId)
                    intent.putExtra("invite_id", cardMessage.inviteId)
                    intent.putExtra("message", spaceMessage.message)
                    // is_sender is true only when the message's targetId equals the logged-in user
                    // id.
                    intent.putExtra("is_sender", TextUtils.equals(spaceMessage.targetId, UserInfoServiceManager.getUserId()))
                    mActivity.startActivity(intent)
                }
                val msgText = Util.getString(R.string.message_chat_group_tips_invited)
                // The second format argument is a fixed string resource, not data from the
                // message.
                val string =
                    String.format(msgText, spaceMessage.userName, Util.getString(R.string.map_ar_arfirstpage_popup_bonhere))
                textView.text = createTextNameBgMsg(string, spaceMessage.userName, spaceMessage.nameColor)
                textView.maxWidth = DensityUtil.dp2px(182f)
            }
        }


        addMessageView(inflate, spaceMessage)
    }

    private fun addMessageView(childView: View, spaceMessage: SpaceMessage) {
        // The layout stores the view together with its SpaceMessage, which is what
        // findBubbleViewByMessage returns later.
        mSpaceLayout.addBubbleMessage(childView, spaceMessage)
    }

    /**
     * Story bubbles show the sender name and, when msgContent is non-null, an image from it with
     * 10dp rounded corners.
     */
    private fun addStoryMsg(spaceMessage: SpaceMessage) {
        val inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_space_story_message, null)
        val storyTextView: TextView = inflate.findViewById(R.id.tv_space_story_item)
        val storyImgView: RoundImageView = inflate.findViewById(R.id.ri_3d_story_img)

        spaceMessage.msgContent?.let {
            val options = RequestOptions.bitmapTransform(RoundedCorners(DensityUtil.dp2px(10f)))
            Glide.with(mActivity).load(it).apply(options).into(storyImgView)
        }

        storyTextView.text = spaceMessage.userName
        addMessageView(inflate, spaceMessage)
    }

    /**
     * Type 2 gets a 76dp image that opens a full preview on click. Type 3 gets a 60dp image with
     * no click action.
     */
    private fun addImageMsg(mSpaceMessage: SpaceMessage) {
        val inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_space_msg_img, null)
        val usernameTextview: TextView = inflate.findViewById(R.id.tvMsgUsername)
        val imageView: RoundImageView = inflate.findViewById(R.id.ivMsgImage)

        usernameTextview.text = mSpaceMessage.userName
        usernameTextview.background = buildColorBgDrawable(mSpaceMessage.nameColor)
        if (mSpaceMessage.msgType == 2) {
            val layoutParams = imageView.layoutParams
            layoutParams.width = DensityUtil.dp2px(76f)
            layoutParams.height = DensityUtil.dp2px(76f)
            imageView.layoutParams = layoutParams
            imageView.setOnClickListener {
                //打开大图
                ImageMessageItemProvider().apply {
                    // A new provider is created on each click and used only for its preview
                    // routine.
                    openImagePreview(
                        imageView, mActivity, UiMessage(mSpaceMessage.message),
                        imageView,
                        "Space" + mSpaceMessage.targetId
                    )
                }
            }
        } else if (mSpaceMessage.msgType == 3) {
            val layoutParams = imageView.layoutParams
            layoutParams.width = DensityUtil.dp2px(60f)
            layoutParams.height = DensityUtil.dp2px(60f)
            imageView.layoutParams = layoutParams
        }

        // msgContent is loaded as the image source for both sizes.
        Glide.with(mActivity).load(mSpaceMessage.msgContent).into(imageView)
        addMessageView(inflate, mSpaceMessage)
    }


    /**
     * The bubble text is "name content". For example, userName "Ann" and msgContent "hi" give "Ann
     * hi", with the name background over characters 0 to 3.
     */
    private fun addTextMsg(mSpaceMessage: SpaceMessage) {
        val inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_space_msg_text, null)
        val textView: TextView = inflate.findViewById(R.id.tvTextMessage)
        val textReplyNameTv: TextView = inflate.findViewById(R.id.tvTextMessageReply)
        val layoutImageMessageReply = inflate.findViewById<ViewGroup>(R.id.layoutImageMessageReply)
        textView.text = createTextNameBgMsg(
            mSpaceMessage.userName + " " + mSpaceMessage.msgContent, mSpaceMessage.userName, mSpaceMessage.nameColor
        )
        // Both reply areas start hidden, and only replyType 11 to 14 reveals one. Any other value
        // shows the plain text alone.
        textReplyNameTv.visibility = View.GONE
        layoutImageMessageReply.visibility = View.GONE
        when (mSpaceMessage.replyType) {
            11 -> {
                textReplyNameTv.visibility = View.VISIBLE
                // Type 11 shows a text reply as name, colon and the replied text.
                textReplyNameTv.text =
                    "${mSpaceMessage.replyName}${PunctuationRules.getPunctuation(PunctuationType.COLON)}${mSpaceMessage.replyMsg}"
            }


            12 -> {
                layoutImageMessageReply.visibility = View.VISIBLE
                val nameTv = inflate.findViewById<TextView>(R.id.tvReplyName)
                val imageView = inflate.findViewById<RoundImageView>(R.id.ivReplyImage)
                // Type 12 labels the reply with name plus colon and uses a 2dp corner radius.
                val content = mSpaceMessage.replyName + PunctuationRules.getPunctuation(PunctuationType.COLON)
                nameTv?.text = content
                imageView?.let {
                    it.setRadius(
                        DensityUtil.dp2px(
                            2f
                        )
                    )
                    // Types 12 to 14 call the image chain only when replyMsg is non-null.
                    if (mSpaceMessage.replyMsg != null) {
                        GlideModule.l(mActivity).e(mSpaceMessage.replyMsg).into(it)
                    }
                }
            }

            13 -> {
                layoutImageMessageReply.visibility = View.VISIBLE
                val nameTv = inflate.findViewById<TextView>(R.id.tvReplyName)
                val imageView = inflate.findViewById<RoundImageView>(R.id.ivReplyImage)
                // Type 13 appends a string resource to the name instead of a colon and uses a 12dp
                // radius.
                val content = mSpaceMessage.replyName + Util.getString(R.string.message_chatsession_messagepreview_livephoto)
                nameTv?.text = content

                imageView?.let {
                    it.setRadius(DensityUtil.dp2px(12f))
                    if (mSpaceMessage.replyMsg != null) {
                        GlideModule.l(mActivity).e(mSpaceMessage.replyMsg).into(it)
                    }
                }
            }

            14 -> {
                layoutImageMessageReply.visibility = View.VISIBLE
                val nameTv = inflate.findViewById<TextView>(R.id.tvReplyName)
                val imageView = inflate.findViewById<RoundImageView>(R.id.ivReplyImage)
                // Type 14 works like type 13 but appends a different string resource.
                val content = mSpaceMessage.replyName + Util.getString(R.string.colon_moment)
                nameTv?.text = content

                imageView?.let {
                    it.setRadius(DensityUtil.dp2px(12f))
                    if (mSpaceMessage.replyMsg != null) {
                        GlideModule.l(mActivity).e(mSpaceMessage.replyMsg).into(it)
                    }
                }

            }
        }


        addMessageView(inflate, mSpaceMessage)

    }

    /**
     * The voice bubble toggles playback on click and keeps its state in the SpaceMessage, so the
     * playback callbacks and the layout see the same flag.
     */
    @SuppressLint("SetTextI18n")
    private fun addVoiceMsg(mSpaceMessage: SpaceMessage) {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_space_msg_voice, null)
        val usernameTextview: TextView? = view.findViewById(R.id.tvMsgUsername)
        usernameTextview?.let {
            it.text = mSpaceMessage.userName
            it.background = buildColorBgDrawable(mSpaceMessage.nameColor)
        }
        val voiceTextView: TextView = view.findViewById(R.id.tvVoiceDuration)
        // A null duration shows as 1, followed by a closing quote mark used as a seconds sign.
        voiceTextView.text = "${mSpaceMessage.voiceDuration ?: 1}”"
        val voiceRole: View = view.findViewById(R.id.viewVoiceDuration)
        val layoutParams = voiceRole.layoutParams as ViewGroup.LayoutParams
        // The duration bar has a fixed 40dp width whatever the clip length.
        layoutParams.width = DensityUtil.dp2px(40f)
        voiceRole.layoutParams = layoutParams
        val voiceImageView: ImageView = view.findViewById(R.id.ivVoiceIcon)
        voiceImageView.setImageResource(R.drawable.icon_space_voice_normal)
        view.setOnClickListener {
            // The animation is set again on every click, before the play-or-stop decision.
            val lottieAnimationView: LottieAnimationView = view.findViewById(R.id.ivMsgVoice)
            lottieAnimationView.setAnimation(LottiePathUtil.getAnimationPath("space_voice_icon.json"))
            // Stop branch: it clears the flag, removes this message from the layout's voice play,
            // resets the animation to frame 0, drops the bubble listener and stops the player.
            if (mSpaceMessage.voicePlaying) {
                mSpaceMessage.voicePlaying = false
                mSpaceLayout.tryRemoveVoicePlay(mSpaceMessage)
                cancelLottieAnimation(lottieAnimationView)
                lottieAnimationView.frame = 0
                mSpaceMessage.bubbleListener = null
                onVoiceStop()
            } else {
                // Passing null asks the layout to drop whatever voice play it holds before a new
                // clip starts.
                mSpaceLayout.tryRemoveVoicePlay(null)
                // Only reached from the not-playing branch, so this always sets the flag to true;
                // it is set before playback is requested so that a clip that ends or is refused
                // can clear it again.
                mSpaceMessage.voicePlaying = !mSpaceMessage.voicePlaying
                lottieAnimationView.playAnimation()
                voiceImageView.setImageResource(R.drawable.icon_space_voice_play)
                // onStart marks the voice message as received. onComplete and onStop both undo the
                // play state, the animation, the icon and the layout's voice play.
                onVociePlayer(mSpaceMessage, object : IAudioPlayListener {
                    override fun onStart(uri: Uri?) {
                        ChatServiceManager.getInstance().updateVoiceMessageReceivedStatus(mSpaceMessage.message)
                    }

                    override fun onComplete(uri: Uri?) {
                        mSpaceMessage.voicePlaying = false
                        cancelLottieAnimation(lottieAnimationView)
                        lottieAnimationView.frame = 0
                        voiceImageView.setImageResource(R.drawable.icon_space_voice_normal)
                        mSpaceLayout.tryRemoveVoicePlay(mSpaceMessage)
                    }

                    override fun onStop(uri: Uri?) {
                        mSpaceMessage.voicePlaying = false
                        cancelLottieAnimation(lottieAnimationView)
                        lottieAnimationView.frame = 0
                        voiceImageView.setImageResource(R.drawable.icon_space_voice_normal)
                        mSpaceLayout.tryRemoveVoicePlay(mSpaceMessage)
                    }
                })
                // When the layout reports state 4 while this clip is still playing, it registers a
                // voice bar for the message whose click stops playback and removes that bar.
                mSpaceMessage.bubbleListener = object : SpaceMessageLayout.IItemViewListener {
                    override fun onViewStateChange(curState: Int) {
                        if (curState == 4) {
                            if (mSpaceMessage.voicePlaying) {
                                mSpaceMessage.voiceBarClick = View.OnClickListener {
                                    onVoiceStop()
                                    mSpaceLayout.tryRemoveVoicePlay(mSpaceMessage)
                                }
                                mSpaceLayout.addVoicePlay(mSpaceMessage)
                            }
                        }
                    }
                }
            }
        }
        addMessageView(view, mSpaceMessage)
    }

    /**
     * Loads the name background and tints it by its concrete drawable type. Any other drawable
     * type is returned untinted, and a missing resource yields null.
     */
    private fun buildColorBgDrawable(color: Int): Drawable? {
        val drawable = ContextCompat.getDrawable(mActivity, R.drawable.bg_msg_name)
        when (drawable) {
            is GradientDrawable -> {
                drawable.setColor(color)

            }
            is ShapeDrawable -> {
                drawable.paint.color = color

            }
            is ColorDrawable -> {
                drawable.color = color
            }
        }
        return drawable
    }

    /**
     * Wraps the text and puts a BgTextSpan with 8dp, 13dp and 4dp metrics over the leading
     * userName characters.
     */
    private fun createTextNameBgMsg(msgText: String, userName: String, color: Int): CharSequence {
        val spannableString = BoundsSafeSpannableStringBuilder(msgText)
        val span = BgTextSpan(
            color, DensityUtil.dp2px(8f),
            DensityUtil.dp2px(13f),
            DensityUtil.dp2px(4f)
        );
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at its edges.
        spannableString.setSpan(span, 0, userName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString
    }


    /**
     * Any current clip is stopped first, so only one clip plays at a time.
     */
    private fun onVociePlayer(spaceMessage: SpaceMessage, listener: IAudioPlayListener) {
        onVoiceStop()
        val msgContent: String? = spaceMessage.msgContent
        val audioPlayManager = AudioPlayManager.getInstance()

        // When the audio is not in normal mode and a call holds it, playback is refused. Calling
        // onStop resets the bubble as if the clip had ended.
        if (!audioPlayManager.isInNormalMode(mActivity) && audioPlayManager.isInCallMode(mActivity)) {
            ToastUtils.show(Util.getString(R.string.voice_channel_occupied_try_again))
            listener.onStop(Uri.parse(msgContent))
            return
        }
        audioPlayManager.startPlay(
            mActivity, Uri.parse(msgContent), listener
        )

    }

    /**
     * Stops the shared player only when it reports that it is playing, so this is harmless to call
     * when idle.
     */
    fun onVoiceStop() {
        if (AudioPlayManager.getInstance().isPlaying()) {
            AudioPlayManager.getInstance().stopPlay()
        }
    }


    /**
     * Only a switch to IM mode clears the bubbles. Other modes leave them unchanged.
     */
    fun onSwitchScene(themeMode: ThemeMode) {
        if (themeMode == ThemeMode.IM) {
            mSpaceLayout.clearAllView()
        }
    }

    /**
     * Finds the bubble for the message id, or returns when none is shown. It then reads the fresh
     * message through a copy of the stored SpaceMessage.
     */
    fun updateBubbleByMessage(message: Message) {
        val findBubbleViewByMessage =
            mSpaceLayout.findBubbleViewByMessage(message.messageId) ?: return
        val bubbleview = findBubbleViewByMessage.first
        val spaceMessage = findBubbleViewByMessage.second.copy(message = message)
        // Only type 5 invitation bubbles react to updates. Other types are left untouched.
        when (spaceMessage.msgType) {

            5 -> {
                val txtButton: TextView = bubbleview.findViewById(R.id.btnMessage)
                val extra = spaceMessage.message.expansion
                // The white text colour is applied before the status check, so it is set even when
                // the status changes nothing.
                txtButton.setTextColor(Color.WHITE)
                //返回-"handle_status": "1"
                val status: String? = extra?.get("handle_status") ?: "0"
                when (status) {
                    "1" -> {
                        // Accepted and refused states replace the label and background and remove
                        // the click listener, so the button stops responding.
                        txtButton.text = Util.getString(R.string.has_received)
                        txtButton.setBackgroundResource(R.drawable.btn_bg_gray_40)
                        txtButton.setOnClickListener(null)
                    }
                    "2" -> {
                        txtButton.text = Util.getString(R.string.has_refused)
                        txtButton.setBackgroundResource(R.drawable.btn_bg_gray_20)
                        txtButton.setOnClickListener(null)
                    }
                    else -> {

                    }
                }

            }

        }
    }

    /**
     * The bubble stays on screen. For type 4 only, the reply button turns into an inert replied
     * label.
     */
    fun removeBubbleByMessageId(messageId: Int) {
        val bubbleView = mSpaceLayout.findBubbleViewByMessage(messageId) ?: return
        val view = bubbleView.first
        val messageType = bubbleView.second.msgType
        when (messageType) {

            4 -> {
                val btnTv = view.findViewById<TextView>(R.id.btnMessage)
                btnTv.text = Util.getString(R.string.has_replied)
                btnTv.setBackgroundResource(R.drawable.btn_bg_gray_20)
                btnTv.setOnClickListener(null)
            }

        }
    }

    /**
     * Receives a point in response to a message point request.
     */
    interface IMessagePointCallback {
        fun onMessagePoint(point: Point)
    }

    /**
     * Asks for the point of a target, and the answer arrives through the given
     * IMessagePointCallback.
     */
    interface IMessagePointRequestCallback {
        fun requestMessagePoint(targetId: String, callback: IMessagePointCallback)
    }
}
