/*
 * Shows a trim panel for one video: a horizontal strip of thumbnails in a RecyclerView, a
 * RangeSeekBar over it to pick the cut window, and a marker that moves across the window while the
 * video plays. initData must run first; it reads the duration, sizes the strip, starts thumbnail
 * extraction and creates the seek bar. Handle drags and strip scrolls both rebuild
 * leftProgress/rightProgress as seekbar value plus scrollPos, then seek the player and restart the
 * marker. A 500 ms polling loop on `handler` sends playback back to leftProgress when it leaves
 * the window. The OK button passes the window to VideoTrimManager, and destroy releases the
 * manager, the threads, the handlers and the frame directory.
 */
package com.ralvifen.editor.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.video.MediaTrimListener
import com.ralvifen.common.video.VideoTrimManager
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.editor.databinding.LayoutTrimBottomBinding
import com.rallenia.obteto.editor.util.PictureUtils
import com.rallenia.obteto.editor.videoclip.EditSpacingItemDecoration
import com.rallenia.obteto.editor.videoclip.ExtractFrameWorkThread
import com.rallenia.obteto.editor.videoclip.OnTrimBottomOperateListener
import com.rallenia.obteto.editor.videoclip.VideoEditAdapter
import com.rallenia.obteto.editor.videoclip.model.VideoEditInfo
import com.rallenia.obteto.editor.view.BaseBottomView
import com.rallenia.obteto.editor.view.RangeSeekBar
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.news.util.ToastUtils
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.floor

class TrimBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseBottomView(context, attrs, defStyleAttr) {

