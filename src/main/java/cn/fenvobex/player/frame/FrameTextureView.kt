/*
 * Plays a frame sequence on a TextureView's Surface by running a draw task on its own
 * HandlerThread, which draws one bitmap and reposts itself every frame period. The texture
 * callbacks create or release the Surface under surfaceLock, record the surface size, start the
 * draw thread and forward events to a FrameHelper, which holds playback state and bitmaps.
 * Playback needs a surface of positive size first; prepare then decodes a buffer of frames on the
 * draw thread or a single-thread decode executor, and its callback posts the draw task. A start
 * requested before the surface has a size sets autoStartAfterSurfaceCreated, and startDrawThread
 * resumes it later.
 */
package cn.fenvobex.player.frame

import android.content.Context
import android.graphics.Canvas
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.HandlerThread
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.view.View

import cn.fenvobex.player.utils.FramePlayerLogUtils

import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Semaphore

import kotlin.math.min

class FrameTextureView(
    context: Context,
    attrs: AttributeSet?,
) : TextureView(context, attrs), FramePlayerController {
    /**
     * Holds playback state, listeners and frame bitmaps; most public calls here delegate to it.
     */
    private val helper = FrameHelper(this)
    private var surfaceWidth = 0
    private var surfaceHeight = 0
    /**
     * Written by the texture callbacks on the UI thread and read by drawFrame on the draw thread.
     */
    @Volatile
    private var surfaceHolder: Surface? = null
    private fun clearCanvas(canvas: Canvas) = helper.clearCanvas(canvas)
    /**
     * Created lazily by startDecodeThread for background prepares; stop shuts it down and nulls
     * it.
     */
    private var decoderThread: ExecutorService? = null
    private val drawTask = TextureDrawTask(this)
    private var taskHandler: Handler? = null
    @Volatile
    private var handlerThread: HandlerThread? = null
    /**
     * Set when forcePlay runs before the surface has a size, so startDrawThread can start playback
     * once the surface arrives.
     */
    private var autoStartAfterSurfaceCreated: Boolean = false
    private var delaySeekTask: DelaySeekTask? = null
    // guards surfaceHolder between the texture callbacks and the draw thread
    internal val surfaceLock = Semaphore(1)

    /**
     * Restarts from the helper's current state: with a sized surface it prepares with the
     * interface defaults (begin 0, foreground) and, once prepared, unpauses and posts drawTask;
     * otherwise it defers via autoStartAfterSurfaceCreated.
     */
    private fun forcePlay() {
        reStart()
        if (surfaceWidth > 0 && surfaceHeight > 0) {
            if (helper.isComplete()) {
                helper.clearFrameCache()
            }
            prepare {
                helper.setPauseState(false)
                startDrawThread()
                if (FramePlayerLogUtils.logEnable) FramePlayerLogUtils.i("start")
                taskHandler?.post(drawTask)
            }
        } else {
            autoStartAfterSurfaceCreated = true
        }
    }

    private fun notifySurfaceCreate() = helper.notifySurfaceCreate()
    private fun notifySurfaceSizeChanged(width: Int, height: Int) =
        helper.notifySurfaceSizeChanged(width, height)

    /**
     * After completion a queued drawTask from the finished pass is removed before the helper
     * restarts.
     */
    private fun reStart() {
        if (helper.isComplete()) {
            taskHandler?.removeCallbacks(drawTask)
        }
        helper.reStart()
    }

    /**
     * Keeps a live executor; a new single-thread executor is made only when none exists or the old
     * one was shut down.
     */
    private fun startDecodeThread() {
        decoderThread?.let {
            if (!it.isShutdown) return
        }
        decoderThread = Executors.newSingleThreadExecutor { runnable ->
            val t = Thread(runnable)
            t.name = "DecodeTid-${t.id}"
            t
        }
    }

    /**
     * Double-checked locking on the volatile handlerThread makes concurrent callers create a
     * single thread; its looper backs taskHandler, which drawTask uses to reschedule itself.
     */
    private fun startDrawThread() {
        if (handlerThread == null) {
            synchronized(this) {
                if (handlerThread == null) {
                    handlerThread = HandlerThread("ft-${hashCode()}")
                    handlerThread?.let {
                        it.start()
                        taskHandler = Handler(it.looper)
                        drawTask.setHandler(taskHandler!!)
                    }
                }
            }
        }
        // Removing before posting keeps only one queued copy of drawTask, so the frame loop does
        // not run twice as fast.
        if (!helper.isPaused() && helper.isAlive() && autoStartAfterSurfaceCreated) {
            prepare {
                taskHandler?.removeCallbacks(drawTask)
                taskHandler?.post(drawTask)
            }
        }

    }

    /**
     * stop runs first so drawTask and the decoder are cleared before the looper quits.
     */
    private fun stopDrawThread() {
        stop()
        synchronized(this) {
            handlerThread?.quit()
            handlerThread = null
        }
    }

    /**
     * Runs for both a new and a resized texture; either marks the player alive and ensures the
     * draw thread exists.
     */
    private fun surfaceChanged(width: Int, height: Int) {
        helper.setAlive(true)
        this.surfaceWidth = width
        this.surfaceHeight = height
        startDrawThread()
    }

    private fun surfaceDestroyed() {
        helper.setAlive(false)
        pause()
    }

    override val frameViewWidth: Int
        get() = width
    override val frameViewHeight: Int
        get() = height
    override val frameSurfaceWidth: Int
        get() = surfaceWidth
    override val frameSurfaceHeight: Int
        get() = surfaceHeight

    override fun addPauseFrameIndexes(vararg indexes: Int) = helper.addPauseFrameArray(indexes)

    override fun addSurfaceLifeCycle(lifecycle: OnFrameSurfaceLifeCycle) = helper.addSurfaceLifeCycle(lifecycle)

    init {
        // Non-opaque, so transparent pixels in frames show whatever is behind the view.
        isOpaque = false
        val stl: SurfaceTextureListener = object :
            SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
                if (FramePlayerLogUtils.logEnable) FramePlayerLogUtils.d("onSurfaceTextureAvailable $width x $height")
                // The lock keeps drawTask from drawing into the old Surface while it is released
                // and replaced.
                surfaceLock.acquire()
                try {
                    surfaceHolder?.let {
                        if (it.isValid) {
                            it.release()
                        }
                    }
                    surfaceHolder = Surface(surfaceTexture)
                } finally {
                    surfaceLock.release()
                }
                surfaceChanged(width, height)
                notifySurfaceCreate()
                notifySurfaceSizeChanged(width, height)
            }

            override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                if (FramePlayerLogUtils.logEnable) FramePlayerLogUtils.d("onSurfaceTextureDestroyed ")
                surfaceLock.acquire()
                try {
                    surfaceHolder?.let {
                        if (it.isValid) {
                            it.release()
                        }
                    }
                    surfaceHolder = null
                } finally {
                    surfaceLock.release()
                }
                surfaceDestroyed()
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true
            }

            override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
                if (FramePlayerLogUtils.logEnable) FramePlayerLogUtils.d("onSurfaceTextureSizeChanged $width x $height")
                this@FrameTextureView.surfaceChanged(width, height)
                notifySurfaceSizeChanged(width, height)
            }

            override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}
        }
        surfaceTextureListener = stl
    }

    override fun loadFrameDrawables(list: ArrayList<FrameDrawable>) = helper.loadFrameDrawables(list)

    // decodes the frames from begin up to the prepare buffer end, then calls onPrepared
    override fun prepare(begin: Int, decodeInBackground: Boolean, onPrepared: () -> Unit) {
        val total = drawableFrameSize
        // Without a sized surface or with begin past the last frame, this returns without calling
        // onPrepared.
        if (surfaceWidth <= 0 || surfaceHeight <= 0) return
        if (begin >= total) return
        // A prepare already in progress makes this call a no-op, and its onPrepared is dropped,
        // unless it is a foreground call with a buffer already ready.
        if (helper.isPreparing && (decodeInBackground || !helper.isPrepared)) return
        // With a buffer already ready, a foreground call runs onPrepared at once on the caller's
        // thread, decoding nothing.
        if (helper.isPrepared && !decodeInBackground) {
            onPrepared()
            return
        }
        helper.isPreparing = true
        // End of the buffer, capped at total: total 100, buffer 30, begin 10 gives 40; begin 80
        // gives 100; with buffer 50 and total 20, begin 5 gives 20.
        helper.prepareFrameEnd = min(total, begin + min(helper.prepareBufferFrames, total))
        if (decodeInBackground) {
            startDecodeThread()
            decoderThread?.execute {
                for (i in begin until helper.prepareFrameEnd) {
                    helper.getOrCreateBitmap(i)
                }
                // Completion happens only if isPreparing is still set when decoding ends; this
                // path leaves the pause state untouched.
                if (helper.isPreparing) {
                    helper.isPreparing = false
                    helper.isPrepared = true
                    onPrepared()
                }
            }
        } else {
            // Foreground decoding runs on the draw thread, so it is queued ahead of any drawTask
            // posted later.
            taskHandler?.post {
                if (FramePlayerLogUtils.logEnable) FramePlayerLogUtils.i("prepare from $begin to ${helper.prepareFrameEnd} ")
                for (i in begin until helper.prepareFrameEnd) {
                    helper.getOrCreateBitmap(i)
                }
                if (helper.isPreparing) {
                    helper.isPreparing = false
                    helper.isPrepared = true
                    // Unlike the background path, a foreground prepare clears the pause state
                    // before onPrepared.
                    helper.setPauseState(false)
                    onPrepared()
                }
            }
        }
    }

    /**
     * A draw already running does not reschedule itself once paused, since TextureDrawTask checks
     * isPaused before reposting.
     */
    override fun pause() {
        helper.pause()
        taskHandler?.removeCallbacks(drawTask)
        if (FramePlayerLogUtils.logEnable) FramePlayerLogUtils.i("pause")
    }

    /**
     * Synchronized on the view, the same monitor startDrawThread and stopDrawThread use; guards
     * are checked in order and any failing one skips the frame without advancing the index.
     */
    @Synchronized
    internal fun drawFrame() {
        surfaceHolder?.let { surface ->
            if (!surface.isValid) return
            val frameIndex = helper.getCurrentFrameIndex()
            if (frameIndex < 0) return
            if (helper.isPaused()) return
            if (!helper.isAlive()) return
            if (surfaceWidth <= 0 || surfaceHeight <= 0) return
            if (frameSize == 0) return
            // Stepping past the last frame reports completion instead of drawing.
            if (frameIndex >= frameSize) {
                helper.onComplete()
                return
            }
            // A pause frame stops the loop before it is drawn; resuming then draws it.
            if (helper.pauseAtFrame(frameIndex)) {
                this@FrameTextureView.pause()
                return
            }
            helper.beforeFrameDraw(frameIndex)
            var canvas: Canvas? = null
            try {
                canvas = surface.lockHardwareCanvas()
                if (canvas != null) {
                    clearCanvas(canvas)
                    val bitmap = helper.frameBitmap
                    // The start notification fires whenever index 0 is drawn.
                    if (frameIndex == 0) {
                        helper.notifyFramePlayStart()
                    }
                    helper.notifyFramePreDraw(frameIndex, bitmap, canvas)
                    helper.drawFrameBitmap(bitmap, canvas)
                    helper.notifyFrameAfterDraw(frameIndex, bitmap, canvas)
                }
            } finally {
                // The canvas is posted only if the surface is still valid, but the index advances
                // even if locking or drawing threw.
                if (canvas != null && surface.isValid) {
                    surface.unlockCanvasAndPost(canvas)
                }
                helper.onFrameIndexIncrease()
            }
        }
    }

    /**
     * Clears the helper state, discards the decode executor and drops any queued draw; the draw
     * thread itself keeps running.
     */
    override fun stop() {
        helper.stop()
        decoderThread?.shutdown()
        decoderThread = null
        taskHandler?.removeCallbacks(drawTask)
    }

    override fun setOnFramePlayListener(listener: OnFramePlayListener) =
        helper.setOnFramePlayListener(listener)

    override fun start() {
        // No drawables means nothing to play; an already playing view is left alone.
        if (helper.drawableFrameSize == 0) return
        if (helper.isPaused() || helper.isComplete()) {
            forcePlay()
        }
    }

    override fun seekTo(frame: Int) {
        helper.seekTo(frame)
        // While playing, the running loop picks up the new index; a paused view is restarted
        // through forcePlay.
        if (helper.isPaused()) forcePlay()
    }

    override fun seekToDelay(frame: Int, delay: Long) {
        // Only the latest delayed seek survives: a pending one is removed before the new one is
        // posted on the view's UI handler.
        delaySeekTask?.let {
            removeCallbacks(it)
        }
        delaySeekTask = DelaySeekTask(this, frame).apply {
            postDelayed(this, delay)
        }
    }

    /**
     * Holds the view strongly until it runs or is removed from the view's queue.
     */
    data class DelaySeekTask(private val surfaceView: FrameTextureView, private val frame: Int) : Runnable {
        override fun run() {
            surfaceView.seekTo(frame)
        }
    }

    override fun startFromFrame(begin: Int) {
        // Cancels any pending delayed seek so it cannot override the new start frame.
        delaySeekTask?.let {
            removeCallbacks(it)
        }
        delaySeekTask = null
        helper.startFromFrame(begin)
        // With begin 0 the helper is updated but playback is not forced.
        if (begin > 0) forcePlay()
    }

    override val frameSize: Int
        get() = helper.frameSize

    override fun getCurrentFrameIndex(): Int = helper.getCurrentFrameIndex()
    override val playerView: View
        get() = this
    override val drawableFrameSize: Int
        get() = helper.drawableFrameSize

    override fun timeToFrameSize(time: Long): Int = helper.timeToFrameSize(time)

    override var fps: Int
        get() = helper.fps
        set(value) { helper.fps = value }

    /**
     * Detaching only pauses; threads and buffers are released by onDestroy.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pause()
    }

    override fun isPaused(): Boolean = helper.isPaused()

    override fun isComplete(): Boolean = helper.isComplete()

    /**
     * Removes the pending delayed seek, stops playback, quits the draw thread and then lets the
     * helper release its resources.
     */
    override fun onDestroy() {
        delaySeekTask?.let { removeCallbacks(it) }
        stopDrawThread()
        helper.onDestroy()
    }

    override fun reset() {
        taskHandler?.removeCallbacks(drawTask)
        helper.reset()
    }

    fun getSurfaceWidth(): Int = surfaceWidth
    fun getSurfaceHeight(): Int = surfaceHeight

    override fun isAlive(): Boolean =
        helper.isAlive()

    /**
     * Reports the helper's alive flag instead of TextureView's own availability check.
     */
    override fun isAvailable(): Boolean = helper.isAlive()

    val framePeriod: Long
        get() = helper.framePeriod

    override fun setPrepareBufferSize(prepareBufferFrames: Int, prepareBufferOffset: Int) =
        helper.setPrepareBufferSize(prepareBufferFrames, prepareBufferOffset)

    companion object {
        // draws one frame under the surface lock and reschedules itself every frame period
        class TextureDrawTask internal constructor(controller: FrameTextureView) : Runnable {

            /**
             * Weak, so a queued task does not keep a discarded view alive; a collected view ends
             * the loop.
             */
            private val ref: WeakReference<FrameTextureView> = WeakReference(controller)

            /**
             * Set by startDrawThread; once the handler is collected, the task stops reposting
             * itself.
             */
            private var handlerRef: WeakReference<Handler>? = null

            override fun run() {
                if (FramePlayerLogUtils.logEnable) FramePlayerLogUtils.d("frame run :" + Thread.currentThread().name)
                val surfaceView = this.ref.get() ?: return
                if (!surfaceView.isAlive()) {
                    return
                }
                // Holding the lock for the whole frame keeps the texture callbacks from releasing
                // the Surface mid-draw.
                surfaceView.surfaceLock.acquire()
                try {
                    surfaceView.drawFrame()
                } finally {
                    surfaceView.surfaceLock.release()
                    // Rescheduling sits in finally, so the loop continues after a failed draw
                    // until removed, paused or the view is no longer alive.
                    if (!surfaceView.isPaused()) {
                        handlerRef?.get()?.postDelayed(this, surfaceView.framePeriod)
                    }
                }
            }

            fun setHandler(handler: Handler) {
                this.handlerRef = WeakReference(handler)
            }
        }
    }

    /**
     * Stored in the helper, which applies it.
     */
    override var repeatCount: Int
        get() = helper.repeatCount
        set(value) {
            helper.repeatCount = value
        }

    override fun setEndFrameCount(frames: Int) {
        // Passes the count straight to the helper.
        helper.setEndFrameCount(frames)
    }
}
