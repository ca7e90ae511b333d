/*
 * Lays out a flat list of thumbnails as a photo wall in a RecyclerView. setData groups the growing
 * source list into rows of one, two or three images, and three nested holders draw each row
 * according to its row index. The source list keeps growing across setData calls unless it is
 * cleared, while the row list is rebuilt from it every time, so setData, getItemViewType and
 * findRowPositionById must all follow the same index pattern. Deleting an image only flags it, so
 * rows keep their shape, and getVisibleItems and getOriginImages skip flagged images. Binding a
 * row near the end while the list is scrolling asks loadMoreListener for another page.
 */
package com.ralvifen.local.spaceprop.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.ThumbnailPreviewModel
import com.ralvifen.common.utils.ViewHolderUtil
import com.ralvifen.common.utils.makeInVisible
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.model.ImageInfoBean
import com.ralvifen.local.model.PhotoWallItemBean
import com.rallenia.obteto.R
import org.json.JSONArray
import unnamed.BaseWallViewHolder
import unnamed.DrawableLoader
import unnamed.ImageLoader
import unnamed.PolaroidFrameUtil
import kotlin.math.max

/**
 * The row index fixes the view type, the holder class and the number of images: row 0 is large,
 * rows 1–2 are middle, and all later rows are small.
 */
class PhotoWallAdapter : RecyclerView.Adapter<BaseWallViewHolder>() {

    /**
     * checkLoadMore does nothing while this is null.
     */
    var loadMoreListener: (() -> Unit)? = null
    /**
     * This is how many rows before the last one the load fires. With 10 rows and an offset of 2,
     * binding row 7 fires it.
     */
    var loadMoreOffset: Int = 0
    /**
     * This is the last scroll state seen by the listener from onAttachedToRecyclerView. It starts
     * at 0, which is SCROLL_STATE_IDLE, so no load fires before the first scroll.
     */
    private var scrollState: Int = 0
    /**
     * This holds every thumbnail passed to setData so far, in order. Its indices are the values
     * passed into each ImageInfoBean.
     */
    private val sourceDataLazy = lazy { ArrayList<ThumbnailPreviewModel>() }
    val sourceDataList: ArrayList<ThumbnailPreviewModel>
        get() = sourceDataLazy.value
    /**
     * These are the rows built from sourceDataList, and each row holds one to three ImageInfoBean
     * entries.
     */
    private val dataLazy = lazy { ArrayList<PhotoWallItemBean>() }
    val dataList: ArrayList<PhotoWallItemBean>
        get() = dataLazy.value
    /**
     * checkLoadMore sets this to true, and nothing in this class sets it back. The next load can
     * fire only after it is cleared through this public var.
     */
    var loading: Boolean = false

