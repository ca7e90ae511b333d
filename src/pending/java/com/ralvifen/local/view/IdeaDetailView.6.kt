/*
 * Shows one person's status detail inside a custom frame. bindData stores the data bean and view
 * model, binds the child views, builds the comment list with its adapter, and runs the once-a-day
 * record check. The view implements click, adapter, guest-interaction and emoji callbacks, so its
 * child views and the adapter call back into it. updateChatSendView, scrollToComment, addComment
 * and refreshComments all rely on fields that bindData fills, so bindData must run first. One
 * flag, shared by bindViews and the window attach and detach hooks, keeps the view registered on
 * the event bus at most once and unregisters it on detach.
 */
package com.ralvifen.local.view

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.ralvifen.common.WhatUpType
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.local.unity.bean.IdeaDetailAdapterBean
import com.ralvifen.local.unity.bean.IdeaDetailDataBean
import com.ralvifen.local.unity.state.view.StateDetailGuestInteractionView
import com.ralvifen.local.unity.viewmodel.IdeaDetailViewModel
import com.ralvifen.local.widget.EmojiBottom
import com.ralvifen.local.widget.MaxRecycleView

import com.rallenia.obteto.R

import io.rong.imlib.model.Conversation

import java.text.SimpleDateFormat
import java.util.Date

import kotlin.properties.Delegates
import unnamed.DailyRecordStore
import unnamed.EventBusManager
import unnamed.IdeaDetailAdapter
import unnamed.ResourceUtils
import unnamed.SpacingItemDecoration

import utils.MainThreadHandler
import utils.UserInfoServiceManager

