/*
 * Keeps the playback state for a frame-animation player and turns frame indexes into decoded,
 * positioned bitmaps for a host controller. The host drives it per frame: beforeFrameDraw may ask
 * the host to prepare further frames, then getOrCreateBitmap, clearCanvas and drawFrameBitmap
 * render the frame, and onFrameIndexIncrease advances, with pauseAtFrame and onComplete deciding
 * when to stop or loop. Decoded bitmaps sit in a soft-reference cache keyed by frame index, shared
 * with the decode thread under this object's lock, and bitmaps of frames behind the playback index
 * are reused as decode targets through pooled BitmapFactory.Options. Start, seek and repeat all go
 * through reStart, which clears position and preparation state only after a finished run. Pause
 * and completion callbacks are posted to the player view's thread.
 */
package cn.fenvobex.player.frame

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View

import androidx.collection.SparseArrayCompat

import cn.fenvobex.player.utils.FramePlayerLogUtils

import java.lang.ref.SoftReference
import java.util.SortedSet
import java.util.concurrent.LinkedBlockingDeque
import kotlin.math.min

/**
 * Size getters here return 0 and playerView is forwarded, so drawing reads surface sizes from host
 * rather than from this object.
 */
class FrameHelper(private val host: FramePlayerController) : FramePlayerController {

    companion object {
        const val INFINITE = ValueAnimator.INFINITE
        const val NO_REPEAT = 0
        private const val MAX_OPTIONS_CACHE = 5
        private const val DEFAULT_IS_COMPLETE = true
        private const val DEFAULT_FPS = 30
        /**
         * Integer division, so 1000 / 30 gives 33 ms rather than 33.3.
         */
        private const val DEFAULT_FRAME_PERIOD = 1000L / DEFAULT_FPS
        private const val PREPARE_FRAMES = 20
        private const val PRELOAD_OFFSET = 10

        @JvmStatic
        private val CLEAR_MODE = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        @JvmStatic
        private val SRC_MODE = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
    }

    @Volatile
    private var _isAlive: Boolean = false
    @Volatile
    private var endFrames: Int = 0
    private var onFramePlayListener: OnFramePlayListener? = null
    @Volatile
    private var frameIndex: Int = 0
    @Volatile
    private var paused: Boolean = false
    private val frameDrawables = arrayListOf<FrameDrawable>()
    /**
     * Pool of decode options capped at MAX_OPTIONS_CACHE; the deque is thread-safe, so decode
     * threads take and return entries without the object lock.
     */
    private val optionCache: LinkedBlockingDeque<BitmapFactory.Options> by lazy {
        LinkedBlockingDeque<BitmapFactory.Options>()
    }
    private val lifecycleList = arrayListOf<OnFrameSurfaceLifeCycle>()
    /**
     * Keyed by frame index; soft references let the system reclaim bitmaps under memory pressure,
     * after which getOrCreateBitmap decodes the frame again.
     */
    private val frameCache = SparseArrayCompat<SoftReference<Bitmap>>()
    @Volatile
    private var drawStayFrames: Int = -1
    override var repeatCount = 0
    /**
     * 本轮播放已重复的次数
     */
    private var repeatedCount = 0
    /**
     * 已在此暂停帧暂停过，恢复播放时绘制该帧而不再暂停；-1 表示没有
     */
    @Volatile
    private var pausedFrameIndex: Int = -1
    /**
     * 否处于准备状态
     */
    @Volatile
    var isPreparing: Boolean = false
    /**
     * 否准备完毕
     */
    @Volatile
    var isPrepared: Boolean = false
    /**
     * 已播放完毕
     */
    private var isComplete: Boolean = DEFAULT_IS_COMPLETE
    /**
     * 播放位置 默认点描绘到中间
     */
    var frameLocation: FrameLocation = FrameLocation.CENTER
    private val frameMatrix = Matrix()
    private val painter = Paint(Paint.ANTI_ALIAS_FLAG)
    var prepareBufferFrames = PREPARE_FRAMES
    private var prepareBufferOffset = PRELOAD_OFFSET
    val pauseFrameIndexes: SortedSet<Int> by lazy {
        sortedSetOf<Int>()
    }
    /**
     * End index of the range the host has prepared so far; checkPreload measures the playing frame
     * against it, and 0 turns the preload check off.
     */
    var prepareFrameEnd: Int = 0

