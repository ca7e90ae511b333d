/*
 * Turns taps on the idea-detail screen into view-model updates, analytics events and screen
 * launches. Everything goes through one onClick dispatcher that switches on the tapped view's id.
 * Most branches only set a value on IdeaDetailViewModel and do nothing else directly. The data
 * bean's isSelf flag chooses between the host path and the friend path. The comment input keeps
 * state across clicks: a tag on the EditText holds the comment being edited, lastClickTime limits
 * how often a comment can be sent, and lastVisiblePosition remembers where the chat list stood
 * between opening and closing the full history.
 */
package com.ralvifen.local.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.local.map.activity.PermissionStreamActivity
import com.ralvifen.local.map.activity.ShareLocationActivity
import com.ralvifen.local.unity.bean.IdeaDetailAdapterBean
import com.ralvifen.local.unity.bean.IdeaDetailDataBean
import com.ralvifen.local.unity.state.view.StateDetailGuestInteractionView
import com.ralvifen.local.unity.viewmodel.IdeaDetailViewModel
import com.ralvifen.local.utils.IdeaDetailStateManager
import com.ralvifen.local.widget.EmojiBottom
import com.ralvifen.local.widget.MaxRecycleView
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import unnamed.ClickTracker
import unnamed.IdeaDetailAdapter
import unnamed.ShareLocationChecker
import unnamed.ToastUtils
import utils.MainThreadHandler
import utils.UserInfoServiceManager

/**
 * The class is a FrameLayout that acts as the click, adapter, guest-interaction and emoji listener
 * for the screen, so every tap on the views handled below arrives in onClick.
 */
