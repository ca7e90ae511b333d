/*
 * Holds a swappable seek bar layout with a play/pause button, time labels and a SeekBar. setStyle
 * inflates the layout for the chosen style, finds the child views again and wires whichever
 * listeners are stored at that moment. The listener setters only store, so they take effect at the
 * next setStyle. Positions and durations are in milliseconds and shown as mm:ss.
 */
package com.ralvifen.local.post.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.rallenia.obteto.R
import java.util.Locale

class VideoSeekBarView : FrameLayout {
    constructor(context: Context) : super(context) {
        initDefaultStyle()
    }

    /**
     * Called from every constructor, so a STYLE_ONE layout exists before any caller configures the
     * view.
     */
    private fun initDefaultStyle() {
        setStyle(StatusVideoPrepareView.Config.Style.STYLE_ONE)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initDefaultStyle()
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initDefaultStyle()
    }

    private var playPauseBtn: ImageView? = null
    private var currentTimeText: TextView? = null
    private var seekBar: SeekBar? = null
    private var totalTimeText: TextView? = null

    private var seekBarListener: SeekBar.OnSeekBarChangeListener? = null
    private var playPauseClickListener: OnClickListener? = null

    fun showPlayIcon() {
        playPauseBtn?.setImageResource(R.drawable.icon_video_play_im)
    }

    fun showPauseIcon() {
        playPauseBtn?.setImageResource(R.drawable.icon_video_pause_im)
    }

    /**
     * Claiming every touch keeps taps on empty parts of the bar from reaching the enclosing view's
     * tap-to-toggle handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // consume every touch event.
        return true
    }

    fun getPlayOrPauseClickListener(): OnClickListener? = playPauseClickListener

    /**
     * Looks the group up on each call because setStyle replaces it. With NONE there is no group
     * and nothing happens.
     */
    fun setTimeVisibility(visibility: Int) {
        findViewById<View>(R.id.group_time)?.visibility = visibility
    }

    fun setPlayPauseVisibility(visibility: Int) {
        playPauseBtn?.visibility = visibility
    }

    /**
     * For 125500 ms, 125500/60000 = 2 and 125 % 60 = 5, so the label reads 02:05. Minutes are not
     * wrapped at 60. Progress is set with animation.
     */
    fun setCurrentPosition(position: Int) {
        currentTimeText?.apply {
            text = String.format(
                Locale.getDefault(), "%02d:%02d", position / 60000, position / 1000 % 60
            )
        }
        seekBar?.setProgress(position, true)
    }

    fun setDuration(duration: Int) {
        totalTimeText?.apply {
            text = String.format(
                Locale.getDefault(), "%02d:%02d", duration / 60000, duration / 1000 % 60
            )
        }
        // For 125500 ms the max becomes 125000, dropping the partial second, so progress values
        // stay on whole-second steps.
        seekBar?.max = duration - duration % 1000
    }

    fun setOnSeekBarChangeListener(listener: SeekBar.OnSeekBarChangeListener?) {
        seekBarListener = listener
    }

    /**
     * Writes the same field as setPlayPauseBtnClickListener, so whichever runs last wins. It
     * reaches the button only at the next setStyle.
     */
    fun setPlayOrPauseClickListener(listener: OnClickListener?) {
        playPauseClickListener = listener
    }

    fun setPlayPauseBtnClickListener(clickListener: OnClickListener?) {
        playPauseClickListener = clickListener
    }

    /**
     * removeAllViews drops the previous layout, so earlier labels and progress are lost until set
     * again. For NONE or null, every lookup below returns null and later setters do nothing.
     */
    fun setStyle(style: StatusVideoPrepareView.Config.Style?) {
        removeAllViews()
        when (style) {
            StatusVideoPrepareView.Config.Style.NONE, null -> {
            }

            StatusVideoPrepareView.Config.Style.STYLE_ONE -> {
                LayoutInflater.from(context).inflate(R.layout.layout_video_seek_bar, this, true)
            }

            StatusVideoPrepareView.Config.Style.STYLE_TWO -> {
                LayoutInflater.from(context).inflate(R.layout.layout_video_seek_bar_2, this, true)
                // STYLE_TWO starts with the time group hidden. Touch handling in the enclosing
                // view shows it again.
                setTimeVisibility(View.GONE)
            }
        }

        playPauseBtn = findViewById(R.id.play_pause_btn)
        currentTimeText = findViewById(R.id.tv_current_time)
        seekBar = findViewById(R.id.seek_bar)
        totalTimeText = findViewById(R.id.tv_total_time)

        // Listeners stored before this point are attached here, so a listener stored later needs
        // another setStyle to take effect.
        playPauseBtn?.setOnClickListener(playPauseClickListener)
        seekBar?.setOnSeekBarChangeListener(seekBarListener)

        invalidate() // forcing refresh UI.
    }
}
