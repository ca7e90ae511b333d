/*
 * Backs a vertical RecyclerView of editor images, plus optional trailing placeholder rows, and
 * keeps row sizes, drag-reorder state and filter rendering in step with that list. Image sizes are
 * read from file bounds into imageSizes, and row heights come from them or from a crop state's
 * aspect ratio. A drag starts in onDragOpen and startDragAt, which set dragFromPosition so that
 * later binds shrink rows to the drag width. onItemMove swaps entries, and onDragOut animates
 * visible rows back to full width before finishDragDrop hands control back to the host. Filter
 * renders run on the GL render dispatcher: a source bitmap is loaded from GLRenderImageCache or
 * Glide, passed through ImageGLRender with filterKey, and posted back as a notifyItemChanged
 * payload that bindImageData shows directly.
 */
package com.ralvifen.editor.image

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralvifen.common.anim.AnimMode
import com.ralvifen.common.base.BaseContext
import com.ralvifen.common.bean.PLogImage
import com.ralvifen.common.cache.GLRenderImageCache
import com.ralvifen.common.recycleview.DragRecycleView
import com.ralvifen.common.utils.BitmapUtils
import com.ralvifen.common.utils.Logger
import com.ralvifen.common.utils.ThreadUtils
import com.ralvifen.editor.R
import com.ralvifen.editor.view.ImageEditorSwipeLayout
import com.ralvifen.editorkit.core.gl.render.GPUImage2
import com.daimajia.swipe.SwipeLayout
import java.io.File
import java.lang.ref.WeakReference
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AnimatedFragmentHost
import unnamed.CropStateCache
import unnamed.DragCallback
import unnamed.DragItemAnimator
import unnamed.FilterCacheManager
import unnamed.PlaceholderViewHolder
import unnamed.SelectAnimation
import unnamed.SwipeCallback

/**
 * Acts as the drag callback, the swipe callback and the selection-animation listener for the same
 * list, so the list view drives the drag hooks below while the host reached through uiFunctions
 * receives drag, selection, removal and loading events.
 */