@Deprecated("this class no longer use ,please references SpaceStatusDetailFragment ")
class IdeaDetailView constructor(context: Context) : FrameLayout(context), View.OnClickListener,
    IdeaDetailAdapter.Callback, StateDetailGuestInteractionView.InteractionListener, EmojiBottom.OnEmojiListener {

    lateinit var detailLottieView: LottieAnimationView
    lateinit var locationView: LinearLayout
    lateinit var locationInfoView: TextView
    lateinit var locationIcon: ImageView

    lateinit var stateView: LinearLayout
    lateinit var stateSendView: TextView
    lateinit var stateGroupLl: LinearLayout
    lateinit var addressTv: TextView
    lateinit var weatherIcon: ImageView
    lateinit var temperatureTv: TextView
    lateinit var titlebarCutLineView: View
    lateinit var batteryIconView: ImageView
    lateinit var batteryInfoView: TextView
    lateinit var dividerView: View
    lateinit var mChatSendWhatsUpView: ChatSendWhatsUpView
    lateinit var animatorPlaceholder: FrameLayout
    lateinit var titleCenterTv: AppCompatTextView
    lateinit var stateCenterTv: AppCompatTextView
    /**
     * Nullable: refreshComments smooth-scrolls this list only when it has been set.
     */
    var chatRecyclerView: RecyclerView? = null
    lateinit var centerTimeTv: AppCompatTextView
    lateinit var hintTv: AppCompatTextView

    lateinit var howManyTv: AppCompatTextView
    lateinit var fabulousView: IdeaDetailFLView
    lateinit var tipTv: TextView
    lateinit var adapter: IdeaDetailAdapter
    lateinit var iconIv: ImageView

    lateinit var viewModel: IdeaDetailViewModel
    lateinit var coverIv: ImageView
    lateinit var likeIv: AppCompatImageView
    lateinit var badgeIv: ImageView
    lateinit var closeIv: ImageView
    lateinit var guestInteractionView: StateDetailGuestInteractionView
    lateinit var rightIv: ImageView
    lateinit var emojiPanelFl: FrameLayout
    lateinit var centerIconIv: ImageView
    lateinit var noStateIntroduceTv: AppCompatTextView
    lateinit var rightLl: LinearLayout
    /**
     * Set by setSelectedState just before updateLikeIcon runs, so any read of this flag during
     * that call sees the new value.
     */
    var isEmojiShown: Boolean = false
    lateinit var rightTv: AppCompatTextView
    var leftAnim: LottieAnimationView? = null
    var rightAnim: LottieAnimationView? = null
    lateinit var topScrollerLazy: Lazy<*>

    /**
     * Reading this before bindData assigns it from data.modeType throws IllegalStateException. For
     * that reason the assignment comes before the adapter and the chat send view use it.
     */
    private var modeType: Int by Delegates.notNull()

    lateinit var commentTv: AppCompatTextView
    var isBottomAnimPlay: Boolean = false
    lateinit var closeFrame: FrameLayout
    /**
     * True for two seconds after refreshComments scrolls to the bottom, then cleared by a delayed
     * task on the main thread handler.
     */
    var isBlocked: Boolean = false
    lateinit var likeBgFl: FrameLayout
    /**
     * onAttachedToWindow checks whether this is initialized to tell whether bindData has already
     * run.
     */
    lateinit var data: IdeaDetailDataBean
    lateinit var recyclerView: MaxRecycleView
    var highlightPending: Boolean = false
    /**
     * Shared by bindViews, onAttachedToWindow and onDetachedFromWindow, so register and unregister
     * calls stay paired.
     */
    private var isBusRegistered: Boolean = false
    lateinit var stateIv: ImageView
    /**
     * checkDailyRecord reads this lateinit field, so it must be assigned before bindData runs, or
     * the read throws.
     */
    lateinit var userId: String
    lateinit var bottomParentCl: ConstraintLayout
    lateinit var bottomParentFl: FrameLayout
    lateinit var letterChatTv: TextView
    lateinit var topParentCl: ConstraintLayout
    lateinit var centerStateLl: LinearLayout

    companion object

    // 每天首次查看他人状态时播放当日记录动画
    fun checkDailyRecord() {
        // When the store is disabled, nothing is compared or saved and no animation plays.
        if (DailyRecordStore.instance.isDisabled()) {
            return
        }
        // 本人访问无需显示
        if (TextUtils.equals(userId, UserInfoServiceManager.Companion.getUserId())) {
            return
        }

        // The day-level string uses the default time zone. Comparing it with the stored value
        // finds the first visit of a calendar day; later visits on the same day match and skip the
        // animation.
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis()))
        val history = DailyRecordStore.instance.lastRecordDate()
        if (today != history) {
            // The date is saved before the animations start, so a second call on the same day
            // finds a match and does not replay them.
            DailyRecordStore.instance.saveRecordDate(today)
            setupAnimations()
        }
    }

    /**
     * Reads data.isSelf and data.stateId, so data must be assigned first; bindData does this
     * before calling here.
     */
    fun bindViews() {
        topParentCl = findViewById(R.id.cl_top_parent)
        centerStateLl = findViewById(R.id.ll_idea_detail_center_state)
        rightLl = findViewById(R.id.ll_idea_detail_right)

        bottomParentCl = findViewById(R.id.cl_bottom_parent)
        bottomParentFl = findViewById(R.id.fl_bottom_parent)
        letterChatTv = findViewById(R.id.tv_letter_chat)

        val gotoCreateStateFl = findViewById<FrameLayout>(R.id.fl_goto_create_state)

        titleCenterTv = findViewById(R.id.tv_idea_detail_center)
        stateCenterTv = findViewById(R.id.tv_idea_detail_center_state)
        centerTimeTv = findViewById(R.id.tv_idea_detail_center_time)

        rightIv = findViewById(R.id.iv_idea_detail_right)
        rightTv = findViewById(R.id.tv_idea_detail_right)
        noStateIntroduceTv = findViewById(R.id.tv_no_state_introduce)
        stateIv = findViewById(R.id.iv_idea_detail_state)
        centerIconIv = findViewById(R.id.iv_idea_detail_center_icon)
        leftAnim = findViewById(R.id.left_anim)
        rightAnim = findViewById(R.id.right_anim)

        detailLottieView = findViewById(R.id.idea_detail_lottie)
        locationView = findViewById(R.id.ll_location)
        locationInfoView = findViewById(R.id.tv_location_info)
        locationIcon = findViewById(R.id.iv_location_icon)
        stateView = findViewById(R.id.ll_state)
        stateSendView = findViewById(R.id.tv_idea_detail_state_send)

        stateGroupLl = findViewById(R.id.ll_state_group)

        addressTv = findViewById(R.id.tv_titlebar_address)
        weatherIcon = findViewById(R.id.iv_titlebar_weather_icon)
        temperatureTv = findViewById(R.id.tv_titlebar_temperature)
        titlebarCutLineView = findViewById(R.id.view_titlebar_line)
        batteryIconView = findViewById(R.id.iv_titlebar_batter_icon)
        batteryInfoView = findViewById(R.id.tv_titlebar_batter)
        dividerView = findViewById(R.id.view_state_cutline)
        animatorPlaceholder = findViewById(R.id.fl_animator_place_holder)

        stopLottieRepeat()

        // Both branches set the title to data.name. Only the right button's label depends on
        // whether the viewer owns the status.
        if (data.isSelf) {
            rightTv.text = ResourceUtils.getString(R.string.homepage_square_square_top_statusbutton)
            titleCenterTv.text = data.name
        } else {
            rightTv.text = ResourceUtils.getString(R.string.mine_profile_profile_bottom_chat)
            titleCenterTv.text = data.name
        }

        gotoCreateStateFl.setOnClickListener(this)

        if (data.stateId == 0) {
            stateView.visibility = View.GONE
            // With no status, the state row is hidden and the location block is resized to 800 and
            // half the screen height. The arithmetic is integer and runs left to right, so a 2341
            // px screen gives 2341 * 1 = 2341, then 2341 / 2 = 1170.
            adjustLocationConstraints(800, Resources.getSystem().displayMetrics.heightPixels * 1/2)
        }

        // Registers this view on the event bus when bindViews runs, unless it is already
        // registered.
        if (!isBusRegistered) {
            EventBusManager.getInstance().register(this)
            isBusRegistered = true
        }

    }

    /**
     * The order matters: viewModel and data are stored before bindViews reads them, and modeType
     * is set before applyModeType and later chat view calls use it.
     */
    fun bindData(data: IdeaDetailDataBean, viewModel: IdeaDetailViewModel) {
        this.viewModel = viewModel
        this.data = data

        bindViews()

        howManyTv = findViewById(R.id.tv_idea_detail_how_many)
        fabulousView = findViewById(R.id.ll_idea_detail_fabulous)
        closeIv = findViewById<ImageView>(R.id.iv_idea_detail_close)
        val closeFl = findViewById<FrameLayout>(R.id.fl_idea_detail_close)
        closeFl.setOnClickListener(this)
        likeIv = findViewById<AppCompatImageView>(R.id.iv_idea_detail_likes)
        likeBgFl = findViewById<FrameLayout>(R.id.fl_like_icon_bg)
        commentTv = findViewById<AppCompatTextView>(R.id.tv_idea_detail_comment)
        closeFrame = findViewById<FrameLayout>(R.id.fl_idea_detail_comment_bg)
        val gotoFullHistoryFl = findViewById<FrameLayout>(R.id.fl_goto_full_history)
        gotoFullHistoryFl.setOnClickListener(this)
        recyclerView = findViewById<MaxRecycleView>(R.id.rv_idea_detail_im)
        mChatSendWhatsUpView = findViewById(R.id.view_what_up_chat_send)
        modeType = data.modeType
        adapter = IdeaDetailAdapter()
        // Adds 8 dp of spacing, converted to pixels, around the comment items.
        recyclerView.addItemDecoration(SpacingItemDecoration(DensityUtil.dp2px(8f)))
        val linearLayoutManager = LinearLayoutManager(context)
        adapter .applyModeType((modeType))
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = adapter

        bindClickListeners()
        adapter.bindCallback(this)

        applyThemeColors()

        hideCommentViews()

        // Runs last, so any daily animation starts only after every view and the adapter are
        // bound.
        checkDailyRecord()
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skips registration before bindData has run. This also covers re-registering after a
        // detach and re-attach, since the detach hook clears the flag.
        if (::data.isInitialized && !isBusRegistered) {
            EventBusManager.getInstance().register(this)
            isBusRegistered = true
        }
    }

    override fun onDetachedFromWindow() {
        // Unregisters before the superclass detach, and only if registered, so a detach without a
        // matching register does not reach the bus.
        if (isBusRegistered) {
            EventBusManager.getInstance().unregister(this)
            isBusRegistered = false
        }
        super.onDetachedFromWindow()
    }

    fun updateChatSendView() {
        mChatSendWhatsUpView.makeVisible()
        // Configures the chat view only when the user id is non-null; a null name is passed as an
        // empty string. The view is made visible either way.
        data.userId?.let { targetId ->
            val conversationType = Conversation.ConversationType.PRIVATE
            mChatSendWhatsUpView.configure(
                targetId,
                "PageStatusDetailFriend",
                conversationType,
                WhatUpType.PERPETUAL,
                data.name ?: ""
            )
        }
        // Runs even when the user id is null, and needs modeType to have been set by bindData.
        mChatSendWhatsUpView.setModeType(modeType)
    }
    fun setSelectedState(it: Boolean) {
        isEmojiShown = it
        updateLikeIcon()
    }
    /**
     * Scans the adapter items in order and scrolls to each one whose comment_id equals commentId;
     * TextUtils.equals also treats two nulls as equal. With duplicate ids the last match is the
     * final scroll; with no match the list does not move.
     */
    fun scrollToComment(commentId: String) {
        val data = adapter.items()

        for ((index,item) in data.withIndex()) {
            if(TextUtils.equals(item.comment_id,commentId)){
                recyclerView.scrollToPosition(index)
                if (highlightPending) {
                }
            }
            locationView.makeGone()
        }
    }

    /**
     * Appends to the adapter's own list and redraws the whole list rather than one inserted row.
     */
    fun addComment(comment: IdeaDetailAdapterBean) {
        adapter.items().add(comment)
        adapter.notifyDataSetChanged()
    }
    fun refreshComments(scrollToBottom: Boolean) {
        adapter.notifyDataSetChanged()

        if (scrollToBottom) {
            isBlocked = true;
            // The last index is size minus one, so with 5 items the list scrolls to position 4.
            recyclerView.scrollToPosition(adapter.items().size - 1)
            chatRecyclerView?.smoothScrollToPosition(adapter.items().size - 1)
            // Clears isBlocked 2000 ms later on the main thread, giving the scroll time to finish.
            MainThreadHandler.Companion.getInstance().getHandler().postDelayed({
                isBlocked = false
            }, 2000)
        }

        // The list is made visible whether or not it scrolled.
        recyclerView.visibility = View.VISIBLE
    }
}