@Deprecated("this class no longer use ,please references SpaceStatusDetailFragment ")
class IdeaDetailView constructor(context: Context) : FrameLayout(context), View.OnClickListener, IdeaDetailAdapter.Listener,
    StateDetailGuestInteractionView.InteractionListener, EmojiBottom.EmojiListener {
    /**
     * This is lateinit and nearly every branch of onClick reads it, so it must be assigned before
     * the first click is delivered, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: IdeaDetailViewModel
    private lateinit var adapter: IdeaDetailAdapter
    private lateinit var recyclerView: MaxRecycleView
    /**
     * Its isSelf flag picks the host ("PageStatusDetailHost") or friend ("PageStatusDetailFriend")
     * behaviour and tracking in several branches.
     */
    private lateinit var data: IdeaDetailDataBean
    private lateinit var howManyTv: AppCompatTextView
    private var countLabel: TextView? = null
    private var extraTextView: TextView? = null
    var titleCenterTv: AppCompatTextView? = null
    private var stateCenterTv: AppCompatTextView? = null
    private var closeIcon: ImageView? = null
    private var closeFrame: FrameLayout? = null
    private var worryFrame: FrameLayout? = null
    private var fullHistoryView: View? = null
    private var worryLetterTv: View? = null
    private var inputEditText: EditText? = null
    private var chatRecyclerView: RecyclerView? = null
    private val bottomSelfLazy: kotlin.Lazy<StateDetailGuestInteractionView>
    /**
     * The like icon flips this value, and its new state is also pushed to viewModel.loading.
     */
    private var isEmojiShown = false
    private var commentTv: AppCompatTextView? = null
    private var fabulousView: IdeaDetailFLView? = null
    private var likeIv: ImageView? = null
    private var bottomParent: ConstraintLayout? = null
    private var topDetail: LinearLayout? = null
    private var bottomBarLayout: LinearLayout? = null
    private var noStateTv: AppCompatTextView? = null
    private var cachedPosition = 0
    /**
     * -1 means no position is known yet. It is set from the adapter size or from the chat list's
     * last visible item, then passed to showCommentInput.
     */
    private var lastVisiblePosition = -1
    /**
     * When this equals 2, taps on the create-state header are ignored.
     */
    private var currentType = -1
    /**
     * This id is sent as friend_id, author_id or receive_user_id in tracking, and it is passed to
     * ShareLocationChecker.
     */
    private lateinit var userId: String
    /**
     * Delegates.notNull throws IllegalStateException if the value is read before anything is
     * written to it.
     */
    private val modeTypeDelegate: ReadWriteProperty<Any, Any> = Delegates.notNull()
    /**
     * Holds the epoch millis of the last accepted send. Its initial 0 lets the first send pass the
     * 5000 ms check.
     */
    private var lastClickTime: Long = 0
    private var authorTv: AppCompatTextView? = null
    private var rightLl: LinearLayout? = null
    private var locationView: LinearLayout? = null
    private var locationInfoView: TextView? = null

    /**
     * ClickTracker records the click before the dispatch, so taps on unhandled ids (and a null
     * view) are tracked too, then fall into the empty else branch.
     */
    override fun onClick(v: View?) {
        ClickTracker.instance.track(v)
        when (v?.id) {
            R.id.iv_idea_detail_close, R.id.fl_idea_detail_close -> {
                viewModel.meLoading.value = true
            }

            R.id.tv_letter_chat -> {
                viewModel.friendLoading.value = true
            }

            R.id.ll_idea_detail_right -> {
                if (data.isSelf) {
                    onSelfRightClick()
                } else {
                    viewModel.friendLoading.value = true
                }
            }

            R.id.iv_idea_detail_likes, R.id.fl_like_icon_bg ->{
                // The new state is computed from the old flag before updateEmojiShown changes it.
                // For example, if isEmojiShown is false, loading becomes true and the emoji panel
                // is marked shown.
                viewModel.loading.value = !isEmojiShown
                updateEmojiShown(!isEmojiShown)
            }
            R.id.tv_idea_detail_comment -> {
                updateBottomLayout()
                // The comment input opens at the last adapter item. With 5 items this gives 4, and
                // with an empty list it gives -1.
                lastVisiblePosition = adapter.getItems().size - 1
                showCommentInput(true, lastVisiblePosition, true)
                if (data.isSelf) {
                    IdeaDetailStateManager.getInstance().trackHostDetail("comment_textbox_card")
                } else {
                    val manager = IdeaDetailStateManager.getInstance()
                    manager.trackFriendDetail("comment_textbox_card", userId)
                }
            }

            R.id.iv_idea_detail_full_history_close -> {
                // Every child of this frame was hidden while the full history was open, so all of
                // them are made visible again before the history view is hidden.
                children.forEach { it.visibility = View.VISIBLE }
                recyclerView.scrollToPosition(0)
                fullHistoryView?.visibility = View.GONE
                hideSoftInput(inputEditText)
                inputEditText?.setText("")
                // With no chat list or another layout manager, the last visible position keeps
                // its previous value.
                val linearLayoutManager = chatRecyclerView?.layoutManager as? LinearLayoutManager
                lastVisiblePosition = linearLayoutManager?.findLastVisibleItemPosition() ?: lastVisiblePosition
                updateBottomLayout()
                // The state manager is reset 450 ms later on the main thread. Any exception from
                // resetState is swallowed so the delayed task cannot crash the app.
                MainThreadHandler
                    .getInstance()
                    .mainHandler.postDelayed({
                        try {
                            IdeaDetailStateManager.getInstance().resetState()
                        } catch (ignored: Exception) {
                        }
                    }, 450L)

            }

            R.id.tv_idea_detail_full_history_send -> {
                // Text that is empty after trimming, such as "   ", only shows a centred toast and
                // sends nothing.
                if (TextUtils.isEmpty(inputEditText?.text.toString().trim())) {
                    val inflate = LayoutInflater.from(context).inflate(R.layout.view_center_toast, null)
                    inflate.findViewById<TextView>(R.id.tv_center_toast).text =
                        context.getString(R.string.content_status_status_center_saysomething)
                    ToastUtils.showView(inflate, Gravity.CENTER, 0, 0, 0)
                    return
                }
                val currentTimeMillis = System.currentTimeMillis()
                // A send within 5000 ms of the last accepted one is rejected, and the timestamp
                // stays unchanged. For example, if the last send was at 10000, a tap at 15000 is
                // rejected and a tap at 15001 is accepted. Because this check runs after the
                // empty-text check, empty taps never move the window.
                if (currentTimeMillis - lastClickTime <= 5000) {
                    val inflate = LayoutInflater.from(context).inflate(R.layout.view_center_toast, null)
                    inflate.findViewById<TextView>(R.id.tv_center_toast).text =
                        context.getString(R.string.comments_fast_wait_seconds)
                    ToastUtils.showView(inflate, Gravity.CENTER, 0, 0, 0)
                    return
                } else {
                    lastClickTime = currentTimeMillis
                }
                inputEditText?.let {
                    // For a friend's post, the EditText itself goes to commentInput. The input is
                    // closed between the beforeSendMessage and afterSendMessage hooks, and the
                    // send is logged as a text message.
                    if (!data.isSelf) {
                        beforeSendMessage()
                        viewModel.commentInput.value = it
                        closeInput()
                        LocalTrack.instance.clickWidgetLogged(
                            LocalTrack.PageParams()
                                .withPage("PageStatusDetailFriend")
                                .withCard("send_card")
                                .withParam("receive_user_id", userId)
                                .withParam("message_type", "text_message")
                                .toJson()
                        )
                        afterSendMessage()
                    }
                    else {
                        // A tagged bean means an existing comment is being edited. Its content is
                        // overwritten with the current text and the same bean is re-posted to
                        // ideaDetail.
                        if (it.getTag(R.id.et_idea_detail_full_history) != null) {
                            //已经发送过的评论
                            val bean = it.getTag(R.id.et_idea_detail_full_history) as IdeaDetailAdapterBean
                            bean.content = it.text.toString()
                            viewModel.ideaDetail.value = bean
                            LocalTrack.instance.clickWidgetLogged(
                                LocalTrack.PageParams()
                                    .also { params ->
                                        if (data.isSelf) {
                                            params.withPage("PageStatusDetailHost")
                                                .withCard("submit_card")
                                                .withActionId("reply")
                                                .withParam("comment_user_id", bean.user_id)
                                        } else {//发送朋友评论回复
                                            params.withPage("PageStatusDetailFriend")
                                                .withCard("submit_card")
                                                .withActionId("reply")
                                                .withParam("comment_user_id", bean.user_id)
                                                .withParam("author_id", userId)
                                        }
                                    }
                                    .toJson()
                            )
                        } else {
                            // A new comment is built from the current user's id, with the input
                            // text passed for both text arguments.
                            val bean = IdeaDetailAdapterBean(
                                UserInfoServiceManager.instance.currentUserId(),
                                it.text.toString(),
                                it.text.toString(),
                                null,
                                null,
                                null,
                                1
                            )
                            viewModel.ideaDetail.value = bean
                            LocalTrack.instance.clickWidgetLogged(
                                LocalTrack.PageParams()
                                    .also { params ->
                                        if (data.isSelf) {
                                            params.withPage("PageStatusDetailHost")
                                                .withCard("submit_card")
                                                .withActionId("comment")
                                        } else {
                                            params.withPage("PageStatusDetailFriend")
                                                .withCard("submit_card")
                                                .withActionId("comment")
                                                .withParam("author_id", userId)
                                        }
                                    }
                                    .toJson()
                            )
                        }
                    }
                }
            }

            R.id.tv_idea_detail_comment_history -> {
                showFullHistory()
            }

            R.id.tv_full_history_bottom_send -> {
                // The edited or new bean is posted the same way as in the send branch above, but
                // this branch has no empty-text check and no 5000 ms limit.
                if (inputEditText?.getTag(R.id.et_idea_detail_full_history) != null) {
                    //已经发送过的评论
                    val tag = inputEditText?.getTag(R.id.et_idea_detail_full_history) as IdeaDetailAdapterBean
                    tag.content = inputEditText?.text.toString()
                    viewModel.ideaDetail.value = tag
                } else {
                    val bean = IdeaDetailAdapterBean(
                        UserInfoServiceManager.instance.currentUserId(),
                        inputEditText?.text.toString(),
                        inputEditText?.text.toString(),
                        null,
                        null,
                        null,
                        1
                    )
                    viewModel.ideaDetail.value = bean
                }
                // Clearing both the text and the tag makes sure the next send creates a new
                // comment instead of editing this one again.
                inputEditText?.setText("")
                inputEditText?.setTag(R.id.et_idea_detail_full_history, null)
            }

            R.id.fl_goto_create_state -> {
                if (currentType == 2) return
                // This only sets countLabelLoading; the tracking below records the head-card tap
                // separately for host and friend.
                viewModel.countLabelLoading.value = true
                // Add tracking for top card click
                if (data.isSelf) {
                    LocalTrack.instance.clickWidgetLogged(
                        LocalTrack.PageParams()
                            .withPage("PageStatusDetailHost")
                            .withCard("head_card")
                            .toJson()
                    )
                } else {
                    LocalTrack.instance.clickWidgetLogged(
                        LocalTrack.PageParams()
                            .withPage("PageStatusDetailFriend")
                            .withCard("head_card")
                            .withParam("friend_id", userId)
                            .toJson()
                    )
                }
            }

            R.id.ll_idea_detail_fabulous -> {
                viewModel.thumbedUp.value = true

            }

            R.id.tv_idea_detail_how_many -> {
                // The like count opens the thumbs-up flow only when it shows text, so an empty
                // counter does nothing.
                if (!TextUtils.isEmpty(howManyTv.text)) {
                    viewModel.thumbedUp.value = true
                }
            }

            R.id.iv_soft_close -> {
                closeInput()
            }

            R.id.bottom_tv_idea_detail_comment_history -> {
                // This reopens the input at the remembered position without recomputing it from
                // the adapter, unlike the comment-button branch.
                showCommentInput(true, lastVisiblePosition, true)
                LocalTrack.instance.clickWidgetLogged(
                    LocalTrack.PageParams()
                        .withPage("PageStatusDetailFriend")
                        .withCard("chat_textbox_card")
                        .withParam("author_id", userId)
                        .toJson()
                )
            }

            R.id.bottom_iv_idea_detail_camera -> {
                // The camera tap only sets favorited on the view model and logs a camera_card
                // event.
                viewModel.favorited.value = true
                LocalTrack.instance.clickWidgetLogged(
                    LocalTrack.PageParams()
                        .withPage("PageStatusDetailFriend")
                        .withCard("camera_card")
                        .withParam("author_id", userId)
                        .toJson()
                )
            }

            R.id.ll_location -> {
                // The location entry needs both a non-empty name and a non-empty userId. Otherwise
                // the tap does nothing.
                if (data != null && !TextUtils.isEmpty(data.name) && !TextUtils.isEmpty(userId)) {
                    viewModel.shared.value = true

                    // 埋点：点击地图定位
                    LocalTrack.instance.clickWidgetLogged(
                        LocalTrack.PageParams()
                            .withPage("PageStatusDetailFriend")
                            .withCard("share_infomation_entrance_card")
                            .withParam("author_id", userId)
                            .toJson()
                    )

                    // 跳转到选分享位置页面
                    val paramsMap: MutableMap<String, Any> = mutableMapOf(
                        "from" to "PageStatusDetailFriend",
                        "friend_id" to userId,
                        "nickname" to (data.name ?: ""),
                        "profile" to (data.profile ?: "")
                    )
                    // The share screen is reached only when PermissionStreamActivity.launch
                    // returns false. The context is cast to Activity, so a non-Activity context
                    // throws ClassCastException here.
                    if (!PermissionStreamActivity.launch(context as Activity, data.name)) {
                        // The host opens the share screen directly with isMe true. A friend's
                        // share screen opens only after ShareLocationChecker reports success, and
                        // errors are dropped without any feedback.
                        if (data.isSelf) {
                            paramsMap["isMe"] = true
                            ShareLocationActivity.launch(context, paramsMap)
                        } else {
                            paramsMap["isMe"] = false
                            ShareLocationChecker.check(
                                context as Activity,
                                userId,
                                data.name ?: "",
                                object : ShareLocationChecker.Callback {
                                    override fun onSuccess() {
                                        ShareLocationActivity.launch(context, paramsMap)
                                    }

                                    override fun onError(code: Int, errorMessage: String) {
                                    }
                                },
                                "PageStatusDetailFriend"
                            )
                        }
                    }
                }
            }

            else -> {

            }
        }
    }

    companion object
}
