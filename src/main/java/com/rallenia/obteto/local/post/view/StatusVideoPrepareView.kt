/*
 * Provides a player overlay that shows a thumbnail, a play button, a live icon and a seek bar on
 * top of a player it drives through the ControlWrapper handed to attach. XML attributes are read
 * once into a Config, and config() then applies the visibility, style and pause settings from any
 * later Config. Player state callbacks switch the thumbnail and play button, and setProgress
 * copies duration and position into the seek bar view. Seek bar drags and taps on the view pause,
 * seek or resume playback and restart a main-thread countdown that can hide the duration display.
 * The countdown starts in attach and stops when the view is detached.
 */
package com.rallenia.obteto.local.post.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.news.util.ToastUtils
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

class StatusVideoPrepareView : FrameLayout, IControlComponent {

    private var mControlWrapper: ControlWrapper? = null

    private var mPlayBtn: ImageView? = null
    private var mVideoSeekBarView: VideoSeekBarView? = null
    private var mThumbCover: ImageView? = null
    private var mLiveBtn: ImageView? = null

    private var isLive = false

    private var isShowSeekBar = false

    private var onDragging = false

    private var config: Config? = null

    /**
     * Tags every countdown message, so removeMessages cancels only the countdown ticks.
     */
    private val messageWhat = 0x1112

    private var holdSeekbar = false

    private var style = Config.Style.STYLE_ONE

    private var autoDismissInterval = 3000L

