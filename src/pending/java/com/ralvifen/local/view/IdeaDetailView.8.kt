/*
 * Backs an idea-detail screen as a FrameLayout that inflates view_idea_detail and updates its
 * title text, like icon, battery indicator, input hint, emoji panel, bottom area and overlay
 * animations. Callers push state in through setters, and most methods read lateinit fields such as
 * data and the bound views, or the notNull modeType, so these must be assigned before those
 * methods run. A main-thread EventBus subscriber renames the title when a nickname event arrives,
 * and a ConstraintSetHelper moves the top detail block between two anchors. The bottom views and
 * the emoji bottom are only built the first time they are touched.
 */
package com.ralvifen.local.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearSmoothScroller
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.ralvifen.common.utils.dp
import com.ralvifen.common.utils.makeGone
import com.ralvifen.local.unity.bean.IdeaDetailDataBean
import com.ralvifen.local.unity.state.view.StateDetailGuestInteractionView
import com.ralvifen.local.unity.viewmodel.IdeaDetailViewModel
import com.ralvifen.local.widget.EmojiBottom
import com.ralvifen.local.widget.MaxRecycleView
import com.rallenia.obteto.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import unnamed.ConstraintSetHelper
import unnamed.EventMessage
import unnamed.ImageLoader
import unnamed.ViewCallback
import kotlin.properties.Delegates

