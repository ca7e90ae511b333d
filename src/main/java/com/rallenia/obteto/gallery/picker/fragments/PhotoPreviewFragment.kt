/*
 * Shows a full-screen pager over a host screen that previews a list of photos and videos, with an
 * optional shared-element enter transition. show() stores the start position and the confirm flag
 * in the arguments, keeps the list in a field and commits an add with a back-stack entry named
 * TAG. onViewCreated then builds a ViewPager2 adapter whose bind() points the fragment's single
 * set of view fields at the page being bound. For images it loads them with Glide; for videos it
 * builds a fresh ExoPlayer through showMedia. Live items play only while pressed: touches post
 * handler messages that start playback after 300 ms and rewind on release. Lifecycle callbacks
 * pause, resume and finally release the one player the fragment holds.
 */
package com.rallenia.obteto.gallery.picker.fragments

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.exo.YdPlayerView
import com.rallenia.obteto.common.recycleview.BaseAdapter
import com.rallenia.obteto.common.recycleview.BaseViewHolder
import com.rallenia.obteto.common.utils.Logger
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.getDp
import com.rallenia.obteto.common.utils.longPressFeedbackLight
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeInVisible
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.video.VideoInfoUtil
import com.rallenia.obteto.gallery.R
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.gyf.immersionbar.BarHide
import androidx.core.view.ViewCompat
import com.gyf.immersionbar.ImmersionBar

/**
 * 展示选择的照片
 */

class PhotoPreviewFragment private constructor(layoutRes: Int) : BasePhotoPreviewFragment() {

    companion object {
        private const val TAG = "PhotoPreviewFragment"

        /**
         * The layout id goes into the constructor and also into the arguments bundle, so an
         * instance re-created through the no-arg constructor can read it back in onCreate.
         */
        fun newInstance(layoutRes: Int): PhotoPreviewFragment {
            return PhotoPreviewFragment(layoutRes).apply {
                arguments = Bundle().apply { putInt("key_layout_res", layoutRes) }
            }
        }
    }

    /**
     * FragmentManager uses this constructor when it re-creates the fragment, so layoutRes starts
     * as 0 until onCreate reads "key_layout_res".
     */
    constructor() : this(0)

    /**
     * Declared inner so that bind() can write the fragment's view fields, flags and player
     * directly.
     */
    private inner class PhotoPreviewPagerAdapter(
        context: Context,
        photoList: MutableList<PhotoInfo>,
        layoutRes: Int = R.layout.layout_gallery_preview_pager_item
    ) : BaseAdapter<PhotoInfo>(context, layoutRes, null, photoList) {

        // The fragment holds only one set of view references, so each bind overwrites them with
        // the views of this holder. showMedia, the margin helpers and the touch listener then act
        // on whichever page was bound last.
        override fun bind(viewHolder: BaseViewHolder, info: PhotoInfo?, position: Int) {
            if (info == null) return

            // 首次绑定用 selectedPosition，之后一律用回调传入的实际 position
            if (initialBindPending && position != selectedPosition) return

            currentImageView = viewHolder.getView(R.id.pv_gallery_item_show)
            playerView = viewHolder.getView(R.id.player_view)
            liveIconView = viewHolder.getView(R.id.aciv_live_icon)

            if (info.isVideo == true) {
                Logger.e(TAG, "adapter video:  ${info.sourceImagePath}")

                // initialBindPending is passed as autoPlay, so only the first bind, which is the
                // selected page on open, starts playback at once. Videos bound later are prepared
                // but wait for scroll-idle or onResume to play.
                showMedia(true, info.sourceImagePath, initialBindPending, info.isLive)

            } else {
                Logger.e(TAG, "adapter picture:  ${info.sourceImagePath}")

                // Pauses the shared player and swaps the player view for the image view before the
                // image loads.
                showMedia(false)

                currentImageView?.apply {
                    transitionName = info.transitionName
                    // Glide.with(applicationContext) ties the request to the application lifecycle
                    // rather than to this fragment's.
                    Glide.with(this@PhotoPreviewPagerAdapter.context.applicationContext)
                        .load(info.sourceImagePath)
                        .apply(
                            RequestOptions.bitmapTransform(RoundedCorners(24)) // 圆角
                                .error(R.drawable.ic_common_default_image_smile)
                        )
                        .listener(object : RequestListener<Drawable> {
                            // Success and failure both start the postponed enter transition when
                            // this holder is the selected page, so a failed load still lets the
                            // screen appear. Returning false lets Glide set the drawable, or the
                            // error drawable, into the view itself.
                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                startTransitionIfSelected(viewHolder.adapterPosition)
                                return false
                            }

                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                startTransitionIfSelected(viewHolder.adapterPosition)
                                return false
                            }
                        })
                        .into(this)
                }
            }

