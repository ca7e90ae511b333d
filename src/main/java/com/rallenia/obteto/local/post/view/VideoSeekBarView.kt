/*
 * A compact video control bar: a frame that inflates one of two layouts holding a play/pause
 * button, current and total time labels and a seek bar, then caches those children. Playback code
 * pushes state in through setDuration, setCurrentPosition, start and pause, and user input leaves
 * through the stored seek-bar and play/pause listeners. Listeners are wired to the children only
 * inside setStyle, which every constructor runs once and which rebuilds the children on each call,
 * so a listener set later takes effect only after setStyle runs again.
 */
package com.rallenia.obteto.local.post.view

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
    /**
     * Filled by setStyle from the inflated layout; each may be null when the layout lacks that id,
     * so every use checks first.
     */
    private var mPlayPauseBtn: ImageView? = null
    private var mCurrentTimeTv: TextView? = null
    private var mSeekBar: SeekBar? = null
    private var mTotalTimeTv:TextView? = null
    private var onSeekBarChangeListener: SeekBar.OnSeekBarChangeListener? = null
    private var mPlayOrPauseClickListener: View.OnClickListener? = null
    private var mDivider: TextView? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    private fun init() {
        setStyle(StatusVideoPrepareView.Config.Style.STYLE_ONE)
    }

    /**
     * Returns true for every event, so touches on the bar's background are consumed here and do
     * not reach views behind it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return true
    }

    /**
     * 直接使ProgressBar的Progress有效。
     * @param position 单位毫秒
     */
    fun setCurrentPosition(position: Int) {
        if (mCurrentTimeTv != null) {
            // Converts milliseconds to zero-padded minutes and seconds, e.g. 125000 ms gives
            // "02:05"; minutes are not capped at 59, so 6000000 gives "100:00".
            mCurrentTimeTv!!.text = String.format(
                Locale.getDefault(),
                "%02d:%02d",
                position / 1000 / 60,
                position / 1000 % 60
            )
        }
        if (mSeekBar != null) {
            // 使动画起效
            mSeekBar!!.setProgress(position, true)
        }
    }

    /**
     * @param duration 单位毫秒
     */
    fun setDuration(duration: Int) {
        if (mTotalTimeTv != null) {
            mTotalTimeTv!!.text = String.format(
                Locale.getDefault(),
                "%02d:%02d",
                duration / 1000 / 60,
                duration / 1000 % 60
            )
        }
        if (mSeekBar != null) {
            // Rounds the maximum down to a whole second, e.g. 65432 ms gives a max of 65000 while
            // the label reads "01:05".
            mSeekBar!!.max = duration - duration % 1000
        }
    }

    fun setOnSeekBarChangeListener(onSeekBarChangeListener: SeekBar.OnSeekBarChangeListener?) {
        this.onSeekBarChangeListener = onSeekBarChangeListener
    }

    fun setPlayOrPauseClickListener(playOrPauseClickListener: View.OnClickListener?) {
        mPlayOrPauseClickListener = playOrPauseClickListener
    }

    fun getPlayOrPauseClickListener(): View.OnClickListener? {
        return mPlayOrPauseClickListener
    }

    fun setPlayPauseBtnClickListener(clickListener: View.OnClickListener?) {
        mPlayOrPauseClickListener = clickListener
    }

    /**
     * 设置SeekBar的样式。
     */
    fun setStyle(style: StatusVideoPrepareView.Config.Style?) {
        // Dropping the old children first keeps two layouts from stacking when the style changes;
        // for a null or other style nothing is inflated and every cached view below becomes null.
        removeAllViews()
        when (style) {
            StatusVideoPrepareView.Config.Style.STYLE_ONE -> LayoutInflater.from(context)
                .inflate(R.layout.layout_video_seek_bar, this, true)
            StatusVideoPrepareView.Config.Style.STYLE_TWO -> {
                LayoutInflater.from(context).inflate(R.layout.layout_video_seek_bar_2, this, true)
                // Runs after inflation because it looks up group_time among the children just
                // added.
                visibleDuration(GONE)
            }
            else -> {}
        }
        mPlayPauseBtn = findViewById(R.id.play_pause_btn)
        mCurrentTimeTv = findViewById(R.id.tv_current_time)
        mSeekBar = findViewById(R.id.seek_bar)
        mTotalTimeTv = findViewById(R.id.tv_total_time)
        if (mPlayPauseBtn != null) {
            // Attaches whichever listener is stored at this moment, possibly null.
            mPlayPauseBtn!!.setOnClickListener(mPlayOrPauseClickListener)
        }
        if (mSeekBar != null) {
            mSeekBar!!.setOnSeekBarChangeListener(onSeekBarChangeListener)
        }
        invalidate()
    }

    fun pause() {
        if (mPlayPauseBtn != null) {
            mPlayPauseBtn?.setImageResource(R.drawable.icon_video_play_im)
        }
    }

    fun start() {
        if (mPlayPauseBtn != null) {
            mPlayPauseBtn?.setImageResource(R.drawable.icon_video_pause_im)
        }
    }

    /**
     * 隐藏播放时间。
     * @param visibility [VISIBLE]、[INVISIBLE]、[GONE]
     */
    fun visibleDuration(visibility: Int) {
        // Looked up on each call rather than cached, so it follows the current layout; a layout
        // without group_time makes this a no-op.
        val timeLine = findViewById<View>(R.id.group_time)
        timeLine?.visibility = visibility
    }

    /**
     * 隐藏播放/暂停按钮。
     * @param visibility [VISIBLE]、[INVISIBLE]、[GONE]
     */
    fun visiblePause(visibility: Int) {
        mPlayPauseBtn?.let {
            mPlayPauseBtn?.visibility = visibility
        }
    }
}