    override var fps: Int = DEFAULT_FPS
        set(value) {
            // Only a positive rate updates framePeriod, so 0 or a negative value keeps the
            // previous period; for example 25 gives 40 ms.
            field = value
            if (value > 0) {
                //设置当前准备播放帧率
                framePeriod = (1000L / value.toLong())
            }
        }

    override val frameSurfaceWidth: Int
        get() = 0

    override val frameSurfaceHeight: Int
        get() = 0


    var framePeriod: Long = DEFAULT_FRAME_PERIOD
        private set

    override val frameViewWidth: Int
        get() = 0

    override val frameViewHeight: Int
        get() = 0


    override val playerView: View
        get() = host.playerView

    /**
     * 当前播放的帧下标
     */
    override fun getCurrentFrameIndex(): Int = frameIndex

    /**
     * 可用于播放的图片数用于检测当前有多少预加载图片
     */
    override val frameSize: Int
        get() = frameDrawables.size + endFrames

    override val drawableFrameSize: Int
        get() = frameDrawables.size

    /**
     * 获取当前帧图
     */
    val frameBitmap: Bitmap?
        get() {
            val frameSize = drawableFrameSize
            // frameIndex is -1 after reset, which returns null here; an index equal to the list
            // size passes this check but getOrCreateBitmap then returns null.
            if (frameIndex < 0 || frameSize < frameIndex) {
                return null
            }
            return getOrCreateBitmap(frameIndex)
        }


    private var xfermode = SRC_MODE

    /**
     * 根据播放时间获取帧数
     * 可用于实时定位帧位置
     *
     * @param time 相对0时间的毫秒数 接近帧的时间间隔的准确度越高
     *
     * @return 播放的帧
     */
    override fun timeToFrameSize(time: Long): Int {
        // Example: 500 ms at 30 fps gives 500 * 0.03 = 15 frames; any fraction is truncated.
        return if (fps > 0) {
            (time * (fps / 1000F)).toInt()
        } else {
            0
        }
    }

    override fun setEndFrameCount(frames: Int) {
        // Counted in frameSize on top of the drawable count.
        endFrames = frames
    }

    override fun setOnFramePlayListener(listener: OnFramePlayListener) {
        this.onFramePlayListener = listener
    }

    override fun isComplete(): Boolean {
        return this.isComplete
    }

    override fun isPaused(): Boolean {
        return this.paused
    }

    override fun isAlive(): Boolean {
        return this._isAlive
    }

    override fun pause() {
        this.paused = true
        // frameIndex is read when the posted block runs on the view thread, so it can be later
        // than the index at the time of the call.
        this.playerView.post {
            this.onFramePlayListener?.onFramePaused(this.host, this.frameIndex)
        }
    }

    override fun seekTo(frame: Int) {
        // Seeking only works while paused; otherwise the call is ignored. A finished run is reset
        // first (staying paused), so the restart that follows keeps the new index.
        if (this.paused) {
            if (isComplete) {
                reStart()
                // reStart clears paused, so it is set again to keep the seek paused.
                this.paused = true
            }
            this.frameIndex = frame
        }
    }

    override fun seekToDelay(frame: Int, delay: Long) {
    }

    override fun setPrepareBufferSize(
        prepareBufferFrames: Int,
        prepareBufferOffset: Int
    ) {
        this.prepareBufferFrames = prepareBufferFrames
        this.prepareBufferOffset = prepareBufferOffset
    }

    override fun addPauseFrameIndexes(vararg indexes: Int) {
    }

    override fun startFromFrame(begin: Int) {
        // A begin of zero or less leaves frameIndex unchanged. A finished run is reset first, so
        // the restart that follows keeps begin.
        if (begin > 0) {
            if (isComplete) {
                reStart()
            }
            this.frameIndex = begin
        }
    }

    override fun loadFrameDrawables(list: ArrayList<FrameDrawable>) {
        // The cache is keyed by index, so entries left from the previous list would be drawn in
        // place of the new frames.
        this.frameCache.clear()
        this.frameDrawables.clear()
        this.frameDrawables.addAll(list)
    }

    override fun addSurfaceLifeCycle(lifecycle: OnFrameSurfaceLifeCycle) {
        // Duplicate registrations are ignored, so each lifecycle gets one callback per event.
        if (!lifecycleList.contains(lifecycle)) {
            lifecycleList.add(lifecycle)
        }
    }

