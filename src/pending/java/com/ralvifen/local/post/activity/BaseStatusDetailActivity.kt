/*
 * Shows one user's status posts in a rounded vertical list, with mood reactions, an owner or
 * visitor action sheet, and video playback tied to the list and the lifecycle. onCreate reads the
 * userId, isMine and userName extras, then runs initView, requestMoods, initRecyclerView and
 * requestStatus in that order. Results come back through the view model's LiveData, and
 * onStatusLoaded puts the records into the adapter and binds a private chat conversation. The
 * fields friendFeedMode, isMine, userName, moodList and popupWindow are shared by the click
 * handlers, the tracking calls and the popup code, so each of them is read at the moment a handler
 * runs.
 */
package com.ralvifen.local.post.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.CommonRongExtensionManager
import com.ralvifen.common.WhatUpType
import com.ralvifen.common.YacBaseApplication
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.chat.ThemeMode
import com.ralvifen.common.ui.widget.dialog.actionsheet.ActionSheetDialog
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.common.utils.AppLanguageUtil
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.utils.setRoundCorners
import com.ralvifen.local.model.TimeWeatherBean
import com.ralvifen.local.post.adapter.StatusContentAdapter
import com.ralvifen.local.post.bean.StatusStreamBean
import com.ralvifen.local.post.bean.StatusStreamItemBean
import com.ralvifen.local.post.util.StatusDownload
import com.ralvifen.local.post.util.StatusUtils
import com.ralvifen.local.report.ReportActivity
import com.ralvifen.local.utils.EmojiListUtils
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityBaseStatusDetailBinding
import io.rong.imlib.model.Conversation
import java.util.ArrayList
import java.util.Locale
import unnamed.ClickTracker
import unnamed.ColorUtils
import unnamed.CustomPopupWindow
import com.gyf.immersionbar.ImmersionBar
import unnamed.ListDividerDecoration
import unnamed.MoodIconAdapter
import unnamed.RongExtensionFactory
import unnamed.StatusViewModel
import unnamed.StringResFormatter
import unnamed.ToastUtils
import utils.UserInfoServiceManager
import utils.timeWeatherUtil
import xyz.doikki.videoplayer.player.VideoView

/**
 * Open activity that also implements the chat extension's result callbacks, so it can be passed as
 * the callback target when a conversation is bound.
 */
@Deprecated("useless")
open class BaseStatusDetailActivity : BaseActivity(), CommonRongExtensionManager.StateDDetailOnResultImpl {
    /**
     * Inflated lazily on first access, which happens in onCreate through setContentView.
     */
    private val binding by lazy { ActivityBaseStatusDetailBinding.inflate(layoutInflater) }
    private val statusDownload by lazy { StatusDownload(supportFragmentManager) }
    private val viewModel: StatusViewModel by viewModels()
    /**
     * Holds the most recently built mood popup. It is replaced on each mood tap and dismissed on
     * an icon pick or in onPause.
     */
    private var popupWindow: CustomPopupWindow? = null
    /**
     * Stays null unless bindChatConversation runs with another user's non-empty id.
     */
    private var chatExtension: CommonRongExtensionManager.CommonRongExtensionIml? = null
    var userId: String? = null
        private set
    private var userName: String? = null
    private var contentAdapter: StatusContentAdapter? = null
    private var moodList: List<String>? = null
    /**
     * Null until onCreate reads the intent. After that it is false if the extra is absent.
     */
    var isMine: Boolean? = null
        private set
    /**
     * Taken once from the adapter in initRecyclerView. It is compared by identity with the player
     * inside a detached row.
     */
    private var videoView: VideoView<*>? = null
    /**
     * Read when each handler runs, to pick tracking page names and the list layout. The adapter
     * receives a copy of it once, in initRecyclerView.
     */
    private var friendFeedMode = true

    /**
     * The activity ignores the extension's error, picture, send-finished and cancel callbacks.
     */
    override fun onError(error: String?) {
    }

    override fun onReceivePic(
        paths: ArrayList<String>,
        sourceType: String,
        cameraDirection: String
    ) {
    }

    override fun onSendFinish(
        isBitmap: Boolean,
        path: String
    ) {
    }

    override fun onCancel() {
    }