    // Ticks every second; once the interval runs out the seek bar duration is hidden
    private val handler: Handler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                autoDismissInterval -= 1000L
                if (autoDismissInterval <= 0) {
                    if (holdSeekbar) {
                        mVideoSeekBarView?.visibleDuration(View.GONE)
                    }
                    removeMessages(messageWhat)
                }
                sendEmptyMessageDelayed(messageWhat, 1000L)
            }
        }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val ta = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.StatusVideoPrepareView, 0, 0
        )
        isLive = ta.getBoolean(R.styleable.StatusVideoPrepareView_isLive, false)
        isShowSeekBar = ta.getBoolean(R.styleable.StatusVideoPrepareView_showSeekBar, true)
        // The attribute is used as an enum ordinal (0 NONE, 1 STYLE_ONE, 2 STYLE_TWO), so the
        // default of 0 gives NONE rather than the field's STYLE_ONE; a value outside 0..2 throws
        // an index exception.
        style = Config.Style.values()[ta.getInt(R.styleable.StatusVideoPrepareView_ui_style, 0)]
        ta.recycle()
        LayoutInflater.from(context).inflate(R.layout.layout_status_video_prepare_view, this, true)
        mThumbCover = findViewById(R.id.iv_thumb)
        mLiveBtn = findViewById(R.id.play_live)
        mPlayBtn = findViewById(R.id.play_btn)
        mVideoSeekBarView = findViewById(R.id.video_seek_bar)
        // The play button does not act on the player itself; it forwards the click to the listener
        // the seek bar view exposes.
        mPlayBtn?.setOnClickListener {
            mVideoSeekBarView?.getPlayOrPauseClickListener()?.onClick(it)
        }
        // Chooses pause or start from the player's current isPlaying state and mirrors the same
        // call on the seek bar view.
        mVideoSeekBarView?.setPlayPauseBtnClickListener {
            if (mControlWrapper?.isPlaying == true) {
                mControlWrapper?.pause()
                mVideoSeekBarView?.pause()
            } else {
                mControlWrapper?.start()
                mVideoSeekBarView?.start()
            }
        }
        // The initial Config takes isLive, isShowSeekBar and style from XML, with showPause 0 and
        // holdSeekbar false, so auto-hiding the duration stays off until a caller passes
        // holdSeekbar true.
        config(Config("", isLive, isShowSeekBar, 0, false, style))
        mVideoSeekBarView?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                LogUtils.d(
                    "StatusVideoPrepareView",
                    """
                        seekBar = $seekBar,
                        progress = $progress, 
                        fromUser = $fromUser
                    """.trimIndent()
                )
                // setProgress also moves the seek bar and fires this callback with fromUser false,
                // and those updates are ignored; the raw progress goes to seekTo, so the bar's
                // range must use the same units as the positions given to setProgress.
                if (fromUser) {
                    mControlWrapper?.pause()
                    mVideoSeekBarView?.setCurrentPosition(progress)
                    mControlWrapper?.seekTo(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // onPlayStateChanged reads this flag to keep the play button hidden while the drag
                // itself has paused playback.
                onDragging = true
                mVideoSeekBarView?.visibleDuration(View.VISIBLE)
                // Cancels the countdown so the duration stays visible for the whole drag.
                handler.removeMessages(messageWhat)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                onDragging = false
                // Resumes playback and restarts the three-second countdown 30 ms later, on the
                // animation timeline.
                postOnAnimationDelayed({
                    mControlWrapper?.start()
                    startCountDownTime()
                }, 30)
            }
        })
    }

    private fun startCountDownTime() {
        // Resets the interval and replaces any pending tick, so repeated taps restart one
        // countdown instead of stacking several.
        autoDismissInterval = 3000L
        handler.removeMessages(messageWhat)
        handler.sendEmptyMessageDelayed(messageWhat, 1000L)
    }

    /**
     * 绑定ControlWrapper，完成控制器和播放器的相互关联
     */
    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
        // Starts ticking as soon as a player is bound.
        handler.sendEmptyMessageDelayed(messageWhat, 1_000L)
    }

    fun config(config: Config) {
        this.config = config
        // For live content the play button is hidden and the live icon shown; otherwise only the
        // live icon is hidden and the play button keeps its current visibility.
        if (config.isLive) {
            mPlayBtn?.makeGone()
            mLiveBtn?.makeVisible()
        } else {
            mLiveBtn?.makeGone()
        }
        // holdSeekbar can only force the seek bar visible; a false value never hides it.
        if (config.holdSeekbar) {
            mVideoSeekBarView?.visibility = View.VISIBLE
        }
        mVideoSeekBarView?.setStyle(config.style)
        isLive = config.isLive
        isShowSeekBar = config.isShowSeekBar
        mVideoSeekBarView?.visiblePause(config.showPause)
        holdSeekbar = config.holdSeekbar
    }

    override fun getView(): View = this

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the countdown so the handler no longer fires for a view that has left the window.
        handler.removeMessages(messageWhat)
    }

    override fun onLockStateChanged(isLocked: Boolean) {}

    /**
     * 播放状态改变
     */
    override fun onPlayStateChanged(playState: Int) {
        LogUtils.e("video", "play status： $playState")
        when (playState) {
            VideoView.STATE_IDLE,
            VideoView.STATE_PREPARING,
            VideoView.STATE_PREPARED,
            VideoView.STATE_PAUSED,
            VideoView.STATE_PLAYBACK_COMPLETED -> {
                // The thumbnail comes back in non-playing states only when seek bar mode is off.
                if (!isShowSeekBar) {
                    mThumbCover?.visibility = View.VISIBLE
                }
                // While dragging, the play button stays hidden even though the player reports a
                // paused state.
                if (!onDragging) {
                    mPlayBtn?.visibility = View.VISIBLE
                } else {
                    mPlayBtn?.visibility = View.GONE
                }
            }
            VideoView.STATE_PLAYING -> {
                mThumbCover?.visibility = View.GONE
                mPlayBtn?.visibility = View.GONE
                if (isShowSeekBar) {
                    // Progress updates are requested only in seek bar mode.
                    mControlWrapper?.startProgress()
                }
            }
            VideoView.STATE_BUFFERING -> {}
            VideoView.STATE_BUFFERED -> {}
            // The error toast shows in every mode, but the thumbnail and play button return only
            // when the seek bar is off.
            VideoView.STATE_ERROR -> {
                if (!isShowSeekBar) {
                    mThumbCover?.visibility = View.VISIBLE
                    mPlayBtn?.visibility = View.VISIBLE
                }
                ToastUtils.show(R.string.global_toast_network_popup_error.getStrRes())

            }
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A finished tap toggles playback, shows the duration and restarts the auto-hide
        // countdown.
        if (event.action == MotionEvent.ACTION_UP) {
            if (mControlWrapper?.isPlaying == true) {
                mControlWrapper?.pause()
            } else {
                mControlWrapper?.start()
            }
            mVideoSeekBarView?.visibleDuration(View.VISIBLE)
            startCountDownTime()
        }
        // Claiming ACTION_DOWN makes this view receive the ACTION_UP that follows.
        if (event.action == MotionEvent.ACTION_DOWN) {
            return true
        }
        return super.onTouchEvent(event)
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation) {
    }

    /**
     * 设置进度条，实时更新
     */
    override fun setProgress(duration: Int, position: Int) {
        LogUtils.d(
            "StatusVideoPrepareView",
            "StatusVideoPrepareView ===> setProgress() called with: duration = $duration, position = $position"
        )
        // Both values are pushed on every call, so a change in duration is picked up along with
        // the position.
        mVideoSeekBarView?.setDuration(duration)
        mVideoSeekBarView?.setCurrentPosition(position)
    }

    /**
     * Plain settings holder; the no-argument constructor turns every option off and uses
     * STYLE_ONE.
     */
    class Config(
        var thumbCover: String,
        var isLive: Boolean,        //是否是直播，会影响底部播放按钮视图控制
        var isShowSeekBar: Boolean,
        var showPause: Int,
        var holdSeekbar: Boolean,
        var style: Style = Style.STYLE_ONE
    ) {
        constructor() : this("", false, false, 0, false, Style.STYLE_ONE)


        enum class Style {
            NONE,
            STYLE_ONE,
            STYLE_TWO
        }
    }
}