    override fun reset() {
        // -1 makes frameBitmap return null until playback moves on; isComplete set true lets the
        // next reStart clear all state.
        this.frameIndex = -1
        this.drawStayFrames = -1
        this.frameDrawables.clear()
        this.frameCache.clear()
        this.isPrepared = false
        this.isPreparing = false
        this.isComplete = DEFAULT_IS_COMPLETE
    }

    override fun start() {
    }

    override fun stop() {
        // Unlike reset, this keeps the frames and the cache and puts the index at 0.
        this._isAlive = false
        this.isComplete = true
        this.frameIndex = 0
        this.drawStayFrames = -1
    }

    override fun onDestroy() {
        this.frameCache.clear()
        this.frameDrawables.clear()
        this.optionCache.clear()
    }

    fun addPauseFrameArray(array: IntArray) {
        // Pause frames are accepted only while no run is in progress.
        if (isComplete) {
            pauseFrameIndexes.addAll(array.toList())
        }
    }

    /**
     * 在进入播放时
     * 设置生命周期
     */
    fun notifySurfaceCreate() {
        // Alive is set before the callbacks run, so they see the player as alive.
        this.setAlive(true)
        if (lifecycleList.isNotEmpty()) {
            lifecycleList.forEach { cycle ->
                cycle.onSurfaceCreated()
            }
        }
    }

    /**
     * 判断并通知surface大小变化
     */
    fun notifySurfaceSizeChanged(width: Int, height: Int) {
        if (lifecycleList.isNotEmpty()) {
            lifecycleList.forEach { cycle ->
                cycle.onSurfaceChanged(width, height)
            }
        }
    }

    /**
     * 重置并启动
     */
    fun reStart() {
        // Only a finished run clears position and preparation; for a paused run the state is kept
        // and the lines below just resume it.
        if (isComplete) {
            this.frameIndex = 0
            this.prepareFrameEnd = 0
            this.isPrepared = false
            this.isPreparing = false
            this.drawStayFrames = -1
            this.pausedFrameIndex = -1
            this.repeatedCount = 0
        }
        isComplete = false
        paused = false
    }

    override fun prepare(
        begin: Int,
        decodeInBackground: Boolean,
        onPrepared: () -> Unit
    ) {
    }

    fun onFrameIndexIncrease() {
        // Moving on clears the pause marker, so a pause frame pauses again on the next pass.
        pausedFrameIndex = -1
        frameIndex++
    }

    /**
     * True when frame is a pause frame not yet paused at; resuming from it then draws the frame
     * instead of pausing again.
     */
    fun pauseAtFrame(frame: Int): Boolean {
        if (frame == pausedFrameIndex || frame !in pauseFrameIndexes) {
            return false
        }
        pausedFrameIndex = frame
        return true
    }

    /**
     * With INFINITE repeat, or while repeatCount repeats are not used up, completion restarts
     * straight away; otherwise it pauses and reports completion on the view's thread.
     */
    fun onComplete() {
        isComplete = true
        // Example with repeatCount 2: completions at repeatedCount 0 and 1 restart (count becomes
        // 1, then 2); the third finds 2 < 2 false and reports completion, so three passes play in
        // all, while NO_REPEAT plays one.
        if (this.repeatCount == FrameHelper.INFINITE || repeatedCount < repeatCount) {
            // reStart clears the count as for a new run, so the repeats made so far are put back.
            val repeated = repeatedCount + 1
            reStart()
            repeatedCount = repeated
        } else {
            pause()
            this.onFramePlayListener?.also { listener ->
                this.playerView.post {
                    listener.onFramePlayComplete(this)
                }
            }
        }
    }

    fun notifyFramePlayStart() {
        this.onFramePlayListener?.onFramePlayStart()
    }

    fun notifyFrameAfterDraw(frame: Int, bitmap: Bitmap?, canvas: Canvas) {
        this.onFramePlayListener?.onFrameAfterDraw(this.host, frame, bitmap, canvas)
    }

    fun notifyFramePreDraw(frame: Int, bitmap: Bitmap?, canvas: Canvas) {
        this.onFramePlayListener?.onFramePreDraw(this.host, frame, bitmap, canvas)
    }

    fun setPauseState(state: Boolean) {
        this.paused = state
    }