    /**
     * Skips empty ids and the signed-in user's own id, so you never bind to yourself.
     * onStatusLoaded calls this on every non-empty load, and each call creates a new extension.
     */
    private fun bindChatConversation(id: String?) {
        if (!id.isNullOrEmpty() && id != UserInfoServiceManager.getUserId()) {
            chatExtension = RongExtensionFactory.create()
            chatExtension?.initStateDetail(this, this, 0)
            chatExtension?.bindToConversation(
                null, this, this, this,
                Conversation.ConversationType.PRIVATE,
                id, WhatUpType.PERPETUAL, ThemeMode.Story
            )
        }
    }

    /**
     * Installs the row child-click handler. It runs again after every non-empty load, so the
     * latest call decides the handler in effect.
     */
    private fun StatusContentAdapter.onStatusListClicked() {
        setOnItemChildClickListener { adapter, view, position ->
            ClickTracker.trackClick(view)
            // View.findViewById also matches the view itself, so when the mood view is the clicked
            // view it is returned directly.
            val emOStateD = view.findViewById<TextView>(R.id.iv_status_mood)
            // Assumes every adapter element is a StatusStreamItemBean. That includes the synthetic
            // title row that onStatusLoaded can insert.
            val item = adapter.data[position] as StatusStreamItemBean
            when(view.id) {
                R.id.iv_status_more -> {
                    showStatusActionSheet(item, position)
                }
                R.id.iv_status_mood -> {
                    if (moodList.isNullOrEmpty()) {
                        ToastUtils.show(getString(R.string.tip_mood_list_is_empty))
                    } else {
                        // The item's fields go to the chat extension before the popup is shown, so
                        // the extension holds this status while the user chooses.
                        updateVirtualStatus(item)
                        // The empty check just above rules out null here.
                        showMoodPopup(emOStateD, moodList!!, item, position)
                        trackStatusView(item)
                    }
                }
            }
        }
    }

    /**
     * Both branches send the same fields. Only the page value differs: friend feed versus state
     * detail.
     */
    private fun trackStatusView(status: StatusStreamItemBean) {
        if(friendFeedMode) {
            val properties = LocalTrack.PageParams()
            properties.withParam("page", "PageFriendFeeds")
            properties.withParam("card", "emoji_comment_card")
            properties.withParam("friend_id", status.userId)
            properties.withParam("doc_id", status.docId)
            properties.withParam("state_id", status.stateId)
            properties.withParam("doc_type", status.docType)
            LocalTrack.clickWidgetLogged(properties.toJson())
        } else {
            val properties = LocalTrack.PageParams()
            properties.withParam("page", "PageStateDetailFriend")
            properties.withParam("card", "emoji_comment_card")
            properties.withParam("friend_id", status.userId)
            properties.withParam("doc_id", status.docId)
            properties.withParam("state_id", status.stateId)
            properties.withParam("doc_type", status.docType)
            LocalTrack.clickWidgetLogged(properties.toJson())
        }
    }

    /**
     * Same fields as trackStatusView, plus the chosen mood code as action_id.
     */
    fun trackEmojiComment(status: StatusStreamItemBean, moodId: String?) {
        if(friendFeedMode) {
            val properties = LocalTrack.PageParams()
            properties.withParam("page", "PageFriendFeeds")
            properties.withParam("card", "emoji_comment_card")
            properties.withParam("friend_id", status.userId)
            properties.withParam("doc_id", status.docId)
            properties.withParam("state_id", status.stateId)
            properties.withParam("doc_type", status.docType)
            properties.withParam("action_id", moodId)
            LocalTrack.clickWidgetLogged(properties.toJson())
        } else {
            val properties = LocalTrack.PageParams()
            properties.withParam("page", "PageStateDetailFriend")
            properties.withParam("card", "emoji_comment_card")
            properties.withParam("friend_id", status.userId)
            properties.withParam("doc_id", status.docId)
            properties.withParam("state_id", status.stateId)
            properties.withParam("doc_type", status.docType)
            properties.withParam("action_id", moodId)
            LocalTrack.clickWidgetLogged(properties.toJson())
        }
    }

