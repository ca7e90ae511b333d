/*
 * Runs a full-screen photo preview inside a picker, with a ViewPager2 paging through previewList
 * and a RecyclerView strip, driven by IMPreviewSelectController, showing the selected queue.
 * Turning a page selects that item in the strip, and tapping the strip moves the pager, so the two
 * stay in step. The caller calls show() first: it stores the shared FixedOrderedQueue, the list
 * and the start position, then commits the transaction, optionally with a shared-element
 * transition. With a transition, entry is postponed until the image at selectPosition loads or
 * fails. Queue changes reach the send button through a listener added in onAttach, and sending
 * posts the selection and finishes the activity.
 */
package com.rallenia.obteto.gallery.picker.fragments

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
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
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
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.recycleview.BaseAdapter
import com.rallenia.obteto.common.recycleview.BaseViewHolder
import com.rallenia.obteto.common.utils.BitmapUtils
import com.rallenia.obteto.common.utils.RecyclerViewUtils
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.setRoundCorners
import com.rallenia.obteto.common.widget.PinchImageView
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.rallenia.obteto.gallery.R
import com.rallenia.obteto.gallery.picker.FixedOrderedQueue
import com.rallenia.obteto.gallery.picker.controller.IMPreviewSelectController
import com.rallenia.obteto.gallery.picker.event.EventPostUtils
import com.rallenia.obteto.gallery.picker.global.GalleryConst
import com.rallenia.obteto.gallery.picker.interfaces.IPhotoReview
import com.rallenia.obteto.gallery.picker.util.ToastUtils
import com.rallenia.obteto.gallery.picker.util.ViewPagerUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Built only through newInstance() followed by show(). Most state lives in plain fields set by
 * show(); the arguments bundle carries only the transition flag and the confirm mode.
 */
