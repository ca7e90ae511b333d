/*
 * Draws the cover, play button, live icon and seek bar over a player, and turns player callbacks
 * and touches into player calls. The controller calls attach and then sends play states and
 * progress. Play states switch the cover and play button, and progress goes to the seek bar.
 * Config comes from XML attributes at construction and later from applyConfig. It decides which
 * parts show and whether a main-thread countdown hides the seek bar's time group. Taps, seek drags
 * and the seek bar's play/pause button call pause, start and seekTo on the wrapper. Taps and
 * finished drags restart the three-second countdown.
 */
package com.ralvifen.local.post.view

import android.annotation.SuppressLint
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
import android.widget.Toast
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.rallenia.obteto.R
import unnamed.ImageLoader
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent

class StatusVideoPrepareView : FrameLayout, IControlComponent {

    /**
     * Holds plain settings. showPause carries a View visibility constant for the seek bar's
     * play/pause button, and style picks which seek bar layout is inflated.
     */
    class Config {
        var thumbCover: String = ""
        var live: Boolean = false
        var showSeekBar: Boolean = false
        var showPause: Int = 0
        var holdSeekBar: Boolean = false
        var style: Style = Style.STYLE_ONE

        constructor()

        constructor(
            thumbCover: String,
            isLive: Boolean,
            isShowSeekBar: Boolean,
            showPause: Int,
            holdSeekbar: Boolean,
            style: Style = Style.STYLE_ONE
        ) {
            this.thumbCover = thumbCover
            live = isLive
            showSeekBar = isShowSeekBar
            this.showPause = showPause
            holdSeekBar = holdSeekbar
            this.style = style
        }

        enum class Style {
            NONE,
            STYLE_ONE,
            STYLE_TWO
        }
    }


    /**
     * Stays null until attach, and every player call goes through ?., so touches or drags before
     * attach do nothing.
     */
    private var controlWrapper: ControlWrapper? = null
    private var showSeekBar = false
    private var holdSeekBar = false
    private var live = false
    private var thumbView: ImageView? = null
    private var playBtn: ImageView? = null
    private var liveIcon: ImageView? = null
    private var seekBarView: VideoSeekBarView? = null

    /**
     * Set while the user drags the seek bar. During a drag, the pause from onProgressChanged
     * produces state callbacks, and this keeps the play button hidden through them.
     */
    private var trackingTouch = false
    private val updateMessageWhat = 0x1112

    private var style = Config.Style.STYLE_ONE

    constructor(context: Context) : super(context) {
        initFromAttributes(context, null)
    }

    constructor(
        context: Context, attrs: AttributeSet?
    ) : super(context, attrs) {
        initFromAttributes(context, attrs)
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initFromAttributes(context, attrs)
    }

