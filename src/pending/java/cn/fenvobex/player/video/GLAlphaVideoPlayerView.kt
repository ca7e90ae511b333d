/*
 * Plays video with ExoPlayer inside a translucent GL texture view, where VideoRender draws the
 * frames through a fragment shader that can be swapped. The player is only created from XML
 * attributes during init, so a view made without attributes, or shown in edit mode, has no player,
 * and every player call becomes a no-op. setVideoFromAssets builds the media source and reads the
 * video size to fix the aspect ratio. start prepares the source on its first call. Once ExoPlayer
 * first reports READY, run polls on the main looper every LOOP_PERIOD ms to report progress, apply
 * the auto-pause position and reset the speed.
 */
package cn.fenvobex.player.video

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Surface
import android.view.View

import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.nobody.player.R

import java.io.IOException

class GLAlphaVideoPlayerView constructor(
    context: Context?,
    attributeSet: AttributeSet?
) : SimpleGLTextureView(context, attributeSet), Runnable {

    companion object {
        /**
         * Interval in milliseconds between two progress ticks of run.
         */
        private const val LOOP_PERIOD = 150L
        /**
         * Width divided by height, used until metadata gives the real ratio; 0.75 is 3:4.
         */
        private const val VIEW_ASPECT_RATIO = 0.75f
        private const val GL_CONTEXT_VERSION = 2
    }

    private var exoPlayer: SimpleExoPlayer? = null
    private var mediaSource: ExtractorMediaSource? = null
    private var isPrepared = false
    private var isReleased = false
    private var isSurfaceCreated = false
    private var isCompleted = false

    var skipAutoPaused = false
    private var isAutoPaused = false

    private var videoAspectRatio = VIEW_ASPECT_RATIO
    /**
     * Position in ms at which playback pauses by itself; -1 turns the check off.
     */
    var autoPausePositionMs: Long = -1

    /**
     * Created when init first touches it through setRenderer.
     */
    private val glRender by lazy { VideoRender() }
    /**
     * Schedules run, this view's own progress loop.
     */
    private val progressHandler = Handler(Looper.getMainLooper())
    /**
     * Holds only the callback from loopDelay; start, seekTo, the ended state and release cancel
     * it.
     */
    private val loopHandler = Handler(Looper.getMainLooper())
    var onPlayerListener: OnPlayerListener? = null

    /**
     * Read when the player is built, so a speed set before then still applies.
     */
    private var playerSpeed = 1f
    /**
     * Long.MAX_VALUE means the speed never resets by itself.
     */
    private var resumeSpeedPosition: Long = Long.MAX_VALUE

    /**
     * @param speed 播放速度
     */
    fun setSpeed(speed: Float = 1f) {
        this.playerSpeed = speed
        // Without a player the speed is only stored; resumeSpeedPosition is left unchanged.
        exoPlayer?.playbackParameters = PlaybackParameters(speed)
    }

    /**
     * @param speed 播放速度
     * @param resumeSpeedPosition position at which the speed returns to normal
     */
    fun setSpeed(speed: Float = 1f, resumeSpeedPosition: Long = Long.MAX_VALUE) {
        this.playerSpeed = speed
        this.resumeSpeedPosition = resumeSpeedPosition
        exoPlayer?.playbackParameters = PlaybackParameters(speed)
    }

    init {
        // A non-opaque view lets transparent pixels of the rendered frame show what lies behind
        // it.
        isOpaque = false

        setEGLContextClientVersion(GL_CONTEXT_VERSION)
        // 8 bits each for red, green, blue and alpha, so an alpha channel exists; 16-bit depth
        // buffer, no stencil.
        setEGLConfigChooser(8, 8, 8, 8, 16, 0)
        isOpaque = false

        setRenderer(glRender)
        // Keeps GL resources alive across onPause, so playback can resume without rebuilding them.
        preserveEGLContextOnPause = true

        if (!isInEditMode) {
            obtainRendererOptions(attributeSet)
        }

        glRender.setOnSurfacePrepareListener(object : OnSurfacePrepareListener {
            override fun surfacePrepared(surface: Surface?) {
                isSurfaceCreated = true
                // post moves setVideoSurface onto the main thread, where the player is used.
                post {
                    exoPlayer?.setVideoSurface(surface)
                }
            }

            override fun surfaceSizeChanged(width: Int, height: Int) {
            }
        })
    }

    /**
     * For example, 1920x1080 gives about 1.78. Zero or negative sizes keep the previous ratio.
     */
    private fun calculateVideoAspectRatio(videoWidth: Int, videoHeight: Int) {
        if (videoWidth > 0 && videoHeight > 0) {
            this.videoAspectRatio = videoWidth.toFloat() / videoHeight
            requestLayout()
            invalidate()
        }
    }

    private fun obtainRendererOptions(attributeSet: AttributeSet?) {
        // Without attributes no player is created.
        attributeSet ?: return
        context.obtainStyledAttributes(attributeSet, R.styleable.GLAlphaVideoPlayerView).run {
            // Looping defaults to on, which repeats the single item.
            getBoolean(R.styleable.GLAlphaVideoPlayerView_video_loop_on, true).let {
                exoPlayer = ExoPlayerFactory.newSimpleInstance(context).also {ep ->
                    if (!it) {
                        ep.repeatMode = Player.REPEAT_MODE_OFF
                    } else {
                        ep.repeatMode = Player.REPEAT_MODE_ONE
                    }
                    // Playback waits for start.
                    ep.playWhenReady = false
                    ep.addListener(object : Player.EventListener {
                        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                            super.onPlayerStateChanged(playWhenReady, playbackState)
                            when {
                                // Only the first READY after each prepare starts the progress
                                // loop; setVideoFromAssets clears isPrepared, so a new source
                                // starts it again.
                                !isPrepared && playbackState == Player.STATE_READY -> onPrepared()
                                playbackState == Player.STATE_ENDED -> {
                                    loopHandler.removeCallbacksAndMessages(null)
                                    onPlayerListener?.onComplete()
                                }
                            }
                        }
                    })
                    ep.playbackParameters = PlaybackParameters(this@GLAlphaVideoPlayerView.playerSpeed)
                }
            }
            // The TypedArray must be recycled after its values are read.
            recycle()
        }
    }

    /**
     * A missing key makes !! throw NullPointerException and a bad number makes parseInt throw;
     * setVideoFromAssets catches both.
     */
    private fun onDataSourceSet(retriever: MediaMetadataRetriever) {
        calculateVideoAspectRatio(
            Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!),
            Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!)
        )
    }

    private fun onPrepared() {
        isPrepared = true
        startProgress()
    }

    private fun prepare() {
        exoPlayer?.prepare(mediaSource)
    }

    private fun startProgress() {
        // A zero delay queues the first tick on the main looper instead of running it inline.
        progressHandler.postDelayed(this, 0)
    }

    fun currentPositionMs(): Long {
        // -1 when there is no player.
        return exoPlayer?.currentPosition ?: -1
    }

    fun isPaused(): Boolean {
        // Returns false when there is no player.
        return exoPlayer?.isPlaying?.not() ?: false
    }

    /**
     * Only one callback is pending at a time; a later call replaces the earlier one.
     */
    fun loopDelay(delay: Long, callback: () -> Unit) {
        loopHandler.removeCallbacksAndMessages(null)
        loopHandler.postDelayed({ callback.invoke() }, delay)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec)

        var widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec)
        var heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec)

        // For a 1000x1000 spec and ratio 0.75, 1.0 > 0.75, so the width becomes 750. For ratio
        // 1.78, the height becomes 1000 / 1.78 ≈ 562.
        val viewWidthHeightRatio = widthSpecSize / heightSpecSize.toDouble()

        if (viewWidthHeightRatio > videoAspectRatio) {
            widthSpecSize = (heightSpecSize * videoAspectRatio).toInt()
        } else {
            heightSpecSize = (widthSpecSize / videoAspectRatio).toInt()
        }

        // The spec modes pass through; only the sizes are shrunk to the video ratio.
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(widthSpecSize, widthSpecMode),
            View.MeasureSpec.makeMeasureSpec(heightSpecSize, heightSpecMode)
        )
    }

    override fun onPause() {
        super.onPause()
        // Stops playback, but the progress loop keeps ticking.
        exoPlayer?.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        // Resumes playback even if pause had been called before the view paused.
        if (isPrepared) {
            start()
        }
    }

    fun pause() {
        exoPlayer?.playWhenReady = false
    }

    fun release() {
        // Makes the next tick of run return without rescheduling, which ends the loop.
        isReleased = true
        loopHandler.removeCallbacksAndMessages(null)
        exoPlayer?.release()
    }

    // Progress polling loop: reports progress, handles auto pause and speed reset
    override fun run() {
        if (isReleased) {
            return
        }
        // Without a player, position and duration read as -1.
        val isPlaying = exoPlayer?.isPlaying ?: false
        val cur = exoPlayer?.currentPosition ?: -1
        val duration = exoPlayer?.duration ?: -1

        // The auto-pause check runs on every tick; isAutoPaused is set once it fires, so the
        // pause is issued only once while the position stays past the mark.
        if (cur >= 0 && !skipAutoPaused && !isAutoPaused && autoPausePositionMs != -1L
            && cur >= autoPausePositionMs
        ) {
            isAutoPaused = true
            exoPlayer?.playWhenReady = false
            onPlayerListener?.onPlayerPaused()
        }

        // Reported on every tick, also while paused.
        onPlayerListener?.onProgress(isPlaying, cur, duration)

        // Also resets resumeSpeedPosition to Long.MAX_VALUE, so the reset fires once; a position
        // of -1 never triggers it.
        if (cur >= resumeSpeedPosition) {
            setSpeed(1f, Long.MAX_VALUE)
        }

        if (!isCompleted || cur < duration) {
            // Rescheduling here keeps the loop alive between ticks.
            progressHandler.postDelayed(this, LOOP_PERIOD)
        }
    }

    fun seekTo(positionMs: Long) {
        // Drops any pending loopDelay callback so that it cannot act after the jump.
        loopHandler.removeCallbacksAndMessages(null)
        exoPlayer?.seekTo(positionMs)
    }

    fun setFragmentShader(shader: FragmentShader) {
        glRender.setFragmentShader(shader)
    }

    fun setVideoFromAssets(path: String) {
        // Resets the player and stops the old loop, so the READY from the new prepare restarts it.
        exoPlayer?.stop(true)
        isPrepared = false
        progressHandler.removeCallbacks(this)
        mediaSource = ExtractorMediaSource.Factory(
            DefaultDataSourceFactory(
                context,
                Util.getUserAgent(
                    context, context.packageName
                )
            )
        ).createMediaSource(Uri.parse(path))
        try {
            val fileDescriptor = context.assets.openFd(path.replace("asset:///", ""))
            val mediaMetadataRetriever = MediaMetadataRetriever()
            mediaMetadataRetriever.setDataSource(
                fileDescriptor.fileDescriptor,
                fileDescriptor.startOffset,
                fileDescriptor.length
            )
            onDataSourceSet(mediaMetadataRetriever)
        } catch (e: IOException) {
            return
        } catch (e: NumberFormatException) {
            return
        } catch (e: NullPointerException) {
            return
        }
    }

    fun start() {
        loopHandler.removeCallbacksAndMessages(null)
        // playWhenReady is set before prepare, so playback begins as soon as the player is ready.
        exoPlayer?.playWhenReady = true
        // Prepares only once per source; later calls just resume playback.
        if (!isPrepared) {
            prepare()
        }
    }

}