    /**
     * Extension on the status item, so the delete callback can pass the item itself through
     * this@showDeleteConfirmDialog.
     */
    private fun StatusStreamItemBean.showDeleteConfirmDialog(position: Int) {
        val deleteConfirmDialog = SystemDialog.create(supportFragmentManager)
        deleteConfirmDialog.setTitle(getString(R.string.mine_profile_myprofile_popup_wonderdetele))
            .showCancelView(false)
            .setPositive(getString(R.string.message_chat_menu_delete))
            .setNegative(getString(R.string.settings_setting_default_cancel))
            .setRequestCode(10)
            .setListener(object : OnDialogPositiveListener{
                // The dialog stays open until the delete request reports back. It is then
                // dismissed whether the delete succeeded or failed.
                override fun onPositiveButtonClicked(requestCode: Int) {
                    deleteStatus(this@showDeleteConfirmDialog) { success ->
                        if(success) { contentAdapter?.removeStatus(position) }
                        deleteConfirmDialog.dismiss()
                    }
                }
            }).setListener(object : OnDialogNegativeListener {
                override fun onNegativeButtonClicked(requestCode: Int) {
                    deleteConfirmDialog.dismiss()
                }
            }).show(this)
    }

    /**
     * A success or failure toast is shown before onComplete runs. The boolean tells the caller
     * whether to remove the row.
     */
    private fun deleteStatus(
        status: StatusStreamItemBean,
        onComplete: (success: Boolean) -> Unit
    ) {
        val docId = status.docId.toString()
        val stateId = status.stateId.toString()
        viewModel.deleteStatus(docId, stateId,
            onSuccess = {
                ToastUtils.show(this@BaseStatusDetailActivity.getString(R.string.content_view_delete_toast_successful))
                onComplete(true)
            },
            onFailure = {
                ToastUtils.show(this@BaseStatusDetailActivity.getString(R.string.content_view_delete_toast_failed))
                onComplete(false)
            })
    }

    /**
     * The owner gets Save, only for itemType 0, 1 or 2, and Delete. Anyone else gets Report. The
     * cancel text is tinted and the sheet can be dismissed by tapping outside.
     */
    private fun showStatusActionSheet(status: StatusStreamItemBean, position: Int) {
        val actionSheet = ActionSheetDialog.create(supportFragmentManager)
        actionSheet.setCancelTextColor(R.color.color_ee6f43).setCanCancelable(true)
        if (isMine == true) {
            if(status.itemType == 0 || status.itemType == 1 || status.itemType == 2){
                actionSheet.addSheetItem(
                    getString(R.string.mine_profile_myprofile_popup_picsave),
                    R.color.color_main_content
                ) {
                    // The download runs through StatusDownload, so onBackPressed can cancel it
                    // while it is in progress.
                    statusDownload.download(status.itemType, status.imageUrl, status.videoUrl) {
                        ToastUtils.show(this@BaseStatusDetailActivity.getString(R.string.mine_profile_saveqr_toast_saved))
                    }
                }
            }
            actionSheet.addSheetItem(
                getString(R.string.mine_profile_myprofile_popup_picstatusdetele),
                R.color.color_main_content
            ) {
                status.showDeleteConfirmDialog(position)
            }
        } else {
            val friendId = status.userId
            val docId = status.docId
            actionSheet.addSheetItem(
                getString(R.string.mine_profile_otherprofile_setting_center_report),
                R.color.color_main_content
            ) {
                // A tap on Report does nothing when either the author id or the doc id is null or
                // blank.
                if (!friendId.isNullOrBlank() && !docId.isNullOrBlank()) {
                    val reportParams = mutableMapOf(
                        "reportedType" to 1,
                        "reportedContentIds" to docId,
                        "reportedUserId" to friendId,
                        "reportedContent" to status.content
                    )
                    ReportActivity.start(this@BaseStatusDetailActivity, reportParams)
                }
            }
        }
        actionSheet.show(this)
    }

    /**
     * Builds a new wrap-content popup on each call and overwrites popupWindow, so only the latest
     * one is dismissed later.
     */
    private fun showMoodPopup(anchor: TextView, moodList: List<String>, statusItem: StatusStreamItemBean, position: Int) {
        val ivAnchor = anchor
        val popView = LayoutInflater.from(this).inflate(R.layout.layout_mood_list_pop_white, null)
        initMoodPopupList(popView, moodList, statusItem, position, ivAnchor)
        popupWindow = CustomPopupWindow.Builder(this)
            .setView(popView)
            .setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setAnimationStyle(R.style.MoodPopWindowStyle)
            .build()

        // The offsets are in pixels. With an anchor 60 px tall, yoff is -260, so the popup's top
        // sits 200 px above the anchor's top, shifted 200 px to the right.
        popupWindow?.showAsDropDown(anchor, 200, -(anchor.height + 200))
    }

