/*
 * Shows the camera filter picker: one horizontal list that mixes filters already on the device
 * with online filters still to be downloaded, and keeps track of which one is selected. On the
 * first onCreateView, initListAdapter calls loadData, which fills filterList on a background
 * dispatcher; back on the main thread it builds the adapter, restores the last selection, centres
 * it and asks MaterialManager to refresh the online catalogue. An EventBus subscriber then merges
 * online list updates into filterList and feeds download progress into the static downloadStatus
 * map and the adapter. Each finished download is turned into a local item on a single-thread
 * dispatcher and swapped into its row on the main thread. filterList is shared by reference with
 * the adapter and most writes lock it; build() must create the fragment so that filterViewModel is
 * set before any lifecycle call.
 */
package com.rallenia.obteto.common.filter

import android.graphics.Typeface
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.rallenia.obteto.common.R
import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.event.MaterialDownloadProgressEvent
import com.rallenia.obteto.common.filter.model.FilterViewModel
import com.rallenia.obteto.common.material.FilterDataItem
import com.rallenia.obteto.common.material.MaterialManager
import com.rallenia.obteto.common.material.OnlineFilterEntity
import com.rallenia.obteto.common.material.OnlineFilterUpdateEvent
import com.rallenia.obteto.common.utils.Logger
import com.rallenia.obteto.common.utils.RecyclerViewUtils
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.ThreadUtils
import com.rallenia.obteto.common.utils.dp
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.view.DownloadProgressView
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment itself is not an EventBus subscriber; its events are delivered to the inner
 * FilterEventImpl, which is registered in onCreate and unregistered in onDestroy, so events can
 * still arrive while the fragment is hidden or its view is destroyed.
 */
