/*
 * Shows a full-screen pager preview of picked photos above a thumbnail strip, and lets the user
 * toggle picks and send them. show() stores the caller's selection queue and lists, then commits a
 * fragment transaction, with a shared-element transition when a source ImageView is given. Paging
 * the ViewPager2 selects the matching thumbnail through IMPictureSelectController. Thumbnail taps
 * come back through onSelectPhoto, which edits the queue and preview list and rebuilds the pager
 * adapter. Queue changes reach the send button through a listener registered in onAttach, so
 * show() has to run before the fragment attaches.
 */
package com.rallenia.obteto.gallery.picker.fragments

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
import com.rallenia.obteto.gallery.picker.controller.IMPictureSelectController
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
 * GalleryPicture Tab页 选定照片的预览Fragment
 */
class IMPicturePreviewFragment : BaseFragment(), IPhotoReview, IMPictureSelectController.ActionListener {
    /**
     * TAG is also the back-stack entry name that show() adds and dismiss() checks before popping.
     */
    companion object {
        private const val TAG = "IMPicturePreviewFragment"
        /**
         * Written by show() and read in onCreateView and dismiss, so both agree on whether a
         * shared-element transition is in play.
         */
        const val ARGUMENT_KEY_HAS_TRANSITION = "key_has_transition"
        fun newInstance() = IMPicturePreviewFragment()
    }

    /**
     * Queue handed in by show() and edited in place by onSelectPhoto, so the caller sees every add
     * and remove; null until show() runs.
     */
    private var selectedQueue: FixedOrderedQueue<PhotoInfo>? = null
    /**
     * Source of the thumbnail strip; selectPosition is an index into this list.
     */
    private var thumbnailPreviewList: List<PhotoInfo>? = null
    /**
     * The same list object passed to show(), used as the pager adapter's data and toggled in place
     * by onSelectPhoto.
     */
    private var previewList: MutableList<PhotoInfo>? = null
    private lateinit var rvList: RecyclerView
    private lateinit var viewPager: ViewPager2
    private var selectListController: IMPictureSelectController? = null
    private var btnSend: Button? = null

    /** 用来实现进场动画 */
    private var selectPosition = 0
    /**
     * Cached root view, so onCreateView returns the same view and state after the fragment's view
     * is recreated.
     */
    private var contentView: View? = null
    /**
     * Nothing here assigns it, so it stays 0, which keeps the send button enabled and lets it send
     * the current page when nothing is picked.
     */
    private var confirmMode = 0

    /**
     * Passed through unchanged into the selection event posted by the send button.
     */
    private var requestId: String? = null
    private var extraMap: HashMap<String, Any>? = null

    /**
     * Keeps the send button label and enabled state in step with the queue; registered in onAttach
     * and removed in onDetach.
     */
    private val queueChangedListener = object : FixedOrderedQueue.SimpleQueueChangedListener() {
        override fun onAdd(index: Int) = updatePickCount()
        override fun onRemove(index: Int) = updatePickCount()
    }

    /**
     * Reports only whether the fragment is added, not whether it is visible on screen.
     */
    override fun isShowing(): Boolean {
        return isAdded
    }

    /**
     * Does nothing when there is no parent fragment, because only the parent's child manager holds
     * this fragment's back-stack entry.
     */
    override fun dismiss() {
        parentFragment?.childFragmentManager?.let {
            dismiss(it)
        }
    }

    /**
     * Pops only when the top back-stack entry carries TAG and this fragment is resumed, so another
     * fragment's entry is never popped. Before popping, it puts the photo on the current page into
     * the arguments of the fragment tagged for mode 2, or null without a transition, so that page
     * can run its return transition.
     */
    private fun dismiss(fm: FragmentManager? = parentFragment?.childFragmentManager) {
        fm ?: return
        val backEntryCount = fm.backStackEntryCount
        if (backEntryCount <= 0) return

        val lastBackEntry = fm.getBackStackEntryAt(backEntryCount - 1)
        if (lastBackEntry.name != TAG || !isResumed) return

        // A missing arguments bundle counts as no transition.
        val hasTransition = arguments?.getBoolean(ARGUMENT_KEY_HAS_TRANSITION) ?: false

        // 把当前预览图传递给上一页进行转场
        val tarFragment = fm.findFragmentByTag(GalleryConst.getTagByMode(2))
        tarFragment?.arguments?.let {
            it.putParcelable("key_transition_photo", if (hasTransition) previewList?.get(viewPager.currentItem) else null )
        }

        fm.popBackStack()
    }

