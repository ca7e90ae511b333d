/*
 * A FrameLayout detail screen for an idea post that reacts to comment, reply and emoji callbacks
 * and applies a colour theme. Comment and reply handlers compare the bean's user_id with
 * UserInfoServiceManager.getUserId(). On a match they publish, select the comment or hide the
 * keyboard; otherwise they open the send view or set a reply target. draftText carries the last
 * reply target across reply clicks. applyThemeColors colours the views by getModeType(), then
 * moves bottomSelfView or bottomNoStateView into bottomParentFl according to data.isSelf. The
 * lateinit views and data must be assigned before any of these methods run, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.ralvifen.local.view

import android.content.Context
import android.text.TextUtils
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
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.ralvifen.common.utils.makeGone
import com.ralvifen.local.unity.bean.IdeaDetailAdapterBean
import com.ralvifen.local.unity.bean.IdeaDetailDataBean
import com.ralvifen.local.unity.state.view.StateDetailGuestInteractionView
import com.ralvifen.local.unity.viewmodel.IdeaDetailViewModel
import com.ralvifen.local.widget.EmojiBottom
import com.rallenia.obteto.R
import unnamed.ColorUtils
import unnamed.CommentAdapter

import utils.MainThreadHandler
import utils.UserInfoServiceManager

/**
 * Acts as its own click, comment-adapter, guest-interaction and emoji listener, so the callbacks
 * below all share the fields declared here.
 */