            // After the first bind the guard at the top lets every position through. boundPosition
            // is read by the page callback to decide where to settle.
            initialBindPending = false
            boundPosition = position
            Logger.e(TAG, "adapter bind position     qqqqq  :$position")
        }

    }

    /**
     * Holds the constructor value at first, then onCreate replaces it with the value from the
     * arguments.
     */
    private var layoutRes: Int = layoutRes

    private lateinit var ivGalleryBack: ImageView
    private var confirmButton: TextView? = null

    /**
     * Replaced on every video bind by initPlayer. Every other method reaches the player only
     * through this field.
     */
    private var player: SimpleExoPlayer? = null

    private lateinit var viewPager: ViewPager2

    private var currentImageView: ImageView? = null

    private var playerView: YdPlayerView? = null
    private var liveIconView: AppCompatImageView? = null

    /**
     * Set only by show() and never saved in the bundle, so a re-created fragment has a null list
     * and onViewCreated builds no adapter.
     */
    private var photoList: List<PhotoInfo>? = null

    /**
     * Index of the page to open; used by the bind guard and by startTransitionIfSelected. The page
     * callback has its own field with the same name.
     */
    private var selectedPosition = 0
    // 首次绑定标记：需过滤非选中 position
    private var initialBindPending = true
    // 当前 bind 的实际 position，由 adapter.bind 更新
    private var boundPosition = -1

    /**
     * When true, the player listener keeps playback paused once the player is ready but not
     * playing, or has ended.
     */
    private var pausePlayback = false

    /**
     * Releases any postponed enter transition before popping, so the pending transition cannot
     * hold back the pop. The pop uses the parent fragment's child manager and happens only if this
     * fragment's entry is on top there.
     */
    override fun dismiss() {
        Logger.e(TAG, "statement period: dismiss ")
        startPostponedEnterTransition()
        val supportFragmentManager = parentFragment?.childFragmentManager
        popPreviewFragment(supportFragmentManager)
    }

    // B's base names it refreshOrExit; A's IPhotoReview calls it refresh.
    override fun refresh() {
        // refresh may arrive before onViewCreated, and reading an uninitialized lateinit would
        // throw. Once the adapter reports zero items, the screen leaves through a back press.
        if (this::viewPager.isInitialized) {
            viewPager.apply {
                if (adapter != null) {
                    adapter?.notifyDataSetChanged()
                    if (adapter?.itemCount == 0) {
                        activity?.onBackPressed()
                    }
                }
            }
        }
    }

    /**
     * When onlyShowPreview is true, onViewCreated hides the confirm button. With a source view the
     * transaction enables reordering, which shared-element transitions need. The `!!` throws if
     * the source view has no transition name.
     */
    override fun show(
        position: Int,
        containerId: Int,
        dataList: List<PhotoInfo>,
        animSourceView: ImageView?,
        supportFragmentManager: FragmentManager?,
        tagName: String?,
        onlyShowPreview: Boolean
    ) {

        if (arguments == null) {
            arguments = Bundle()
        }
        arguments = arguments?.apply {
            putInt("key_position", position)
            putBoolean("show_confirm", onlyShowPreview)
        }

        // The same list object reaches the adapter, so refresh() shows changes the caller makes to
        // it.
        this.photoList = dataList
        if (animSourceView == null) {
            supportFragmentManager?.beginTransaction()?.apply {
                add(containerId, this@PhotoPreviewFragment)
                addToBackStack(TAG)
                commit()
            }
        } else {
            // 添加进行间返回调用动画
            supportFragmentManager?.beginTransaction()?.apply {
                setReorderingAllowed(true)
                addSharedElement(animSourceView, ViewCompat.getTransitionName(animSourceView)!!)
                addToBackStack(TAG)
                add(containerId, this@PhotoPreviewFragment)
                commit()
            }
        }
    }

    override fun isShowing(): Boolean = isAdded


    /**
     * Pops only when the top back-stack entry is named TAG and the fragment is resumed, so no
     * other screen's entry is removed. Any exception is caught and ignored, and the fragment stays
     * in place.
     */
    private fun popPreviewFragment(fragmentManager: FragmentManager?) {
        fragmentManager?.let {
            try {
                // Example: entries [X, "PhotoPreviewFragment"] give a count of 2, and index 1
                // matches TAG, so the pop goes ahead.
                val isPreviewShow =
                    it.backStackEntryCount > 0 && it.getBackStackEntryAt(it.backStackEntryCount - 1)
                        .name == TAG
                if (isPreviewShow && isResumed) {
                    it.popBackStack()
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // For a re-created instance layoutRes is 0 here, and the saved "key_layout_res" restores
        // it.
        layoutRes = arguments?.getInt("key_layout_res", layoutRes) ?: layoutRes
        selectedPosition = 0
        // Creating a player here gives onResume and onPause a player even before any video has
        // been bound.
        initPlayer()
        // B's obfuscated w75 chain under ImmersionBar's own names: with, hideBar, init (its x0() stays unmapped).
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()

    }

    /**
     * Called from onCreate and again on every video bind. The previous player is stopped and
     * released before the new one replaces the field.
     */
    private fun initPlayer() {
        // The old player is stopped and released here. Each video bind makes a new player and
        // replaces the reference.
        player?.stop(false)
        player?.release()

        val exoPlayer =
            ExoPlayerFactory.newSimpleInstance(requireContext())
        exoPlayer.addListener(object : Player.EventListener {
            override fun onPlayerError(error: ExoPlaybackException?) {
                Logger.e(TAG, "play error：${error?.message}")
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                Logger.e(TAG, " isPlaying: $isPlaying ")
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                Logger.e(
                    TAG,
                    "playWhenReady: $playWhenReady , play status playbackState: $playbackState"
                )
                // On STATE_ENDED the player pauses and seeks to 0, so the first frame is shown
                // again and the next start plays from the beginning. Non-live sources loop, so
                // mostly live items reach this state.
                when (playbackState) {
                    Player.STATE_ENDED -> {
                        player?.playWhenReady = false
                        player?.seekTo(0)
                    }
                }
                // Runs after the first when block, so an ended player that was just paused also
                // falls into the pausePlayback check.
                when (playbackState) {
                    Player.STATE_READY, Player.STATE_ENDED -> {
                        if (!playWhenReady || playbackState == Player.STATE_ENDED) {
                            if (pausePlayback) {
                                player?.playWhenReady = false
                            }
                        }
                    }
                }
            }
        })
        // The listener reads the player field, not exoPlayer, so its calls always act on the
        // current player.
        player = exoPlayer

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(layoutRes, container, false)
        // A clickable root consumes touches, so they do not fall through to the host views under
        // this fragment's container.
        rootView.isClickable = true
        return rootView
    }

    private fun bindViews(parent: View) {
        ivGalleryBack = parent.findViewById(R.id.tv_gallery_preview_close)
        ivGalleryBack.setOnClickListener { onBackClicked(it) }

        viewPager = parent.findViewById(R.id.vp_gallery_show)

        // Nullable because the layout passed to newInstance may have no confirm button; the back
        // button and pager are required.
        confirmButton =
            parent.findViewById<TextView?>(R.id.tv_gallery_show_confirm)
                ?.apply {
                    setOnClickListener { onConfirmClicked(it) }
                }
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun onConfirmClicked(view: View) {
        // Example: with 3 items and currentItem 3, the index is past the end, so the last item
        // (index 2) is used instead.
        val childAdapter = (viewPager.adapter as PhotoPreviewPagerAdapter)
        val currentDataList = childAdapter.currentDataList
        val imageInfo: PhotoInfo? = if (viewPager.currentItem >= currentDataList.size) {
            currentDataList.last()
        } else {
            currentDataList.getOrNull(viewPager.currentItem)
        }
        // ViewPager2's first child is its internal RecyclerView. The image view of the current
        // page is found through it and is null if that page is not laid out.
        listener?.onPhotoPreviewSelected(
            imageInfo,
            (viewPager.getChildAt(0) as RecyclerView)
                .layoutManager
                ?.findViewByPosition(viewPager.currentItem)
                ?.findViewById(
                    R.id.pv_gallery_item_show
                )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.e(TAG, "statement period: onViewCreated ")
        bindViews(view)
        // getInt returns 0 for a missing key, so position is null only when there are no arguments
        // at all.
        val position = arguments?.getInt("key_position")
        // The "show_confirm" key holds show()'s onlyShowPreview flag, so a true value hides the
        // confirm button.
        if (arguments?.getBoolean("show_confirm", false) == true) {
            confirmButton?.makeGone()
        }
        if (photoList != null && position != null) {
            selectedPosition = position
            // Set again, so the bind guard applies to the first layout of this view even if the
            // fragment saw an earlier one.
            initialBindPending = true
            viewPager.apply {
                adapter = PhotoPreviewPagerAdapter(requireContext(), photoList!! as MutableList<PhotoInfo>)
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                setUserInputEnabled(true)
                // 需配合 bind 内的 selectedPosition 守卫，只对真正显示的 item 加载视频
                offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
                // With prefetch off and no view cache, neighbouring pages are not bound in
                // advance. Fewer off-screen binds then overwrite the shared view fields.
                val recyclerView = getChildAt(0) as RecyclerView
                recyclerView.layoutManager?.isItemPrefetchEnabled = false
                recyclerView.setItemViewCacheSize(0)
                // This callback's selectedPosition hides the fragment field of the same name.
                // onPageScrolled sets it to the index of the leftmost visible page.
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    // 当前选中的 position
                    var selectedPosition = 0
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                        selectedPosition = position
                        // 滑动过程中
                        Logger.e(
                            TAG,
                            "onPageScrolled : position $position, offset $positionOffset, offset pixels $positionOffsetPixels"
                        )
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                        super.onPageScrollStateChanged(state)
                        // 滑动状态改变
                        if (state == ViewPager2.SCROLL_STATE_IDLE) {
                            // Reports the resting page to the listener once the scroll stops.
                            listener?.onPreviewStay(selectedPosition)
                            Logger.e(
                                TAG,
                                "onPageScrollStateChanged : current bind position：$boundPosition，  current select position: $selectedPosition"
                            )
                            // 选中位置与已绑定位置不一致时，重新定位页面
                            if (selectedPosition != boundPosition) {
                                // Example: bound 4 and selected 5 moves back to page 4, whose
                                // views the fields hold. Bound 4 and selected 3 moves to 3, which
                                // binds it again.
                                if (selectedPosition > boundPosition) {
                                    viewPager.setCurrentItem(boundPosition, true)
                                } else {
                                    viewPager.setCurrentItem(selectedPosition, true)
                                }
                            }
                            // A visible player view means the bound page is a video, so playback
                            // resumes after any swipe.
                            if (playerView?.visibility == View.VISIBLE) {
                                player?.playWhenReady = true
                            }
                        }
                        Logger.e(TAG, "onPageScrollStateChanged : state $state")
                    }

                    override fun onPageSelected(position: Int) {
                        Logger.e(TAG, "first position:$position")
                    }
                })
            }
            // post 之后再滑动到指定位置
            viewPager.post {
                // false jumps straight to the page without animating through the ones in between.
                setCurrentPageItem(position)
            }
        }
    }

    /**
     * adapterPosition is -1 when the holder is no longer bound by the time Glide calls back, so in
     * that case no transition starts.
     */
    private fun startTransitionIfSelected(position: Int) {
        // 加载的是选中项时，才开始 postponedEnterTransition
        if (selectedPosition == position) {
            startPostponedEnterTransition()
        }
    }

    private fun setCurrentPageItem(integer: Int) {
        viewPager.setCurrentItem(integer, false)
    }

    /**
     * Places the live icon 30 dp below the top edge of the video, fitted to the screen width and
     * centred vertically. If the video file does not exist, the icon's margin is left unchanged.
     */
    private fun applyVideoTopMargin(path: String) {
        // B's VideoClipManager (not in the build) only hands this on to VideoInfoUtil.
        val videoInfo = VideoInfoUtil().getVideoInfo(path)

        val screenHeight = ScreenUtils.getScreenHeight(requireContext())
        val screenWidth = ScreenUtils.getScreenWidth(requireContext())
        val videoRotation: Int
        if (videoInfo.fileExists()) {
            // 视频渲染高度 height
            val renderHeight: Int
            videoRotation = videoInfo.getVideoRotation()
            // Example: screen 1080×2340, rotation 90, width 1920, height 1080 gives renderHeight
            // 1080·1920/1080 = 1920, so the margin is 210 px + 30 dp. Any rotation other than 0,
            // 90, 180 or 270 gives 0, so the margin is half the screen height + 30 dp.
            when (videoRotation) {
                90, 270 -> {
                    // 竖拍视频时宽高互换
                    renderHeight = (screenWidth * videoInfo.getWidth() / videoInfo.getHeight().toFloat()).toInt()
                }

                0, 180 -> {
                    renderHeight = (screenWidth * videoInfo.getHeight() / videoInfo.getWidth().toFloat()).toInt()
                }

                else -> {
                    renderHeight = 0
                }
            }
            Logger.e(TAG, "video height：${videoInfo.getHeight()}")
            Logger.e(TAG, "video weight：${videoInfo.getWidth()}")
            Logger.e(TAG, "video direction：${videoRotation}")
            val liveIconMarginTop =
                ((screenHeight - renderHeight) / 2) + ScreenUtils.dp2px(
                    requireContext(),
                    30f
                )
            Logger.e(TAG, "video marginTop：${liveIconMarginTop}")
            // The unchecked cast requires liveIconView to be bound and placed inside a
            // FrameLayout.
            val liveIconLayoutParams = liveIconView?.layoutParams as FrameLayout.LayoutParams
            liveIconLayoutParams.topMargin = liveIconMarginTop
            liveIconView?.layoutParams = liveIconLayoutParams
            liveIconView?.isSelected = true
        }

    }

    /**
     * The margin sent to the player view is the screen height minus 20.getDp(), whatever the
     * video's size or rotation.
     */
    private fun applyProgressBarMargin(path: String) {
        // B's VideoClipManager (not in the build) only hands this on to VideoInfoUtil.
        val videoInfo = VideoInfoUtil().getVideoInfo(path)
        val screenHeight = ScreenUtils.getScreenHeight(requireContext())
        val screenWidth = ScreenUtils.getScreenWidth(requireContext())
        var progressBarHeight = 0
        val videoRotation: Int
        if (videoInfo.fileExists()) {
            val renderHeight: Int
            videoRotation = videoInfo.getVideoRotation()
            when (videoRotation) {
                90, 270 -> {
                    // 竖拍视频时宽高互换
                    renderHeight = (screenWidth * videoInfo.getWidth() / videoInfo.getHeight().toFloat()).toInt()
                }

                0, 180 -> {
                    renderHeight = (screenWidth * videoInfo.getHeight() / videoInfo.getWidth().toFloat()).toInt()
                }

                else -> {
                    renderHeight = 0
                }
            }
            Logger.e(TAG, "video height：${videoInfo.getHeight()}")
            Logger.e(TAG, "video weight：${videoInfo.getWidth()}")
            Logger.e(TAG, "video direction：${videoRotation}")
        }
        progressBarHeight =
            (screenHeight) - 20.getDp()
        Logger.e(TAG, "video marginTop：${progressBarHeight}")
        playerView?.setPlayerProgressBarMargin(progressBarHeight)
    }

    private fun configureController() {
        // An Int.MAX_VALUE timeout and no hide-on-touch keep the controller on screen once it is
        // shown.
        playerView?.setControllerShowTimeoutMs(Int.MAX_VALUE)
        playerView?.setControllerHideOnTouch(false)
    }

    /**
     * A fresh player is built and attached before the source is prepared. Live items get no
     * controller, play once and respond to touch. Other videos keep the controller and loop.
     */
    private fun showMedia(
        isVideo: Boolean,
        path: String? = null,
        autoPlay: Boolean? = false,
        isLive: Boolean = false
    ) {
        if (isVideo) {
            // A blank path leaves the views as they were and creates no player.
            if (path.isNullOrBlank()) return
            initPlayer()
            playerView?.setPlayer(player)
            configureController()
            applyProgressBarMargin(path)
            if (isLive) {
                applyVideoTopMargin(path)
                liveIconView?.makeVisible()
                playerView?.useController = false
            } else {
                liveIconView?.makeGone()
                playerView?.useController = true
            }
            // Util.getUserAgent builds the user agent from the package name.
            // DefaultDataSourceFactory reads local files, content URIs and http sources alike.
            val dataSourceFactory = DefaultDataSourceFactory(
                requireContext(), Util.getUserAgent(
                    requireContext(), requireContext().packageName
                )
            )
            val extractorsFactory =
                DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)
            val videoSource =
                ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                    .createMediaSource(Uri.parse(path))

            if (!isLive) {
                // Int.MAX_VALUE loop count makes non-live videos repeat with no practical end.
                player?.prepare(  //初始化
                    LoopingMediaSource(
                        videoSource,
                        Int.MAX_VALUE
                    )
                )
            } else {
                player?.prepare(videoSource)
            }
            playerView?.makeVisible()
            currentImageView?.makeInVisible()
            // True only on the first bind. Other pages start from the page callback or from
            // onResume.
            if (autoPlay == true) {
                startPlayback()
            }
            // The press-to-play listener is set only for live items. Other videos clear it so the
            // player view handles touches itself.
            if (isLive) {
                playerView?.setOnTouchListener(touchListener)
            } else {
                playerView?.setOnTouchListener(null)
            }
        } else {
            // 打开或者切换page时禁止播放视频
            player?.playWhenReady = false
            playerView?.makeInVisible()
            currentImageView?.makeVisible()
        }
    }

    private fun startPlayback() {
        // Returning early when already playing avoids repeating the haptic feedback.
        if (player?.isPlaying == true) {
            return
        }
        player?.playWhenReady = true
        playerView?.longPressFeedbackLight()
    }


    override fun onResume() {
        super.onResume()
        Logger.e(TAG, "statement period: onResume ")
        // Resumes only when the bound page shows video. Image pages stay paused.
        if (playerView?.visibility == View.VISIBLE) {
            player?.playWhenReady = true
        }
        playerView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        Logger.e(TAG, "statement period: onPause ")
        // Pauses rather than releases, so the prepared source and position survive until onResume.
        player?.playWhenReady = false
        playerView?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.e(TAG, "statement period: onDestroy ")
        // stop(true) also clears the media source before release.
        player?.let {
            it.stop(true)
            it.release()
        }
        // Removes pending messages so neither startPlayback nor resetPlayer runs on a released
        // player.
        handler.removeMessages(MSG_HANDLER_DELAY)
        handler.removeMessages(MSG_HANDLER_ACTION_UP)
    }

    override val previewFragmentTag: String?
        get() = TAG

    /**
     * Always returns true, so the player view never gets live-item touches for its own handling.
     */
    private val touchListener = View.OnTouchListener { view, event ->
        onPreviewTouch(view, event)
        true
    }

    /**
     * Press and hold: DOWN schedules playback for 300 ms later, and UP or CANCEL cancels it and
     * posts a reset. A 200 ms tap never plays and only rewinds the paused player. A 1 s hold plays
     * from about 300 ms until release, then pauses at 0.
     */
    private fun onPreviewTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val message = Message.obtain()
                message.what = MSG_HANDLER_DELAY
                handler.sendMessageDelayed(message, 300L)

            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handler.removeMessages(MSG_HANDLER_DELAY)
                val message = Message.obtain()
                message.what = MSG_HANDLER_ACTION_UP
                handler.sendMessage(message)

            }

        }

        return true
    }

    /**
     * Message codes shared by onPreviewTouch, the handler and onDestroy.
     */
    private val MSG_HANDLER_DELAY = 1
    private val MSG_HANDLER_ACTION_UP = 2

    /**
     * Runs on the main looper, so player calls stay on the UI thread. Returning true marks each
     * message as handled.
     */
    private val handler: Handler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            MSG_HANDLER_DELAY -> {
                startPlayback()
            }

            MSG_HANDLER_ACTION_UP -> {
                resetPlayer()
            }

        }
        true
    }

    /**
     * Pauses and returns to the first frame, so the next press plays from the start.
     */
    private fun resetPlayer() {
        player?.let {
            it.playWhenReady = false
            it.seekTo(0)
        }
    }
}
