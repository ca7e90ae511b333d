/*
 * Shows a preview above the chat input of the message the user is replying to. It inflates its
 * layout into mRoot and observes currentReplyData on the shared RongExtensionViewModel. A non-null
 * value shows the panel with either an image or text, focuses the editor and switches to text
 * input. Null hides the panel. It also follows background-colour change events for its
 * conversation through the event manager. The owner must call onDestroy to clear the reply and
 * unregister from events.
 */
package com.rallenia.obteto.local.chat.conversation.extension.component.reply

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.event.ChatBackgroundChangeEvent
import com.rallenia.obteto.im.service.GroupManagerService
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.conversation.extension.InputMode
import com.rallenia.obteto.local.chat.conversation.extension.RongExtensionViewModel
import com.rallenia.obteto.local.chat.imhepler.IMCenter
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.xarc.xevent.getXEventManager

import org.greenrobot.eventbus.Subscribe

/**
 * targetId identifies the conversation; it is used both to look up the panel's background colour
 * and to filter background-change events.
 */
class ReplyPanelNew(private val mContext: Context, storeOwner: ViewModelStoreOwner, private val mLifecycleOwner: LifecycleOwner, private val mRoot: ViewGroup,private val targetId:String = "") {
    private var mExtensionViewModel: RongExtensionViewModel? = null
    private var onClickListener: View.OnClickListener? = null
    private lateinit var mContainer: View
    private lateinit var tvReplyTitle: TextView
    private lateinit var ivReplyClose: AppCompatImageView
    private lateinit var tvReplyContent: TextView
    private lateinit var ivReplyContent:ShapeableImageView

    init {
        // The view model is scoped to storeOwner, so other components using the same owner see the
        // same currentReplyData; it must be set before initView, which observes it.
        mExtensionViewModel = ViewModelProvider(storeOwner).get(RongExtensionViewModel::class.java)
        initView(mRoot)
        // Registers only after the views exist, so an incoming background event always finds
        // mContainer initialised; onDestroy undoes this.
        getXEventManager().register(this)
    }

    @SuppressLint("SetTextI18n")
    private fun initView(root: ViewGroup) {
        // With attachToRoot true, inflate returns root itself, so mContainer is mRoot and its
        // background colour applies to the whole root.
        mContainer =
            LayoutInflater.from(mContext).inflate(R.layout.rc_extension_reply_panel, root, true)
        tvReplyTitle = mContainer.findViewById(R.id.tv_reply_title)
        ivReplyClose = mContainer.findViewById(R.id.iv_reply_close)
        tvReplyContent = mContainer.findViewById(R.id.tv_reply_content)
        ivReplyContent = mContainer.findViewById(R.id.iv_reply_content)
        // Closing clears the pending reply and hides the panel
        ivReplyClose.setOnClickListener {
            // Setting null also triggers the observer below, which hides the root again; the
            // external listener runs after both.
            mExtensionViewModel!!.currentReplyData.value = null
            mRoot.visibility = View.GONE
            if (onClickListener != null) {
                onClickListener!!.onClick(it)
            }
        }
        // The observation is tied to mLifecycleOwner, so updates stop once that owner is
        // destroyed.
        mExtensionViewModel!!.currentReplyData.observe(mLifecycleOwner) {
            if (it == null) {
                mRoot.visibility = View.GONE
                return@observe
            }
            mRoot.visibility = View.VISIBLE
            // The title is followed by a full-width colon; a null title becomes the text "null".
            tvReplyTitle.text = it.title + " ："

            // If both imageUrl and content are set, the image wins and the text view is hidden.
            if (it.imageUrl != null) {
                tvReplyContent.visibility = View.GONE
                ivReplyContent.visibility = View.VISIBLE
                // Glide rounds the bitmap itself by 2dp, converted to pixels with the IM context.
                val requestOptions =
                    RequestOptions.bitmapTransform(
                        RoundedCorners(
                            ScreenUtils.dp2px(
                                IMCenter.getInstance().context,
                                2f
                            )
                        )
                    )
                val builder =
                    Glide.with(mContext).asBitmap().load(it.imageUrl).apply(requestOptions)
                builder.into(ivReplyContent)

                var cornerSize = DensityUtil.dp2px(4f)
                if (it.replyMessageType.equals("1")) {
                    cornerSize = DensityUtil.dp2px(4f)
                }
                // The view's shape clips its outline separately from Glide's bitmap rounding.
                ivReplyContent.shapeAppearanceModel = ShapeAppearanceModel.builder()
                    .setAllCornerSizes(cornerSize.toFloat())
                    .build()

            } else {
                tvReplyContent.text = it.content
                tvReplyContent.visibility = View.VISIBLE
                ivReplyContent.visibility = View.GONE
            }
            // Focuses the editor and posts TextInput so the user can type the reply straight away;
            // postValue delivers it asynchronously on the main thread.
            mExtensionViewModel?.editTextWidget?.requestFocus()
            mExtensionViewModel?.inputModeLiveData?.postValue(InputMode.TextInput)
            // Reapplies the conversation's background each time a reply is shown.
            mContainer.setBackgroundColor(GroupManagerService.getConversationInfoBgById(targetId))
        }
        mContainer.setBackgroundColor(GroupManagerService.getConversationInfoBgById(targetId))
    }

    @Subscribe
    @SuppressLint("ResourceType")
    fun onChatBackgroundChange(chatBackgroundChangeEvent: ChatBackgroundChangeEvent) {
        // Events for other conversations are ignored.
        if (chatBackgroundChangeEvent.targetId != targetId) return
        try {
            // A null or empty colour falls back to a fixed default; if parseColor throws on a
            // malformed string, the catch only logs it and the previous background stays.
            val backgroundColor = Color.parseColor(
                if (chatBackgroundChangeEvent.messageContent.backgroundColor.isNullOrEmpty()) "#F2EDDFD6" else chatBackgroundChangeEvent.messageContent.backgroundColor
            )
            mContainer.setBackgroundColor(backgroundColor)
        } catch (e: Exception) {
            LogUtils.i(
                "chatBackgroundChangeEvent",
                "chatBackgroundChangeEvent backgroundColor:  " + chatBackgroundChangeEvent.messageContent.backgroundColor
            )
        }
    }

    /**
     * Clearing the reply also hides the panel while the observer is still active; unregistering
     * stops the event manager from holding this panel.
     */
    fun onDestroy() {
        mExtensionViewModel!!.currentReplyData.value = null
        getXEventManager().unRegister(this)
    }


    /**
     * The listener receives the close button view after the panel has cleared the reply and hidden
     * itself.
     */
    fun setOnClickListener(onClickListener: View.OnClickListener) {
        this.onClickListener = onClickListener
    }
}
