/*
 * Shows a full-screen preview of one video, opened through openPage with a cover image, a URL, the
 * video size and options, and optionally a shared-element transition from the tapped view. Once
 * the view exists, a SnapshotVideoView and a looping TXVodPlayer are created, starting from a
 * cached position, and a 16 ms runnable keeps the seek bar and time text in step while it caches
 * the position. Player events and user actions become one of five PLAY_STATE values emitted on
 * uiStateFlow. The collector in initView sets most widget visibility from these states. Dragging
 * the video down far enough, pressing back, or confirming a delete all go through finishActivity,
 * which freezes the last frame into the cover before it releases the player and runs the return
 * transition.
 */
package com.rallenia.obteto.local.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.transition.Transition
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.SeekBar

import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityOptionsCompat
import androidx.core.app.SharedElementCallback
import androidx.core.content.res.ResourcesCompat
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeInVisible
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.databinding.FagLayoutPreviewVideoBinding
import com.rallenia.obteto.local.activity.SubpageActivity
import com.rallenia.obteto.local.floating.collectStateFlow
import com.rallenia.obteto.local.widget.SnapshotVideoView
import com.rallenia.obteto.local.widget.StreamVideoView
import com.rallenia.obteto.track.bean.NodeConfig
import com.rallenia.obteto.track.page.PageTrackHelper
import com.rallenia.obteto.track.page.TrackNode
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayer

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import kotlin.math.abs
import kotlin.math.roundToInt

import org.json.JSONObject

import utils.VideoSeekCache

import zap.XEventService

/**
 * Implements ITXVodPlayListener itself, so the player's callbacks arrive in onPlayEvent and
 * onNetStatus once onStartPlayView registers this fragment as the listener.
 */
class PreviewVideoFragment : SubpageFragment(R.layout.fag_layout_preview_video), ITXVodPlayListener {

    companion object {
        const val TAG = "TAG_VIDEO_PREVIEW"

        const val ARG_VIDEO_URL = "ARG_VIDEO_URL"
        const val ARG_PREVIEW_IMAGE = "ARG_PREVIEW_IMAGE"
        /**
         * Set only by openPage when a share view is given; onViewCreated then waits for the enter
         * transition to start before it starts playback.
         */
        const val ARG_SHARED_SCENE = "ARG_SHARED_SCENE"
        const val ARG_VIDEO_WIDTH = "ARG_VIDEO_WIDTH"
        const val ARG_VIDEO_HEIGHT = "ARG_VIDEO_HEIGHT"
        const val ARG_CURRENT_PROGRESS = "ARG_CURRENT_PROGRESS"
        const val ARG_OPTION = "ARG_OPTION"
        const val ARG_PREVIOUS_PAGE = "ARG_previous_page"
        /**
         * When ARG_OPTION equals this value, the option button is shown and opens the delete
         * confirmation dialog.
         */
        const val OP_DEL = "op_delete_video"

        /**
         * Puts every argument into intent extras under the ARG_ keys that onCreate reads back,
         * then shows this fragment inside SubpageActivity. With a share view, the transition uses
         * the name "VIDEO_COVER", the same name onStartPlayView gives the new video view.
         */
        fun openPage(
            activity: Activity,
            previewImage: String,
            videoUrl: String,
            width: Int,
            height: Int,
            currentProgress: Int = 0,
            option: String = "",
            previousPage : String="",
            shareView: View? = null
        ) {
            val intent = Intent()
            intent.putExtra(ARG_PREVIEW_IMAGE, previewImage)
            intent.putExtra(ARG_VIDEO_URL, videoUrl)
            intent.putExtra(ARG_VIDEO_WIDTH, width)
            intent.putExtra(ARG_VIDEO_HEIGHT, height)
            intent.putExtra(ARG_CURRENT_PROGRESS, currentProgress)
            intent.putExtra(ARG_OPTION, option)
            intent.putExtra(ARG_PREVIOUS_PAGE, previousPage)
            if (shareView != null) {
                // For a StreamVideoView, the transition starts from whichever inner image it
                // currently shows: the snapshot when showVideoSnapshot() returns true, otherwise
                // the cover.
                var target: View = shareView
                if (shareView is StreamVideoView) {
                    if (shareView.showVideoSnapshot()) {
                        target = shareView.ivVideoSnapshot
                    } else {
                        target = shareView.ivVideoCover
                    }
                }
                val sceneOption = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, Pair(target, "VIDEO_COVER"))
                intent.putExtra(ARG_SHARED_SCENE, true)
                SubpageActivity.startActivity(
                    activity,
                    PreviewVideoFragment::class.java.name,
                    intent,
                    sceneOption.toBundle()
                )
            } else {
                SubpageActivity.startActivity(
                    activity,
                    PreviewVideoFragment::class.java.name,
                    intent
                )
            }
        }

