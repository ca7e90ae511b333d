package com.rallenia.obteto.gallery.picker.controller

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.recycleview.BaseAdapter
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.gallery.picker.bean.FolderInfo
import com.rallenia.obteto.gallery.picker.decoration.ClassicGalleryDecoration
import com.rallenia.obteto.gallery.picker.global.GalleryConst
import com.rallenia.obteto.gallery.picker.global.GalleryOption
import com.rallenia.obteto.gallery.picker.util.GallerySourceLoader
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 展示选择控制器
 */
class GalleryPickController(
    context: Context,
    gallerySourceLoader: GallerySourceLoader,
    val adapter: BaseAdapter<PhotoInfo>,
    currentFolderPath: String?,
    private val galleryOption: GalleryOption,
    private val cameraMode: GalleryConst.CameraMode = GalleryConst.CameraMode.NONE,
    private val cameraOnlyPhoto: Boolean = false,
    private val showCamera: Boolean = true
) : SourceLoaderController<PhotoInfo>(context, gallerySourceLoader) {

    //// Call back for notifying when the data set changed.
    private var listener: DataChangedListener? = null

    //// Set the decoration.
    private var galleryDecoration: RecyclerView.ItemDecoration? = null

    /**
     * The current folder path when the data set changed (Continuously).
     * The default folder path is [all pictures].
     */
    var currentFolderPath: String = currentFolderPath ?: "yd_all_picture"
    private var isRegisterFinish = false
    private var isLoadedFinish = false

    override var baseAdapter: BaseAdapter<PhotoInfo> = adapter

    private val observer = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            notifyDataSizeChanged(dataSize)
        }
    }

    init {
        refresh()
    }

    /**
     * Only photos that belong to the folder on display are inserted. The listener gets the new
     * count before the adapter changes, so it is computed as dataSize + 1.
     */
    override fun insertItemAtFirst(t: PhotoInfo) {
        if (GallerySourceLoader.isPhotoInFolder(t, currentFolderPath)) {
            notifyDataSizeChanged(dataSize + 1)
            super.insertItemAtFirst(t)
        }
    }

    override fun removeOneItem(t: PhotoInfo) {
        // Reports the size for after the removal, computed from the photo count before super
        // removes the item. This count leaves out the camera placeholder.
        notifyDataSizeChanged(dataSize - 1)
        super.removeOneItem(t)
    }

    /**
     * real gallery photos size of data set.
     * @return size
     */
    private val dataSize: Int
        get() = when (cameraMode) {
            // In camera modes, position 0 holds the camera placeholder (id -1), so it is left out
            // of the photo count; an empty list still reports 0 rather than -1.
            GalleryConst.CameraMode.NONE ->
                baseAdapter.currentDataList.size
            else ->
                if (!showCamera || baseAdapter.currentDataList.size == 0) baseAdapter.currentDataList.size
                else baseAdapter.currentDataList.size - 1
        }

    /**
     * Notify the data is changed, refresh the callback.
     * @param size size
     */
    private fun notifyDataSizeChanged(size: Int) {
        // Size callbacks stay silent until a listener has been registered through
        // registerDataChangedListener.
        if (isRegisterFinish) {
            listener?.onSizeChanged(size)
        }
    }

    @SuppressLint("InflateParams", "NotifyDataSetChanged")
    override fun doSomethingBeforeAdapt() {
        val gridLayoutManager = GridLayoutManager(context, galleryOption.columnCount)
        gridLayoutManager.orientation = RecyclerView.VERTICAL
        recyclerView?.let { view ->
            view.setHasFixedSize(true)

            // 将间距更改至recycle view内部（非图片相邻间隔）
            val space = ScreenUtils.dp2px(view.context, 1.5f)
            // The 1.5dp spacing is kept so that replaceDecoration can remove it later.
            galleryDecoration = ClassicGalleryDecoration(space)
            recyclerView?.addItemDecoration(galleryDecoration!!)

            //给 RecyclerView 设置布局管理器
            view.layoutManager = gridLayoutManager
        }
    }

    override fun onLoadDataFinished() {
        super.onLoadDataFinished()
        refresh(currentFolderPath, true)
        isLoadedFinish = true
    }

    override fun onPreloadFinished() {
        super.onPreloadFinished()
        // Preload data may be partial, so isAllData is false and a folder not yet listed is not
        // replaced by all pictures.
        refresh(currentFolderPath, false)
        isLoadedFinish = false
        notifyDataSizeChanged(dataSize)
    }

    /**
     * Refresh the RecyclerView.
     * @param folderPath the folder path you want to display.
     */
    @Synchronized
    fun refresh(folderPath: String = currentFolderPath, isAllData: Boolean = true) {
        if (cameraOnlyPhoto) {
            // In camera-only mode, the placeholder is shown right away, before any folder data
            // arrives.
            val temp: MutableList<PhotoInfo> = LinkedList()
            if (showCamera) {
                temp.add(0, PhotoInfo(id = -1))
            }
            baseAdapter.refreshAdapter(temp)
        }
        // The folder list is loaded on the IO dispatcher, and the adapter is updated back on Main.
        // @Synchronized covers only the synchronous part, so the coroutine body can interleave
        // with a later refresh call.
        CoroutineScope(Dispatchers.Main).launch {
            val folderInfoList = withContext(Dispatchers.IO) {
                sourceLoader.getFolderList()
            }

            // No folders yet: clear the list unless only the camera item is shown.
            if (folderInfoList.isEmpty()) {
                // An empty folder list clears the adapter, but not in camera-only mode, where the
                // placeholder list set above is kept.
                if (!cameraOnlyPhoto) {
                    baseAdapter.refreshAdapter(null)
                }
                return@launch
            }

            // Update the current folder path.
            currentFolderPath = folderPath

            // If the folder is missing from folderInfoList, fall back to all pictures.
            if (isAllData) {
                // A FolderInfo carrying only the path is used as the probe for the membership test
                // against the loaded folders.
                val f = FolderInfo()
                f.folderPath = currentFolderPath
                if (!folderInfoList.contains(f)) {
                    currentFolderPath = "yd_all_picture"
                }
            }
            for (folderInfo in folderInfoList) {
                if (folderInfo.folderPath == currentFolderPath) {

                    //show camera at first position.
                    if (cameraMode != GalleryConst.CameraMode.NONE) {
                        folderInfo.photoInfoList?.let { photoInfoList ->
                            if (photoInfoList.isNotEmpty() && photoInfoList[0].id != -1) {
                                val temp: MutableList<PhotoInfo> =
                                    LinkedList(photoInfoList)
                                if (showCamera) {
                                    temp.add(0, PhotoInfo(id = -1))
                                }
                                baseAdapter.refreshAdapter(temp)
                            }
                        }
                    } else {
                        baseAdapter.refreshAdapter(folderInfo.photoInfoList)
                    }
                    // Only the first folder whose path matches is shown.
                    break
                }
            }
        }
    }

    /**
     * Register data change listener to notify.
     *
     * @param listener listener
     */
    fun registerDataChangedListener(listener: DataChangedListener?) {
        this.listener = listener
        if (listener != null) {
            // The observer forwards every full data change to the listener as a new photo count.
            if (!isRegisterFinish) {
                baseAdapter.registerAdapterDataObserver(observer)
            }
            isRegisterFinish = true
            // The current count is pushed at once, but only when there is at least one photo.
            if (dataSize > 0) {
                notifyDataSizeChanged(dataSize)
            }
        } else {
            // Clears isRegisterFinish; with the listener now null no callback is delivered.
            if (isRegisterFinish) {
                baseAdapter.unregisterAdapterDataObserver(observer)
                isRegisterFinish = false
            }
        }
    }

    /**
     * 讲默认分隔条改为用户自定义
     *
     * @param itemDecoration itemDecoration
     */
    fun replaceDecoration(itemDecoration: RecyclerView.ItemDecoration?) {
        // Removes the default spacing decoration. Passing null removes it without adding a
        // replacement.
        galleryDecoration?.let { recyclerView?.removeItemDecoration(it) }
        itemDecoration?.let { recyclerView?.addItemDecoration(it) }
    }

    /**
     * Callback for notifying user when the data set changed all the time.
     */
    interface DataChangedListener {
        /**
         * Callback invoke when the data set changed.
         *
         * @param count real gallery photos size of data set.
         */
        fun onSizeChanged(count: Int)
    }

    class DiffCallback(private val oldList: List<PhotoInfo>, private val newList: List<PhotoInfo>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(p0: Int, p1: Int): Boolean {
            // Any two PhotoInfo entries count as the same item, so DiffUtil reports differences as
            // content changes in place.
            return oldList[p0].javaClass == newList[p1].javaClass
        }

        override fun areContentsTheSame(p0: Int, p1: Int): Boolean {
            return oldList[p0] == newList[p1]
        }
    }

    companion object {
        //// Camera and album view key.
        const val VIEW_KEY = "view_key"

        //// checkbox state and always visible.
        const val STATE_NONE = 0
        const val STATE_INTERSECT = 1
    }
}