class IMPhotoPreviewFragment private constructor() : BaseFragment(), IPhotoReview,
    IMPreviewSelectController.ActionListener {

    companion object {
        private const val TAG = "IMPhotoPreviewFragment"
        /**
         * Written by show() as true when a shared element is passed. It is read in onCreateView to
         * set up the enter transition and in dismiss() to decide whether to hand back the current
         * photo.
         */
        const val ARGUMENT_KEY_HAS_TRANSITION = "key_has_transition"
        fun newInstance(): IMPhotoPreviewFragment {
            return IMPhotoPreviewFragment()
        }
    }

    /**
     * Cached across view recreation, so returning from the back stack reuses the same hierarchy
     * and the state already bound in initView.
     */
    private var contentView: View? = null
    private var requestId: String? = null
    private lateinit var rvList: RecyclerView
    private lateinit var viewPager: ViewPager2
    private var selectListController: IMPreviewSelectController? = null
    private var btnSend: Button? = null
    /**
     * Read from the "key_confirm_mode" argument and defaults to 0 if absent. In mode 0, send stays
     * enabled with an empty queue and sends the photo on screen instead.
     */
    private var confirmMode = 0
    private var previewList: MutableList<PhotoInfo>? = null
    private var selectPosition = 0
    /**
     * Shared with the caller and mutated here by onCheckPhoto. The listener is attached in
     * onAttach and detached in onDetach, so show() must set this before the transaction attaches
     * the fragment.
     */
    private var selectedQueue: FixedOrderedQueue<PhotoInfo>? = null
    private var extraMap: HashMap<String, Any>? = null
    /**
     * Gate for dismiss(). show() resets it to false and previousListener sets it to true when the
     * exit transition ends, so a dismiss during that transition does nothing.
     */
    private var isPreviewEnd = false
    /**
     * Each add or remove on the queue, including those made by the strip controller, recounts the
     * picks and relabels the send button.
     */
    private var queueChangedListener = object : FixedOrderedQueue.SimpleQueueChangedListener() {
        override fun onAdd(outIndex: Int) {
            updatePickCount()
        }

        override fun onRemove(outIndex: Int) {
            updatePickCount()
        }
    }

    override fun dismiss() {
        dismiss(parentFragment?.childFragmentManager)
    }

    /**
     * Pops only when the top back-stack entry is the one show() pushed under TAG and this fragment
     * is resumed. Before popping, it writes the current page's photo into the arguments of the
     * fragment tagged for mode 2, or null when there was no entry transition.
     */
    private fun dismiss(fragmentManager: FragmentManager? = parentFragment?.childFragmentManager) {
        fragmentManager?.let {
            val count = it.backStackEntryCount
            if (count > 0) {
                val entry = it.getBackStackEntryAt(count - 1)
                if (entry.name == TAG && isResumed) {
                    if (isPreviewEnd) {
                        val hasTransition =
                            arguments?.getBoolean(ARGUMENT_KEY_HAS_TRANSITION) ?: false
                        val backFragment = it.findFragmentByTag(GalleryConst.getTagByMode(2))
                        backFragment?.arguments?.apply {
                            putParcelable(
                                "key_transition_photo",
                                if (hasTransition) {
                                    // The index is currentItem at dismiss time, so the photo
                                    // handed back is the page the user ended on, not the one
                                    // opened.
                                    previewList?.get(viewPager.currentItem)
                                } else {
                                    null
                                }
                            )
                        }
                        it.popBackStack()
                    }
                }
            }
        }
    }

    private fun initView(view: View) {
        rvList = view.findViewById(R.id.rv_gallery_im_list)
        RecyclerViewUtils.addItemDecoration(
            rvList,
            ScreenUtils.dp2px(requireContext(), 3f),
            ScreenUtils.dp2px(requireContext(), 3f),
            ScreenUtils.dp2px(requireContext(), 10f)
        )
        viewPager = view.findViewById(R.id.vp_gallery_im_preview)
        // Keeps the strip highlight in step with swipes; it is a no-op when the controller was
        // never created (empty list or no queue).
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectListController?.selectByPosition(position)
            }
        })
        btnSend = view.findViewById(R.id.btn_gallery_im_send)
        // Example: confirmMode 0, nothing picked, pager on item 2. A fresh queue with the same
        // maxLength is made holding previewList[2], and that queue is posted; selectedQueue itself
        // is left unchanged. In other modes, the real queue is posted as is, even if empty.
        btnSend?.setOnSafeClickListener {
            var finalSelectList = selectedQueue
            if (confirmMode == 0) {
                if (finalSelectList?.size() == 0) {
                    previewList?.let { dataList ->
                        val tempFixedQueue =
                            FixedOrderedQueue<PhotoInfo>(finalSelectList!!.maxLength)
                        tempFixedQueue.add(
                            dataList[viewPager.currentItem]
                        )
                        finalSelectList = tempFixedQueue
                    }

                }
            }
            EventPostUtils.postSelectedPicture(
                finalSelectList,
                false,
                requestId,
                extraMap
            )
            // The activity is finished straight after posting, so the result leaves only through
            // EventPostUtils.
            activity?.finish()
        }
        view.findViewById<View>(R.id.iv_gallery_im_back).setOnSafeClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Maps the incoming shared element onto whichever view of the current page bind() made
     * visible. That view carries the photo's transitionName, so the transition lands on the
     * displayed image.
     */
    private fun prepareSharedElementTransition() {
        val transition =
            TransitionInflater.from(context).inflateTransition(R.transition.image_shared_element_transition)
        sharedElementEnterTransition = transition
        setEnterSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(
                names: MutableList<String>,
                sharedElements: MutableMap<String, View>
            ) {
                // An empty names list means nothing to map, and there is no names[0] to read.
                if (names.isEmpty()) {
                    return
                }
                // Locate the view of the current page.
                val selectedViewHolder: View? =
                    ViewPagerUtils.getCurrentView(viewPager)
                // The current page may not be laid out yet, and in that case nothing is mapped.
                if (selectedViewHolder == null) {
                    return
                }
                if (selectedViewHolder.findViewById<ImageView>(R.id.pv_gallery_item_show).visibility == View.VISIBLE) {
                    // Map the first shared element name to the child ImageView.
                    sharedElements.put(
                        names[0],
                        selectedViewHolder.findViewById(R.id.pv_gallery_item_show)
                    )
                } else {
                    // Map the first shared element name to the long picture view.
                    sharedElements.put(
                        names[0],
                        selectedViewHolder.findViewById(R.id.iv_long_picture_shower)
                    )
                }

            }
        })
    }

    /**
     * Called from every page's load callbacks with holder.adapterPosition. Only the page matching
     * selectPosition releases the postponed transition, so neighbouring pages finishing first do
     * not start it early, and a NO_POSITION (-1) holder never does.
     */
    internal fun startEnterTransition(currentPosition: Int) {
        if (selectPosition == currentPosition) {
            startPostponedEnterTransition()
        }
    }

    /**
     * Runs on view creation and on each queue change. The count is 0 when no queue has been set.
     */
    private fun updatePickCount() {
        val nPickCount = selectedQueue?.size() ?: 0
        btnSend?.apply {
            // Send is disabled while nothing is picked, except in confirm mode 0 where it sends the
            // photo on screen; the label also reflects whether the count is zero.
            isEnabled = nPickCount > 0 || confirmMode == 0
            text = GalleryConst.getConfirmString(
                requireContext(),
                confirmMode,
                nPickCount != 0,
                nPickCount
            )
        }
    }

    /**
     * Reports the added state, not visibility, so it stays true from commit until removal.
     */
    override fun isShowing(): Boolean {
        return isAdded
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        selectedQueue?.addListener(queueChangedListener)
    }

    /**
     * Toggles membership of the photo in the queue. When the queue is full, it shows the
     * size-limit toast and returns before notifying the controller, because nothing changed.
     */
    override fun onCheckPhoto(data: PhotoInfo, currentPosition: Int) {
        val queue = selectedQueue ?: return
        if (queue.isInQueue(data)) {
            queue.remove(data)
        } else {
            if (!queue.isFull()) {
                queue.add(data, currentPosition)
            } else {
                ToastUtils.showSizeLimitToast(requireContext())
                return
            }
        }
        selectListController?.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Re-read on each view creation, so a bundle edited between shows takes effect.
        arguments?.let {
            confirmMode = it.getInt("key_confirm_mode")
        }
        // The transition is prepared before the cached view is returned, so a reused hierarchy
        // also gets the shared-element setup.
        if (arguments?.getBoolean(
                ARGUMENT_KEY_HAS_TRANSITION,
                false
            ) == true
        ) {
            prepareSharedElementTransition()
            // Avoid a postponeEnterTransition on orientation change, and postpone only of first creation.
            if (savedInstanceState == null) {
                postponeEnterTransition()
            }
        }
        // The cached view may still be attached to its old container; it must be detached first,
        // or adding it again would throw.
        if (contentView != null) {
            (contentView?.parent as? ViewGroup?)?.removeView(contentView)
            return contentView
        }
        contentView = inflater.inflate(R.layout.layout_gallery_im_preview, container, false)
        // A clickable root consumes touches, so taps do not fall through to the fragment
        // underneath in the same container.
        contentView?.isClickable = true
        contentView!!.apply {
            initView(this)
        }
        return contentView
    }

    override fun onDetach() {
        super.onDetach()
        selectedQueue?.removeListener(queueChangedListener)
    }

    /**
     * Jumps without animation; the resulting onPageSelected calls back into the controller's
     * selectByPosition.
     */
    override fun onSelectPhoto(data: PhotoInfo, currentPosition: Int) {
        viewPager.setCurrentItem(currentPosition, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the navigation bar and forces a black status bar with light icons for the dark
        // preview.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .statusBarColor(R.color.black)
            .statusBarDarkFont(false)
            .init()
        updatePickCount()
        // The strip controller exists only when both a queue and a non-empty list are present;
        // otherwise every selectListController?. call is a no-op.
        selectedQueue?.let { queue ->
            previewList?.apply {
                if (isNotEmpty()) {
                    selectListController =
                        IMPreviewSelectController(requireContext(), queue, this, this@IMPhotoPreviewFragment).apply {
                            bindRecycleView(this@IMPhotoPreviewFragment.rvList)
                        }
                }
            }
        }
        previewList?.let {
            viewPager.adapter = PhotoPreviewPagerAdapter(requireContext(), it)
        }
        // Posted so the jump runs after the adapter has been set and laid out; without animation,
        // the page at selectPosition binds directly and can release the postponed transition.
        viewPager.post {
            viewPager.setCurrentItem(selectPosition, false)
        }
        rvList.post {
            rvList.scrollToPosition(selectPosition)
        }
    }

    /**
     * If removals emptied the list, the preview is closed through the back press. Otherwise the
     * pager is refreshed, guarded because this may run before onViewCreated has assigned
     * viewPager.
     */
    override fun refresh() {
        previewList?.apply {
            if (isEmpty()) {
                activity?.onBackPressed()
            }
        }
        if (this::viewPager.isInitialized && viewPager.adapter != null) {
            viewPager.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Removing before adding keeps a single copy of the listener when this is called on every
     * exit.
     */
    fun registerExitListener(transition: Transition) {
        transition.removeListener(previousListener)
        transition.addListener(previousListener)
    }

    private val previousListener = object : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition?) {
            isPreviewEnd = true
        }

        override fun onTransitionResume(transition: Transition?) {
        }

        override fun onTransitionPause(transition: Transition?) {
        }

        override fun onTransitionCancel(transition: Transition?) {
        }

        override fun onTransitionStart(transition: Transition?) {
        }
    }

    /**
     * photoList is cast to MutableList, so a read-only list passed in would fail at this cast.
     */
    inner class PhotoPreviewPagerAdapter(
        context: Context,
        photoList: List<PhotoInfo>,
        @LayoutRes layout: Int = R.layout.layout_gallery_preview_im_picture_item
    ) : BaseAdapter<PhotoInfo>(
        context,
        layout,
        dataSource = photoList as MutableList<PhotoInfo>
    ) {
        /**
         * Decodes bounds only, without allocating pixels, to choose the view. Example: 800×4000
         * gives scale 4000/800 = 5, within 4096 and 8, so it goes to PinchImageView via Glide.
         * 400×4000 gives scale 10, so it goes to SubsamplingScaleImageView. Integer division means
         * 500×4096 gives scale 8 and still takes the Glide path.
         */
        override fun bind(holder: BaseViewHolder, itemData: PhotoInfo?, layoutPosition: Int) {
            itemData ?: return
            val ivSubsamplingImage = holder.getView<SubsamplingScaleImageView>(R.id.iv_long_picture_shower)
            holder.getView<PinchImageView>(R.id.pv_gallery_item_show)?.let { ivNarmalImage ->
                val options: BitmapFactory.Options? = BitmapFactory.Options()
                options?.inJustDecodeBounds = true
                BitmapFactory.decodeFile(itemData.sourceImagePath, options)
                options?.let {
                    val width = options.outWidth
                    val height = options.outHeight
                    val max = height.coerceAtLeast(width)
                    val min = height.coerceAtMost(width)
                    // Guards the division when a dimension reports 0.
                    val scale = if (min == 0) {
                        0
                    } else {
                        max / min
                    }
                    if (height <= 4096 && width <= 4096 && scale <= 8) {
                        ivNarmalImage.visibility = View.VISIBLE
                        ivSubsamplingImage?.visibility = View.GONE
                        ivNarmalImage.transitionName = itemData.transitionName
                        // Both success and failure release the postponed transition, so a broken
                        // file cannot leave the enter transition waiting. Returning false lets
                        // Glide still set the resource or the error drawable.
                        Glide.with(context.applicationContext)
                            .load(itemData.sourceImagePath)
                            .apply(
                                RequestOptions.bitmapTransform(RoundedCorners(24))
                                    .error(R.drawable.ic_common_default_image_smile)
                            )
                            .listener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    this@IMPhotoPreviewFragment.startEnterTransition(holder.adapterPosition)
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    this@IMPhotoPreviewFragment.startEnterTransition(holder.adapterPosition)
                                    return false
                                }

                            })
                            .into(ivNarmalImage)
                    } else {
                        // Large or very elongated images are tiled here instead, with zoom capped
                        // at 4x.
                        ivNarmalImage.visibility = View.GONE
                        ivSubsamplingImage?.visibility = View.VISIBLE
                        ivSubsamplingImage?.transitionName = itemData.transitionName
                        ivSubsamplingImage?.isQuickScaleEnabled = true
                        ivSubsamplingImage?.isZoomEnabled = true
                        ivSubsamplingImage?.maxScale = 4f
                        ivSubsamplingImage?.setMinimumScaleType(5)
                        // EXIF orientation is read off the main thread; the listener, orientation
                        // and image are then set on Main, as the view requires.
                        GlobalScope.launch(Dispatchers.IO) {
                            val videoOrientation = BitmapUtils.getBitmapOrientation(context, itemData.sourceImagePath)
                            val degree = BitmapUtils.orientationToDegree(videoOrientation)
                            withContext(Dispatchers.Main) {
                                ivSubsamplingImage?.setOnImageEventListener(object: SubsamplingScaleImageView.OnImageEventListener {
                                    // Load success or failure ends the postponed transition for
                                    // this page; preview and tile events are ignored.
                                    override fun onImageLoaded() {
                                        this@IMPhotoPreviewFragment.startEnterTransition(holder.adapterPosition)
                                    }

                                    override fun onPreviewLoadError(e: java.lang.Exception?) {

                                    }

                                    override fun onImageLoadError(e: java.lang.Exception?) {
                                        this@IMPhotoPreviewFragment.startEnterTransition(holder.adapterPosition)
                                    }

                                    override fun onTileLoadError(e: java.lang.Exception?) {

                                    }

                                    override fun onReady() {

                                    }

                                    override fun onPreviewReleased() {

                                    }
                                })
                                // Orientation is applied before setImage, so the first decode
                                // already uses the rotation.
                                ivSubsamplingImage?.orientation = degree
                                ivSubsamplingImage?.setImage(ImageSource.uri(itemData.sourceImagePath))
                                ivSubsamplingImage?.setRoundCorners(ScreenUtils.dp2px(context, 24f).toFloat())
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes by equality from previewList and notifies only the strip controller at that index.
     * An item not found (index -1) is ignored; the pager adapter updates only when refresh() is
     * called.
     */
    fun removeItem(removeItem: PhotoInfo) {
        previewList?.let {
            val removePosition = it.indexOf(removeItem)
            if (removePosition >= 0) {
                previewList?.removeAt(removePosition)
                selectListController?.notifyRemove(removePosition)
            }
        }
    }

    /**
     * Must be called before the fragment is attached: it fills the fields used by onAttach and
     * onViewCreated, then commits. With backStackName false, no TAG entry is pushed, so dismiss()
     * will not pop it.
     */
    fun show(
        @IdRes holderId: Int,
        selectedQueue: FixedOrderedQueue<PhotoInfo>,
        previewList: MutableList<PhotoInfo>,
        position: Int,
        sharedElement: ImageView? = null,
        fragmentManager: FragmentManager?,
        backStackName: Boolean = true,
        requestId: String? = null,
        extraMap: HashMap<String, Any>? = null
    ) {
        // Cleared so a dismiss cannot pop until the exit transition registered for this showing
        // has ended.
        isPreviewEnd = false
        this.selectedQueue = selectedQueue
        this.previewList = previewList
        this.selectPosition = position
        this.requestId = requestId
        this.extraMap = extraMap
        // A bundle supplied beforehand, for example one holding "key_confirm_mode", is kept rather
        // than replaced.
        arguments = arguments ?: Bundle()
        if (sharedElement == null) {
            arguments?.apply {
                putBoolean(ARGUMENT_KEY_HAS_TRANSITION, false)
            }
            fragmentManager?.beginTransaction()?.replace(holderId, this)
                ?.apply {
                    if (backStackName) {
                        addToBackStack(TAG)
                    }
                }?.commit()
        } else {
            arguments?.apply {
                putBoolean(ARGUMENT_KEY_HAS_TRANSITION, true)
            }
            // Reordering is allowed for the shared-element path, which postponeEnterTransition in
            // onCreateView relies on. The shared element must have a transition name, or the !!
            // throws.
            fragmentManager?.beginTransaction()
                ?.setReorderingAllowed(true)
                ?.addSharedElement(sharedElement, ViewCompat.getTransitionName(sharedElement)!!)?.apply {
                    if (backStackName) {
                        addToBackStack(TAG)
                    }
                }
                ?.replace(holderId, this)
                ?.commit()
        }
    }
}