    private val binding = LayoutTrimBottomBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        private const val MAX_COUNT_RANGE = 10 //seekBar的区域内一共有多少张图片
        // Width in dp of the margin on each side of the thumbnail strip; every use converts it to
        // px with dp2px.
        private const val sideEdge = 52
        private const val MIN_CUT_DURATION = 1000L // 最小剪辑时长 1s
        private const val MAX_CUT_DURATION = 15000L // 视频最多剪切多长时间 15s
    }

    private var videoTrimManager: VideoTrimManager? = null
    private var path: String? = null
    private var OutPutFileDirPath: String? = null

    /**
     * Defaults only; initData replaces both limits before the seek bar is built.
     */
    private var maxTrim = MAX_CUT_DURATION
    private var minTrim = MIN_CUT_DURATION

    private var duration = 0L

    private var tvDuration: TextView? = null

    private var operateListener: OnTrimBottomOperateListener? = null

    private var btnClose: ImageView? = null
    private var btnOk: TextView? = null

    private var mRecyclerView: RecyclerView? = null
    private var mExtractFrameWorkThread: ExtractFrameWorkThread? = null
    private var videoEditAdapter: VideoEditAdapter? = null

    private var seekBarLayout: LinearLayout? = null
    private var seekBar: RangeSeekBar? = null

    private var positionIcon: ImageView? = null // 时间轴上的当前位置的标志

    private var leftProgress: Long = 0 // 裁剪左边滑条所在的时间
    private var rightProgress: Long = 0 // 裁剪右边滑条所在的时间

    private var averagePxMs: Float = 0f // 每毫秒代表多少像素
    private var averageMsPx: Float = 0f // 每像素代表多少毫秒
    private var scrollPos: Long = 0 // 裁剪后...起始位置在视频中开始的时间

    private var itemWidth = 0
    private var preProgress: Long = 0 // 上一次记录的播放位置
    private var animator: ValueAnimator? = null

    private var bgLeft: View? = null
    private var bgRight: View? = null
    /**
     * Written by handleBgGrayView; only the two widths are applied to views.
     */
    private var leftX: Int = 0
    private var leftWidth: Int = 0
    private var rightX: Int = 0
    private var rightWidth: Int = 0
    private var mMaxWidth: Int = 0
    private var mScaledTouchSlop = 0

    var currentRatio: Float = -1f

    /**
     * Receives messages on the thread it was built on; it holds the Activity weakly and drops
     * every message once that Activity has been collected.
     */
    inner class MainHandler(activity: Activity?) : Handler() {
        private val mActivity: WeakReference<Activity> = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            val activity = mActivity.get()
            if (activity == null) {
                return
            }
            // 0: 截取到一张缩略图
            if (msg.what == 0) {
                // Only what == 0 is handled: obj must be a VideoEditInfo, which is appended to the
                // strip's adapter.
                if (this@TrimBottomView.videoEditAdapter != null) {
                    val info = msg.obj as VideoEditInfo
                    this@TrimBottomView.videoEditAdapter!!.addItem(info)
                }
            }
        }
    }

    /**
     * Building this view requires mContext to be an Activity; the cast throws otherwise.
     */
    private val mUIHandler = MainHandler(mContext as Activity)

    /**
     * 控件RangeSeekBar的监听事件
     */
    private val mOnRangeSeekBarChangeListener =
        RangeSeekBar.OnRangeSeekBarChangeListener { bar, minValue, maxValue, action, isMin, pressedThumb ->
            //找出滑动的距离(minValue + scrollX)使起点"锁在"滑竿上
            leftProgress = scrollPos + minValue
            // Seekbar values count from the start of the visible window, so scrollPos is added to
            // get times in the video, e.g. minValue 2000 with scrollPos 4500 gives leftProgress
            // 6500.
            rightProgress = scrollPos + maxValue

            updateTime(leftProgress, rightProgress)

            // The marker is hidden while a handle is pressed; on release playback jumps to the new
            // left edge and the marker restarts from there.
            when (action) {
                MotionEvent.ACTION_DOWN -> positionIcon!!.visibility = INVISIBLE
                MotionEvent.ACTION_UP -> {
                    videoTrimManager!!.seekTo(leftProgress.toInt())
                    startPositionAnim()
                }
            }
        }

    private fun changeBg(x: Int) {
    }

    /**
     * initView must run before anything reads the RecyclerView, adapter or text fields it assigns.
     */
    override fun init() {
        initView()
        initBgView()
    }

    // 在 seekBar 和 recyclerView 前后的灰色背景图
    private fun initBgView() {
        bgLeft = findViewById<View?>(R.id.leftBg)
        bgRight = findViewById<View?>(R.id.rightBg)
    }

    private fun initView() {
        tvDuration = findViewById<View>(R.id.ave_tv_duration) as TextView
        seekBarLayout = findViewById<View>(R.id.id_seekBarLayout) as LinearLayout
        positionIcon = findViewById<View>(R.id.positionIcon) as ImageView

        mRecyclerView = findViewById<View>(R.id.id_rv_id) as RecyclerView
        mRecyclerView!!.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        // Each thumbnail cell is one tenth of the screen width minus both side margins, e.g. (1080
        // − 312) / 10 = 76 px at 3x density.
        itemWidth = (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dp2px(mContext, (sideEdge * 2).toFloat())) / MAX_COUNT_RANGE
        videoEditAdapter = VideoEditAdapter(mContext, itemWidth)
        mRecyclerView!!.adapter = videoEditAdapter
        mRecyclerView!!.addOnScrollListener(mOnScrollListener)

        btnOk = findViewById(R.id.btn_ok)
        btnClose = findViewById(R.id.btn_close)

        btnClose?.setOnClickListener { operateListener?.onTrimClose() }

        // Windows shorter than one second are refused with a toast; the trim starts only when a
        // listener is set, and only failure and success are forwarded to it.
        btnOk?.setOnClickListener {
            if ((rightProgress - leftProgress) < MIN_CUT_DURATION) {
                ToastUtils.show(R.string.min_cut_duration.getStrRes())
                return@setOnClickListener
            }

            if (operateListener != null) {
                operateListener!!.onTrimStart()

                videoTrimManager!!.trimVideo(leftProgress, rightProgress, object : MediaTrimListener {
                    override fun onProgressUpdate(progress: Float) = Unit

                    override fun onSaveVideoCanceled() = Unit

                    override fun onSaveVideoFailed(error: Int) {
                        operateListener?.onSaveVideoFailed(error)
                    }

                    override fun onSaveVideoSuccess(outPath: String?) {
                        operateListener?.onSaveVideoSuccess(outPath)
                    }
                })
            }
        }
    }

    /**
     * Needs duration and mMaxWidth from initData. Builds the thumbnail count, the seek bar range,
     * the ms/px scales and the extraction thread, then resets the window to start at 0.
     */
    private fun initEditVideo() {
        val scaleCount: Int // 刻度线...整个seekbar有多少格...也就是将剪辑视频分成多少段
        var rangeWidth = mMaxWidth  // seekBar自己的宽度
        var isOverScaleCount = false
        // 视频是否超出裁剪时长范围

        if (duration <= maxTrim) { // 视频长度 <= 最大可裁剪长度...表示可以直接完整的进入剪辑
            // Short videos fit the strip exactly: ten thumbnails span mMaxWidth and the seek bar
            // covers the whole video.
            scaleCount = MAX_COUNT_RANGE
        } else {
            // 当视频时长超出最大裁剪时间时...按总时长/最大裁剪时长算出需要截取的图片数量
            scaleCount = ((duration * 1F) / (maxTrim * 1F) * MAX_COUNT_RANGE).toInt()
            // 如果当前视频的时长超过剪辑范围...则整个recyclerview的宽度需要按视频整体的时长算
            rangeWidth = mMaxWidth / MAX_COUNT_RANGE * scaleCount
            // 当前视频超出裁剪的时长范围
            isOverScaleCount = true
        }
        // The decoration receives the side margin in px and the thumbnail count, so its spacing
        // follows scaleCount.
        mRecyclerView!!.addItemDecoration(EditSpacingItemDecoration(ScreenUtils.dp2px(mContext, sideEdge.toFloat()), scaleCount))

        // A long video gets a seek bar that is only maxTrim wide; the rest is reached by scrolling
        // the strip. Example: 45000 ms with maxTrim 15000 gives scaleCount 30 and rangeWidth =
        // mMaxWidth / 10 * 30, so averageMsPx = 45000 / 3000 = 15 ms per px when mMaxWidth is
        // 1000.
        if (isOverScaleCount) {
            seekBar = RangeSeekBar(mContext, 0L, maxTrim)
            seekBar!!.selectedMinValue = 0L
            seekBar!!.selectedMaxValue = maxTrim
        } else {
            seekBar = RangeSeekBar(mContext, 0L, duration)
            seekBar!!.selectedMinValue = 0L
            seekBar!!.selectedMaxValue = duration
        }

        seekBar!!.setMin_cut_time(minTrim)
        seekBar!!.setNotifyWhileDragging(true)
        seekBar!!.setOnRangeSeekBarChangeListener(mOnRangeSeekBarChangeListener)

        seekBarLayout!!.addView(seekBar)

        // 视频的总长度...除以视频的缩略图宽度...则可以算出每像素代表多少毫秒(以最初的未裁剪的视频为基础)
        averageMsPx = (duration * 1F / rangeWidth * 1F)

        // Frames go to this directory, and destroy deletes it.
        OutPutFileDirPath = PictureUtils.getFrameOutputDir()

        val thumbnailWidth = (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dp2px(mContext, (sideEdge * 2).toFloat())) / MAX_COUNT_RANGE
        val thumbnailHeight = ScreenUtils.dp2px(mContext, 58F)

        //init mExtractFrameWorkThread
        mExtractFrameWorkThread =
            ExtractFrameWorkThread(thumbnailWidth, thumbnailHeight, mUIHandler, path, OutPutFileDirPath, 0, duration, scaleCount)
        //异步截取视频的缩略图,截取完一张再截取下一张,显示在对应的区域
        mExtractFrameWorkThread!!.start()

        leftProgress = 0
        // averagePxMs is derived from the seek bar span, not the whole video: with mMaxWidth 1000
        // and rightProgress 15000 it is about 0.067 px per ms, which anim uses to place the
        // marker.
        rightProgress = if (isOverScaleCount) maxTrim else duration

        // 滑动 recyclerview 每毫秒走了多少像素(以裁剪后的视频为基础)
        averagePxMs = mMaxWidth * 1F / rightProgress

        updateTime(0, rightProgress)
    }

    /**
     * 测量滑动时的偏移量
     */
    private fun getScrollXDistance(): Int {
        val layoutManager = mRecyclerView!!.layoutManager as LinearLayoutManager
        // 获取第一个可见view的位置
        val position = layoutManager.findFirstVisibleItemPosition()
        val firstVisibleChildView = layoutManager.findViewByPosition(position)
        val itemWidth = firstVisibleChildView!!.width
        // Assumes all cells share the first visible cell's width; the local itemWidth shadows the
        // field. At rest the first cell sits one side margin in, so the result is −sideEdge px.
        return position * itemWidth - firstVisibleChildView.left
    }

    private fun getFirstItemLeft(): Int {
        val layoutManager = mRecyclerView!!.layoutManager as LinearLayoutManager
        // 获取第一个可见view的位置
        val position = layoutManager.findFirstVisibleItemPosition()
        val firstVisibleChildView = layoutManager.findViewByPosition(position)
        // Returns 0 when no cell is laid out, e.g. for an empty adapter.
        return firstVisibleChildView?.left ?: 0
    }

    private fun getLastItemRight(): Int {
        val layoutManager = mRecyclerView!!.layoutManager as LinearLayoutManager?
        // 最后一个item的位置
        val position = (videoEditAdapter?.itemCount?.minus(1)) ?: 0
        val lastVisibleChildView = layoutManager?.findViewByPosition(position)
        // Returns 0 when the last cell is not laid out, which makes rightWidth negative until it
        // is clamped below.
        return lastVisibleChildView?.right ?: 0
    }

    /**
     * Sizes the gray covers to the parts of the side margins that thumbnails pass under.
     * Unscrolled, the first cell's left equals the margin, so leftWidth is 0; once it scrolls past
     * the screen edge, leftWidth is the full margin.
     */
    private fun handleBgGrayView(fistLeft: Int, lastRight: Int) {
        leftX = if (fistLeft < 0) 0 else fistLeft
        leftWidth = DensityUtil.dp2px(sideEdge.toFloat()) - leftX

        rightX = DensityUtil.getScreenWidth() - DensityUtil.dp2px(sideEdge.toFloat())
        rightWidth = lastRight - rightX

        // The right cover is capped at the full margin, and it takes the full margin when the
        // strip's end is not near the screen.
        if (rightWidth > DensityUtil.dp2px(sideEdge.toFloat()) || !isLastPositionVisiable) {
            rightWidth = DensityUtil.dp2px(sideEdge.toFloat())
        }

        if (rightWidth < 0) {
            rightWidth = 0
        }
        if (leftWidth < 0) {
            leftWidth = 0
        }
        binding.leftBg.run {
            (layoutParams as RelativeLayout.LayoutParams).apply {
                width = leftWidth
                layoutParams = this
            }
        }
        binding.rightBg.run {
            (layoutParams as RelativeLayout.LayoutParams).apply {
                width = rightWidth
                layoutParams = this
            }
        }
    }

    private val isLastPositionVisiable: Boolean
        get() {
            val layoutManager = (mRecyclerView!!.layoutManager as LinearLayoutManager)
            // 获取最后一个完全可见view的位置
            val position = layoutManager.findLastCompletelyVisibleItemPosition()
            val showCount = DensityUtil.dp2px(sideEdge.toFloat()) / itemWidth
            // showCount is how many whole cells fit in one margin, e.g. 156 / 76 = 2, so with 30
            // cells this is true once position 27 is fully visible. With no adapter the comparison
            // is against 0.
            return position >= (videoEditAdapter?.itemCount?.minus(showCount + 1) ?: 0)
        }

    /**
     * 重新计算所有的时间,当开始或者结束的点被移动时
     */
    fun updateTime(leftTime: Long, rightTime: Long) {

        // Integer division truncates to whole seconds, e.g. 4700 ms shows as "4s"; floor on the
        // already whole value changes nothing.
        var currentDuration: Long = rightTime - leftTime
        val n = floor((currentDuration / 1000L).toDouble())
        currentDuration = (n * 1000).toLong()
        tvDuration!!.text = "${formatTime(currentDuration)}s"
    }

    /**
     * 监听滚动时,视频图片的滚动
     */
    private val mOnScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Gray covers update on every scroll callback, before the touch-slop check.
            handleBgGrayView(getFirstItemLeft(), getLastItemRight())
            //如果超出最大可裁剪长度时,分别求出超出裁剪区域左右两端对应的横向偏移量
            //onScrolled回调手势滑动RecyclerView
            val scrollXDistance = getScrollXDistance()
            // Moves smaller than the touch slop since the last applied offset are ignored;
            // lastScrollX is not updated, so small moves add up until they pass the slop.
            if (abs(lastScrollX - scrollXDistance) < mScaledTouchSlop) {
                return
            }
            // −margin means the strip is at its start. Otherwise scrollPos is the distance
            // scrolled in px times averageMsPx, e.g. 300 px × 15 = 4500 ms.
            if (scrollXDistance == -ScreenUtils.dp2px(mContext, sideEdge.toFloat())) {
                scrollPos = 0L
            } else {
                //手动横向滑动的偏移offsetX + 裁剪框起始点距离RecyclerView最左端的横向偏移量
                scrollPos = (averageMsPx * (ScreenUtils.dp2px(mContext, sideEdge.toFloat()) + scrollXDistance)).toLong()
            }
            leftProgress = seekBar!!.selectedMinValue + scrollPos
            rightProgress = seekBar!!.selectedMaxValue + scrollPos
            updateTime(leftProgress, rightProgress)
            // Each accepted scroll seeks to the new left edge and restarts the marker.
            videoTrimManager!!.seekTo(leftProgress.toInt())
            startPositionAnim()
            // Saved only after the window has been recalculated.
            lastScrollX = scrollXDistance
        }
    }

    /**
     * 将毫秒格式化为秒数
     */
    private fun formatTime(time: Long): String {
        // Whole seconds, truncated toward zero.
        return String.format(Locale.CHINA, "%d", TimeUnit.MILLISECONDS.toSeconds(time))
    }

    private val handler = Handler()
    /**
     * Polling loop: checks playback against the window, then repeats every 500 ms until removed
     * from `handler`.
     */
    private val run = object : Runnable {
        override fun run() {
            videoProgressUpdate()
            handler.postDelayed(this, 500)
        }
    }

    /**
     * 改变播放器的播放进度
     */
    fun videoProgressUpdate() {
        // When the window ends within 300 ms of the video's end, playback may never reach
        // rightProgress, so a position lower than the previous sample is taken as passing the end.
        val currentPosition = videoTrimManager!!.getCurrentPosition().toLong()
        if (duration - rightProgress < 300) {
            if (currentPosition < preProgress) {
                videoTrimManager!!.seekTo(leftProgress.toInt())
                startPositionAnim()
            }
            preProgress = currentPosition
        } else {
            // In all other cases, reaching the right edge sends playback back to the left edge;
            // preProgress is left unchanged in this branch.
            if (currentPosition >= rightProgress) {
                videoTrimManager!!.seekTo(leftProgress.toInt())
                startPositionAnim()
            }
        }
    }

    private var lastScrollX = 0

    /**
     * Cancels the running animation and the pending poll before anything new is posted, so only
     * one marker animation and one polling loop run at a time.
     */
    private fun startPositionAnim() {
        positionIcon!!.clearAnimation()
        if (animator != null && animator!!.isRunning) {
            animator!!.cancel()
        }
        handler.removeCallbacks(run)
        // Posted with no delay: the animation starts from the player's current position and the
        // first poll runs right after it.
        handler.postDelayed({
            anim(videoTrimManager!!.getCurrentPosition().toLong())
            handler.post(run)
        }, 0)
    }

    override val isPlayerNeedZoom: Boolean
        get() = false

    override fun addedToShow() {
        startPositionAnim()
    }

    /**
     * Removing the panel also tears it down through destroy.
     */
    override fun removeSelf() {
        super.removeSelf()
        destroy()
    }

    fun setTrimOperateListener(listener: OnTrimBottomOperateListener?) {
        operateListener = listener
    }

    /**
     * Every step sits in one try, so an exception stops the steps after it and is only printed.
     */
    fun destroy() {
        try {
            if (videoTrimManager != null) {
                videoTrimManager!!.cancelTrim()
                videoTrimManager!!.destroyTrim()
            }
            if (animator != null) {
                animator!!.cancel()
            }
            if (mRecyclerView != null) {
                mRecyclerView!!.removeOnScrollListener(mOnScrollListener)
            }
            if (mExtractFrameWorkThread != null) {
                mExtractFrameWorkThread!!.stopExtract()
            }

            //ui handler
            mUIHandler.removeCallbacksAndMessages(null)

            handler.removeCallbacksAndMessages(null)

            //delete output dir
            if (!TextUtils.isEmpty(OutPutFileDirPath)) {
                PictureUtils.deleteFile(File(OutPutFileDirPath))
            }
            operateListener = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Order matters: duration and mMaxWidth must be set before initEditVideo reads them. A missing
     * file shows a toast, asks the listener to close and returns before the duration is read.
     */
    fun initData(manager: VideoTrimManager?, videoPath: String?, destPath: String?, maxTrimRange: Long, minTrimRange: Long) {
        this.videoTrimManager = manager
        this.path = videoPath
        this.maxTrim = maxTrimRange
        this.minTrim = minTrimRange
        if (!File(path).exists()) {
            ToastUtils.show(R.string.content_shoting_trim_toast_videonotexist.getStrRes())
            operateListener?.onTrimClose()
            return
        }
        // 当前的视频的总时长
        duration = videoTrimManager!!.getMediaDuration(path!!)
        // 重新调整下当前的seekBar图片的宽度
        mMaxWidth = ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dp2px(mContext, (sideEdge * 2).toFloat())
        // Used by the scroll listener to ignore tiny offset changes.
        mScaledTouchSlop = ViewConfiguration.get(mContext).scaledTouchSlop
        // A second, delayed marker start on a new Handler, 500 ms after setup.
        Handler().postDelayed({
            startPositionAnim()
        }, 500)
        initEditVideo()
    }

    /**
     * Moves the marker linearly from the left handle's x to the right handle's x over the ms left
     * until rightProgress. The scrollPos terms cancel, so the duration is rightProgress −
     * startProgress, and a negative result becomes 0.
     */
    private fun anim(startProgress: Long) {
        positionIcon!!.visibility = VISIBLE
        // Each x is the side margin in px plus the handle's seekbar value times averagePxMs, e.g.
        // 156 + 15000 × 0.067 ≈ 1156 px.
        val params = positionIcon!!.layoutParams as FrameLayout.LayoutParams
        val values = intArrayOf(
            (ScreenUtils.dp2px(mContext, sideEdge.toFloat()) + (leftProgress - scrollPos) * averagePxMs).toInt(),
            (ScreenUtils.dp2px(mContext, sideEdge.toFloat()) + (rightProgress - scrollPos) * averagePxMs).toInt()
        )
        val d = (rightProgress - scrollPos - (startProgress - scrollPos))
        animator = ValueAnimator.ofInt(*values).setDuration(if (d < 0) 0L else d)

        animator?.interpolator = LinearInterpolator()
        animator?.addUpdateListener {
            params.leftMargin = it.getAnimatedValue() as Int
            positionIcon!!.layoutParams = params
        }
        animator?.start()
    }

    // 所有属性初始化完成后再初始化视图
    init {
        init()
    }
}
