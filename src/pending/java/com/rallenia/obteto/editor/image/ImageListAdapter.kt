/*
 * Feeds a drag-reorderable RecyclerView of editor images, with an optional spacer row after the
 * images. Images come from the GL render cache or are decoded with Glide at list width. Filters
 * are rendered on the GL render thread, and finished bitmaps are pushed back to visible rows as
 * bind payloads. Dragging sets dragPosition, which shrinks every row to a fraction of the list
 * width with animations; releasing the drag animates the rows back. Per-path sizes from
 * refreshBitmapCache drive every aspect ratio, and an image whose size has not been cached is
 * treated as square (ratio 1). refresh should therefore run first, since it fills the list and
 * that size cache.
 */
package com.rallenia.obteto.editor.image

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.ConditionVariable
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralvifen.editorkit.core.gl.render.GPUImage2
import com.daimajia.swipe.SwipeLayout
import com.rallenia.obteto.common.anim.AnimMode
import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.common.bean.PLogImage
import com.rallenia.obteto.common.cache.GLRenderImageCache
import com.rallenia.obteto.common.recycleview.DragRecycleView
import com.rallenia.obteto.common.utils.BitmapUtils
import com.rallenia.obteto.common.utils.Logger
import com.rallenia.obteto.common.utils.ThreadUtils
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.editor.image.animations.ItemSelectAnimation
import com.rallenia.obteto.editor.image.cache.AdjustCache
import com.rallenia.obteto.editor.image.cache.CropData
import com.rallenia.obteto.editor.image.cache.CropImageCache
import com.rallenia.obteto.editor.image.interfaces.ItemTouchHelperContract
import com.rallenia.obteto.editor.image.interfaces.OnAdapterContract
import com.rallenia.obteto.editor.image.interfaces.OnUIFunctions
import com.rallenia.obteto.editor.view.ImageEditorSwipeLayout
import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Adapter for the editor image list. It also acts as the drag contract, the adapter contract and
 * the resource source for the select animation. xGpuImage may be null only if glRender is never
 * used, because glRender's lazy initializer applies !! to it.
 */
