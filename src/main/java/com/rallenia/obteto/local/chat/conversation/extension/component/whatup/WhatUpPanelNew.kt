/*
 * Builds a chat-extension panel by inflating its layout into the given root and wiring a location
 * header, a truth/quick-reply button, a frozen item view, a quick-reply emoji strip and a What's
 * Up send view. The constructor gets a RongExtensionViewModel from the store owner and inflates at
 * once, so every lateinit view is set before any public method runs. Callers push data in through
 * setWhatsUpData, initWhatUpData, onRefreshList and moraInfo. When a new echo message arrives,
 * onRefreshList moves the truth button and a fresh send view into the horizontal quick strip on a
 * later UI pass. The last UI mode and theme are kept in ui and model, so views moved later can be
 * restyled, and onDestroy releases the current send view.
 */
package com.rallenia.obteto.local.chat.conversation.extension.component.whatup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.md.im.eh.proto.ObtetoImBody
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.rallenia.obteto.common.WhatUpType
import com.rallenia.obteto.common.chat.RongExtensionUIMode
import com.rallenia.obteto.common.theme.Mode
import com.rallenia.obteto.common.theme.Themeable
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.common.utils.isDestroy
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.conversation.extension.RongExtensionViewModel
import com.rallenia.obteto.local.chat.conversation.extension.theme.RongExtensionUIChangeListener
import com.rallenia.obteto.local.chat.entity.EchoMessage
import com.rallenia.obteto.local.chat.imhelpernew.getEchoMessage
import com.rallenia.obteto.local.chat.imhelpernew.isEchoMessage
import com.rallenia.obteto.local.chat.imhelpernew.isQuickEchoMessage
import com.rallenia.obteto.local.chat.imhepler.IMUserManager
import com.rallenia.obteto.local.chat.message.viewmodel.MessageViewModel
import com.rallenia.obteto.local.map.MapPermissionHelper
import com.rallenia.obteto.local.model.UserStateBean
import com.rallenia.obteto.local.utils.ViewForbidDoubleClick
import com.rallenia.obteto.local.view.ChatSendWhatsUpView
import com.rallenia.obteto.local.view.QuickReplyEmojiView
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.WhatsUpLocalTrackCallBack

