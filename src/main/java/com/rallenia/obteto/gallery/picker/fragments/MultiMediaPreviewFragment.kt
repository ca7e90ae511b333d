/*
 * Shows a full-screen pager of photos and videos from a list handed to show(), lets the user
 * toggle each item's selection and report it to the listener, and can list the selected items in a
 * bottom strip. show() fills the arguments, keeps the list and commits the fragment. onViewCreated
 * then builds the pager adapter, whose bind points the shared imageView, playerView and liveIcon
 * fields at the page just bound and either loads an image with Glide or prepares the single
 * ExoPlayer. Selection lives on the PhotoInfo objects and in selectedPictureList, which the pick
 * button and the bottom strip both edit. Live videos play only while pressed, driven by delayed
 * handler messages.
 */
package com.rallenia.obteto.gallery.picker.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.SharedElementCallback
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ItemTouchHelper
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
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.exo.YdPlayerView
import com.rallenia.obteto.common.recycleview.BaseAdapter
import com.rallenia.obteto.common.recycleview.BaseViewHolder
import com.rallenia.obteto.common.utils.Logger
import com.rallenia.obteto.common.utils.RecyItemTouchHelperCallback
import com.rallenia.obteto.common.utils.format
import com.rallenia.obteto.common.utils.longPressFeedbackLight
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeInVisible
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.orFalse
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.gallery.R
import com.rallenia.obteto.gallery.picker.adapter.TodayBottomPreviewAdapter
import com.rallenia.obteto.gallery.picker.util.ToastUtils
import com.rallenia.obteto.gallery.picker.util.ViewPagerUtils
import com.rallenia.obteto.local.MainApp

// image & video preview
class MultiMediaPreviewFragment : BasePhotoPreviewFragment() {
    private lateinit var viewPager: ViewPager2
    private lateinit var ivGalleryBack: ImageView
    private var next: TextView? = null
    private var photoAdapter: PhotoPreviewPagerAdapter? = null
    /**
     * When true, canSelect refuses every item except deselecting a video that is already selected.
     */
    private var isVideoSelected = false

    // The galleries (TodayPickGallery, OnlyVideoGallery) set the flag under this name.
    fun setIsSelectedVideo(selected: Boolean) {
        isVideoSelected = selected
    }
    private var ivPickPicture: ImageView? = null
    private var tvPickPicture: TextView? = null
    /**
     * Page that show() asked to open. During the first bind only this page is rendered, and only
     * its image load releases the postponed enter transition.
     */
    private var firstSelectedPosition: Int = 0
    /**
     * Stays true until the first bind that renders a page. While it holds, bind skips every
     * position other than firstSelectedPosition.
     */
    private var isFirstBind = true

    /**
     * Views of the page bound most recently. Each bind overwrites them, so later player and
     * visibility calls act on that page.
     */
    private var imageView: ImageView? = null
    private var liveIcon: AppCompatImageView? = null
    /**
     * Position of the last rendered page, -1 before any bind. The idle-scroll handler snaps the
     * pager back to it.
     */
    private var currentBindPosition: Int = -1

    /**
     * One player shared by every video page. showVideo replaces it through initVideoPlayer for
     * each video bind, and onDestroy releases the last one.
     */
    private var videoPlayer: SimpleExoPlayer? = null
    private var playerView: YdPlayerView? = null

    /**
     * Upper bound on selected items, read from the arguments in onViewCreated. Int.MAX_VALUE means
     * no limit.
     */
    private var maxSelectedSize = Int.MAX_VALUE
    /**
     * Items handed to show(). The pager adapter is built only when this is set before
     * onViewCreated, and it works on these same objects, whose isSelected flags get toggled.
     */
    private var pendingSourceList: List<PhotoInfo>? = null
    private var isLive = false
    /**
     * Checked in the player listener. While set, a clip that is paused or has ended keeps
     * playWhenReady off.
     */
    private var livePause = false

    // bottom preview
    private var showDeleteIcon = false
    private var showBottomPreview = false

    // bottom preview views
    private var todayBottomPreviewAdapter: TodayBottomPreviewAdapter? = null
    private var rvBottomPreview: RecyclerView? = null
    private var tvBottomSelectedCount: TextView? = null
    private var llBottomPreview: LinearLayout? = null
    /**
     * Selected items in the order they were picked. A newly selected item is removed and then
     * appended, so it sits last and appears only once.
     */
    private var selectedPictureList: ArrayList<PhotoInfo> = arrayListOf()