@Deprecated("Deprecated")
class ImageListAdapter constructor(
    internal val context: Context,
    internal val recyclerView: DragRecycleView,
    private val itemClickListener: ImageEditorSwipeLayout.OnSwipeMenuListener,
    private val swipeListener: SwipeLayout.SwipeListener,
    internal val uiFunctions: OnUIFunctions,
    private val xGpuImage: GPUImage2?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchHelperContract, OnAdapterContract,
    ItemSelectAnimation.Companion.AnimationResourceGetter {

    companion object {
        /**
         * View type for the single trailing spacer row; it is used only while placeHolderCount is
         * above zero.
         */
        private const val ITEM_VIEW_TYPE_PLACE_HOLDER = 0
        private const val ITEM_VIEW_TYPE_NORMAL = 1

        /**
         * Length in milliseconds of both the drag-in and drag-out width animations.
         */
        private const val DRAG_ANIMATION_DURATION = 200L
        /**
         * Fraction of the RecyclerView width given to each item while dragging. With a width of
         * 1000 px, a dragged-mode item is 450 px wide.
         */
        private const val MAX_ITEM_SCALE_SIZE = 0.45F
        const val ITEM_SELECTED_ANIMATION_DURATION = 300L

        /**
         * Posts an empty runnable to the executor of the GL render dispatcher; nothing waits for
         * it to run.
         */
        fun clearThreadTask() {
            ThreadUtils.getGLRender().asExecutor().execute { }
        }

        /**
         * Adds up the last entry of each array, which calculateItemSize fills with the item
         * height. For example, {0:[450,600], 2:[450,300]} gives 900. Missing keys are skipped
         * because it walks by index, so gaps left by images without a path add nothing.
         */
        fun calculateHeight(sizeArray: SparseArrayCompat<FloatArray>): Float {
            var sumHeight = 0F
            for (index in 0 until sizeArray.size()) {
                val size = sizeArray[sizeArray.keyAt(index)]
                if (size != null) {
                    sumHeight += size[size.size - 1]
                }
            }
            return sumHeight
        }
    }

    /**
     * Monitor held on the GL render thread while glRender is released in onDestroy.
     */
    private val lock = Any()
    /**
     * Most recently launched background job. Each launch overwrites it, and onRowClear cancels
     * whatever it holds at that moment.
     */
    internal var job: Job? = null
    /**
     * Job for the render started by replaceImage; onDestroy cancels it.
     */
    private var glRenderJob: Job? = null

    private val plogImages = ArrayList<PLogImage>()
    /**
     * Adapter position of the selected row, or -1 when no row is selected.
     */
    private var selectedPosition: Int = -1

    /**
     * Volatile because the GL render thread reads it during rendering while the main thread writes
     * it.
     */
    @Volatile
    private var currentFilterScript: String? = null

    /**
     * Adapter position of the row being dragged, or -1 outside drag mode. Binding switches on this
     * value: any value above -1 sends every row through onBindDragHolder.
     */
    @Volatile
    private var dragPosition: Int = -1
    /**
     * Held weakly so a recycled holder is not kept alive after the drag starts.
     */
    private var dragViewHolderRef: WeakReference<RecyclerView.ViewHolder>? = null
    private var dragViewHolderOriginalHeight = 0

    /**
     * Created on first use, and must be used on the GL render thread, as getGlRender notes.
     */
    private val glRender by lazy { ImageGLRender(BaseContext.getContext(), xGpuImage!!) }
    /**
     * Width and height of the dragged item, filled in onRowSelectBefore. onBindNotDragHolder uses
     * the width as the start value when rows animate back to full width.
     */
    private val dragItemViewSize = FloatArray(2)

    /**
     * Either 0 or 1; getItemCount adds it to the image count, so the spacer always sits after the
     * last image.
     */
    private var placeHolderCount = 0
    private var placeHolderHeight = 0
    private var placeHolderView: View? = null

    /**
     * Maps modifiedImagePath to [width, height] after any rotation swap. It is filled only by
     * refreshBitmapCache, and only when both sides are positive.
     */
    internal val noScaledBitmapSizeCache = HashMap<String, IntArray>()

    // 基本间距
    private var defaultRecyclerViewTranslateY : Float = 0f

    init {
        // Stable ids require getItemId to stay constant for each image; replaceImage keeps this by
        // copying the old id onto the replacement.
        setHasStableIds(true)
    }

    /**
     * item选中动画
     *
     */
    private val itemSelectAnimation by lazy { ItemSelectAnimation(recyclerView, this) }

    /**
     * drag动画
     *
     */
    private val dragInVisibleItems = HashSet<Int>()
    /**
     * Running drag-in animators, keyed by adapter position.
     */
    private val dragInAnimations = SparseArrayCompat<ValueAnimator>()

    /**
     * Positions that should animate back from drag width to full width after release. onRowClear
     * fills this set with the rows visible when the drag ends.
     */
    private val dragOutVisibleItems = HashSet<Int>()
    private val dragOutAnimations = SparseArrayCompat<ValueAnimator>()

    /**
     * Positions past the image list, such as the spacer, fall back to a ratio of 1.
     */
    private fun getNoScaledBitmapRatioHW(position: Int): Float {
        return if (position < plogImages.size) {
            getNoScaledBitmapRatioHW(plogImages[position])
        } else {
            1F
        }
    }

    /**
     * Returns height divided by width from the cached size. For example, a cached [4000, 3000]
     * gives 0.75. It gives 1 when the path is null or its size has not been cached.
     */
    private fun getNoScaledBitmapRatioHW(data: PLogImage): Float {
        val imageSize = data.modifiedImagePath?.let { getImageSize(it) }
        return imageSize?.let {
            it.last().toFloat() / it.first()
        } ?: 1F

    }

    /**
     * 在需要重新render bitmap的时候调用
     *
     * @param notifyUIListener
     */
    fun notifyItemFilterRender(item: PLogImage, notifyUIListener: (Bitmap?) -> Unit = {}) {
        notifyItemFilterRender(plogImages.indexOf(item), notifyUIListener)
    }

    /**
     * A negative position reports null straight away. Otherwise renderStatus is reset to 0 and the
     * source bitmap is loaded, then rendered with the current filter script. The listener receives
     * null whenever no usable bitmap could be loaded.
     */
    private fun notifyItemFilterRender(position: Int, notifyUIListener: (Bitmap?) -> Unit = {}) {
        if (position < 0) {
            notifyUIListener(null)
            return
        }
        val data = plogImages[position]
        data.renderStatus = 0
        // The listener runs on whatever thread loadSourceBitmap completes on, which is the
        // caller's thread because that method finishes synchronously.
        loadSourceBitmap(plogImages.indexOf(data)) { bitmap ->
            if (bitmap != null && !bitmap.isRecycled) {
                glRender.render(bitmap, data, currentFilterScript, notifyUIListener)
            } else {
                notifyUIListener(null)
            }
        }
    }

//**********************************************************************************************************************
// *************************************** override start
//**********************************************************************************************************************

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is used. notifyAllFilterRender sends a rendered Bitmap as the
        // payload, which lets a drag-mode bind show it without reloading.
        if (holder is ImageListViewHolder) {
            if (payloads.isEmpty()) {
                bindImageData(holder, position, null)
            } else {
                bindImageData(holder, position, payloads[0])
            }
        } else {
            // Any holder that is not an image holder is treated as the spacer row.
            onBindPlaceHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ImageListViewHolder) {
            bindImageData(holder, position, null)
        } else {
            onBindPlaceHolder(holder, position)
        }
    }

    /**
     * Acts only when the item's row is currently laid out. An item whose holder is off screen
     * stays in the list.
     */
    fun remove(image: PLogImage): Boolean {
        val position = plogImages.indexOf(image)
        if (position > -1) {
            // The holder is looked up before removal so its swipe layout can still be handed to
            // removeTextView with the old position.
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)
            if (viewHolder != null) {
                GLRenderImageCache.remove(image.primaryKey())
                plogImages.remove(image)
                notifyDataSetChanged()
                if (viewHolder is ImageListViewHolder) {
                    uiFunctions.removeTextView(position, viewHolder.swipeLayout)
                }
                uiFunctions.onAdapterItemCountChanged(plogImages.size)
            }
        }
        return false
    }

    /**
     * Unlike the other overload, this does not need a bound holder. The caller supplies the view
     * handed to removeTextView.
     */
    fun remove(image: PLogImage, view: View) {
        val position = plogImages.indexOf(image)
        if (position > -1) {
            GLRenderImageCache.remove(image.primaryKey())
            plogImages.remove(image)
            notifyDataSetChanged()
            uiFunctions.removeTextView(position, view)
            uiFunctions.onAdapterItemCountChanged(plogImages.size)
        }
    }

    /**
     * Throws if position is outside the list. Callers pass indices taken from plogImages itself.
     */
    private fun loadSourceBitmap(position: Int, onComplete: (bitmap: Bitmap?) -> Unit) {
        loadSourceBitmap(plogImages[position], onComplete)
    }

    /**
     * 1. 从内存中加载
     * 2. 从Glide加载modifyImagePath
     *
     * @param item
     * @param onComplete
     */
    fun loadSourceBitmap(item: PLogImage, onComplete: (bitmap: Bitmap?) -> Unit) {
        val sourceBitmap = Ref.ObjectRef<Bitmap?>()
        sourceBitmap.element = GLRenderImageCache.getSourceBitmap(item.primaryKey())?.ref?.get()
        // True when nothing is cached or the cached bitmap has been recycled, so only in those
        // cases is a new decode attempted.
        if (sourceBitmap.element?.isRecycled?.not() != true) {
            val width = recyclerView.width
            val imageRawSize = getImageSize(item.modifiedImagePath)
            // The target height is the smaller of list width and raw width, times height/width.
            // For example, with a list width of 1080 and a cached size of [4000, 3000], min(1080,
            // 4000) × 0.75 = 810. An uncached size uses the list width and ratio 1.
            val height =
                ((min(width, imageRawSize?.first() ?: recyclerView.width)) * (getNoScaledBitmapRatioHW(
                    item
                ))).roundToInt()
            // Glide's blocking get() cannot be called on the main thread, so off the main thread
            // the decode runs here directly.
            if (Thread.currentThread() != Looper.getMainLooper().thread) {
                // 2. 从modifyImagePath读取
                try {
                    sourceBitmap.element = Glide
                        .with(context.applicationContext)
                        .asBitmap()
                        .load(item.modifiedImagePath)
                        .apply(
                            RequestOptions()
                                .skipMemoryCache(true)
                                .override(recyclerView.width, height)
                        )
                        .submit(recyclerView.width, height)
                        .get()
                    // Caches the decoded bitmap so later loads and renders reuse it. A failure is
                    // only logged, and onComplete then receives the previous element, which may be
                    // null or recycled.
                    GLRenderImageCache.putSourceBitmap(item.primaryKey(), sourceBitmap.element)
                } catch (e: Throwable) {
                    if (Logger.enabled()) {
                        Logger.e("getSourceBitmapSafe", e)
                    }
                }
            } else {
                // On the main thread the load is handed to an IO coroutine and this thread blocks
                // until the condition variable is opened. This keeps the method's synchronous
                // contract.
                val variable = ConditionVariable(false)
                GlobalScope.launch(ThreadUtils.getIO()) {
                    loadSourceBitmapInBackground(sourceBitmap, this@ImageListAdapter, item, height, variable)
                }
                variable.block()
            }
        }
        onComplete(sourceBitmap.element)
    }

    // 数据绑定
    private fun bindImageData(holder: ImageListViewHolder, position: Int, payLoad: Any?) {
        // Tags let swipe and click listeners get back to the image view, the bound item and its
        // holder from the views alone.
        holder.itemView.setTag(holder.imageView)
        val data = plogImages[position]
        holder.swipeLayout.setTag(R.id.id_editor_image_list_item_clickable, data)
        holder.swipeLayout.setTag(R.id.id_editor_image_list_item_hold, holder)
        // Swiping is allowed only while the filter dialog is closed and the swipe layout is not
        // limiting scroll.
        holder.swipeLayout.isSwipeEnabled =
            uiFunctions.filterDialogStatus == FilterDialogStatus.CLOSED && !holder.swipeLayout.isLimitScroll
        // In drag mode every row is sized and loaded through the drag path. Outside drag mode the
        // normal bind runs asynchronously on the main dispatcher.
        if (dragPosition > -1) {
            onBindDragHolder(data, holder, position, payLoad)
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                bindImageDataAsync(payLoad, this@ImageListAdapter, data, position, holder)
            }
        }
    }

    /**
     * item高度为ratioHW * 选中Item占总宽的MAX_ITEM_SCALE_SIZE
     *
     */
    private fun calculateItemSize(
        from: Int = 0,
        limit: Int = plogImages.size
    ): SparseArrayCompat<FloatArray> {
        val sizeArray = SparseArrayCompat<FloatArray>()
        for (index in from until limit) {
            val data = plogImages[index]
            if (data.modifiedImagePath != null) {
                val croppedImageInfo = CropImageCache.getCroppedData(data.primaryKey())
                sizeArray.put(
                    index,
                    getDragItemSize(croppedImageInfo?.bitmapRatio ?: getNoScaledBitmapRatioHW(index))
                )
            }
        }
        return sizeArray
    }

    /**
     * Does nothing when no row is selected. Otherwise it either resets the select animation in
     * place or rebinds every row.
     */
    fun clearAllSelectItems(needNotifyDataSetChange: Boolean = false) {
        if (selectedPosition > -1) {
            selectedPosition = -1
            if (!needNotifyDataSetChange) {
                itemSelectAnimation.resetOnBindSelectedMode()
            } else {
                notifyDataSetChanged()
            }
        }
    }

    fun contrastWithDefaultEffects(
        target: SingleImageEditorFragment.Companion.EditorTarget,
        currentPLog: PLogImage,
        switchTo: Int
    ) {
        // Nothing to contrast when there is no editor target and switchTo is 0.
        if (target == SingleImageEditorFragment.Companion.EditorTarget.None && switchTo == 0) {
            return
        }
        val position = plogImages.indexOf(currentPLog)
        if (position > -1) {
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)
            // Works only on a row that is currently laid out. The holder runs the callback, which
            // then does the comparison render on the GL render thread and stores its job in job.
            if (viewHolder != null && viewHolder is ImageListViewHolder) {
                viewHolder.contrastWithDefaultEffects(switchTo) {
                    job = GlobalScope.launch(ThreadUtils.getGLRender()) {
                        contrastWithDefaultEffectsAsync(
                            this@ImageListAdapter,
                            currentPLog,
                            target,
                            viewHolder
                        )
                    }
                }
            }
        }
    }

    /**
     * 根据图片的宽高比 返回一个应该匹配的view大小
     * 图片的宽度应该为recycleView的宽度的0.45
     *
     */
    private fun getDragItemSize(ratioHW: Float): FloatArray {
        // The width is always MAX_ITEM_SCALE_SIZE of the list width, and the height follows the
        // ratio. For example, a width of 1080 gives 486, and with ratio 1.5 the height is 729.
        val itemViewWidth = getItemViewWidthWhenDragging()
        val itemViewHeight = itemViewWidth * ratioHW
        return floatArrayOf(itemViewWidth, itemViewHeight)
    }

    /**
     * 保证在glRender thread调用
     *
     */
    internal fun getGlRender(): ImageGLRender {
        return glRender
    }

    /**
     * Requires the item at position to have a modifiedImagePath; otherwise calculateItemSize
     * leaves no entry and !! throws.
     */
    private fun getItemViewHeightWhenDragging(position: Int): Float {
        val sizeArray = calculateItemSize(position, position + 1)
        val data = sizeArray[position]!!
        return data.last()
    }

    private fun getItemViewWidthWhenDragging(): Float {
        return recyclerView.width * MAX_ITEM_SCALE_SIZE
    }

    /**
     * Fills noScaledBitmapSizeCache for every image that has no cached size yet. Each call reads
     * file bounds from disk, so refresh runs it on the IO dispatcher.
     */
    private fun initBitmapCache() {
        plogImages.forEach {
            refreshBitmapCache(it)
        }
    }

    /**
     * 更新所有的条目
     *
     * @param filterScript
     * @param onUpdateIntercept
     */
    fun notifyAllFilterRender(
        filterScript: String?,
        realtimeMode: Boolean = false,
        ignoreFilterCache : Boolean = true,
        onUpdateIntercept: () -> Boolean = { false },
        showLoading : Boolean = true
    ) {
        currentFilterScript = filterScript
        if (recyclerView.width <= 0 || recyclerView.height <= 0) {
            // 当前UI没有初始化完成
            return
        }
        // The visible range is captured once here. Only rows inside it get a bitmap payload when
        // their render finishes, even if the list scrolls meanwhile.
        val manager = recyclerView.layoutManager as LinearLayoutManager
        val start = manager.findFirstVisibleItemPosition()
        val end = manager.findLastVisibleItemPosition()
        if (start < 0 || end < 0) {
            return
        }
        // Realtime mode and callers that pass ignoreFilterCache = false keep the filter cache.
        if (!realtimeMode && ignoreFilterCache) {
            GLRenderImageCache.clearFilterCache()
        }
        if (!realtimeMode && showLoading) {
            uiFunctions.showProcessing(1000L)
        }
        // Items render one after another on the GL render thread. Each visible result is posted
        // back to the UI thread as a payload, and after the loop the final UI work runs on Main.
        job = GlobalScope.launch(ThreadUtils.getGLRender()) {
            for (i in plogImages.indices) {
                notifyItemFilterRender(i) {
                    if (!realtimeMode && start <= i && i <= end && it != null && !it.isRecycled) {
                        recyclerView.post {
                            notifyItemChanged(i, it)
                        }
                    }
                }
            }
            withContext(Dispatchers.Main) {
                notifyAllFilterRenderOnMain(showLoading, this@ImageListAdapter, onUpdateIntercept, realtimeMode)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ITEM_VIEW_TYPE_PLACE_HOLDER) {
            // The spacer has a click listener only to absorb taps. Its width is MATCH_PARENT (-1)
            // and its height is placeHolderHeight.
            placeHolderView = FrameLayout(context).apply {
                setOnClickListener {
                    // 消费点击事件
                }
                layoutParams = ViewGroup.LayoutParams(-1, placeHolderHeight)
            }
            return ImagePlaceHolderViewHolder(placeHolderView!!)
        }
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.layout_editor_image_list_item, parent, false)
        val viewHolder = ImageListViewHolder(
            itemView,
            swipeListener,
            this,
            xGpuImage
        )
        // The image holder gets the constructor's swipe listener at creation and the menu listener
        // here.
        viewHolder.swipeLayout.setOnSwipeMenuListener(itemClickListener)
        return viewHolder
    }

    fun onDestroy() {
        uiFunctions.hideProgressing()
        // The cancel is wrapped in runCatching, and the release runs on the GL render thread under
        // lock, after the tasks already queued there. Reading glRender here creates it if it was
        // never used, which requires xGpuImage to be non-null.
        runCatching {
            glRenderJob?.cancel()
        }
        clearThreadTask()
        CropImageCache.clear()
        GlobalScope.launch(ThreadUtils.getGLRender()) {
            synchronized(lock) {
                glRender.release(true)
            }
        }
    }

    /**
     * Toggles selection: when a row is already selected the selection is cleared. Otherwise the
     * item becomes selected; if the item is not in the list, the whole list is rebound and the
     * menu is hidden instead.
     */
    fun onItemSelect(editorInfoPLog: PLogImage) {
        if (selectedPosition > -1) {
            selectedPosition = -1
        } else {
            selectedPosition = plogImages.indexOf(editorInfoPLog)
            if (selectedPosition <= -1) {
                notifyDataSetChanged()
                uiFunctions.hideMenuFragment(null, AnimMode.TRANSLATE_IN_OUT)
                return
            }
        }
        // The select animation runs only if the row is laid out. The function menu is shown in
        // every case that reaches this point.
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(selectedPosition)
        if (viewHolder != null && viewHolder is ImageListViewHolder) {
            itemSelectAnimation.onBindSelectedModeViewHolder(viewHolder, selectedPosition)
        }
        uiFunctions.showFunctionMenu(editorInfoPLog)
    }

    override fun onRowClear(viewHolder: RecyclerView.ViewHolder?, releaseDrag: Boolean) {
        // The list's vertical offset is reset on every call, including calls that do not end a
        // drag.
        recyclerView.translationY = 0F
        if (!releaseDrag || dragPosition < 0) {
            return
        }
        runCatching {
            job?.cancel()
        }
        // Leaves drag mode before rebinding, so the notifyDataSetChanged below routes rows through
        // the non-drag bind.
        val position = dragPosition
        dragPosition = -1
        val size = dragInAnimations.size()
        for (index in 0 until size) {
            dragInAnimations[index]?.cancel()
        }
        dragInAnimations.clear()
        dragViewHolderRef?.clear()
        dragOutVisibleItems.clear()
        // Every visible row is marked so that onBindNotDragHolder animates it from drag width back
        // to full width.
        val manager = recyclerView.layoutManager as LinearLayoutManager
        val start = manager.findFirstVisibleItemPosition()
        val end = manager.findLastVisibleItemPosition()
        for (i in start..end) {
            dragOutVisibleItems.add(i)
        }
        notifyDataSetChanged()

        // Clears the item animator before scrolling so the dropped row lands 10 px from the top
        // without the default move animation. onRowSelectBefore puts an animator back at the next
        // drag.
        val onClearAnimationExecuteRunnable = Runnable {
            if (position > -1) {
                recyclerView.layoutManager?.let {
                    // keep recyclerView at the right position
                    recyclerView.itemAnimator = null
                    (it as LinearLayoutManager).scrollToPositionWithOffset(position, 10)
                }
            }
            uiFunctions.stopDrag(viewHolder)
            uiFunctions.onListItemDragStatusChanged(false)
        }
        // defer while RecyclerView is computing layout
        if (recyclerView.isComputingLayout) {
            recyclerView.post(onClearAnimationExecuteRunnable)
        } else {
            onClearAnimationExecuteRunnable.run()
        }
    }

    /**
     * Moves the item by swapping neighbours one step at a time, which shifts the rows in between
     * by one. For example, moving from 1 to 3 swaps (1,2) then (2,3). A negative position leaves
     * the list unchanged and sets dragPosition to -1.
     */
    override fun onRowMoved(
        moveViewHolder: RecyclerView.ViewHolder,
        fromPosition: Int,
        toPosition: Int
    ) {
        var targetPosition = toPosition
        var currentPosition = fromPosition
        if (currentPosition > -1 && targetPosition > -1) {
            if (currentPosition < targetPosition) {
                for (i in currentPosition until targetPosition) {
                    Collections.swap(plogImages, i, i + 1)
                }
            } else {
                for (i in currentPosition downTo targetPosition + 1) {
                    Collections.swap(plogImages, i, i - 1)
                }
            }
        } else {
            targetPosition = -1
        }
        dragPosition = targetPosition
        // The whole list is rebound rather than a single move notified, so every row is resized
        // for the new drag position.
        notifyDataSetChanged()
    }

    override fun onRowSelectBefore(viewHolder: RecyclerView.ViewHolder, touchX: Float, touchY: Float) {
        dragInVisibleItems.clear()
        // A holder with no adapter position is not bound, so no drag starts.
        if (viewHolder.adapterPosition < 0) {
            return
        }
        // onRowClear sets the item animator to null; it is restored here so the drag-in rebind
        // animates.
        if (recyclerView.itemAnimator == null) {
            recyclerView.itemAnimator = DefaultItemAnimator()
        }
        // 移除place holder
        removePlaceHolder(false)
        // 展开 drag in 动画
        recyclerView.post {
            dragViewHolderOriginalHeight = viewHolder.itemView.height
            dragViewHolderRef = WeakReference(viewHolder)
            // Sizes must be cached before calculateItemSize, which otherwise treats each image as
            // ratio 1.
            initBitmapCache()
            val hasPointersOnScreen = uiFunctions.checkHasPointersOnScreen()
            val adapterPosition = dragViewHolderRef?.get()?.adapterPosition ?: -1
            if (adapterPosition > -1 && hasPointersOnScreen) {
                dragPosition = adapterPosition
                uiFunctions.onListItemDragStatusChanged(true)
                val dragItemSize = calculateItemSize(dragPosition, dragPosition + 1)[dragPosition]
                if (dragItemSize != null) {
                    dragItemViewSize[0] = dragItemSize.first()
                    dragItemViewSize[1] = dragItemSize.last()
                }
                val size = dragInAnimations.size()
                for (index in 0 until size) {
                    dragInAnimations[index]?.cancel()
                }
                dragInAnimations.clear()
                val manager = recyclerView.layoutManager as LinearLayoutManager
                dragInVisibleItems.clear()
                // Only the dragged row and the first and last visible rows are seeded to animate
                // their shrink; other rows snap to drag size when they bind.
                dragInVisibleItems.add(adapterPosition)
                dragInVisibleItems.add(manager.findFirstVisibleItemPosition())
                dragInVisibleItems.add(manager.findLastVisibleItemPosition())
                notifyDataSetChanged()
                uiFunctions.startDrag(viewHolder)
            }
        }
    }

    override fun onRowSelected(viewHolder: RecyclerView.ViewHolder, touchX: Float, touchY: Float) {
        // Do nothing right now
    }

    /**
     * Lets the image holder release its own resources when RecyclerView recycles it.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ImageListViewHolder) {
            holder.onRecycler()
        }
    }

//**********************************************************************************************************************
// *************************************** override end
//**********************************************************************************************************************

    fun refresh(list: ArrayList<PLogImage>, refreshFilter: Boolean = true) {
        selectedPosition = -1
        plogImages.clear()
        plogImages.addAll(list)
        // 还原Id
        updateItemId()
        job = GlobalScope.launch(ThreadUtils.getIO()) {
            initBitmapCache()
            if (refreshFilter) {
                withContext(Dispatchers.Main) {
                    refreshFilterOnMain(this@ImageListAdapter)
                }
            } else {
                // Each load runs on the IO thread, so loadSourceBitmap decodes through Glide
                // directly and the empty callback only fills the cache.
                for (i in plogImages.indices) {
                    loadSourceBitmap(i) {
                    }
                }
                withContext(Dispatchers.Main) {
                    refreshPlaceOnMain(this@ImageListAdapter)
                }
            }
        }
    }

    /**
     * 重新应用滤镜效果
     *
     * @param ignoreFilterCache
     * @param onUpdateIntercept
     */
    fun refreshAllFilter(
        ignoreFilterCache: Boolean = false,
        onUpdateIntercept: () -> Boolean = { false }
    ) {
        // Re-renders everything with the stored script in non-realtime mode. Unlike
        // notifyAllFilterRender's default, the filter cache is kept unless ignoreFilterCache is
        // true.
        notifyAllFilterRender(currentFilterScript, false, ignoreFilterCache, onUpdateIntercept)
    }

    /**
     * Rebinds the selected row directly, without notifying the adapter; this only works while that
     * row is laid out.
     */
    fun refreshCurrentSelectedItem() {
        if (selectedPosition > -1) {
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(selectedPosition)
            if (viewHolder != null && viewHolder is ImageListViewHolder) {
                bindImageData(viewHolder, selectedPosition, null)
            }
        }
    }

    /**
     * 移除place holder
     *
     */
    fun removePlaceHolder(forceRemove: Boolean = false) {
        if (!forceRemove && recyclerView.pullUpStatus == 1) {
            showPlaceHolder(
                BaseContext.getContext().resources.getDimensionPixelOffset(
                    R.dimen.editor_place_holder
                )
            )
        } else {
            recyclerView.setPullUpStatus(0)
            placeHolderCount = 0
            placeHolderHeight = 0
            placeHolderView = null
            notifyDataSetChanged()
        }
    }

    /**
     * 使用 {newPLogImageInfo} 替换 {old}.
     */
    fun replaceImage(old: PLogImage, newPLogImageInfo: PLogImage) {
        val index = plogImages.indexOf(old)
        if (index > -1) {
            GLRenderImageCache.remove(old.primaryKey())
            updateItemId(index)
            newPLogImageInfo.id = old.id
            newPLogImageInfo.filterId = old.filterId
            plogImages[index] = newPLogImageInfo
            initBitmapCache()
            notifyDataSetChanged()
            uiFunctions.onAdapterItemCountChanged(plogImages.size)
            // If a row was selected, selection is cleared and then re-run on the next frame for
            // the new item, so the function menu follows the replacement.
            if (selectedPosition != -1) {
                selectedPosition = -1
                recyclerView.post {
                    onItemSelect(newPLogImageInfo)
                }
            }
            uiFunctions.showProcessing(1000L)
            // Renders only the replaced index on the GL render thread, then finishes on Main,
            // whether or not a bitmap was produced.
            glRenderJob = GlobalScope.launch(ThreadUtils.getGLRender()) {
                notifyItemFilterRender(index) {
                    GlobalScope.launch(Dispatchers.Main) {
                        replaceImageOnMain(this@ImageListAdapter, index, newPLogImageInfo)
                    }
                }
            }
        }
    }

    fun setDefaultRecyclerViewTranslateY(defaultRecyclerViewTranslateY: Float) {
        this.defaultRecyclerViewTranslateY = defaultRecyclerViewTranslateY
    }

    /**
     * The first call appends the spacer at the position just past the current rows and marks the
     * list as pulled up. Later calls with a new height only rebind that last row.
     */
    fun showPlaceHolder(height: Int) {
        val currentPosition = itemCount
        if (placeHolderCount == 0) {
            recyclerView.setPullUpStatus(1)
            placeHolderHeight = height
            placeHolderCount = 1
            notifyItemInserted(currentPosition)
        } else if (height != placeHolderHeight && height != placeHolderHeight) {
            placeHolderHeight = height
            placeHolderCount = 1
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * Estimates the total height of rows from fromPosition (inclusive) to toPosition (exclusive)
     * at full list width. For example, a width of 1080 and size [4000, 3000] give a ratio of 1.333
     * and 810 px. Images without a cached size add nothing. Rows past the images add their
     * measured height, if laid out.
     */
    override fun sumHeight(fromPosition: Int, toPosition: Int): Int {
        var height = 0
        for (index in fromPosition until toPosition) {
            if (index >= plogImages.size) {
                val viewHolder = recyclerView.findViewHolderForLayoutPosition(index) ?: continue
                height += viewHolder.itemView.height
                continue
            }
            val imageRawSize = getImageSize(plogImages[index].modifiedImagePath) ?: continue
            val ratioHW = imageRawSize.first().toFloat() / imageRawSize.last()
            height += (recyclerView.width / ratioHW).toInt()
        }
        return height
    }

    private fun putImageSize(imagePath: String, size: IntArray) {
        noScaledBitmapSizeCache[imagePath] = size
    }

    /**
     * Reads only the image bounds, without decoding pixels. It stores [width, height] for the path
     * once per path, and a failed read (non-positive sides) stores nothing so the next call
     * retries.
     */
    private fun refreshBitmapCache(data: PLogImage) {
        val modifiedImagePath = data.modifiedImagePath
        if (modifiedImagePath != null) {
            val file = File(modifiedImagePath)
            if (file.exists()) {
                if (getImageSize(modifiedImagePath) == null) {
                    val imageRawSize = intArrayOf(0, 0)
                    data.bitmapRotation = BitmapUtils.getBitmapOrientation(context, modifiedImagePath)
                    // 宽高调转
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(modifiedImagePath, options)
                    // Rotation values 6 and 8 make the stored size [outHeight, outWidth]; all
                    // other values keep the decoded order.
                    if (data.bitmapRotation == 6 || data.bitmapRotation == 8) {
                        imageRawSize[0] = options.outHeight
                        imageRawSize[1] = options.outWidth
                    } else {
                        imageRawSize[0] = options.outWidth
                        imageRawSize[1] = options.outHeight
                    }
                    if (imageRawSize[0] > 0 && imageRawSize[1] > 0) {
                        putImageSize(modifiedImagePath, imageRawSize)
                    }
                }
            }
        }
    }

    private fun onBindDragHolder(
        data: PLogImage,
        holder: ImageListViewHolder,
        position: Int,
        payLoad: Any?
    ) {
        // A rendered Bitmap payload is shown as is, with no resize or reload. Any other bind
        // resizes the row for drag mode and then loads the final bitmap.
        if (payLoad != null && payLoad is Bitmap && !payLoad.isRecycled) {
            holder.imageView.setImageBitmap(payLoad)
        } else {
            updateDragScreenSize(holder, position)
            GlobalScope.launch(Dispatchers.Main) {
                loadFinallyBitmap(Dispatchers.Main, data) { finallyBitmap ->
                    if (finallyBitmap == null || finallyBitmap.isRecycled) {
                        holder.imageLoaderListener = ImageLoaderListener(WeakReference(holder), position)
                        Glide.with(context.applicationContext)
                            .asBitmap()
                            .load(data.modifiedImagePath)
                            .listener(holder.imageLoaderListener)
                            .into(holder.imageView)
                    } else {
                        showBitmap(finallyBitmap, data, holder)
                    }
                }
            }
        }
    }

    /**
     * 1. dragOutVisibleItems包含当前的holder
     * 2. 判断动画是否已经执行
     */
    internal fun onBindNotDragHolder(holder: ImageListViewHolder, position: Int) {
        holder.setDashRectVisible(false)
        val fullWidth = recyclerView.width
        val imageRawSize = CropImageCache
            .getCroppedData(
                plogImages[position].primaryKey()
            )?.bitmapRatio ?: getNoScaledBitmapRatioHW(
            position
        )
        val height = (fullWidth * imageRawSize).roundToInt()
        // The mark and any recorded animator are read before they are removed, so the re-bind at
        // animation end sees the row as unmarked and snaps.
        val existInCollection = dragOutVisibleItems.contains(position)
        val dragOutAnimation = dragOutAnimations[position]
        dragOutVisibleItems.remove(position)
        dragOutAnimations.remove(position)
        // dragOutVisibleItems当前存在时, 动画应该从DragView -> Normal View
        if (!existInCollection) {
            holder.itemView.setPadding(0, 0, 0, 0)
            holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
                width = fullWidth
                this.height = height
            }
            holder.imageView.layoutParams = holder.imageView.layoutParams.apply {
                this.width = fullWidth
                this.height = height
            }
        } else {
            // 已经有动画在执行
            if (dragOutAnimation != null) {
                return
            }
            val animator = ValueAnimator.ofInt(dragItemViewSize.first().roundToInt(), fullWidth)
            dragOutAnimations.put(position, animator)
            animator.duration = DRAG_ANIMATION_DURATION
            animator.addUpdateListener {
                it as ValueAnimator
                val value = it.animatedValue
                value as Int

                val finalHeight = (value * imageRawSize).toInt()
                // Equal left and right padding keeps the shrinking image centred. For example, a
                // list width of 1080 and value 700 give 190 px on each side.
                val padding = (recyclerView.width - value) / 2
                holder.itemView.setPadding(padding, 0, padding, 0)
                holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
                    this.height = finalHeight
                }
                holder.imageView.layoutParams = holder.imageView.layoutParams.apply {
                    this.width = value
                    this.height = finalHeight
                }
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    onBindNotDragHolder(holder, position)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            animator.start()
        }
    }

    private fun onBindPlaceHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the trailing spacer position is resized; the height comes from placeHolderHeight,
        // set by showPlaceHolder.
        if (placeHolderCount > 0 && position >= itemCount - placeHolderCount) {
            placeHolderView = holder.itemView
            val params = holder.itemView.layoutParams
            params.height = placeHolderHeight
            holder.itemView.layoutParams = params
        }
    }

    /**
     * Shows the cropped version of the bitmap when crop data exists for the item, and the whole
     * bitmap otherwise. Null or recycled bitmaps leave the view unchanged.
     */
    internal fun showBitmap(cache: Bitmap?, data: PLogImage, holder: ImageListViewHolder) {
        if (cache != null && !cache.isRecycled) {
            // 有裁剪数据时显示裁剪后的图片
            val croppedBitmap = CropImageCache.getCroppedData(data.primaryKey())?.getCroppedBitmap(cache)
            val bitmap = croppedBitmap ?: cache
            if (!bitmap.isRecycled) {
                holder.imageView.setImageBitmap(bitmap)
            }
        }
    }

    private fun updateDragScreenSize(holder: ImageListViewHolder, position: Int) {
        // 当前拖动区域显示的框框状态跟随itemView初始化
        holder.setDashRectVisible(position == dragPosition)
        // 当前holder的宽度
        val itemViewWidth = getItemViewWidthWhenDragging().roundToInt()
        if (dragPosition > -1) {
            // 当前holder的高度
            val itemViewHeight = getItemViewHeightWhenDragging(position)
            val existInCollection = dragInVisibleItems.contains(position)
            // 移除射线当前的item position
            dragInVisibleItems.remove(position)
            dragInAnimations.remove(position)
            // 首次进入拖动模式时
            if (!existInCollection) {
                holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
                    width = -1
                    height = itemViewHeight.roundToInt()
                }
                holder.imageView.layoutParams = holder.imageView.layoutParams.apply {
                    width = itemViewWidth
                    height = itemViewHeight.roundToInt()
                }
            } else {
                // 判断本次绑定时 holder是否应该执行动画
                if (dragInAnimations.containsKey(position)) {
                    return
                }
                // The animation uses the raw image ratio, while the snap branch uses
                // calculateItemSize, which prefers the crop ratio.
                val ratioHW = getNoScaledBitmapRatioHW(position)
                val animator = ValueAnimator.ofInt(recyclerView.width, itemViewWidth)
                dragInAnimations.put(position, animator)
                animator.duration = DRAG_ANIMATION_DURATION
                animator.addUpdateListener {
                    it as ValueAnimator
                    val value = it.animatedValue
                    value as Int
                    val finalHeight = (value * ratioHW).toInt()
                    val padding = (recyclerView.width - value) / 2
                    holder.itemView.setPadding(padding, 0, padding, 0)
                    holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
                        this.height = finalHeight
                    }
                    holder.imageView.layoutParams = holder.imageView.layoutParams.apply {
                        this.width = value
                        this.height = finalHeight
                    }
                }
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // By the time this end callback runs, the position has been removed from
                        // dragInVisibleItems, so the re-run takes the snap branch and fixes the
                        // final size.
                        updateDragScreenSize(holder, position)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                animator.start()
            }
        }
    }

    /**
     * 刷新PLogImageInfo的数据
     *
     */
    private fun updateItemId(position: Int = -1) {
        if (position == -1) {
            plogImages.forEach { data ->
                val _adjust = AdjustCache.getAdjustCache(data.primaryKey())
                val _cropData = CropImageCache.getCroppedData(data.primaryKey())
                data.updateBeforeNotifyDataSetChanged(
                    {
                        updateItemIdRemove(it)
                    },
                    {
                        updateItemIdPut(_adjust, _cropData, it)
                    }
                )
            }
        } else if (position in 0 until plogImages.size) {
            val data = plogImages[position]
            val _adjust = AdjustCache.getAdjustCache(data.primaryKey())
            val _cropData = CropImageCache.getCroppedData(data.primaryKey())
            data.updateBeforeNotifyDataSetChanged(
                {
                    updateItemIdRemove(it)
                },
                {
                    updateItemIdPut(_adjust, _cropData, it)
                }
            )
        }
    }

    /**
     * Drops both crop and adjust data for the key.
     */
    private fun updateItemIdRemove(key: String) {
        CropImageCache.remove(key)
        AdjustCache.removeAdjustCache(key)
    }

    /**
     * Null values are skipped, so an item with no adjust or crop data gets no entry under the new
     * key.
     */
    private fun updateItemIdPut(list: ArrayList<*>?, data: CropData?, key: String) {
        list?.let {
            AdjustCache.putAdjustCache(key, it)
        }
        data?.let {
            CropImageCache.put(key, it)
        }
    }

    fun getCurrentFilterScript(): String? {
        return currentFilterScript
    }

    override fun getDefaultRecyclerViewTY(): Float {
        return defaultRecyclerViewTranslateY
    }

    fun getDefaultRecyclerViewTranslateY(): Float {
        return defaultRecyclerViewTranslateY
    }

    override fun getFilterScript(): String? {
        return currentFilterScript
    }

    /**
     * Returns the size cached by refreshBitmapCache, or null for a null or uncached path.
     */
    fun getImageSize(imagePath: String?): IntArray? {
        return noScaledBitmapSizeCache[imagePath]
    }

    /**
     * Null for spacer positions and anything out of range.
     */
    override fun getItem(position: Int): PLogImage? {
        return if (position in 0 until plogImages.size) plogImages[position] else null
    }

    override fun getItemCount(): Int {
        // The spacer row is counted in; use getItemCountExcludePlaceHolder for images only.
        return plogImages.size + placeHolderCount
    }

    fun getItemCountExcludePlaceHolder(): Int {
        return itemCount - placeHolderCount
    }

    override fun getItemId(position: Int): Long {
        // Image rows return their own id. The spacer gets the current time, so its id differs on
        // every call.
        return if (position < plogImages.size) {
            plogImages[position].id
        } else {
            System.currentTimeMillis()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The trailing placeHolderCount positions are spacers; all others are image rows.
        return if (placeHolderCount > 0 && position >= itemCount - placeHolderCount) ITEM_VIEW_TYPE_PLACE_HOLDER else ITEM_VIEW_TYPE_NORMAL
    }

    override fun getMenuHeight(): Int {
        return uiFunctions.menuFragmentViewHeight
    }

    fun getPlaceHolderCount(): Int {
        return placeHolderCount
    }

    /**
     * Returns the live list, not a copy. Changing it bypasses every adapter notification.
     */
    fun getPlogImages(): ArrayList<PLogImage> {
        return plogImages
    }

    fun getPosition(data: PLogImage): Int {
        return plogImages.indexOf(data)
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    /**
     * Items whose sourceImagePath is null are left out, so the result can be shorter than the
     * input.
     */
    fun getSourceImagePathList(list : List<PLogImage>): ArrayList<String> {
        val sourcePathList = ArrayList<String>()
        list.forEach {
            it.sourceImagePath?.let { path ->
                sourcePathList.add(path)
            }
        }
        return sourcePathList
    }

    fun isDragMode(): Boolean {
        return dragPosition > -1
    }

    /**
     * Switches to threadContext before delegating. loadFinish therefore runs as arranged by
     * loadFinallyBitmapInContext, which receives the same context.
     */
    suspend fun loadFinallyBitmap(
        threadContext: CoroutineContext,
        data: PLogImage,
        loadFinish: (Bitmap?) -> Unit
    ) {
        withContext(threadContext) {
            loadFinallyBitmapInContext(data, this@ImageListAdapter, loadFinish, threadContext)
        }
    }

    /**
     * notifyItemFilterRender resets renderStatus to 0 before each render; only a value of 1 means
     * waiting.
     */
    fun needWaitForRenderComplete(data: PLogImage): Boolean {
        // 未渲染完成需要等待
        return data.renderStatus == 1
    }

    override fun dragEnable(vh: RecyclerView.ViewHolder): Boolean {
        // no drag in view holders other than ImageListViewHolder (e.g ImagePlaceHolderViewHolder)
        // no drag when there are only 1 image
        // no drag when the view holder state is Open(for eg. when the user is hitting the delete button)
        return plogImages.size > 1
                && vh is ImageListViewHolder
                && vh.swipeLayout.openStatus == SwipeLayout.Status.Close
                && uiFunctions.filterDialogStatus == FilterDialogStatus.CLOSED

    }

    override fun getAdapterItemCount(): Int {
        return itemCount
    }

    override fun getBottomPlaceHolderHeight(): Int {
        return placeHolderHeight
    }

}
