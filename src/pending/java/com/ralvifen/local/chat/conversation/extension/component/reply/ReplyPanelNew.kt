/*
 * Shows a reply preview bar inside mRoot and drives it from replyDataLive on the shared
 * RongExtensionViewModel. The constructor inflates the layout, starts observing the live data and
 * registers with the event bus. A non-null ReplyData shows the panel with either a Glide-loaded
 * image or plain text, then focuses the input and switches to text input mode. Setting null hides
 * the panel, whether from the close button or from unbind. ChatBackgroundChangeEvent posts for
 * this targetId recolor the bar, so unbind is what stops event delivery to this object.
 */
package com.ralvifen.local.chat.conversation.extension.component.reply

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
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.im.service.GroupManagerService
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.conversation.extension.InputMode
import com.ralvifen.local.chat.conversation.extension.RongExtensionViewModel
import com.ralvifen.local.chat.imhepler.IMCenter
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import org.greenrobot.eventbus.Subscribe
import unnamed.EventBusManager
import unnamed.ChatBackgroundChangeEvent
import unnamed.ViewDimens

class ReplyPanelNew(private val mContext: Context,
                    storeOwner: ViewModelStoreOwner,
                    private val mLifecycleOwner: LifecycleOwner,
                    private val mRoot: ViewGroup,
                    private val targetId: String) {

    /**
     * The ViewModel comes from storeOwner, so any other component using the same owner sees and
     * sets the same reply state.
     */
    private val viewModel: RongExtensionViewModel = ViewModelProvider(storeOwner)[RongExtensionViewModel::class.java]

    private lateinit var ivReplyContent: ShapeableImageView
    private lateinit var tvReplyContent: TextView
    private lateinit var tvReplyTitle: TextView
    private lateinit var mContainer: View
    private lateinit var ivReplyClose: AppCompatImageView
    private var clickListener: View.OnClickListener? = null

    /**
     * Init runs after the property initializers, so viewModel already exists when initView starts
     * observing it.
     */
    init {
        initView(mRoot)
        EventBusManager.getInstance().register(this)
    }

    @SuppressLint("SetTextI18n")
    fun initView(parent: ViewGroup) {
        // With attachToRoot set to true, inflate returns parent itself, so mContainer is mRoot and
        // its background color applies to the whole root.
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.rc_extension_reply_panel, parent, true)
        mContainer = view
        tvReplyTitle = mContainer.findViewById(R.id.tv_reply_title)

        ivReplyClose = mContainer.findViewById(R.id.iv_reply_close)
        tvReplyContent = mContainer.findViewById(R.id.tv_reply_content)
        ivReplyContent = mContainer.findViewById(R.id.iv_reply_content)

        // Clearing the live data also makes the observer hide mRoot. The external listener runs
        // last.
        ivReplyClose.setOnClickListener {
            viewModel.replyDataLive.value = null
            mRoot.visibility = View.GONE
            clickListener?.onClick(it)
        }

        // The observer is bound to mLifecycleOwner, so updates stop while that owner is not
        // active.
        viewModel.replyDataLive.observe(mLifecycleOwner) {
            if (it == null) {
                mRoot.visibility = View.GONE
                return@observe
            }
            mRoot.visibility = View.VISIBLE
            tvReplyTitle.text = it.title + " ："

            // Any non-null imageUrl, even an empty one, takes the image branch, and content is
            // then not shown.
            if (it.imageUrl != null) {
                tvReplyContent.visibility = View.GONE
                ivReplyContent.visibility = View.VISIBLE
                // Glide rounds the bitmap itself by 2dp, converted with the IMCenter context.
                val options = RequestOptions.bitmapTransform(RoundedCorners(ViewDimens.dpToPx(IMCenter.getInstance().context,2.0f)))
                Glide.with(mContext)
                    .asBitmap()
                    .load(it.imageUrl)
                    .apply(options)
                    .into(ivReplyContent)

                // The view's own shape is set to 4dp corners in pixels, on top of the rounding
                // Glide applies to the bitmap.
                var conerSize =  DensityUtil.dp2px(4f)
                if (it.replyMessageType =="1"){
                    conerSize = DensityUtil.dp2px(4f)
                }
                // 构建ShapeAppearanceModel并设置为ShapeableImageView的形状外观
                ivReplyContent.shapeAppearanceModel = ShapeAppearanceModel.builder()
                    .setAllCornerSizes(conerSize.toFloat())
                    .build()
            } else {
                tvReplyContent.text = it.content
                tvReplyContent.visibility = View.VISIBLE
                ivReplyContent.visibility = View.GONE
            }

            // If editText or inputModeLive is null, that step is skipped without error.
            viewModel.editText?.requestFocus()
            viewModel.inputModeLive?.value = InputMode.TextInput
            // The background is reapplied on every shown reply, as well as once at setup below.
            mContainer.setBackgroundColor(GroupManagerService.getBackgroundColor(targetId))
        }
        // Sets the initial background before any reply arrives.
        mContainer.setBackgroundColor(GroupManagerService.getBackgroundColor(targetId))
    }

    @Subscribe
    @SuppressLint("ResourceType")
    fun onChatBackgroundChange(chatBackgroundChangeEvent: ChatBackgroundChangeEvent) {
        // Events for other conversations are ignored.
        if (!chatBackgroundChangeEvent.targetId.equals(targetId)) return
        try {
            // A null or empty color falls back to a fixed default string.
            val backgroundColor = if (chatBackgroundChangeEvent.background.backgroundColor.isNullOrEmpty() ) "#F2EDDFD6" else chatBackgroundChangeEvent.background.backgroundColor
            // Color.parseColor throws on a malformed string. The catch logs the raw value and
            // leaves the current background unchanged.
            mContainer.setBackgroundColor(Color.parseColor(backgroundColor!!))
        } catch (e: Exception) {
            LogUtils.i("chatBackgroundChangeEvent", "chatBackgroundChangeEvent backgroundColor:  ${chatBackgroundChangeEvent.background.backgroundColor}")
        }
    }

    fun unbind() {
        // Clearing the reply first hides the panel through the observer, then unregistering stops
        // background events.
        viewModel.replyDataLive.value = null
        EventBusManager.getInstance().unregister(this)
    }

    /**
     * Only one listener is kept, and a later call replaces it. It fires after a close click has
     * already hidden the panel.
     */
    fun setOnClickListener(onClickListener: View.OnClickListener) {
        clickListener = onClickListener
    }
}
