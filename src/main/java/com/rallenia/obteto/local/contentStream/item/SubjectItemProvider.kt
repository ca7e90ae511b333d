/*
 * Renders a feed card whose nested horizontal list shows subject tag strings in an endlessly
 * repeating strip that scrolls by itself. convert casts the feed item, shuffles three header
 * images and picks one or two rows from the tag count. On the first bind it installs the
 * auto-scroller and the adapter, then wires taps to the subject detail page. The AutoScrollManager
 * is kept in the inner RecyclerView's tag, which is how the attach and detach callbacks find it to
 * start and stop scrolling.
 */
package com.rallenia.obteto.local.contentStream.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.setTextMiddle
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.local.contentStream.bean.FeedSubjectItemBean
import com.rallenia.obteto.local.contentStream.fragment.SubjectDetailsFragment
import com.rallenia.obteto.local.widget.AutoScrollManager

class SubjectItemProvider(
    val lifecycleOwner: LifecycleOwner,
    private val previousPage: String = "",
    private val currentPage: String = ""
) :

    BaseItemProvider<MultiItemEntity>() {

    override val itemViewType = 102

    override val layoutId = R.layout.item_stream_tags

    private var headerIds = arrayOf(R.id.ivHeader0, R.id.ivHeader1, R.id.ivHeader2)

    private var headerResIds = arrayOf(
        R.drawable.icon_stream_header_tag7, R.drawable.icon_stream_header_tag6,
        R.drawable.icon_stream_header_tag5, R.drawable.icon_stream_header_tag4,
        R.drawable.icon_stream_header_tag3, R.drawable.icon_stream_header_tag2,
        R.drawable.icon_stream_header_tag1
    )


    val divider = DensityUtil.dp2px(5f)

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        val tagsEntity = (item as FeedSubjectItemBean)
        // Shuffles the shared seven-entry array in place, so each bind shows three different
        // drawables in a fresh order; the last four entries are skipped on that bind.
        headerResIds.shuffle()
        var i = 0
        for (id in headerIds) {
            helper.getView<ImageView>(id).apply {
                visibility = View.VISIBLE
                // The index i walks 0, 1, 2 alongside headerIds, taking the first three shuffled
                // drawables.
                setImageResource(headerResIds[i++])
            }
        }

        val list = tagsEntity.subjectCard.orEmpty()
        val count = list.size

        val rvTags = helper.getView<RecyclerView>(R.id.rvStreamTags)
        // More than five tags gives two rows: 6 tags produce 2 spans, while 5 tags produce 1.
        rvTags.layoutManager =
            SafeStaggeredGridLayoutManager(if (count > 5) 2 else 1, RecyclerView.HORIZONTAL)
        initRecyclerView(rvTags)
        // Keeps the outer RecyclerView from recycling this holder, so its inner list and
        // auto-scroller stay with this view.
        helper.setIsRecyclable(false)
        // initRecyclerView has just ensured an adapter exists, and TagsItemAdapter is the only
        // adapter this provider installs.
        val adapter = rvTags.adapter as TagsItemAdapter
        adapter.setList(tagsEntity.subjectCard ?: listOf())
        // The position may be far beyond the list size because the adapter reports Int.MAX_VALUE
        // items; getItem wraps it.
        adapter.setOnItemClickListener { _, view, position ->
            val item = adapter.getItem(position)
            goSubjectDetailPage(item)

        }
    }

    private fun goSubjectDetailPage(item: String) {
        // Does nothing when the context is not a FragmentActivity.
        val activity = context as? FragmentActivity ?: return
        SubjectDetailsFragment.openSubjectDetailPage(activity, item, currentPage, 1)
    }

    /**
     * 首次使用时为标签列表设置自动滚动和适配器
     */
    private fun initRecyclerView(rvTags: RecyclerView) {
        // A null tag means no scroller exists yet for this view; later binds reuse the one stored
        // there.
        if (rvTags.tag == null) {
            findAutoScrollManager(rvTags)
        }
        if (rvTags.adapter == null) {
            rvTags.adapter = TagsItemAdapter()
        }
    }

    /**
     * Runs layout and scroll-state callbacks inside tryCatch, so exceptions from the base
     * implementation are handled by that helper.
     */
    class SafeStaggeredGridLayoutManager :
        StaggeredGridLayoutManager {
        constructor(spanCount: Int, orientation: Int) : super(spanCount, orientation)

        override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
            tryCatch {
                super.onLayoutChildren(recycler, state)
            }
        }

        override fun onScrollStateChanged(state: Int) {
            tryCatch {
                super.onScrollStateChanged(state)
            }

        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder.getView<RecyclerView>(R.id.rvStreamTags).tag as? AutoScrollManager)?.startAutoScroll()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder.getView<RecyclerView>(R.id.rvStreamTags).tag as? AutoScrollManager)?.stopAutoScroll()
    }

    /**
     * Returns the existing manager from the tag, or creates one at speed 30, starts it and stores
     * it in the tag.
     */
    private fun findAutoScrollManager(rvTags: RecyclerView) =
        rvTags.tag as? AutoScrollManager ?: AutoScrollManager(rvTags).also {
            it.setSpeed(30)
            it.startAutoScroll()
            rvTags.tag = it
        }

    inner class TagsItemAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_stream_tags_child) {
        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setIsRecyclable(false)
            helper.getViewOrNull<TextView>(R.id.ivTagName)?.setTextMiddle(item)
        }

        // 循环展示：位置按数据长度取模
        override fun getItem(position: Int): String {
            return if (data.isEmpty()) {
                super.getItem(position)
            } else {
                // With 4 tags, position 10 maps to data[2].
                data[position % data.size]
            }
        }


        override fun getDefItemCount(): Int {
            // Int.MAX_VALUE makes the strip endless; an empty list reports 0, so layout never asks
            // for an item from it.
            return if (data.isEmpty()) 0 else Int.MAX_VALUE
        }

        /**
         * Every position gets the plain data view type from getDefItemViewType.
         */
        override fun getItemViewType(position: Int): Int {
            return super.getDefItemViewType(position)
        }
    }
}
