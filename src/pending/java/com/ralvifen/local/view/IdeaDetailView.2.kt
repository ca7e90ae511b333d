/*
 * Shows a full-screen comment history over this FrameLayout's own children: one inflated layout
 * holds a RecyclerView of adapter items, a bottom input that mirrors its text into a hint label,
 * and an emoji panel. showFullHistory inflates and binds that layout the first time it is
 * attached, then scrolls the list and can set a reply target. Typing drives the hint text and
 * colour, the emoji panel's visibility, reloadDetail and onInputChanged. Emoji picks are written
 * into the EditText, which fires the same watcher, and LocalTrack logs each click and send.
 * modeType, adapter, userId and lottieAnimatorEmojiFl must be set before showFullHistory runs.
 */
package com.ralvifen.local.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.local.unity.bean.IdeaDetailAdapterBean
import com.ralvifen.local.unity.bean.IdeaDetailDataBean
import com.ralvifen.local.unity.state.view.StateDetailGuestInteractionView
import com.ralvifen.local.unity.viewmodel.IdeaDetailViewModel
import com.ralvifen.local.utils.EmojiListUtils
import com.ralvifen.local.utils.IdeaDetailStateManager
import com.ralvifen.local.widget.EmojiBottom
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R
import kotlin.properties.Delegates
import org.json.JSONArray
import unnamed.IdeaDetailAdapter
import unnamed.ResourceUtils
import unnamed.SpaceItemDecoration
import utils.MainThreadHandler

/**
 * 详情浮层（全屏收纳、帖子模式）
 */