    fun setAlive(flag: Boolean) {
        this._isAlive = flag
    }

    fun beforeFrameDraw(frame: Int) {
        this.drawStayFrames = -1
        checkPreload(frame)
    }

    /**
     * 预执行帧缓存避免出现闪帧
     */
    private fun checkPreload(frameIndex: Int) {
        /**
         * 预加载
         */
        if (frameIndex < drawableFrameSize && prepareFrameEnd > 0 && prepareBufferOffset > 0) {
            // Example with prepareFrameEnd 30 and offset 10: frames 20 to 29 give diff 1 to 10 and
            // each asks the host to prepare from 30; from frame 30 on diff is 0 or less, so
            // nothing is requested until prepareFrameEnd moves.
            val diff = prepareFrameEnd - frameIndex
            if (diff in 1..prepareBufferOffset) {
                // When looping forever and preparation already reaches the last frame, preloading
                // wraps to frame 0 for the next pass.
                if (prepareFrameEnd >= drawableFrameSize && repeatCount == INFINITE) {
                    prepareFrameEnd = 0
                }
                host.prepare(prepareFrameEnd, true) {}
            }
        }
    }


    /**
     * 重文件 或缓存中获取frame位置的图片
     */
    fun getOrCreateBitmap(frame: Int): Bitmap? {
        // Indexes past the loaded list return null without decoding.
        if (frame < frameDrawables.size) {
            var bitmap: Bitmap?
            // The decode thread and the draw thread share frameCache, so it is used under this lock.
            var reference: SoftReference<Bitmap>? = synchronized(this) { frameCache.get(frame) }
            val drawable = frameDrawables[frame]
            bitmap = if (reference != null) {
                reference.get()
            } else {
                null
            }
            //判断是否在缓存中并且做回收
            if (bitmap == null) {
                if (FramePlayerLogUtils.logEnable) {
                    val runTime = Thread.currentThread().name
                    FramePlayerLogUtils.d("start decode frame:$frame bitmap with thread:$runTime")
                }
                // Below the pool cap a fresh mutable Options is made; at the cap the oldest pooled
                // entry is taken instead.
                val options = if (optionCache.size < MAX_OPTIONS_CACHE) {
                    BitmapFactory.Options().apply {
                        inMutable = true
                    }
                } else {
                    //此处一定会得到值
                    optionCache.pollFirst()
                }
                // A pooled Options is cleared of any target so that only a candidate passing
                // canUseForInBitmap below becomes the decode target.
                options.inBitmap = null
                val canReuseBitmap = findReuseBitmap()
                if (canReuseBitmap != null) {
                    // Bounds-only pass: fills outWidth and outHeight without allocating pixels, so
                    // the candidate's size can be checked before use.
                    options.inJustDecodeBounds = true
                    options.inBitmap = null
                    drawable.getDrawable(host.playerView.context.applicationContext, options)
                    if (canUseForInBitmap(canReuseBitmap, options)) {
                        options.inBitmap = canReuseBitmap
                    }
                    options.inJustDecodeBounds = false
                }
                // With inBitmap set, the decoder writes into the reused bitmap's memory instead of
                // allocating new pixels.
                bitmap = drawable.getDrawable(playerView.context.applicationContext, options)
                if (bitmap != null) {
                    reference = SoftReference(bitmap)
                    synchronized(this) { frameCache.put(frame, reference) }
                    options.apply {
                        inBitmap = null
                        inMutable = true
                    }
                    // Options go back to the pool only after a successful decode.
                    optionCache.add(options)
                }
            }
            return bitmap
        }
        return null
    }

    /**
     * 用于检测是否有已创建且未回收的图片可复用
     *
     * @return 位图
     */
    @Synchronized
    private fun findReuseBitmap(): Bitmap? {
        // Scans only frames behind the current playback index; the bitmap found is removed from
        // the cache so two frames never share it.
        val threshold = min(frameIndex, drawableFrameSize)
        for (index in 0 until threshold) {
            val reference = frameCache.get(index)
            val bitmap = reference?.get()
            if (bitmap != null && !bitmap.isRecycled) {
                frameCache.remove(index)
                return bitmap
            }
        }
        return null
    }