    /**
     * Packs the status into a map for the chat extension. Missing fields become empty strings, but
     * nick_name needs userName to be non-null. Nothing happens when no extension was bound.
     */
    private fun updateVirtualStatus(status: StatusStreamItemBean) {
        val virtualInfo = HashMap<String, Any>()
        virtualInfo["virtual_state_text"] = status.stateText ?: ""
        virtualInfo["state_text"] = status.name ?: ""
        virtualInfo["virtual_img"] = status.icon ?: ""
        virtualInfo["nick_name"] = userName!!
        virtualInfo["isDirectEmoji"] = true
        virtualInfo["state_id"] = status.stateId ?: ""
        virtualInfo["state_img"] = status.imageUrl ?: ""
        virtualInfo["doc_id"] = status.docId ?: ""
        chatExtension?.setVirtualStatus(virtualInfo)
    }

    /**
     * Lays the mood icons out in a horizontal list. Tapping an icon view only dismisses the
     * current popup.
     */
    private fun initMoodPopupList(popView: View, moodList: List<String>, statusItem: StatusStreamItemBean, itemPosition: Int, ivAnchor: TextView) {
        val rvMoodList = popView.findViewById<RecyclerView>(R.id.rv_mood_icon_list)
        val moodListManager = LinearLayoutManager(this)
        moodListManager.orientation = LinearLayoutManager.HORIZONTAL
        rvMoodList.layoutManager = moodListManager
        val adapter = MoodIconAdapter()
        rvMoodList.adapter = adapter
        adapter.I0(moodList)
        adapter.setOnItemChildClickListener { _, view, _ ->
            ClickTracker.trackClick(view)
            if (view.id == R.id.iv_mood_icon) {
                popupWindow?.dismiss()  // Dismiss the popup window
            }
        }
    }

    /**
     * The `= { ... }` expression body makes this function return a lambda. None of these steps run
     * until the returned function is invoked.
     */
    private fun TextView.SaveSelectMoodAction(
        tvMood: TextView,
        moodCode: String,
        statusItem: StatusStreamItemBean,
        baseActivity: BaseStatusDetailActivity,
        itemPosition: Int
    ) = {
            tvMood.text = EmojiListUtils.codeToEmoji(moodCode)
            tvMood.background = null
            statusItem.mood = moodCode
            // Update the UI for the mood change on the status list
            baseActivity.contentAdapter?.data?.set(itemPosition, statusItem)
            baseActivity.contentAdapter?.notifyItemChanged(itemPosition)
            val root = baseActivity.binding.flEmojiAnimator
            StatusUtils.playEmojiAnimation(baseActivity, tvMood, root)
            baseActivity.trackEmojiComment(statusItem, moodCode)
        }