@Deprecated(message = "this class no longer use ,please references SpaceStatusDetailFragment ")
class IdeaDetailView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr), View.OnClickListener, ViewCallback.Listener,
    StateDetailGuestInteractionView.InteractionListener, EmojiBottom.OnEmojiListener {

    private lateinit var voiceHintTv: TextView
    /**
     * Row the list is taken to be on; scrollToTarget sets it from cachedPosition.
     */
    private var currentPosition = 0
    private var bottomHeight = 0
    private lateinit var emojiView: View
    private lateinit var locationInfoView: TextView
    private lateinit var titlebarBatterIconView: ImageView
    private lateinit var titlebarBatterInfoView: TextView
    private lateinit var mChatSendWhatsUpView: ChatSendWhatsUpView
    private lateinit var emojiToggleIv: ImageView
    private var bottomLayoutView: View? = null
    private lateinit var titleCenterTv: AppCompatTextView
    private var inputEditText: EditText? = null
    private lateinit var rightTv: AppCompatTextView
    private var hintTv: TextView? = null
    private lateinit var viewModel: IdeaDetailViewModel
    private lateinit var likeIv: AppCompatImageView
    private lateinit var emojiPanelFl: FrameLayout
    private lateinit var selfIconIv: ImageView
    private var isLiked = false
    private lateinit var howManyTv: AppCompatTextView
    private var likeAnimView: LottieAnimationView? = null
    private var collectAnimView: LottieAnimationView? = null
    private lateinit var sendTv: AppCompatTextView
    private var isBlocked = false
    private lateinit var data: IdeaDetailDataBean
    private lateinit var recyclerView: MaxRecycleView
    private var history: Boolean = false
    private var userId: String? = null
    private var clickTime = 0L
    private lateinit var topParent: ConstraintLayout
    private lateinit var topDetail: LinearLayout
    /**
     * Reading this before it is assigned throws IllegalStateException, so updateLikeIcon and
     * setBatteryIcon need it set first; 4 selects the dark and night drawables.
     */
    private var modeType: Int by Delegates.notNull()
    /**
     * -1 means no remembered row, and scrollToTarget skips scrolling in that case.
     */
    private var cachedPosition = -1
    private var currentTypeFragment = -1

    /**
     * Both bottom variants reuse this view's constructor arguments and are only built on first
     * access.
     */
    private val bottomNoStateView by lazy { IdeaDetailBottomNoStateView(context, attrs, defStyleAttr) }
    private val bottomSelfView by lazy { IdeaDetailBottomSelfView(context, attrs, defStyleAttr) }
    private val imageBackGround by lazy { mutableListOf<Int>() }

    /**
     * Runs after the property initializers declared above it, so the layout exists before any
     * later initializer or method looks up views.
     */
    init {
        inflate(context, R.layout.view_idea_detail, this)
    }

    private val constraintSet = ConstraintSetHelper()
    private val smoothScroller by lazy { object : LinearSmoothScroller(context) {} }
    private val topScroller by lazy { object : LinearSmoothScroller(context) {} }
    private val defaultImageUrl = "https://si1.go2yd.com/get-image/0vg0mBXmaLc"
    private val mEmojiBottom by lazy { EmojiBottom(context) }
    private var currentEmoji = ""
    private val emojiJsonList by lazy { mutableListOf<String>() }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onEvent(eventMessage: EventMessage?) {
        // Other event ids and null messages are ignored. The payload must be a JSONObject or the
        // cast throws, and optString gives an empty string when "nickname" is missing, which
        // clears the title.
        if (eventMessage != null && eventMessage.id == "RemarkNicknameNotification") {
            val result = eventMessage.data as JSONObject
            val nickName = result.optString("nickname")

            titleCenterTv.text = nickName
        }
    }

    fun updateLikeIcon() {
        // isLiked takes priority, so a liked item shows the red icon in every mode; otherwise mode
        // 4 picks the black inactive variant.
        likeIv.setBackgroundResource(
            if (isLiked) R.drawable.ic_state_like_red
            else if (modeType == 4) R.drawable.ic_state_like_unactive_black else R.drawable.ic_state_like_unactive
        )
    }

    fun toggleOverlay() {
        // When the bottom layout exists and is showing, every child of this view is made visible
        // and the bottom layout is hidden afterwards, so it stays hidden even if it is one of
        // those children. When it is null or hidden, true is handed to viewModel.showBottomLayout
        // instead.
        bottomLayoutView?.takeIf { it.isVisible }
            ?.also { view ->
                children.forEach { it.isVisible = true }
                view.isGone = true
            } ?: run {
            viewModel.showBottomLayout.o(true)
        }
    }

    fun setBatteryIcon(isCharge: Int, battery: Int) {
        // Charging wins over level. For example, isCharge 0 and battery 35 in mode 2 give
        // battery_low, and the text reads "35%". A battery of 0, or any value outside 1..100 while
        // not charging, matches no branch and keeps the previous icon. Modes other than 1 to 4
        // also keep the icon, but the percentage text is still set.
        if (modeType == 1 || modeType == 2 || modeType == 3) {
            when {
                isCharge == 1 -> titlebarBatterIconView.setImageResource(R.drawable.battery_charge)
                battery == 100 -> titlebarBatterIconView.setImageResource(R.drawable.battery_full)
                battery in 1..10 -> titlebarBatterIconView.setImageResource(R.drawable.battery_no)
                battery in 11..49 -> titlebarBatterIconView.setImageResource(R.drawable.battery_low)
                battery in 50..99 -> titlebarBatterIconView.setImageResource(R.drawable.battery_high)
            }
        } else if (modeType == 4) {
            when {
                isCharge == 1 -> titlebarBatterIconView.setImageResource(R.drawable.battery_charge_night)
                battery == 100 -> titlebarBatterIconView.setImageResource(R.drawable.battery_full_night)
                battery in 1..10 -> titlebarBatterIconView.setImageResource(R.drawable.battery_no_night)
                battery in 11..49 -> titlebarBatterIconView.setImageResource(R.drawable.battery_low_night)
                battery in 50..99 -> titlebarBatterIconView.setImageResource(R.drawable.battery_high_night)
            }
        }
        titlebarBatterInfoView.text = "$battery%"
    }

    fun setCanSendIm(canSendMsg: Boolean) {
        // Reads the lateinit data, so it throws if no bean has been assigned yet.
        if (isNotSelf()) {
            bottomNoStateView.canSendMsg = canSendMsg
        } else {
            if (!data.isSelf()) {
                mChatSendWhatsUpView.canSendMsg = canSendMsg
            }
        }
    }

    fun setCurrentTypeFragment(currentTypeFragment: Int) {
        this.currentTypeFragment = currentTypeFragment
    }

    fun setEmojiView(emojiViewPanel: View) {
        this.emojiView = emojiViewPanel
    }

    fun setHeadPortraitBackground(imageView: ImageView, modelType: Int) {
        // Uses the modelType argument rather than the modeType field, so the caller picks the
        // style.
        if (modelType == 4) {
            imageView.setBackgroundResource(R.drawable.cycle_stroke_99ffffff4)
        } else {
            imageView.setBackgroundResource(R.drawable.cycle_bg_99ffffff)
        }
    }

    fun setHistoryIdeaDetail(isObsolete: Boolean, userId: String) {
        this.history = isObsolete
        this.userId = userId
    }

    /**
     * Stores the height before animateBottomPanel runs, so that call sees the new value. Any
     * positive height then closes the emoji panel, while zero leaves it as it is.
     */
    fun setMarginBottom(currentHeight: Int) {
        bottomHeight = currentHeight

        animateBottomPanel()
        if (currentHeight > 0) {
            hideEmojiPanel()
        }
    }

    fun setProfile(profile: String?) {
        // Any exception while building or starting the load is discarded. The same drawable is
        // used as both placeholder and error image, and the result is circle-cropped into
        // selfIconIv.
        try {
            ImageLoader.with(context)
                .load(profile)
                .placeholder(R.drawable.ic_ideadetail_default)
                .error(R.drawable.ic_ideadetail_default)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(selfIconIv)

        } catch (e: Exception) {
        }
    }

    fun setStatePosition(isHistory: Boolean) {
        kotlin.runCatching {
            constraintSet.apply {
                // Copies topParent's current constraints, adds one connection and applies them
                // back. History pins topDetail's end to the parent's end; otherwise its start is
                // aligned with the title's start. runCatching also catches the error thrown when a
                // view is not bound yet, and only prints its stack trace.
                clone(topParent)
                if (isHistory) {
                    connect(topDetail.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                } else {
                    connect(topDetail.id, ConstraintSet.START, titleCenterTv.id, ConstraintSet.START)
                }
                applyTo(topParent)
            }
        }.onFailure { it.printStackTrace() }
    }

    fun isNotSelf() = !data.isSelf()

    fun setupAnimations() {
        (likeAnimView?.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = 265.dp
        }.let { likeAnimView?.layoutParams = it }

        (collectAnimView?.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = 265.dp
        }.let { collectAnimView?.layoutParams = it }

        // Chains the two views: when the like animation ends, it is hidden and the collect view is
        // shown and C() is called on it. When the collect animation ends, both are hidden. Calling
        // setupAnimations again adds another listener to each view.
        likeAnimView?.l(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                likeAnimView?.isVisible = false
                collectAnimView?.isVisible = true
                collectAnimView?.C()
            }
        })

        collectAnimView?.l(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                collectAnimView?.isVisible = false
                likeAnimView?.isVisible = false
            }
        })

        likeAnimView?.isVisible = true
        likeAnimView?.C()
    }

    fun removeEmojiBottom() {
        // Touching mEmojiBottom here creates it if it does not exist yet. It is detached from
        // whatever parent holds it.
        if (mEmojiBottom.parent != null) {
            (mEmojiBottom.parent as ViewGroup).removeView(mEmojiBottom)
        }
    }

    fun hideEmojiPanel() {
        // The isInitialized check lets this be called before the panel is bound, such as from
        // setMarginBottom; it also only acts while the panel is visible, and then restores the
        // toggle icon.
        if (::emojiPanelFl.isInitialized && emojiPanelFl.visibility == View.VISIBLE) {
            emojiToggleIv.setImageResource(R.drawable.detail_input_right_icon)
            emojiPanelFl.makeGone()
        }
    }

    fun scrollToTarget() {
        updateTitleAndHint()
        // Jumps without animation and keeps currentPosition in step with the row shown. The hint
        // is refreshed first, even when there is no cached row.
        if (cachedPosition > -1) {
            recyclerView.scrollToPosition(cachedPosition)
            currentPosition = cachedPosition
        }
    }

    fun updateTitleAndHint() {
        // Both the hint text view and the edit text get the same getInputHint result, and the edit
        // text's et_idea_detail_full_history tag is cleared.
        hintTv?.text = getInputHint()
        inputEditText?.hint = getInputHint()
        inputEditText?.setTag(R.id.et_idea_detail_full_history, null)
    }

    fun refreshBottomNoState() {
        bottomNoStateView.hideInputMode()
    }

    fun release() {
    }

    override fun onSelected(position: Int) {
    }

    override fun onClick(v: View?) {
    }

    companion object
}
