package com.ralvifen.local.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.ralvifen.local.model.StateLikeModel
import com.ralvifen.local.unity.bean.IdeaDetailAdapterBean
import com.ralvifen.local.unity.bean.IdeaDetailDataBean
import com.ralvifen.local.unity.state.view.StateDetailGuestInteractionView
import com.ralvifen.local.unity.viewmodel.IdeaDetailViewModel
import com.ralvifen.local.widget.EmojiBottom
import com.ralvifen.local.widget.MaxRecycleView
import kotlin.properties.Delegates
import unnamed.ConstraintSetHelper
import unnamed.DetailAdapter
import utils.MainThreadHandler

/**
 * Custom FrameLayout that implements the click, adapter, guest-interaction and emoji-panel
 * callback interfaces itself, so it can register itself as the listener for its own child views
 * and for the lazily built bottom views.
 */
@Deprecated(message = "this class no longer use ,please references SpaceStatusDetailFragment ")
class IdeaDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener, DetailAdapter.Callback, StateDetailGuestInteractionView.InteractionListener, EmojiBottom.Callback {

    companion object {}

    private lateinit var locationView: LinearLayout
    private var avatarView: ImageView? = null
    private var nickTv: TextView? = null
    private var stateView: LinearLayout? = null
    private lateinit var closeIv: ImageView
    private var closeIcon: ImageView? = null
    private lateinit var rightLl: LinearLayout
    private var rightTv: AppCompatTextView? = null
    private var backIv: ImageView? = null
    private var cameraIv2: ImageView? = null
    private var locationInfoView: TextView? = null
    private lateinit var likeIv: AppCompatImageView
    private var likeCountTv:TextView?=null
    private var chatRecyclerView: RecyclerView? = null
    private var batteryIconView: ImageView? = null
    private var batteryInfoView: TextView? = null
    private lateinit var emojiToggleIv: ImageView
    private var inputText: String? = null
    private var inputEditText: EditText? = null
    private var bottomParent: ConstraintLayout? = null
    private var emojiPanelFl: FrameLayout? = null
    private var locationIcon: ImageView? = null
    private var fullLayoutManager: LinearLayoutManager? = null
    private var userId: String? = null
    private lateinit var viewModel: IdeaDetailViewModel

    private lateinit var bottomFrame: FrameLayout
    private lateinit var howManyTv: AppCompatTextView

    private var detailLottieView: LottieAnimationView? =null

    private var dividerView: View? = null
    private var authorTv: AppCompatTextView? = null
    private var contentTv: AppCompatTextView? = null
    private var tipTv: AppCompatTextView? = null
    private var sendAnimBgView: FrameLayout? = null
    private var chatSendView: ChatSendWhatsUpView? = null
    private var stateDetailInteractionView: StateDetailGuestInteractionView? = null
    private var isOpen = false

    private var bottomAnimView: LottieAnimationView? = null
    private var startAnimView: LottieAnimationView? = null

    private var bottomSendView: AppCompatTextView? = null

    private var topType = -1

    /**
     * Delegates.notNull has no initial value, so reading modeType before it has been assigned
     * throws IllegalStateException.
     */
    private var modeType: Int by Delegates.notNull()
    private var currentType = 0

    private var topParent: ConstraintLayout? = null
    private var titlebarCutLineView: View? = null
    private var titleCenterTv: AppCompatTextView? = null

    private var topDetail: LinearLayout? = null
    private var infoLayout: LinearLayout? = null
    private lateinit var adapter: DetailAdapter

    private lateinit var recyclerView: MaxRecycleView
    private val constraintSet = ConstraintSetHelper()

    private lateinit var likeBgFl: FrameLayout

    private var ideaCount = 0
    private var dataBean: IdeaDetailDataBean? = null

    private var countLabel: TextView? = null
    private var statusTv: TextView? = null
    private var bottomContainer: ConstraintLayout? = null
    private var bottomLayoutView: View? = null
    private var bottomPanelView: View? = null
    private var animBgView: FrameLayout? = null
    private var collectIv: ImageView? = null
    private var rightIv: ImageView? = null
    private var extraIv: ImageView? = null
    private lateinit var nameListLL: IdeaDetailFLView
    private var bottomVisible = false
    private var isDetailLoaded = false
    private var isInputEnabled = false
    private var isFullHistoryOpen = false
    private var lastVisiblePosition = -1
    private var likeModel: StateLikeModel? = null
    private var timestamp = 0L

    private lateinit var commentTv: AppCompatTextView

    private var stateSendView:TextView? = null

    /**
     * Built only on first access, with this view passed as its callback, so nothing is inflated
     * for a bottom variant that is never shown.
     */
    private val bottomNoStateView:IdeaDetailBottomNoStateView by lazy {
        IdeaDetailBottomNoStateView(context=context, callback = this)
    }
    private val bottomSelfView:IdeaDetailBottomSelfView by lazy {
        IdeaDetailBottomSelfView(context=context, callback = this)
    }
    /**
     * Starts as an empty array, and this empty array is what mEmojiBottom receives as its
     * backgrounds.
     */
    private val imageBackGround: Array<Int> by lazy {
        arrayOf<Int>()
    }
    /**
     * Created lazily with the host view's context, so the panel is only constructed when something
     * first touches mEmojiBottom.
     */
    private val mEmojiBottom: EmojiBottom by lazy {
        EmojiBottom(context=this@IdeaDetailView.context, imageBackGround = imageBackGround)
    }
    private var emojiView: View? = null

    private var isEmojiShown: Boolean = false

