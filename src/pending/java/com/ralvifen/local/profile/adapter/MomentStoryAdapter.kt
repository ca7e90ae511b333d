/*
 * Lists a user's stories as day sections. Each section row has a time header and a nested
 * four-column grid that a MomentStoryItemAdapter fills. refreshStories is the only entry point for
 * data: it groups consecutive records by day, rebuilds the per-group date list and triggers a full
 * redraw. Row count and view type are derived from groupedStories alone. With no groups, the list
 * shows a single centred empty-state row; otherwise it shows one row per group plus an optional
 * trailing end row.
 */
package com.ralvifen.local.profile.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.ViewHolderUtil
import com.ralvifen.local.service.story.StoryModel
import com.ralvifen.local.view.StoryTimeSwitcher
import com.rallenia.obteto.R
import unnamed.DateFormatter
import unnamed.EmptyViewHolder
import unnamed.EndViewHolder
import unnamed.GridItemDecoration

class MomentStoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    val viewTypeItem = 1
    val viewTypeEmpty = 2
    val viewTypeEnd = 3
    private var showEndItem = true
    private var storyList = ArrayList<StoryModel>()
    /**
     * Each inner list holds consecutive records that share a day and is never empty, since a group
     * is only created together with its first record.
     */
    private var groupedStories = ArrayList<ArrayList<StoryModel>>()
    private val groupDateLazy = lazy { ArrayList<String>() }
    /**
     * Holds the createDate of each group's first record, rebuilt in step with groupedStories on
     * every refresh.
     */
    private val groupDates: ArrayList<String> by groupDateLazy
    private var nextId = ""

    /**
     * Empty data still yields one row for the placeholder. When showEndItem is false, one extra
     * row is added. For example, 3 groups give 4 rows, and position 3 becomes the end row.
     */
    override fun getItemCount(): Int {
        return if (groupedStories.size == 0) {
            1
        } else if (showEndItem) {
            groupedStories.size
        }else {
            groupedStories.size + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (groupedStories.size == 0) {
            return viewTypeEmpty
        }
        // Any position at or past the last group index maps to the end row.
        if (groupedStories.size <= position) {
            return viewTypeEnd
        }
        return viewTypeItem
    }

    private fun collectGroupDates(): ArrayList<String> {
        // Only fills an empty list. That is why refreshStories clears groupDates before calling
        // this, so stale dates from earlier data never remain.
        if (groupDates.isEmpty()) {
            groupedStories.forEach { groupDates.add(it.first().createDate) }
        }
        return groupDates
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == viewTypeItem) {
            val viewHolder = holder as ViewHolder
            val recordList = groupedStories[position]
            // Passes groupDates directly rather than through collectGroupDates, so it relies on
            // refreshStories having already rebuilt the list.
            viewHolder.bindRecords(recordList, groupDates, nextId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            viewTypeEmpty -> {
                val emptyItemView = ViewHolderUtil.createItemView(parent, R.layout.story_empty_big)
                val emptyImgView = emptyItemView.findViewById<ImageView>(R.id.empty_img_big)
                // The cast requires the empty image's parent in story_empty_big to be a
                // RelativeLayout. Zeroing the top margin and adding CENTER_IN_PARENT centres the
                // image in the row.
                val emptyImgLayoutParams = emptyImgView.layoutParams as RelativeLayout.LayoutParams
                emptyImgLayoutParams.topMargin = 0
                emptyImgLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                emptyImgView.layoutParams = emptyImgLayoutParams
                EmptyViewHolder(emptyItemView)
            }
            viewTypeEnd -> {
                EndViewHolder(ViewHolderUtil.createItemView(parent, R.layout.item_end))
            }
            else -> {
                ViewHolder(ViewHolderUtil.createItemView(parent, R.layout.moment_story))
            }
        }
    }

    /**
     * Each section row owns one nested grid adapter, created lazily on first access in init, and
     * reuses it across binds.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val timeSwitcher = itemView.findViewById<StoryTimeSwitcher>(R.id.time_switcher)
        private val itemAdapterLazy = lazy { MomentStoryItemAdapter() }
        private val itemAdapter by itemAdapterLazy
        val itemRecyclerView = itemView.findViewById<RecyclerView>(R.id.itemRecycler)

        init {
            itemRecyclerView.layoutManager = GridLayoutManager(itemView.context, 4, LinearLayoutManager.VERTICAL, false).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            itemRecyclerView.adapter = itemAdapter
            // Turned off so the inner grid does not scroll on its own inside the outer list.
            itemRecyclerView.isNestedScrollingEnabled = false
            itemRecyclerView.addItemDecoration(GridItemDecoration(4, DensityUtil.dp2px(2f), DensityUtil.dp2px(1.2f)))
        }

        private fun notifyItemAdapterChanged() {
            itemAdapter.notifyDataSetChanged()
        }

        @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
        fun bindRecords(recordList: List<StoryModel>, groupList: ArrayList<String>, nextId: String) {
            // Reads the first record's createTime before setData reverses the list in place, so
            // the header shows the time of the list's original first record.
            val (day, time) = DateFormatter.splitTime(recordList[0].createTime)  // 拆分创建时间
            timeSwitcher.setTime(day, time)  // 设置时间
            // adapterPosition is passed as the group index; it is the row's current position in
            // the outer list.
            itemAdapter.setData(recordList, groupList, adapterPosition, nextId)
            // setData already notifies. This posts a second full refresh of the grid 500 ms later
            // on the row's view.
            itemView.postDelayed({ notifyItemAdapterChanged() }, 500)
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshStories(
        records: List<StoryModel>?, isRefresh: Boolean, showEndItem: Boolean, nextId: String?
    ) {
        // Cleared first so that collectGroupDates below rebuilds the dates from the final
        // grouping.
        groupDates.clear()
        this.showEndItem = showEndItem
        // When isRefresh is false, new records are appended after the existing groups instead of
        // replacing them.
        if (isRefresh) {
            storyList.clear()
            groupedStories.clear()
        }
        var lastSectionDate = ""
        records?.forEachIndexed { index, record ->
            if (index == 0 && groupedStories.size > 0) {
                val firstDate = DateFormatter.getDay(groupedStories.last()[0].createDate)
                val secondDate = DateFormatter.getDay(record.createDate)
                if (TextUtils.equals(firstDate, secondDate)) {
                    lastSectionDate = DateFormatter.getDay(record.createDate)
                }
            }
            // Grouping only merges adjacent records: incoming days A, B, A produce three groups,
            // not two.
            if (TextUtils.equals(DateFormatter.getDay(record.createDate), lastSectionDate)) {
                groupedStories.last().add(record)
            } else {
                lastSectionDate = DateFormatter.getDay(record.createDate)
                groupedStories.add(ArrayList<StoryModel>().apply {
                    add(record)
                })
            }
            storyList.add(record)
        }
        // A null nextId is stored as an empty string, so the holders always receive a non-null
        // value.
        this.nextId = nextId ?: ""
        collectGroupDates()
        notifyDataSetChanged()
    }

}