class WhatUpPanelNew(
    val mActivity: ComponentActivity, storeOwner: ViewModelStoreOwner, mRoot: ViewGroup
    , private val mConversationType: Conversation.ConversationType
    , val mTargetId: String, private val mFromType: WhatUpType
) : RongExtensionUIChangeListener, Themeable {
    /**
     * Nullable and set once in init; every read of the theme model or track callback goes through
     * safe calls.
     */
    private var mExtensionViewModel: RongExtensionViewModel? = null
    private lateinit var mContainer: View
    private lateinit var mContext: Context
    private lateinit var sendWhatUpView: ChatSendWhatsUpView

    private lateinit var whatUpImage: ImageView
    private lateinit var whatUpText: TextView
    private lateinit var whatUpImageRightArrow: ImageView
    private lateinit var quickReplyEmojiView: QuickReplyEmojiView
    private lateinit var chatTruthButton: ChatQuickReplyItemView
    private lateinit var frozenItemView: FrozenItemView

    private var slWhatUpQuick: HorizontalScrollView? = null;
    private var llWhatUpQuick: LinearLayout? = null;
    /**
     * Last echo message handled by onRefreshList; its uId stops the same message from rebuilding
     * the strip twice, and hasUpdateWhatsUpData reports whether it is non-null.
     */
    private var lastEchoMsg: Message? = null
    /**
     * Last mode passed to onUIChanged, null until the first call; it is replayed after the truth
     * button is moved.
     */
    var ui: RongExtensionUIMode? = null
    /**
     * Theme last given to applyTheme, LIGHT until then; refreshDarkModelView pushes it to the
     * child views.
     */
    private var model: Mode = Mode.LIGHT

    init {
        // ViewModelProvider returns the same instance for the same store owner, so this panel
        // shares view model state with other components that use that owner.
        mExtensionViewModel = ViewModelProvider(storeOwner)[RongExtensionViewModel::class.java]
        initView(mActivity, mRoot)
    }

    private fun initView(context: Context, root: ViewGroup) {
        mContext = context
        // With attachToRoot set to true, inflate returns the root itself, so the lookups below
        // search the whole root view.
        mContainer = LayoutInflater.from(context).inflate(R.layout.rc_extension_what_up_panel_new, root, true)
        whatUpImage = mContainer.findViewById(R.id.what_up_image)
        whatUpText = mContainer.findViewById(R.id.what_up_text)
        whatUpImageRightArrow = mContainer.findViewById(R.id.what_up_image_right_arrow)
        sendWhatUpView = mContainer.findViewById(R.id.what_up_main)
        chatTruthButton = mContainer.findViewById(R.id.chat_truth_losetell_button)
        chatTruthButton.targetId = mTargetId
        // The truth button starts visible and the frozen view starts hidden.
        setChatTruthButtonVisibility(true)
        frozenItemView = mContainer.findViewById(R.id.frozen_button)
        frozenItemView.targetId = mTargetId
        frozenItemView.setViewVisibility(View.GONE)

        slWhatUpQuick = mContainer.findViewById(R.id.slWhatUpQuick)
        llWhatUpQuick = mContainer.findViewById(R.id.llWhatUpQuick)

        quickReplyEmojiView = mContainer.findViewById(R.id.quick_reply_emoji_view)

        whatUpText.setOnClickListener {
            ViewForbidDoubleClick.forbidDoubleClick(it)
            val friendInfo = IMUserManager.instance.cacheTargetInfo
            // The cast holds because mContext is the ComponentActivity passed to the constructor;
            // the name falls back to an empty string when no target info is cached.
            MapPermissionHelper.openAndCheckInMap(
                mContext as Activity,
                mTargetId,
                friendInfo?.name ?: "",
                object : MapPermissionHelper.ICheckListener {
                    override fun onError(errorCode: Int, errorMessage: String) {
                        ToastUtils.show(errorMessage)
                    }

                    override fun onSuccess() {
                        // The permission callback can arrive after the screen has closed, so
                        // nothing more is done for a destroyed activity.
                        if (mActivity.isDestroy) {
                            return
                        }
                        val sceneExtra = HashMap<String, Any>()
                        // A theme model named "Space" selects "PageDoubleSpace" as the from value;
                        // any other name, or a null model, selects "PagePrivateLetterChat".
                        if (mExtensionViewModel?.mThemeModel?.name == "Space") {
                            sceneExtra["from"] = "PageDoubleSpace"
                        } else{
                            sceneExtra["from"] = "PagePrivateLetterChat"
                        }
                        sceneExtra["friend_id"] = mTargetId
                        sceneExtra["nickname"] = friendInfo?.name ?: ""
                        sceneExtra["profile"] = friendInfo?.portraitUri ?: ""
                    }
                }
            )
        }

        // Forwards the send view's click and press-duration events to the view model's track
        // callback, if one is set.
        sendWhatUpView.setLocalTrackCallBack(object : WhatsUpLocalTrackCallBack {
            override fun onWhatsUpClick() {
                mExtensionViewModel?.localTrackCallBack?.onWhatsUpClick()
            }

            override fun onWhatsUpPress(duration: Int) {
                mExtensionViewModel?.localTrackCallBack?.onWhatsUpPress(duration)
            }
        })
    }

    /**
     * 设置chatTruthButton显隐
     */
    fun setChatTruthButtonVisibility(visibility: Boolean) {
        chatTruthButton.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onUIChanged(mode: RongExtensionUIMode) {
        ui = mode
        when (mode) {
            RongExtensionUIMode.IM -> {
                sendWhatUpView.mShutDownTextView.setTextColor(mContext.getColor(R.color.white_80))
                whatUpImage.setImageResource(R.mipmap.rc_whats_up_position)
                whatUpText.setTextColor(mContext.getColor(R.color.white_80))
                whatUpImageRightArrow.setImageResource(R.mipmap.im_right_arrow_white)

                if (mFromType == WhatUpType.TEMPORARY) {
                    sendWhatUpView.avBeforeCountdown?.setAnimation(LottiePathUtil.getAnimationPath("rc_whatsup.json"))
                    sendWhatUpView.avBeforeCountdown?.playAnimation()
                }else if (mFromType == WhatUpType.TEMPORARY_SPACE) {
                    sendWhatUpView.avBeforeCountdown?.setAnimation(LottiePathUtil.getAnimationPath("whatsup/whatup_white.json"))
                    sendWhatUpView.avBeforeCountdown?.playAnimation()
                }

            }

            RongExtensionUIMode.Space -> {
                sendWhatUpView.mShutDownTextView.setTextColor(mContext.getColor(R.color.content_1_p100))
                whatUpImage.setImageResource(R.mipmap.rc_whats_up_position_black)
                whatUpText.setTextColor(mContext.getColor(R.color.content_1_p100))
                whatUpImageRightArrow.setImageResource(R.mipmap.im_right_arrow_black)

                if (mFromType == WhatUpType.TEMPORARY || mFromType == WhatUpType.TEMPORARY_SPACE) {
                    sendWhatUpView.avBeforeCountdown?.setAnimation(LottiePathUtil.getAnimationPath("rc_whatsup.json"))
                    sendWhatUpView.avBeforeCountdown?.playAnimation()
                }
            }
        }
    }

    fun updateView() {
        // The target id is assigned again before the refresh, so the frozen view always loads for
        // this conversation.
        frozenItemView.targetId = mTargetId
        frozenItemView.updateView()
    }

    fun onRefreshList(lastMessage: Message) {
        // A message with the same uId as the last handled echo message is ignored.
        if (lastEchoMsg?.uId == lastMessage.uId) return

        // Only echo messages change the strip; other messages leave lastEchoMsg as it was.
        if (lastMessage.isEchoMessage()) {
            updateChatTruthButton(lastMessage)
            // Runs on the send view's message queue, after the current pass. The view is replaced
            // by a new ChatSendWhatsUpView that copies its data and state, and the old one is
            // destroyed. The new view goes in at index 1, after the slot the truth button takes at
            // index 0.
            sendWhatUpView.post {
                (sendWhatUpView.parent as ViewGroup).removeView(sendWhatUpView)

                // The state is read before onDestroy so that it can be restored on the replacement
                // view.
                val currentWhatsUpState = sendWhatUpView.currentWhatsUpState
                val oldView = ChatSendWhatsUpView(mContext)
                oldView.copyData(sendWhatUpView)
                sendWhatUpView.onDestroy()
                sendWhatUpView = oldView
                oldView.currentWhatsUpState = currentWhatsUpState

                val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // A 4 dp left margin, converted to pixels, spaces the view from its neighbour.
                lp.leftMargin = getDpToPx(4)
                llWhatUpQuick?.addView(sendWhatUpView, 1, lp)
            }
            // Recorded right away rather than inside the posted block, so a repeat call with the
            // same message is skipped even before that block runs.
            lastEchoMsg = lastMessage
        }
    }

    fun hasUpdateWhatsUpData(): Boolean {
        return lastEchoMsg != null
    }

    private fun updateChatTruthButton(lastMessage: Message) {
        chatTruthButton.post {
            (chatTruthButton.parent as ViewGroup).removeView(chatTruthButton)
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            lp.leftMargin = getDpToPx(4)
            llWhatUpQuick?.addView(chatTruthButton, 0, lp)
            // Replays the last UI mode so that the header and send view colors match after the
            // move.
            ui?.let {
                onUIChanged(it)
            }

            // These casts expect the echo payload to be an EchoMessage holding a MsgEcho; any
            // other type throws ClassCastException inside the posted block.
            val lastEchoMessage = lastMessage.getEchoMessage() as EchoMessage
            val msgEcho = lastEchoMessage.message as ObtetoImBody.MsgEcho
            val list = msgEcho.quickReplyAssetInfoList
            quickReplyEmojiView.setEmojiData(list, mTargetId)
            refreshDarkModelView()
            // Quick echo messages report the card "fastshowoff_match_result" and other echo
            // messages report "echo_card".
            viewQuickReplyTrack(if (lastMessage.isQuickEchoMessage()) "fastshowoff_match_result" else "echo_card")
        }
    }

    private fun viewQuickReplyTrack(card: String) {
        LocalTrack.viewCard(LocalTrack.Builder().setPage("PagePrivateLetterChat").setCard(card).build())
    }

    override fun applyTheme(mode: Mode) {
        super.applyTheme(mode)
        // The mode is stored before refreshDarkModelView runs, so the emoji view and send view
        // receive the new theme.
        model = mode
        chatTruthButton.applyTheme(model)
        frozenItemView.applyTheme(model)
        refreshDarkModelView()
    }

    private fun refreshDarkModelView() {
        quickReplyEmojiView.setDarkModel(model)
        sendWhatUpView.applyTheme(model)
        frozenItemView.applyTheme(model)
    }

    /**
     * whatsUp header部分setData
     */
    fun setWhatsUpData(userStateBean: UserStateBean) {
        if (mActivity.isDestroy) return

        // The header shows only when both role flags are true; a null role or a null flag hides
        // the image, text and arrow.
        if (userStateBean.role?.friendsUserState != true || userStateBean.role?.myMapState != true) {
            whatUpImage.visibility = View.GONE
            whatUpText.visibility = View.GONE
            whatUpImageRightArrow.visibility = View.GONE
            return
        }

        whatUpImage.visibility = View.VISIBLE
        whatUpText.visibility = View.VISIBLE

        // When the flags pass but there is no passive info, the image and text stay visible and
        // keep their earlier content.
        val passiveWhatsUp = userStateBean.target?.passiveInfo ?: return

        // Joins the two texts: passiveText "Home" and speedText "3 km/h" give "Home · 3 km/h". If
        // only one is present it shows alone, and if neither is present the text, image and arrow
        // are hidden.
        val sbWhatUp = StringBuilder()
        if (!TextUtils.isEmpty(passiveWhatsUp.passiveText)) {
            sbWhatUp.append(passiveWhatsUp.passiveText)
        }
        if (!TextUtils.isEmpty(passiveWhatsUp.speedText)) {
            if (sbWhatUp.isNotEmpty()) {
                sbWhatUp.append(" · ")
            }
            sbWhatUp.append(passiveWhatsUp.speedText)
        }

        if (sbWhatUp.isNotEmpty()) {
            whatUpText.visibility = View.VISIBLE
            whatUpText.text = sbWhatUp.toString()
        } else {
            whatUpText.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(sbWhatUp.toString())) {
            whatUpImage.visibility = View.VISIBLE
            whatUpImageRightArrow.visibility = View.VISIBLE
        } else {
            whatUpImage.visibility = View.GONE
            whatUpImageRightArrow.visibility = View.GONE
        }
    }

    fun initWhatUpData() {
        // Sets up the send view with the target, page name, conversation type, from type and the
        // cached target name, or an empty string.
        sendWhatUpView.initData(
            mTargetId, "PagePrivateLetterChat", mConversationType, mFromType,
            IMUserManager.instance.cacheTargetInfo?.name ?: ""
        )
    }

    fun onDestroy() {
        // Only the current send view is released, because onRefreshList already destroyed each
        // view it replaced.
        sendWhatUpView.onDestroy()
    }

    fun moraInfo(moraBean: MoraInfo, messageViewModel: MessageViewModel) {
        // Passes the mora data and message view model to the truth button.
        chatTruthButton.moraInfo(moraBean, messageViewModel)
    }
}