    /**
     * Wires the thumbnail list spacing (3dp on the sides and top, 10dp at the bottom), the pager
     * callback, the send button and the back arrow.
     */
    private fun initView(view: View) {
        rvList = view.findViewById(R.id.rv_gallery_im_list)
        val edgeHorizontal = ScreenUtils.dp2px(requireContext(), 3f)
        val edgeVertical = ScreenUtils.dp2px(requireContext(), 3f)
        val edgeBottom = ScreenUtils.dp2px(requireContext(), 10f)
        RecyclerViewUtils.addItemDecoration(rvList, edgeHorizontal, edgeVertical, edgeBottom)

        viewPager = view.findViewById(R.id.vp_gallery_im_preview)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                // Does nothing until onViewCreated has built the controller, which happens only
                // with a non-empty thumbnail list.
                selectListController?.selectByPosition(position)
            }
        })

        btnSend = view.findViewById(R.id.btn_gallery_im_send)
        // Posts the selection and then finishes the host activity, so every picker screen closes
        // on send.
        btnSend?.setOnSafeClickListener{
            var selectedCollection = selectedQueue
            // confirmMode 为 0 且无选定项时，选定当前预览图
            if(confirmMode == 0 && selectedCollection?.size() == 0){
                previewList?.let {
                    val freshQueue = FixedOrderedQueue<PhotoInfo>(selectedCollection!!.maxLength)
                    val currentPhoto = it[viewPager.currentItem]
                    freshQueue.add(currentPhoto)
                    selectedCollection = freshQueue
                }
            }
            // post event
            EventPostUtils.postSelectedPicture(selectedCollection, true, requestId, extraMap)
            // close self
            activity?.finish()
        }

        // Goes through the activity's back handling, so this fragment's back-stack entry is popped
        // when one exists.
        view.findViewById<View>(R.id.iv_gallery_im_back).setOnSafeClickListener{
            activity?.onBackPressed()
        }
    }

    /**
     * Loads the shared-element transition and maps the first incoming name to whichever viewer is
     * visible on the current page. The pinch view is used when visible, otherwise the tile-based
     * long-image view, because bind() shows only one of the two.
     */
    private fun prepareSharedElementTransition(){
        val transition = TransitionInflater.from(context)
            .inflateTransition(R.transition.image_shared_element_transition)
        sharedElementEnterTransition = transition

        setEnterSharedElementCallback(
            object : SharedElementCallback(){
                override fun onMapSharedElements(
                    names: MutableList<String>,
                    sharedElements: MutableMap<String, View>,
                ) {
                    if(names.isEmpty()) return
                    // Maps nothing while the pager has no current page view yet.
                    val currentView = ViewPagerUtils.getCurrentView(viewPager) ?: return

                    if (currentView.findViewById<ImageView>(R.id.pv_gallery_item_show).visibility == View.VISIBLE) {
                        val view =
                            currentView.findViewById<View>(R.id.pv_gallery_item_show)
                        //Map the first shared element name to the child PinchImageView.
                        sharedElements[names[0]] = view
                    } else {
                        val longPictureShower =
                            currentView.findViewById<View>(R.id.iv_long_picture_shower)
                        //Map the first shared element name to the child SubsamplingScaleImageView.
                        sharedElements[names[0]] = longPictureShower
                    }
                }
            }
        )
    }

    /** 启动进场特效 */
    private fun startEnterTransition(position: Int) {
        // Only the page the pager shows may start the postponed transition, so other pages that
        // finish loading first do not start it early.
        if(viewPager.currentItem == position){
            startPostponedEnterTransition()
        }
    }

    /**
     * The label gets the plural flag only above one pick. For example, 3 picks pass true and 3,
     * while 1 pick passes false and 1.
     */
    private fun updatePickCount() {
        val selectCount = selectedQueue?.size() ?: 0
        val button = btnSend ?: return
        button.isEnabled = selectCount > 0 || confirmMode == 0
        button.text = GalleryConst.getConfirmString(requireContext(), confirmMode, selectCount > 1, selectCount)
    }

    /**
     * Builds a new adapter on every call, then jumps the pager to the last preview item and
     * scrolls the strip to selectPosition.
     */
    private fun updateViewPager(isFirstCreate: Boolean){
        previewList?.let {
            val adapter = PhotoPreviewPagerAdapter(requireContext(), it)
            viewPager.adapter = adapter
        }

        //设置当前项
        if (isFirstCreate) {
            // On first creation both moves are posted, so they run after the views have been laid
            // out.
            viewPager.post {
                // For example, a preview list of 5 gives page index 4.
                val index = previewList?.size?.minus(1) ?: 0
                viewPager.setCurrentItem(index, false)
            }
            rvList.post {
                rvList.smoothScrollToPosition(selectPosition)
            }
        }else{
            val index = previewList?.size?.minus(1) ?: 0
            viewPager.setCurrentItem(index, false)
            rvList.smoothScrollToPosition(selectPosition)
        }
    }

    /**
     * Registration depends on selectedQueue already being set, which only show() does.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        selectedQueue?.addListener(queueChangedListener)
    }

    override fun onDetach() {
        super.onDetach()
        selectedQueue?.removeListener(queueChangedListener)
    }

    /**
     * Postpones the enter transition only on a fresh creation, not on restore. A cached view is
     * detached from its old parent before reuse, because a view can have only one parent.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val hasTransition = arguments?.getBoolean(ARGUMENT_KEY_HAS_TRANSITION) ?: false
        if(hasTransition) {
            prepareSharedElementTransition()
            if(savedInstanceState == null){
                postponeEnterTransition()
            }
        }
        val contentView = contentView
        if(contentView != null){
            if(contentView.parent is ViewGroup){
                (contentView.parent as ViewGroup).removeView(contentView)
            }
            return contentView
        }
        val view = inflater.inflate(R.layout.layout_gallery_im_picture_preview, container, false)
        // 拦截触摸功能
        view.isClickable = true
        initView(view)
        this.contentView = view
        return view
    }

    /**
     * Sets up the status bar, refreshes the button, builds the thumbnail controller when the data
     * allows, and fills the pager.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置状态栏
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .statusBarColor(R.color.black)
            .statusBarDarkFont(false)
            .init()

        updatePickCount()
        selectedQueue?.let { queue ->
            val tmp = thumbnailPreviewList
            // Without thumbnails no controller is made, so the strip gets no adapter and paging
            // selects nothing.
            if(tmp.isNullOrEmpty()) return@let
            // init list
            val controller = IMPictureSelectController(requireContext(), queue, tmp, this)
            controller.bindRecycleView(rvList)
            selectListController = controller
        }
        updateViewPager(true)
    }

    /**
     * Must be called on a fresh instance before it is added, since it stores all data the
     * lifecycle methods read. With an imageView, that view needs a transition name, because the
     * name is asserted non-null and used as the shared element's name.
     */
    fun show(@IdRes resId: Int,
             selectedQueue: FixedOrderedQueue<PhotoInfo>,
             thumbnailPreviewList: List<PhotoInfo>,
             previewList: MutableList<PhotoInfo>,
             position: Int,
             imageView: ImageView? = null,
             fragmentManager: FragmentManager?,
             addToStack: Boolean = true,
             requestId: String? = null,
             extraMap: HashMap<String, Any>? = null){
        this.selectedQueue = selectedQueue
        this.thumbnailPreviewList = thumbnailPreviewList
        this.previewList = previewList
        this.selectPosition = position
        this.requestId = requestId
        this.extraMap = extraMap
        // Arguments are created only when absent, so earlier keys are kept.
        if(arguments == null) arguments = Bundle()

        // Without a source view the fragment is replaced in plainly, with no shared element and no
        // reordering.
        if(imageView == null){
            arguments?.putBoolean(ARGUMENT_KEY_HAS_TRANSITION, false)
            fragmentManager?.beginTransaction()
                ?.replace(resId, this)
                ?.run {
                    if(addToStack){ addToBackStack(TAG) }
                    commit()
                }
        }else{
            arguments?.putBoolean(ARGUMENT_KEY_HAS_TRANSITION, true)
            // Reordering is allowed so the postponed enter transition can wait for the first image
            // to load.
            fragmentManager?.beginTransaction()
                ?.setReorderingAllowed(true)
                ?.addSharedElement(imageView, ViewCompat.getTransitionName(imageView)!!)
                ?.run {
                    if(addToStack){ addToBackStack(TAG) }
                    replace(resId, this@IMPicturePreviewFragment)
                    commit()
                }
        }
    }

    /**
     * Goes back only when one of the two lists exists and is empty. For example, an empty preview
     * list triggers back, and two non-empty lists leave the page open.
     */
    override fun refresh() {
        val preList = previewList
        val thumbList = thumbnailPreviewList
        if((preList == null || preList.isNotEmpty()) && (thumbList == null || thumbList.isNotEmpty())){
            return
        }
        activity?.onBackPressed()
    }

    /**
     * Toggles the photo in the queue: it is removed if present, refused with a toast and an early
     * return if the queue is full, or added otherwise. Emptying the queue finishes the activity,
     * but the method still runs to the end.
     */
    override fun onSelectPhoto(photoInfo: PhotoInfo, position: Int) {
        selectedQueue?.let {
            if(it.isInQueue(photoInfo)){
                it.remove(photoInfo)
            }else if(it.isFull()){
                ToastUtils.showSizeLimitToast(requireContext())
                return
            }else{
                it.add(photoInfo)
            }

            if(it.isNotEmpty()){
                // 刷新缩略图列表
                selectListController?.notifyDataSetChanged()
            }else{
                // 全部取消选择，关闭页面
                activity?.finish()
            }
        }

        // 更新ViewPager数据
        previewList?.let {
            // Toggled on its own contains check, so a photo already missing from the preview is
            // added even when it was just removed from the queue.
            if(it.contains(photoInfo)){
                it.remove(photoInfo)
            }else{
                it.add(photoInfo)
            }
        }

        // Points selectPosition at the thumbnail index of the most recently queued photo. A thrown
        // lookup is printed and leaves selectPosition unchanged, as does a photo that is not in
        // the list.
        try{
            // 更新选中的pos
            var lastPhotoInfo = selectedQueue?.queue?.last
            // When the photo appears more than once, the last matching index wins.
            thumbnailPreviewList?.forEachIndexed { index, photoInfo ->
                if(photoInfo == lastPhotoInfo) selectPosition = index
            }
        }catch(e: Exception){
            e.printStackTrace()
        }

        // 更新viewpager
        updateViewPager(false)
    }

    /**
     * Inner so that page loads can call startEnterTransition on this fragment. The list is cast to
     * MutableList for BaseAdapter.
     */
    inner class PhotoPreviewPagerAdapter(
        context: Context,
        photoList: List<PhotoInfo>,
        @LayoutRes layoutRes: Int = R.layout.layout_gallery_preview_im_picture_item,
    ): BaseAdapter<PhotoInfo>(context, layoutRes, dataSource = photoList as MutableList<PhotoInfo>){
        /**
         * Reads only the image bounds, without decoding pixels, to choose between the pinch view
         * and the tile-based view for long or huge images.
         */
        override fun bind(viewHolder: BaseViewHolder, itemData: PhotoInfo?, position: Int) {
            itemData ?: return
            val longPictureShower = viewHolder.getView<SubsamplingScaleImageView>(R.id.iv_long_picture_shower)
            val defaultShower = viewHolder.getView<PinchImageView>(R.id.pv_gallery_item_show)

            defaultShower?.let {
                // 图片宽高
                val options = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }
                BitmapFactory.decodeFile(itemData.sourceImagePath, options)
                val imgHeight = options.outHeight
                val imgWidth = options.outWidth
                val maxTexture = 4096   // 宽高上限
                val maxRatio = 8        // 横向/纵向比例

                // Integer division of the longer side by the shorter decides the long-image path,
                // e.g. 4000x450 gives 8, which is not above 8, so it stays on the pinch view,
                // while 4000x400 gives 10 and switches. Either side above 4096 also switches. If
                // the bounds decode fails, both sizes stay at their unset value and min() can be
                // zero, so the divisor is kept at least 1.
                if(imgHeight > maxTexture || imgWidth > maxTexture
                    || kotlin.math.max(imgHeight, imgWidth) / kotlin.math.max(1, kotlin.math.min(imgHeight, imgWidth)) > maxRatio){
                    // Long-image path: the pinch view is hidden, and the tile-based view gets the
                    // transition name, quick scale and zoom up to 4x.
                    it.visibility = View.GONE
                    longPictureShower?.visibility = View.VISIBLE
                    longPictureShower?.transitionName = itemData.transitionName
                    longPictureShower?.setQuickScaleEnabled(true)
                    longPictureShower?.setZoomEnabled(true)
                    longPictureShower?.maxScale = 4f
                    longPictureShower?.setMinimumScaleType(5)

                    // EXIF orientation is read on the IO dispatcher because it touches the file.
                    // The listener, orientation, image and corners are then applied on Main.
                    GlobalScope.launch(Dispatchers.IO) {
                        val exOrientation = BitmapUtils.getBitmapOrientation(context, itemData.sourceImagePath)
                        val orientationDegree = BitmapUtils.orientationToDegree(exOrientation)

                        withContext(Dispatchers.Main) {
                            longPictureShower?.setOnImageEventListener(object : SubsamplingScaleImageView.OnImageEventListener{
                                override fun onReady() {}
                                // Success and error both release the transition, so a failed image
                                // does not leave the enter transition postponed. adapterPosition
                                // is compared with the current page.
                                override fun onImageLoaded() { startEnterTransition(viewHolder.adapterPosition) }
                                override fun onPreviewLoadError(e: java.lang.Exception?) {}
                                override fun onImageLoadError(e: java.lang.Exception?) { startEnterTransition(viewHolder.adapterPosition) }
                                override fun onTileLoadError(e: java.lang.Exception?) {}
                                override fun onPreviewReleased() {}
                            })
                            longPictureShower?.setOrientation(orientationDegree)
                            longPictureShower?.setImage(ImageSource.uri(itemData.sourceImagePath))
                            longPictureShower?.setRoundCorners(ScreenUtils.dp2px(context, 24f).toFloat())
                        }
                    }
                }else{
                    // show default defaultShower
                    it.visibility = View.VISIBLE
                    // The transition name goes only on the view that is shown, so the
                    // shared-element callback finds a matching name.
                    longPictureShower?.visibility = View.GONE

                    it.transitionName = itemData.transitionName
                    // Loads with 24dp rounded corners and a fallback drawable on error. Each
                    // listener returns false, so Glide still sets the image or the error drawable
                    // on the view.
                    Glide.with(context.applicationContext)
                        .load(itemData.sourceImagePath)
                        .apply(
                            RequestOptions.bitmapTransform(RoundedCorners(ScreenUtils.dp2px(context, 24f)))
                                .error(R.drawable.ic_common_default_image_smile)
                        )
                        .listener(object : RequestListener<Drawable?> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable?>,
                                isFirstResource: Boolean,
                            ): Boolean {
                                // Releasing on failure too keeps a broken file from holding the
                                // entry transition.
                                startEnterTransition(viewHolder.adapterPosition)
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable?>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean,
                            ): Boolean {
                                startEnterTransition(viewHolder.adapterPosition)
                                return false
                            }
                        })
                        .into(it)
                }
            }
        }
    }
}
