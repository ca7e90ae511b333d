/*
 * Shows a horizontally paged, full-screen preview of a list of PhotoInfo items, drawing pictures
 * with Glide and playing videos through one ExoPlayer that is attached to whichever page was bound
 * last. setParams stores the list and options in arguments and fields and commits the fragment
 * through the given FragmentManager, so it must run before the view is created. onCreate builds
 * the player, and onViewCreated reads the arguments and builds the pager with its page-change
 * callback. The imageView, playerView and liveIconView fields always point at views of the most
 * recently bound page. Selection lives in PhotoInfo.isSelected and is mirrored into selectedList,
 * which drives the optional bottom bar.
 */
package com.ralvifen.gallery.picker.fragments

import android.annotation.SuppressLint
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
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.ralvifen.common.bean.PhotoInfo
import com.ralvifen.common.exo.YdPlayerView
import com.ralvifen.common.recycleview.BaseAdapter
import com.ralvifen.common.recycleview.BaseViewHolder
import com.ralvifen.common.utils.Logger
import com.ralvifen.common.utils.RecyItemTouchHelperCallback
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.utils.getDp
import com.ralvifen.common.utils.longPressFeedbackLight
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeInVisible
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.orFalse
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.video.getVideoClipManager
import com.ralvifen.gallery.R
import com.ralvifen.local.MainApp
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
import unnamed.SelectedPhotoAdapter
import unnamed.ToastHelper
import unnamed.oj
import unnamed.ra
import unnamed.w75

/**
 * Used for logging, compared with the top back-stack entry's name in popSelfIfOnTop, and passed to
 * h() in setParams.
 */
private const val TAG = "MultiMediaPreviewFragment"

/**
 * Preview page that lets the user step through items, toggle their selection within limits, and
 * play videos either on a loop or by press-and-hold.
 */
class MultiMediaPreviewFragment : BasePhotoPreviewFragment() {

    /**
     * This and the next two fields are overwritten on every accepted bind, so they hold the last
     * bound page's views, which are not always the visible page's views.
     */
    private var imageView: ImageView? = null

    private var playerView: YdPlayerView? = null

    private var liveIconView: AppCompatImageView? = null

    private lateinit var viewPager: ViewPager2

    private lateinit var ivGalleryBack: ImageView

    private var confirmView: TextView? = null

    private var selectView: ImageView? = null

    /**
     * Set only by setParams; items are mutated in place when their selection is toggled.
     */
    private var dataList: List<PhotoInfo>? = null

    /**
     * Start page. With initialLoad, it limits the first bind to this position, and onItemReady
     * uses it to pick the image that releases the postponed transition.
     */
    private var currentPosition: Int = 0

    private var autoPlay: Boolean = false

    private var player: SimpleExoPlayer? = null

    private var adapter: PhotoPreviewPagerAdapter? = null

    /**
     * When true, canSelect refuses every item except an already-selected video.
     */
    private var videoSelected = false

    private var selectedAdapter: SelectedPhotoAdapter? = null

    private var bottomRecycler: RecyclerView? = null

    private var nextButton: TextView? = null

    private var bottomLayout: LinearLayout? = null

    private var selectedCountView: TextView? = null

    /**
     * Kept in selection order; selecting an item removes it first and then appends it, so it
     * always sits at the end and appears only once.
     */
    private var selectedList: MutableList<PhotoInfo> = ArrayList()

    private var selectable: Boolean = false

    /**
     * Gates every bottom-bar step; when false, the bottom bar views are never looked up and stay
     * null.
     */
    private var bottomEnabled: Boolean = false

    /**
     * Page that bind() last accepted; the scroll-idle handler uses it to decide where the pager
     * may settle.
     */
    private var lastBindPosition: Int = RecyclerView.NO_POSITION

    /**
     * True until the first accepted bind, so only the start page is bound during the first layout
     * pass.
     */
    private var initialLoad: Boolean = true

    /**
     * Upper limit for selected items that canSelect enforces; defaults to no limit.
     */
    private var maxSelectedSize: Int = Int.MAX_VALUE