@Deprecated("this class no longer use ,please references SpaceStatusDetailFragment ")
class IdeaDetailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener, CommentAdapter.Listener,
    StateDetailGuestInteractionView.InteractionListener, EmojiBottom.OnEmojiListener {

    companion object

    /**
     * Only read in onCommentAction. A positive value marks the user's own bean with
     * setShowSoft(true) before it is published.
     */
    private var bottomHeight = 0

    /**
     * Starts at -1 and is returned unchanged by getCurrentTypeFragment. A value of 2 stops
     * onCommentAction from opening the send view.
     */
    private var currentType = -1
    /**
     * Holds the user_id of the bean from the last onReplyClick, not typed text. It stays null
     * until the first reply click.
     */
    private var draftText: String? = null

    private lateinit var lottieAnimator: LottieAnimationView
    private lateinit var locationView: LinearLayout
    private lateinit var locationInfoView: TextView
    private lateinit var locationIconView: ImageView
    private lateinit var stateView: LinearLayout
    private lateinit var stateSendView: TextView
    private lateinit var titlebarAdressView: TextView
    private lateinit var titlebarWeatherInfoView: TextView
    private lateinit var titlebarCutLineView: View
    private lateinit var titlebarBatterInfoView: TextView
    private lateinit var stateCutLine: View
    private lateinit var backIv: ImageView
    /**
     * The nullable views are reached through safe calls, so a missing one is skipped without
     * error.
     */
    private var bottomLayoutView: View? = null
    private var bottomContainer: ConstraintLayout? = null
    private lateinit var titleCenterTv: AppCompatTextView
    private var inputEditText: EditText? = null
    private lateinit var stateCenterTv: AppCompatTextView
    private var chatRecyclerView: RecyclerView? = null
    private lateinit var authorTv: AppCompatTextView
    private var bottomSendView: AppCompatTextView? = null
    private lateinit var howManyTv: AppCompatTextView
    private var hintTv: TextView? = null
    private lateinit var fabulousView: IdeaDetailFLView
    private var contentTv: TextView? = null
    private var emojiToggle: ImageView? = null
    private lateinit var likeIv: AppCompatImageView
    private lateinit var closeIv: ImageView
    private lateinit var rightIv: ImageView
    private var emojiPanelFl: FrameLayout? = null
    private lateinit var selfIconIv: ImageView
    private lateinit var rightLl: LinearLayout
    private lateinit var rightTv: AppCompatTextView
    private lateinit var commentTv: AppCompatTextView
    private lateinit var commentBgFl: FrameLayout
    private lateinit var likeBgFl: FrameLayout
    private lateinit var bottomParent: ConstraintLayout
    private lateinit var bottomParentFl: FrameLayout
    private lateinit var topDetail: LinearLayout

    /**
     * hideCommentViews does nothing while this stays false.
     */
    private var highlightPending = false


    private lateinit var viewModel: IdeaDetailViewModel
    private lateinit var data: IdeaDetailDataBean
    /**
     * Own comment: agree publishes after 150 ms, disagree stores the bean in
     * viewModel.selectedComment. Another user's comment opens the send view only when the bottom
     * layout is absent or not visible. Example: bottom layout GONE and currentType 2 means nothing
     * happens.
     */
    override fun onCommentAction(bean: IdeaDetailAdapterBean?, agree: Boolean, type: Int) {
        if (bean?.user_id == UserInfoServiceManager.getUserId()) {
            if (agree) {
                if (bottomHeight > 0) {
                    bean!!.setShowSoft(true)
                }
                // The bean is published through a 150 ms delayed post on the main-thread handler,
                // not immediately.
                MainThreadHandler.getInstance().getHandler().postDelayed({ publishAdapterBean(bean!!) }, 150L)
            } else {
                viewModel.selectedComment.update(bean)
            }
            return
        }
        // Copied into a local so the null check and the visibility read see one value of the
        // mutable property.
        val view = bottomLayoutView
        if (view == null || view.visibility != View.VISIBLE) {
            if (currentType == 2) return
            isOpenSendView(true, type)
        }
    }

    /**
     * INVISIBLE keeps commentTv and likeIv taking layout space, while GONE collapses the other
     * views. The title is replaced with data.createTime.
     */
    fun hideCommentViews() {
        if (highlightPending) {
            rightLl.visibility = View.GONE
            commentTv.visibility = INVISIBLE
            commentBgFl.visibility = View.GONE
            likeIv.visibility = INVISIBLE
            likeBgFl.visibility = View.GONE
            selfIconIv.visibility = View.GONE
            titleCenterTv.text = data.createTime
            locationView.visibility = View.GONE
            stateView.visibility = View.GONE
            topDetail.visibility = View.GONE
            onEmptyHook()
        }
    }


    /**
     * Only for posts that are not the user's own. Resource id 0 removes the container background,
     * and the given close icon is hidden.
     */
    fun updateInputStyle(closeIcon: ImageView) {
        if (isNotSelf()) {
            inputEditText?.hint = getInputHint()
            bottomContainer?.setBackgroundResource(0)
            contentTv?.setTextColor(resources.getColor(R.color.white))
            closeIcon.makeGone()
        }
    }

    /**
     * A click on the user's own reply only hides the keyboard. Switching to a different user while
     * the input holds text hides the keyboard and publishes the bean with setDelete(2) instead of
     * retargeting. Example: draftText "a", click user "b" with input "hi" gives publish; with
     * empty input it gives setReplyTarget and a scroll to pos.
     */
    override fun onReplyClick(bean: IdeaDetailAdapterBean?, pos: Int) {
        bean?.let {
            if (it.user_id == UserInfoServiceManager.getUserId()) {
                hideKeyboard(inputEditText)
            } else {
                //切换回复对象时输入框有内容则先收起键盘
                if (draftText != null && !TextUtils.equals(draftText, it.user_id)) {
                    if (!TextUtils.equals(draftText, it.user_id)) {
                        if (inputEditText?.text.toString().isNotEmpty()) {
                            hideKeyboard(inputEditText)
                            it.setDelete(2)
                            MainThreadHandler.getInstance().getHandler().postDelayed({ publishAdapterBean(it) }, 150L)
                        } else {
                            setReplyTarget(it)
                            chatRecyclerView?.scrollToPosition(pos)
                        }
                    }
                } else {
                    setReplyTarget(it)
                    chatRecyclerView?.scrollToPosition(pos)
                }
            }
            // Updated on every non-null bean, including the user's own, so the next click compares
            // against this one.
            draftText = it.user_id
        }
    }


    /**
     * A repeat count of 0 lets the current Lottie playback finish without further loops.
     */
    fun stopLottieRepeat() {
        lottieAnimator.repeatCount = 0
    }

    /**
     * Modes 1–3 share the light palette and mode 4 uses the dark one. Any other value leaves
     * colours untouched but still rebuilds the bottom area. Mode 4 also styles likeBgFl, commentTv
     * and commentBgFl, which modes 1–3 never reset, so moving from 4 back to 1–3 keeps those
     * values.
     */
    fun applyThemeColors() {
        when (getModeType()) {

            1, 2, 3 -> {

                closeIv.setImageResource(R.drawable.idea_detail_close_white)
                likeIv.setBackgroundResource(R.drawable.ic_state_like_unactive)

                titleCenterTv.setTextColor(context.resources.getColor(R.color.black))

                rightLl.setBackgroundResource(R.drawable.bg_70ffffff_round_25_rect_1_stoke)
                rightTv.setTextColor(context.resources.getColor(R.color.color_0b0b0b))

                stateCenterTv.setTextColor(context.resources.getColor(R.color.color_0B0B0B_60))
                stateSendView.setTextColor(ColorUtils.getColor(context, R.color.color_0B0B0B_40))

                titlebarAdressView.setTextColor(ColorUtils.getColor(context, R.color.color_0B0B0B_60))
                titlebarWeatherInfoView.setTextColor(ColorUtils.getColor(context, R.color.color_0B0B0B_60))
                titlebarBatterInfoView.setTextColor(ColorUtils.getColor(context, R.color.color_0B0B0B_60))

                titlebarCutLineView.setBackgroundResource(R.drawable.title_cutline_night)
                stateCutLine.setBackgroundResource(R.drawable.ll_state_line)
                locationIconView.setImageResource(R.drawable.idea_detail_location_icon)
                locationInfoView.setTextColor(ColorUtils.getColor(context, R.color.white))
                locationView.setBackgroundResource(R.drawable.bg_0b0b0b_20_4px)

                locationInfoView.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, ColorUtils.getDrawable(context, R.drawable.idea_detail_polygon), null
                )

                // The right icon depends on ownership as well as the theme.
                if (data.isSelf) {
                    rightIv.setImageResource(R.drawable.icon_idea_detail_center_self)
                } else {
                    rightIv.setImageResource(R.drawable.icon_idea_detail_chat)
                }

                howManyTv.setTextColor(context.resources.getColor(R.color.color_660B0B0B))
            }

            4 -> {
                closeIv.setImageResource(R.drawable.idea_detail_close_black)
                likeIv.setBackgroundResource(R.drawable.ic_state_like_unactive_black)
                likeBgFl.setBackgroundResource(R.drawable.cycle_stroke14dfffff_solidffffff_black)
                titleCenterTv.setTextColor(context.resources.getColor(R.color.color_FFFFFF_80))
                rightLl.setBackgroundResource(R.drawable.bg_990b0b0b_round_25_rect)
                rightTv.setTextColor(context.resources.getColor(R.color.color_FFFFFF_80))

                commentTv.setTextColor(context.resources.getColor(R.color.color_FFFFFF_40))
                commentBgFl.alpha = 1.0f
                commentBgFl.setBackgroundResource(R.drawable.bg_990b0b0b_round_20_rect_1_2)
                stateCenterTv.setTextColor(context.resources.getColor(R.color.color_FFFFFF_60))
                stateSendView.setTextColor(ColorUtils.getColor(context, R.color.color_FFFFFF_40))

                titlebarAdressView.setTextColor(ColorUtils.getColor(context, R.color.color_FFFFFF_60))
                titlebarWeatherInfoView.setTextColor(ColorUtils.getColor(context, R.color.color_FFFFFF_60))
                titlebarBatterInfoView.setTextColor(ColorUtils.getColor(context, R.color.color_FFFFFF_60))

                titlebarCutLineView.setBackgroundResource(R.drawable.title_cutline)

                stateCutLine.setBackgroundResource(R.drawable.ll_state_line_night)
                locationIconView.setImageResource(R.drawable.idea_detail_location_icon)
                locationInfoView.setTextColor(ColorUtils.getColor(context, R.color.color_FFFFFF_60))
                locationView.setBackgroundResource(R.drawable.bg_15141d_4)
                locationInfoView.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, ColorUtils.getDrawable(context, R.drawable.idea_detail_polygon_night), null
                )

                if (data.isSelf) {
                    rightIv.setImageResource(R.drawable.icon_idea_detail_center_self_night)
                } else {
                    rightIv.setImageResource(R.drawable.icon_idea_detail_chat_night)
                }

                howManyTv.setTextColor(context.resources.getColor(R.color.color_FFFFFF_40))
            }
        }
        // Runs for every mode value, after the theme branch.
        setHeadPortraitBackground(selfIconIv, getModeType())

        // bottomParent is hidden but keeps its space, and the chosen bottom view goes into
        // bottomParentFl instead.
        bottomParent.visibility = View.INVISIBLE
        if (data.isSelf) {
            bottomSelfView.apply {
                bind(this@IdeaDetailView, data, getModeType())
                (parent as? ViewGroup)?.removeView(this)
                bottomParentFl.addView(this)
            }
        } else {
            bottomNoStateView.apply {
                bind(this@IdeaDetailView, data)
                (parent as? ViewGroup)?.removeView(this)
                bottomParentFl.addView(this)
            }
            // The chat send view is refreshed only for posts that are not the user's own.
            updateChatSendView()
        }
    }


    /**
     * Reads bottomNoStateView.countTime even when the self bottom view is the one attached.
     */
    fun getCountTime(): Long {
        return bottomNoStateView.countTime
    }

    /**
     * Returns -1 until currentType is changed.
     */
    fun getCurrentTypeFragment(): Int {
        return currentType
    }

}
