/*
 * Shows a horizontally scrolling list of camera filters and keeps the selected filter in step with
 * the view model it is built with. The list merges bundled asset filters, downloaded filters and
 * online entries that still need a download. It is filled on a background coroutine, then an
 * adapter is created on the main thread. Clicking an online row starts a download. EventBus events
 * from FilterEventImpl update the companion's download status map, turn finished downloads into
 * local rows, and rebuild the list when the online catalogue changes. Every structural change to
 * filterList is made while holding a lock on that list.
 */
package com.ralvifen.common.filter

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
import com.ralvifen.common.R
import com.ralvifen.common.base.BaseContext
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.event.MaterialDownloadProgressEvent
import com.ralvifen.common.filter.model.FilterViewModel
import com.ralvifen.common.material.FilterDataItem
import com.ralvifen.common.material.MaterialManager
import com.ralvifen.common.material.OnlineFilterEntity
import com.ralvifen.common.material.OnlineFilterUpdateEvent
import com.ralvifen.common.utils.Logger
import com.ralvifen.common.utils.RecyclerViewUtils
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.utils.ThreadUtils
import com.ralvifen.common.utils.dp
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.view.DownloadProgressView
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
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

class FilterControllerFragment : BaseFragment(), OnFilterController {

    companion object {
        const val LOG_TAG = "FilterFragment"

        /**
         * Links fragment and view model in both directions. filterViewModel is lateinit and is
         * read from onCreateView onward, so it must be set here or by direct assignment before the
         * view is created.
         */
        fun build(viewModel: FilterViewModel): FilterControllerFragment {
            val fragment = FilterControllerFragment()
            fragment.filterViewModel = viewModel
            viewModel.onFilterController = fragment
            return fragment
        }

        /**
         * Download state keyed by filter id. It lives in the companion, so it is shared by every
         * instance and survives the fragment being closed and reopened. The same map is written by
         * click handling, by event handlers and by the background loader, which is why it is a
         * concurrent map. Status is set to 1 when a download starts, to 2 on success, and to 0 on
         * failure or when an id is listed online again.
         */
        private val downloadStatus: ConcurrentHashMap<String, DownloadStatus> by lazy { ConcurrentHashMap() }

        /**
         * A single-thread dispatcher, so completed downloads are converted to local filters one at
         * a time, in the order their events arrive.
         */
        val handleDownloadCompleteContext: ExecutorCoroutineDispatcher =
            Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }

    /**
     * The row drawn as selected. Rows are compared by id when highlighting, and by object identity
     * when looking up indexes.
     */
    @JvmField
    var currentSelectedFilter: ListItem? = null

    /**
     * Set only by getNextLocalBeUsableFilter. When non-null, it wins over the stored id in
     * findLastSelectedItem.
     */
    @JvmField
    var changeSelectedFilter: ListItem? = null

    /**
     * Adapter position of the row whose download was started by a click, or -1. A completed
     * download auto-selects its row only when this equals the row's position at event time.
     */
    @Volatile
    @JvmField
    var clickDownloadPosition: Int = 0

    /**
     * 快速获得滤镜的默认值给外面;
     */
    val defaultFilterItem: FilterDataItem?
        get() {
            // Reading this property is not side-effect free. It re-resolves currentSelectedFilter
            // and may rewrite the stored last-filter id.
            findLastSelectedItem()
            return currentSelectedFilter?.localItem
        }

