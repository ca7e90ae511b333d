/*
 * Shows selected photos full screen in a pager, with a thumbnail strip, a send button and select
 * toggles. A caller first hands over the selection queue and photo lists through showPreview,
 * which also places the fragment. onAttach then starts observing the queue, and onViewCreated
 * builds the thumbnail controller and binds the pages. Each page picks either a pinch-zoom view
 * loaded by Glide or a subsampling view for very large or very long images. Both loaders report
 * back through startTransitionAt to release a postponed shared-element enter transition. Toggles
 * from the thumbnail controller change the queue and previewList, then rebuild the pages.
 */
package com.ralvifen.gallery.picker.fragments

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.core.app.SharedElementCallback
import androidx.core.view.ViewCompat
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
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.bean.PhotoInfo
import com.ralvifen.common.recycleview.BaseAdapter
import com.ralvifen.common.recycleview.BaseViewHolder
import com.ralvifen.common.utils.BitmapUtils
import com.ralvifen.common.utils.RecyclerViewUtils
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.utils.setRoundCorners
import com.ralvifen.common.widget.PinchImageView
import com.ralvifen.common.widget.subsampling.ImageSource
import com.ralvifen.common.widget.subsampling.SubsamplingScaleImageView
import com.ralvifen.gallery.R
import com.ralvifen.gallery.picker.FixedOrderedQueue
import com.ralvifen.gallery.picker.controller.IMPictureSelectController
import com.ralvifen.gallery.picker.global.GalleryConst
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.PagerViewFinder
import unnamed.PhotoSendHelper
import unnamed.PreviewCallback
import unnamed.ToastHelper

/**
 * Serves as the PreviewCallback and receives selection toggles from the thumbnail controller;
 * every field it works on is left null until showPreview runs, and most methods then quietly do
 * nothing.
 */