        /**
         * These states flow through refreshUiState, and the collector in initView maps each one to
         * the visibility of the cover, play icon, spinner, retry row, time text and seek bar.
         */
        const val PLAY_STATE_INIT = 0
        const val PLAY_STATE_LOADING = 1
        const val PLAY_STATE_PLAYING = 2
        const val PLAY_STATE_PAUSED = 3
        const val PLAY_STATE_FAILED = 4
    }

    private lateinit var viewBinding: FagLayoutPreviewVideoBinding

    private var previewImage: String? = null
    internal var videoUrl: String? = null
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    private var seekProgress: Int = 0
    /**
     * Set when a loop pass completes (event 6001), so that the next buffering event 2007 is passed
     * over once instead of showing the loading state.
     */
    private var isLoopOnce = false
    private var option: String? = null
    /**
     * Holds the last state the collector received; onPlayEvent reads it to decide whether
     * buffering should show loading.
     */
    private var uiState = 0

    /**
     * Created in onStartPlayView and set back to null by destoryVideo; every use goes through a
     * null check, so calls made before start or after release do nothing.
     */
    var mVodPlayer: TXVodPlayer? = null
    var screenVideoView: SnapshotVideoView? = null
    /**
     * Holds the drawable from the first shared-element snapshot, captured on enter;
     * onStartPlayView uses it as the cover when playback resumes from a cached position.
     */
    var sharedDrawable: Drawable? = null
    /**
     * This flow has no replay, so values emitted while nothing collects are dropped; the collector
     * is set up in initView before onViewCreated first calls refreshUiState.
     */
    private val uiStateFlow: MutableSharedFlow<Int> = MutableSharedFlow()

    /**
     * Reads the launch arguments, with missing ints falling back to 0 and a missing option to an
     * empty string. It then registers the page tracking node with its "card" parameter and
     * installs the enter shared-element callback before any transition runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        previewImage = arguments?.getString(ARG_PREVIEW_IMAGE)
        videoUrl = arguments?.getString(ARG_VIDEO_URL)
        videoWidth = arguments?.getInt(ARG_VIDEO_WIDTH) ?: 0
        videoHeight = arguments?.getInt(ARG_VIDEO_HEIGHT) ?: 0
        seekProgress = arguments?.getInt(ARG_CURRENT_PROGRESS) ?: 0
        option = arguments?.getString(ARG_OPTION) ?: ""
        val previousPage = arguments?.getString(ARG_PREVIOUS_PAGE)
        (activity as? BaseActivity)?.needLoadUnity(false)
        PageTrackHelper.addTrackNode(this, TrackNode(
            toString(),
            NodeConfig(
                "PagePostMediaDetails", false, null,
                listOf("card", "previous_page"), true
            )
        ))
        PageTrackHelper.findTrackNode(this)?.addParam("card", "post_media_details_card")
        activity?.setEnterSharedElementCallback(object : SharedElementCallback() {

            override fun onSharedElementStart(
                sharedElementNames: MutableList<String>?,
                sharedElements: MutableList<View>?,
                sharedElementSnapshots: MutableList<View>?
            ) {
                super.onSharedElementStart(sharedElementNames, sharedElements, sharedElementSnapshots)
                // Only an ImageView snapshot yields a drawable; any other view leaves
                // sharedDrawable null, and onStartPlayView then loads previewImage with Glide.
                sharedDrawable = (sharedElementSnapshots?.get(0) as? ImageView)?.drawable
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView(view: View) {
        viewBinding = FagLayoutPreviewVideoBinding.bind(view)
        expandTouchArea(viewBinding.videoProgressBar)
        var xDown = 0f
        var yDown = 0f
        var xMove = 0f
        var yMove = 0f
        var hasMoved = false
        var touchDownWindowTime: Long = 0
        // A downward drag longer than a quarter of the screen height closes the page; on a display
        // 2400 px tall that threshold is 600 px.
        val touchCloseHeight = resources.displayMetrics.heightPixels / 4f
        // The local variables above outlive each event, so they carry one gesture's start point,
        // timing and moved flag from down to up.
        viewBinding.screenVideoViewLayout.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    xDown = event.rawX
                    yDown = event.rawY
                    xMove = event.rawX
                    yMove = event.rawY
                    hasMoved = false
                    touchDownWindowTime = event.eventTime
                    // Controls stay hidden for the whole gesture and come back on release, unless
                    // the release closes the page.
                    makeGone(viewBinding.flVideoControlLayout)
                }

                MotionEvent.ACTION_MOVE -> {
                    val xRely = event.rawX - xDown
                    val yRely = event.rawY - yDown
                    if (!hasMoved) {
                        hasMoved = true
                    }
                    // The layout follows the finger by its raw offset from the down point on both
                    // axes.
                    viewBinding.screenVideoViewLayout.translationX = xRely
                    viewBinding.screenVideoViewLayout.translationY = yRely
                    xMove = event.rawX
                    yMove = event.rawY
                    return@setOnTouchListener true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val yDistance = event.rawY - yDown
                    val xDistance = event.rawX - xDown
                    // A release within 200 ms and under 50 px on both axes counts as a tap and
                    // toggles pause; for example, 150 ms with 10 px of drift pauses the video
                    // instead of dragging it.
                    if (event.eventTime - touchDownWindowTime < 200L && abs(xDistance) < 50f
                        && abs(yDistance) < 50f
                    ) {
                        onClickPauseVideo()
                    } else {
                        if (hasMoved) {
                            // Only a downward drag can close: yDistance is positive when the
                            // finger ends lower than it started, so an upward drag of any length
                            // springs back.
                            if (yDistance > touchCloseHeight) {
                                finishActivity()
                                hasMoved = false
                                return@setOnTouchListener true
                            } else {
                                // A shorter drag animates the layout back to its origin over 200
                                // ms.
                                viewBinding.screenVideoViewLayout.animate()
                                    .translationX(0f)
                                    .translationY(0f)
                                    .setDuration(200).start()
                            }
                        }
                    }
                    makeVisible(viewBinding.flVideoControlLayout)
                    hasMoved = false
                }

                else -> return@setOnTouchListener false
            }
            true
        }

        // Back goes through finishActivity so the return transition gets the current frame; the
        // callback is tied to viewLifecycleOwner and goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishActivity()
            }

        })
        if (option == OP_DEL) {
            makeVisible(viewBinding.ivOption)
            viewBinding.ivOption.setOnClickListener {
                SystemDialog.create((context as FragmentActivity).supportFragmentManager)
                    .setTitle(getString(R.string.content_post_edit_deletevedio_popup_title))
                    .setContent("")
                    .showCancelView(false)
                    .setPositive(getString(R.string.global_share_popup_operation_delete))
                    .setNegative(getString(R.string.global_popupbutton_general_center_think))
                    .setRequestCode(10)
                    .setListener(object : OnDialogPositiveListener {
                        override fun onPositiveButtonClicked(requestCode: Int) {
                            // The event carries the URL under the ARG_VIDEO_URL key, and the page
                            // closes right after posting it.
                            val json = JSONObject().apply {
                                put(ARG_VIDEO_URL, videoUrl)
                            }
                            XEventService.postEvent(XBaseEvent("EventDeleteVideo", json))
                            finishActivity()
                        }
                    })
                    .setListener(object : OnDialogNegativeListener {
                        override fun onNegativeButtonClicked(requestCode: Int) {
                        }
                    }).show(context)
            }
        }
        collectStateFlow(uiStateFlow) { state ->
            LogUtils.d("zyang_video", "uiStateFlow ->  state: $state")
            // The state is stored before the widgets change, so onPlayEvent already sees it on the
            // next player event.
            uiState = state
            when (state) {
                PLAY_STATE_INIT -> {
                    makeVisible(viewBinding.ivVideoCover)
                    makeGone(viewBinding.ivPlayState)
                    onVideoLoadingVisible(true)
                    makeGone(viewBinding.llVideoLoadRetry)
                    makeGone(viewBinding.tvVideoProrgeessDesc)
                    makeInVisible(viewBinding.videoProgressBar)
                }

                PLAY_STATE_LOADING -> {
                    makeGone(viewBinding.ivVideoCover)
                    makeGone(viewBinding.ivPlayState)
                    onVideoLoadingVisible(true)
                    makeGone(viewBinding.llVideoLoadRetry)
                    makeGone(viewBinding.tvVideoProrgeessDesc)
                    makeVisible(viewBinding.videoProgressBar)
                }

                PLAY_STATE_PLAYING -> {
                    makeGone(viewBinding.ivVideoCover)
                    makeGone(viewBinding.ivPlayState)
                    onVideoLoadingVisible(false)
                    makeGone(viewBinding.llVideoLoadRetry)
                    makeVisible(viewBinding.videoProgressBar)
                    // While the user drags the seek bar, a PLAYING state leaves the time text and
                    // the highlighted seek style in place so the drag feedback stays visible.
                    if (!seekTouchCheckInterval) {
                        makeGone(viewBinding.tvVideoProrgeessDesc)
                        refreshSeekStyle(false)
                    }
                }

                PLAY_STATE_PAUSED -> {
                    makeGone(viewBinding.ivVideoCover)
                    makeVisible(viewBinding.ivPlayState)
                    onVideoLoadingVisible(false)
                    makeGone(viewBinding.llVideoLoadRetry)
                    makeGone(viewBinding.tvVideoProrgeessDesc)
                    makeVisible(viewBinding.videoProgressBar)
                    // A pause shows the play icon and the highlighted bar with its thumb.
                    refreshSeekStyle(true)
                }

                PLAY_STATE_FAILED -> {
                    makeGone(viewBinding.ivVideoCover)
                    makeGone(viewBinding.ivPlayState)
                    onVideoLoadingVisible(false)
                    makeVisible(viewBinding.llVideoLoadRetry)
                    makeGone(viewBinding.tvVideoProrgeessDesc)
                    makeGone(viewBinding.videoProgressBar)
                }
            }
        }
        // Stops the current playback and restarts the same URL on the same player; nothing happens
        // if the player has not been created or was already released.
        viewBinding.llVideoLoadRetry.setOnClickListener {
            tryCatch {
                mVodPlayer?.apply {
                    this@apply.stopPlay(true)
                    startVodPlay(videoUrl)
                }
            }
        }
        viewBinding.ivBack.setOnClickListener {
            finishActivity()
        }
        viewBinding.videoProgressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Progress is in milliseconds because the bar's max comes from EVT_PLAY_DURATION_MS.
            // Only user changes seek, in whole seconds: progress 75400 seeks to 75, while the time
            // text shows the exact drag position.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    mVodPlayer?.apply {
                        this.seek(progress / 1000)
                        makeVisible(viewBinding.tvVideoProrgeessDesc)
                        refreshPregressDesc(progress, (this.duration.times(1000)).toInt())
                        lastSeekTouchTime = System.currentTimeMillis()
                    } ?: return
                }
            }

            // Starting a drag shows the time text and switches to the highlighted style. It also
            // stops ancestors from intercepting the touch, pauses playback and sets the drag flag
            // so PLAYING updates don't reset the style.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                makeVisible(viewBinding.tvVideoProrgeessDesc)
                lastSeekTouchTime = System.currentTimeMillis()
                refreshSeekStyle(true)
                seekBar?.parent?.requestDisallowInterceptTouchEvent(true)
                if (mVodPlayer?.isPlaying == true) {
                    mVodPlayer?.pause()
                }
                seekTouchCheckInterval = true
            }

            // Ending the drag resumes a player that is not playing and clears the drag flag, so
            // the next PLAYING state hides the time text again.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                lastSeekTouchTime = System.currentTimeMillis()
                if (mVodPlayer?.isPlaying == false) {
                    mVodPlayer?.resume()
                }
                seekTouchCheckInterval = false
            }
        })
    }

    /**
     * Sets the layout to the full screen width and scales its height by the video's aspect ratio:
     * a 720x1280 video on a screen 1080 px wide gets 1080 / 720 * 1280 = 1920 px.
     */
    private fun onAdjustVideoSize() {
        val videoScreenLayoutParams = viewBinding.screenVideoViewLayout.layoutParams
        videoScreenLayoutParams.width = resources.displayMetrics.widthPixels
        videoScreenLayoutParams.height =
            (videoScreenLayoutParams.width.toFloat() / videoWidth.toFloat() * videoHeight.toFloat()).toInt()
        viewBinding.screenVideoViewLayout.layoutParams = videoScreenLayoutParams
    }

    private fun onClickPauseVideo() {
        var vodPlayer = mVodPlayer ?: return
        if (vodPlayer.isPlaying) {
            vodPlayer.pause()
            refreshUiState(PLAY_STATE_PAUSED)
        } else {
            // Resuming only hides the play icon; the PLAYING state comes later from the player's
            // events in onPlayEvent.
            vodPlayer.resume()
            makeGone(viewBinding.ivPlayState)
        }
    }

    /**
     * Records that onPause paused the player, rather than the user, so onResume restarts only
     * playback it stopped itself.
     */
    private var hasResumePlayer = false
    override fun onPause() {
        super.onPause()
        mVodPlayer?.apply {
            if (isPlaying) {
                pause()
                hasResumePlayer = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mVodPlayer?.apply {
            if (!isPlaying && hasResumePlayer) {
                resume()
                hasResumePlayer = false
            }
        }
    }

    override fun onDestroyView() {
        // The progress runnable reposts itself every 16 ms and reads viewBinding, so its callbacks
        // are removed before the player and the view are torn down.
        viewBinding.videoProgressBar.removeCallbacks(progressRunnable)
        destoryVideo()
        super.onDestroyView()
    }

    override fun onNetStatus(vodPlayer: TXVodPlayer?, params: Bundle?) {
        LogUtils.d(TAG, "onNetStatus ->  params: $params")
    }

    /**
     * The loading animation is kept in the view's tag, so later calls restart the same Animation
     * instead of loading it again; hiding cancels it.
     */
    private fun onVideoLoadingVisible(isVisible: Boolean) {
        if (isVisible) {
            makeVisible(viewBinding.ivVideoLoading)
            val refreshAnim = viewBinding.ivVideoLoading.tag as? Animation
                ?: AnimationUtils.loadAnimation(context, R.anim.refresh_loading)
            viewBinding.ivVideoLoading.startAnimation(refreshAnim)
            viewBinding.ivVideoLoading.tag = refreshAnim
        } else {
            makeGone(viewBinding.ivVideoLoading)
            viewBinding.ivVideoLoading.animation?.cancel()
        }
    }

    /**
     * Maps the player's event codes to UI states; codes not listed below are only logged.
     */
    override fun onPlayEvent(vodPlayer: TXVodPlayer?, playEvent: Int, param: Bundle?) {
        LogUtils.d(TAG, "onPlayEvent -> playEvent: $playEvent, params: $param")
        when (playEvent) {
            -2303 -> {
                LogUtils.d(TAG, "onPlayEvent -> PLAY_ERR_FILE_NOT_FOUND")
            }

            -2301 -> {
                refreshUiState(PLAY_STATE_FAILED)
                LogUtils.d(TAG, "onPlayEvent -> PLAY_ERR_NET_DISCONNECT")
            }

            // 缓冲中：循环播放重新开始时不显示加载状态
            2007 -> {
                // Buffering shows loading only while playing and not dragging. Right after a loop
                // pass it is passed over once, and the flag is cleared in both cases.
                if (!seekTouchCheckInterval && uiState == PLAY_STATE_PLAYING) {
                    if (!isLoopOnce) {
                        refreshUiState(PLAY_STATE_LOADING)
                    }
                    isLoopOnce = false
                }
            }

            // 一次循环播放完成
            6001 -> {
                isLoopOnce = true
            }

            2004 -> {
                refreshUiState(PLAY_STATE_PLAYING)
                LogUtils.d(TAG, "onPlayEvent -> PLAY_EVT_PLAY_BEGIN")
            }

            // 播放进度
            2005 -> {
                // Each progress event asserts PLAYING again, which clears loading after buffering.
                // It also keeps the bar's max equal to the duration in milliseconds; a missing
                // bundle skips only the max update.
                tryCatch {
                    refreshUiState(PLAY_STATE_PLAYING)
                    var duration = param?.getInt("EVT_PLAY_DURATION_MS") ?: return@tryCatch
                    if (viewBinding.videoProgressBar.max != duration) {
                        viewBinding.videoProgressBar.max = duration
                    }
                }
            }

            else -> {

            }
        }
    }

    /**
     * Rounds milliseconds to whole seconds and formats each value as mm:ss, with the total in a
     * translucent white font: 75400 and 125600 ms give "01:15 / 02:06". Minutes are not folded
     * into hours, so 3725 s shows as "62:05".
     */
    private fun refreshPregressDesc(progress: Int, progressMax: Int) {
        var progressStr = (progress / 1000f).roundToInt()
        var totalStr = (progressMax / 1000f).roundToInt()
        val localProgressStr =
            String.format("%02d:%02d", progressStr.div(60), progressStr.rem(60))
        val totalProgressStr = String.format("%02d:%02d", totalStr.div(60), totalStr.rem(60))
        viewBinding.tvVideoProrgeessDesc.setText(
            Html.fromHtml("$localProgressStr / <font color='#66FFFFFF'>$totalProgressStr</font>")
        )
    }

    // 用户拖动进度条期间为 true
    private var seekTouchCheckInterval = false

    /**
     * Emits from a coroutine on lifecycleScope, so the caller never suspends, and no state is
     * emitted once that scope's lifecycle is destroyed.
     */
    fun refreshUiState(newState: Int) {
        lifecycleScope.launch {
            uiStateFlow.emit(newState)
        }
    }

    /**
     * true shows the thumb and the highlighted progress drawable, used while dragging or paused;
     * false removes the thumb and leaves the normal track.
     */
    fun refreshSeekStyle(isHight: Boolean) {
        if (isHight) {
            viewBinding.videoProgressBar.thumb = ResourcesCompat.getDrawable(
                resources, R.drawable.seek_thumb_bar_video, null
            )
            viewBinding.videoProgressBar.progressDrawable = ResourcesCompat.getDrawable(
                resources, R.drawable.bg_video_preview_progress, null
            )
        } else {
            viewBinding.videoProgressBar.thumb = null
            viewBinding.videoProgressBar.progressDrawable = ResourcesCompat.getDrawable(
                resources, R.drawable.bg_video_preview_progress_normal, null
            )
        }
    }

    private var lastSeekTouchTime = 0L

    /**
     * Polls every 16 ms. Until the progress event sets a non-zero max, it only reschedules itself.
     * After that, while the player is playing, it copies the position in milliseconds to the bar,
     * caches it and refreshes the time text. It keeps running until onDestroyView removes it.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            if (viewBinding.videoProgressBar.max == 0) {
                viewBinding.videoProgressBar.postDelayed(this, 16)
                return
            }
            if (mVodPlayer != null && mVodPlayer?.isPlaying == true) {
                mVodPlayer?.apply {
                    val currentPosition = (this.currentPlaybackTime.times(1000)).toInt()
                    viewBinding.videoProgressBar.progress = currentPosition
                    // Caches under the same URL key that onStartPlayView passes to
                    // getVideoProgressOnce, with an empty string when the URL is null.
                    VideoSeekCache.cacheVideoProgress(videoUrl ?: "", currentPosition)
                    refreshPregressDesc(currentPosition, (this.duration.times(1000)).toInt())
                }
            }
            viewBinding.videoProgressBar.postDelayed(this, 16)
        }
    }

    val autoChangeSeekStyle = Runnable {
        refreshSeekStyle(false)
    }

    /**
     * initView must run first because it binds the viewBinding that onAdjustVideoSize and
     * onStartPlayView use. With a shared scene, playback starts when the enter transition starts,
     * and the listener removes itself at the end; otherwise playback starts at once.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        onAdjustVideoSize()
        if (arguments?.getBoolean(ARG_SHARED_SCENE) == true) {
            activity?.window?.sharedElementEnterTransition?.addListener(object :
                Transition.TransitionListener {

                override fun onTransitionStart(transition: Transition) {
                    onStartPlayView()
                }

                override fun onTransitionEnd(transition: Transition) {
                    activity?.window?.sharedElementEnterTransition?.removeListener(this)
                }

                override fun onTransitionCancel(transition: Transition) {
                }

                override fun onTransitionPause(transition: Transition) {
                }

                override fun onTransitionResume(transition: Transition) {
                }
            })
        } else {
            onStartPlayView()
        }
        // INIT shows the cover and the spinner and keeps the bar invisible until the player
        // reports progress.
        refreshUiState(PLAY_STATE_INIT)
    }


    /**
     * Sets the cover, builds the video view and a looping player with this fragment as its
     * listener, then starts playback and the progress polling.
     */
    fun onStartPlayView() {
        val seekTime = VideoSeekCache.getVideoProgressOnce(videoUrl ?: "")
        // When a cached position exists and the transition delivered a snapshot drawable, that
        // snapshot becomes the cover; otherwise the preview image is loaded.
        if (seekTime != 0 && sharedDrawable != null) {
            viewBinding.ivVideoCover.setImageDrawable(sharedDrawable)
        } else {
            Glide.with(this)
                .load(previewImage)
                .into(viewBinding.ivVideoCover)
        }
        screenVideoView = SnapshotVideoView(requireActivity())
        // Uses the same "VIDEO_COVER" name that openPage passes to the scene transition.
        ViewCompat.setTransitionName(screenVideoView!!, "VIDEO_COVER")
        mVodPlayer = TXVodPlayer(context)
        viewBinding.screenVideoViewLayout.addView(screenVideoView)
        mVodPlayer?.setPlayerView(screenVideoView)
        mVodPlayer?.setLoop(true)
        mVodPlayer?.setRenderMode(0)
        mVodPlayer?.setVodListener(this)
        screenVideoView?.setSurfaceTextureListener(object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surfaceTexture: SurfaceTexture, width: Int, height: Int
            ) {
                // The player renders into a Surface that wraps the texture once the texture
                // becomes available.
                mVodPlayer?.setSurface(Surface(surfaceTexture))
            }

            override fun onSurfaceTextureSizeChanged(
                surfaceTexture: SurfaceTexture, width: Int, height: Int
            ) {
            }

            override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                return true
            }

            override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
            }

        })

        // The cached position is in milliseconds and setStartTime takes seconds, so 12500 becomes
        // 12.5.
        if (seekTime > 0) {
            mVodPlayer?.setStartTime(seekTime / 1000f)
        }
        mVodPlayer?.startVodPlay(videoUrl)
        viewBinding.videoProgressBar.postDelayed(progressRunnable, 16)
    }

    /**
     * Waits 1000 ms so the view has been laid out, then grows its hit rectangle by extraSpacePx
     * above and below. The result becomes the parent's TouchDelegate and replaces any delegate the
     * parent had: a bar 40 px tall gets a touch area 340 px tall.
     */
    private fun expandTouchArea(view: View, extraSpacePx: Int = 150) {
        view.postDelayed(
            {
                val parent = view.parent as View
                val rect = Rect()
                view.getHitRect(rect)
                rect.top -= extraSpacePx
                rect.bottom += extraSpacePx
                parent.touchDelegate = TouchDelegate(rect, view)
            }, 1000
        )
    }

    /**
     * Copies the current video frame into the cover and shows it before releasing the player, so
     * the return transition animates a still frame instead of an empty texture; when no frame is
     * available, the existing cover stays.
     */
    override fun finishActivity() {
        activity?.apply {
            var videoCover = (screenVideoView as? TextureView)?.bitmap
            if (videoCover != null) {
                viewBinding.ivVideoCover.setImageDrawable(BitmapDrawable(resources, videoCover))
            }
            makeVisible(viewBinding.ivVideoCover)
            destoryVideo()
            finishAfterTransition()
        }
    }

    /**
     * Reached from both finishActivity and onDestroyView; the early return makes the second call
     * do nothing. The listener is detached before stopPlay so this fragment stops receiving the
     * player's events, then the video view is removed from its parent and dropped.
     */
    private fun destoryVideo() {
        mVodPlayer ?: return
        mVodPlayer?.apply {
            this.setVodListener(null)
            this.stopPlay(true)
            mVodPlayer = null
        }
        screenVideoView?.setSurfaceTextureListener(null)
        (screenVideoView?.parent as? ViewGroup)?.apply {
            this.removeView(screenVideoView)
        }
        screenVideoView = null
    }
}