@Deprecated(message = "this class no longer use ,please references SpaceStatusDetailFragment ")
class IdeaDetailView @JvmOverloads constructor(context: Context) :
    FrameLayout(context), View.OnClickListener, IdeaDetailAdapter.Callback, StateDetailGuestInteractionView.InteractionListener, EmojiBottom.OnEmojiClickListener {

    /**
     * Delegates.notNull makes any read before assignment throw IllegalStateException, and
     * showFullHistory reads this while binding and inside the text watcher. A value of 4 selects
     * the night colours and close icon; every other value takes the light style.
     */
    private var modeType: Int by Delegates.notNull()

    /**
     * Only clearEmojiList and trackSendEmoji touch this list; the lazy delegate creates it on
     * first access, so clearing it first only creates an empty list.
     */
    private val emojiJsonList: ArrayList<String> by lazy { arrayListOf() }

    /**
     * Assigned, and given this view as click listener, only when showFullHistory first attaches
     * the history layout; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var cameraIv: ImageView
    private lateinit var cameraIv2: ImageView
    /**
     * After binding, this refers to the same ImageView as the close button
     * iv_idea_detail_full_history_close.
     */
    private var collectIv: ImageView? = null
    private var contentTv: TextView? = null
    private var hintTv: TextView? = null

    private lateinit var emojiToggleIv: ImageView
    private var emojiPanelFl: FrameLayout? = null
    private lateinit var lottieAnimatorEmojiFl: FrameLayout
    /**
     * The reattach branch of showFullHistory and the text watcher both use this, and both run only
     * after the first attach has bound it.
     */
    private lateinit var emojiView: StateDetailGuestInteractionView
    /**
     * These two gate the scroll listener: the keyboard is hidden on a scroll-state change only
     * when currentPos is non-zero and isBlocked is false.
     */
    private var currentPos = 0
    private var isBlocked = false

    private lateinit var fullLayoutManager: LinearLayoutManager
    /**
     * Both showFullHistory and clearComments use this without a null check, so it must be assigned
     * before either is called.
     */
    private lateinit var adapter: IdeaDetailAdapter
    private var chatRecyclerView: RecyclerView? = null
    /**
     * Inflated once and reused; its child views are looked up and wired only while it has no
     * parent.
     */
    private var fullHistoryView: View? = null
    private var bottomContainer: ConstraintLayout? = null
    private var bottomPanelView: View? = null
    private  var bottomLayoutView: View? = null
    // 底部输入框
    private var inputEditText: EditText? = null
    private var bottomSendView: AppCompatTextView? = null
    /**
     * Sent as receive_user_id or author_id in the tracking events, and passed to
     * trackCommentDetail on every showFullHistory call.
     */
    private lateinit var userId: String
    private lateinit var ideaId: String
    private val logTag: String = "IdeaDetailView"

    private var data: IdeaDetailDataBean? = null
    private lateinit var viewModel: IdeaDetailViewModel


    /**
     * Read only while the layout is being bound. When true, the second bottom frame is set to
     * GONE; changing it after the first attach has no effect.
     */
    private var highlightPending = false
    /**
     * Holds the position last passed to showFullHistory; a call with -1 leaves it unchanged.
     */
    private var lastVisiblePosition = -1
    /**
     * Overwritten with the last visible adapter position each time the list's scroll state
     * changes.
     */
    private var scrollTargetPos = 0


    private var avatarView: ImageView? = null
    private var countLabel: TextView? = null
    private var topDetail: LinearLayout? = null
    private var topParent: ConstraintLayout? = null
    private var bottomFrame: FrameLayout? = null
    private var stateView: LinearLayout? = null
    private var bottomBarLayout:LinearLayout?=null
    private var rightLl: LinearLayout? = null
    private var likeIv: AppCompatImageView? = null
    private var closeIcon:ImageView?=null
    private var likeCountTv: TextView? = null
    private var heartIv: ImageView? = null
    private var likeBgFl: FrameLayout? = null
    private var isInputEnabled = false
    private var titleCenterTv: AppCompatTextView?=null


    companion object


    /**
     * Despite the name, this posts restoreInputView(this) to the shared main-thread handler with a
     * 100 ms delay. The delay lets pending layout work run first.
     */
    fun scheduleScrollToEnd() {
        val mHandler =
            MainThreadHandler.getInstance().getHandler()
        mHandler.postDelayed({ this@IdeaDetailView.restoreInputView(this@IdeaDetailView) }, 100L)
    }

    /**
     * "input_method" is the input-method system service name. Focus is requested before
     * showSoftInput because the soft keyboard attaches to the focused view; flags 0 means no
     * special show mode.
     */
    fun showKeyboard(text: EditText?) {
        val inputMethodManager =
            text?.context?.getSystemService("input_method") as InputMethodManager
        text?.requestFocus()
        inputMethodManager.showSoftInput(text, 0)
    }

    /**
     * Both the label and the EditText hint show the same formatted reply_somebody text. While the
     * layout is not bound, the safe calls make this a no-op.
     */
    fun setReplyTarget(detailBean: IdeaDetailAdapterBean) {
        // 更新底部输入框提示
        hintTv?.text = String.format(ResourceUtils.getString(R.string.reply_somebody), detailBean.userName)
        inputEditText?.hint = String.format(ResourceUtils.getString(R.string.reply_somebody), detailBean.userName)
        // The bean is kept as a keyed tag on the input so a later send can find which item is
        // being replied to.
        inputEditText?.setTag(R.id.et_idea_detail_full_history, detailBean)
    }

    override fun onEmojiSelected(bean: String, position: Int) {
        // setText replaces the whole input rather than appending. Once the layout is bound, it
        // also fires the text watcher, which hides the emoji view, recolours the hint and calls
        // reloadDetail.
        inputEditText?.setText(bean)
        viewModel.getReplyInput().o(inputEditText)

        val params: LocalTrack.PageParams = LocalTrack.PageParams()
        params.withPage("PageStatusDetailFriend")
        params.withCard("emotion_card")
        params.withParam("receive_user_id", userId)
        params.withParam("message_type", "mood")
        // The emoji code comes from the list position, not from the selected string itself.
        params.withParam("emoji_code", EmojiListUtils.getUnicodeJson(position))
        LocalTrack.clickWidgetLogged(params.toJson())
    }

    fun clearEmojiList() {
        emojiJsonList.clear()
    }

    /**
     * Nothing is logged when the list is empty. Otherwise each entry becomes a JSON array element;
     * for example, entries "a" and "b" give emoji_code ["a","b"].
     */
    fun trackSendEmoji() {
        if (emojiJsonList.size > 0) {
            val array = JSONArray()
            for (emoji in emojiJsonList) {
                array.put(emoji)
            }
            val params: LocalTrack.PageParams = LocalTrack.PageParams()
            params.withPage("PageStatusDetailFriend")
            params.withCard("send_card")
            params.withParam("author_id", userId)
            params.withParam("message_type", "emoji")
            params.withParam("emoji_code", array.toString())
            LocalTrack.clickWidgetLogged(params.toJson())
        }
    }

    fun clearInput() {
        // The text watcher sees this change as empty text: it shows the emoji view, greys the
        // hint, resets it to getCurrentText, then calls reloadDetail and onInputChanged("").
        inputEditText?.setText("")
    }

    fun clearComments() {
        // This empties the adapter's list and notifies the adapter so the list redraws.
        adapter.getItems().clear()
        adapter.notifyDataSetChanged()
        // inputEditText is non-null only after showFullHistory has bound the layout, so the title
        // and hint refresh is skipped before that.
        if (inputEditText != null) {
            updateTitleAndHint()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun showFullHistory(position: Int, skipReplyTarget: Boolean) {
        // This hides every child, including the history view itself when it is already attached;
        // the else branch below makes it visible again.
        for (child in children) {
            child.visibility = View.INVISIBLE
        }
        if (this.fullHistoryView == null) {
            // With a null root, the layout's own root layout_* attributes are dropped, and addView
            // gives it the FrameLayout default params instead.
            this.fullHistoryView =
                LayoutInflater.from(this.getContext()).inflate(R.layout.view_idea_detail_full_history, null as ViewGroup?)
        }
        // Only a detached view gets bound. A view that is still attached just becomes visible
        // again and replays the emoji animation.
        if (this.fullHistoryView?.getParent() == null) {
            this.addView(this.fullHistoryView)
            val historyView = this.fullHistoryView
            if (historyView != null) {
                bottomContainer = historyView.findViewById<ConstraintLayout>(R.id.ll_full_history_bottom)
                bottomPanelView = historyView.findViewById(R.id.ll_full_history_rec)
                this.chatRecyclerView = historyView.findViewById<RecyclerView>(R.id.rv_full_history)

                val closeIv = historyView.findViewById<ImageView>(R.id.iv_idea_detail_full_history_close)
                collectIv = closeIv
                closeIv.setOnClickListener(this)
                contentTv = historyView.findViewById<TextView>(R.id.tv_idea_detail_full_history_send)
                contentTv?.setOnClickListener(this)
                this.cameraIv = historyView.findViewById<ImageView>(R.id.iv_idea_detail_camera)
                this.cameraIv2 = historyView.findViewById<ImageView>(R.id.iv_idea_detail_camera_2)
                this.cameraIv.setOnClickListener(this)
                this.cameraIv2.setOnClickListener(this)
                bottomSendView =
                    historyView.findViewById<AppCompatTextView>(R.id.tv_full_history_bottom_send)
                historyView.findViewById<ImageView>(R.id.iv_soft_close).setOnClickListener(this@IdeaDetailView)
                hintTv = historyView.findViewById<TextView>(R.id.tv_idea_detail_comment_history)
                this.emojiPanelFl = historyView.findViewById<FrameLayout>(R.id.fl_emoji_panel)
                hintTv?.setOnClickListener(this@IdeaDetailView)
                bottomSendView?.setOnClickListener(this@IdeaDetailView)
                inputEditText = historyView.findViewById<EditText>(R.id.et_idea_detail_full_history)
                emojiToggleIv = historyView.findViewById<ImageView>(R.id.iv_detail_emoji_toggle)
                emojiToggleIv.setOnClickListener { v -> onEmojiToggleClick(v) }
                fullLayoutManager = LinearLayoutManager(historyView.getContext())
                chatRecyclerView?.layoutManager = fullLayoutManager
                chatRecyclerView?.addItemDecoration(SpaceItemDecoration(DensityUtil.dp2px(8f)))
                // adapter must already be assigned here, otherwise
                // UninitializedPropertyAccessException is thrown during binding.
                chatRecyclerView?.setAdapter(adapter)
                emojiView = historyView.findViewById<StateDetailGuestInteractionView>(R.id.state_emoji_view)
                emojiView.showWithAnimation()
                emojiView.setInteractionListener(this@IdeaDetailView)
                // lottieAnimatorEmojiFl is lateinit and read here, so it has to be set before the
                // first showFullHistory call.
                emojiView.setFrameLayoutAnimator(lottieAnimatorEmojiFl)
                updateInputStyle(closeIv)

                // Mode 4 uses the translucent-white hint on a dark background and the night close
                // icon; every other mode uses grey text and the white close icon.
                if (modeType == 4) {
                    hintTv?.setTextColor(historyView.getContext().getResources().getColor(R.color.color_FFFFFF_40))
                    hintTv?.setBackgroundResource(R.drawable.bg_black_solid_20)
                    closeIv.setImageResource(R.drawable.full_left_close_night)
                } else {
                    hintTv?.setTextColor(historyView.getResources().getColor(R.color.color_9C9EA5))
                    closeIv.setImageResource(R.drawable.full_left_close_white)
                }

                if (highlightPending == true) {
                    val ll = historyView.findViewById<FrameLayout>(R.id.ll_full_history_bottom2)
                    // 8 is View.GONE, so the frame is hidden and also takes no space.
                    ll.visibility = 8
                }

                // Assigning the array replaces any filters already on the EditText, including any
                // length limit from the layout.
                inputEditText?.filters = arrayOf<InputFilter>(NewlineFilter())
                inputEditText?.addTextChangedListener(object : TextWatcher {

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                        val hintText = hintTv
                        if (hintText != null) {
                            // The hint label mirrors the typed text first; when the text is empty,
                            // the branch below overwrites it again.
                            hintText.text = s.toString()
                        }
                        // With any text present the emoji view is hidden, and the hint turns white
                        // in mode 4 or black otherwise.
                        if (!TextUtils.isEmpty(s.toString())) {

                            makeGone(emojiView)
                            if (modeType == 4) {
                                if (hintTv != null) {
                                    hintTv?.setTextColor(historyView.getContext().getResources().getColor(R.color.white))
                                }
                            } else {
                                if (hintTv != null) {
                                    hintTv?.setTextColor(historyView.getContext().getResources().getColor(R.color.black))
                                }
                            }
                        } else {
                            // Empty input shows the emoji view again and greys the hint, in every
                            // mode.
                            makeVisible(emojiView)
                            val hintColorTv = hintTv
                            if (hintColorTv != null) {
                                hintColorTv.setTextColor(historyView.getContext().getResources().getColor(R.color.color_9C9EA5))
                            }
                            val hintT = hintTv
                            if (hintT != null) {
                                hintT.text = this@IdeaDetailView.getCurrentText()
                            }

                        }
                        // These two calls run on every change, after the hint and visibility
                        // updates above.
                        reloadDetail()

                        onInputChanged(s.toString())
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun afterTextChanged(editable: Editable?) {
                    }
                })

                // A view holds a single OnTouchListener, so the listener set later in this method
                // replaces this one.
                historyView.setOnTouchListener { v, event -> onTouchHideKeyboard(v, event) }
                this.chatRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // This runs on every scroll-state change, including when a scroll settles
                        // to idle.
                        if (currentPos != 0 && !isBlocked) {
                            this@IdeaDetailView.hideKeyboard(inputEditText)
                        }
                        val lm = recyclerView.layoutManager
                        if (lm is LinearLayoutManager) {
                            // This is the last item whose view is at least partly on screen; it is
                            // -1 when the list is empty.
                            this@IdeaDetailView.scrollTargetPos = lm.findLastVisibleItemPosition()
                        }
                    }
                })
                (chatRecyclerView as ViewGroup).setOnTouchListener { v, event -> onInputTouchFocus(v, event) }
            }

        } else {
            // Reattach case: the loop above made this view invisible along with the other
            // children.
            fullHistoryView?.visibility = View.VISIBLE
            emojiView.showWithAnimation()
        }
        // Because this runs on every call, the history view always ends up with this listener.
        fullHistoryView?.setOnTouchListener { v, event -> onTouchConsumeHide(v, event) }
        val stateManager = IdeaDetailStateManager.getInstanceLazy()
        stateManager.trackCommentDetail(userId)
        // Refreshes the whole list so items changed while hidden are shown.
        adapter.notifyDataSetChanged()
        // With 5 items, position 2 is less than 4, so the list scrolls to 0; position 4 scrolls to
        // 4. Passing -1 skips scrolling, reply targeting and the saved position.
        if (position != -1) {
            if (position < adapter.getItems().size - 1) {
                chatRecyclerView?.scrollToPosition(0)
            } else {
                chatRecyclerView?.scrollToPosition(position)
            }

            if (skipReplyTarget == false) {
                // position must be a valid index, and that item must be an IdeaDetailAdapterBean;
                // otherwise this throws IndexOutOfBoundsException or ClassCastException.
                this.setReplyTarget(adapter.getItems().get(position) as IdeaDetailAdapterBean)
            }

            lastVisiblePosition = position
        }
    }
}