class FilterControllerFragment : BaseFragment(),
    OnFilterController {
    /**
     * The object EventBus holds between onCreate and onDestroy.
     */
    private val filterEventImpl = FilterEventImpl()
    /**
     * Set by loadData and cancelled by cancelDataLoader from onDestroy.
     */
    private var dataLoadJob: Job? = null
    /**
     * Assigned only in build(); a fragment created any other way throws
     * UninitializedPropertyAccessException at the first access in onViewCreated or onCreateView.
     */
    private lateinit var filterViewModel: FilterViewModel
    /**
     * Parsed at most once per fragment instance. Kotlin's lazy caches whatever the initializer
     * returns, so a null from a failed parse is also kept for the life of the instance.
     */
    private val assetFiltersLazy = lazy {
        loadAssetFilters()
    }
    /**
     * The same instance is handed to FilterEffectAdapter as its list, so every change here shows
     * up in the adapter. Writers lock on this object and re-sort by sort after structural changes.
     */
    private val filterList: ArrayList<ListItem> = arrayListOf()
    /**
     * The adapter compares row ids against this item to draw the highlight, so each change must be
     * followed by a notify call to become visible.
     */
    private var currentSelectedFilter: ListItem? = null
    /**
     * Stays null until loadData's callback runs, which is why most callers use ?. on it.
     */
    private var filterAdapter: FilterEffectAdapter? = null

    // Click download the filter position
    @Volatile
    private var clickDownloadPosition = 0

    /**
     * These members belong to the class rather than an instance, so download state and the
     * completion dispatcher are shared by every FilterControllerFragment and outlive any single
     * one.
     */
    companion object {
        private const val LOG_TAG = "FilterFragment"
        /**
         * Keyed by filter id. Entries are written from the main thread and from the loadData
         * coroutine, hence a concurrent map.
         */
        private val downloadStatusLazy = lazy {
            ConcurrentHashMap<String, DownloadStatus>()
        }
        /**
         * A single thread means finished downloads are converted one at a time, in the order they
         * complete.
         */
        val handleDownloadCompleteContext: ExecutorCoroutineDispatcher =
            Executors.newSingleThreadExecutor().asCoroutineDispatcher()

        private val downloadStatus: ConcurrentHashMap<String, DownloadStatus>
            get() {
                return downloadStatusLazy.value
            }

        /**
         * Wires both directions: the fragment gets the view model, and the view model gets the
         * fragment as its OnFilterController so it can call back into closeFilterView and similar
         * methods.
         */
        fun build(viewModel: FilterViewModel): FilterControllerFragment {
            val fragment = FilterControllerFragment()
            fragment.filterViewModel = viewModel
            viewModel.setOnFilterController(fragment)
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        filterViewModel.onViewCreated()
    }

    /**
     * Both view types inflate the same layout and differ only in how they are bound. The view type
     * depends solely on whether a row's localItem is set, so turning a row into an online row (as
     * onFilterListEvent does on upgrade) changes how it is drawn.
     */
    class FilterEffectAdapter(
        val fragment: FilterControllerFragment,
        var list: ArrayList<ListItem>
    ) : RecyclerView.Adapter<FilterEffectAdapter.ViewHolder>() {

        companion object {
            private const val VIEW_TYPE_LOCAL = 0
            private const val VIEW_TYPE_ONLINE = 1
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Created once per holder. A failed load shows the effect placeholder; a null model or
             * a load still in progress shows the empty-filter image. Every icon is cropped to a
             * circle.
             */
            private val options by lazy {
                RequestOptions()
                    .error(R.drawable.ic_common_effect_place_holder)
                    .fallback(R.drawable.ic_common_filter_empty)
                    .placeholder(R.drawable.ic_common_filter_empty)
                    .transform(CircleCrop())
            }
            /**
             * Shown for online rows that have no download in progress.
             */
            val notDownloadFlagView: View = itemView.findViewById(R.id.iv_download_flag)
            /**
             * Filled by Int payloads from updateDownloadProgress and hidden again on the next full
             * bind unless the status is still downloading.
             */
            val downloadProgressBar: DownloadProgressView = itemView.findViewById(R.id.download_progress)

            /**
             * Highlight state comes from comparing this row's id with the fragment's current
             * selection, so after a selection change a full notifyDataSetChanged is enough to move
             * the bold name and the 1.17x scale to the new row.
             */
            private fun onBindLocalTypeView(listItem: ListItem, effect: FilterDataItem) {
                val selectedItemOldId = fragment.currentSelectedFilter?.getId()
                val isOldItem = selectedItemOldId == listItem.getId()
                if (effect.isMaterialExist) {
                    itemView.findViewById<TextView>(R.id.tv_camera_filter_effect_item_name).text =
                        effect.filterName
                    setNameSelected(isOldItem)
                    // Bundled and external-storage filters get their icon as a bitmap straight
                    // from MaterialManager; other downloaded filters load filterIconUrl through
                    // Glide, with a null url replaced by an empty string.
                    if (effect.assetsStorage || effect.useExternalStorage) {
                        itemView.findViewById<ImageView>(R.id.iv_camera_filter_effect_item)
                            .setImageBitmap(
                                MaterialManager.getFileIconBitmap(
                                    effect.id,
                                    effect.assetsStorage,
                                    effect.useExternalStorage
                                )
                            )
                    } else {
                        Glide.with(fragment.requireActivity())
                            .asBitmap()
                            .load(effect.filterIconUrl ?: "")
                            .apply(options)
                            .into(itemView.findViewById(R.id.iv_camera_filter_effect_item))
                    }

                    itemView.findViewById<ImageView>(R.id.iv_camera_filter_effect_item).isSelected =
                        isOldItem
                    itemView.scaleX = if (isOldItem) 1.17f else 1f
                    itemView.scaleY = if (isOldItem) 1.17f else 1f
                } else {
                    // When the material is missing, the placeholder is set only if MaterialManager
                    // has no bitmap for the id, and the id is shown in place of a name.
                    if (MaterialManager.getFileIconBitmap(
                            effect.id,
                            effect.assetsStorage,
                            effect.useExternalStorage
                        ) == null
                    ) {
                        itemView.findViewById<ImageView>(R.id.iv_camera_filter_effect_item)
                            .setImageResource(R.drawable.ic_common_effect_place_holder)
                    }
                    itemView.findViewById<TextView>(R.id.tv_camera_filter_effect_item_name).text =
                        effect.id
                }
                // Stores the width of whichever local row was bound last. autoSelectToLastFilter
                // uses it to centre the selection, and the value is 0 if the row has not been laid
                // out yet.
                fragment.currentSelectedViewWidth = itemView.width
            }

            /**
             * The row's look follows the shared status for its id, with a null id looked up as an
             * empty string. A missing or idle status shows the not-downloaded flag, a downloading
             * status shows the progress bar, and any other status hides both.
             */
            private fun onBindOnlineTypeView(
                item: OnlineFilterEntity,
                holder: ViewHolder
            ) {
                val downloadStatus = downloadStatus[item.id ?: ""]
                holder.downloadProgressBar.visibility = View.GONE
                holder.notDownloadFlagView.visibility = View.GONE
                if (downloadStatus == null || downloadStatus.isIdle()) {
                    holder.notDownloadFlagView.visibility = View.VISIBLE
                } else {
                    if (downloadStatus.isDownloading()) {
                        holder.downloadProgressBar.visibility = View.VISIBLE
                    }
                }
                itemView.findViewById<TextView>(R.id.tv_camera_filter_effect_item_name).text =
                    item.name
                // Online rows are never drawn as selected, even when they are the current
                // selection.
                setNameSelected(false)
                itemView.findViewById<ImageView>(R.id.iv_camera_filter_effect_item).isSelected =
                    false
                itemView.scaleX = 1f
                itemView.scaleY = 1f
                Glide.with(fragment.requireActivity())
                    .asBitmap()
                    .load(item.cover)
                    .apply(options)
                    .into(itemView.findViewById(R.id.iv_camera_filter_effect_item))
            }

            /**
             * Only the typeface changes: bold for the selected row, normal for all others.
             */
            private fun setNameSelected(selected: Boolean) {
                if (selected) {
                    itemView.findViewById<TextView>(R.id.tv_camera_filter_effect_item_name).setTypeface(
                        Typeface.defaultFromStyle(Typeface.BOLD)
                    )
                } else {
                    itemView.findViewById<TextView>(R.id.tv_camera_filter_effect_item_name).setTypeface(
                        Typeface.defaultFromStyle(Typeface.NORMAL)
                    )
                }
            }

            /**
             * The length check guards against a list that was shortened after this position was
             * handed out, since filterList is changed from event handlers and coroutines.
             */
            fun bind(position: Int, holder: ViewHolder) {
                if (list.size <= position) {
                    return
                }
                val item = list[position]

                when (getItemViewType(position)) {
                    VIEW_TYPE_LOCAL -> {
                        // Recycled holders may still show download indicators from an online row,
                        // so local rows clear both.
                        holder.notDownloadFlagView.visibility = View.GONE
                        holder.downloadProgressBar.visibility = View.GONE
                        onBindLocalTypeView(item, item.localItem!!)
                    }

                    VIEW_TYPE_ONLINE -> {
                        // Set visible first; onBindOnlineTypeView then sets the final state from
                        // downloadStatus.
                        holder.notDownloadFlagView.visibility = View.VISIBLE
                        onBindOnlineTypeView(item.onlineItem!!, holder)
                    }
                }
                // The click handler reads the item back from the tag at click time instead of
                // capturing the position, so a row that has moved still selects the right item.
                itemView.tag = item
                // Taps pass byUserClick = true, so a tap on the row that is already selected
                // reaches the double-click branch of setSelectedItem.
                itemView.setOnSafeClickListener { v ->
                    if (v.tag is ListItem) {
                        fragment.setSelectedItem(
                            v.tag as ListItem,
                            autoDownload = true,
                            byUserClick = true
                        )
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_common_filters_list_item, parent, false)
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(position, holder)
        }

        /**
         * RecyclerView's default three-argument onBindViewHolder calls the two-argument one, so a
         * full bind always runs first and the payload only adjusts the download indicators
         * afterwards. Only the first payload is read.
         */
        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int,
            payloads: MutableList<Any?>
        ) {
            super.onBindViewHolder(holder, position, payloads)
            if (payloads.isNotEmpty()) {
                payloads[0].let { payload ->
                    when (payload) {
                        is Int -> {
                            holder.notDownloadFlagView.visibility = View.GONE
                            holder.downloadProgressBar.visibility = View.VISIBLE
                            holder.downloadProgressBar.setProgress(payload)
                        }

                        is Boolean -> {
                            holder.downloadProgressBar.setProgress(0)
                            holder.downloadProgressBar.visibility = View.GONE
                            holder.notDownloadFlagView.visibility =
                                if (payload) View.GONE else View.VISIBLE
                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * Uses ListItem equality and returns -1 when the item is not in the list.
         */
        fun getItemIndex(selectItem: ListItem): Int {
            return list.indexOf(selectItem)
        }

        override fun getItemViewType(position: Int): Int {
            return if (list[position].localItem != null) {
                VIEW_TYPE_LOCAL
            } else {
                VIEW_TYPE_ONLINE
            }
        }

        /**
         * Finds the first online row holding this id. Progress below 100 refreshes just that row
         * with an Int payload; 100 or more redraws everything. If no online row matches, for
         * example because it was already converted or removed, eventPosition stays -1 and no
         * conversion starts. Example: id at index 3 reports 100 with success, so the conversion is
         * launched, and if clickDownloadPosition is also 3, the converted row is selected once it
         * is swapped in.
         */
        fun updateDownloadProgress(id: String, progress: Int, success: Boolean) {
            var eventPosition = -1
            var sort = 0
            var onlineFilterEntity: OnlineFilterEntity? = null
            var autoChangeFilterItem: ListItem? = null
            for (pos in 0 until this@FilterEffectAdapter.list.size) {
                val item = this@FilterEffectAdapter.list[pos]
                if (item.onlineItem?.id == id) {
                    eventPosition = pos
                    sort = item.onlineItem?.sort ?: 0
                    if (progress < 100) {
                        notifyItemChanged(eventPosition, progress)
                    } else {
                        this@FilterEffectAdapter.notifyDataSetChanged()
                    }
                    onlineFilterEntity = item.onlineItem
                    break
                }
            }

            if (success) {
                Logger.d(
                    LOG_TAG,
                    "download filter $id success. click pos:${fragment.clickDownloadPosition}, eventPosition:$eventPosition"
                )
            }
            if (success && eventPosition > -1) {
                // The conversion runs off the main thread. A null result is only logged; the row
                // is still replaced, and it keeps its online entity.
                GlobalScope.launch(handleDownloadCompleteContext) {
                    val item = MaterialManager.convertOnlineFilter2LocalStruct(onlineFilterEntity)
                    if (item == null) {
                        Logger.e(
                            LOG_TAG,
                            "convertOnlineFilter2LocalStruct fail. " +
                                "filter id:${onlineFilterEntity?.id}"
                        )
                    }
                    // Update the list to replace the local filter store
                    withContext(Dispatchers.Main) {
                        // A null activity makes this comparison false, so a detached fragment
                        // skips the update.
                        if (fragment.activity?.isFinishing == false) {
                            synchronized(fragment.filterList) {
                                // The row holding this id is looked up again and replaced in
                                // place, keeping its online entity and the sort value read
                                // earlier. The list is re-sorted afterwards, because the
                                // converted item may belong at another index.
                                val currentPosition =
                                    fragment.filterList.indexOfFirst { it.onlineItem?.id == id }
                                // The row may have disappeared while the conversion ran, for
                                // example after an online list sync removed it.
                                if (currentPosition < 0) return@synchronized
                                fragment.filterList[currentPosition] = ListItem(
                                    sort,
                                    item,
                                    fragment.filterList[currentPosition].onlineItem
                                ).also { autoChangeFilterItem = it }
                                if (fragment.filterList.size > 1) {
                                    fragment.filterList.sortBy { it.sort }
                                }
                                fragment.filterAdapter!!.notifyDataSetChanged()
                                // Both values are indices captured before the thread hop.
                                // setSelectedItem sets clickDownloadPosition only for a download
                                // it started and resets it to -1 on any local selection, so only
                                // the download the user tapped last takes over the selection.
                                if (fragment.clickDownloadPosition == eventPosition) {
                                    Logger.d(
                                        LOG_TAG,
                                        "position same,change the filter:${item?.id}"
                                    )
                                    // autoDownload is false because the row now holds a local item
                                    // and only needs to be applied.
                                    fragment.setSelectedItem(
                                        autoChangeFilterItem!!,
                                        autoDownload = false
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    @Keep
    inner class FilterEventImpl {
        /**
         * EventBus throws if the same subscriber is registered twice, which is why this is called
         * only from onCreate.
         */
        fun register() {
            EventBus.getDefault().register(this)
        }

        fun unRegister() {
            EventBus.getDefault().unregister(this)
        }

        /**
         * Delivered on the main thread, so adapter notifications here run on the UI thread.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onFilterDownloadProgressEvent(event: MaterialDownloadProgressEvent) {
            // A negative progress skips the status update but is still passed on to the adapter.
            if (event.progress >= 0) {
                // Only ids that already have an entry are replaced with a fresh status 1 carrying
                // this progress. On 100 or more, the status becomes 2 on success and 0 on failure.
                if (downloadStatus.containsKey(event.id)) {
                    downloadStatus[event.id] = DownloadStatus(event.progress, 1)
                }
                downloadStatus[event.id]?.progress = event.progress
                if (event.progress >= 100) {
                    if (event.success) {
                        downloadStatus[event.id]?.status = 2
                    } else {
                        downloadStatus[event.id]?.status = 0
                    }
                }
            }
            // The adapter is touched only while the fragment is attached and not being removed.
            if (!requireActivity().isFinishing && !isRemoving && isAdded) {
                filterAdapter?.updateDownloadProgress(
                    event.id,
                    event.progress,
                    event.success
                )
            }
        }

        /**
         * Merges a fresh online catalogue into filterList and then makes sure that some local row
         * is selected.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onFilterListEvent(event: OnlineFilterUpdateEvent) {
            if (!event.list.isNullOrEmpty()) {
                // Null ids are dropped, and a later entry with the same id replaces an earlier
                // one.
                val onlineMap = ArrayMap<String, OnlineFilterEntity>()
                event.list?.forEach { item ->
                    item.id?.let { id ->
                        onlineMap[id] = item
                    }
                }
                // Remove all filters that do not exist online, but do not remove those from assets.
                synchronized(filterList) {
                    // First pass over the existing rows. Bundled and external-storage rows are
                    // never touched. Downloaded local rows stay only if their id is still online;
                    // they take the online cover, hash and zip url. Online-only rows stay only if
                    // their id is still online.
                    val remittingItor = filterList.iterator()
                    while (remittingItor.hasNext()) {
                        val next = remittingItor.next()
                        if (next.localItem?.assetsStorage == true) {
                            continue
                        }
                        if (next.localItem?.useExternalStorage == true) {
                            continue
                        }
                        if (next.localItem != null) {
                            val id = next.localItem?.id
                            if (id != null && onlineMap.containsKey(id)) {
                                next.localItem?.filterIconUrl = onlineMap[id]?.cover
                                // Check whether a local filter need upgrade
                                next.onlineHashCode = onlineMap[id]?.hashCode
                                next.upgradeUrl = onlineMap[id]?.zipUrl
                                // Any difference between the online hashCode and the local one
                                // marks the row, including an online entry without a hash.
                                next.needUpgrade = onlineMap[id]?.hashCode != next.localItem!!.hashCode
                                if (Logger.enabled() && next.needUpgrade) {
                                    Logger.d(
                                        LOG_TAG,
                                        "filter $id need upgrade ?${next.needUpgrade}"
                                    )
                                }
                                // The row becomes an online row, so it shows the download flag,
                                // and tapping it downloads the new version.
                                if (next.needUpgrade) {
                                    next.localItem = null
                                    next.onlineItem = onlineMap[id]
                                }
                            } else {
                                remittingItor.remove()
                            }
                        } else if (next.onlineItem != null) {
                            val id = next.onlineItem?.id ?: ""
                            if (!onlineMap.containsKey(id)) {
                                remittingItor.remove()
                            }
                        }
                    }
                    // The later passes read event.list directly.
                    onlineMap.clear()
                    //Filter the data in the local cache
                    val existLocalFilterIdSet = hashSetOf<String>()
                    filterList.forEach { next ->
                        if (next.localItem != null) {
                            event.list?.forEach { onlineItem ->
                                if (next.localItem?.id == onlineItem.id) {
                                    next.localItem?.filterName = onlineItem.name
                                    next.localItem?.sort = onlineItem.sort
                                    // The row's own sort mirrors the local item's, so the sortBy
                                    // below follows the online ordering.
                                    next.sort = next.localItem!!.sort
                                    next.localItem?.filterIconUrl = onlineItem.cover
                                }
                            }
                            next.localItem?.id?.let {
                                if (it.isNotEmpty()) {
                                    existLocalFilterIdSet.add(it)
                                }
                            }
                        }
                        next.onlineItem?.id?.let {
                            if (it.isNotEmpty()) {
                                existLocalFilterIdSet.add(it)
                            }
                        }
                    }
                    // Third pass: adds an online row for each non-empty id that has no row yet,
                    // and resets any existing status for that id to 0 so the row shows as not
                    // downloaded.
                    event.list?.forEach { item ->
                        val id = item.id
                        if (!id.isNullOrEmpty() && !existLocalFilterIdSet.contains(item.id)) {
                            downloadStatus[item.id]?.status = 0
                            filterList.add(
                                ListItem(
                                    item.sort,
                                    onlineItem = item
                                )
                            )
                        }
                    }
                    if (filterList.size > 1) {
                        filterList.sortBy { it.sort }
                    }
                    filterAdapter?.notifyDataSetChanged()
                }
            } else {
                // A null or empty catalogue removes every row except those bundled in assets, so
                // downloaded and external-storage rows disappear as well.
                Logger.e(LOG_TAG, "list sync response with empty")
                synchronized(filterList) {
                    val remittingItor = filterList.iterator()
                    while (remittingItor.hasNext()) {
                        val next = remittingItor.next()
                        // Keep only the filters bundled in assets
                        if (next.localItem?.assetsStorage != true) {
                            remittingItor.remove()
                        } else {
                            if (Logger.enabled()) {
                                Logger.d(
                                    LOG_TAG,
                                    "filter ${next.localItem?.id} is skip to remove"
                                )
                            }
                        }
                    }
                    if (filterList.size > 1) {
                        filterList.sortBy { it.sort }
                    }
                    filterAdapter?.notifyDataSetChanged()
                }
            }
            // Select the first filter when the last used one is no longer available locally.
            val selectableFilterDefaultItemId = FilterPreferences.lastFilterData.get()
            var targetExist = false
            for (i in 0 until filterList.size) {
                val next = filterList[i]
                if (next.localItem?.id
                        .isNullOrEmpty() || next.localItem?.id != selectableFilterDefaultItemId
                ) {
                    continue
                }
                targetExist = true
                break
            }
            if (!targetExist && filterList.isNotEmpty()) {
                setSelectedItem(filterList.first(), false)
            }
        }
    }

    private var btnClose: View? = null
    /**
     * Holds the root view across onCreateView calls, so the list and its adapter are built only
     * once per fragment instance.
     */
    private var contentView: View? = null

    /**
     * Parses the bundled filter JSON and replaces each filter's default strength with
     * MaterialManager.getSeekBarDefault. Any exception is printed and null is returned.
     */
    private fun loadAssetFilters() : ArrayList<FilterDataItem>? {
        return try {
            val data = MaterialManager.parseServiceData(MaterialManager.getServiceJson())
            data?.forEach { filterItem ->
                filterItem.config?.strength?.default =
                    MaterialManager.getSeekBarDefault(filterItem)
            }
            data
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        filterEventImpl.register()
    }

    /**
     * On later calls the cached view is detached from its old parent first, because Android throws
     * IllegalStateException when a view that already has a parent is added again. Only the first
     * call creates the view and starts the data load.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (contentView != null) {
            if (contentView!!.parent != null) {
                (contentView!!.parent as ViewGroup).removeView(contentView)
            }
            filterViewModel.updateViewHeight(contentView!!)
            return contentView!!
        }

        contentView = filterViewModel.createFragmentView(inflater, container)
        filterViewModel.initView(contentView!!)
        initListAdapter()
        return contentView!!
    }

    /**
     * Cancelling is cooperative: a load already inside its synchronized block finishes, but the
     * withContext switch then sees the cancellation and the init listener does not run.
     */
    override fun onDestroy() {
        super.onDestroy()
        filterEventImpl.unRegister()
        cancelDataLoader()
    }

    /**
     * contentView is kept here so that a later onCreateView can reuse it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        filterViewModel.onViewDestroyed()
    }

    override fun closeFilterView(closeByButtonClick: Boolean) {
        hideMe(closeByButtonClick)
    }

    /**
     * Set only by getNextLocalBeUsableFilter. Once set, findLastSelectedItem takes it as the
     * selection instead of reading the stored id.
     */
    private var changeSelectedFilter: ListItem? = null

    private var currentSelectedViewWidth = 0

    /**
     * Each time the fragment is shown again, the list scrolls back to the current selection.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            autoSelectToLastFilter()
        }
    }

    /**
     * The offset centres the row: for a 1080-pixel screen and a 120-pixel row, (1080 - 120) shr 1
     * = 480. The cast assumes the RecyclerView uses a LinearLayoutManager.
     */
    private fun autoSelectToLastFilter() {
        filterViewModel.getRecyclerView()?.let { recyclerView ->
            if (filterAdapter != null && currentSelectedFilter != null) {
                val currPos = filterAdapter!!.getItemIndex(currentSelectedFilter!!)
                if (currPos > -1) {
                    (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        currPos,
                        (ScreenUtils.getScreenWidth(BaseContext.getContext()) - currentSelectedViewWidth) shr 1
                    )
                }
            }
        }
    }

    /**
     * Decides the selection in this order: a pending changeSelectedFilter, then the stored id
     * matched against local rows, then the first row. pos counts local rows only, so the stored id
     * is cleared both when nothing matches and when the match is the first local row. Example: a
     * match on the third local row gives pos 2 and the id is kept.
     */
    private fun findLastSelectedItem() {
        if (changeSelectedFilter != null) {
            currentSelectedFilter = changeSelectedFilter
            filterViewModel.setLastFilterIdIntoSP(currentSelectedFilter!!.getId())
            return
        }
        val lastFilterId = filterViewModel.getLastFilterIdFromSP()
        currentSelectedFilter = null
        var pos = 0
        if (!lastFilterId.isNullOrEmpty()) {
            if (filterList.isNotEmpty()) {
                // The position counts local filters only
                var localIndex = 0
                filterList.forEach { info ->
                    if (info.localItem != null) {
                        if (info.localItem?.id == lastFilterId) {
                            currentSelectedFilter = info
                            pos = localIndex
                        }
                        localIndex++
                    }
                }
            } else {
                // With an empty filterList the bundled list is searched instead; this only sets
                // pos and leaves the selection null.
                getAssetFilters()?.let {
                    it.forEachIndexed { i, info ->
                        if (info.id == lastFilterId) {
                            pos = i
                        }
                    }
                }
            }
        }
        if (pos == 0) {
            filterViewModel.setLastFilterIdIntoSP("")
        }
        if (currentSelectedFilter == null && filterList.isNotEmpty()) {
            currentSelectedFilter = filterList.first()
        }
    }

    private fun getAssetFilters(): ArrayList<FilterDataItem>? {
        return assetFiltersLazy.value
    }

    /**
     * Besides returning a value, this sets currentSelectedFilter and may clear the stored id. It
     * returns null when the chosen row is online-only.
     */
    fun getDefaultFilterItem() : FilterDataItem? {
        findLastSelectedItem()
        return currentSelectedFilter?.localItem
    }

    /**
     * Does nothing when the fragment is not added or already hidden. If hiding through
     * parentFragmentManager throws, it retries through the activity's manager, and the view model
     * is told the dialog closed in either case.
     */
    private fun hideMe(hideByCloseButton: Boolean) {
        if (isAdded && !isHidden) {
            try {
                parentFragmentManager.beginTransaction().hide(this).commitNowAllowingStateLoss()
            } catch (e: Throwable) {
                requireActivity().supportFragmentManager.beginTransaction().hide(this).commitNowAllowingStateLoss()
            } finally {
                filterViewModel.onFilterDialogClosed()
            }
        }
    }

    /**
     * The callback runs on the main thread once loadData has filled filterList. The list must be
     * sorted before the adapter is attached, the selection restored before centring, and the
     * online refresh requested last.
     */
    private fun initListAdapter() {
        loadData(object : OnFilterInitCompleteListener {
            override fun onFilterInitComplete(defaultFilter: FilterDataItem?) {
                if (filterList.size > 1) {
                    filterList.sortBy { it.sort }
                }
                filterAdapter = FilterEffectAdapter(this@FilterControllerFragment, filterList)
                filterViewModel.getRecyclerView()?.run {
                    setHasFixedSize(true)
                    adapter = filterAdapter
                    RecyclerViewUtils.addItemDecoration(this, 4.dp)
                }
                btnClose?.setOnSafeClickListener {
                    hideMe(true)
                }
                this@FilterControllerFragment.findLastSelectedItem()
                currentSelectedFilter?.run {
                    setSelectedItem(this, false)
                }
                autoSelectToLastFilter()
                // Refresh the online filter store data
                MaterialManager.refreshOnlineData()
            }
        })
    }

    /**
     * Nothing happens without a RecyclerView or an id. Selecting the current id again only reports
     * a double click, and only for taps. A local row becomes the selection, is centred and
     * applied, and starts an upgrade download if one is needed and not already running or
     * finished. An online row starts a download only when autoDownload is true; with autoDownload
     * false it changes nothing.
     */
    private fun setSelectedItem(
        selectItem: ListItem,
        autoDownload: Boolean = true,
        byUserClick: Boolean = false
    ) {
        val recyclerView = filterViewModel.getRecyclerView() ?: return
        val selectedItemOldId = currentSelectedFilter?.getId()

        val selectedItemNewId = selectItem.localItem?.id
            ?: selectItem.onlineItem?.id
        if (selectedItemNewId.isNullOrEmpty()) {
            return
        } else if (selectedItemOldId == selectedItemNewId) {
            // User double clicked the current filter
            if (byUserClick) {
                filterViewModel.onDoubleClicked(selectItem.localItem)
            }
            return
        }

        val filterItemIndex = filterAdapter!!.getItemIndex(selectItem)
        synchronized(filterList) {
            if (selectItem.localItem != null) {
                currentSelectedFilter = selectItem
                // -1 stops an earlier download from taking over the selection when it finishes
                // after the user chose this local filter.
                clickDownloadPosition = -1
                if (filterItemIndex > -1) {
                    RecyclerViewUtils.scrollToCenterX(filterItemIndex, recyclerView, true)
                }
                filterAdapter!!.notifyDataSetChanged()
                filterViewModel.changeFilter(selectItem.localItem)

                selectItem.localItem?.id?.let { filterId ->
                    if (selectItem.needUpgrade) {
                        val isDownloading = downloadStatus[filterId]?.isDownloading() == true
                        val isSuccess = downloadStatus[filterId]?.isSuccess() == true
                        if (!isDownloading && !isSuccess) {
                            downloadStatus[filterId] = DownloadStatus(0, 1)
                            MaterialManager.download(
                                filterId,
                                selectItem.upgradeUrl,
                                selectItem.onlineHashCode ?: "0",
                                true
                            )
                        }
                    }
                }
            } else if (autoDownload && selectItem.onlineItem != null) {
                // Not null here: with no local item, the new id above came from this field and
                // passed the empty check.
                val filterId = selectItem.onlineItem!!.id!!
                val downloadUrl = selectItem.onlineItem!!.zipUrl
                val onlineHashCode = selectItem.onlineItem!!.hashCode
                val isDownloading = downloadStatus[filterId]?.isDownloading() == true
                val isSuccess = downloadStatus[filterId]?.isSuccess() == true
                // Reset before the checks, so tapping a row whose download is already running does
                // not make its completion auto-select it.
                clickDownloadPosition = -1
                if (!isDownloading && !isSuccess) {
                    // When download() returns false, the status entry is removed so the row shows
                    // as not downloaded again.
                    if (MaterialManager.download(filterId, downloadUrl, onlineHashCode ?: "0")) {
                        clickDownloadPosition = filterItemIndex
                        downloadStatus[filterId] = DownloadStatus(0, 1)
                        // Updates only the visible holder; an off-screen row picks up its state
                        // from downloadStatus the next time it is bound.
                        recyclerView.findViewHolderForAdapterPosition(filterItemIndex)?.run {
                            (this as FilterEffectAdapter.ViewHolder)
                            notDownloadFlagView.visibility = View.GONE
                            downloadProgressBar.setProgress(0)
                            downloadProgressBar.visibility = View.VISIBLE
                        }
                    } else {
                        downloadStatus.remove(filterId)
                    }
                }
            }
        }
    }

    fun cancelDataLoader() {
        dataLoadJob?.cancel()
        dataLoadJob = null
    }

    /**
     * Searches for the next or previous local row, skipping online rows and wrapping around.
     * Example: with [L0, O1, L2, O3] and L2 selected, next checks O3 and then wraps to L0;
     * previous from L0 scans back from the end and reaches L2. If the current item is not in the
     * list (index -1), next starts at 0 and previous starts at the end. Returns the current item
     * when no other local row exists.
     */
    fun getNextLocalBeUsableFilter(isNext: Boolean): ListItem? {
        val selectCurrIndex = filterList.indexOf(currentSelectedFilter)
        var newSelectItem: ListItem? = null
        if (isNext) {
            for (i in selectCurrIndex + 1 until filterList.size) {
                if (filterList[i].localItem != null) {
                    newSelectItem = filterList[i]
                    break
                }
            }
            if (newSelectItem == null && selectCurrIndex > 0) {
                for (i in 0 until selectCurrIndex) {
                    if (filterList[i].localItem != null) {
                        newSelectItem = filterList[i]
                        break
                    }
                }
            }
        } else {
            if (selectCurrIndex > 0) {
                for (i in selectCurrIndex - 1 downTo 0) {
                    if (filterList[i].localItem != null) {
                        newSelectItem = filterList[i]
                        break
                    }
                }
            }
            if (newSelectItem == null && selectCurrIndex != filterList.lastIndex) {
                for (i in filterList.lastIndex downTo 0) {
                    if (filterList[i].localItem != null) {
                        newSelectItem = filterList[i]
                        break
                    }
                }
            }
        }
        if (newSelectItem != null && newSelectItem != currentSelectedFilter) {
            // Recorded so that a later findLastSelectedItem keeps this choice. Without a
            // RecyclerView the filter is applied straight through the view model.
            changeSelectedFilter = newSelectItem
            if (filterViewModel.getRecyclerView() != null) {
                setSelectedItem(newSelectItem, autoDownload = false)
            } else {
                filterViewModel.changeFilter(newSelectItem.localItem)
            }
            currentSelectedFilter = newSelectItem
        }
        return newSelectItem ?: currentSelectedFilter
    }

    fun getCurrentFilter(): ListItem? {
        return this.currentSelectedFilter
    }

    fun getCurrentFilterId(): String? {
        return this.currentSelectedFilter?.getId()
    }

    /**
     * Rebuilds the list only when it holds at most one row, so a reload keeps an existing list.
     * Bundled filters go in first; downloaded filters and not-yet-downloaded online entries are
     * added only if their id is not already among the bundled ids.
     */
    fun loadData(listener: OnFilterInitCompleteListener) {
        dataLoadJob = GlobalScope.launch(ThreadUtils.CameraGLRender) {
            synchronized(filterList) {
            if (filterList.size <= 1) {
                filterList.clear()
                val filterIdSet = HashSet<String>()
                getAssetFilters()?.let { data ->
                    if (data.isNotEmpty()) {
                        data.forEach { fdi ->
                            filterIdSet.add(fdi.id ?: "")
                            filterList.add(ListItem(fdi.sort, localItem = fdi))
                        }
                    }
                }

                MaterialManager.getDownloadFilters { list, failList ->
                    //Internal storage filter
                    list?.let {
                        if (it.isNotEmpty()) {
                            it.forEach { fdi ->
                                if (!fdi.id.isNullOrEmpty() && !filterIdSet.contains(fdi.id!!)) {
                                    filterList.add(
                                        ListItem(
                                            fdi.sort,
                                            localItem = fdi
                                        )
                                    )
                                }
                            }
                        }
                    }

                    //Filter the status data that has not been downloaded
                    failList?.let {
                        if (it.isNotEmpty()) {
                            it.forEach { oli ->
                                if (!oli.id.isNullOrEmpty() && !filterIdSet.contains(oli.id)) {
                                    // Existing status entries for these ids are reset to 0, so the
                                    // rows render as not downloaded.
                                    downloadStatus[oli.id]?.status = 0
                                    filterList.add(
                                        ListItem(
                                            oli.sort,
                                            onlineItem = oli
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                filterIdSet.clear()
            }
            }
            // getDefaultFilterItem runs on the main thread here, and that is where the initial
            // selection is decided.
            withContext(Dispatchers.Main) {
                listener.onFilterInitComplete(getDefaultFilterItem())
            }
        }
    }

    /**
     * Moves the highlight and scroll position without applying the filter through the view model.
     * When several rows share the id, the last match wins. A null or empty id selects the first
     * row, and smoothScrollToPosition is used whenever scrollToCenterX returns false.
     */
    fun setSelectedFilterUi(filterId: String?) {
        if (!filterId.isNullOrEmpty()) {
            filterAdapter?.list?.forEachIndexed { index, item ->
                if (item.getId() == filterId) {
                    currentSelectedFilter = item
                    val recyclerView = filterViewModel.getRecyclerView()
                    if (recyclerView != null && !RecyclerViewUtils.scrollToCenterX(index, recyclerView, true)) {
                        recyclerView.smoothScrollToPosition(index)
                    }
                    filterAdapter?.notifyDataSetChanged()
                }
            }
            return
        }
        // Without an id the first filter is selected
        filterAdapter?.list?.firstOrNull()?.let { item ->
            currentSelectedFilter = item
            val recyclerView = filterViewModel.getRecyclerView()
            if (recyclerView != null && !RecyclerViewUtils.scrollToCenterX(0, recyclerView, true)) {
                recyclerView.smoothScrollToPosition(0)
            }
            filterAdapter?.notifyDataSetChanged()
        }
    }
}