    /**
     * 检测指定的复用Options是否可用
     *
     * @param candidate 备选图
     * @param targetOptions  当前需要解析的图选项
     * @return  是否可用
     */
    private fun canUseForInBitmap(candidate: Bitmap, targetOptions: BitmapFactory.Options): Boolean {
        // Re-use if the byte size of the new bitmap is not larger than the
        // reusable bitmap candidate allocation byte count.
        val width = targetOptions.outWidth / Math.max(targetOptions.inSampleSize, 1)
        // A sample size of 0 or less is treated as 1, as for width.
        val height = targetOptions.outHeight / Math.max(targetOptions.inSampleSize, 1)
        // Example: a 1080 x 1920 frame at sample size 1 into an ARGB_8888 candidate needs 1080 *
        // 1920 * 4 = 8,294,400 bytes, which must fit in the candidate's allocation.
        val byteCount = width * height * getBytesPerPixel(candidate.config)
        return byteCount <= candidate.allocationByteCount
    }

    /**
     * A helper function to return the byte usage per pixel of a bitmap based on its configuration.
     */
    private fun getBytesPerPixel(config: Bitmap.Config): Int {
        // Configs not listed count as 4 bytes, the ARGB_8888 size.
        return when (config) {
            Bitmap.Config.ARGB_8888 -> 4
            Bitmap.Config.RGB_565 -> 2
            Bitmap.Config.ARGB_4444 -> 2
            Bitmap.Config.ALPHA_8 -> 1
            else -> 4
        }
    }

    /**
     * 清空画布
     */
    fun clearCanvas(canvas: Canvas) {
        // CLEAR sets every pixel to transparent; the paint's mode is then restored so bitmaps draw
        // with SRC_OVER.
        painter.xfermode = CLEAR_MODE
        canvas.drawPaint(painter)
        painter.xfermode = xfermode
    }

    /**
     * 描绘帧到画布
     */
    fun drawFrameBitmap(bitmap: Bitmap?, canvas: Canvas) {
        if (bitmap != null && !bitmap.isRecycled) {
            // The matrix is built only at frame 0 and reused for later frames, so they are placed
            // as if sized like that frame.
            if (frameIndex == 0) {
                val frameSurfaceWidth = host.frameSurfaceWidth
                val frameSurfaceHeight = host.frameSurfaceHeight
                frameMatrix.reset()
                /**
                 * 调节大小
                 */
                val widthScale = frameSurfaceWidth.toFloat() / bitmap.width
                frameMatrix.preScale(
                    widthScale, widthScale, bitmap.width / 2f,
                    bitmap.height / 2f
                )

                /**
                 * 调节左右位置
                 */
                when (frameLocation) {
                    FrameLocation.CENTER -> {
                        // In the example x shifts by (1080 - 540) / 2 = 270, moving the bitmap
                        // centre from 270 to the surface centre at 540.
                        frameMatrix.postTranslate(
                            (frameSurfaceWidth - bitmap.width) / 2f,
                            (frameSurfaceHeight - bitmap.height) / 2f
                        )
                    }
                    FrameLocation.TOP_CENTER -> {
                        // In the example y shifts by (1920 - 960) / 2 = 480, bringing the scaled
                        // top edge to 0.
                        frameMatrix.postTranslate(
                            (frameSurfaceWidth - bitmap.width) / 2f,
                            (bitmap.height * widthScale - bitmap.height) / 2f
                        )
                    }
                    // LEFT_TOP undoes the centre-pivot offset, so the scaled bitmap starts at the origin.
                    FrameLocation.LEFT_TOP -> {
                        frameMatrix.postTranslate(
                            (frameSurfaceWidth - bitmap.width) / 2f,
                            (bitmap.height * widthScale - bitmap.height) / 2f
                        )
                    }
                    FrameLocation.BOTTOM_CENTER -> {
                        // In the example with surface height h, y shifts by h - 1440, putting the
                        // scaled bottom edge at h.
                        frameMatrix.postTranslate(
                            (frameSurfaceWidth - bitmap.width) / 2f,
                            frameSurfaceHeight - (bitmap.height * widthScale + bitmap.height) / 2f
                        )
                    }
                }
            }
            // A null or recycled bitmap is skipped and the canvas is left as it is.
            canvas.drawBitmap(bitmap, frameMatrix, painter)
        }
    }

    /**
     * 清空缓存帧
     */
    fun clearFrameCache() {
        // Unlike reset, the frame list and state stay, so frames decode again on demand.
        frameCache.clear()
    }
}
