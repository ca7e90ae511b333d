/*
 * Plays a sequence of bitmap frames as an animation on a GLTextureView by drawing them through
 * GPUImage, while FrameHelper owns frame decoding, caching, the current index and play state.
 * Surface callbacks record the size and start a HandlerThread on which TextureDrawTask reposts
 * itself every framePeriod and calls drawFrame. drawFrame takes the current bitmap from the
 * helper, stores it in frameBitmap, hands it to GPUImage and advances the index. On the GL thread
 * the custom filter's onDraw first draws an optional background texture and then blends the frame
 * texture over it. prepare fills a buffer of decoded frames on a single-thread executor before
 * playback starts, and its callback then posts the draw task.
 */
package cn.fenvobex.player.frame

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.SurfaceTexture
import android.opengl.GLES20
import android.os.Handler
import android.os.HandlerThread
import android.util.AttributeSet
import android.view.View

import cn.fenvobex.player.utils.FramePlayerLogUtils

import java.lang.ref.WeakReference
import java.nio.FloatBuffer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

import jp.co.cyberagent.android.gpuimage.GLTextureView
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils

import kotlin.math.min

/**
 * 用GPUImage 在GLTextureView 上逐帧绘制，帧的解码与缓存由helper 处理
 */
class GLFrameTextureView(context: Context, attrs: AttributeSet?) : GLTextureView(context, attrs),
    FramePlayerController {

    /**
     * One shared instance, so every removeCallbacks(drawTask) cancels whatever tick is pending on
     * the draw thread; it keeps only a weak reference back to this view.
     */
    private val drawTask = TextureDrawTask(this)

    //手动设置的背景图
    private var backgroundBitmap: Bitmap? = null

    //背景色
    private var bgColor = 0
    /**
     * Pending delayed seek posted on the view's own handler; it is kept so a newer seekToDelay,
     * startFromFrame or stop can remove it first.
     */
    private var delaySeekTask: DelaySeekTask? = null
    /**
     * Has no bitmap attached and is only passed to the helper's pre- and after-draw notifications.
     */
    private val emptyCanvas = Canvas()
    private val helper: FrameHelper = FrameHelper(this)

    private val gpuImage: GPUImage
    private val hsv = floatArrayOf(0f, 0f, 0f, 0f)

    //上一帧图片bitmap
    private var frameBitmap: Bitmap? = null
    /**
     * Volatile so the unlocked null check in startDrawThread sees the value that stopDrawThread
     * clears under the same lock.
     */
    @Volatile
    private var handlerThread: HandlerThread? = null
    /**
     * NO_TEXTURE means the background bitmap must be uploaded on the next GL draw;
     * updateBackgroundBitmap resets it to that value to force a re-upload.
     */
    private var lastBackgroundTexId = OpenGlUtils.NO_TEXTURE
    private var lastDrawTime = 0L
    /**
     * Reused across draws so each frame updates the same GL texture id instead of allocating a new
     * one.
     */
    private var lastFrameTexId = OpenGlUtils.NO_TEXTURE

    /**
     * Single-thread executor, so prepare buffers decode one after another; it is recreated when
     * null or after stopDrawThread has shut it down.
     */
    private var decoderThread: ExecutorService? = null
    private var taskHandler: Handler? = null
    /**
     * Stays 0 until a surface exists; prepare and drawFrame do nothing while either dimension is
     * 0.
     */
    var surfaceHeight = 0
        private set
    var surfaceWidth = 0
        private set

    /**
     * Runs on the draw thread. Playback is throttled by wall-clock time, e.g. with framePeriod 40
     * a call 30 ms after the last draw returns at once; lastDrawTime is updated before the pause
     * checks, so paused ticks still count as draws.
     */
    private fun drawFrame() {
        val curTime = System.currentTimeMillis()
        //内部自动限制帧绘制周期
        if (curTime - lastDrawTime < helper.framePeriod) {
            return
        }
        lastDrawTime = curTime
        val curFrameIndex = helper.currentFrameIndex
        // A negative index, a paused helper or a dead surface consumes the tick without drawing or
        // advancing the index.
        if (curFrameIndex < 0 || helper.isPaused || !helper.isAlive) {
            return
        }
        if (surfaceWidth > 0 && surfaceHeight > 0) {
            val size = getFrameSize()
            if (size == 0) {
                return
            }
            // With 10 frames the index reaches 10 after frame 9; completion is reported and the
            // index is not advanced further.
            if (curFrameIndex >= size) {
                //绘制结束触发结束的处理
                helper.onComplete()
                return
            }
            // A frame listed in pauseFrameIndexes pauses playback before that frame is drawn;
            // resuming then draws it.
            if (helper.pauseAtFrame(curFrameIndex)) {
                //到达暂停帧时暂停
                pause()
                return
            }
            // The start notification fires whenever the frame drawn is index 0, so it repeats each
            // time playback passes frame 0 again.
            if (curFrameIndex == 0) {
                helper.notifyFramePlayStart()
            }
            //绘制前的通知事件
            helper.beforeFrameDraw(curFrameIndex)
            //1，获取bitmap
            frameBitmap = helper.frameBitmap
            // The field is also read by the GL filter's onDraw, which uploads it as the frame
            // texture; a recycled bitmap is skipped, but the index still advances below.
            frameBitmap?.let {
                val newBitmap =
                    if (it.isRecycled) {
                        null
                    } else {
                        it
                    }
                //2.开始绘制,绘制成功才回调通知
                if (newBitmap != null) {
                    // Listeners receive the index, the bitmap and the detached canvas just before
                    // the bitmap reaches GPUImage.
                    helper.notifyFramePreDraw(curFrameIndex, newBitmap, emptyCanvas)
                    gpuImage.setImage(newBitmap)
                    //绘制后的通知
                    helper.notifyFrameAfterDraw(curFrameIndex, newBitmap, emptyCanvas)
                }
            }
            //3，安排下一帧的绘制
            helper.onFrameIndexIncrease()
        }
    }

    /**
     * Resets play state, drops the cache if playback had finished, then buffers frames; once
     * prepare calls back it unpauses, makes sure the draw thread exists and posts the draw task.
     */
    private fun forcePlay() {
        reStart()
        if (FramePlayerLogUtils.logEnable)
            FramePlayerLogUtils.d("forcePlay surfaceWidth:$surfaceWidth ,surfaceHeight:$surfaceHeight ")
        if (surfaceWidth > 0 && surfaceHeight > 0) {
            if (helper.isComplete) {
                helper.clearFrameCache()
            }
            prepare {
                if (FramePlayerLogUtils.logEnable)
                    FramePlayerLogUtils.d("forcePlay resume ..")
                helper.setPauseState(false)
                startDrawThread()
                taskHandler?.post(drawTask)
            }
        }
    }

    private fun notifySurfaceCreate() {
        helper.isAlive = true
        helper.notifySurfaceCreate()
    }

    private fun notifySurfaceSizeChanged(width: Int, height: Int) {
        surfaceChanged(width, height)
        //通知surface size 改变
        helper.notifySurfaceSizeChanged(width, height)
    }

    /**
     * A pending tick is removed only when playback had completed; otherwise it is left in place
     * and keeps ticking after the restart.
     */
    private fun reStart() {
        if (helper.isComplete) {
            taskHandler?.removeCallbacks(drawTask)
        }
        helper.reStart()
    }

    /**
     * Creates the executor lazily; threads are named with their id so decode work is recognisable
     * in thread dumps.
     */
    private fun startDecodeThread() {
        if (decoderThread == null || decoderThread!!.isShutdown) {
            val threadFactory = ThreadFactory { runnable ->
                val th = Thread(runnable)
                th.name = "DecodeTid-" + th.id
                th
            }
            decoderThread = Executors.newSingleThreadExecutor(threadFactory)
        }
    }

    /**
     * 启动绘制线程
     */
    private fun startDrawThread() {
        // Double-checked locking: the unlocked check avoids the lock on every call, and the locked
        // check keeps two callers from starting two threads.
        if (handlerThread == null) {
            synchronized(this) {
                if (handlerThread == null) {
                    //HandlerThread 内部的Handler 是HandlerThread自身的looper
                    handlerThread = HandlerThread("ft-" + hashCode())
                    handlerThread?.let {
                        it.start()
                        val handler = Handler(it.looper)
                        taskHandler = handler
                        drawTask.setHandler(handler)
                    }
                }
            }
        }
        // The thread is created even when paused or not alive, but ticks are posted only while
        // playing; removing before posting keeps at most one drawTask queued.
        if (helper.isPaused || !helper.isAlive) return
        prepare {
            taskHandler?.removeCallbacks(drawTask)
            taskHandler?.post(drawTask)
        }
    }

    //停止绘制
    private fun stopDrawThread() {
        // Stops the helper, lets the executor finish its running task without taking new ones,
        // cancels the pending tick and quits the looper; the next startDrawThread creates a fresh
        // thread and handler.
        helper.stop()
        decoderThread?.shutdown()
        taskHandler?.removeCallbacks(drawTask)
        synchronized(this) {
            handlerThread?.quit()
            handlerThread = null
        }
    }

    /**
     * Any size change marks the surface alive and tries to resume drawing with the new size.
     */
    private fun surfaceChanged(width: Int, height: Int) {
        helper.isAlive = true
        surfaceWidth = width
        surfaceHeight = height
        startDrawThread()
    }

    /**
     * Only pauses; the draw thread keeps running until stop or onDestroy.
     */
    private fun surfaceDestroyed() {
        helper.isAlive = false
        pause()
    }

    override fun addPauseFrameIndexes(vararg indexes: Int) {
        helper.addPauseFrameArray(indexes)
    }

    override fun addSurfaceLifeCycle(lifecycle: OnFrameSurfaceLifeCycle) {
        helper.addSurfaceLifeCycle(lifecycle)
    }

    override fun getCurrentFrameIndex(): Int {
        return helper.currentFrameIndex
    }

    override fun getDrawableFrameSize(): Int {
        return helper.frameSize
    }

    override fun getFps(): Int {
        return helper.fps
    }

    /**
     * 播放一帧所用的时间
     */
    val framePeriod: Long
        get() = helper.framePeriod

    override fun getFrameSize(): Int {
        return helper.frameSize
    }

    override fun getFrameSurfaceHeight(): Int {
        return surfaceHeight
    }

    override fun getFrameSurfaceWidth(): Int {
        return surfaceWidth
    }

    override fun getFrameViewHeight(): Int {
        return height
    }

    override fun getFrameViewWidth(): Int {
        return width
    }

    override fun getPlayerView(): View {
        return this
    }

    override fun getRepeatCount(): Int {
        return helper.repeatCount
    }

    override fun isAlive(): Boolean {
        return helper.isAlive
    }

    override fun isComplete(): Boolean {
        return helper.isComplete
    }

    override fun isPaused(): Boolean {
        return helper.isPaused
    }

    override fun loadFrameDrawables(list: ArrayList<FrameDrawable>) {
        helper.loadFrameDrawables(list)
    }

    /**
     * Stops playback and threads first, then frees the GPUImage image and both GL textures if they
     * were created.
     */
    override fun onDestroy() {
        stop()
        helper.onDestroy()
        gpuImage.deleteImage()
        //删除纹理
        if (lastFrameTexId != OpenGlUtils.NO_TEXTURE) {
            GLES20.glDeleteTextures(1, intArrayOf(lastFrameTexId), 0)
        }
        if (lastBackgroundTexId != OpenGlUtils.NO_TEXTURE) {
            GLES20.glDeleteTextures(1, intArrayOf(lastBackgroundTexId), 0)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pause()
    }

    /**
     * surfaceChanged runs before the listener notifications so callbacks already see the new
     * surface size through the getters.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        super.onSurfaceTextureAvailable(surface, width, height)
        surfaceChanged(width, height)
        notifySurfaceCreate()
        notifySurfaceSizeChanged(width, height)
        surfaceWidth = width
        surfaceHeight = height

    }

    /**
     * Whether the SurfaceTexture is released is left to the base class's return value.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        surfaceDestroyed()
        return super.onSurfaceTextureDestroyed(surface)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        super.onSurfaceTextureSizeChanged(surface, width, height)
        surfaceChanged(width, height)
        notifySurfaceSizeChanged(width, height)
        surfaceWidth = width
        surfaceHeight = height
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        super.onSurfaceTextureUpdated(surface)

    }

    override fun pause() {
        helper.pause()

        if (FramePlayerLogUtils.logEnable)
            FramePlayerLogUtils.i("pause")
    }

    /**
     * Decodes frames [begin, prepareFrameEnd) ahead of playback on the decoder thread, then calls
     * onPrepared there; it returns without calling onPrepared when there is no surface or begin is
     * past the last frame.
     */
    override fun prepare(begin: Int, decodeInBackground: Boolean, onPrepared: () -> Unit) {
        val frameSize = getDrawableFrameSize()
        if (surfaceWidth <= 0 || surfaceHeight <= 0 || begin >= frameSize) {
            if (FramePlayerLogUtils.logEnable)
                FramePlayerLogUtils.w("prepare fail.surface:${getFrameSurfaceWidth()}x${getFrameSurfaceHeight()}, frame:$begin / $frameSize")
            return
        }
        // A second prepare while one is already decoding is dropped, along with its callback,
        // rather than queued, unless it is a foreground call with a buffer already ready.
        if (helper.isPreparing && (decodeInBackground || !helper.isPrepared)) {
            if (FramePlayerLogUtils.logEnable)
                FramePlayerLogUtils.w("prepare fail.isPreparing true")
            return
        }
        // Already buffered and not a background request: the callback runs at once on the caller's
        // thread with no decoding.
        if (helper.isPrepared && !decodeInBackground) {
            onPrepared.invoke()
            return
        }
        helper.isPreparing = true
        // End index is capped by the frame count, e.g. 100 frames with a 30-frame buffer gives end
        // 40 from begin 10, but end 100 from begin 80 since 80 + 30 exceeds 100.
        val tempFrameEndCount = min(
            frameSize,
            min(helper.prepareBufferFrames, frameSize) + begin
        )
        helper.prepareFrameEnd = tempFrameEndCount
        if (FramePlayerLogUtils.logEnable)
            FramePlayerLogUtils.d("prepare begin:$begin , decodeInBackground:$decodeInBackground ")
        startDecodeThread()
        if (decodeInBackground) {
            decoderThread?.execute(Runnable {
                // prepareFrameEnd is read when the task runs, not when it was queued.
                for (i in begin until helper.prepareFrameEnd) {
                    helper.getOrCreateBitmap(i)
                }
                //缓存完成之后正常绘制
                if (helper.isPreparing) {
                    helper.isPreparing = false
                    helper.isPrepared = true
                    onPrepared.invoke()
                }
            })
        } else {
            //预加载部分缓存
            decoderThread?.execute(Runnable {
                for (i in begin until helper.prepareFrameEnd) {
                    helper.getOrCreateBitmap(i)
                }
                //缓存完成之后正常绘制
                if (helper.isPreparing) {
                    helper.isPreparing = false
                    helper.isPrepared = true
                    helper.setPauseState(false)
                    onPrepared.invoke()
                }
            })
        }

    }

    /**
     * Cancels the pending tick and resets helper state; the draw thread itself stays alive.
     */
    override fun reset() {
        taskHandler?.removeCallbacks(drawTask)
        helper.reset()
    }

    /**
     * While paused, forcePlay buffers from the new position and resumes playback.
     */
    override fun seekTo(frame: Int) {
        //移除绘制任务
        taskHandler?.removeCallbacks(drawTask)
        helper.seekTo(frame)
        if (helper.isPaused) {
            forcePlay()
        }
    }

    /**
     * Only the latest delayed seek survives; it runs on the view's UI thread after the given
     * delay.
     */
    override fun seekToDelay(frame: Int, delay: Long) {
        delaySeekTask?.let {
            removeCallbacks(it)
        }
        delaySeekTask = DelaySeekTask(this, frame)
        postDelayed(delaySeekTask, delay)
    }

    override fun setEndFrameCount(frames: Int) {
        helper.setEndFrameCount(frames)

    }

    override fun setFps(fps: Int) {
        helper.setFps(fps)
    }

    override fun setOnFramePlayListener(listener: OnFramePlayListener) {
        helper.setOnFramePlayListener(listener)
    }

    override fun setPrepareBufferSize(prepareBufferFrames: Int, prepareBufferOffset: Int) {
        helper.setPrepareBufferSize(prepareBufferFrames, prepareBufferOffset)
    }

    override fun setRepeatCount(count: Int) {
        helper.setRepeatCount(count)
    }

    /**
     * Acts only when paused or completed, so calling it while already playing does nothing.
     */
    override fun start() {
        if (FramePlayerLogUtils.logEnable) FramePlayerLogUtils.d("start call")
        if (helper.drawableFrameSize == 0) {
            if (FramePlayerLogUtils.logEnable) FramePlayerLogUtils.d("start fail.no frames")
            return
        }
        if (helper.isPaused || helper.isComplete) {
            forcePlay()
        }
    }

    /**
     * Clears any pending delayed seek so it cannot move the position afterwards; begin 0 only
     * updates the helper without forcing playback.
     */
    override fun startFromFrame(begin: Int) {
        delaySeekTask?.let {
            removeCallbacks(it)
        }
        delaySeekTask = null
        helper.startFromFrame(begin)
        if (begin > 0)
            forcePlay()
    }

    /**
     * reset cancels the tick and helper state, then the delayed seek is dropped and both worker
     * threads are shut down.
     */
    override fun stop() {
        reset()
        delaySeekTask?.let {
            removeCallbacks(it)
        }
        stopDrawThread()
    }

    override fun timeToFrameSize(time: Long): Int {
        return helper.timeToFrameSize(time)
    }

    /**
     * 更新背景图片
     *
     * @param bmp 背景图片
     */
    fun updateBackgroundBitmap(
        bmp: Bitmap?,
        blendColor: Int,
    ) {
        // The field is read on the GL thread the next time onDraw finds no background texture.
        this.backgroundBitmap = bmp
        // The old texture is dropped on the GL thread, so the next draw uploads the new bitmap.
        queueEvent {
            if (lastBackgroundTexId != OpenGlUtils.NO_TEXTURE) {
                GLES20.glDeleteTextures(1, intArrayOf(lastBackgroundTexId), 0)
                lastBackgroundTexId = OpenGlUtils.NO_TEXTURE
            }
        }
    }

    /**
     * 更新背景色
     *
     * @param color 背景色
     */
    fun updateBackgroundColor(color: Int) {
        bgColor = color
    }

    companion object {

        /**
         * 按帧周期循环绘制
         */
        class TextureDrawTask(
            controller: GLFrameTextureView
        ) : Runnable {

            /**
             * Weak so this task does not keep the draw thread's handler reachable once the view
             * drops it.
             */
            private var handlerRef: WeakReference<Handler>? = null
            private val ref: WeakReference<GLFrameTextureView> = WeakReference(controller)

            /**
             * Stops rescheduling once the view is collected or no longer alive; finally reposts
             * even if drawFrame throws. Reposting after framePeriod exactly meets drawFrame's
             * throttle, since an elapsed time equal to the period is not below it.
             */
            override fun run() {
                val contro = ref.get()
                if (contro != null && contro.isAlive()) {
                    try {
                        contro.drawFrame()
                    } finally {
                        handlerRef?.get()?.postDelayed(this, contro.framePeriod)
                    }
                }
            }

            fun setHandler(handler: Handler) {
                handlerRef = WeakReference(handler)
            }
        }
    }

    init {
        //保持透明
        isOpaque = false
        gpuImage = GPUImage(context)
       

        // Frames are scaled to fill the surface and the overflow is cropped.
        gpuImage.setScaleType(GPUImage.ScaleType.CENTER_CROP)
        gpuImage.setGLTextureView(this)
        // Draws one quad for the background on texture unit 0, then the frame on unit 1 with the
        // same quad, so the frame alpha-blends over the background.
        gpuImage.setFilter(object : GPUImageFilter() {
            override fun onDraw(
                textureId: Int, cubeBuffer: FloatBuffer?,
                textureBuffer: FloatBuffer?
            ) {
                //清除颜色缓冲区，避免阴影绘制出现重叠
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
                //清除颜色设为透明，让背景透明
                GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f)
                // Until the filter program is initialised the base class draws in its default way.
                if (!isInitialized) {
                    super.onDraw(textureId, cubeBuffer, textureBuffer)
                    return
                }
                //每次都重新设置
                //开启混合,3D中开启混合后，背景便透明了。
                GLES20.glEnable(GLES20.GL_BLEND)
                GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
                GLES20.glUseProgram(program)

                // Buffers are read from their current position, so it is rewound before being
                // handed to GL.
                cubeBuffer!!.position(0)
                GLES20.glVertexAttribPointer(
                    attribPosition, 2, GLES20.GL_FLOAT, false, 0,
                    cubeBuffer
                )
                GLES20.glEnableVertexAttribArray(attribPosition)
                textureBuffer!!.position(0)
                GLES20.glVertexAttribPointer(
                    attribTextureCoordinate, 2, GLES20.GL_FLOAT, false, 0,
                    textureBuffer
                )
                GLES20.glEnableVertexAttribArray(attribTextureCoordinate)
                // The background texture is uploaded while the id is NO_TEXTURE: once at first and
                // again after updateBackgroundBitmap has deleted the previous one.
                if (lastBackgroundTexId == OpenGlUtils.NO_TEXTURE) {
                    backgroundBitmap?.let {
                        if (!it.isRecycled) {
                            //创建纹理
                            lastBackgroundTexId = OpenGlUtils.loadTexture(
                                it,
                                lastBackgroundTexId, false
                            )
                        }
                    }
                }

                if (lastBackgroundTexId != OpenGlUtils.NO_TEXTURE) {
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, lastBackgroundTexId)
                    GLES20.glUniform1i(uniformTexture, 0)
                    //平铺 背景
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
                }


                // Passing the previous id lets loadTexture update that texture in place; the frame
                // is re-uploaded on every onDraw.
                if (frameBitmap != null && !frameBitmap!!.isRecycled) {
                    //创建纹理
                    lastFrameTexId = OpenGlUtils.loadTexture(
                        frameBitmap!!,
                        lastFrameTexId, false
                    )
                    //将frame 绑定到另一个texture 单元
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, lastFrameTexId)
                    GLES20.glUniform1i(uniformTexture, 1)
                }
                //绘制
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
                //关闭混合
                GLES20.glDisable(GLES20.GL_BLEND)
                GLES20.glDisableVertexAttribArray(attribPosition)
                GLES20.glDisableVertexAttribArray(attribTextureCoordinate)
                // Unbinding leaves no frame texture bound for later GL work.
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
            }
        })
        //用屏幕大小的空白图片初始化显示
        val dm = context.resources.displayMetrics
        // A blank screen-sized bitmap gives GPUImage an image with the display's size before the
        // first frame arrives.
        val width = dm.widthPixels
        val height = dm.heightPixels
        gpuImage.setImage(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))

    }

    /**
     * Posted by seekToDelay; when it runs it performs a normal seekTo on the controller.
     */
    data class DelaySeekTask(
        private val controller: FramePlayerController,
        private val frame: Int
    ) : Runnable {
        override fun run() {
            controller.seekTo(frame)
        }

    }


}