    /**
     * Milliseconds left before the time group may be hidden. Each tick subtracts 1000, so starting
     * from 3000 the third tick, about three seconds in, reaches 0.
     */
    private var remainingTime = 3000L

    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        // Reschedules itself every second until its messages are cleared. Once remainingTime is at
        // or below 0, a tick hides the time group only when holdSeekBar is set.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            remainingTime -= 1000
            if (remainingTime <= 0) {
                if (holdSeekBar) {
                    seekBarView?.setTimeVisibility(View.GONE)
                }
                removeMessages(updateMessageWhat)
            }
            sendEmptyMessageDelayed(updateMessageWhat, 1000)
        }
    }

    /**
     * Starts the once-a-second tick chain as soon as the controller attaches this view.
     */
    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
        handler.sendEmptyMessageDelayed(updateMessageWhat, 1000)
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation) {
    }

    /**
     * -1 and 3 follow the inline labels, and any value not listed changes nothing. When
     * showSeekBar is set, the cover is not brought back on failure or in the other listed states.
     */
    override fun onPlayStateChanged(playState: Int) {
        LogUtils.e("video", "play status： $playState")
        when (playState) {
            // 播放失败
            -1 -> {
                if (!showSeekBar) {
                    thumbView?.visibility = View.VISIBLE
                    playBtn?.visibility = View.VISIBLE
                }
                Toast.makeText(
                    context, R.string.settings_setting_default_toast_networkerror, Toast.LENGTH_SHORT
                ).show()

            }
            // 正在播放
            3 -> {
                thumbView?.visibility = View.GONE
                playBtn?.visibility = View.GONE
                if (showSeekBar) {
                    controlWrapper?.startProgress()
                }
            }
            0, 1, 2, 4, 5 -> {
                if (!showSeekBar) {
                    thumbView?.visibility = View.VISIBLE
                }
                if (!trackingTouch) {
                    playBtn?.visibility = View.VISIBLE
                } else {
                    playBtn?.visibility = View.GONE
                }
            }
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {
    }

    /**
     * setDuration also resets the SeekBar max, rounded down to whole seconds, before the position
     * is applied.
     */
    override fun setProgress(duration: Int, position: Int) {
        LogUtils.d(
            "StatusVideoPrepareView",
            "StatusVideoPrepareView ===> setProgress() called with: duration = $duration, position = $position"
        )
        seekBarView?.setDuration(duration)
        seekBarView?.setCurrentPosition(position)
    }

    override fun onLockStateChanged(isLocked: Boolean) {
    }

    /**
     * Can run again at any time. setStyle rebuilds the seek bar's children, so it must come before
     * setPlayPauseVisibility, which targets the newly found button. holdSeekBar here can only make
     * the seek bar visible, never hide it.
     */
    fun applyConfig(config: Config) {
        thumbView?.let {
            ImageLoader.with(this)
                .load(config.thumbCover)
                .placeholder(R.drawable.icon_status_place_holder_cornerless)
                .into(it)
        }
        if (config.live) {
            playBtn?.let { makeGone(it) }
            liveIcon?.let { makeVisible(it) }
        } else {
            playBtn?.let { makeVisible(it) }
            liveIcon?.let { makeGone(it) }
        }
        if (config.holdSeekBar) {
            seekBarView?.visibility = View.VISIBLE
        }
        seekBarView?.setStyle(config.style)
        live = config.live
        showSeekBar = config.showSeekBar
        seekBarView?.setPlayPauseVisibility(config.showPause)
        holdSeekBar = config.holdSeekBar
    }

    private fun initFromAttributes(context: Context, attrs: AttributeSet?) {
        // showSeekBar defaults to true when the attribute is absent, while isLive defaults to
        // false.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.StatusVideoPrepareView, 0, 0)

        live = a.getBoolean(R.styleable.StatusVideoPrepareView_isLive, false)
        showSeekBar = a.getBoolean(R.styleable.StatusVideoPrepareView_showSeekBar, true)
        // ui_style is used as an index into Style entries: 0 gives NONE, 2 gives STYLE_TWO, and a
        // value past the last entry throws.
        style = Config.Style.entries.toTypedArray()[a.getInt(R.styleable.StatusVideoPrepareView_ui_style, 0)]
        a.recycle() //don't forget to do this!

        LayoutInflater.from(context).inflate(R.layout.layout_status_video_prepare_view, this, true)
        thumbView = findViewById(R.id.iv_thumb)
        liveIcon = findViewById(R.id.play_live)
        playBtn = findViewById(R.id.play_btn)

        seekBarView = findViewById(R.id.video_seek_bar)

        // 设置点击监听
        playBtn?.setOnClickListener {
            seekBarView?.getPlayOrPauseClickListener()?.onClick(it)
        }

        // This must be stored before the applyConfig call below, because setStyle only attaches
        // listeners the seek bar already holds when it inflates the button.
        seekBarView?.setPlayPauseBtnClickListener {
            if (controlWrapper?.isPlaying == true) {
                controlWrapper?.pause()
                seekBarView?.showPlayIcon()
            } else {
                controlWrapper?.start()
                seekBarView?.showPauseIcon()
            }
        }

        // Apply config
        applyConfig(
            Config(
                thumbCover = "",
                isLive = live,
                isShowSeekBar = showSeekBar,
                showPause = View.VISIBLE,
                holdSeekbar = false,
                style = style
            )
        )

        // Listener for realize seek logic
        seekBarView?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // The seek bar only stores this listener. It reaches the SeekBar when setStyle runs
            // again through a later applyConfig.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                LogUtils.d(
                    "StatusVideoPrepareView", """
                        seekBar = $seekBar,
                        progress = $progress, 
                        fromUser = $fromUser
                    """.trimIndent()
                )
                // A user drag pauses playback, updates the label and then seeks on every progress
                // step. Progress pushed from setProgress has fromUser false and is ignored.
                if (fromUser) {
                    controlWrapper?.pause()
                    seekBarView?.setCurrentPosition(progress)
                    controlWrapper?.seekTo(progress)
                }
            }

            // Shows the time group and clears pending ticks so it stays visible for the whole
            // drag.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                trackingTouch = true
                seekBarView?.setTimeVisibility(View.VISIBLE)
                handler.removeMessages(updateMessageWhat)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                trackingTouch = false
                // Playback resumes about 30 ms later on an animation frame, and then the hide
                // countdown restarts from 3000.
                postOnAnimationDelayed({
                    controlWrapper?.start()
                    resetHideCountdown()
                }, 30)
            }
        })
    }

    /**
     * Restores the full three seconds and replaces any queued tick, so only one tick chain runs.
     */
    private fun resetHideCountdown() {
        remainingTime = 3000
        handler.removeMessages(updateMessageWhat)
        handler.sendEmptyMessageDelayed(updateMessageWhat, 1000)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the tick chain so no timed work stays pending for a detached view.
        handler.removeMessages(updateMessageWhat)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A tap toggles playback based on the wrapper's isPlaying, shows the time group and
        // restarts the hide countdown.
        if (event.action == MotionEvent.ACTION_UP) {
            if (controlWrapper?.isPlaying == true) {
                controlWrapper?.pause()
            } else {
                controlWrapper?.start()
            }
            seekBarView?.setTimeVisibility(View.VISIBLE) // make the time group visible when touched by click.
            resetHideCountdown()
        }
        // Claiming ACTION_DOWN makes the ACTION_UP of the same gesture arrive here.
        if (event.action == MotionEvent.ACTION_DOWN) {
            return true
        }
        return super.onTouchEvent(event)
    }

}