    private val emojiJsonList: ArrayList<String> by lazy {
        ArrayList<String>()
    }

    private var bottomHeight: Int =0

    private var hintTv:TextView ?=null

    private var draftText:String ?=null

    private val logTag = "IdeaDetailView"

    /**
     * SNAP_TO_ANY makes a smooth scroll move only as far as needed to bring the target row fully
     * into view, without forcing it to an edge.
     */
    private val smoothScroller by lazy {
        object : LinearSmoothScroller(context)  {    override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_ANY
        }
        }
    }

    /**
     * SNAP_TO_START scrolls until the target row is aligned with the top edge of the list, even if
     * it was already visible.
     */
    private val topScroller by lazy {
        object : LinearSmoothScroller(context)  {    override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
        }
    }

    // Opens the history for the given mode, then brings the keyboard back
    private fun applyModeAndScroll(mode: Int, isSelf: Boolean) {
        showFullHistory(mode, isSelf)
        showKeyboard(inputEditText)
    }

    private fun dispatchAdapterBean(bean: IdeaDetailAdapterBean?) {
        // Pushes the bean, which may be null, to the adapter-bean holder owned by the view model
        // through its o call.
        viewModel.getAdapterBeanData().o(bean)
    }

    private fun forwardAdapterBean(bean: IdeaDetailAdapterBean?) {
        viewModel.getAdapterBeanData().o(bean)
    }

    private fun clearEmojiShown() {
        isEmojiShown = false
    }

    /**
     * Animator update step: the cast needs an animator that emits Int values. Reassigning
     * layoutParams makes the panel re-lay out at the new height, and the chat list jumps back to
     * lastVisiblePosition on every frame so that row stays on screen as the panel resizes.
     */
    private fun onHeightUpdate(params: ViewGroup.LayoutParams, animation: ValueAnimator) {
        params.height = animation.animatedValue as Int
        bottomPanelView?.layoutParams = params
        chatRecyclerView?.scrollToPosition(lastVisiblePosition)
    }

    /**
     * Same height step as onHeightUpdate but leaves the chat list's scroll position alone.
     */
    private fun onHeightUpdateSimple(params: ViewGroup.LayoutParams, animation: ValueAnimator) {
        params.height = animation.animatedValue as Int
        bottomPanelView?.layoutParams = params
    }

    /**
     * Returning false leaves the event unconsumed, so the touched view still handles it after the
     * keyboard is hidden.
     */
    private fun onTouchHideKeyboard(v: View, event: MotionEvent): Boolean {
        hideKeyboard(inputEditText)
        return false
    }

    /**
     * Returning true consumes the touch, so the view gets no further handling of this event after
     * the emoji toggle runs.
     */
    private fun onTouchConsumeHide(v: View, event: MotionEvent): Boolean {
        triggerEmojiToggle()
        return true
    }

    private fun onEmojiToggleClick(v: View) {
        toggleEmojiPanel(emojiToggleIv)
    }

    /**
     * Returns false so the EditText still takes focus and places its cursor after the toggle.
     */
    private fun onInputTouchFocus(v: View, event:MotionEvent): Boolean {
        triggerEmojiToggle()
        return false
    }

    fun applyInputText(str: String) {
        inputEditText?.let {
            it.setText(str)
            // Moves the cursor to the end of the new text, e.g. "hello" leaves the caret at index
            // 5.
            it.setSelection(str.length)
        }
    }

    fun adjustLocationConstraints(startMargin: Int, topMargin: Int) {
        // Does nothing until locationView has been assigned, which avoids
        // UninitializedPropertyAccessException. Its parent must be a ConstraintLayout or the cast
        // throws. The helper copies the layout's current constraints, rewires only locationView,
        // then writes them back.
        if (::locationView.isInitialized) {
            val layout = locationView.parent as ConstraintLayout
            val set = ConstraintSetHelper()
            set.clone(layout)
            // 3 = top, 7 = end, 0 = parent
            set.connect(locationView.id, 3, 0, 3, topMargin)
            // The end edge is pinned to the parent with no margin.
            set.connect(locationView.id, 7, 0, 7)
            set.applyTo(layout)
        }
    }

    fun setMarginForHarmony() {
        // Posts the keyboard request 100 ms later on the main-thread handler instead of calling it
        // at once.
        MainThreadHandler.getInstance().getHandler().postDelayed({
            showKeyboard(inputEditText)
        }, 100)
    }

    private fun restoreInputView() {
        showKeyboard(inputEditText)
    }


    @SuppressLint("ClickableViewAccessibility")
    fun bindClickListeners() {
        locationView.setOnClickListener(this)
        commentTv.setOnClickListener(this)

        // The close button only gets its listener one second after this call, so taps on it during
        // that first second have no effect.
        MainThreadHandler.getInstance().getHandler().postDelayed({ closeIv.setOnClickListener(this@IdeaDetailView) }, 1000)
        rightLl.setOnClickListener(this)
        likeIv.setOnClickListener(this)
        likeBgFl.setOnClickListener(this)
        nameListLL.setOnClickListener(this)
        howManyTv.setOnClickListener(this)

        // The flags track the current gesture. A tap (DOWN with no MOVE) leaves isInputEnabled
        // true, while any drag sets it back to false and marks the full history as open. Returning
        // false lets the RecyclerView still scroll.
        recyclerView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    isInputEnabled = false
                    isFullHistoryOpen = true
                }
                MotionEvent.ACTION_DOWN -> {
                    isInputEnabled = true
                }
            }
            false
        }

    }

}