class IMPicturePreviewFragment : BaseFragment(), PreviewCallback,
    IMPictureSelectController.OnPictureSelectListener {

    /**
     * Cached so a view created again after a back-stack return reuses the same inflated hierarchy
     * instead of inflating and initialising a second one.
     */
    private var rootView: View? = null
    private lateinit var rvList: RecyclerView
    private var sendButton: Button? = null
    /**
     * Shared with the caller: it is passed in by showPreview, changed in onPictureSelected, and
     * watched through queueListener so the send button follows its size.
     */
    private var selectedQueue: FixedOrderedQueue<PhotoInfo>? = null
    private lateinit var viewPager: ViewPager2

    /**
     * Private and set nowhere else, so every read below sees 0; with 0 the send handler falls back
     * to the current page when nothing is selected.
     */
    private var maxCount = 0
    /**
     * The pages the pager shows; it is mutable because onPictureSelected adds or removes the
     * toggled photo.
     */
    private var previewList: MutableList<PhotoInfo>? = null

    /**
     * Backs the thumbnail strip, and currentIndex is a position in this list rather than in
     * previewList.
     */
    private var thumbnailPreviewList: List<PhotoInfo>? = null
    private var currentIndex = 0

    private var sourceTag: String? = null
    private var extras: HashMap<String, Any>? = null
    private var selectController: IMPictureSelectController? = null

    /**
     * Refreshes the send button on every add and remove; it is registered in onAttach and removed
     * in onDetach, so it only fires while attached.
     */
    private val queueListener = object : FixedOrderedQueue.NoOpQueueListener<PhotoInfo>() {
        override fun onItemAdded(at: Int) = updateSendButton()

        override fun onItemRemoved(at: Int) = updateSendButton()
    }

    /**
     * Targets the last page, size minus one: five photos give page 4, and a null list gives 0.
     */
    private fun scrollPagerToEnd() {
        viewPager.setCurrentItem(previewList?.size?.minus(1) ?: 0, false)
    }

    private fun scrollThumbnailToCurrent() {
        rvList?.smoothScrollToPosition(currentIndex)
    }

    /**
     * Acts only when the entry at index count-1 carries the name set in showPreview and the
     * fragment is resumed. Before that, it stores the photo on the current page under
     * key_transition_photo in the arguments of the fragment looked up by
     * GalleryConst.getModeName(2). It stores null instead when the preview was opened without a
     * shared view.
     */
    fun popPreviewFragment(manager: FragmentManager?) {
        manager?.let {
            val count = it.n0()

            if (count > 0) {
                val lastEntry = it.m0(count - 1)

                if (lastEntry.name == "IMPicturePreviewFragment" && isResumed) {
                    val hasTransition = arguments?.getBoolean(KEY_HAS_TRANSITION) ?: false
                    val pickerFragment = it.i0(GalleryConst.getModeName(2))
                    pickerFragment?.arguments?.apply {
                        putParcelable(
                            "key_transition_photo",
                            if (hasTransition) previewList?.get(viewPager.currentItem) else null,
                        )
                    }
                    it.Y0()
                }
            }
        }
    }

    /**
     * Called once per inflation from onCreateView, so listeners are never attached twice to the
     * same views.
     */
    private fun initViews(view: View) {
        val context = requireContext()

        rvList = view.findViewById(R.id.rv_gallery_im_list)
        val horizontalSpacing = ScreenUtils.dp2px(context, 3f)
        val verticalSpacing = ScreenUtils.dp2px(context, 3f)
        val bottomSpacing = ScreenUtils.dp2px(context, 10f)
        // Gives thumbnails 3dp gaps on both axes and 10dp below the last row.
        RecyclerViewUtils.addItemDecoration(
            view = rvList,
            horizontalSpacing = horizontalSpacing,
            verticalSpacing = verticalSpacing,
            bottomSpacing = bottomSpacing,
        )

        viewPager = view.findViewById(R.id.vp_gallery_im_preview)
        // Keeps the thumbnail strip in step with paging; selectController stays null until
        // onViewCreated, so earlier page callbacks are dropped.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectController?.ensureItemVisible(position)
            }
        })

        sendButton = view.findViewById<Button>(R.id.btn_gallery_im_send)?.apply {
            setOnSafeClickListener {
                // With maxCount 0 and an empty queue, the photo on the current page is wrapped in
                // a new queue of the same maxLength, so something is still sent. For example, an
                // empty queue with page 2 showing sends just previewList[2]. Otherwise the queue
                // is sent as it is, and the activity finishes afterwards.
                val sendPhotoList =
                    if (maxCount == 0 && selectedQueue?.size() == 0) {
                        previewList?.let {
                            FixedOrderedQueue<PhotoInfo>(selectedQueue!!.maxLength).apply {
                                add(it[viewPager.currentItem])
                            }
                        } ?: selectedQueue
                    } else {
                        selectedQueue
                    }
                PhotoSendHelper.send(
                    photoList = sendPhotoList,
                    fromPreview = true,
                    sourceTag = sourceTag,
                    extras = extras,
                )
                activity?.finish()
            }
        }

        // The back icon defers to the activity's own back handling.
        val sharedButton = view.findViewById<ImageView>(R.id.iv_gallery_im_back)
        sharedButton.setOnSafeClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Leaves through a back press when either list is present but empty; a null list does not
     * count as empty here.
     */
    override fun checkPreviewState() {
        if (previewList?.isEmpty() == true || thumbnailPreviewList?.isEmpty() == true) {
            activity?.onBackPressed()
        }

        if (::viewPager.isInitialized && viewPager.adapter == null) {
        }
    }

    /**
     * Loads the transition, then on each mapping points the first shared name at whichever viewer
     * is visible on the current page. The adapter shows only one of the two per photo.
     */
    private fun initSharedElementTransition() {
        sharedElementEnterTransition =
            TransitionInflater.from(context).inflateTransition(R.transition.image_shared_element_transition)
        setEnterSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(
                names: MutableList<String>,
                sharedElements: MutableMap<String, View>,
            ) {
                // Nothing to map when no names are passed in.
                if (names.isEmpty()) {
                    return
                }

                val currentShowView = PagerViewFinder.findCurrentView(viewPager)
                currentShowView?.let {
                    if (it.findViewById<ImageView>(R.id.pv_gallery_item_show).visibility == View.VISIBLE) {
                        sharedElements[names[0]] = it.findViewById(R.id.pv_gallery_item_show)
                    } else {
                        sharedElements[names[0]] = it.findViewById(R.id.iv_long_picture_shower)
                    }
                }
            }
        })
    }

    /**
     * Must run before the fragment is attached, because onAttach and onViewCreated read the state
     * stored here. When shareView is given, it must have a transition name, or the non-null
     * assertion throws.
     */
    fun showPreview(
        containerId: Int,
        selectedQueue: FixedOrderedQueue<PhotoInfo>,
        thumbnailPreviewList: List<PhotoInfo>,
        previewList: MutableList<PhotoInfo>,
        currentIndex: Int,
        shareView: ImageView?,
        manager: FragmentManager?,
        addToBackStack: Boolean,
        sourceTag: String?,
        extras: HashMap<String, Any>?,
    ) {
        this.selectedQueue = selectedQueue
        this.thumbnailPreviewList = thumbnailPreviewList
        this.previewList = previewList
        this.currentIndex = currentIndex
        this.sourceTag = sourceTag
        this.extras = extras

        // The arguments bundle is created if missing, so the transition flag read later in
        // onCreateView and popPreviewFragment has somewhere to live.
        if (arguments == null) {
            arguments = Bundle()
        }
        if (shareView == null) {
            arguments?.putBoolean(KEY_HAS_TRANSITION, false)
            manager?.l()?.apply {
                t(containerId, this@IMPicturePreviewFragment)
                if (addToBackStack) {
                    // This name is the string popPreviewFragment compares against the entry name
                    // before acting.
                    h("IMPicturePreviewFragment")
                }
                j()
            }
        } else {
            arguments?.putBoolean(KEY_HAS_TRANSITION, true)
            manager?.l()?.apply {
                y(true)
                g(shareView, ViewCompat.getTransitionName(shareView)!!)
                if (addToBackStack) {
                    h("IMPicturePreviewFragment")
                }
                t(containerId, this@IMPicturePreviewFragment)
                j()
            }
        }
    }

    /**
     * Receives the holder's adapter position from both image listeners once a load succeeds or
     * fails.
     */
    fun startTransitionAt(position: Int) {
        // Only the page currently shown by the pager releases the postponed transition. Loads
        // finishing on neighbouring pages are ignored.
        if (viewPager.currentItem == position) {
            startPostponedEnterTransition()
        }
    }

    /**
     * Enabled only with at least one selection; for example, 3 selected gives an enabled button
     * whose text is built with multipleCount true.
     */
    private fun updateSendButton() {
        val currentSelected = selectedQueue?.size() ?: 0

        sendButton?.run {
            isEnabled = currentSelected > 0

            text = GalleryConst.getSendButtonText(
                context = requireContext(),
                totalCount = maxCount,
                multipleCount = currentSelected > 1,
                currentCount = currentSelected,
            )
        }
    }

    /**
     * Replaces the adapter on each call, rebuilding every page. With postScroll (the first bind
     * from onViewCreated), scrolling waits until after layout through post; after a toggle it
     * scrolls at once. The pager always lands on the last page and the strip on currentIndex.
     */
    fun bindPages(postScroll: Boolean) {
        previewList?.let {
            viewPager.adapter = PhotoPreviewPagerAdapter(
                requireContext(),
                it,
            )
        }

        if (postScroll) {
            viewPager.post {
                scrollPagerToEnd()
            }

            rvList.post {
                scrollThumbnailToCurrent()
            }
        } else {
            viewPager.setCurrentItem(previewList?.size?.minus(1) ?: 0, false)
            rvList.smoothScrollToPosition(currentIndex)
        }
    }

    companion object Factory {
        private const val KEY_HAS_TRANSITION = "key_has_transition"

        fun create() = IMPicturePreviewFragment()
    }

    /**
     * Toggles the photo in the queue; when the queue is full, a toast is shown and the method
     * returns before previewList or the pages change.
     */
    override fun onPictureSelected(photoInfo: PhotoInfo, position: Int) {

        selectedQueue?.let {
            if (it.contains(photoInfo)) {
                it.removeAllMatching(photoInfo)
            } else {
                if (it.isFull()) {
                    ToastHelper.showMaxSelectTip(requireContext())
                    return
                }
                it.add(photoInfo)
            }

            // Removing the last selected photo ends the whole activity instead of showing an empty
            // preview.
            if (it.isNotEmpty()) {
                selectController?.refresh()
            } else {
                activity?.finish()
            }
        }

        // Toggles membership separately from the queue, so a photo newly selected here becomes the
        // last page.
        previewList?.let {
            if (it.contains(photoInfo)) {
                it.remove(photoInfo)
            } else {
                it.add(photoInfo)
            }
        }

        try {
            // Despite its name, this holds the most recently queued photo; the loop keeps the last
            // thumbnail index that equals it. If the lookup throws, currentIndex keeps its old
            // value.
            val selectSize = selectedQueue?.queue?.last()
            thumbnailPreviewList?.forEachIndexed { index, photoInfo ->
                if (photoInfo == selectSize) {
                    this.currentIndex = index
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        bindPages(false)
    }

    /**
     * Pops through the parent's child manager; with no parent fragment the manager is null and
     * nothing happens.
     */
    override fun dismiss() {
        val fragmentManager = parentFragment?.childFragmentManager
        popPreviewFragment(fragmentManager)
    }

    override fun isShowing(): Boolean {
        return isAdded
    }

    /**
     * Registers only if showPreview already supplied the queue; otherwise the button is never
     * refreshed by queue changes.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        selectedQueue?.addListener(queueListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val enterTransition = arguments?.getBoolean(KEY_HAS_TRANSITION) ?: false
        if (enterTransition) {
            // 注册一个共享元素变换监听，Fragment 会回调 SharedElementEnterTransition
            initSharedElementTransition()
            // 延迟执行过渡到该 Fragment 的动画
            if (savedInstanceState == null) {
                // Postponed only on a fresh creation; startTransitionAt releases it once the
                // current page's image loads or fails.
                postponeEnterTransition()
            }
        }
        // The cached root is removed from its old parent first, since an Android view can have
        // only one parent and adding it again would throw.
        rootView?.let {
            (it.parent as? ViewGroup)?.removeView(it)

            return rootView
        }
        return inflater.inflate(R.layout.layout_gallery_im_picture_preview, container, false)
            .apply {
                isClickable = true // 阻止穿透
                initViews(this)
                rootView = this
            }
    }

    override fun onDetach() {
        super.onDetach()
        selectedQueue?.removeListener(queueListener)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        ImmersionBar.with(this).apply {
            l(true)
            hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            s0(R.color.black)
            u0(false)
            M()
        }

        updateSendButton()
        // The controller exists only with a queue and a non-empty thumbnail list; otherwise paging
        // never scrolls the strip.
        selectedQueue?.let {
            thumbnailPreviewList?.let { tl ->
                if (tl.isNotEmpty()) {
                    val controller = IMPictureSelectController(requireContext(), it, tl, this)
                    controller.attachTo(rvList)
                    selectController = controller
                }
            }
        }
        bindPages(true)
    }

    /**
     * Inner so that its listeners can reach the enclosing fragment to release the transition.
     */
    inner class PhotoPreviewPagerAdapter(
        context: Context,
        photoList: List<PhotoInfo>,
        layoutRes: Int = R.layout.layout_gallery_preview_im_picture_item,
    ) : BaseAdapter<PhotoInfo>(context, layoutRes, null, photoList) {

        /**
         * Null items are left unbound.
         */
        override fun bind(viewHolder: BaseViewHolder, t: PhotoInfo?, position: Int) {
            if (t == null) {
                return
            }

            val longPictureShower =
                viewHolder.getView<SubsamplingScaleImageView>(R.id.iv_long_picture_shower)
            val imageShower = viewHolder.getView<PinchImageView>(R.id.pv_gallery_item_show)
            imageShower?.let {

                // Only read the image bounds to decide between the normal and the long picture viewer
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                // Decodes only the header, so no pixels are allocated; the sizes alone choose the
                // viewer.
                BitmapFactory.decodeFile(t.sourceImagePath, options)
                val outHeight = options.outHeight
                val outWidth = options.outWidth

                // Integer division decides the ratio test: 1000x9000 gives 9 and uses the long
                // viewer, while 1000x8999 gives 8 and uses the normal one.
                if (outHeight > 4096 || outWidth > 4096 ||
                    Math.max(outHeight, outWidth) / Math.min(outHeight, outWidth) > 8
                ) {
                    imageShower.visibility = View.GONE
                    longPictureShower?.visibility = View.VISIBLE
                    longPictureShower?.transitionName = t.transitionName
                    longPictureShower?.setQuickScaleEnabled(true)
                    longPictureShower?.setZoomEnabled(true)
                    longPictureShower?.setMaxScale(4f)
                    longPictureShower?.setMinimumScaleType(5)
                    // The EXIF orientation is read on the IO dispatcher; the listener, rotation
                    // and image source are then set back on the main thread.
                    GlobalScope.launch(Dispatchers.IO) {
                        val orientation =
                            BitmapUtils.getBitmapOrientation(context, t.sourceImagePath)
                        val degree = BitmapUtils.orientationToDegree(orientation)
                        withContext(Dispatchers.Main) {
                            longPictureShower?.setOnImageEventListener(
                                SubsamplingEventListener(this@IMPicturePreviewFragment, viewHolder),
                            )
                            longPictureShower?.orientation = degree
                            longPictureShower?.setImage(ImageSource.uri(t.sourceImagePath))
                            longPictureShower?.setRoundCorners(
                                ScreenUtils.dp2px(context, 24f),
                            )
                        }
                    }
                } else {
                    imageShower.visibility = View.VISIBLE
                    longPictureShower?.visibility = View.GONE
                    imageShower.transitionName = t.transitionName
                    // Loads through the application context with 24dp rounded corners and a
                    // fallback drawable; the listener releases the transition either way.
                    Glide
                        .with(context.applicationContext)
                        .load(t.sourceImagePath)
                        .apply(
                            RequestOptions
                                .bitmapTransform(
                                    RoundedCorners(
                                        ScreenUtils.dp2px(context, 24f),
                                    ),
                                )
                                .error(R.drawable.ic_common_default_image_smile),
                        )
                        .listener(
                            GlideImageListener(
                                this@IMPicturePreviewFragment,
                                viewHolder,
                            ),
                        )
                        .into(it)
                }
            }
        }

        /**
         * Both outcomes release the transition; returning false leaves Glide to put the image or
         * error drawable into the view itself.
         */
        inner class GlideImageListener(
            private val fragment: IMPicturePreviewFragment,
            private val viewHolder: BaseViewHolder,
        ) : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean,
            ): Boolean {
                fragment.startTransitionAt(viewHolder.adapterPosition)
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean,
            ): Boolean {
                fragment.startTransitionAt(viewHolder.adapterPosition)
                return false
            }
        }

        /**
         * Only onImageLoaded and onImageLoadError release the transition; the other events are
         * ignored.
         */
        inner class SubsamplingEventListener(
            private val fragment: IMPicturePreviewFragment,
            private val viewHolder: BaseViewHolder,
        ) : SubsamplingScaleImageView.OnImageEventListener {
            override fun onReady() {
            }

            override fun onImageLoaded() {
                fragment.startTransitionAt(viewHolder.adapterPosition)
            }

            override fun onPreviewLoadError(e: Exception?) {
            }

            override fun onImageLoadError(e: Exception?) {
                fragment.startTransitionAt(viewHolder.adapterPosition)
            }

            override fun onTileLoadError(e: Exception?) {
            }

            override fun onPreviewReleased() {
            }
        }
    }
}