    /**
     * Parsed once, on first use. The strength default of each item is overwritten from
     * MaterialManager. Any exception yields null, and the lazy delegate keeps that null, so a
     * failed parse is not retried.
     */
    private val assetFilters: ArrayList<FilterDataItem>? by lazy {
        try {
            val localStruct = MaterialManager.getServiceJson()
            val items = MaterialManager.parseServiceData(localStruct)
            items?.forEach {
                val strength = it.config?.strength
                strength?.default = MaterialManager.getSeekBarDefault(it)
            }
            items
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Subscribes to EventBus from onCreate to onDestroy, which is longer than the view lives.
     */
    @JvmField
    val filterEventImpl = FilterEventImpl()

    /**
     * The list the adapter displays; the adapter holds this same instance, not a copy. Sorted by
     * sort after every rebuild.
     */
    @JvmField
    val filterList = ArrayList<ListItem>()

    @JvmField
    var contentView: View? = null

    /**
     * Supplies the RecyclerView, persists the last filter id and applies filters. getRecyclerView
     * may return null, and callers check for that.
     */
    lateinit var filterViewModel: FilterViewModel

    /**
     * Handle to the loader started by loadData, kept so onDestroy can cancel it.
     */
    var dataLoadJob: Job? = null

    var btnClose: View? = null

    @JvmField
    var filterAdapter: FilterEffectAdapter? = null

    /**
     * Width of the last bound local row, used to centre the selected row. It is 0 until a row has
     * been laid out and bound again.
     */
    var currentSelectedViewWidth: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here rather than in onCreateView, so events also arrive while the view is
        // detached.
        filterEventImpl.register()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A view kept from an earlier onCreateView is reused. A View may have only one parent, so
        // it is removed from its old container before it is returned.
        contentView?.let {
            val parent = it.parent as ViewGroup?
            parent?.removeView(it)

            // This early return skips initListAdapter, so the list is not loaded again for a
            // reused view.
            filterViewModel.updateViewHeight(contentView!!)
            return contentView
        }

        // First creation. The adapter does not exist until loadData's callback runs on the main
        // thread.
        contentView = filterViewModel.createFragmentView(inflater, container)
        filterViewModel.initView(contentView!!)

        initListAdapter()

        return contentView
    }

    override fun onDestroy() {
        super.onDestroy()
        filterEventImpl.unRegister()
        // Cancelling the loader stops a pending main-thread callback from touching a destroyed
        // fragment.
        cancelDataLoader()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // contentView is kept, so a later onCreateView can reattach the same view.
        filterViewModel.onViewDestroyed()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Scrolling only when shown again lets a hidden list catch up with a selection made while
        // it was hidden.
        if (!hidden) {
            autoSelectToLastFilter()
        }
    }

    private fun initListAdapter() {
        // Runs on the main thread after loadData has filled filterList.
        loadData(object : OnFilterInitCompleteListener {
            override fun onFilterInitComplete(filterDataItem: FilterDataItem?) {
                // Sorting fixes the display order before the adapter is attached, since rows were
                // appended source by source.
                if (filterList.size > 1) {
                    filterList.sortBy { it.sort }
                }
                // The adapter is rebuilt each time and takes filterList by reference, so later
                // list edits only need a notify call.
                filterAdapter = FilterEffectAdapter(
                    this@FilterControllerFragment, filterList
                )
                val recyclerView = filterViewModel.getRecyclerView()
                recyclerView?.let {
                    it.setHasFixedSize(true)
                    it.adapter = filterAdapter
                    RecyclerViewUtils.addItemDecoration(it, 4.dp)
                }
                btnClose?.setOnSafeClickListener {
                    hideMe(true)
                }
                // Resolves the selection before centring on it.
                findLastSelectedItem()
                currentSelectedFilter?.let { setSelectedItem(it, autoDownload = false) }

                autoSelectToLastFilter()

                // The refresh is requested only after the adapter exists, so online list events
                // can update the rows.
                MaterialManager.refreshOnlineData()
            }
        })
    }

    /**
     * Decides which row is selected. A pending navigation choice wins and is persisted. Otherwise
     * the stored id is looked up, and the first row is the fallback.
     */
    private fun findLastSelectedItem() {
        val selectedItem = changeSelectedFilter
        if (selectedItem != null) {
            currentSelectedFilter = selectedItem
            filterViewModel.setLastFilterIdIntoSP(currentSelectedFilter?.id)
            return
        }

        // currentSelectedFilter is cleared first, so a stored id that no longer matches leaves no
        // stale selection.
        val filterIdFromSP = filterViewModel.getLastFilterIdFromSP()
        currentSelectedFilter = null
        var index = 0
        if (!filterIdFromSP.isNullOrEmpty()) {
            // index counts only rows that have a local filter. For example, rows [online, local A,
            // local B] with B stored give index 1.
            if (filterList.isNotEmpty()) {
                // only items with a local filter are counted
                var localIndex = 0
                for (item in filterList) {
                    item.localItem?.apply {
                        if (id == filterIdFromSP) {
                            currentSelectedFilter = item
                            index = localIndex
                        }
                        localIndex++
                    }
                }
            } else {
                // With no rows loaded yet, only the bundled assets are searched. That gives an
                // index, but it never sets a selection.
                assetFilters?.let {
                    for ((i, item) in it.withIndex()) {
                        if (item.id == filterIdFromSP) {
                            index = i
                        }
                    }
                }
            }
        }

        // An index of 0 covers both "not found" and "found in the first local slot". Either way
        // the stored id is reset to an empty string.
        if (index == 0) {
            filterViewModel.setLastFilterIdIntoSP("")
        }

        // Falls back to the first row, which after sorting has the lowest sort value and may be an
        // online row.
        if (currentSelectedFilter == null && filterList.isNotEmpty()) {
            currentSelectedFilter = filterList.first()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        filterViewModel.onViewCreated()
    }

    /**
     * Scrolls without animation so the selected row sits in the middle. Nothing happens before the
     * adapter exists or when the row is not in the list.
     */
    private fun autoSelectToLastFilter() {
        val recyclerView = filterViewModel.getRecyclerView()
        val adapter = filterAdapter

        currentSelectedFilter?.let {
            if (adapter != null && recyclerView != null) {
                val index = adapter.getItemIndex(it)
                // Additive operators bind tighter than the infix shr, so the offset is (screen
                // width - row width) / 2. For example, 1080 and 120 give 480 px from the left
                // edge.
                if (index > -1) {
                    (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        index,
                        (ScreenUtils.getScreenWidth(BaseContext.getContext()) - currentSelectedViewWidth shr 1)
                    )
                }
            }
        }
    }

    /**
     * The main selection path. A local row is applied at once. An online row starts a download
     * when autoDownload is true, and the current selection stays where it was.
     */
    fun setSelectedItem(
        selectItem: ListItem,
        autoDownload: Boolean = true,
        byUserClick: Boolean = false
    ) {
        // Without a RecyclerView nothing happens, not even the double-click callback.
        val recyclerView: RecyclerView = filterViewModel.getRecyclerView() ?: return
        val lastSelectedId = currentSelectedFilter?.id
        val selectItemId = selectItem.localItem?.id ?: selectItem.onlineItem?.id

        // Rows whose local and online ids are both missing or empty cannot be selected.
        if (selectItemId.isNullOrEmpty()) {
            return
        }

        // Choosing the row that is already selected is not re-applied. A repeated user click is
        // reported as a double click instead.
        if (lastSelectedId == selectItemId) {
            if (byUserClick) {
                filterViewModel.onDoubleClicked(selectItem.localItem)
            }
            return
        }

        // The index is taken before the lock, by identity in the adapter's list. It is -1 if the
        // row was replaced, and then no scrolling happens.
        val itemIndex = filterAdapter!!.getItemIndex(selectItem)
        // Locks the list against the background loader and the list-update handler while selection
        // state changes.
        synchronized(filterList) {
            if (selectItem.localItem != null) {
                currentSelectedFilter = selectItem
                // Selecting a local row cancels any pending auto-select from an earlier download
                // click.
                clickDownloadPosition = -1

                if (itemIndex > -1) {
                    RecyclerViewUtils.scrollToCenterX(itemIndex, recyclerView, true)
                }
                // The whole list is redrawn, because both the old and the new row change their
                // highlight.
                filterAdapter!!.notifyDataSetChanged()
                filterViewModel.changeFilter(selectItem.localItem)
                //需要更新;
                val filterId = selectItem.localItem?.id
                // A local row marked for upgrade downloads its newer package in the background.
                // Entries already in progress or already successful are skipped, so repeated
                // clicks start only one download.
                if (selectItem.needUpgrade && filterId != null) {
                    val isDownloading = downloadStatus[filterId]?.isDownloading == true
                    val isHasDownloaded = downloadStatus[filterId]?.isSuccess == true
                    if (!isDownloading && !isHasDownloaded) {
                        downloadStatus[filterId] = DownloadStatus(0, 1)
                        MaterialManager.download(
                            filterId,
                            selectItem.upgradeUrl,
                            selectItem.onlineHashCode,
                            true
                        )
                    }
                }

            } else if (autoDownload && selectItem.onlineItem != null) {
                //发起下载;
                val id = selectItem.onlineItem!!.id!!
                val url = selectItem.onlineItem!!.zipUrl
                val hashCode = selectItem.onlineItem!!.hashCode
                val isDownloading = downloadStatus[id]?.isDownloading ?: false
                val isHasDownloaded = downloadStatus[id]?.isSuccess ?: false
                // Reset before the checks, so clicking a row that is already downloading also
                // drops the auto-select of an earlier click.
                clickDownloadPosition = -1
                if (!isDownloading && !isHasDownloaded) {
                    // The status entry is written only when MaterialManager accepts the download.
                    // A refusal removes any entry, so the row shows as not downloaded.
                    if (MaterialManager.download(id, url, hashCode)) {
                        clickDownloadPosition = itemIndex
                        downloadStatus[id] = DownloadStatus(0, 1)
                        // Only a row that is on screen is updated right away. Off-screen rows get
                        // their progress bar from the status map when bound.
                        val viewHolder =
                            recyclerView.findViewHolderForAdapterPosition(itemIndex)
                        if (viewHolder != null) {
                            val holder = viewHolder as FilterEffectAdapter.ViewHolder
                            holder.notDownloadFlagView.visibility = View.GONE
                            holder.downloadProgressBar.apply {
                                progress = 0
                                visibility = View.VISIBLE
                            }
                        }
                    } else {
                        downloadStatus.remove(id)
                    }
                }
            }
        }
    }

    /**
     * Safe to call repeatedly. The job reference is dropped after cancelling.
     */
    fun cancelDataLoader() {
        dataLoadJob?.cancel()
        dataLoadJob = null
    }

    override fun closeFilterView(closeByButtonClick: Boolean) {
        hideMe(closeByButtonClick)
    }

    /**
     * Acts only while the fragment is added and visible, so repeated close requests remove it
     * once.
     */
    private fun hideMe(hideByCloseButton: Boolean) {
        if (isAdded && !isHidden) {
            // If the parent manager cannot be used, the activity's manager removes the fragment
            // instead. The dialog-closed callback runs in both cases.
            try {
                parentFragmentManager.apply {
                    beginTransaction().apply {
                        remove(this@FilterControllerFragment)
                        commit()
                    }
                }
            } catch (e: Throwable) {
                requireActivity().supportFragmentManager.apply {
                    beginTransaction().apply {
                        remove(this@FilterControllerFragment)
                        commit()
                    }
                }
            } finally {
                filterViewModel.onFilterDialogClosed()
            }
        }
    }

    /**
     * Selects and centres a row by id without applying the filter or persisting it. A null or
     * empty id selects the first row.
     */
    fun setSelectedFilterUi(filterId: String?) {
        if (filterId.isNullOrEmpty()) {
            filterAdapter?.list?.first()?.let {
                currentSelectedFilter = it
                val recyclerView = filterViewModel.getRecyclerView()
                // scrollToCenterX reports failure by returning false, and then a plain smooth
                // scroll to the position is used.
                if (recyclerView != null && !RecyclerViewUtils.scrollToCenterX(0, recyclerView, true)) {
                    recyclerView.smoothScrollToPosition(0)
                }
                filterAdapter?.notifyDataSetChanged()
            }
            return
        }

        // Every row whose id matches is visited. If ids repeat, the last match stays selected.
        filterAdapter?.list?.forEachIndexed { index, listItem ->
            if (listItem.id == filterId) {
                currentSelectedFilter = listItem
                val recyclerView = filterViewModel.getRecyclerView()
                if (recyclerView != null && !RecyclerViewUtils.scrollToCenterX(
                        index,
                        recyclerView,
                        true
                    )
                ) {
                    recyclerView.smoothScrollToPosition(index)
                }
                filterAdapter?.notifyDataSetChanged()
            }
        }
    }

    fun getCurrentFilter(): ListItem? {
        return currentSelectedFilter
    }

    val currentFilterId: String?
        get() = currentSelectedFilter?.id

    /**
     * Cycles to the next or previous row that has a local filter, wrapping around the ends and
     * skipping online rows. For example, rows [L0, O1, L2, O3] with L2 current give L0 going
     * forward and L0 going back; from L0 going back, the wrap from the end finds L2.
     */
    fun getNextLocalBeUsableFilter(isNext: Boolean): ListItem? {
        val currentIndex = filterList.indexOf(currentSelectedFilter)
        var changeItem: ListItem? = null
        if (isNext) {
            // A current row that is not in the list gives index -1, so the forward search starts
            // at row 0.
            var i = currentIndex + 1
            val size = filterList.size
            while (i < size && filterList[i].localItem == null) {
                i += 1
            }
            changeItem = if (i < size) {
                filterList[i]
            } else {
                null
            }
            //现在这个index已经找到列表的最后了，尝试从头上开始找;
            //如果是当前的index已经为0了，那么就不需要了，找不到说明没有可用的滤镜了;
            if (changeItem == null && currentIndex > 0) {
                // The wrap-around only runs when the forward scan did not start at the head. From
                // index 0 every row was already checked.
                for (i in 0 until currentIndex) {
                    if (filterList[i].localItem != null) {
                        changeItem = filterList[i]
                        break
                    }
                }
            }
        } else {
            // The backward scan runs only from a position after the first row. From the head, only
            // the wrap from the end is tried.
            var i = currentIndex - 1
            if (currentIndex > 0) {
                while (i >= 0 && filterList[i].localItem == null) {
                    i -= 1
                }
                changeItem = if (i >= 0) filterList[i] else null
            }

            // The wrap from the end may return the current row itself. The identity check below
            // then makes no change.
            if (changeItem == null && currentIndex != filterList.lastIndex) {
                for (i in filterList.lastIndex downTo 0) {
                    if (filterList[i].localItem != null) {
                        changeItem = filterList[i]
                        break
                    }
                }
            }
        }

        // setSelectedItem is called before currentSelectedFilter is updated. Otherwise its same-id
        // check would return early and the filter would not be applied.
        if (changeItem != null && changeItem != currentSelectedFilter) {
            changeSelectedFilter = changeItem
            if (filterViewModel.getRecyclerView() != null) {
                // Without a list view the filter is applied directly, and changeSelectedFilter
                // makes later lookups persist this choice.
                setSelectedItem(changeItem, autoDownload = false, byUserClick = false)
            } else {
                filterViewModel.changeFilter(changeItem.localItem)
            }

            currentSelectedFilter = changeItem
        }

        // Returns the current row when no other usable row exists.
        return changeItem ?: currentSelectedFilter
    }

    /**
     * Fills filterList in a GlobalScope coroutine on the dispatcher from
     * ThreadUtils.getCameraGLRender(), then calls the listener on the main thread. The job is kept
     * so cancelDataLoader can stop it.
     */
    fun loadData(listener: OnFilterInitCompleteListener) {
        dataLoadJob = GlobalScope.launch(ThreadUtils.getCameraGLRender()) {
            synchronized(filterList) {
            // The list is rebuilt only when it holds at most one row. A list that is already
            // populated is kept as it is, and only the callback runs.
            if (filterList.size <= 1) {
                filterList.clear()

                // Holds bundled asset ids only. Downloaded and online entries with these ids are
                // skipped, so a bundled filter shows once.
                val localId = HashSet<String>()
                val localFilters = assetFilters?.takeIf { it.isNotEmpty() }
                localFilters?.forEach {
                    localId.add(it.id ?: "")
                    filterList.add(ListItem(it.sort, it))
                }

                // Rows are added only if MaterialManager runs this callback before it returns.
                // Downloaded filters come before online ones, and sorting happens later in the
                // completion callback.
                MaterialManager.getDownloadFilters { localFilterList, onlineFilterList ->
                    localFilterList?.takeIf { it.isNotEmpty() }?.apply {
                        forEach {
                            if (!it.id.isNullOrEmpty() && !localId.contains(it.id)) {
                                filterList.add(ListItem(it.sort, it))
                            }
                        }
                    }

                    onlineFilterList?.takeIf { it.isNotEmpty() }?.apply {
                        forEach { onlineFilter ->
                            if (!onlineFilter.id.isNullOrEmpty() && !localId.contains(onlineFilter.id)) {
                                // An online entry listed again has any stored status reset to 0,
                                // so an earlier finished or failed download does not change how
                                // the row is shown.
                                downloadStatus[onlineFilter.id]?.status = 0
                                filterList.add(ListItem(onlineFilter.sort, null, onlineFilter))
                            }
                        }
                    }
                }

                localId.clear()
            }
            }

            // defaultFilterItem also resolves the selection, so currentSelectedFilter is set
            // before the listener runs.
            withContext(Dispatchers.Main) {
                listener.onFilterInitComplete(defaultFilterItem)
            }
        }
    }

    /**
     * Shares the fragment's filterList. It reads selection and download state from the fragment
     * and reports clicks back to setSelectedItem.
     */
    class FilterEffectAdapter(
        val fragment: FilterControllerFragment,
        var list: ArrayList<ListItem>
    ) : RecyclerView.Adapter<FilterEffectAdapter.ViewHolder>() {

        companion object {
            const val VIEW_TYPE_LOCAL = 0
            const val VIEW_TYPE_ONLINE = 1
        }

        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * Matches by identity, so a row replaced by a new ListItem instance is no longer found.
         */
        fun getItemIndex(selectItem: ListItem): Int {
            return list.indexOf(selectItem)
        }

        /**
         * Rows with a local filter use the local layout path. All other rows are treated as online
         * rows, and their onlineItem must not be null.
         */
        override fun getItemViewType(position: Int): Int {
            return if (list[position].localItem != null) VIEW_TYPE_LOCAL else VIEW_TYPE_ONLINE
        }

        /**
         * Reflects a download event in the row that holds the online id. On success, the row is
         * converted to a local filter off the main thread and swapped in.
         */
        fun updateDownloadProgress(id: String, progress: Int, success: Boolean) {
            var eventPosition = -1
            var eventSort = 0
            var onlineFilter: OnlineFilterEntity? = null
            for (i in 0 until list.size) {
                val item = list[i]
                if (item.onlineItem?.id == id) {
                    eventPosition = i
                    eventSort = item.onlineItem?.sort ?: 0
                    // Below 100 only that row is rebound, with the progress Int as payload. At 100
                    // or more the whole list is redrawn.
                    if (progress < 100) {
                        notifyItemChanged(i, progress)
                    } else {
                        notifyDataSetChanged()
                    }
                    onlineFilter = item.onlineItem
                    break
                }
            }

            if (success && Logger.enabled()) {
                val message =
                    "download filter $id success. click pos:${fragment.clickDownloadPosition}, eventPosition:$eventPosition"
            }

            // Nothing is converted when no row held the id, or when the download failed.
            if (success && eventPosition > -1) {
                GlobalScope.launch(handleDownloadCompleteContext) {
                    val localItem = MaterialManager.convertOnlineFilter2LocalStruct(onlineFilter)
                    if (localItem == null && Logger.enabled()) {
                        val message = "convertOnlineFilter2LocalStruct fail. filter id:${onlineFilter?.id}"
                    }

                    withContext(Dispatchers.Main) {
                        // A detached fragment has no activity, so nothing is changed then.
                        if (fragment.activity?.isFinishing != false) {
                            return@withContext
                        }

                        synchronized(fragment.filterList) {
                            // The row holding this id is looked up again, since the list may have
                            // changed since the event fired; sorting afterwards moves the new local
                            // item to its place by sort value.
                            val currentPosition =
                                fragment.filterList.indexOfFirst { it.onlineItem?.id == id }
                            if (currentPosition < 0) return@synchronized
                            // The new row keeps the online entity. If conversion returned null,
                            // the row stays an online row.
                            val newItem =
                                ListItem(eventSort, localItem, fragment.filterList[currentPosition].onlineItem)
                            fragment.filterList[currentPosition] = newItem
                            if (fragment.filterList.size > 1) {
                                fragment.filterList.sortBy { it.sort }
                            }
                            fragment.filterAdapter!!.notifyDataSetChanged()

                            // eventPosition was captured before the re-sort. A clicked download is
                            // auto-selected only if its row sat at the clicked position when the
                            // event arrived.
                            if (fragment.clickDownloadPosition == eventPosition) {
                                if (Logger.enabled()) {
                                    val message = "position same,change the filter:${localItem?.id}"
                                }
                                //directly select changed item
                                fragment.setSelectedItem(
                                    newItem,
                                    autoDownload = false,
                                    byUserClick = false
                                )
                            }
                        }
                    }
                }
            }
        }

        /**
         * Both view types share one layout. The view type only picks the bind path.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_common_filters_list_item, parent, false)
            return ViewHolder(view)
        }

        /**
         * Full bind of the row.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(position, holder)
        }

        //用于下载进度的更新;
        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            // The base implementation calls the two-argument onBindViewHolder, so a full bind
            // always runs before the payload is applied.
            super.onBindViewHolder(holder, position, payloads)
            if (payloads.isNotEmpty()) {
                val progress = payloads[0]
                // An Int payload is a download percentage. It shows the bar and hides the
                // not-downloaded flag.
                if (progress is Int) {
                    holder.notDownloadFlagView.visibility = View.GONE
                    holder.downloadProgressBar.visibility = View.VISIBLE
                    holder.downloadProgressBar.progress = progress
                } else if (progress is Boolean) {
                    holder.downloadProgressBar.progress = 0
                    holder.downloadProgressBar.visibility = View.GONE
                    holder.notDownloadFlagView.visibility = if (progress) View.GONE else View.VISIBLE
                }
            }
        }

        /**
         * Inner, so binding can read the adapter's list and fragment. Views are looked up in the
         * row view each time they are needed.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val notDownloadFlagView: View =
                itemView.findViewById<View>(R.id.iv_download_flag)

            val downloadProgressBar: DownloadProgressView =
                itemView.findViewById<DownloadProgressView>(R.id.download_progress)

            /**
             * Used for URL icons. The circle crop keeps them round, and null models show the
             * empty-filter drawable.
             */
            private val options: RequestOptions by lazy {
                RequestOptions().error(R.drawable.ic_common_effect_place_holder)
                    .fallback(R.drawable.ic_common_filter_empty)
                    .placeholder(R.drawable.ic_common_filter_empty)
                    .transform(CircleCrop())
            }

            /**
             * Selection is decided by id, so a replaced instance of the selected row still shows
             * as selected.
             */
            private fun onBindLocalTypeView(listItem: ListItem, effect: FilterDataItem) {
                val isCurrentSelected =
                    this@FilterEffectAdapter.fragment.currentSelectedFilter?.id == listItem.id
                // When the material files are missing, the row shows the raw id as its name and a
                // placeholder icon if no bitmap is found.
                if (effect.isMaterialExist) {
                    itemView.findViewById<TextView>(R.id.tv_camera_filter_effect_item_name).text =
                        effect.filterName

                    setNameSelected(isCurrentSelected)

                    // Asset and external-storage filters load their icon from local files. Others
                    // load it from the icon URL with Glide, bound to the fragment's activity.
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
                        Glide.with(this@FilterEffectAdapter.fragment.requireActivity())
                            .asBitmap().load(effect.filterIconUrl ?: "")
                            .apply(options)
                            .into(itemView.findViewById<ImageView>(R.id.iv_camera_filter_effect_item))
                    }

                    itemView.findViewById<ImageView>(R.id.iv_camera_filter_effect_item).isSelected =
                        isCurrentSelected
                    // The selected row is drawn 17% larger in both directions.
                    itemView.scaleX = if (isCurrentSelected) 1.17f else 1.0f
                    itemView.scaleY = if (isCurrentSelected) 1.17f else 1.0f
                } else {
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

                // Recorded on every local bind. The last bound row's width is used for the
                // centring offset.
                this@FilterEffectAdapter.fragment.currentSelectedViewWidth = itemView.width
            }

            /**
             * Both indicators are hidden first, then shown from the shared status map. No entry or
             * an idle entry shows the download flag, and an active download shows the bar.
             */
            private fun onBindOnlineTypeView(item: OnlineFilterEntity, holder: ViewHolder) {
                val filterId: String = item.id ?: ""
                val downloadStatus: DownloadStatus? = downloadStatus[filterId]
                holder.downloadProgressBar.visibility = View.GONE
                holder.notDownloadFlagView.visibility = View.GONE
                //下载未发起;
                if (downloadStatus == null || downloadStatus.isIdle) {
                    holder.notDownloadFlagView.visibility = View.VISIBLE
                } else {
                    //正在下载
                    if (downloadStatus.isDownloading) {
                        holder.downloadProgressBar.visibility = View.VISIBLE
                    }
                }

                itemView.findViewById<TextView>(R.id.tv_camera_filter_effect_item_name).text =
                    item.name
                // Online rows never show as selected, because selecting one only starts its
                // download.
                setNameSelected(false)

                itemView.findViewById<ImageView>(R.id.iv_camera_filter_effect_item).isSelected =
                    false
                itemView.scaleX = 1.0f
                itemView.scaleY = 1.0f
                Glide.with(this@FilterEffectAdapter.fragment.requireActivity())
                    .asBitmap().load(item.cover)
                    .apply(options)
                    .into(itemView.findViewById<ImageView>(R.id.iv_camera_filter_effect_item))
            }

            private fun setNameSelected(selected: Boolean) {
                if (selected) {
                    itemView.findViewById<TextView>(R.id.tv_camera_filter_effect_item_name).typeface =
                        Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    itemView.findViewById<TextView>(R.id.tv_camera_filter_effect_item_name).typeface =
                        Typeface.defaultFromStyle(Typeface.NORMAL)
                }
            }

            /**
             * Out-of-range positions are ignored. This can happen when the list shrinks before the
             * RecyclerView catches up.
             */
            fun bind(position: Int, holder: ViewHolder) {
                if (this@FilterEffectAdapter.list.size <= position) {
                    return
                }

                val item = this@FilterEffectAdapter.list[position]
                val viewType = this@FilterEffectAdapter.getItemViewType(position)
                when (viewType) {
                    VIEW_TYPE_LOCAL -> {
                        holder.notDownloadFlagView.visibility = View.GONE
                        holder.downloadProgressBar.visibility = View.GONE
                        onBindLocalTypeView(item, item.localItem!!)
                    }
                    VIEW_TYPE_ONLINE -> {
                        holder.notDownloadFlagView.visibility = View.VISIBLE
                        onBindOnlineTypeView(item.onlineItem!!, holder)
                    }
                }

                // The clicked row is read from the tag when the click happens, so a recycled view
                // reports the item it was last bound to.
                itemView.tag = item
                itemView.setOnSafeClickListener { view: View ->
                    val selectItem = view.tag
                    if (selectItem is ListItem) {
                        this@FilterEffectAdapter.fragment.setSelectedItem(
                            selectItem,
                            autoDownload = true,
                            byUserClick = true
                        )
                    }
                }
            }

        }
    }

    @Keep
    inner class FilterEventImpl {
        fun register() {
            EventBus.getDefault().register(this)
        }

        fun unRegister() {
            EventBus.getDefault().unregister(this)
        }

        //filter资源下载进度更新事件;
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onFilterDownloadProgressEvent(event: MaterialDownloadProgressEvent) {
            // Only ids already tracked get a fresh status, so events for downloads this fragment
            // never started leave the map unchanged. Negative progress skips the status update.
            if (event.progress >= 0) {
                if (downloadStatus.containsKey(event.id)) {
                    downloadStatus[event.id] = DownloadStatus(event.progress, 1)
                }
                downloadStatus[event.id]?.progress = event.progress
                // At 100 the status becomes 2 on success, or 0 on failure so the row can be
                // downloaded again.
                if (event.progress >= 100) {
                    if (event.success) {
                        downloadStatus[event.id]?.status = 2
                    } else {
                        downloadStatus[event.id]?.status = 0
                    }
                }
            }
            // Forwards the event only while the activity is running and the fragment is attached
            // and not being removed.
            requireActivity().takeIf {
                !it.isFinishing && !isRemoving && isAdded
            }?.run {
                filterAdapter?.updateDownloadProgress(
                    event.id,
                    event.progress,
                    event.success
                )
            }
        }

        //滤镜下载列表更新回调;
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onFilterListEvent(event: OnlineFilterUpdateEvent) {
            // Brings the list in line with a new online catalogue, then makes sure a stored local
            // selection still exists.
            val newFilters = event.list
            //处理后台取消滤镜上线;
            if (newFilters.isNullOrEmpty()) {
                Logger.enabled()
                // An empty catalogue keeps only bundled asset filters. Downloaded and online rows
                // are all removed.
                synchronized(filterList) {
                    val iterator = filterList.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        if (item.localItem != null && item.localItem!!.assetsStorage) {
                            if (Logger.enabled()) {
                                val message = "filter ${item.localItem!!.id} is skip to remove"
                            }
                        } else {
                            iterator.remove()
                        }
                    }
                    if (filterList.size > 1) {
                        filterList.sortBy { it.sort }
                    }
                    filterAdapter?.notifyDataSetChanged()
                }
            } else {
                //过滤远程线上的数据，对比线上数据是否有更新，当前列表是否有已经删除的
                val onlineIds = ArrayMap<String, OnlineFilterEntity>()
                // Online entries are indexed by id. Entries without an id are left out and
                // therefore never match.
                for (remoteConfig in newFilters) {
                    remoteConfig.id?.let {
                        onlineIds[it] = remoteConfig
                    }
                }

                synchronized(filterList) {
                    val iterator = filterList.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()

                        // Bundled and external-storage filters are never removed or upgraded here,
                        // whatever the catalogue says.
                        if (item.localItem != null && item.localItem!!.assetsStorage) {
                            continue
                        }
                        //1. remove download filter which is removed from remote;
                        if (item.localItem != null && item.localItem!!.useExternalStorage) {
                            continue
                        }
                        if (item.localItem != null) {
                            val filterId = item.localItem?.id
                            val oldHash = item.localItem!!.hashCode

                            // Downloaded filters missing from the catalogue are removed. Remaining
                            // ones take the catalogue's icon, hash and package URL.
                            if (filterId == null || !onlineIds.containsKey(filterId)) {
                                iterator.remove()
                                continue
                            } else {
                                item.localItem?.filterIconUrl = onlineIds[filterId]?.cover
                                item.onlineHashCode = onlineIds[filterId]?.hashCode
                                item.upgradeUrl = onlineIds[filterId]?.zipUrl
                                // The upgrade flag is set when the online hash differs from the
                                // local one. For example, a local hash of "a1" against an online
                                // "b2" marks the row.
                                item.needUpgrade =
                                    onlineIds[filterId]?.hashCode != oldHash
                                if (Logger.enabled() && item.needUpgrade) {
                                    val message = "filter $filterId need upgrade ?${item.needUpgrade}"
                                }
                                // An outdated row is turned into an online row, so it shows the
                                // download flag and a click fetches the new package.
                                if (item.needUpgrade) {
                                    item.localItem = null
                                    item.onlineItem = onlineIds[filterId]
                                }
                            }
                            continue
                        }

                        //2. remove online item which is removed from remote;
                        if (item.onlineItem != null) {
                            // Online rows with no id are looked up under an empty string and are
                            // therefore removed.
                            val onlineFilterId = item.onlineItem?.id ?: ""
                            if (!onlineIds.containsKey(onlineFilterId)) {
                                iterator.remove()
                            }
                        }
                    }

                    onlineIds.clear()

                    // Local rows take name, sort and icon from matching catalogue entries. Every
                    // id still in the list is collected so catalogue entries are not added twice.
                    val existId = HashSet<String>()
                    //到这里就只剩下本地的和在线上的了;
                    for (item in filterList) {
                        item.localItem?.let {
                            for (config in newFilters) {
                                if (it.id == config.id) {
                                    it.filterName = config.name
                                    it.sort = config.sort
                                    item.sort = it.sort
                                    it.filterIconUrl = config.cover
                                }
                            }
                            if (!it.id.isNullOrEmpty()) {
                                existId.add(it.id!!)
                            }
                        }
                        item.onlineItem?.let {
                            if (!it.id.isNullOrEmpty()) {
                                existId.add(it.id!!)
                            }
                        }

                    }

                    //筛选出远程有，当前列表没有的数据并加入列表
                    for (config in newFilters) {
                        // Catalogue entries not in the list are added as online rows, with any
                        // stale download status reset to 0.
                        if (!config.id.isNullOrEmpty() && !existId.contains(config.id)) {
                            downloadStatus[config.id]?.status = 0
                            filterList.add(ListItem(config.sort, null, config))
                        }
                    }

                    // The catalogue may have changed sort values, so the list is sorted again
                    // before redrawing.
                    if (filterList.size > 1) {
                        filterList.sortBy { it.sort }
                    }
                    filterAdapter?.notifyDataSetChanged()
                }
            }

            //1. 校验当前的选中状态是否有效;
            val spFilterId = FilterPreferences.lastFilterData.get()
            // Checks the stored id against local rows only. This check runs without the lock,
            // after the list was rebuilt.
            var hasSelected = false
            for (i in filterList.indices) {
                val item = filterList[i]
                item.localItem?.apply {
                    if (!id.isNullOrEmpty() && id == spFilterId) {
                        hasSelected = true
                    }
                }
                if (hasSelected) {
                    break
                }
            }
            // If no local row matches, including when the stored id is empty, the first row is
            // selected without starting a download.
            if (!hasSelected && filterList.isNotEmpty()) {
                setSelectedItem(filterList.first(), autoDownload = false)
            }
        }
    }
}