    /**
     * Starts the time-of-day background request, sets the title and close button, and registers
     * the LiveData observers before any request is sent.
     */
    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Periods 1 to 4 each map to a color. Any other value falls back to the same color as
        // period 1.
        timeWeatherUtil().requestTimeWeather({ bean: TimeWeatherBean ->
            binding.viewBackground.background = when (timeWeatherUtil().getTimePeriod(bean)) {
                1 -> ColorUtils.getDrawable(this, R.color.color_555764)
                2 -> ColorUtils.getDrawable(this, R.color.color_69645B)
                3 -> ColorUtils.getDrawable(this, R.color.color_5B3A34)
                4 -> ColorUtils.getDrawable(this, R.color.color_16141D)
                else -> ColorUtils.getDrawable(this, R.color.color_555764)
            }
        })
        userName?.let {
            // Names longer than 16 characters are cut. A 20-character name becomes its first 16
            // characters plus "...".
            val title = if (it.length > 16) it.subSequence(0, 16).toString() + "..." else it
            if (friendFeedMode) {
                // With the Korean language tag the title is formatted as is. Other languages get a
                // trailing space appended before formatting.
                if (AppLanguageUtil.getCurLangTag(YacBaseApplication.getContext()) == Locale.KOREA.toLanguageTag()) {
                    binding.tvTitle.text = StringResFormatter.format(title, R.string.content_view_viewpage_top_title)
                } else {
                    binding.tvTitle.text = StringResFormatter.format("$title ", R.string.content_view_viewpage_top_title)
                }
            } else {
                binding.tvTitle.text = title
            }
        }
        binding.ivClose.setOnSafeClickListener {
            finish()
        }
        // Observers are bound to this activity's lifecycle. LiveData delivers only once the
        // activity is started, which is after onCreate has created the adapter.
        viewModel.postListLiveData.observe(this) { status ->
            onStatusLoaded(status)
        }
        viewModel.moodListLiveData.observe(this) {
            moodList = it?.records
        }
    }

    /**
     * A null bean or an empty record list shows the adapter's empty view and installs no click
     * handler.
     */
    private fun onStatusLoaded(bean: StatusStreamBean?) {
        val records = bean?.records
        if (!records.isNullOrEmpty()) {
            bindChatConversation(userId)
            if (friendFeedMode) {
                contentAdapter?.I0(records)
            } else if (records.size > 1){
                val items: MutableList<StatusStreamItemBean> = mutableListOf<StatusStreamItemBean>()
                items.addAll(records)
                val title = StatusStreamItemBean().apply {
                    docType = "title"
                    // content type of the title row
                    contentType = 9905
                    name = userName
                }
                items.add(1,title)
                contentAdapter?.I0(items)
            } else {
                contentAdapter?.I0(records)
            }
            contentAdapter?.onStatusListClicked()
        } else {
            contentAdapter?.showEmptyView()
        }
    }

    /**
     * The order matters. The extras must be read before initView and requestMoods use userName and
     * isMine, and the adapter must exist before any loaded status arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Sets a transparent status bar with dark icons over the content.
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(true)
        }.init()
        intent?.let {
            userId = it.getStringExtra("userId")
            isMine = it.getBooleanExtra("isMine", false)
            userName = it.getStringExtra("userName")
        }
        initView()
        requestMoods()
        initRecyclerView()
        requestStatus()
    }

    /**
     * Nothing is requested when userId is null. Error text from the view model is shown as a
     * toast.
     */
    private fun requestStatus() {
        userId?.let {
            viewModel.requestStatus(it) { error ->
                ToastUtils.show(error)
            }
        }
    }

    private fun requestMoods() {
        // The owner's own page skips the mood fetch, so moodList stays as the observer last set
        // it.
        if (isMine == true) return
        viewModel.requestMoods { error ->
            ToastUtils.show(error)
        }
    }

    /**
     * Creates the adapter with the current friendFeedMode and isMine values. Changing either
     * afterwards does not reach the adapter.
     */
    private fun initRecyclerView() {
        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        contentAdapter = StatusContentAdapter(this, friendFeedMode, isMine, manager)
        videoView = contentAdapter?.videoView
        binding.rvStatusList.apply {
            layoutManager = manager
            val divider = ListDividerDecoration(this@BaseStatusDetailActivity, LinearLayoutManager.VERTICAL)
            val drawable = ColorUtils.getDrawable(this@BaseStatusDetailActivity, R.drawable.bg_status_list_divider)
            // The divider keeps its default drawable when the resource does not resolve.
            if(drawable != null) {
                divider.setDrawable(drawable)
            }
            addItemDecoration(divider)
            adapter = contentAdapter
            // Clips the list to rounded corners of 16 dp, converted to pixels.
            setRoundCorners(ScreenUtils.dp2px(this@BaseStatusDetailActivity, 16f))
            addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {}
                // When a row scrolls off screen while holding the shared player, playback is
                // released. A player in full screen is left running.
                override fun onChildViewDetachedFromWindow(view: View) {
                    val playerContainer = view.findViewById<FrameLayout>(R.id.player_container) ?: return
                    val v = playerContainer.getChildAt(0)
                    val myVideoView = videoView ?: return
                    if (v != null && v === myVideoView) {
                        if (!myVideoView.isFullScreen()) {
                            contentAdapter?.releaseVideo()
                        }
                    }
                }
            })
        }
    }

    /**
     * Changing the mode affects later tracking and onStatusLoaded branching, but not the adapter
     * created in initRecyclerView.
     */
    fun isFriendFeedMode(): Boolean = friendFeedMode

    fun setFriendFeedMode(friendFeedMode: Boolean) {
        this.friendFeedMode = friendFeedMode
    }

    /**
     * Pauses and releases video and closes any open mood popup whenever the activity leaves the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        videoView?.pause()
        contentAdapter?.releaseVideo()
        popupWindow?.dismiss()
    }

    /**
     * Restores playback paused in onPause, through both the view and the adapter.
     */
    override fun onResume() {
        super.onResume()
        videoView?.resume()
        contentAdapter?.resumeVideo()
    }

    /**
     * Back first cancels a running download. If the video view reports that it handled back, the
     * activity stays open.
     */
    override fun onBackPressed() {
        if (statusDownload.isDownloading()) statusDownload.cancelDownload()
        videoView?.let { if (it.onBackPressed()) return }
        super.onBackPressed()
    }

    companion object
}