    override val previewFragmentTag: String
        get() = TAG

    /**
     * True while the fragment is added to its manager, whether or not its page is on screen.
     */
    override fun isShowing(): Boolean = isAdded


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firstSelectedPosition = 0
        // The player is created here, before any view exists, so the first video bind can replace
        // it.
        initVideoPlayer()
        // Hides the navigation bar and makes the system bars transparent for a full-screen
        // preview.
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .transparentBar()
            .init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is made clickable so taps on empty areas are consumed instead of reaching views
        // behind this fragment.
        return inflater.inflate(
            R.layout.fragment_gallery_preview_multi_media,
            container,
            false
        ).also { it.isClickable = true }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.e(TAG, "statement period: onDestroy ")

        // stop(true) also resets the player before release. The handler messages are removed so no
        // play or pause runs after teardown.
        videoPlayer?.run {
            stop(true)
            release()
        }
        handler.removeMessages(1)
        handler.removeMessages(2)
    }

    override fun onPause() {
        super.onPause()
        Logger.e(TAG, "statement period: onPause ")
        videoPlayer?.playWhenReady = false
        playerView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        Logger.e(TAG, "statement period: onResume ")
        // Playback resumes only when the current page shows a video, because playerView is hidden
        // on image pages.
        if (playerView?.isVisible == true) {
            videoPlayer?.playWhenReady = true
        }
        playerView?.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.e(TAG, "statement period: onViewCreated ")
        initView(view)
        maxSelectedSize = arguments?.getInt(KEY_MAX_SELECTED_SIZE) ?: Int.MAX_VALUE
        // With arguments present, getInt gives 0 for a missing key, so an absent position opens
        // the first page.
        val position = arguments?.getInt(KEY_POSITION)
        val dismissConfirm = arguments?.getBoolean(DISMISS_CONFIRM, false) ?: false
        // The flag stored under DISMISS_CONFIRM comes from show()'s showConfirm. When it is true,
        // the confirm button is removed.
        if (dismissConfirm) tvPickPicture?.makeGone()
        // Index reported by the latest onPageScrolled call, read when the scroll settles.
        var currentSelectPosition = 0
        // Nothing is shown unless show() supplied the list before the view was created.
        if (pendingSourceList != null && position != null) {
            firstSelectedPosition = position
            isFirstBind = true
            viewPager.apply {
                adapter =
                    PhotoPreviewPagerAdapter(
                        context = requireContext(),
                        photoList = pendingSourceList ?: arrayListOf()
                    ).also { photoAdapter = it }
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                isUserInputEnabled = true
                offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

                ((getChildAt(0)) as RecyclerView).apply {
                    // Prefetch and the view cache are turned off so that fewer pages are bound
                    // before they are shown. Each bind repoints the shared view fields and
                    // rebuilds the player.
                    layoutManager?.setItemPrefetchEnabled(false)
                    setItemViewCacheSize(0)
                }

                this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrollStateChanged(state: Int) {
                        super.onPageScrollStateChanged(state)
                        // When a swipe settles, the listener gets the position and the pager is
                        // snapped to match the rendered page. For example, with bound page 3 and
                        // reported 4 it returns to 3, and with reported 2 it moves to 2. A visible
                        // video then starts, because bind autoplays only on the first bind.
                        if (state == ViewPager2.SCROLL_STATE_IDLE) {
                            listener?.onPreviewStay(currentSelectPosition)
                            if (currentSelectPosition != currentBindPosition) {
                                if (currentSelectPosition > currentBindPosition) {
                                    viewPager.setCurrentItem(
                                        currentBindPosition,
                                        true
                                    )
                                } else {
                                    viewPager.setCurrentItem(
                                        currentSelectPosition,
                                        true
                                    )
                                }
                            }
                            if (this@MultiMediaPreviewFragment.playerView?.isVisible == true) {
                                videoPlayer?.playWhenReady = true
                            }
                        }
                    }

                    override fun onPageScrolled(
                        position: Int, positionOffset: Float, positionOffsetPixels: Int
                    ) {
                        // position is the first visible page. While swiping from page 3 toward 4
                        // it stays 3 until page 4 fills the screen.
                        currentSelectPosition = position
                    }

                    override fun onPageSelected(position: Int) {
                        Logger.e(TAG, "first position:$position")
                        // position indexes pendingSourceList, the same list the adapter shows, so
                        // the pick button mirrors the new page's flag.
                        ivPickPicture?.isSelected =
                            pendingSourceList?.get(position)?.isSelected.orFalse()
                    }
                })

                // Posted so the jump happens after layout, without animation, letting the first
                // bind land on firstSelectedPosition.
                post { setCurrentItem(position, false) }
            }
        }
    }


    /**
     * Binds one page per PhotoInfo. The list is cast to MutableList for BaseAdapter, so the
     * adapter works on the same list instance the fragment holds.
     */
    inner class PhotoPreviewPagerAdapter(
        context: Context,
        photoList: List<PhotoInfo>,
        @LayoutRes layoutRes: Int = R.layout.layout_gallery_preview_multi_media
    ) : BaseAdapter<PhotoInfo>(context, layoutRes, dataSource = photoList as MutableList<PhotoInfo>) {

        override fun bind(
            viewHolder: BaseViewHolder,
            itemData: PhotoInfo?,
            position: Int
        ) {
            // Null items stay unbound. During the first bind, so does every page other than the
            // requested one.
            if (itemData == null ||
                (isFirstBind && position != firstSelectedPosition)
            ) {
                return
            }

            imageView = viewHolder.getView(R.id.pv_gallery_item_show)
            playerView = viewHolder.getView(R.id.player_view)
            liveIcon = viewHolder.getView(R.id.aciv_live_icon)

            // isFirstBind is passed on so that only the initially opened video starts playing by
            // itself.
            if (itemData.isVideo == true) {
                Logger.e(TAG, "adapter video:  ${itemData.sourceImagePath}")
                showVideo(
                    true,
                    itemData.sourceImagePath,
                    isFirstBind, itemData.isLive == true
                )
            } else {
                Logger.e(TAG, "adapter picture:  ${itemData.sourceImagePath}")
                showVideo(false)
                // The transition name is copied from the item so a shared element from the caller
                // can match this view.
                imageView?.let { pv ->
                    pv.transitionName = itemData.transitionName
                    Glide.with(context.applicationContext)
                        .load(itemData.sourceImagePath)
                        .apply(
                            RequestOptions.bitmapTransform(RoundedCorners(24))
                                .error(R.drawable.ic_common_default_image_smile)
                        )
                        .listener(object : RequestListener<Drawable> {
                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // The postponed enter transition is released for the requested
                                // page whether the load succeeds or fails. Returning false lets
                                // Glide still set the drawable or the error image.
                                startEnterTransition(viewHolder.adapterPosition)
                                return false
                            }

                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                startEnterTransition(viewHolder.adapterPosition)
                                return false
                            }
                        })
                        .into(pv)
                }
            }
            // From now on every page binds normally, and currentBindPosition records the page that
            // was just rendered.
            isFirstBind = false
            currentBindPosition = position
            Logger.e(
                TAG,
                "adapter bind position     qqqqq  :$position"
            )
        }
    }

    private fun startEnterTransition(position: Int) {
        // Only the page the preview opened on starts the postponed enter transition.
        if (firstSelectedPosition == position) {
            startPostponedEnterTransition()
        }
    }

    override fun dismiss() {
        // While a video page is visible this dismiss is ignored. Otherwise the postponed
        // transition is started first, so it is not left waiting on an image load.
        if (playerView != null && playerView!!.isVisible) {
            return
        }
        Logger.e(TAG, "statement period: dismiss ")
        startPostponedEnterTransition()
        dismiss(parentFragmentManager)
    }

    /**
     * Pops only when the top back stack entry carries the TAG name that show() used and the
     * fragment is resumed. Any exception from the manager is swallowed.
     */
    private fun dismiss(fragmentManager: FragmentManager? = parentFragment?.childFragmentManager) {
        try {
            if (fragmentManager != null) {
                val backStackEntryCount = fragmentManager.backStackEntryCount
                if (backStackEntryCount > 0) {
                    val backStackEntryAt = fragmentManager.getBackStackEntryAt(
                        backStackEntryCount - 1
                    )
                    if (backStackEntryAt.name == TAG && isResumed) {
                        fragmentManager.popBackStackImmediate()
                    }
                }
            }
        }catch (_:Exception){}
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun refresh() {
        // Returns if the view was never created. When the adapter is left with no items, the
        // preview closes itself.
        if (!::viewPager.isInitialized) return
        viewPager.apply {
            if (adapter != null) {
                adapter?.notifyDataSetChanged()
                if (adapter?.itemCount == 0) parentFragmentManager.popBackStackImmediate()
            }
        }
    }


    private fun initView(parent: View) {
        parent.setOnClickListener {
            // 消费事件
        }
        // The close button pops the parent manager directly, without the video check that
        // dismiss() applies.
        parent.findViewById<View>(R.id.tv_gallery_preview_close).also { ivGalleryBack = (it as ImageView) }.setOnClickListener {
            parentFragmentManager.popBackStackImmediate()
        }

        viewPager = parent.findViewById(R.id.vp_gallery_show)

        //确定按钮，同步添加到资源列表
        tvPickPicture = parent.findViewById<TextView?>(R.id.tv_gallery_show_confirm)?.also {
            it.setOnClickListener {
                // Uses the page at currentItem, or the last item when currentItem is past the end.
                // It also passes that page's image view, found through the pager's inner
                // RecyclerView, or null when the page is not laid out.
                val list =
                    (viewPager.adapter as PhotoPreviewPagerAdapter).currentDataList
                val itemData = if (viewPager.currentItem >= list.size) {
                    list.last()
                } else {
                    list.getOrNull(viewPager.currentItem)
                }

                listener?.apply {
                    onPhotoPreviewSelected(
                        itemData,
                        (viewPager.getChildAt(0) as RecyclerView).layoutManager?.findViewByPosition(viewPager.currentItem)
                            ?.findViewById(R.id.pv_gallery_item_show)
                    )
                }
            }
        }
        ivPickPicture = parent.findViewById<ImageView?>(R.id.iv_gallery_preview_select)?.also {
            it.setOnClickListener {
                // Picks the current item the same way as the confirm button. The click does
                // nothing if there is no adapter or no item.
                val list = photoAdapter?.currentDataList ?: return@setOnClickListener
                val itemData = if (viewPager.currentItem >= list.size) {
                    list.last()
                } else {
                    list.getOrNull(viewPager.currentItem)
                }
                if (itemData == null) return@setOnClickListener

                // canSelect enforces the video and count limits before the flag is toggled. A
                // refused pick shows the size-limit toast with maxSelectedSize.
                if (canSelect(itemData)) {
                    itemData.isSelected = !itemData.isSelected
                    if (itemData.isSelected) {
                        // Remove-then-add moves a re-selected item to the end of the list without
                        // duplicating it.
                        selectedPictureList.remove(itemData)
                        selectedPictureList.add(itemData)
                    } else {
                        selectedPictureList.remove(itemData)
                    }
                    ivPickPicture?.isSelected = itemData.isSelected

                    listener?.apply {
                        onPhotoPreviewSelected(
                            itemData,
                            (viewPager.getChildAt(0) as RecyclerView).layoutManager?.findViewByPosition(viewPager.currentItem)
                                ?.findViewById(R.id.pv_gallery_item_show)
                        )
                    }
                    notifyBottomPreview()
                } else {
                    ToastUtils.showSizeLimitToast(MainApp.instance, maxSelectedSize)
                }
            }
        }

        initBottomPreview(parent)
    }

    /**
     * For example, with maxSelectedSize 9 and 9 items already selected, an unselected image gives
     * 9 < 9, which is false, so it is refused, while a selected image returns true so it can be
     * deselected. When nothing is selected, any item passes, videos included. Once something is
     * selected, videos are refused. When photoAdapter is null, the first size check is null and
     * the second treats the count as 0.
     */
    private fun canSelect(
        itemData: PhotoInfo
    ): Boolean {
        if (isVideoSelected) { // 选了视频，就不再选图片
            if (itemData.isVideo == true && itemData.isSelected) return true
            return false
        } else {
            val size = photoAdapter?.currentDataList?.filter { it.isSelected }?.size
            if (size == 0) return true
        }
        return if (itemData.isVideo == true) false
        else if (!itemData.isSelected) {
            val size = photoAdapter?.currentDataList?.filter { it.isSelected }?.size ?: 0
            size < maxSelectedSize
        } else {
            true
        }
    }

    private fun setLiveIconPosition(videoPath: String?) {
    }

    private fun setTimberBarShowPosition(videoPath: String?) {
    }

    /**
     * The controller stays on screen: the timeout is Int.MAX_VALUE and a touch does not hide it.
     */
    private fun setUserController() {
        playerView?.apply {
            controllerShowTimeoutMs = Int.MAX_VALUE
            controllerHideOnTouch = false
        }
    }

    /**
     * Called from onCreate and from every video bind, so a new player is created each time.
     */
    private fun initVideoPlayer() {
        // The previous instance is stopped and released before it is replaced, and the last
        // player gets released in onDestroy.
        videoPlayer?.stop(false)
        videoPlayer?.release()
        videoPlayer = ExoPlayerFactory.newSimpleInstance(requireContext())
        videoPlayer?.apply {
            this.addListener(object : Player.EventListener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    Logger.e(TAG, " isPlaying: $isPlaying ")
                }

                override fun onPlayerError(error: ExoPlaybackException?) {
                    Logger.e(TAG, "play error：${error?.message}")
                }

                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    Logger.e(
                        TAG,
                        "playWhenReady: $playWhenReady , play status playbackState: $playbackState"
                    )
                    // At the end of a clip, playback stops and rewinds so the first frame shows
                    // again. This matters for live clips, which do not loop.
                    if (playbackState == Player.STATE_ENDED) {
                        videoPlayer?.playWhenReady = false
                        videoPlayer?.seekTo(0)
                    }
                    // Applies when a clip is ready but paused, or has ended.
                    if (playbackState == Player.STATE_READY || playbackState == Player.STATE_ENDED) {
                        if (!playWhenReady || playbackState == Player.STATE_ENDED) {
                            if (livePause) {
                                videoPlayer?.playWhenReady = false
                            }
                        }
                    }
                }
            })
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showVideo(
        show: Boolean,
        videoPath: String? = null,
        isFirstBind: Boolean? = false,
        isLive: Boolean = false
    ) {
        // Each call first resets the live state, because the same view fields serve whichever page
        // was bound last: the icon is hidden, the controller is enabled and the touch listener is
        // removed.
        this.isLive = isLive
        liveIcon?.makeGone()
        playerView?.useController = true
        playerView?.setOnTouchListener(null)

        if (show) {
            // A blank path returns after that reset, leaving the player and the views as they
            // were.
            if (videoPath.isNullOrBlank()) return
            initVideoPlayer()
            playerView?.player = videoPlayer

            setUserController()
            setTimberBarShowPosition(videoPath)

            if (isLive) {
                setLiveIconPosition(videoPath)
                liveIcon?.makeVisible()
                playerView?.useController = false
            }

            // Builds a progressive source from the path. Constant-bitrate seeking lets files that
            // lack seek information still seek.
            val dataSourceFactory = DefaultDataSourceFactory(
                requireContext(), Util.getUserAgent(
                    requireContext(), requireContext().packageName
                )
            )
            val extractorsFactory =
                DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)
            val videoSource = ProgressiveMediaSource.Factory(
                dataSourceFactory, extractorsFactory
            ).createMediaSource(Uri.parse(videoPath))
            // Ordinary videos loop up to Int.MAX_VALUE times, while live clips are prepared once
            // and end.
            if (!isLive) {
                videoPlayer?.prepare(LoopingMediaSource(videoSource, Int.MAX_VALUE))
            } else {
                videoPlayer?.prepare(videoSource)
            }

            playerView?.makeVisible()
            imageView?.makeInVisible()

            // Only the first bind starts playback here. Later pages start from the idle-scroll
            // handler.
            if (isFirstBind == true) {
                playWhenReady()
            }

            // Live clips hide the controller and play only through press-and-hold on the player
            // view.
            if (isLive) playerView?.setOnTouchListener(onPlayerViewOnTouch)

        } else {
            // Image pages stop the player without rewinding and swap the player view for the image
            // view.
            videoPlayer?.playWhenReady = false
            playerView?.makeInVisible()
            imageView?.makeVisible()
        }
    }

    /**
     * A press posts message 1 after 300 ms to start playback. Release or cancel removes it and
     * sends message 2 to pause and rewind. A tap released within 300 ms never plays. Returning
     * true consumes every event, so the player view itself does not react to touches.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val onPlayerViewOnTouch = View.OnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                handler.sendMessageDelayed(
                    Message.obtain().apply { what = 1 }, 300
                )
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handler.removeMessages(1)
                handler.sendMessage(
                    Message.obtain().apply { what = 2 })
            }
            else -> {
            }
        }
        true
    }

    private fun pauseVideo() {
        // Rewinding means the next press plays the live clip from its start.
        videoPlayer?.playWhenReady = false
        videoPlayer?.seekTo(0)
    }

    private fun playWhenReady() {
        // Skips when the clip is already playing. Otherwise it starts playback and gives light
        // long-press feedback on the player view.
        if (videoPlayer?.isPlaying == true) return
        videoPlayer?.playWhenReady = true
        playerView?.longPressFeedbackLight()
    }

    /**
     * Runs on the main looper. what 1 plays and what 2 pauses and rewinds; other values are
     * ignored. The live touch listener posts these messages and onDestroy removes them.
     */
    val handler = Handler(Looper.getMainLooper()) {
        when (it.what) {
            1 -> playWhenReady()
            2 -> pauseVideo()
            else -> {
            }
        }
        return@Handler true
    }


    private fun prepareSharedElementTransition() {
        // Maps the first shared element name to the image view of the page now showing, which may
        // differ from the page the preview opened on.
        sharedElementEnterTransition = TransitionInflater.from(context)
            .inflateTransition(R.transition.image_shared_element_transition)
        setEnterSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(
                names: MutableList<String>,
                sharedElements: MutableMap<String, View>
            ) {
                if (names.isEmpty()) return
                ViewPagerUtils.getCurrentView(viewPager)
                    ?.apply {
                        sharedElements[names[0]] =
                            findViewById(R.id.pv_gallery_item_show)
                    }
            }
        })
    }

    /**
     * Must be called before the view is created. It fills the arguments, keeps dataList in
     * pendingSourceList, and commits a replace into resId on the back stack under TAG, the name
     * dismiss checks. When imageView is given, its transition name becomes the shared element and
     * must not be null.
     */
    fun show(
        maxSelectedSize: Int,
        position: Int,
        @IdRes resId: Int,
        dataList: List<PhotoInfo>,
        imageView: ImageView?,
        fragmentManager: FragmentManager?,
        transitionNameSuffix: String?,
        showConfirm: Boolean,
        showBottomPreview: Boolean = false,
        showDeleteIcon: Boolean = false
    ) {
        if (arguments == null) {
            arguments = bundleOf()
        }
        arguments = arguments?.apply {
            putInt(KEY_MAX_SELECTED_SIZE, maxSelectedSize)
            // Stores isVideoSelected as it stands now, so setIsSelectedVideo has to be called
            // before show for the value to be stored.
            putBoolean(KEY_IS_VIDEO_SELECTED, isVideoSelected)
            putInt(KEY_POSITION, position)
            putBoolean(DISMISS_CONFIRM, showConfirm)
        }
        pendingSourceList = dataList
        this.showBottomPreview = showBottomPreview
        this.showDeleteIcon = showDeleteIcon

        // Without a source view the fragment is added with no shared-element transition.
        if (imageView == null) {
            fragmentManager?.beginTransaction()
                ?.replace(resId, this)
                ?.addToBackStack(TAG)
                ?.commitAllowingStateLoss()
        } else {
            fragmentManager?.beginTransaction()
                ?.setReorderingAllowed(true)
                ?.addSharedElement(imageView, ViewCompat.getTransitionName(imageView)!!)
                ?.addToBackStack(TAG)
                ?.replace(resId, this)
                ?.commitAllowingStateLoss()
        }
    }

    private fun getSelectedImages(): List<PhotoInfo> {
        // Returns a new list, so later edits to selectedPictureList do not touch
        // pendingSourceList's order.
        return pendingSourceList?.filter { it.isSelected }?.toMutableList() ?: arrayListOf()
    }

    private fun initBottomPreview(parent: View) {
        // Without this flag none of the bottom views are looked up, and every later bottom update
        // returns early.
        if (!showBottomPreview) return
        rvBottomPreview = parent.findViewById(R.id.rv_bottom_preview)
        next = parent.findViewById(R.id.next)
        llBottomPreview = parent.findViewById(R.id.ll_bottom)
        tvBottomSelectedCount = parent.findViewById(R.id.tv_selected_count)
        // Rebuilt from the flags on the source list whenever the view is created, so it always
        // starts in source order.
        selectedPictureList.clear()
        selectedPictureList.addAll(getSelectedImages())
        tvBottomSelectedCount?.text = String.format(
            resources.getString(R.string.content_shoting_album_selected),
            selectedPictureList.size.format()
        )
        next?.setOnSafeClickListener {
            listener?.onNext(selectedPictureList)
        }
        // The strip's adapter is given selectedPictureList itself, so changes to it show after
        // notifyBottomPreview.
        todayBottomPreviewAdapter = TodayBottomPreviewAdapter(selectedPictureList)
        todayBottomPreviewAdapter!!.showDeleteIcon = showDeleteIcon

        rvBottomPreview?.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.HORIZONTAL, false
        )
        //初始化itemTouchHelper
        RecyItemTouchHelperCallback(
            todayBottomPreviewAdapter!!,
            true,
            false,
            false,
            false
        ).let {
            // Attaches the drag handling from RecyItemTouchHelperCallback to the strip.
            val itemTouchHelper = ItemTouchHelper(it)
            itemTouchHelper.attachToRecyclerView(rvBottomPreview)
        }
        rvBottomPreview?.adapter = todayBottomPreviewAdapter
        todayBottomPreviewAdapter?.setOnItemClickListener(object :
            TodayBottomPreviewAdapter.OnItemClickListener {
            override fun onItemDeleteClick(position: Int) {
                // Items in the strip are selected, so the toggle deselects them and removes them.
                // Null is passed as the view because no pager page is involved.
                selectedPictureList.getOrNull(position)?.apply {
                    this.isSelected = !this.isSelected
                    if (this.isSelected) {
                        selectedPictureList.remove(this)
                        selectedPictureList.add(this)
                    } else {
                        selectedPictureList.remove(this)
                    }
                    ivPickPicture?.isSelected = this.isSelected
                    // The pick button should show the flag only when the removed item is the page
                    // currently bound.
                    if (pendingSourceList?.getOrNull(currentBindPosition) == this) {
                        ivPickPicture?.isSelected = this.isSelected
                    }
                    listener?.onPhotoPreviewSelected(this, null)
                    notifyBottomPreview()
                }
            }

            override fun onItemPreviewClick(position: Int) {
                // Jumps the pager to the item's index in the source list.
                val itemData = todayBottomPreviewAdapter?.dataList?.get(position) ?: return
                pendingSourceList?.indexOf(itemData)?.let {
                    viewPager.setCurrentItem(it, true)
                }
            }
        })
        // Hides the strip at once when nothing starts out selected.
        checkShowBottomPreview()
    }

    /**
     * Runs after every selection change, keeping the strip's visibility, its items and the
     * selected-count text in step with selectedPictureList.
     */
    private fun notifyBottomPreview() {
        if (!showBottomPreview) return
        checkShowBottomPreview()
        todayBottomPreviewAdapter?.notifyDataSetChanged()
        tvBottomSelectedCount?.text = String.format(
            resources.getString(R.string.content_shoting_album_selected),
            selectedPictureList.size.format()
        )
    }

    private fun checkShowBottomPreview() {
        if (!showBottomPreview) return
        // The strip is gone while the list is empty and visible otherwise.
        if (selectedPictureList.size == 0) {
            llBottomPreview?.makeGone()
        } else {
            llBottomPreview?.makeVisible()
        }
    }




    companion object {
        /**
         * Also the back stack name that show() uses and dismiss matches.
         */
        private const val TAG = "MultiMediaPreviewFragment"
        private const val KEY_IS_VIDEO_SELECTED = "key_is_video_selected"
        private const val KEY_POSITION = "key_position"
        private const val KEY_MAX_SELECTED_SIZE = "key_max_selected_size"

        // 展示大图的时候是不需要展示底部确定按钮的
        private const val DISMISS_CONFIRM = "show_confirm"

        /**
         * The fragment is configured later through show(), not through factory arguments.
         */
        fun newInstance() = MultiMediaPreviewFragment()
    }
}
