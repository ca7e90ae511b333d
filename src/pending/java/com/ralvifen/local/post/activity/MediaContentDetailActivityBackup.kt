/*
 * Shows one content-stream item full screen as a photo, a looping video or a non-looping clip,
 * chosen by the itemType of a bean read from the launching intent. onCreate hands the bean to
 * showContent, which builds one VideoView for the two video types and then binds the matching
 * section. Both video binders size their container through fitLayoutParams and start playback
 * through playVideo. The shared firstPlay flag decides whether playVideo attaches and starts the
 * player or only replays it. Player state changes request or abandon audio focus, and the
 * lifecycle callbacks pause, resume and release the player.
 */
package com.ralvifen.local.post.activity

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.post.bean.ContentStreamItemBean
import com.ralvifen.local.post.util.StatusDownload
import com.ralvifen.local.post.view.StatusVideoController
import com.ralvifen.local.post.view.StatusVideoPrepareView
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityMediaContentDetailBackupBinding
import service.NativeAudioFocusService
import unnamed.w75
import unnamed.ToastUtils
import unnamed.VideoPlaybackHelper
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/**
 * 动态资源详情页
 *
 * 显示动态中的照片/视频详情
 */
class MediaContentDetailActivityBackup: BaseActivity(), BaseVideoView.OnStateChangeListener {

    /** viewBinding */
    private val binding: ActivityMediaContentDetailBackupBinding by lazy {
        ActivityMediaContentDetailBackupBinding.inflate(layoutInflater)
    }

    /** 状态下载工具类 */
    private val statusDownload: StatusDownload by lazy {
        StatusDownload(supportFragmentManager)
    }

    /** 内容实例 */
    private var contentBean: ContentStreamItemBean? = null

    /** 视频播放控制器 */
    private var videoController: StatusVideoController? = null

    /** 视频播放器 */
    private var videoView: VideoView? = null

    /** 是否第一次播放 */
    private var firstPlay = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        w75.D0(this).apply {
            s0(R.color.black)
            u0(false)
            M()
        }
        // When the "mediaBean" extra is missing, showContent is never called, so this code makes
        // no section visible, not even the empty page.
        contentBean = intent.getParcelableExtra("mediaBean")
        contentBean?.let { showContent(it) }

