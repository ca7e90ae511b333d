/*
 * Plays a list of FrameDrawable frames as bitmaps on a SurfaceView, with a HandlerThread created
 * here running drawTask and decoding done either on that thread or on a fixed thread pool. A start
 * goes through forcePlay: reStart resets state, prepare decodes a buffer of frames, and then
 * drawTask is posted; if the surface has no size yet, surfaceChanged later does the prepare and
 * post through startDrawThread. Each drawFrame call draws frameIndex and advances it, asks
 * checkPreload to decode ahead in the background and, once past frameSize, hands over to
 * onComplete, which either restarts for a repeat or pauses and notifies the listener. The UI, draw
 * and decoder threads share the volatile flags and frameIndex, and the decode path reads and
 * writes frameCache under the view's lock. Decoded bitmaps are held through soft references, and
 * the memory of frames already drawn is offered to new decodes through
 * BitmapFactory.Options.inBitmap.
 */
package cn.fenvobex.player.frame

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Handler
import android.os.HandlerThread
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import androidx.collection.SparseArrayCompat
import cn.fenvobex.player.utils.FramePlayerLogUtils
import java.lang.ref.SoftReference
import java.util.SortedSet
import java.util.TreeSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque
import kotlin.math.min

class FrameSurfaceView(context: Context?, attr: AttributeSet?) : SurfaceView(context, attr),
    SurfaceHolder.Callback,
    FramePlayerController {
    /**
     * Built with this view and given the draw thread's Handler once that thread exists; it is
     * posted to start drawing and removed on pause, stop, reset and a full restart.
     */
    private val drawTask = FrameSurfaceDrawTask(this)
    private val frameDrawables = ArrayList<FrameDrawable>()
    /**
     * Options come back to this pool only after a successful decode, with inBitmap cleared so the
     * pool does not keep a reused bitmap alive.
     */
    private val optionCache: LinkedBlockingDeque<BitmapFactory.Options> by lazy {
        LinkedBlockingDeque()
    }

    /**
     * 每帧额外停留的帧数
     */
    private val frameStayConfig: SparseArrayCompat<Int> by lazy {
        SparseArrayCompat()
    }
    /**
     * Soft references let the system reclaim decoded frames under memory pressure; a cleared
     * reference makes getOrCreateBitmap decode that frame again.
     */
    private val frameCache = SparseArrayCompat<SoftReference<Bitmap>>()

    private val lifecycleList = ArrayList<OnFrameSurfaceLifeCycle>()

    private val painter = Paint(Paint.ANTI_ALIAS_FLAG)

    private var handlerThread: HandlerThread? = null
    private var taskHandler: Handler? = null
    private var decoderThread: ExecutorService? = null

    /**
     * Set by the surface callbacks and cleared on destroy and stop; drawFrame draws nothing while
     * it is false.
     */
    @Volatile
    internal var isAlive = false

    @Volatile
    private var isPaused = false

    /**
     * 当前帧还需停留的帧数，-1 表示尚未开始停留
     */
    @Volatile
    private var drawStayFrames = -1

    /**
     * 每秒播放的帧数
     */
    private var fps = DEFAULT_FPS

    /**
     * 每帧固定执行周期实际也就是基于 fps
     */
    internal var framePeriod =
        DEFAULT_FRAME_PERIOD

    /**
     * 预加载的缓存数量
     */
    private var prepareBufferFrames = PREPARE_FRAMES

    /**
     * 距离预加载终点多少帧时开始下一次预加载
     */
    private var prepareBufferOffset = PRELOAD_OFFSET

    /**
     * 准备情况
     */
    @Volatile
    private var isPrepared = false

    /**
     * 准备中
     */
    @Volatile
    private var isPreparing = false

    /**
     * 预加载帧 自动加载到本条即结束
     */
    private var prepareFrameEnd = 0

    /**
     * 当前播放的帧序号
     */
    @Volatile
    private var frameIndex = 0
    /**
     * drawFrame pauses at each listed frame; pausedFrameIndex holds the one it just paused at, so
     * resuming draws that frame instead of pausing on it again.
     */
    private val pauseFrameIndexes: SortedSet<Int> by lazy { TreeSet<Int>() }
    private var pausedFrameIndex = -1

    /**
     * 可以获取得到的surface宽度
     */
    var surfaceWidth: Int = 0
        private set

    /**
     * 可以获取得到的surface高度
     */
    var surfaceHeight: Int = 0
        private set

    /**
     * Put back on painter after each clear, so a new value applies from the next drawn frame; the
     * default is SRC_OVER.
     */
    var xfermode: PorterDuffXfermode = SRC_MODE

    /**
     * 播放是否结束
     */
    @Volatile
    private var isComplete = true

    /**
     * 动画在view中的显示位置
     */
    var frameLocation = FrameLocation.CENTER

    /**
     * 重复次数
     */
    private var repeatCount = NO_REPEAT

    /**
     * 本轮播放已重复的次数
     */
    private var repeatedCount = 0

    /**
     * 画布变换矩阵
     */
    private var frameMatrix = Matrix()

    /**
     * 所有帧额外停留的帧数之和
     */
    private var sumStayFrames = 0

    /**
     * 结尾额外追加的帧数
     */
    private var endFrames = 0

    /**
     * Set when forcePlay runs before the surface has a size, so that startDrawThread, called from
     * surfaceChanged, does the prepare and first post.
     */
    private var autoStartAfterSurfaceCreated = false
    private var onFramePlayListener: OnFramePlayListener? = null

    /**
     * Registering as its own holder callback lets surface creation and size changes drive isAlive,
     * the surface size and the start of the draw thread.
     */
    init {
        holder.addCallback(this)
    }

    /**
     * drawable转为bitmap
     */
    private fun getOrCreateBitmap(frame: Int): Bitmap? {
        // Indexes counted in frameSize but past the drawable list, such as end frames, get no
        // bitmap here, so drawFrame only clears the canvas for them.
        if (frame >= frameDrawables.size) {
            return null
        }
        // Cache access is done under the view's lock, the same one held by findCanReuseBitmap and
        // drawFrame, while decoder threads and the draw thread run concurrently.
        var softBitmap = synchronized(this) { frameCache.e(frame) }
        val frameDrawable = frameDrawables[frame]
        var bitmap = softBitmap?.get()
        if (bitmap == null) {
            if (FramePlayerLogUtils.logEnable) {
                FramePlayerLogUtils.d("start decode frame:" + frame + " bitmap with thread:" + Thread.currentThread().name)
            }
            // While fewer than MAX_OPTIONS_CACHE (5) Options are pooled a new mutable one is made;
            // otherwise the oldest pooled one is taken.
            val options = if (optionCache.size < MAX_OPTIONS_CACHE) {
                BitmapFactory.Options().apply {
                    inMutable = true
                }
            } else {
                optionCache.pollFirst()
            }
            // 复用的 options 需先清除上次设置的 inBitmap
            options.inBitmap = null
            // Only bitmaps of frames below the current frameIndex, which have already been drawn,
            // are offered for reuse.
            val reuseBitmap = findCanReuseBitmap()
            if (reuseBitmap != null) {
                // 设置为 ture 后只解析图片的尺寸和格式，而不会真正生成位图对象
                options.inJustDecodeBounds = true
                options.inBitmap = null
                // canUseForInBitmap reads outWidth and outHeight left in options by this
                // bounds-only pass, before inBitmap may be set.
                frameDrawable.getDrawable(context.applicationContext, options)
                // 获取解码后的尺寸，若所需内存不大于要复用的图片即可以复用
                val canUseForInBitmap = canUseForInBitmap(reuseBitmap, options!!)
                // If the size check fails, the candidate is not used and the decode allocates a
                // new bitmap.
                if (canUseForInBitmap) {
                    options.inBitmap = reuseBitmap
                }
                // Cleared so the following getDrawable call is a full decode rather than another
                // bounds-only pass.
                options.inJustDecodeBounds = false
            }
            bitmap = frameDrawable.getDrawable(context.applicationContext, options)
            if (bitmap != null) {
                softBitmap = SoftReference(bitmap)
                synchronized(this) { frameCache.k(frame, softBitmap) }
                // 不再使用则释放
                options.inBitmap = null
                options.inMutable = true
                // 换回池中
                // 使用过后应该释放 避免 bitmap不再被使用 但这里进行打包持有导致内存泄漏
                optionCache.add(options)
            }
        }
        return bitmap
    }

    /**
     * Scans frames 0 up to min(frameIndex, drawable count) and returns the first non-recycled
     * bitmap found for them; being synchronized, it cannot run while drawFrame holds the lock.
     */
    @Synchronized
    private fun findCanReuseBitmap(): Bitmap? {
        // 从已经播放过的帧中取可复用的图片
        val loop = min(frameIndex, getDrawableFrameSize())
        for (index in 0 until loop) {
            val refBitmap = frameCache.e(index)
            val bitmap = refBitmap?.get()
            if (bitmap != null) {
                if (!bitmap.isRecycled) {
                    frameCache.m(index)
                    return bitmap
                }
            }
        }
        return null
    }

    /**
     * Estimates the new decode as (outWidth / s) * (outHeight / s) pixels, with s = inSampleSize
     * raised to at least 1, times the candidate's bytes per pixel. Example: 1080 x 1920 with
     * inSampleSize 0 gives 2,073,600 pixels; against an ARGB_8888 candidate that is 8,294,400
     * bytes, so the candidate's allocationByteCount must be at least that.
     */
    private fun canUseForInBitmap(
        candidate: Bitmap,
        targetOptions: BitmapFactory.Options
    ): Boolean {
        // 新图片的预计占用大小
        val i =
            targetOptions.outWidth / Math.max(targetOptions.inSampleSize, 1) * (targetOptions.outHeight / Math.max(
                targetOptions.inSampleSize,
                1
            ))
        // 新的图所占空间小于 candidate，则可以复用
        return i * getBytesPerPixel(candidate.config) <= candidate.allocationByteCount
    }

    /**
     * ALPHA_8 counts 1 byte, RGB_565 and ARGB_4444 count 2, and every other config counts 4.
     */
    private fun getBytesPerPixel(config: Bitmap.Config): Int {
        return when (config) {
            Bitmap.Config.ALPHA_8 -> {
                return 1
            }

            Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> {
                return 2
            }

            else -> {
                4
            }

        }
    }

    /**
     * Starts a background prepare when the position is 1 to prepareBufferOffset frames short of
     * prepareFrameEnd. With 100 frames and defaults 20 and 10, the first buffer ends at 20; at
     * frame 10 the offset is 10, so prepare(20, true) moves the end to 40 at once, keeping later
     * offsets out of range until frame 30. A call dropped by prepare leaves the end unchanged, so
     * the next frame tries again.
     */
    private fun checkPreload(frameIndex: Int) {
        // No preload for positions past the drawables, before any prepare has set an end, or when
        // the offset setting is 0 or less.
        if (frameIndex >= getDrawableFrameSize() || prepareFrameEnd <= 0 || prepareBufferOffset <= 0) {
            return
        }
        val offset: Int = prepareFrameEnd - frameIndex
        // 即将到达预加载的终点时，设置下个循环的预加载条件
        if (offset in 1..prepareBufferOffset) {
            // With INFINITE repeat and the buffer already reaching the last drawable, the next
            // buffer wraps to frame 0. Example: 30 frames, end 30; at frame 20 an accepted
            // prepare(0, true) decodes frames 0 to 19 and sets the end to 20, so offsets stay
            // negative for the rest of this loop.
            if (prepareFrameEnd >= getDrawableFrameSize() && repeatCount == INFINITE) {
                // 这里需要切割出首部数据了
                prepareFrameEnd = 0
            }
            // Empty callback: a background preload only fills the cache.
            prepare(prepareFrameEnd, true) {

            }
        }
    }

    /**
     * Drawing the whole canvas with CLEAR wipes the previous frame, so it does not show through
     * transparent areas of the new bitmap.
     */
    private fun clearCanvas(canvas: Canvas) {
        painter.xfermode = CLEAR_MODE
        canvas.drawPaint(painter)
        painter.xfermode = xfermode
    }

    /**
     * Negative indexes yield null; an index at or past the drawable count is turned away by
     * getOrCreateBitmap.
     */
    private fun getFrameBitmap(): Bitmap? {
        val drawableFrameSize = getDrawableFrameSize()
        if (frameIndex < 0 || drawableFrameSize < frameIndex) {
            return null
        }
        return getOrCreateBitmap(frameIndex)
    }

    /**
     * The matrix is rebuilt only while frameIndex is 0 and then reused, so every later frame gets
     * the first frame's scale and offset; a play that begins at a later frame uses whatever matrix
     * is left, the identity on a new view.
     */
    private fun drawFrameBitmap(bitmap: Bitmap?, canvas: Canvas) {
        if (bitmap == null || bitmap.isRecycled) {
            return
        }
        // 绘制当前图片
        if (frameIndex == 0) {
            // 第一帧变换行为，优先占满 surfaceWidth，居中显示
            frameMatrix.reset()
            // Scaling to surfaceWidth is done around the bitmap centre, and each location
            // translates from there. Example: a 540-wide bitmap on a 1080 surface gives scale 2
            // with the centre still at x 270; LEFT_TOP adds 270 to bring the left edge from -270
            // to 0, and the centred cases add (1080 - 540) / 2 = 270 to put the centre at 540.
            val scale = surfaceWidth / bitmap.width.toFloat()
            frameMatrix.preScale(scale, scale, bitmap.width / 2.0f, bitmap.height / 2.0f)
            when (frameLocation) {
                FrameLocation.LEFT_TOP -> {
                    frameMatrix.postTranslate(
                        (scale - 1) * bitmap.width / 2.0f, (scale - 1) * bitmap.height / 2.0f
                    )
                }

                FrameLocation.TOP_CENTER -> {
                    frameMatrix.postTranslate(
                        (surfaceWidth - bitmap.width) / 2.0f, (scale - 1) * bitmap.height / 2.0f
                    )
                }

                // The centre ends at height / 2 + surfaceHeight - (scale + 1) * height / 2; adding
                // the scaled half-height scale * height / 2 puts the bottom edge exactly on
                // surfaceHeight.
                FrameLocation.BOTTOM_CENTER -> {
                    frameMatrix.postTranslate(
                        (surfaceWidth - bitmap.width) / 2.0f,
                        surfaceHeight - (scale + 1) * bitmap.height / 2.0f
                    )
                }

                else -> {
                    frameMatrix.postTranslate(
                        (surfaceWidth - bitmap.width) / 2.0f, (surfaceHeight - bitmap.height) / 2.0f
                    )
                }
            }
        }
        canvas.drawBitmap(bitmap, frameMatrix, painter)
    }

    private fun notifySurfaceCreate() {
        if (lifecycleList.isNotEmpty()) {
            for (item in lifecycleList) {
                item.onSurfaceCreated()
            }
        }
    }

    private fun notifySurfaceSizeChanged(width: Int, height: Int) {
        if (lifecycleList.isNotEmpty()) {
            for (item in lifecycleList) {
                item.onSurfaceChanged(width, height)
            }
        }
    }

    /**
     * 播放结束回调
     */
    private fun onComplete() {
        // Set first so that reStart takes its full-reset branch. With repeatCount 2 the play runs
        // three times: repeatedCount goes from 0 to 1, then from 1 to 2, and the third end pauses;
        // NO_REPEAT plays once.
        isComplete = true
        // Infinite repeat, or a repeat count not yet used up, resets state and keeps the draw task
        // going; otherwise it pauses and notifies the listener on the UI thread via post.
        if (repeatCount == INFINITE || repeatedCount < repeatCount) {
            // reStart clears the count as for a new run, so the repeats made so far are put back.
            val repeated = repeatedCount + 1
            reStart()
            repeatedCount = repeated
        } else {
            // pause posts onFramePaused before onFramePlayComplete is posted, so the listener
            // receives them in that order on the UI thread.
            pause()
            val listener = onFramePlayListener
            listener?.apply {
                post {
                    onFramePlayComplete(this@FrameSurfaceView)
                }
            }
        }
    }

    /**
     * Only a completed play gets a full reset of position, preload and pause-frame state; after a
     * pause only the two flags change, so frameIndex and the prepared buffer are kept.
     */
    private fun reStart() {
        if (isComplete) {
            taskHandler?.removeCallbacks(drawTask)
            frameIndex = 0
            prepareFrameEnd = 0
            isPrepared = false
            isPreparing = false
            drawStayFrames = -1
            pausedFrameIndex = -1
            repeatedCount = 0
            if (FramePlayerLogUtils.logEnable) {
                FramePlayerLogUtils.i("total frames:" + frameSize)
            }
        }
        isComplete = false
        isPaused = false
    }

    /**
     * Recreated after stop shuts the pool down; one thread per available processor, at least one.
     */
    private fun startDecodeThread() {
        if (decoderThread == null || decoderThread!!.isShutdown) {
            val threads: Int = Runtime.getRuntime().availableProcessors()
                .coerceAtLeast(1)
            if (FramePlayerLogUtils.logEnable) {
                FramePlayerLogUtils.i("startDecodeThread threads:$threads")
            }
            decoderThread = Executors.newFixedThreadPool(threads) { r ->
                Thread(r).apply {
                    name = "DecodeTid-${this.id}"
                }
            }
        }
    }

    private fun startDrawThread() {
        if (handlerThread == null) {
            handlerThread = HandlerThread("FrameDrawThread")
            handlerThread?.start()
            taskHandler = handlerThread?.let {
                val handler = Handler(it.looper)
                drawTask.setHandler(handler)
                handler
            }
        }
        // This runs on each surfaceChanged, so once auto-start is set, a size change while not
        // paused removes any pending drawTask and posts it again.
        if (!isPaused && isAlive && autoStartAfterSurfaceCreated) {
            prepare {
                taskHandler?.removeCallbacks(drawTask)
                taskHandler?.post(drawTask)
            }
        }
    }

    /**
     * frameIndex -1 makes drawFrame return early, and isComplete true makes the next start do a
     * full reset.
     */
    private fun stopDrawThread() {
        isAlive = false
        decoderThread?.shutdown()
        taskHandler?.removeCallbacks(drawTask)
        handlerThread?.quitSafely()
        handlerThread = null
        isComplete = true
        frameIndex = -1
        drawStayFrames = -1
    }

    /**
     * Holds the view's lock, so decoder threads wait at the cache while a frame is drawn. The end
     * of play is checked before pause frames and stays, and a pause frame returns before any stay
     * counting.
     */
    @Synchronized
    internal fun drawFrame() {
        // Local copy so every check and callback in this call sees the same index; the field
        // itself is advanced in finally.
        val frameIndex = this.frameIndex
        if (frameIndex < 0 || isPaused) {
            return
        }
        if (!isAlive) {
            return
        }
        if (surfaceWidth <= 0 || surfaceHeight <= 0) {
            return
        }
        val frameSize = frameSize
        if (frameSize == 0) {
            return
        }
        // 是否播放到了结尾
        if (frameIndex >= frameSize) {
            onComplete()
            return
        }
        if (pauseFrameIndexes.isNotEmpty()) {
            if (pauseFrameIndexes.contains(frameIndex) && pausedFrameIndex != frameIndex) {
                pausedFrameIndex = frameIndex
                pause()
                return
            }
        }
        // Stay countdown: when f returns 3, the first call sets drawStayFrames to 2 and returns,
        // the second lowers it to 1 and returns, and the third reaches 0 and draws, so the
        // previous image stays up for two extra calls. A value of 1 draws at once.
        if (!(frameStayConfig.isEmpty()) && frameStayConfig.f(frameIndex, 0) > 0) {
            if (drawStayFrames == -1) {
                drawStayFrames = frameStayConfig.f(frameIndex, 0) - 1
            } else {
                drawStayFrames--
            }
            if (drawStayFrames > 0) {
                return
            }
        }
        // Reset so the next frame with a stay starts its own countdown.
        drawStayFrames = -1
        checkPreload((frameIndex))
        var canvas: Canvas? = null
        try {
            // lockCanvas can return null; the frame is then skipped, since frameIndex still
            // advances in finally.
            canvas = holder.lockCanvas()
            if (canvas != null) {
                clearCanvas(canvas)
                // 帧bitmap，用于变换
                val bitmap = getFrameBitmap()
                if (frameIndex == 0) {
                    // Called directly from drawFrame rather than posted; fires again on each
                    // repeat because reStart sets frameIndex back to 0.
                    onFramePlayListener?.onFramePlayStart()
                }
                onFramePlayListener?.onFramePreDraw(this, frameIndex, bitmap, canvas)
                drawFrameBitmap(bitmap, canvas)
                onFramePlayListener?.onFrameAfterDraw(this, frameIndex, bitmap, canvas)
            }
        } finally {
            if (!(canvas == null)) {
                holder.unlockCanvasAndPost(canvas)
            }
            // Clearing after a draw lets the same pause frame stop play again on the next loop.
            pausedFrameIndex = -1
            this.frameIndex++
        }
    }

    /**
     * Example: 30 drawables with setEndFrameCount(5) give 35, so indexes 30 to 34 draw as cleared
     * frames and play completes when frameIndex reaches 35.
     */
    override val frameSize: Int
        get() = getDrawableFrameSize() + sumStayFrames + endFrames

    override fun surfaceCreated(holder: SurfaceHolder) {
        this.isAlive = true
        notifySurfaceCreate()
    }

    /**
     * Drawing starts here rather than in surfaceCreated because prepare and drawFrame need a
     * positive surface size, which is known only now.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        this.isAlive = true
        surfaceWidth = width
        surfaceHeight = height
        startDrawThread()
        notifySurfaceSizeChanged(width, height)
    }

    override fun isAlive(): Boolean {
        return isAlive
    }

    override val frameSurfaceWidth: Int
        get() = surfaceWidth

    override val frameSurfaceHeight: Int
        get() = surfaceHeight

    override val frameViewWidth: Int
        get() = width
    override val frameViewHeight: Int
        get() = height

    override val playerView: View
        get() = this

    /**
     * Example: at 24 fps, 1500 ms gives 1500 * 0.024 = 36 frames; fractions are truncated, and an
     * fps of 0 or less gives 0.
     */
    override fun timeToFrameSize(time: Long): Int {
        return if (fps > 0) {
            (time * (fps / 1000f)).toInt()
        } else 0
    }

    override fun addSurfaceLifeCycle(lifecycle: OnFrameSurfaceLifeCycle) {
        if (!lifecycleList.contains(lifecycle)) {
            lifecycleList.add(lifecycle)
        }
    }

    /**
     * Play does not resume by itself when the surface returns, since startDrawThread skips its
     * auto-start while paused.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        this.isAlive = false
        pause()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pause()
    }

    override fun getCurrentFrameIndex(): Int {
        return frameIndex
    }

    override fun getDrawableFrameSize(): Int {
        return frameDrawables.size
    }

    /**
     * The first value is how many frames one prepare decodes; the second is how close to that end
     * checkPreload starts the next, with 0 or less turning preloading off.
     */
    override fun setPrepareBufferSize(prepareBufferFrames: Int, prepareBufferOffset: Int) {
        this.prepareBufferFrames = prepareBufferFrames
        this.prepareBufferOffset = prepareBufferOffset
    }

    /**
     * Returns without calling onPrepared if the surface has no size or begin is not below the
     * drawable count. A foreground call decodes on the draw thread and calls back there, a
     * background call on a pool thread. If the buffer is already prepared, a foreground call
     * invokes onPrepared at once on the caller's thread, so resuming after a pause skips decoding.
     */
    override fun prepare(begin: Int, decodeInBackground: Boolean, onPrepared: () -> Unit) {
        if (surfaceWidth <= 0 || surfaceHeight <= 0) {
            return
        }
        val realFrameSize = getDrawableFrameSize()
        if (begin >= realFrameSize) {
            return
        }
        // Only one decode runs at a time; a call made while one is in progress is dropped
        // together with its callback, unless it is a foreground call with a buffer already ready.
        if (isPreparing && (decodeInBackground || !isPrepared)) {
            return
        }
        if (isPrepared && !decodeInBackground) {
            onPrepared.invoke()
            return
        }
        isPreparing = true
        // Example: begin 20, buffer 20 and 30 drawables give min(40, 30) = 30. It is set before
        // decoding starts, so checkPreload sees the new end at once.
        prepareFrameEnd =
            (begin + minOf(prepareBufferFrames, realFrameSize)).coerceAtMost(realFrameSize)
        // 是否在后台解析
        if (decodeInBackground) {
            startDecodeThread()
            decoderThread?.execute {
                for (frame in begin until prepareFrameEnd) {
                    getOrCreateBitmap(frame)
                }
                // reset, or reStart after completion, can clear isPreparing while a decode runs;
                // the finished decode then neither marks the buffer ready nor calls back.
                if (isPreparing) {
                    isPreparing = false
                    isPrepared = true
                    onPrepared.invoke()
                }
            }
        } else {
            taskHandler?.post {
                if (FramePlayerLogUtils.logEnable) {
                    FramePlayerLogUtils.i("prepare from $begin to $prepareFrameEnd ")
                }
                for (frame in begin until prepareFrameEnd) {
                    getOrCreateBitmap(frame)
                }
                if (isPreparing) {
                    isPreparing = false
                    isPrepared = true
                    isPaused = false
                    onPrepared()
                }
            }
        }
    }

    /**
     * Cached bitmaps are dropped because they are keyed by the old list's indexes.
     */
    override fun loadFrameDrawables(frameDrawables: ArrayList<FrameDrawable>) {
        this.frameCache.clear()
        this.frameDrawables.clear()
        this.frameDrawables.addAll(frameDrawables)
    }

    override fun setOnFramePlayListener(onFramePlayListener: OnFramePlayListener) {
        this.onFramePlayListener = onFramePlayListener
    }

    /**
     * Does nothing without frames or while already playing.
     */
    override fun start() {
        if (frameDrawables.isEmpty()) {
            return
        }
        if (isPaused || isComplete) {
            forcePlay()
        }
    }

    /**
     * Because reStart runs first, a completed play starts again from frame 0 while a paused one
     * keeps its position; without a sized surface the start waits for surfaceChanged.
     */
    private fun forcePlay() {
        reStart()
        if (surfaceWidth <= 0 || surfaceHeight <= 0) {
            autoStartAfterSurfaceCreated = true
            return
        }
        if (isComplete) {
            frameCache.clear()
        }
        prepare {
            isPaused = false
            startDrawThread()
            if (FramePlayerLogUtils.logEnable) {
                FramePlayerLogUtils.i("start")
            }
            // prepare 已经判定过 异常状态下的处理
            taskHandler?.post(drawTask)
        }
    }

    /**
     * The posted callback reads frameIndex when it runs on the UI thread, not when pause is
     * called.
     */
    override fun pause() {
        isPaused = true
        taskHandler?.removeCallbacks(drawTask)
        post {
            onFramePlayListener?.onFramePaused(this, frameIndex)
        }
        if (FramePlayerLogUtils.logEnable) {
            FramePlayerLogUtils.i("pause")
        }
    }

    /**
     * Stops the threads and cancels a pending delayed seek but keeps frames and cache; reset drops
     * the frames, and onDestroy also clears the pooled Options.
     */
    override fun stop() {
        delaySeekTask?.let { removeCallbacks(it) }
        stopDrawThread()
    }

    /**
     * Unlike stop, the draw and decode threads keep running.
     */
    override fun reset() {
        taskHandler?.removeCallbacks(drawTask)
        frameIndex = -1
        drawStayFrames = -1
        frameDrawables.clear()
        this.frameCache.clear()
        isPrepared = false
        isPreparing = false
        isComplete = true
    }

    override fun onDestroy() {
        stop()
        this.frameCache.clear()
        frameDrawables.clear()
        optionCache.clear()
    }

    override fun getRepeatCount(): Int {
        return repeatCount
    }

    override fun setRepeatCount(repeatCount: Int) {
        this.repeatCount = repeatCount
    }

    override fun isComplete(): Boolean {
        return isComplete
    }

    override fun isPaused(): Boolean {
        return isPaused
    }

    override fun getFps(): Int {
        return fps
    }

    /**
     * The period is whole milliseconds: 24 gives 41, 60 gives 16; fps of 0 or less leaves the
     * previous period unchanged.
     */
    override fun setFps(fps: Int) {
        this.fps = fps
        if (fps > 0) {
            this.framePeriod = (1000 / fps).toLong()
        }
    }

    /**
     * Acts only while paused. reStart resets a completed play first, then the new index is set,
     * and forcePlay's own reStart sees isComplete false and keeps it. An index at or past
     * frameSize completes play on the next drawFrame.
     */
    override fun seekTo(frame: Int) {
        if (isPaused) {
            reStart()
            this.frameIndex = frame
            if (FramePlayerLogUtils.logEnable) {
                FramePlayerLogUtils.i("seek to $frame")
            }
            forcePlay()
        }
    }

    /**
     * Unlike seekTo this also runs while playing, cancels any pending delayed seek, and ignores
     * begin of 0 or less.
     */
    override fun startFromFrame(begin: Int) {
        delaySeekTask?.let { removeCallbacks(it) }
        delaySeekTask = null
        if (begin > 0) {
            reStart()
            this.frameIndex = begin
            if (FramePlayerLogUtils.logEnable) {
                FramePlayerLogUtils.i("startFromFrame $frameIndex")
            }
            forcePlay()
        }
    }

    override fun setEndFrameCount(endFrameCount: Int) {
        this.endFrames = endFrameCount
    }

    /**
     * Only the latest delayed seek stays pending; it runs on the UI thread and, like seekTo, does
     * nothing unless the player is paused at that moment.
     */
    override fun seekToDelay(frame: Int, delay: Long) {
        delaySeekTask?.let { removeCallbacks(it) }
        val task = DelaySeekTask(this, frame)
        this.delaySeekTask = task
        postDelayed(task, delay)
    }

    /**
     * Pause frames are accepted only while isComplete is true; calls during play are ignored.
     */
    override fun addPauseFrameIndexes(vararg frames: Int) {
        if (!isComplete) {
            return
        }
        pauseFrameIndexes.addAll(frames.asList())
    }

    private var delaySeekTask: DelaySeekTask? = null

    data class DelaySeekTask(private val surfaceView: FrameSurfaceView, private val frame: Int) : Runnable {
        override fun run() {
            surfaceView.seekTo(frame)
        }
    }

    companion object {
        const val INFINITE = -1
        const val NO_REPEAT = 0
        private val CLEAR_MODE = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        private val SRC_MODE = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)

        /**
         * 1s24fps 每张图片播放间隔
         */
        private const val DEFAULT_FRAME_PERIOD = 41L
        /**
         * DEFAULT_FRAME_PERIOD above is 1000 / 24 truncated, matching this fps.
         */
        private const val DEFAULT_FPS = 24
        private const val DEFAULT_IS_COMPLETE = true
        private const val MAX_OPTIONS_CACHE = 5
        private const val PRELOAD_OFFSET = 10
        private const val PREPARE_FRAMES = 20
    }
}