    @SuppressLint("NotifyDataSetChanged")
    override fun refreshAdapter() {
        if (this::viewPager.isInitialized) {
            if (viewPager.adapter != null) {
                viewPager.adapter?.notifyDataSetChanged()
                if (viewPager.adapter?.itemCount == 0) {
                    parentFragmentManager.a1()
                }
            }
        }
    }

    /**
     * Inner class, so binding writes straight into the fragment's view fields and reads its
     * currentPosition and initialLoad.
     */
    private inner class PhotoPreviewPagerAdapter(
        context: Context,
        photoList: List<PhotoInfo>,
        @LayoutRes layoutId: Int = R.layout.layout_gallery_preview_multi_media
    ) : BaseAdapter<PhotoInfo>(
        context = context,
        layoutId = layoutId,
        newDataList = photoList
    ) {
        /**
         * Pictures and videos share one item layout; showMedia switches which of the image and
         * player views is visible.
         */
        override fun bind(viewHolder: BaseViewHolder, info: PhotoInfo?, i: Int) {
            info ?: return
            // The pager first lays out at position 0 and only moves to the start page later, so
            // with start page 3 the bind for 0 is ignored and the fields are first set by the bind
            // for 3.
            if (initialLoad && i != currentPosition) {
                return
            }
            imageView = viewHolder.getView(R.id.pv_gallery_item_show)
            playerView = viewHolder.getView(R.id.player_view)
            liveIconView = viewHolder.getView(R.id.aciv_live_icon)
            // A null isVideo is treated as a picture.
            if (info.isVideo == true) {
                Logger.e(
                    TAG,
                    "adapter video:  ${info.sourceImagePath}"
                )
                // Passes initialLoad so that only the first bound video starts playing by itself.
                showMedia(true, info.sourceImagePath, initialLoad, info.isLive)
            } else {
                Logger.e(
                    TAG,
                    "adapter picture:  ${info.sourceImagePath}"
                )
                showMedia(false)
                imageView?.apply {
                    transitionName = info.transitionName
                    // Loads through the application context, so the request is not tied to this
                    // fragment's lifecycle.
                    Glide.with(this@PhotoPreviewPagerAdapter.context.applicationContext)
                        .load(info.sourceImagePath)
                        .apply(
                            RequestOptions.bitmapTransform(RoundedCorners(24))
                                .error(R.drawable.ic_common_default_image_smile)
                        )
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Failure also reports the page as ready, so the postponed enter
                                // transition still starts when the image cannot load; returning
                                // false lets Glide show the error drawable.
                                onItemReady(viewHolder.adapterPosition)
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning false lets Glide set the resource on the view as
                                // usual.
                                onItemReady(viewHolder.adapterPosition)
                                return false
                            }
                        })
                        .into(this)
                }
            }
            // From here on, every position binds normally.
            initialLoad = false
            lastBindPosition = i
            Logger.e(TAG, "adapter bind position     qqqqq  :$i")
        }
    }

    /**
     * Seeks back to 0 as well as pausing, so every press-and-hold replays a live item from the
     * start.
     */
    private fun pausePlayer() {
        player?.playWhenReady = false
        player?.seekTo(0)
    }

    private fun resumePlayer() {
        // The early return keeps repeated hold messages from firing the haptic feedback again.
        if (player?.isPlaying == true) {
            return
        }
        player?.playWhenReady = true
        playerView?.longPressFeedbackLight()
    }

    /**
     * Press-and-hold playback for live items: DOWN schedules "play" 300 ms later, and UP cancels
     * it and sends "pause" at once. A tap shorter than 300 ms therefore only pauses and rewinds.
     * Returning true consumes every event, so the player view's own touch handling never runs.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val touchListener: View.OnTouchListener = View.OnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                handler.apply {
                    val message = Message.obtain()
                    message.what = 1
                    sendMessageDelayed(message, 300L)
                }
            }
            MotionEvent.ACTION_UP -> {
                handler.apply {
                    removeMessages(1)
                    val message = Message.obtain()
                    message.what = 2
                    sendMessage(message)
                }
            }
        }
        true
    }

    /**
     * Runs on the main looper; what 1 means resume and what 2 means pause and rewind.
     * touchListener only reads this property when a touch arrives, so declaring it after
     * touchListener is fine.
     */
    private val handler: Handler =
        Handler(Looper.getMainLooper(), Handler.Callback {
            when (it.what) {
                1 -> {
                    resumePlayer()
                }
                2 -> {
                    pausePlayer()
                }
            }
            return@Callback true
        })

    /**
     * setParams copies this value into the arguments, so it has to be called before setParams for
     * the stored flag to match.
     */
    fun setVideoSelected(q: Boolean) {
        this.videoSelected = q
    }

    /**
     * For example, with maxSelectedSize 9 and nine items selected, a new picture is refused and a
     * selected one can still be deselected. When nothing is selected, any item, video included, is
     * accepted. Once anything is selected, videos are refused. A null adapter gives a null count,
     * which falls through to the limit check as 0.
     */
    fun canSelect(info: PhotoInfo): Boolean {
        if (videoSelected) return info.isVideo == true && info.isSelected
        val selectedCount = adapter?.getCurrentDataList()?.count { it.isSelected }
        return if (selectedCount == 0) true
        else when (info.isVideo) {
            true -> false
            else -> if (info.isSelected) true else (selectedCount ?: 0) < maxSelectedSize
        }
    }

    private fun updateBottomVisibility() {
        if (!bottomEnabled) return
        // Hides the bar when nothing is selected and shows it otherwise.
        if (selectedList.size == 0) bottomLayout?.makeGone()
        else bottomLayout?.makeVisible()
    }

    /**
     * Calls a1() only when the entry at index n0() minus one carries this fragment's TAG and the
     * fragment is resumed. Any exception is swallowed, so a failure leaves the manager untouched.
     */
    private fun popSelfIfOnTop(manager: FragmentManager?) {
        if (manager != null) {
            try {
                var count = manager.n0()
                if (count > 0) {
                    count--
                    if (manager.m0(count).name == TAG && isResumed) {
                        manager.a1()
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Places the live icon 30 dp below the top edge of the video when it is fitted to the screen
     * width and centred. For a 1080 x 2340 screen and a 1920 x 1080 video at rotation 0, the
     * height is 1080 * 1080 / 1920 = 607 and the margin is (2340 - 607) / 2 = 866 px plus 30 dp.
     */
    private fun adjustVideoLayout(path: String) {
        val info = getVideoClipManager().getVideoInfo(path)
        val screenHeight = ScreenUtils.getScreenHeight(requireContext())
        val screenWidth = ScreenUtils.getScreenWidth(requireContext())
        if (info.fileExists()) {
            val videoRotation = info.videoRotation
            // At 90 and 270 degrees the stored width and height are swapped, because the picture
            // is shown rotated. Any other rotation yields 0, which puts the icon at half the
            // screen height plus 30 dp.
            val ratio = when (videoRotation) {
                0, 180 -> {
                    val baseAlpha =
                        (screenWidth * info.height).toFloat()
                    (baseAlpha / info.width).toInt()
                }
                90, 270 -> {
                    val baseAlpha =
                        (screenWidth * info.width).toFloat()
                    (baseAlpha / info.height).toInt()
                }
                else -> 0
            }
            Logger.e(TAG, "video height：${info.height}")
            Logger.e(TAG, "video weight：${info.width}")
            Logger.e(TAG, "video direction：$videoRotation")
            val hAdjust: Int =
                (screenHeight - ratio) / 2 + ScreenUtils.dp2px(requireContext(), 30f)
            Logger.e(TAG, "video marginTop：$hAdjust")
            // Assumes the icon's parent is a FrameLayout.
            val layoutParams = liveIconView?.layoutParams as FrameLayout.LayoutParams
            layoutParams.topMargin = hAdjust
            liveIconView?.layoutParams = layoutParams
            liveIconView?.isSelected = true
        }
    }

    /**
     * The progress-bar margin is always the screen height minus 20 dp, whatever the video's size
     * or whether the file exists.
     */
    private fun adjustVideoProgress(path: String) {
        val info = getVideoClipManager().getVideoInfo(path)
        val screenHeight = ScreenUtils.getScreenHeight(requireContext())
        val screenWidth = ScreenUtils.getScreenWidth(requireContext())
        if (info.fileExists()) {
            val videoRotation = info.videoRotation
            when (videoRotation) {
                0, 180 -> {
                    var baseAlpha = (info.height)
                    var ratio = (baseAlpha / info.width.toFloat())
                }
                90, 270 -> {
                    var baseAlpha = (info.width)
                    var ratio = (baseAlpha / info.height.toFloat())
                }
            }
            Logger.e(TAG, "video height：${info.height}")
            Logger.e(TAG, "video weight：${info.width}")
            Logger.e(TAG, "video direction：$videoRotation")
        }
        val hAdjust = screenHeight - getDp(20)
        Logger.e(TAG, "video marginTop：$hAdjust")
        playerView?.playerProgressBarMargin = hAdjust
    }

    private fun configureController() {
        // With an unlimited timeout and no hide-on-touch, the controller stays on screen once it
        // is shown.
        playerView?.setControllerShowTimeoutMs(Int.MAX_VALUE)
        playerView?.setControllerHideOnTouch(false)
    }

    /**
     * visibly true shows the video at videoPath, and false shows the picture. byInit asks for
     * playback to start at once, and isLive selects press-and-hold playback instead of a looping
     * one with controls.
     */
    private fun showMedia(
        visibly: Boolean,
        videoPath: String? = null,
        byInit: Boolean? = false,
        isLive: Boolean = false
    ) {
        if (visibly) {
            if (videoPath.isNullOrBlank()) return
            // A new player is created for every video bind; the old instance is released before it
            // is replaced.
            initPlayer()
            playerView?.player = player
            configureController()
            adjustVideoProgress(videoPath)
            if (isLive) {
                adjustVideoLayout(videoPath)
                liveIconView?.makeVisible()
                // Live items hide the controller, so the touch listener attached below is the only
                // way to play them.
                playerView?.setUseController(false)
            } else {
                liveIconView?.makeGone()
                playerView?.setUseController(true)
                // Clears a live item's listener that may remain on a reused item view.
                playerView?.setOnTouchListener(null)
            }
            // Uri.parse of the stored path feeds a progressive (non-streaming) source, so the path
            // must be a URI or file path that the default data source can open.
            val dataSourceFactory =
                DefaultDataSourceFactory(
                    requireContext(),
                    Util.getUserAgent(requireContext(), requireContext().packageName)
                )
            val extractorsFactory =
                DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)
            val mediaSource =
                ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                    .createMediaSource(Uri.parse(videoPath))
            if (!isLive) {
                // Non-live videos repeat up to Int.MAX_VALUE times, while live ones play once and
                // are rewound by the STATE_ENDED handler in initPlayer.
                player?.prepare(LoopingMediaSource(mediaSource, Int.MAX_VALUE))
            } else {
                player?.prepare(mediaSource)
            }
            playerView?.makeVisible()
            imageView?.makeInVisible()
            if (byInit == true) {
                resumePlayer()
            }
            if (isLive) {
                // Attached only after prepare, so a touch cannot reach a player that has no media
                // yet.
                playerView?.setOnTouchListener(touchListener)
            }
        } else {
            // The picture branch only pauses; the player keeps its media until the next video bind
            // replaces it.
            player?.playWhenReady = false
            playerView?.makeInVisible()
            imageView?.makeVisible()
        }
    }

    private fun onItemReady(position: Int) {
        // Only the start page's image releases the postponed transition; loads for other pages are
        // ignored.
        if (currentPosition == position) {
            startPostponedEnterTransition()
        }
    }

    override fun getTagName(): String {
        return "MultiMediaPreviewFragment"
    }

    override fun isShowing(): Boolean {
        // Counts as showing whenever the fragment is added, even while hidden or behind another
        // fragment.
        return isAdded
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentPosition = 0
        // Created here because showMedia and initPlayer need requireContext, which is valid from
        // onCreate on.
        initPlayer()
        w75.F0(this).apply {
            J(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            x0()
            M()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_gallery_preview_multi_media, container, false)
            .apply {
                isClickable = true
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.e(TAG, "statement period: onDestroy ")
        player?.apply {
            // Resets and frees the player; the pending messages are then cleared, so a delayed
            // "play" cannot reach the released player.
            stop(true)
            release()
        }
        handler.removeMessages(1)
        handler.removeMessages(2)
    }

    override fun onPause() {
        super.onPause()
        Logger.e(TAG, "statement period: onPause ")
        player?.playWhenReady = false
        playerView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        Logger.e(TAG, "statement period: onResume ")
        // Resumes only when the current page shows the player view, that is, a video page.
        if (playerView?.visibility == View.VISIBLE) {
            player?.playWhenReady = true
        }
        playerView?.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.e(TAG, "statement period: onViewCreated ")
        // initViews runs first, so the buttons and bottom bar exist before the pager can bind and
        // call back into them.
        initViews(view)
        maxSelectedSize = arguments?.getInt("key_max_selected_size") ?: Int.MAX_VALUE
        // getInt returns 0 for a missing key, so startPosition is null only when there are no
        // arguments at all.
        val startPosition: Int? = arguments?.getInt("key_position")
        // The show_confirm flag holds isCanNotSelect from setParams; when true, the confirm button
        // is hidden.
        if (arguments?.getBoolean("show_confirm", false) == true) confirmView?.makeGone()
        // Shared by the callbacks below; onPageScrolled keeps it at the leftmost visible page.
        var lastSelectedPosition = 0
        if (dataList != null && startPosition != null) {
            currentPosition = startPosition
            initialLoad = true
            viewPager.apply {
                this@MultiMediaPreviewFragment.adapter = PhotoPreviewPagerAdapter(
                    context = this@MultiMediaPreviewFragment.requireContext(),
                    photoList = this@MultiMediaPreviewFragment.dataList ?: arrayListOf()
                )
                // Inside apply, the bare name adapter refers to ViewPager2's own adapter, not the
                // fragment's field.
                this@MultiMediaPreviewFragment.adapter?.let { adapter = it }
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                isUserInputEnabled = true
                offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
                (getChildAt(0) as RecyclerView).apply {
                    // With prefetch off and no view cache, pages bind only when they are about to
                    // show, and returning to a page binds it again, which keeps the shared view
                    // fields on the page being shown.
                    layoutManager?.isItemPrefetchEnabled = false
                    setItemViewCacheSize(0)
                }
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrollStateChanged(state: Int) {
                        super.onPageScrollStateChanged(state)
                        // Once scrolling stops, it reports the page and snaps back if needed. For
                        // example, with page 4 bound last and the scroll settling at 5, the pager
                        // returns to 4; settling at 3 scrolls to 3, whose bind then updates
                        // lastBindPosition.
                        if (state == ViewPager2.SCROLL_STATE_IDLE) {
                            listener?.onPageChanged(lastSelectedPosition)
                            // Pages beyond the last bound one are not shown yet, so scroll back to it
                            if (lastSelectedPosition != lastBindPosition) {
                                if (lastSelectedPosition > lastBindPosition)
                                    viewPager.setCurrentItem(
                                        lastBindPosition,
                                        true
                                    )
                                else
                                    viewPager.setCurrentItem(
                                        lastSelectedPosition,
                                        true
                                    )
                            }
                            // Playback restarts after any settle if the bound page is a video.
                            if (playerView?.visibility == View.VISIBLE) {
                                player?.playWhenReady = true
                            }
                        }
                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                        lastSelectedPosition = position
                    }

                    override fun onPageSelected(position: Int) {
                        Logger.e(TAG, "first position:$position")
                        // Keeps the selection indicator in step with the selected page's item.
                        selectView?.isSelected =
                            this@MultiMediaPreviewFragment.dataList?.get(position)?.isSelected.orFalse()
                    }
                })
                // Posted so the jump happens after the first layout, with no animation. The
                // initialLoad guard in bind() skips the positions laid out before it.
                post(Runnable {
                    viewPager.setCurrentItem(startPosition, false)
                })
            }
        }
    }

    /**
     * 初始化视频播放器
     */
    private fun initPlayer() {
        // Releases the previous instance before a new one is created.
        player?.release()
        player = ExoPlayerFactory.newSimpleInstance(requireContext())
        player?.addListener(object : Player.EventListener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                Logger.e(TAG, " isPlaying: $isPlaying ")
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                Logger.e(TAG, "playWhenReady: $playWhenReady , play status playbackState: $playbackState")
                // A once-played live item is stopped and rewound at its end, so the next hold
                // plays it from the start.
                if (playbackState == Player.STATE_ENDED) {
                    player?.playWhenReady = false
                    player?.seekTo(0)
                }
                if ((playbackState == Player.STATE_READY || playbackState == Player.STATE_ENDED) && (!playWhenReady || playbackState == Player.STATE_ENDED) && autoPlay) {
                    player?.playWhenReady = false
                }
            }

            override fun onPlayerError(error: ExoPlaybackException?) {
                Logger.e(TAG, "play error：${error?.message}")
            }
        })
    }

    private val selectedItems: List<PhotoInfo>
        get() = dataList?.filter { it.isSelected }?.toMutableList() ?: arrayListOf()

    private fun initBottomBar(view: View) {
        if (!bottomEnabled) return
        bottomRecycler = view.findViewById(R.id.rv_bottom_preview)
        nextButton = view.findViewById(R.id.next)
        bottomLayout = view.findViewById(R.id.ll_bottom)
        selectedCountView = view.findViewById(R.id.tv_selected_count)
        // Seeds the bar from the items already selected, so the bar starts in list order and later
        // selections are appended.
        selectedList.clear()
        selectedList.addAll(selectedItems)
        selectedCountView?.text = String.format(
            resources.getString(R.string.content_shoting_album_selected),
            selectedList.size
        )
        nextButton?.setOnSafeClickListener {
            // Hands over the live selectedList itself.
            listener?.onConfirm(selectedList)
        }
        selectedAdapter = SelectedPhotoAdapter(selectedList).apply {
            setSelectable(selectable)
        }
        bottomRecycler?.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        oj(
            RecyItemTouchHelperCallback(
                selectedAdapter,
                true,
                canFixDrag = false,
                canFixSwipe = false,
                fromRight = false
            )
        ).e(bottomRecycler)
        bottomRecycler?.adapter = selectedAdapter
        selectedAdapter?.setOnItemClickListener(object : SelectedPhotoAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val selected = selectedList.getOrNull(position) ?: return
                // Bar items are selected, so a tap usually deselects the item and drops it from
                // the bar; the item object is shared with dataList, so the pager sees the change
                // too.
                selected.isSelected = !selected.isSelected
                if (selected.isSelected) {
                    selectedList.remove(selected)
                    selectedList.add(selected)
                } else {
                    selectedList.remove(selected)
                }
                selectView?.isSelected = selected.isSelected

                if (dataList?.getOrNull(lastBindPosition) == selected) {

                    selectView?.isSelected = selected.isSelected
                }

                // Passes no image view, unlike the top select button.
                listener?.onItemSelected(selected, null)
                refreshSelectedCount()
            }

            override fun onItemPreview(position: Int) {
                // The bar item is looked up in dataList by equality, and the pager jumps there
                // with animation.
                val old = selectedAdapter?.getPhotos()?.get(position) ?: return
                val newPos = dataList?.indexOf(old) ?: return
                viewPager.setCurrentItem(newPos, true)
            }
        })
        updateBottomVisibility()
    }

    private fun initViews(parent: View) {
        // An empty click listener makes the root consume clicks.
        parent.setOnClickListener { }
        ivGalleryBack = parent.findViewById(R.id.tv_gallery_preview_close)
        ivGalleryBack.setOnClickListener {
            parentFragmentManager.a1()
        }
        viewPager = parent.findViewById(R.id.vp_gallery_show)
        confirmView =
            parent.findViewById<TextView?>(R.id.tv_gallery_show_confirm)?.apply {
                setOnClickListener {
                    // An index past the end falls back to the last item. The image view is found
                    // only if the current page is laid out, and otherwise null is passed.
                    val currentItem = (viewPager.adapter as PhotoPreviewPagerAdapter)
                        .getCurrentDataList().let {
                            if (viewPager.currentItem >= it.size) it.last()
                            else it.getOrNull(viewPager.currentItem)
                        }
                    listener?.onItemSelected(
                        currentItem,
                        (viewPager.getChildAt(0) as RecyclerView).layoutManager?.findViewByPosition(
                            viewPager.currentItem
                        )?.findViewById<ImageView>(R.id.pv_gallery_item_show)
                    )
                }
            }
        selectView =
            parent.findViewById<ImageView>(R.id.iv_gallery_preview_select)?.apply {
                setOnClickListener {
                    // Inside this apply, adapter means the fragment's pager adapter field, because
                    // ImageView has no such property.
                    val currentDataList = adapter?.getCurrentDataList() ?: return@setOnClickListener

                    val currentItem = currentDataList.let {
                        if (viewPager.currentItem >= it.size) it.last()
                        else it.getOrNull(viewPager.currentItem)
                    } ?: return@setOnClickListener

                    // Toggles the item and moves it to the end of selectedList when selected. When
                    // the limits refuse it, a toast is shown instead.
                    if (canSelect(currentItem)) {
                        currentItem.isSelected = !currentItem.isSelected
                        if (currentItem.isSelected) {
                            selectedList.remove(currentItem)
                            selectedList.add(currentItem)
                        } else selectedList.remove(currentItem)
                        selectView?.isSelected = currentItem.isSelected
                        listener?.onItemSelected(
                            currentItem,
                            (viewPager.getChildAt(0) as RecyclerView).layoutManager?.findViewByPosition(
                                viewPager.currentItem
                            )?.findViewById<ImageView>(R.id.pv_gallery_item_show)
                        )
                        refreshSelectedCount()
                    } else {
                        ToastHelper.showToast(
                            MainApp.getStartTime(),
                            maxSelectedSize
                        )
                    }
                }
            }
        // Called after selectView is assigned, because the bar's click handler updates it.
        initBottomBar(parent)
    }

    companion object {

        fun newInstance(): MultiMediaPreviewFragment {
            return MultiMediaPreviewFragment()
        }
    }

    override fun dismiss() {
        // Does nothing while a video page is showing.
        if (playerView?.visibility == View.VISIBLE) {
            return
        }
        Logger.e(TAG, "statement period: dismiss ")
        // Starts any still-postponed enter transition before popSelfIfOnTop runs, so the fragment
        // is not left waiting on an image load.
        startPostponedEnterTransition()
        popSelfIfOnTop(parentFragmentManager)
    }

    private fun refreshSelectedCount() {
        // With the bar disabled, the count and list are not touched, although selectedList still
        // changes.
        if (!bottomEnabled) return
        updateBottomVisibility()
        selectedAdapter?.notifyDataSetChanged()
        selectedCountView?.text = String.format(
            resources.getString(R.string.content_shoting_album_selected),
            selectedList.size
        )
    }

    fun setParams(
        maxSelectedSize: Int,
        position: Int,
        parentId: Int,
        dataList: List<PhotoInfo>,
        sourceView: ImageView?,
        parentFm: FragmentManager?,
        tag: String?,
        isCanNotSelect: Boolean,
        bottomEnabled: Boolean = false,
        selectable: Boolean = false
    ) {
        // Creates a Bundle if none exists, so the puts below always have a target.
        if (arguments == null) {
            arguments = Bundle()
        }
        arguments = arguments?.apply {
            putInt("key_max_selected_size", maxSelectedSize)
            putBoolean("key_is_video_selected", videoSelected)
            putInt("key_position", position)
            putBoolean("show_confirm", isCanNotSelect)
        }
        this.dataList = dataList
        this.bottomEnabled = bottomEnabled
        this.selectable = selectable
        // With a sourceView, the chain on parentFm.l() also passes sourceView with
        // ra.N(sourceView), which must not be null because of the !! operator. Without one, only
        // parentId, this fragment and TAG are passed.
        sourceView?.apply {
            parentFm?.l()?.apply {
                y(true)
                g(sourceView, ra.N(sourceView)!!)
                h(TAG)
                t(parentId, this@MultiMediaPreviewFragment)
            }?.k()
        } ?: run {
            parentFm?.l()?.apply {
                t(parentId, this@MultiMediaPreviewFragment)
                h(TAG)
            }?.k()
        }
    }
}