        initListeners()
    }

    /** 点击监听 */
    private fun initListeners() {
        // 关闭页面
        binding.ivClose.setOnSafeClickListener { finish() }
        // 点击下载
        binding.ivDownload.setOnSafeClickListener {
            contentBean?.apply {
                // The item type and both URLs are passed on; the saved toast appears only when the
                // download reports finish through onFinish.
                statusDownload.startDownload(itemType, imageUrl, videoUrl, onFinish = {
                    ToastUtils.show(getString(R.string.mine_profile_saveqr_toast_saved))
                })
            }
        }
    }

    /** 初始化视频播放器 */
    private fun initVideoView() {
        // Runs once, from showContent, before either video binder. playVideo, the click handlers
        // and the lifecycle callbacks all reach the player through this field, so binding before
        // this line would leave their null-safe calls doing nothing.
        videoView = VideoView(this)
        videoView?.let { vv ->
            // 背景全窗口显示
            vv.setScreenScaleType(BaseVideoView.SCREEN_SCALE_CENTER_CROP)
            // 播放器控制
            videoController = StatusVideoController(this)
            vv.setVideoController(videoController)
            // 添加监听器
            vv.addOnStateChangeListener(this)
        }
    }

    /** 显示内容 */
    private fun showContent(bean: ContentStreamItemBean) {
        // itemType is matched against the companion constants 0, 1 and 2; any other value falls
        // through to the empty page.
        when (bean.itemType) {
            // 图片
            TYPE_CONTENT_STREAM_PHOTO -> {
                binding.clPhoto.makeVisible()
                bindPhotoContent(bean)
            }
            // 动图
            TYPE_CONTENT_STREAM_LIVE -> {
                initVideoView()
                binding.clLive.makeVisible()
                bindLiveContent(binding.clLive, bean)
            }
            // 短视频
            TYPE_CONTENT_STREAM_MEDIA -> {
                initVideoView()
                binding.clMedia.makeVisible()
                bindMediaContent(binding.clMedia, bean)
            }
            // 空页面
            else -> {
                // Only this branch hides the other sections explicitly; the three content branches
                // only reveal their own section.
                binding.clEmptyPage.makeVisible()
                binding.clMedia.makeGone()
                binding.clLive.makeGone()
                binding.clPhoto.makeGone()
            }
        }
    }

    /** 显示动图 */
    private fun bindLiveContent(root: ConstraintLayout, bean: ContentStreamItemBean) {
        val layout = root.findViewById<FrameLayout>(R.id.player_container_live)
        val prepareView = root.findViewById<StatusVideoPrepareView>(R.id.prepare_view_live)
        val thumb = prepareView.findViewById<ImageView>(R.id.iv_thumb)
        layout.layoutParams = fitLayoutParams(layout.layoutParams, bean)
        // 显示视频封面
        Glide.with(this@MediaContentDetailActivityBackup)
            .load(bean.imageUrl)
            .placeholder(R.drawable.icon_status_place_holder_cornerless)
            .into(thumb)
        // 视频播放前的封面
        prepareView.apply {
            // A long press starts a non-looping play only when the player is idle. Returning false
            // leaves the long click unconsumed.
            setOnLongClickListener {
                handlePrepareLongClick(bean, this, layout)
            }
        }
        // 是打开后第一次播放
        if (firstPlay) {
            // A live item starts once on opening, without looping.
            playVideo(bean, prepareView, layout, false)
        }
    }

    /** 显示图片 */
    private fun bindPhotoContent(bean: ContentStreamItemBean) {
        // 图片
        val image = binding.ivStatusPhoto
        image.layoutParams = fitLayoutParams(image.layoutParams, bean)
        // A null imageUrl skips the load, leaving the photo view without an image or placeholder.
        bean.imageUrl?.let {
            Glide.with(this)
                .load(it)
                .placeholder(R.drawable.icon_status_place_holder_cornerless)
                .into(image)
        }
    }

    /** 显示视频 */
    private fun bindMediaContent(root: ConstraintLayout, bean: ContentStreamItemBean) {
        val layout = root.findViewById<FrameLayout>(R.id.player_container)
        val prepareView = root.findViewById<StatusVideoPrepareView>(R.id.prepare_view)
        val thumb = prepareView.findViewById<ImageView>(R.id.iv_thumb)
        layout.layoutParams = fitLayoutParams(layout.layoutParams, bean)
        // 显示视频封面
        Glide.with(this@MediaContentDetailActivityBackup)
            .load(bean.imageUrl)
            .placeholder(R.drawable.icon_status_place_holder_cornerless)
            .into(thumb)
        // 视频播放前的封面
        prepareView.apply {
            setOnSafeClickListener {
                // A tap toggles playback. While playing it pauses and rewinds to 0, so the next
                // tap restarts from the beginning. Otherwise it calls playVideo, which replays
                // once the first play is done.
                if (videoView?.isPlaying == true) {
                    videoView?.pause()
                    videoView?.seekTo(0)
                } else {
                    playVideo(bean, prepareView, layout, true)
                }
            }
        }
        // 是打开后第一次播放
        if (firstPlay) {
            // A media item starts once on opening and loops.
            playVideo(bean, prepareView, layout, true)
        }
    }

    /**
     * 播放视频
     *
     * @param bean 视频资源
     * @param view 准备视图
     * @param layout 播放器所在布局
     * @param looping 是否循环播放
     */
    private fun playVideo(
        bean: ContentStreamItemBean,
        view: StatusVideoPrepareView,
        layout: FrameLayout,
        looping: Boolean
    ) {
        LogUtils.e(TAG_VIDEO, "start play video")
        // Looping is set on every call, so the flag always follows the caller, even when a later
        // call only replays.
        if (looping) {
            videoView?.setLooping(true)
        } else {
            videoView?.setLooping(false)
        }
        if (firstPlay){
            LogUtils.e(TAG_VIDEO, "play for the first time")
            // First-play setup order: set the URL, attach the prepare view to the controller, then
            // move the player into this container.
            videoView?.setUrl(bean.videoUrl)
            videoController?.addControlComponent(view, true)
            // Detaching first matters because Android throws if a view that already has a parent
            // is added again.
            VideoPlaybackHelper.removeFromParent(videoView)
            // 播放器所在容器
            layout.addView(videoView, 0)
            videoView?.setMute(false)
            videoView?.start()
            // Cleared only after start, so every later call, from a tap or a long press, takes the
            // replay branch.
            firstPlay = false
        } else {
            LogUtils.e(TAG_VIDEO, "not the first time")
            // Later calls reuse the URL and container set on the first play.
            videoView?.replay(true)
        }
    }

    /**
     * 预览时，长按
     *
     * @param bean 资源瀑布流实例
     * @param view 预览组件
     * @param layout 预览所在的容器
     */
    private fun handlePrepareLongClick(bean: ContentStreamItemBean, view: StatusVideoPrepareView, layout: FrameLayout): Boolean {
        videoView?.let { vv ->
            if (!vv.isPlaying) playVideo(bean, view, layout, false)
        }
        return false
    }

    /**
     * 适配播放控件尺寸
     *
     * @param params 对应播放器尺寸
     * @param bean 播放对象
     * @return 播放器尺寸
     */
    private fun fitLayoutParams(params: ViewGroup.LayoutParams, bean: ContentStreamItemBean): ViewGroup.LayoutParams {
        // Example: a 1080 px wide screen with 2000 px usable height and a 1000×2000 image gives
        // 1080*2000/1000 = 2160 > 2000, so the result is 1000×2000, fitted to the height. A
        // 1000×1000 image gives 1080×1080. Integer division truncates.
        val width = bean.imageWidth
        val height = bean.imageHeight
        val containerWidth = ScreenUtils.getScreenWidth(this)
        val containerHeight = ScreenUtils.getScreenHeight(this) - w75.E(this)- w75.w(this)
        // A missing or non-positive dimension falls back to full width at a 3:4 ratio, for example
        // 1080×1440.
        if (height == null || height <= 0 || width == null || width <= 0) {
            params.width = containerWidth
            params.height = containerWidth * 4 / 3
        } else {
            val screenHeight = containerWidth * height / width
            if (screenHeight > containerHeight) {
                params.width = containerHeight * width / height
                params.height = containerHeight
            } else {
                params.width = containerWidth
                params.height = screenHeight
            }
        }
        return params
    }

    /**
     * 当[VideoView]状态发生变化
     *
     * 以下状态放弃音频焦点，其余状态请求音频焦点
     */
    override fun onPlayStateChanged(playState: Int) {
        // The listed state codes abandon audio focus and every other code requests it. Both calls
        // use the same tag and gain name as onBackPressed, so they pair with each other.
        when (playState) {
            -1, 0, 4, 5, 8 -> {
                NativeAudioFocusService.getInstance().invokeMethod("abandonAudioFocus", "content_detail_stream", "AUDIOFOCUS_GAIN_EXCLUSIVE")
            }
            else -> {
                NativeAudioFocusService.getInstance().invokeMethod("requestAudioFocus", "content_detail_stream", "AUDIOFOCUS_GAIN_EXCLUSIVE")
            }
        }
        LogUtils.d(TAG,  "MediaContentDetailActivity ===> onPlayStateChanged() called with: playState = $playState")
    }

    override fun onPlayerStateChanged(playerState: Int) {

    }

    override fun onResume() {
        super.onResume()
        // Resumes whatever the player was doing, paired with the pause in onPause.
        videoView?.resume()
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause()
    }

    override fun onBackPressed() {
        //正在下载时取消下载
        if (statusDownload.isDownloading())statusDownload.cancelDownload()
        LogUtils.d(TAG,  "MediaContentDetailActivity ===> onBackPressed() called")
        //放弃音频焦点
        NativeAudioFocusService.getInstance().invokeMethod("abandonAudioFocus", "content_detail_stream", "AUDIOFOCUS_GAIN_EXCLUSIVE")
        // When the player handles back itself, the activity stays open.
        if (videoView?.onBackPressed() == true) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the single player built in initVideoView; photo items have none, and the
        // null-safe call skips them.
        videoView?.release()
    }

    companion object {
        private const val TAG = "Rowan"
        private const val TAG_VIDEO = "video"

        /**
         * These values must match the itemType values carried by ContentStreamItemBean for
         * showContent to pick a section.
         */
        private const val TYPE_CONTENT_STREAM_PHOTO = 0
        private const val TYPE_CONTENT_STREAM_LIVE = 1
        private const val TYPE_CONTENT_STREAM_MEDIA = 2
    }
}