@Deprecated("Deprecated")
class ImageListAdapter(private val context: Context, private val recyclerView: DragRecycleView, private val itemClickListener: ImageEditorSwipeLayout.SwipeMenuListener, private val swipeListener: SwipeLayout.j, private val uiFunctions: AnimatedFragmentHost, private val gpuImage: GPUImage2?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DragCallback, SwipeCallback, SelectAnimation.Callback.Listener {

    /**
     * Backing list of images, in display order. Adapter positions from 0 to size-1 map straight
     * onto it, and any positions past that are placeholder rows.
     */
    private val plogImages = ArrayList<PLogImage>()
    /**
     * Number of trailing placeholder rows. showPlaceholder sets it to 1, and updatePullUpStatus
     * sets it back to 0.
     */
    private var placeholderCount = 0
    /**
     * Height in pixels given to placeholder rows, both when they are created and when they are
     * rebound.
     */
    private var placeholderHeight = 0
    private var draggedView: View? = null
    /**
     * Adapter position of the selected image, or -1 when nothing is selected.
     */
    private var selectedPosition = -1
    /*
    * 拖动排序
    */
    @Volatile
    private var dragFromPosition = -1
    /**
     * Created on first use. The !! throws if the adapter was built with a null gpuImage. onDestroy
     * touches it as well, so it is created there if no render has run before.
     */
    private val glRender by lazy {
        ImageGLRender(BaseContext.getContext(), gpuImage!!)
    }
    /**
     * Created on first selection or reset, and bound to this list with this adapter as its
     * listener.
     */
    private val itemSelectAnimation by lazy {
        SelectAnimation(recyclerView, this)
    }

    /*
    * 记录原始图片的宽高
    */
    private val imageSizes = hashMapOf<String, IntArray>()

    /*
    * 当前的渲染任务
    */
    private var contrastJob: Job? = null

    /*
    * 当前应用的滤镜类型
    */
    @Volatile
    private var filterKey: String? = null
    /*
    * 当前正在进行滤镜应用
    */
    private var replaceJob: Job? = null
    /**
     * Set by the host through setScaleFactor and handed back to the drag logic through
     * getScaleFactor.
     */
    private var scaleFactor = 0f

    /**
     * Held while glRender is released on the GL dispatcher in onDestroy.
     */
    private val lock = Any()

    /**
     * Row width used in drag mode, 45% of the list width. For example, a 1080 px list gives 486
     * px.
     */
    private val dragWidth
        get() = recyclerView.width * 0.45f

    companion object {
        /*
        * 理应全程在GL线程进行
        */
        fun runOnGlThread() {
            ThreadUtils.getGLRender().asExecutor().execute {
            }
        }


    }


    init {
        // Stable ids come from getItemId. Image rows use PLogImage.id, so RecyclerView matches
        // rows across the many notifyDataSetChanged calls here.
        setHasStableIds(true)
    }

    /**
     * Height-to-width ratio for an adapter position. It falls back to 1 for placeholder positions
     * and for images whose size is not cached.
     */
    private fun getItemRatio(position: Int): Float {
        if (position < plogImages.size) {
            val o = plogImages[position]
            return getRatioOf(o)
        }
        return 1f
    }

    /**
     * imageSizes stores width then height, already swapped for rotation, so the result is height
     * divided by width. For example, [3000, 4000] gives 1.333. It returns 1 when the path is null
     * or the size is not yet loaded.
     */
    fun getRatioOf(o: PLogImage): Float {
        val path = o.modifiedImagePath
        if (path != null) {
            val sizes = getImageSize(path)
            if (sizes != null) {
                return sizes.last().toFloat() / sizes.first()
            }
        }
        return 1f
    }

    /*
    * 拖动状态下item的高度
    */
    fun getItemHeight(position: Int): Float {
        // An item with no modified path is left out by collectDragBounds, so it falls back to the
        // bounds for its item ratio.
        return collectDragBounds(position, position + 1).get(position)?.last() ?: getBoundsForRatio(getItemRatio(position)).last()
    }

    /**
     * Keeps the drag width and scales the height by the ratio. For example, a 1080 px list and a
     * ratio of 1.5 give [486, 729].
     */
    fun getBoundsForRatio(f: Float): FloatArray {
        val w = dragWidth
        return floatArrayOf(w, w * f)
    }

    /**
     * Drag-mode bounds for positions start until end, keyed by position. Images without a modified
     * path get no entry. A crop state's aspect ratio takes priority over the file ratio.
     * plogImages is indexed directly, so end must not exceed the image count.
     */
    fun collectDragBounds(start: Int, end: Int): SparseArrayCompat<FloatArray> {
        val result = SparseArrayCompat<FloatArray>()
        for (p in start until end) {
            val o = plogImages[p]
            if (o.modifiedImagePath != null) {
                val v = CropStateCache.getCropState(o.primaryKey())
                result.put(p, getBoundsForRatio(if (v != null) v.aspectRatio() else getItemRatio(p)))
            }
        }
        return result
    }

    /**
     * Fills in any missing sizes. It does file I/O on the caller's thread: refresh calls it on the
     * IO dispatcher, and startDragAt and replaceImage call it on the main thread.
     */
    private fun updateAllSizes() {
        plogImages.forEach {
            loadImageSize(it)
        }
    }

    fun putImageSize(path: String, sizes: IntArray) {
        imageSizes[path] = sizes
    }

    /**
     * A null path never matches a key, because putImageSize only stores non-null paths.
     */
    fun getImageSize(path: String?): IntArray? {
        return imageSizes[path]
    }

    /**
     * Skips missing files and sizes that are already cached. inJustDecodeBounds reads only the
     * header dimensions, without allocating pixels. As a side effect it stores the image rotation
     * on the item, but only when the size was not cached yet.
     */
    fun loadImageSize(o: PLogImage) {
        val path = o.modifiedImagePath
        if (path != null && File(path).exists() && getImageSize(path) == null) {
            val sizes = IntArray(2) { 0 }
            o.bitmapRotation = BitmapUtils.getBitmapOrientation(context, path)
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)
            // For rotation values 6 and 8 the decoded width and height are swapped, so sizes hold
            // the displayed width and height. For example, a 4000x3000 file with rotation 6
            // becomes [3000, 4000].
            if (o.bitmapRotation == 6 || o.bitmapRotation == 8) {
                sizes[0] = options.outHeight
                sizes[1] = options.outWidth
            } else {
                sizes[0] = options.outWidth
                sizes[1] = options.outHeight
            }
            // A failed decode leaves the sizes at 0 and nothing is cached, so the next
            // loadImageSize call tries again.
            if (sizes[0] > 0 && sizes[1] > 0) {
                putImageSize(path, sizes)
            }
        }
    }

    fun isDragging(): Boolean {
        // dragFromPosition stays -1 when no drag is active. It follows the dragged item through
        // onItemMove and is cleared in onDragOut.
        return dragFromPosition > -1
    }

    fun isRendering(data: PLogImage): Boolean {
        // notifyItemFilterRender resets renderStatus to 0 before every render.
        return data.renderStatus == 1
    }

    override fun getItemViewType(position: Int): Int {
        // View type 0 is a placeholder and 1 is an image. Placeholders always take the last
        // placeholderCount positions. For example, 3 images plus 1 placeholder makes position 3
        // type 0.
        if (placeholderCount > 0 && position >= itemCount - placeholderCount) {
            return 0
        }
        return 1
    }

    override fun getItemId(position: Int): Long {
        if (position < plogImages.size) {
            return plogImages[position].id
        }
        // A placeholder's id is the current time, so it differs on every call.
        return System.currentTimeMillis()
    }

    override fun getItem(position: Int): PLogImage? {
        // Bounds-checked: negative positions and placeholder positions give null rather than
        // throwing.
        if (position >= 0 && position < plogImages.size) {
            return plogImages[position]
        }
        return null
    }

    fun indexOfImage(data: PLogImage): Int {
        return plogImages.indexOf(data)
    }

    override fun getItemCount(): Int {
        // Counts placeholder rows as well as images.
        return plogImages.size + placeholderCount
    }

    fun getRealItemCount(): Int {
        return itemCount - placeholderCount
    }

    fun getPlaceholderCount(): Int {
        return placeholderCount
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun setScaleFactor(scale: Float) {
        scaleFactor = scale
    }

    /**
     * Placeholder holders wrap a bare FrameLayout sized to the current placeholderHeight. Image
     * holders are inflated from the item layout and get the shared swipe menu listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            return PlaceholderViewHolder(FrameLayout(context).also {
                it.setOnClickListener { view -> onPlaceholderClick(view) }
                it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, placeholderHeight)
            })
        }
        val view = LayoutInflater.from(context).inflate(R.layout.layout_editor_image_list_item, parent, false)
        val holder = ImageListViewHolder(view, swipeListener, this, gpuImage)
        holder.swipeLayout.setOnSwipeMenuListener(itemClickListener)
        return holder
    }

    /**
     * Full bind with no payload. A bitmap from an earlier notifyItemChanged is not reused here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ImageListViewHolder) {
            bindImageData(holder, position, null)
        } else {
            onBindPlaceholderOf(holder, position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (holder is ImageListViewHolder) {
            // Only the first payload is used. A Bitmap payload from a render result is drawn
            // straight into the crop view by bindImageData.
            if (payloads.isEmpty()) {
                bindImageData(holder, position, null)
            } else {
                bindImageData(holder, position, payloads[0])
            }
        } else {
            onBindPlaceholderOf(holder, position)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ImageListViewHolder) {
            // Lets the image holder release its own resources before it is reused.
            holder.recycle()
        }
    }

    override fun getScaleFactor(): Float {
        return scaleFactor
    }

    override fun canDragAtPosition(vh: RecyclerView.ViewHolder): Boolean {
        // Dragging is allowed only when there are at least two images, the row is an image row
        // with its swipe menu closed, and the filter dialog is closed.
        return plogImages.size > 1 && vh is ImageListViewHolder && vh.swipeLayout.openStatus == SwipeLayout.Status.Close && uiFunctions.getFilterDialogStatus() == FilterDialogStatus.CLOSED
    }

    override fun getDragWidth(): Int {
        return uiFunctions.getDragWidth()
    }

    override fun getMyHeight(): Int {
        return placeholderHeight
    }

    /**
     * Pixel height of positions start until end. Placeholder rows count only if their view is
     * currently laid out. Image rows use the list width times the height-to-width ratio, so a 1080
     * px list with [3000, 4000] adds 1440.
     */
    override fun calculateHeight(start: Int, end: Int): Int {
        var rs = 0
        for (i in start until end) {
            if (i >= plogImages.size) {
                val holder = recyclerView.findViewHolderForLayoutPosition(i)
                if (holder != null) {
                    rs += holder.itemView.height
                }
                continue
            }
            val o = plogImages[i]
            /*
            * 尺寸未知的项不计入
            */
            val size = getImageSize(o.modifiedImagePath) ?: continue
            val f = size.first().toFloat() / size.last()
            rs += (recyclerView.width / f).toInt()
        }
        return rs
    }

    override fun getRealHeight(): Int {
        return itemCount
    }

    /**
     * Handles only a drag that is still active. The list translation is reset before anything
     * else.
     */
    override fun onDragOut(holder: RecyclerView.ViewHolder, unverifiedDrag: Boolean) {
        recyclerView.translationY = 0f
        if (unverifiedDrag && dragFromPosition >= 0) {
            runCatching {
                contrastJob?.cancel()
            }
            // The position is read before dragFromPosition is cleared, because the binds triggered
            // by notifyDataSetChanged check dragFromPosition to choose between drag layout and
            // normal layout.
            val position = dragFromPosition
            dragFromPosition = -1

            run {
                // Stops any shrink animations still running, so they cannot overwrite the
                // full-width layout.
                for (i in 0 until dragAnimators.size()) {
                    dragAnimators.valueAt(i)?.cancel()
                }
                dragAnimators.clear()
                dragHolderRef?.clear()
                pendingBindPositions.clear()
                // Every visible position is marked pending, so its next normal bind in
                // onBindNotDragHolder animates it from the drag width back to full width instead
                // of jumping.
                val lm = recyclerView.layoutManager as LinearLayoutManager
                var p = lm.findFirstVisibleItemPosition()
                val last = lm.findLastVisibleItemPosition()
                while (p <= last) {
                    pendingBindPositions.add(p)
                    p++
                }
            }
            notifyDataSetChanged()
            val runnable = Runnable { finishDragDrop(position, this, holder) }
            // When the list is in a layout pass, finishDragDrop is posted rather than run inline,
            // because it clears the item animator and scrolls.
            if (recyclerView.isComputingLayout) recyclerView.post(runnable) else runnable.run()
        }
    }

    /**
     * Moves the item one slot at a time with adjacent swaps. For example, moving from 1 to 4 swaps
     * (1,2), (2,3) and (3,4), so the item lands at 4 and items 2 to 4 shift up by one. A negative
     * index on either side changes nothing and ends the drag.
     */
    override fun onItemMove(moveViewHolder: RecyclerView.ViewHolder, fromPosition: Int, toPosition: Int) {
        var toPosition = toPosition
        if (fromPosition > -1 && toPosition > -1) {
            if (fromPosition < toPosition) {
                for (currPos in fromPosition until toPosition) {
                    Collections.swap(plogImages, currPos, currPos + 1)
                }
            } else {
                for (currPos in fromPosition downTo toPosition + 1) {
                    Collections.swap(plogImages, currPos, currPos - 1)
                }
            }
        } else {
            toPosition = -1
        }
        // dragFromPosition tracks where the dragged item now sits, so drag binds can tell which
        // row is the dragged one.
        dragFromPosition = toPosition
        notifyDataSetChanged()
    }

    override fun onDragOpen(viewHolder: RecyclerView.ViewHolder, x: Float, y: Float) {
        draggingPositions.clear()
        // Holders that are no longer attached to an adapter position are ignored.
        if (viewHolder.adapterPosition < 0) {
            return
        }
        // finishDragDrop removes the item animator, so it is installed again at the start of each
        // drag.
        if (recyclerView.itemAnimator == null) {
            recyclerView.itemAnimator = DragItemAnimator()
        }
        updatePullUpStatus()
        // Posted, so the drag setup reads the holder's final position and height on the next
        // frame.
        recyclerView.post { startDragAt(viewHolder) }
    }

    override fun onDragMoving(viewHolder: RecyclerView.ViewHolder, x: Float, y: Float) {
    }

    fun updatePullUpStatus(gone: Boolean = false) {
        // Removes the placeholder unless the list reports a pull-up status of 1. In that case a
        // placeholder with the dimension-resource height is shown or resized instead.
        if (gone || recyclerView.pullUpStatus != 1) {
            recyclerView.pullUpStatus = 0
            placeholderHeight = 0
            placeholderCount = 0
            notifyDataSetChanged()
        } else {
            showPlaceholder(BaseContext.getContext().resources.getDimensionPixelOffset(R.dimen.editor_place_holder))
        }
    }

    /**
     * Works as a toggle. If any image is selected, the selection is cleared whatever image was
     * passed in. Otherwise the passed image is selected, if it is in the list.
     */
    fun handleImageEdit(editorInfoPLog: PLogImage) {
        var isImageSelected = true
        if (selectedPosition > -1) {
            selectedPosition = -1
            isImageSelected = false
        } else {
            selectedPosition = plogImages.indexOf(editorInfoPLog)
            isImageSelected = selectedPosition > -1
        }
        if (isImageSelected) {
            // The select animation runs only when the row is on screen, but the host is told about
            // the selection either way.
            val holder = recyclerView.findViewHolderForAdapterPosition(selectedPosition)
            if (holder != null && holder is ImageListViewHolder) {
                itemSelectAnimation.select(holder, selectedPosition)
            }
            uiFunctions.onImageSelected(editorInfoPLog)
        } else {
            notifyDataSetChanged()
            uiFunctions.showPanel(null, AnimMode.TRANSLATE_IN_OUT)
        }
    }

    /**
     * Tells the host first, cancels a pending replace render and clears the crop cache. glRender
     * is released on the GL dispatcher under lock.
     */
    fun onDestroy() {
        uiFunctions.onAdapterDestroy()
        runCatching {
            replaceJob?.cancel()
        }
        runOnGlThread()
        CropStateCache.clear()
        GlobalScope.launch(ThreadUtils.getGLRender()) {
            synchronized(lock) {
                glRender.release(true)
            }
        }
    }

    /*
    * 在列表末尾追加或更新占位项
    */
    fun showPlaceholder(height: Int) {
        // Captured before placeholderCount changes, so it equals the index the new placeholder row
        // takes.
        val lastPosition = itemCount
        // The first call inserts a single placeholder at the end and marks the list as pulled up.
        // Later calls with a new height only resize the existing last row.
        if (placeholderCount == 0) {
            recyclerView.pullUpStatus = 1
            placeholderHeight = height
            placeholderCount = 1
            notifyItemInserted(lastPosition)
        } else if (height != placeholderHeight) {
            if (height != placeholderHeight) {
                placeholderHeight = height
                placeholderCount = 1
                notifyItemChanged(itemCount - 1)
            }
        }
    }

    private fun onPlaceholderClick(view: View) {

    }

    /**
     * Reapplies the current height on every bind, because a recycled placeholder view may still
     * carry an older height.
     */
    fun onBindPlaceholderOf(holder: RecyclerView.ViewHolder, position: Int) {
        if (placeholderCount > 0 && position >= itemCount - placeholderCount) {
            draggedView = holder.itemView
            val lp = holder.itemView.layoutParams
            lp.height = placeholderHeight
            holder.itemView.layoutParams = lp
        }
    }

    /**
     * Shrink animators that run in drag mode, keyed by adapter position.
     */
    private val dragAnimators = SparseArrayCompat<ValueAnimator>()

    private fun startDragAt(viewHolder: RecyclerView.ViewHolder) {
        // Records the holder's height and position before anything else, because the list is
        // rebound below.
        dragItemHeight = viewHolder.itemView.height
        dragHolderRef = WeakReference(viewHolder)
        updateAllSizes()
        val canDrag = uiFunctions.canStartDrag()
        // The position is read again from the holder, because this runs one frame after onDragOpen
        // and the holder may have moved or been detached.
        val position = dragHolderRef?.get()?.adapterPosition ?: -1
        if (position > -1 && canDrag) {
            dragFromPosition = position
            uiFunctions.setDragging(true)
            // dragBounds keeps the dragged item's drag-mode width and height. The width later
            // serves as the start width of the return animation.
            val bounds = collectDragBounds(dragFromPosition, dragFromPosition + 1).get(dragFromPosition)
            if (bounds != null) {
                dragBounds[0] = bounds.first()
                dragBounds[1] = bounds.last()
            }
            for (i in 0 until dragAnimators.size()) {
                dragAnimators.valueAt(i)?.cancel()
            }
            dragAnimators.clear()
            val lm = recyclerView.layoutManager as LinearLayoutManager
            // Only the dragged position and the first and last visible positions are marked. In
            // updateDragScreenSize those rows animate their shrink, and the other rows switch size
            // at once.
            draggingPositions.clear()
            draggingPositions.add(position)
            draggingPositions.add(lm.findFirstVisibleItemPosition())
            draggingPositions.add(lm.findLastVisibleItemPosition())
            // Rebinds every row so bindImageData takes the drag path now that dragFromPosition is
            // set.
            notifyDataSetChanged()
            uiFunctions.startDrag(viewHolder)
        }
    }

    /**
     * Weak, so the adapter does not keep the dragged holder reachable after the drag.
     */
    private var dragHolderRef: WeakReference<RecyclerView.ViewHolder>? = null
    /**
     * Positions whose next drag-mode bind animates. Each entry is removed by its first bind.
     */
    private val draggingPositions = HashSet<Int>()

    /**
     * A deselect after items have moved rebinds the whole list instead of running the deselect
     * animation on a row that may have changed position.
     */
    fun resetSelection(isMoved: Boolean = false) {
        if (selectedPosition > -1) {
            selectedPosition = -1
            if (!isMoved) {
                itemSelectAnimation.reset()
            } else {
                notifyDataSetChanged()
            }
        }
    }

    /*
    * 开始拖动时被拖动item的高度
    */
    private var dragItemHeight = 0
    /**
     * Sizes a row for drag mode and flags only the dragged row. Unmarked rows take the drag width
     * and their drag height at once. Marked rows animate from the full list width down to the drag
     * width.
     */
    private fun updateDragScreenSize(holder: ImageListViewHolder, position: Int) {
        holder.setDragMode(position == dragFromPosition)
        val targetWidth = dragWidth.roundToInt()
        if (dragFromPosition > -1) {
            // The height comes from collectDragBounds, so a crop state's aspect ratio wins over
            // the file ratio.
            val newHeight = getItemHeight(position)
            val isRemoteItemDragg = draggingPositions.contains(position)
            draggingPositions.remove(position)
            dragAnimators.remove(position)
            if (!isRemoteItemDragg) {
                var layoutParams = holder.itemView.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = newHeight.roundToInt()
                holder.itemView.layoutParams = layoutParams
                layoutParams = holder.cropView.layoutParams
                layoutParams.width = targetWidth
                layoutParams.height = newHeight.roundToInt()
                holder.cropView.layoutParams = layoutParams
            } else {
                if (dragAnimators.containsKey(position)) {
                    return
                }
                // The ratio is captured once, and every animation frame derives the height from
                // the current width.
                val currentRatio = getItemRatio(position)
                val executeDragTask = ValueAnimator.ofInt(recyclerView.width, targetWidth)
                dragAnimators.put(position, executeDragTask)
                executeDragTask.apply {
                    duration = 200L
                    addUpdateListener { animation ->
                        val width = animation.animatedValue as Int
                        val height = (width * currentRatio).toInt()
                        // The padding centres the narrower row. For example, a width of 780 in a
                        // 1080 px list gives 150 px on each side.
                        val padding = (recyclerView.width - width) / 2
                        holder.itemView.setPadding(padding, 0, padding, 0)
                        val itemLayoutParams = holder.itemView.layoutParams
                        itemLayoutParams.height = height
                        holder.itemView.layoutParams = itemLayoutParams

                        val viewLayoutParams = holder.cropView.layoutParams
                        viewLayoutParams.width = width
                        viewLayoutParams.height = height
                        holder.cropView.layoutParams = viewLayoutParams
                    }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animator: Animator) {

                        }

                        override fun onAnimationEnd(animator: Animator) {
                            // The position is no longer in draggingPositions, so this second pass
                            // takes the direct branch and fixes the final drag size, as long as
                            // the drag is still active.
                            updateDragScreenSize(holder, position)
                        }

                        override fun onAnimationCancel(animator: Animator) {

                        }

                        override fun onAnimationStart(animator: Animator) {

                        }

                    })
                    start()
                }
            }
        }
    }

    /**
     * Null and recycled bitmaps are ignored. A crop state, if present, is applied, and a null crop
     * result keeps the uncropped bitmap.
     */
    private fun setHolderBitmap(bitmap: Bitmap?, o: PLogImage, holder: ImageListViewHolder) {
        var bitmap = bitmap ?: return
        if (bitmap.isRecycled) {
            return
        }
        val adjustInfo = CropStateCache.getCropState(o.primaryKey())
        if (adjustInfo != null) {
            val cropedBitmap = adjustInfo.crop(bitmap)
            if (cropedBitmap != null) {
                bitmap = cropedBitmap
            }
        }
        if (!bitmap.isRecycled) {
            holder.cropView.setImageBitmap(bitmap)
        }
    }

    /**
     * Width and height of the dragged item in drag mode, filled in by startDragAt.
     */
    private val dragBounds = FloatArray(2)

    /**
     * Clearing the item animator stops the drop's rebind from running default change animations.
     * The scroll keeps the dropped item 10 px below the top. The host is then told that the drag
     * is over.
     */
    private fun finishDragDrop(position: Int, adapter: ImageListAdapter, holder: RecyclerView.ViewHolder) {
        if (position > -1) {
            val lm = adapter.recyclerView.layoutManager
            if (lm != null) {
                adapter.recyclerView.itemAnimator = null
                (lm as LinearLayoutManager).scrollToPositionWithOffset(position, 10)
            }
        }
        adapter.uiFunctions.onDragFinished(holder)
        adapter.uiFunctions.setDragging(false)
    }

    /**
     * Runs loadSourceBitmap in the given context, so the callback also runs there.
     */
    suspend fun loadFinallyBitmap(context: CoroutineContext, o: PLogImage, result: (Bitmap?) -> Unit) {
        withContext(context) {
            loadSourceBitmap(o, result)
        }
    }

    fun getFilterKeyValue(): String? {
        return filterKey
    }

    private fun loadBitmapAt(position: Int, result: (Bitmap?) -> Unit) {
        val o = plogImages[position]
        return loadSourceBitmap(o, result)
    }

    /**
     * The source bitmap is read from GLRenderImageCache first. A missing or recycled bitmap is
     * loaded with Glide at the list width, with Glide's memory cache skipped. The result is stored
     * in GLRenderImageCache, and the callback always runs, with null if loading failed.
     */
    fun loadSourceBitmap(item: PLogImage, onComplete: (Bitmap?) -> Unit) {
        var bitmap: Bitmap? = null
        GLRenderImageCache.getSourceBitmap(item.primaryKey())?.ref?.let {
            bitmap = it.get()
        }
        if (bitmap == null || bitmap!!.isRecycled) {
            val width = recyclerView.width
            val size = getImageSize(item.modifiedImagePath)
            // targetHeight uses the smaller of the list width and the image width, while the
            // requested width is always the list width. For example, a 1080 px list and [3000,
            // 4000] give realWidth 1080 and a height of 1440.
            val realWidth = min(width, size?.first() ?: recyclerView.width)
            val ratio = getRatioOf(item)
            val targetHeight = (realWidth * ratio).roundToInt()
            // Off the main thread, Glide's future is awaited directly.
            if (Thread.currentThread() != Looper.getMainLooper().thread) {
                try {
                    bitmap = Glide.with(context.applicationContext).asBitmap().load(item.modifiedImagePath).apply(RequestOptions().skipMemoryCache(true).override(recyclerView.width, targetHeight)).submit(recyclerView.width, targetHeight).get()
                    GLRenderImageCache.putSourceBitmap(item.primaryKey(), bitmap)
                } catch (e: Throwable) {
                    if (Logger.enabled()) {
                        Logger.e("getSourceBitmapSafe", e)
                    }
                }
            } else {
                /*
                * 主线程上在IO线程加载并等待结果
                */
                val cv = ConditionVariable()
                // The load runs on the IO dispatcher while the calling thread waits. When
                // bindImageData calls this through Dispatchers.Main, this branch is the one taken.
                GlobalScope.launch(ThreadUtils.getIO()) {
                    try {
                        bitmap = Glide.with(context.applicationContext).asBitmap().load(item.modifiedImagePath).apply(RequestOptions().skipMemoryCache(true).override(recyclerView.width, targetHeight)).submit(recyclerView.width, targetHeight).get()
                        GLRenderImageCache.putSourceBitmap(item.primaryKey(), bitmap)
                    } catch (e: Throwable) {
                        if (Logger.enabled()) {
                            Logger.e("getSourceBitmapSafe", e)
                        }
                    } finally {
                        // Opened in finally, so block() returns even when the load throws.
                        cv.open()
                    }
                }
                cv.block()
            }
        }
        onComplete.invoke(bitmap)
    }

    /**
     * Keeps list order and skips items that have no source path.
     */
    fun getSourcePaths(list: List<PLogImage>): ArrayList<String> {
        val paths = ArrayList<String>()
        list.forEach {
            val path = it.sourceImagePath
            if (path != null) {
                paths.add(path)
            }
        }
        return paths
    }

    private fun getGlRender(): ImageGLRender {
        return glRender
    }

    /**
     * Keeps the item's position. The old item's cached bitmaps are dropped. updateItemId runs on
     * the old item before its id and filter id are copied onto the replacement.
     */
    fun replaceImage(old: PLogImage, newPLogImageInfo: PLogImage) {
        val position = indexOfImage(old)
        if (position > -1) {
            GLRenderImageCache.remove(old.primaryKey())
            updateItemId(position)
            newPLogImageInfo.id = old.id
            newPLogImageInfo.filterId = old.filterId
            plogImages[position] = newPLogImageInfo
            updateAllSizes()
            notifyDataSetChanged()
            uiFunctions.onImageCountChanged(plogImages.size)
            // If an image was selected, the selection is cleared and then handleImageEdit is
            // posted, which selects the new image again.
            if (selectedPosition != -1) {
                selectedPosition = -1
                recyclerView.post { handleImageEdit(newPLogImageInfo) }
            }
            uiFunctions.showLoading(1000L)
            replaceJob = GlobalScope.launch(ThreadUtils.getGLRender()) {
                notifyItemFilterRender(position) { bitmap ->
                    recyclerView.post {
                        // The render result is applied only if the new image still sits at the
                        // same position when the post runs.
                        if (plogImages.indexOf(newPLogImageInfo) == position) {
                            notifyItemChanged(position, bitmap)
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the target is None and contrastState is 0. Otherwise the row must be on
     * screen, and once the holder's contrast step calls back, a render is launched on the GL
     * dispatcher.
     */
    fun contrastWithDefaultEffects(target: SingleImageEditorFragment.Companion.EditorTarget, currentPLog: PLogImage, contrastState: Int) {
        if (target == SingleImageEditorFragment.Companion.EditorTarget.None && contrastState == 0) {
            return
        }
        val position = plogImages.indexOf(currentPLog)
        if (position > -1) {
            val holder = recyclerView.findViewHolderForAdapterPosition(position)
            if (holder != null && holder is ImageListViewHolder) {
                holder.contrast(contrastState) {
                    contrastJob = GlobalScope.launch(ThreadUtils.getGLRender()) {
                        loadSourceBitmap(currentPLog) { bitmap ->
                            if (bitmap != null && !bitmap.isRecycled) {
                                // The current filter key is applied only when no editor target is
                                // active. Any other target renders with a null key.
                                val key = if (target == SingleImageEditorFragment.Companion.EditorTarget.None) filterKey else null
                                getGlRender().render(bitmap, currentPLog, key) { rendered ->
                                    holder.itemView.post { setHolderBitmap(rendered, currentPLog, holder) }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the caller's thread, and loadSourceBitmap may block it. A negative position reports
     * null straight away, and so does a bitmap that failed to load or was recycled.
     */
    private fun notifyItemFilterRender(position: Int, notifyUIListener: (Bitmap?) -> Unit) {
        if (position < 0) {
            return notifyUIListener(null)
        }
        val o = plogImages[position]
        o.renderStatus = 0
        // indexOf returns the first equal item, so targetPosition matches position unless an equal
        // item appears earlier in the list.
        val targetPosition = plogImages.indexOf(o)
        loadBitmapAt(targetPosition) { result1 ->
            if (result1 != null && !result1.isRecycled) {
                getGlRender().render(result1, o, getFilterKeyValue(), notifyUIListener)
            } else {
                notifyUIListener(null)
            }
        }
    }

    /**
     * An item that is not in the list gives index -1, and the callback receives null.
     */
    fun renderItemFilter(item: PLogImage, notifyUIListener: (Bitmap?) -> Unit) {
        notifyItemFilterRender(plogImages.indexOf(item), notifyUIListener)
    }

    /*
    * -1 表示更新全部
    */
    fun updateItemId(position: Int = -1) {
        // -1 updates every item, and any other out-of-range position is ignored. Each item's key
        // function sums the hash codes of its adjust infos and its crop state. A null has hash
        // code 0, and Int addition wraps on overflow.
        if (position == -1) {
            plogImages.forEach {
                val record = FilterCacheManager.getAdjustInfos(it.primaryKey())
                val croped = CropStateCache.getCropState(it.primaryKey())
                it.updateBeforeNotifyDataSetChanged({ true }, { record.hashCode() + croped.hashCode() })
            }
        } else if (position >= 0 && position < plogImages.size) {
            val it = plogImages[position]
            val record = FilterCacheManager.getAdjustInfos(it.primaryKey())
            val croped = CropStateCache.getCropState(it.primaryKey())
            it.updateBeforeNotifyDataSetChanged({ true }, { record.hashCode() + croped.hashCode() })
        }
    }

    fun notifyAllFilterRender(filterKey: String?, realtimeMode: Boolean = false, clearCache: Boolean = true, onUpdateIntercept: () -> Boolean = { false }, showLoading: Boolean = true) {
        // The key is stored even when the list is not yet measured and nothing renders, so later
        // renders and refreshAllFilter pick it up.
        this.filterKey = filterKey
        if (recyclerView.width > 0 && recyclerView.height > 0) {
            val lm = recyclerView.layoutManager as LinearLayoutManager
            val firstVisiblePosition = lm.findFirstVisibleItemPosition()
            val lastVisiblePosition = lm.findLastVisibleItemPosition()
            if (firstVisiblePosition >= 0 && lastVisiblePosition >= 0) {
                // Realtime mode keeps the filter cache and shows no loading indicator.
                if (!realtimeMode && clearCache) {
                    GLRenderImageCache.clearFilterCache()
                }
                if (!realtimeMode && showLoading) {
                    uiFunctions.showLoading(1000L)
                }
                // Images are rendered one after another on the GL dispatcher. In realtime mode
                // only the positions that were visible when the call started get a posted update.
                // In the other mode every rendered bitmap is posted.
                contrastJob = GlobalScope.launch(ThreadUtils.getGLRender()) {
                    for (i in 0 until plogImages.size) {
                        notifyItemFilterRender(i) { bitmap ->
                            if (bitmap != null && (!realtimeMode || i in firstVisiblePosition..lastVisiblePosition)) {
                                recyclerView.post { notifyItemChanged(i, bitmap) }
                            }
                        }
                    }
                    // After the loop, the whole list is rebound on the main thread, unless
                    // realtime mode is on or onUpdateIntercept returns true.
                    withContext(Dispatchers.Main) {
                        if (!onUpdateIntercept() && !realtimeMode) {
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * Re-renders with the current filter key and keeps the cache unless asked to clear it. A
     * loading indicator is shown.
     */
    fun refreshAllFilter(clearCache: Boolean = false, onUpdateIntercept: () -> Boolean = { false }) {
        notifyAllFilterRender(filterKey, false, clearCache, onUpdateIntercept)
    }

    /**
     * Replaces the whole list and clears the selection, then rebinds once straight away with
     * whatever sizes are cached.
     */
    fun refresh(list: ArrayList<PLogImage>, refreshFilter: Boolean = true) {
        selectedPosition = -1
        plogImages.clear()
        plogImages.addAll(list)
        updateItemId()
        notifyDataSetChanged()
        // Image sizes are read on the IO dispatcher and the list is rebound again afterwards, so
        // layout uses real ratios.
        contrastJob = GlobalScope.launch(ThreadUtils.getIO()) {
            updateAllSizes()
            if (refreshFilter) {
                withContext(Dispatchers.Main) {
                    notifyDataSetChanged()
                    refreshAllFilter()
                }
            } else {
                // Without a filter refresh, each source bitmap is loaded here on the IO thread.
                // That fills GLRenderImageCache before the rebind, so binds find cached bitmaps.
                for (p in 0 until plogImages.size) {
                    loadBitmapAt(p) { }
                }
                withContext(Dispatchers.Main) {
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Binds the selected row in place, without a notify, and only when that row is on screen.
     */
    fun rebindSelected() {
        if (selectedPosition > -1) {
            val holder = recyclerView.findViewHolderForAdapterPosition(selectedPosition)
            if (holder != null && holder is ImageListViewHolder) {
                bindImageData(holder, selectedPosition, null)
            }
        }
    }

    /**
     * The removed position is passed to the host after the rebind, along with the new image count.
     */
    fun removeImage(image: PLogImage, view: View) {
        val removedPosition = indexOfImage(image)
        if (removedPosition > -1) {
            GLRenderImageCache.remove(image.primaryKey())
            plogImages.remove(image)
            notifyDataSetChanged()
            uiFunctions.onImageRemoved(removedPosition, view)
            uiFunctions.onImageCountChanged(plogImages.size)
        }
    }

    /**
     * Removes the image only when its row currently has a holder. The swipe layout of an image row
     * is passed to the host as the removed view.
     */
    fun removeImageIfBound(image: PLogImage): Boolean {
        val removedPosition = indexOfImage(image)
        if (removedPosition > -1) {
            val holder = recyclerView.findViewHolderForAdapterPosition(removedPosition)
            if (holder != null) {
                GLRenderImageCache.remove(image.primaryKey())
                plogImages.remove(image)
                notifyDataSetChanged()
                if (holder is ImageListViewHolder) {
                    uiFunctions.onImageRemoved(removedPosition, holder.swipeLayout)
                }
                uiFunctions.onImageCountChanged(plogImages.size)
            }
        }
        return false
    }


    /**
     * Returns the adapter's own backing list, so changes made to it bypass every notify call.
     */
    fun getImageList(): ArrayList<PLogImage> {
        return plogImages
    }

    /**
     * Tags the swipe layout with the item and the holder for the swipe menu. Swiping is enabled
     * only when the filter dialog is closed and the menu is not locked. Binding then takes the
     * drag path or the normal path depending on dragFromPosition.
     */
    fun bindImageData(holder: ImageListViewHolder, position: Int, payload: Any?) {
        holder.itemView.tag = holder.cropView
        val o = plogImages[position]
        holder.swipeLayout.setTag(R.id.id_editor_image_list_item_clickable, o)
        holder.swipeLayout.setTag(R.id.id_editor_image_list_item_hold, holder)
        holder.swipeLayout.setSwipeEnabled(uiFunctions.getFilterDialogStatus() == FilterDialogStatus.CLOSED && !holder.swipeLayout.isMenuLocked())
        if (dragFromPosition > -1) {
            onBindDragHolder(o, holder, position, payload)
        } else {
            // Dispatched to the main thread, so it runs after this bind returns. The loaded bitmap
            // is applied only if the holder is still at the same position by then.
            GlobalScope.launch(Dispatchers.Main) {
                if (payload is Bitmap && !payload.isRecycled) {
                    holder.cropView.setImageBitmap(payload)
                    return@launch
                }
                onBindNotDragHolder(holder, position)
                loadFinallyBitmap(Dispatchers.Main, o) { bitmap ->
                    if (holder.adapterPosition == position) {
                        setHolderBitmap(bitmap, o, holder)
                    }
                }
            }
        }
    }

    /**
     * A Bitmap payload is shown directly, without resizing. Otherwise the row is sized for drag
     * mode and its bitmap is loaded.
     */
    fun onBindDragHolder(data: PLogImage, holder: ImageListViewHolder, position: Int, payload: Any?) {
        if (payload is Bitmap && !payload.isRecycled) {
            holder.cropView.setImageBitmap(payload)
            return
        }
        updateDragScreenSize(holder, position)
        GlobalScope.launch(Dispatchers.Main) {
            loadFinallyBitmap(Dispatchers.Main, data) { bitmap ->
                if (holder.adapterPosition == position) {
                    setHolderBitmap(bitmap, data, holder)
                }
            }
        }
    }

    /**
     * Animators that return rows to full width after a drag, keyed by adapter position.
     */
    private val bindAnimators = SparseArrayCompat<ValueAnimator>()
    /**
     * Positions that were visible when the drag ended. Each one animates on its next normal bind
     * and is then removed.
     */
    private val pendingBindPositions = HashSet<Int>()

    /**
     * The normal height is the list width times the crop state's aspect ratio, or the file ratio
     * when there is no crop state. For example, 1080 px and 1.5 give 1620. Unmarked rows take that
     * size at once, with zero padding.
     */
    private fun onBindNotDragHolder(holder: ImageListViewHolder, position: Int) {
        holder.setDragMode(false)
        val width = recyclerView.width
        val record = CropStateCache.getCropState(plogImages[position].primaryKey())
        val realRatio = if (record != null) {
            record.aspectRatio()
        } else {
            getItemRatio(position)
        }
        val targetHeight = (width * realRatio).roundToInt()
        val isMarkedBinding = pendingBindPositions.contains(position)
        val animator = bindAnimators.get(position)
        pendingBindPositions.remove(position)
        bindAnimators.remove(position)
        if (!isMarkedBinding) {
            holder.itemView.setPadding(0, 0, 0, 0)
            var layoutParams = holder.itemView.layoutParams
            layoutParams.width = width
            layoutParams.height = targetHeight
            holder.itemView.layoutParams = layoutParams
            layoutParams = holder.cropView.layoutParams
            layoutParams.width = width
            layoutParams.height = targetHeight
            holder.cropView.layoutParams = layoutParams
        } else {
            // No second animator is started for a position that already has one recorded.
            if (animator != null) {
                return
            }
            // Every returning row starts from the dragged item's drag width. For example, it
            // animates from 486 to 1080 px, starting with 297 px of padding on each side.
            val fromWidth = dragBounds.first().roundToInt()
            val markedAnim = ValueAnimator.ofInt(fromWidth, width)
            bindAnimators.put(position, markedAnim)
            markedAnim.apply {
                duration = 200L
                addUpdateListener { animation ->
                    val width = animation.animatedValue as Int
                    val height = (width * realRatio).toInt()
                    val padding = (recyclerView.width - width) / 2
                    holder.itemView.setPadding(padding, 0, padding, 0)
                    val itemLayoutParams = holder.itemView.layoutParams
                    itemLayoutParams.height = height
                    holder.itemView.layoutParams = itemLayoutParams

                    val viewLayoutParams = holder.cropView.layoutParams
                    viewLayoutParams.width = width
                    viewLayoutParams.height = height
                    holder.cropView.layoutParams = viewLayoutParams
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) {

                    }

                    override fun onAnimationEnd(animator: Animator) {
                        // The position is no longer pending, so this pass takes the direct branch,
                        // sets the final full-width size and clears the padding.
                        onBindNotDragHolder(holder, position)
                    }

                    override fun onAnimationCancel(animator: Animator) {

                    }

                    override fun onAnimationStart(animator: Animator) {

                    }

                })
                start()
            }
        }
    }


}