    var onItemClick: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        onItemClick = onItemClickListener
    }

    /**
     * A null list leaves everything untouched. Otherwise the items are appended, or replace the
     * old ones when clearSourceData is true. All rows are then rebuilt from the whole source list
     * with fresh ImageInfoBean objects, and the whole view is refreshed.
     */
    fun setData(list: ArrayList<ThumbnailPreviewModel>?, clearSourceData: Boolean = false) {
        list ?: return
        dataList.clear()
        if (clearSourceData) {
            sourceDataList.clear()
        }
        sourceDataList.addAll(list)
        if (sourceDataList.size > 0) {
            val itemList = ArrayList<ImageInfoBean>()
            // Index 0 forms a row alone. Indices 1–4 pair up, closing at each even i. From 5 on,
            // groups of three close when i % 3 == 1. With 9 items the rows are [0], [1,2], [3,4],
            // [5,6,7], [8].
            for (i in 0 until sourceDataList.size) {
                when {
                    i == 0 -> {
                        val originUrl = sourceDataList[i]
                        itemList.add(ImageInfoBean(originUrl, i))
                        dataList.add(PhotoWallItemBean(itemList))
                        itemList.clear()
                    }

                    i in 1..4 -> {
                        val originUrl = sourceDataList[i]
                        itemList.add(ImageInfoBean(originUrl, i))
                        // The last-index check flushes a short final row. With 4 items, index 3
                        // forms the row [3] by itself.
                        if (i % 2 == 0 || i == sourceDataList.size - 1) {
                            dataList.add(PhotoWallItemBean(itemList))
                            itemList.clear()
                        }
                    }

                    else -> {
                        val originUrl = sourceDataList[i]
                        itemList.add(ImageInfoBean(originUrl, i))
                        // i % 3 == 1 holds at 7, 10, 13 and so on, which closes rows [5,6,7] and
                        // [8,9,10]. The size check flushes any remainder.
                        if (i % 3 == 1 || i == sourceDataList.size - 1) {
                            dataList.add(PhotoWallItemBean(itemList))
                            itemList.clear()
                        }
                    }
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * This returns the live sourceDataList itself, so changes made through the result alter the
     * adapter's source data without rebuilding rows.
     */
    fun getSourceDataCopy(): ArrayList<ThumbnailPreviewModel> = sourceDataList

    /**
     * Rows are walked in order and flagged images are skipped, which yields the source order minus
     * the deleted items.
     */
    fun getVisibleItems(): ArrayList<ThumbnailPreviewModel> {
        return ArrayList<ThumbnailPreviewModel>().apply {
            dataList.forEach {photoWallItemBean ->
                photoWallItemBean.arrayList.forEach { imageInfoBean ->
                    if (imageInfoBean.deleted.not()) {
                        add(imageInfoBean.item)
                    }
                }
            }
        }
    }

    /**
     * This collects the originImage of the first three non-deleted images in row order. The
     * labeled break leaves both loops once three are found, and fewer images give a shorter array.
     */
    fun getOriginImages(): JSONArray {
        return JSONArray(
            ArrayList<String>().apply {
                outerLoop@
                for (
                info in dataList) {
                    for (imageInfo in info.arrayList) {
                        if (imageInfo.deleted.not()) {
                            add(imageInfo.item.originImage)
                            if (this.size == 3) {
                                break@outerLoop
                            }
                        }
                    }
                }
            }
        )
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * 检查是否加载更多
     */
    fun checkLoadMore(position: Int) {
        if (loadMoreListener == null) return
        // The value is clamped at 0, so an offset larger than the row count still gives a
        // reachable trigger row.
        val triggerTo = max(itemCount - 1 - loadMoreOffset, 0)
        // The trigger fires only on the exact trigger row. It needs a non-idle scroll, so binding
        // during layout or after notifyDataSetChanged while idle does not fire it. The !loading
        // check keeps a second request from starting.
        if (position == triggerTo && scrollState != RecyclerView.SCROLL_STATE_IDLE && !loading) {
            loading = true
            loadMoreListener?.invoke()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The listener only records the state for checkLoadMore. Each attach to a RecyclerView
        // adds another listener.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollState = newState
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    /**
     * This flags the matching image in its row, redraws that row and returns the row index. An id
     * that is not in sourceDataList gives index -1 and so row 0, where no image matches and only a
     * redraw happens.
     */
    fun markItemDeleted(id: String): Int {
        val rowPosition = findRowPositionById(id)
        dataList[rowPosition].arrayList.firstOrNull { it.item.id == id }?.also {
            it.deleted = true
        }
        notifyItemChanged(rowPosition)

        return rowPosition
    }

    fun findRowPositionById(id: String): Int {
        val index = getSourceDataCopy().indexOfFirst {
            it.id == id
        }
        // ordinal is 1-based. Index 0 gives row 0. Indices 1 and 2 give ordinals 2 and 3, so row
        // 1. Index 4 gives ordinal 5, so row 2. Indices 5–7 give ordinals 6–8, so 2 + 1 = row 3.
        // Index 8 gives ordinal 9, so row 4. This matches setData's grouping.
        val ordinal = index + 1
        return when { // 第一行针对第一条记录
            ordinal <= 1 -> 0
            // 第二、三行针对第2-5条记录，每行两条
            ordinal <= 5 -> ordinal / 2
            // 之后每行三条记录
            else -> ordinal / 3 + 1
        }
    }

    override fun onBindViewHolder(holder: BaseWallViewHolder, position: Int) {
        // This runs before binding, so reaching the trigger row while scrolling requests the next
        // page.
        checkLoadMore(position)
        val item = dataList[position]
        holder.bind(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseWallViewHolder {
        // viewType comes from getItemViewType, so each row gets the layout sized for its image
        // count.
        return when (viewType) {
            0 -> ViewHolderLarge(
                ViewHolderUtil.createItemView(parent, R.layout
                    .photo_wall_large_item_layout)
            )

            1 -> ViewHolderMiddle(
                ViewHolderUtil.createItemView(parent, R.layout
                    .photo_wall_middle_item_layout)
            )

            else -> ViewHolderSmall(
                ViewHolderUtil.createItemView(parent, R.layout
                    .photo_wall_small_item_layout)
            )
        }
    }

    /**
     * This must follow setData's grouping: row 0 has one image, rows 1–2 have up to two, and later
     * rows have up to three.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> 0
            position in 1..2 -> 1
            else -> 2
        }
    }

    /**
     * The callback receives the position stored in the clicked image's ImageInfoBean, not the row
     * index.
     */
    abstract class OnItemClickListener {
        abstract fun onItemClick(position: Int)
    }

    /**
     * This holder draws row 0, which always holds exactly one image.
     */
    inner class ViewHolderLarge(itemView: View) : BaseWallViewHolder(itemView) {

        override fun bind(photoWallBean: PhotoWallItemBean, position: Int) {
            val flyFirst = itemView.findViewById<FrameLayout>(R.id.fly_first)
            val ivFirst = itemView.findViewById<AppCompatImageView>(R.id.iv_first)

            ImageLoader.with(itemView.context)
                .load(photoWallBean.arrayList[0].item.originImage)
                .timeout(10000)
                .placeholder(R.drawable.bg_photo_wall_default)
                .into(ivFirst)

            // Holders are reused, so visibility is set on every bind. A deleted image still loads,
            // but its frame is made invisible.
            if (photoWallBean.arrayList[0].deleted) {
                flyFirst.makeInVisible()
            } else {
                flyFirst.makeVisible()
                // Each bind replaces the click listener, so the callback reads the bean that is
                // currently bound.
                flyFirst.setOnSafeClickListener {
                    onItemClick?.let {
                        it.onItemClick(photoWallBean.arrayList[0].position)
                    }
                }
            }
        }
    }

    /**
     * This holder draws rows 1 and 2, each with one or two images, in tilted polaroid frames.
     */
    inner class ViewHolderMiddle(itemView: View) : BaseWallViewHolder(itemView) {

        override fun bind(photoWallBean: PhotoWallItemBean, position: Int) {
            val flyFirst = itemView.findViewById<FrameLayout>(R.id.fly_first)
            val ivFirst: ImageView = itemView.findViewById<AppCompatImageView>(R.id.iv_first)

            val flySecond = itemView.findViewById<FrameLayout>(R.id.fly_second)
            val ivSecond: ImageView = itemView.findViewById<AppCompatImageView>(R.id.iv_second)

            // On row 1 the left photo tilts -2 and the right photo 3, and row 2 swaps them, so the
            // two middle rows mirror each other.
            ivFirst.rotation = if (position == 1) -2f else 3f
            ivSecond.rotation = if (position == 1) 3f else -2f

            val ivPolaroidPhotoFrameLeft = itemView.findViewById<ImageView>(R.id
                .iv_polaroid_photo_frame_left)
            val ivPolaroidPhotoFrameRight = itemView.findViewById<ImageView>(R.id
                .iv_polaroid_photo_frame_right)

            // Frame ids 2 and 3 swap between the rows in the same way the rotations do, so each
            // photo's frame matches its tilt.
            ivPolaroidPhotoFrameLeft.background =
                DrawableLoader.getDrawable(
                    itemView.resources,
                    PolaroidFrameUtil.getFrameResId(
                        if (position == 1)
                            2
                        else
                            3
                    ),
                    null
                )
            ivPolaroidPhotoFrameRight.background =
                DrawableLoader.getDrawable(
                    itemView.resources,
                    PolaroidFrameUtil.getFrameResId(
                        if (position == 1)
                            3
                        else
                            2
                    ),
                    null
                )

            ImageLoader.with(itemView.context)
                .load(photoWallBean.arrayList[0].item.originImage)
                .timeout(10000)
                .placeholder(R.drawable.bg_photo_wall_default)
                .into(ivFirst)

            // A middle row holds one image only when the source list ends at index 1 or index 3.
            // In that case the second slot is made invisible so a reused holder does not show an
            // old picture.
            when (photoWallBean.arrayList.size) {
                1 -> {
                    flySecond.visibility = View.INVISIBLE
                    if (photoWallBean.arrayList[0].deleted) {
                        flyFirst.makeInVisible()
                    } else {
                        flyFirst.makeVisible()
                        flyFirst.setOnSafeClickListener {
                            onItemClick?.onItemClick(photoWallBean.arrayList[0].position)
                        }
                    }
                }

                2 -> {
                    flySecond.visibility = View.VISIBLE

                    // The second image loads only when the row has two entries, since index 1
                    // exists only then.
                    ImageLoader.with(itemView.context)
                        .load(photoWallBean.arrayList[1].item.originImage)
                        .timeout(10000)
                        .placeholder(R.drawable.bg_photo_wall_default)
                        .into(ivSecond)

                    if (photoWallBean.arrayList[0].deleted) {
                        flyFirst.makeInVisible()
                    } else {
                        flyFirst.makeVisible()
                        flyFirst.setOnSafeClickListener {
                            onItemClick?.onItemClick(photoWallBean.arrayList[0].position)
                        }
                    }
                    if (photoWallBean.arrayList[1].deleted) {
                        flySecond.makeInVisible()
                    } else {
                        flySecond.makeVisible()
                        flySecond.setOnSafeClickListener {
                            onItemClick?.onItemClick(photoWallBean.arrayList[1].position)
                        }
                    }
                }
            }
        }
    }

    /**
     * This holder draws every row from index 3 on, each holding up to three images.
     */
    inner class ViewHolderSmall(itemView: View) : BaseWallViewHolder(itemView) {

        override fun bind(photoWallBean: PhotoWallItemBean, position: Int) {
            val flyFirst = itemView.findViewById<FrameLayout>(R.id.fly_first)
            val ivFirst = itemView.findViewById<AppCompatImageView>(R.id.iv_first)

            val flySecond = itemView.findViewById<FrameLayout>(R.id.fly_second)
            val ivSecond = itemView.findViewById<AppCompatImageView>(R.id.iv_second)

            val flyThird = itemView.findViewById<FrameLayout>(R.id.fly_third)
            val ivThird = itemView.findViewById<AppCompatImageView>(R.id.iv_third)

            ImageLoader.with(itemView.context)
                .load(photoWallBean.arrayList[0].item.originImage)
                .timeout(10000)
                .placeholder(R.drawable.bg_photo_wall_default)
                .into(ivFirst)

            // Only the last row can hold fewer than three images. The unused slots are made
            // invisible so a reused holder shows no stale pictures.
            when (photoWallBean.arrayList.size) {
                1 -> {
                    flySecond.visibility = View.INVISIBLE
                    flyThird.visibility = View.INVISIBLE

                    if (photoWallBean.arrayList[0].deleted) {
                        flyFirst.makeInVisible()
                    } else {
                        flyFirst.makeVisible()
                        flyFirst.setOnSafeClickListener {
                            onItemClick?.onItemClick(photoWallBean.arrayList[0].position)
                        }
                    }
                }

                // In a two-image row the third slot is hidden, and the first two slots each get
                // their own visibility and click target.
                2 -> {
                    flySecond.visibility = View.VISIBLE
                    flyThird.visibility = View.INVISIBLE

                    ImageLoader.with(itemView.context)
                        .load(photoWallBean.arrayList[1].item.originImage)
                        .placeholder(R.drawable.bg_photo_wall_default)
                        .timeout(10000)
                        .into(ivSecond)

                    if (photoWallBean.arrayList[0].deleted) {
                        flyFirst.makeInVisible()
                    } else {
                        flyFirst.makeVisible()
                        flyFirst.setOnSafeClickListener {
                            onItemClick?.onItemClick(photoWallBean.arrayList[0].position)
                        }
                    }
                    if (photoWallBean.arrayList[1].deleted) {
                        flySecond.makeInVisible()
                    } else {
                        flySecond.makeVisible()
                        flySecond.setOnSafeClickListener {
                            onItemClick?.onItemClick(photoWallBean.arrayList[1].position)
                        }
                    }
                }

                // In a full row all three slots are shown, and each is loaded and bound to its own
                // bean's position.
                3 -> {
                    flySecond.visibility = View.VISIBLE
                    flyThird.visibility = View.VISIBLE

                    ImageLoader.with(itemView.context)
                        .load(photoWallBean.arrayList[1].item.originImage)
                        .timeout(10000)
                        .placeholder(R.drawable.bg_photo_wall_default)
                        .into(ivSecond)

                    ImageLoader.with(itemView.context)
                        .load(photoWallBean.arrayList[2].item.originImage)
                        .placeholder(R.drawable.bg_photo_wall_default)
                        .timeout(10000)
                        .into(ivThird)

                    if (photoWallBean.arrayList[0].deleted) {
                        flyFirst.makeInVisible()
                    } else {
                        flyFirst.makeVisible()
                        flyFirst.setOnSafeClickListener {
                            onItemClick?.onItemClick(photoWallBean.arrayList[0].position)
                        }
                    }

                    if (photoWallBean.arrayList[1].deleted) {
                        flySecond.makeInVisible()
                    } else {
                        flySecond.makeVisible()
                        flySecond.setOnSafeClickListener {
                            onItemClick?.onItemClick(photoWallBean.arrayList[1].position)
                        }
                    }

                    // The third slot follows the same rule as the others: a flagged image is made
                    // invisible, otherwise it reports its bean's position on click.
                    if (photoWallBean.arrayList[2].deleted) {
                        flyThird.makeInVisible()
                    } else {
                        flyThird.makeVisible()
                        flyThird.setOnSafeClickListener {
                            onItemClick?.onItemClick(photoWallBean.arrayList[2].position)
                        }
                    }
                }
            }
        }
    }
}
