/*
 * Shows a full-screen photo preview for a picker. A ViewPager2 pages through previewList, and a
 * RecyclerView strip run by IMPreviewSelectController shows the selection. The send button passes
 * the selected queue to PhotoSendHelper and then finishes the activity. show() must come first: it
 * stores the queue, list, start position and source data, adds the fragment, and records in
 * arguments whether a shared-element transition is used. With a transition, onCreateView postpones
 * entry until the start page's image loads or fails. A listener on the shared queue, registered in
 * onAttach and removed in onDetach, keeps the send button in step.
 */
package com.ralvifen.gallery.picker.fragments

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.transition.Transition
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.annotation.LayoutRes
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
import com.ralvifen.gallery.picker.controller.IMPreviewSelectController
import com.ralvifen.gallery.picker.global.GalleryConst
import com.gyf.immersionbar.BarHide
import unnamed.CoroutineDispatchers
import unnamed.EnterSharedElementHandler
import unnamed.GlobalCoroutineScope
import com.gyf.immersionbar.ImmersionBar
import unnamed.PagerViewFinder
import unnamed.PhotoSendHelper
import unnamed.PreviewCallback
import unnamed.ToastHelper
import unnamed.ViewCompatHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IMPhotoPreviewFragment : BaseFragment(), PreviewCallback, IMPreviewSelectController.PreviewSelectListener {
    /**
     * Filled only by show(), so an instance made by newInstance() alone has no pages.
     */
    private var previewList: List<PhotoInfo>? = null
    /**
     * The queue belongs to the caller and is changed here by toggleSelection; its maxLength is the
     * selection limit that isFull checks.
     */
    private var selectedQueue: FixedOrderedQueue<PhotoInfo>? = null
    /**
     * Start page: onViewCreated moves the pager and the strip to it, and startTransitionAt resumes
     * the postponed transition only for this page.
     */
    private var currentPosition: Int = 0

    private lateinit var viewPager: ViewPager2
    private lateinit var rvList: RecyclerView
    private var sendButton: Button? = null
    private var selectController: IMPreviewSelectController? = null

    /**
     * Cached so that onCreateView hands back the same view, with its pager and strip state, when
     * the view is created again.
     */
    private var rootView: View? = null

    private var sourceTag: String? = null
    private var extras: HashMap<String, Any?>? = null
    /**
     * Set false by show() and true only by transitionListener, which is attached through
     * addTransitionListener; until that listener sees an end, popPreviewFragment does nothing.
     */
    private var transitionFinished = false
    /**
     * Read from "key_confirm_mode" in onCreateView; a missing key gives 0, the mode in which
     * sending with an empty selection sends the shown photo.
     */
    private var confirmMode = 0

    /**
     * Any add or remove on the shared queue, whether from this fragment or the controller,
     * refreshes the send button's enabled state and text.
     */
    private var queueListener = object : FixedOrderedQueue.NoOpQueueListener<PhotoInfo?>() {
        override fun onItemRemoved(index: Int) {
            updateSendButton()
        }

        override fun onItemAdded(index: Int) {
            updateSendButton()
        }
    }

    private val transitionListener = object : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) {
        }

        override fun onTransitionEnd(transition: Transition) {
            transitionFinished = true
        }

        override fun onTransitionCancel(transition: Transition) {
        }

        override fun onTransitionPause(transition: Transition) {
        }

        override fun onTransitionResume(transition: Transition) {
        }
    }

    /**
     * Acts only when the top back-stack entry has the name show() uses, the fragment is resumed
     * and the enter transition has ended. It then hands the current page's photo to the fragment
     * tagged with mode name 2.
     */
    fun popPreviewFragment(fragmentManager: FragmentManager?) {
        fragmentManager?.let { manager ->
            val entryCount = manager.backStackEntryCount
            if (entryCount <= 0) {
                return
            }

            val entry = manager.getBackStackEntryAt(entryCount - 1)
            val isPreviewOnTop = entry.name == "IMPhotoPreviewFragment"

            if (isPreviewOnTop) {
                if (isResumed && transitionFinished) {
                    val sharedTransitionEnable = (arguments?.getBoolean("key_has_transition")) ?: false
                    val previewFragment = manager.findFragmentByTag(GalleryConst.getModeName(2))
                    // takeIf on this fragment yields null when no shared transition was used, so
                    // null is stored and any earlier photo under the key is replaced.
                    previewFragment?.arguments?.putParcelable("key_transition_photo", takeIf { sharedTransitionEnable }?.let { previewList?.get(viewPager.currentItem) })
                    manager.Y0()
                }
            }
        }
    }

    private fun initViews(view: View) {
        rvList = view.findViewById(R.id.rv_gallery_im_list)
        RecyclerViewUtils.addItemDecoration(
            rvList,
            ScreenUtils.dp2px(requireContext(), 3.0f),
            ScreenUtils.dp2px(requireContext(), 3.0f),
            ScreenUtils.dp2px(requireContext(), 10.0f)
        )

        viewPager = view.findViewById(R.id.vp_gallery_im_preview)
        // Keeps the strip's highlight on the shown page; selectController is still null before
        // onViewCreated, so those early changes are dropped.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectController?.selectedPosition = position
            }
        })
        sendButton = view.findViewById(R.id.btn_gallery_im_send)
        sendButton?.setOnSafeClickListener {
            var selectRes = selectedQueue
            // With nothing selected in mode 0, the photo currently shown is sent
            if (confirmMode == 0 && selectRes?.size == 0) {
                val list = previewList
                if (list != null) {
                    // selectRes is non-null here, because the size check above only passes on a
                    // non-null queue; the copy keeps the same limit and holds just the current
                    // page.
                    selectRes = FixedOrderedQueue<PhotoInfo>(selectRes!!.maxLength).apply {
                        add(list[viewPager.currentItem])
                    }
                }
            }
            PhotoSendHelper.sendSelectedPhotos(selectRes, sourceTag = sourceTag, extras = extras)
            activity?.finish()
        }
        view.findViewById<ImageView>(R.id.iv_gallery_im_back).setOnSafeClickListener {
            activity?.onBackPressed()
        }
    }

    private fun setupSharedElements() {
        sharedElementEnterTransition = TransitionInflater.from(context)
            .inflateTransition(R.transition.image_shared_element_transition)
        setEnterSharedElementCallback(object : EnterSharedElementHandler() {
            // The adapter makes exactly one of the two image views visible on each page, so the
            // first name is mapped to whichever one the current page shows.
            override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, View>) {
                if (names.isEmpty()) return
                // 找到当前view
                val viewPager = viewPager
                val itemView = PagerViewFinder.findCurrentItemView(viewPager) ?: return
                if (itemView.findViewById<ImageView>(R.id.pv_gallery_item_show).visibility == View.VISIBLE) {
                    sharedElements[names[0]] = itemView.findViewById(R.id.pv_gallery_item_show)
                } else {
                    sharedElements[names[0]] = itemView.findViewById(R.id.iv_long_picture_shower)
                }
            }
        })
    }

    /**
     * Removing first means repeated calls on the same transition leave a single registration.
     */
    fun addTransitionListener(transition: Transition) {
        transition.removeListener(transitionListener)
        transition.addListener(transitionListener)
    }

    /**
     * Must be called before the fragment is added: it fills the fields that onAttach, onCreateView
     * and onViewCreated read, and both branches use the back-stack name that popPreviewFragment
     * checks for.
     */
    fun show(
        containerId: Int,
        selectedQueue: FixedOrderedQueue<PhotoInfo>,
        previewList: List<PhotoInfo>,
        position: Int,
        transitionView: ImageView? = null,
        manager: FragmentManager?,
        addToBackstack: Boolean = true,
        sourceOwner: String? = null,
        extras: HashMap<String, Any?>? = null
    ) {
        // Resetting blocks popPreviewFragment until this showing's transition reports its end.
        this.transitionFinished = false
        this.selectedQueue = selectedQueue
        this.previewList = previewList
        this.currentPosition = position
        this.sourceTag = sourceOwner
        this.extras = extras

        if (arguments == null) {
            arguments = Bundle()
        }
        if (transitionView == null) {
            arguments?.putBoolean("key_has_transition", false)
            manager?.run {
                val transaction = beginTransaction()
                transaction?.run {
                    t(containerId, this@IMPhotoPreviewFragment)
                    if (addToBackstack) {
                        addToBackStack("IMPhotoPreviewFragment")
                    }
                    j()
                }
            }
        } else {
            arguments?.putBoolean("key_has_transition", true)
            manager?.run {
                val transaction = beginTransaction()
                transaction?.run {
                    y(true)
                    // The shared element is registered under the clicked view's own transition
                    // name, which therefore must not be null.
                    addSharedElement(transitionView, ViewCompatHelper.getTransitionName(transitionView)!!)
                    if (addToBackstack) {
                        addToBackStack("IMPhotoPreviewFragment")
                    }
                    t(containerId, this@IMPhotoPreviewFragment)
                    j()
                }
            }
        }
    }

    /**
     * Pages next to the start page may load first; only a load on the start page resumes entry.
     * With currentPosition 3, loads on pages 2 and 4 are ignored and page 3 starts the transition.
     */
    private fun startTransitionAt(position: Int) {
        if (currentPosition == position) {
            startPostponedEnterTransition()
        }
    }

    /**
     * Leaves through a back press once the list has been emptied. The isInitialized check allows
     * calls before onCreateView has set up the pager.
     */
    override fun refreshAdapterData() {
        if (previewList != null && previewList?.isEmpty() == true) {
            activity?.onBackPressed()
        }
        if (::viewPager.isInitialized && viewPager.adapter != null) {
            viewPager.adapter?.notifyDataSetChanged()
        }
    }

    private fun updateSendButton() {
        val sendCount = if (selectedQueue != null) selectedQueue!!.size else 0
        sendButton?.run {
            // The button is disabled with an empty selection, except in mode 0, where the click
            // handler sends the shown photo.
            isEnabled = sendCount > 0 || confirmMode == 0
            // The text depends on the mode, on whether anything is selected and on the count; for
            // example, 2 selected in mode 1 gives an enabled button.
            text = GalleryConst.getSendButtonText(requireContext(), confirmMode, sendCount != 0, sendCount)
        }
    }

    /**
     * Uses the parent fragment's child manager, so this only pops when the preview was added
     * there.
     */
    override fun dismiss() {
        popPreviewFragment(parentFragment?.childFragmentManager)
    }

    override fun isShowing(): Boolean {
        return isAdded
    }

    override fun scrollToPhoto(photoInfo: PhotoInfo, position: Int) {
        viewPager.setCurrentItem(position, false)
    }

    /**
     * A selected photo has every matching entry removed. When the queue is full, a toast is shown
     * and the method returns without refreshing the strip. Otherwise the photo is added at
     * position. queueListener then updates the button.
     */
    override fun toggleSelection(photoInfo: PhotoInfo, position: Int) {
        selectedQueue?.run {
            if (contains(photoInfo)) {
                removeAllMatching(photoInfo)
            } else {
                if (isFull) {
                    ToastHelper.showLimitToast(requireContext())
                    return
                } else {
                    add(photoInfo, position)
                }
            }
            selectController?.refresh()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // selectedQueue is only there if show() ran before attachment; otherwise no listener is
        // registered.
        selectedQueue?.addListener(queueListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        arguments?.let { confirmMode = it.getInt("key_confirm_mode") }
        if (arguments?.getBoolean("key_has_transition") == true) {
            setupSharedElements()
            // After a state restore the transition is not postponed, so no load listener is needed
            // to start it.
            if (savedInstanceState == null) {
                postponeEnterTransition()
            }
        }
        val temp = rootView
        if (temp != null) {
            val parent = temp.parent
            if (parent is ViewGroup) parent.removeView(temp)
            // The cached view was detached from its old parent above; otherwise adding it to the
            // new container would fail.
            return rootView
        }

        val view = inflater.inflate(R.layout.layout_gallery_im_preview, container, false)
        // A clickable root takes touches so they do not reach views below it in the shared
        // container.
        view.isClickable = true
        initViews(view)
        rootView = view
        return view
    }

    override fun onDetach() {
        super.onDetach()
        selectedQueue?.removeListener(queueListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ImmersionBar.with(this).run {
            l(true)
            hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            s0(R.color.black)
            u0(false)
            M()
        }

        // Sets the first state, since queueListener only reacts to later changes.
        updateSendButton()

        // The selection strip is only built when there is a queue and at least one photo to
        // preview.
        selectedQueue?.let {
            if (previewList?.isNotEmpty() == true) {
                val controller = IMPreviewSelectController(
                    requireContext(),
                    selectedQueue!!,
                    previewList!!,
                    this
                )
                controller.attachTo(rvList)
                selectController = controller
            }
        }

        previewList?.let { viewPager.adapter = PhotoPreviewPagerAdapter(requireContext(), it) }
        // Posted so that the jumps run after the new adapter has been laid out; false skips the
        // scroll animation.
        viewPager.post {
            viewPager.setCurrentItem(currentPosition, false)
        }
        rvList.post {
            rvList.scrollToPosition(currentPosition)
        }
    }

private inner class PhotoPreviewPagerAdapter(context: Context, photoList: List<PhotoInfo?>,@LayoutRes layoutId: Int = R.layout.layout_gallery_preview_im_picture_item) : BaseAdapter<PhotoInfo?>(context, layoutId, data = photoList) {
        /**
         * Picks one of two viewers per photo from its pixel size and hides the other, which is
         * what onMapSharedElements relies on.
         */
        override fun bind(viewHolder: BaseViewHolder, photo: PhotoInfo?, position: Int) {
            if (photo == null) return
            val longPictureShower: SubsamplingScaleImageView? = viewHolder.getView(R.id.iv_long_picture_shower)
            val pinchImageView: PinchImageView = viewHolder.getView(R.id.pv_gallery_item_show) ?: return

            val fragment: IMPhotoPreviewFragment = this@IMPhotoPreviewFragment
            // Bounds-only decoding reads the width and height without allocating pixels; on a
            // failed decode both are -1, which gives ratio 1 and the Glide branch.
            val previewOptions = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(photo.sourceImagePath, previewOptions)
            val imageHeight = previewOptions.outHeight
            val imageWidth = previewOptions.outWidth
            val larger = Math.max(imageHeight, imageWidth)
            val smaller = Math.min(imageHeight, imageWidth)
            // Integer division: 1000x9000 gives 9 and goes to the subsampling viewer, while
            // 1080x9000 gives 8 and does not. A zero side gives ratio 0.
            val ratio = if (smaller == 0) 0 else larger/smaller

            // Images over 4096 px on either side, or longer than 8:1, go to the tiled viewer
            // instead of being decoded whole by Glide.
            if (imageHeight > 4096 || imageWidth > 4096 || ratio > 8) {
                pinchImageView.visibility = View.GONE
                longPictureShower?.visibility = View.VISIBLE
                longPictureShower?.transitionName = photo.transitionName

                longPictureShower?.setQuickScaleEnabled(true)
                longPictureShower?.setZoomEnabled(true)
                longPictureShower?.setMaxScale(4.0f)
                longPictureShower?.setMinimumScaleType(5)

                // EXIF orientation is read on the background dispatcher; the view is only touched
                // after switching back to the main dispatcher.
                GlobalCoroutineScope.launch(CoroutineDispatchers.background) {
                    val orientation = BitmapUtils.orientationToDegree(BitmapUtils.getBitmapOrientation(context, photo.sourceImagePath))
                    withContext(CoroutineDispatchers.main) {
                        longPictureShower?.setOnImageEventListener(LongPictureEventListener(fragment, viewHolder))
                        longPictureShower?.setOrientation(orientation)
                        longPictureShower?.setImage(ImageSource.uri(photo.sourceImagePath))
                        longPictureShower?.setRoundCorners(ScreenUtils.dp2px(context, 24f))
                    }
                }
            } else {
                pinchImageView.visibility = View.VISIBLE
                longPictureShower?.visibility = View.GONE

                pinchImageView.transitionName = photo.transitionName
                // The application context keeps the request apart from the fragment's lifecycle.
                // RoundedCorners takes 24 pixels here, while the long-picture branch converts 24
                // dp.
                Glide.with(context.applicationContext)
                    .load(photo.sourceImagePath)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(24)).error(R.drawable.ic_common_default_image_smile))
                    .listener(PreviewImageLoadListener(fragment, viewHolder))
                    .into(pinchImageView)
            }
        }

        /**
         * Success and failure both resume the postponed transition, so a broken file still lets
         * the preview appear. Returning false leaves Glide to put the image or the error drawable
         * into the view.
         */
        inner class PreviewImageLoadListener(private val fragment: IMPhotoPreviewFragment, private val holder: BaseViewHolder) : RequestListener<Drawable?> {
            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                fragment.startTransitionAt(holder.adapterPosition)
                return false
            }

            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>?, isFirstResource: Boolean): Boolean {
                fragment.startTransitionAt(holder.adapterPosition)
                return false
            }
        }

        /**
         * Only loading the full image or failing to load it resumes the transition; preview and
         * tile errors are ignored.
         */
        inner class LongPictureEventListener(private val fragment: IMPhotoPreviewFragment, private val holder: BaseViewHolder) : SubsamplingScaleImageView.OnImageEventListener {
            override fun onImageLoaded() {
                fragment.startTransitionAt(holder.adapterPosition)
            }

            override fun onPreviewLoadError(e: Exception?) {

            }

            override fun onImageLoadError(e: Exception?) {
                fragment.startTransitionAt(holder.adapterPosition)
            }

            override fun onTileLoadError(e: Exception?) {

            }

            override fun onPreviewReleased() {

            }

            override fun onReady() {

            }
        }
    }

    companion object {
        /**
         * Returns an empty fragment; show() must then supply its data and add it.
         */
        fun newInstance(): IMPhotoPreviewFragment {
            return IMPhotoPreviewFragment()
        }
    }
}
