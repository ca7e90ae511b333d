package com.rallenia.obteto.gallery.picker.util

import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import com.rallenia.obteto.common.Const
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.preference.Preferences
import com.rallenia.obteto.common.utils.AppUtils
import com.rallenia.obteto.common.utils.Logger
import com.rallenia.obteto.common.utils.MediaSaver
import com.rallenia.obteto.common.utils.TimeUtils
import com.rallenia.obteto.R
import com.rallenia.obteto.gallery.picker.bean.FolderInfo
import java.io.File
import java.lang.ref.WeakReference
import java.util.LinkedList

/**
 * Loads gallery media from [MediaStore] into the seed lists and the folder list, and reports
 * progress through [LoaderCallback]. The cursor is read off the UI thread; the data-changed and
 * load-more callbacks run on it.
 */
class GallerySourceLoader(albumProvider: PhotoBarrier? = null) {

    /**
     * Picker-side queries: the title of the combined album and a per-image accept/reject.
     */
    interface PhotoBarrier {
        /**
         * A null title falls back to the app's string resource for the combined album.
         */
        fun getDefaultFolderName(): String?

        /**
         * Whether the picker shows the image; rejected images are skipped.
         */
        fun isValidData(photoInfo: PhotoInfo, width: Int, height: Int): Boolean
    }

    /**
     * Reactions to the load pipeline. [onLoadDataFinished] and [onPreloadFinished] run on the main thread,
     * [onLoadDataStarted] on the loading thread.
     */
    interface LoaderCallback {
        fun onLoadDataFinished()
        fun onPreloadFinished()
        fun onLoadDataStarted()
    }

    /** Holds the provider weakly. */
    private val hostRef = WeakReference(albumProvider)

    /**
     * Stored in the "Setting" preferences and false by default. When true, startLoad forces loader
     * id 0.
     */
    val allPhotoSwitch = Preferences.BooleanPreference("Setting", "key_all_photo_switch", false)

    private val callbacks = ArrayList<WeakReference<LoaderCallback>>()

    fun addCallback(callback: LoaderCallback) {
        callbacks.add(WeakReference(callback))
    }

    /**
     * Appends and logs the clip length and size. Logging does not affect which photos are kept.
     */
    private fun addLoadedPhoto(list: LinkedList<PhotoInfo>, info: PhotoInfo, duration: Long, size: Long) {
        list.add(info)
        Logger.e(
            "GallerySourceLoader",
            "GallerySourceLoader onLoadFinished video duration:$duration , video size:$size"
        )
    }

    /** The combined list of all loaded photos. */
    private val allPhotos = LinkedList<PhotoInfo>()

    /** The photos saved into the app's own album directory. */
    private val ownPhotos = LinkedList<PhotoInfo>()

    /** The folders and their photos. */
    private val folderInfoSources = LinkedList<FolderInfo>()

    /** Copies of [folderInfoSources], rebuilt only when [foldersDirty] is set. */
    private val folderSnapshot = LinkedList<FolderInfo>()

    /** Guards the folder lists against concurrent access. */
    private val lock = Any()

    /** True while a load is in progress. */
    private var isLoading = false

    /** Set when the folders change so the next [getFolderList] rebuilds; cleared once rebuilt. */
    @Volatile private var foldersDirty = false

    /** The media ContentObserver; registered on the first load. */
    private var observer: ContentObserver? = null

    var loaderId = 0
        private set
    private var activityRef: WeakReference<FragmentActivity>? = null

    /** A's name for [startLoad]: the callers pass the loader id (0 images, 3 images and videos, 4 videos). */
    fun init(activity: FragmentActivity, loaderId: Int) = startLoad(activity, loaderId)

    /** A's name for ending a load: stops observing and drops the loader. */
    fun destroy(activity: FragmentActivity) {
        unregisterObserver(activity)
        LoaderManager.getInstance(activity).destroyLoader(loaderId)
    }

    @get:JvmName("folderListProperty")
    val folderList: LinkedList<FolderInfo> get() = getFolderList()

    /** Starts a load unless one is running, registering the media observer on first use. */
    fun startLoad(activity: FragmentActivity, loaderId: Int = 0, isSyncData: Int = 0) {
        // A second call while a load runs is ignored. The flag is cleared only on the UI thread in
        // applyLoadResult, after a page has been applied.
        if (isLoading) return
        // Drops everything held from the previous load, including the folder snapshot, before a
        // fresh query starts.
        clearLists()
        isLoading = true
        // The observer is registered once per instance and reused by later loads until
        // unregisterObserver clears it.
        if (observer == null) {
            observer = MediaObserver(Handler(), activity)
            activity.contentResolver.registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer!!
            )
        }
        this.loaderId = loaderId
        this.activityRef = WeakReference(activity)
        // When the all-photo switch is on, the requested id is replaced by 0, so only the image
        // MIME types are queried.
        if (allPhotoSwitch.get()) {
            this.loaderId = 0
        }
        initLoader(this.loaderId, isSyncData, 0)
    }

    /**
     * loadAllType picks the page. 0 loads everything, or the first isSyncData rows when isSyncData
     * > 0. 1 loads the first 20 rows. 2 loads every row from offset 20 on.
     */
    fun initLoader(loaderId: Int, isSyncData: Int = 0, loadAllType: Int) {
        this.loaderId = loaderId
        val activity = activityRef?.get() ?: return
        val callback = object : LoaderManager.LoaderCallbacks<Cursor> {

            override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
                var sortOrder = "${PROJECTION[2]} DESC"
                var providerUri: Uri = MediaStore.Files.getContentUri("external")
                // On API 30 and above, paging goes in as "limit"/"offset" URI query parameters.
                // Below that, it is appended to the sort order as SQL.
                if (Build.VERSION.SDK_INT >= 30) {
                    val builder = MediaStore.Files.getContentUri("external").buildUpon()
                    if (loadAllType == 1) builder.appendQueryParameter("limit", "20")
                    if (loadAllType == 2) {
                        builder.appendQueryParameter("limit", "-1")
                        builder.appendQueryParameter("offset", "20")
                    }
                    if (loadAllType == 0 && isSyncData > 0) {
                        builder.appendQueryParameter("limit", isSyncData.toString())
                    }
                    providerUri = builder.build()
                } else {
                    if (loadAllType == 1) sortOrder = "$sortOrder LIMIT 20"
                    // In SQLite, "LIMIT -1" means no upper bound, so this reads every row after
                    // the first 20.
                    if (loadAllType == 2) sortOrder = "$sortOrder LIMIT -1 OFFSET 20"
                    if (loadAllType == 0 && isSyncData > 0) sortOrder = "$sortOrder LIMIT $isSyncData"
                }
                return when (id) {
                    0 -> CursorLoader(
                        activity,
                        providerUri,
                        PROJECTION,
                        SELECTION_IMAGE,
                        IMAGE_MIME_TYPES,
                        sortOrder
                    )

                    // Rows whose date_modified is greater than TimeUtils.getLoaderTime(). The
                    // other ids filter by MIME type instead.
                    1 -> {
                        CursorLoader(
                            activity,
                            providerUri,
                            PROJECTION,
                            "(date_modified > ?)",
                            arrayOf(TimeUtils.getLoaderTime().toString()),
                            sortOrder
                        )
                    }

                    3 -> {
                        CursorLoader(
                            activity,
                            providerUri,
                            PROJECTION,
                            SELECTION_IMAGE_VIDEO,
                            IMAGE_VIDEO_MIME_TYPES,
                            sortOrder
                        )
                    }

                    4 -> {
                        CursorLoader(
                            activity,
                            providerUri,
                            PROJECTION,
                            SELECTION_VIDEO,
                            VIDEO_MIME_TYPES,
                            sortOrder
                        )
                    }

                    else -> throw IllegalAccessException("no available type to create cursor loader")
                }
            }

            override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
                // Read the cursor off the UI thread.
                ThreadManager.runInLoadThread {
                    // A null or already closed cursor returns here, before applyLoadResult, so no
                    // callback is made for this result.
                    val cursor = data ?: return@runInLoadThread
                    if (cursor.isClosed) {
                        return@runInLoadThread
                    }
                    val photoList = LinkedList<PhotoInfo>()
                    var seedResult: LoadResult? = null
                    try {
                        try {
                            if (!cursor.isClosed) {
                                val moveToFirst = cursor.moveToFirst()
                                // Fired on the background thread, and fired even when the cursor
                                // has no rows.
                                notifyLoadingStart()
                                if (moveToFirst) {
                                    val ownPhotos = LinkedList<PhotoInfo>()
                                    val allPhotos = LinkedList<PhotoInfo>()
                                    val folderInfos = LinkedList<FolderInfo>()
                                    val allFolder = FolderInfo()
                                    val allTitle = hostRef.get()?.getDefaultFolderName()
                                        ?: activity.resources?.getString(R.string.content_shoting_album_top_recently)
                                    allFolder.folderName = allTitle
                                    allFolder.folderPath = "yd_all_picture"
                                    allFolder.photoInfoList = allPhotos
                                    folderInfos.add(allFolder)
                                    // The app's own folder, listed after the combined album.
                                    val ownFolder = FolderInfo()
                                    ownFolder.folderName = AppUtils.getAppName(activity)
                                    ownFolder.folderPath = "yd_own_picture"
                                    ownFolder.photoInfoList = ownPhotos
                                    folderInfos.add(ownFolder)
                                    // seedResult stays null when the cursor is empty.
                                    // loadFromResult then keeps the previous seed lists unchanged.
                                    seedResult = LoadResult(allPhotos, ownPhotos, folderInfos)
                                    do {
                                        try {
                                            val path = cursor.getString(
                                                cursor.getColumnIndexOrThrow(PROJECTION[0])
                                            )
                                            val name = cursor.getString(
                                                cursor.getColumnIndexOrThrow(PROJECTION[1])
                                            )
                                            // DATE_MODIFIED is in epoch seconds.
                                            val dateTaken = cursor.getLong(
                                                cursor.getColumnIndexOrThrow(PROJECTION[2])
                                            )
                                            val id = cursor.getInt(
                                                cursor.getColumnIndexOrThrow(PROJECTION[3])
                                            )
                                            val fileSize = cursor.getLong(
                                                cursor.getColumnIndexOrThrow(PROJECTION[4])
                                            )
                                            //图片的类型
                                            val mimeType = cursor.getString(
                                                cursor.getColumnIndexOrThrow(PROJECTION[5])
                                            )
                                            // Width/height/orientation may be 0; for videos they are
                                            // back-filled from decoded metadata below.
                                            var width = cursor.getInt(
                                                cursor.getColumnIndexOrThrow(PROJECTION[6])
                                            )
                                            var height = cursor.getInt(
                                                cursor.getColumnIndexOrThrow(PROJECTION[7])
                                            )
                                            val takenMs = cursor.getLong(
                                                cursor.getColumnIndexOrThrow(PROJECTION[8])
                                            )
                                            var orientation = cursor.getInt(
                                                cursor.getColumnIndexOrThrow(PROJECTION[9])
                                            )
                                            // DATE_TAKEN is in milliseconds and wins when
                                            // non-zero. Otherwise DATE_MODIFIED seconds are
                                            // scaled, e.g. 1_000 s becomes 1_000_000 ms.
                                            val dateMs = if (takenMs != 0L) takenMs else dateTaken * 1000
                                            val photoInfo = PhotoInfo(
                                                name,
                                                path,
                                                date = dateMs,
                                                id = id,
                                                size = fileSize,
                                                isVideo = mimeType == "3",
                                            )
                                            // This compares the MEDIA_TYPE column read as a
                                            // string; MediaStore's MEDIA_TYPE_VIDEO value is 3 and
                                            // MEDIA_TYPE_IMAGE is 1. Rows of any other type are
                                            // never added.
                                            val isVideo = mimeType == "3"
                                            if (isVideo) {
                                                // Decoding the file runs only when the store reports
                                                // a zero dimension. A decode failure leaves the zero
                                                // values in place.
                                                if (width == 0 || height == 0) {
                                                    try {
                                                        // B's VideoClipManager info has no size: read it from the file
                                                        val mmr = android.media.MediaMetadataRetriever()
                                                        try {
                                                            mmr.setDataSource(path)
                                                            width = mmr.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
                                                            height = mmr.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0
                                                            orientation = mmr.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)?.toIntOrNull() ?: 0
                                                        } finally {
                                                            mmr.release()
                                                        }
                                                    } catch (_: Exception) {
                                                    }
                                                }
                                                // The ratio is long side over short side after
                                                // rotation, e.g. 1920x1080 at 0° gives 1.78. At 90°
                                                // the same size gives 1080/1920 = 0.56. Other
                                                // rotations give 0, which never exceeds 2.2.
                                                val aspect = when (orientation) {
                                                    // Float division means height 0 with width > 0 gives
                                                    // Infinity, which is rejected. Width and height both
                                                    // 0 give NaN, which fails "> 2.2" and so is not
                                                    // rejected here.
                                                    0, 180 -> width / height.toFloat()
                                                    90, 270 -> height / width.toFloat()
                                                    else -> 0f
                                                }
                                                // Videos with an aspect ratio above 2.2 are skipped.
                                                if (loaderId != 3 && loaderId != 4) {
                                                    // videoTimeMills / 1000 truncates, e.g. 999 ms gives
                                                    // 0 (dropped), 60_999 ms gives 60 (kept) and 61_000
                                                    // ms gives 61 (dropped).
                                                    val videoTimeMills = MediaSaver.getVideoTotalTime(path)
                                                    if (aspect > 2.2f || name == null || TextUtils.isEmpty(
                                                            path
                                                        ) || fileSize <= 0 || videoTimeMills / 1000 !in 1..60
                                                    ) {
                                                        // Only videos of 1 to 60 seconds are kept.
                                                        continue
                                                    }
                                                    addLoadedPhoto(photoList, photoInfo, videoTimeMills, fileSize)
                                                } else {
                                                    if (aspect > 2.2f || name == null || TextUtils.isEmpty(
                                                            path
                                                        ) || fileSize <= 0
                                                    ) {
                                                        continue
                                                    }
                                                    addLoadedPhoto(photoList, photoInfo, 0, fileSize)
                                                }
                                            } else if (mimeType == "1") {
                                                val provider = hostRef.get()
                                                // With no live provider every image passes this
                                                // check; only the name, path and size tests apply.
                                                if ((provider != null && !provider.isValidData(photoInfo, width, height))
                                                    || name == null || TextUtils.isEmpty(
                                                        path
                                                    ) || fileSize <= 0
                                                ) {
                                                    continue
                                                }
                                                // Only add files that exist and are not empty.
                                                val file = File(path)
                                                // Size in the store can be stale, so the file on
                                                // disk must also exist, be a regular file and be
                                                // non-empty.
                                                if (file.exists()
                                                    && file.length() > 0
                                                    && file.isFile
                                                ) {
                                                    photoList.add(photoInfo)
                                                    Logger.e(
                                                        "GallerySourceLoader",
                                                        "GallerySourceLoader onLoadFinished image + ${photoList.size}"
                                                    )
                                                }
                                            }
                                        } catch (e: Exception) {
                                        }
                                    } while (try {
                                            // A failure while advancing ends the loop instead of
                                            // propagating.
                                            cursor.moveToNext()
                                        } catch (e: Exception) {
                                            false
                                        })
                                }
                            }
                        } catch (e: Exception) {
                            // A failure outside the per-row handling drops the result, so the seed
                            // lists are left as they were. photoList may still hold rows read
                            // before the failure.
                            seedResult = null
                        }
                    } finally {
                        //关闭结果集
                        if (!cursor.isClosed) {
                            // Closed in finally, so the cursor is released even when reading
                            // failed.
                            cursor.close()
                        }
                    }
                    // Only a type-1 (first 20 rows) load can ask for more pages.
                    applyLoadResult(activityRef?.get(), photoList, seedResult, loadAllType == 1)
                }
            }

            override fun onLoaderReset(loader: Loader<Cursor>) {}
        }
        LoaderManager.getInstance(activity).initLoader(this.loaderId, null, callback)
    }

    /** Drops the seed lists and the folder snapshot. Called before each fresh load. */
    private fun clearLists() {
        allPhotos.clear()
        ownPhotos.clear()
        folderInfoSources.clear()
        folderSnapshot.clear()
    }

    /**
     * Replaces the seed lists with [result]'s contents; does nothing when [result] is null.
     */
    private fun loadFromResult(result: LoadResult?) {
        if (result == null) return
        allPhotos.clear()
        folderInfoSources.clear()
        ownPhotos.clear()
        allPhotos.addAll(result.allList)
        folderInfoSources.addAll(result.folderList)
        ownPhotos.addAll(result.ownList)
    }

    /**
     * Under [lock], prepends the current [allPhotos] to [photoList], adds every photo into
     * [result], adopts [result] as the seed lists and marks the folder snapshot dirty. Then, on
     * the UI thread, either requests the rest when [hasMore] and at least 20 photos are held, or
     * destroys the loader and reports the changed data.
     */
    private fun applyLoadResult(
        activity: FragmentActivity?,
        photoList: MutableList<PhotoInfo>,
        result: LoadResult?,
        hasMore: Boolean
    ) {
        synchronized(lock) {
            // Prepending what is already held puts a later page after the earlier one. For a fresh
            // load, clearLists has already emptied allPhotos.
            photoList.addAll(0, allPhotos)

            for (index in photoList.indices) {
                val photo = photoList[index]
                // With a null result no photo is distributed, but the flags and callbacks below
                // still run.
                result?.let { addPhoto(photo, it, true) }
            }
            loadFromResult(result)
            // Set only after the new lists are in place, so a snapshot rebuilt after this sees
            // them.
            foldersDirty = true
        }
        if (activity != null) {
            activity.runOnUiThread {
                // After the first page the remainder is always requested; an empty remainder
                // finishes the load on the next pass.
                if (hasMore) {
                    // More may remain: load the rest.
                    isLoading = false
                    notifyLoadMore()
                } else {
                    // The loader is destroyed so that the next initLoader with this id builds a
                    // new query instead of reusing the finished loader.
                    LoaderManager.getInstance(activity).destroyLoader(loaderId)
                    isLoading = false
                    notifyDataChanged()
                }
            }
        }
    }

    /**
     * Adds [info] to [sourceTag]'s lists: to the own list (unless a photo of the same name is
     * already there) when it lies in the app's save directory, else to its device folder, which
     * is created when missing; always to the combined list. Appends when [isEnd], else prepends.
     */
    private fun addPhoto(info: PhotoInfo, sourceTag: LoadResult, isEnd: Boolean) {
        val tmp = FolderInfo()

        val parentFile = File(info.sourceImagePath).parentFile
        tmp.folderName = parentFile?.name
        tmp.folderPath = parentFile?.absolutePath

        val ownList = sourceTag.ownList
        val folderInfos = sourceTag.folderList
        val allList = sourceTag.allList

        // Photos under the app's own save directory go to the own list.
        val inSaveDir = isInSaveDir(info)

        if (inSaveDir) {
            var alreadyHas = false
            for (item in ownList) {
                // Own-folder duplicates are matched by name only. Photos with an empty name are
                // never treated as duplicates.
                if (!TextUtils.isEmpty(item.name) && item.name == info.name) {
                    alreadyHas = true
                    break
                }
            }
            if (!alreadyHas) {
                if (isEnd) ownList.add(info) else ownList.addFirst(info)
            }
        } else {
            synchronized(lock) {
                // Folders are matched by FolderInfo equality against tmp, which carries the
                // parent directory's name and path.
                if (!folderInfos.contains(tmp)) {
                    val mediaList = LinkedList<PhotoInfo>()
                    mediaList.add(info)
                    tmp.photoInfoList = mediaList
                    folderInfos.add(tmp)
                } else {
                    for (folder in folderInfos) {
                        // Every folder equal to tmp gets the photo, not just the first one found.
                        if (folder == tmp) {
                            // 如果是重复文件夹 就在重复文件夹添加当前图片的路径
                            if (isEnd) folder.photoInfoList?.add(info) else folder.photoInfoList?.add(0, info)
                        }
                    }
                }
            }
        }
        // Every accepted photo also lands in the combined list, whichever branch ran above.
        if (isEnd) allList.add(info) else allList.addFirst(info)
    }

    /** Drops folders without photos, except the combined album; runs before
     * [LoaderCallback.onLoadDataFinished]. */
    private fun removeEmptyFolders() {
        synchronized(lock) {
            val pIterator = folderInfoSources.iterator()
            while (pIterator.hasNext()) {
                val folder = pIterator.next()
                // The combined album is kept even when empty. The own folder and device folders
                // are removed once they hold no photos.
                if (folder.folderPath == "yd_all_picture") continue
                if (folder.photoInfoList == null || folder.photoInfoList?.isEmpty() == true) {
                    pIterator.remove()
                }
            }
        }
    }

    fun unregisterObserver(activity: FragmentActivity?) {
        if (observer != null && activity != null) {
            activity.contentResolver?.unregisterContentObserver(observer!!)
        }
        observer = null
    }

    /**
     * The folder list for the UI: copies of [folderInfoSources], rebuilt under [lock] only when
     * [foldersDirty] is set; otherwise the cached snapshot is returned.
     */
    fun getFolderList(): LinkedList<FolderInfo> {
        // foldersDirty is volatile so a rebuild on this thread sees a flag set by the loading
        // thread.
        if (foldersDirty) {
            folderSnapshot.clear()
            synchronized(lock) {
                for (info in folderInfoSources) {
                    // Copies are returned, so changes made by the UI do not reach
                    // folderInfoSources.
                    folderSnapshot.add(info.clone())
                }
            }
            // The flag is cleared only after the copy, so a later call returns the cached list
            // without taking the lock.
            foldersDirty = false
        }
        return folderSnapshot
    }

    /** Drops empty folders and tells every live callback that the data changed. */
    private fun notifyDataChanged() {
        // Empty folders are pruned before listeners run, so onDataChanged never sees them.
        removeEmptyFolders()
        // Callbacks whose referent was collected are skipped but stay in the list.
        callbacks.forEach { it.get()?.onLoadDataFinished() }
    }

    private fun notifyLoadingStart() {
        callbacks.forEach { it.get()?.onLoadDataStarted() }
    }

    // Re-issues the load at offset 20 to fetch the remainder.
    private fun notifyLoadMore() {
        callbacks.forEach { it.get()?.onPreloadFinished() }
        // Uses the same loader id with type 2, which asks for every row past the first 20.
        activityRef?.get()?.let { LoaderManager.getInstance(it).destroyLoader(loaderId) }
        initLoader(loaderId, 0, 2)
    }

    inner class MediaObserver(handler: Handler, context: Context) :
        ContentObserver(handler) {

        override fun onChange(selfChange: Boolean, uri: Uri?) {
            // Changes reported without a URI are ignored.
            if (uri == null) return
            // Re-runs the current loader id with loadAllType 0, which loads everything with no
            // paging.
            activityRef?.get()?.let { startLoad(it, loaderId) }
        }
    }

    /**
     * Built fresh for each cursor, then copied into the instance's lists by loadFromResult.
     */
    class LoadResult(
        val allList: LinkedList<PhotoInfo>,
        val ownList: LinkedList<PhotoInfo>,
        val folderList: LinkedList<FolderInfo>
    )

    companion object {
        /** Columns, in the index order [onLoadFinished] reads them by. */
        private val PROJECTION = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.SIZE,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Images.ImageColumns.WIDTH,
            MediaStore.Images.ImageColumns.HEIGHT,
            MediaStore.Images.ImageColumns.DATE_TAKEN,
            MediaStore.Images.ImageColumns.ORIENTATION,
        )

        // Matches the image MIME types only.
        private const val SELECTION_IMAGE =
            "mime_type=? or mime_type=? or mime_type=? or mime_type=? "

        /**
         * This array holds four types, matching the four placeholders of SELECTION_IMAGE in order.
         * Keep the count equal when editing either one.
         */
        private val IMAGE_MIME_TYPES = arrayOf("image/jpeg", "image/png", "image/jpg", "image/heic")

        private const val SELECTION_VIDEO = "mime_type=? "

        private val VIDEO_MIME_TYPES = arrayOf("video/mp4")

        private const val SELECTION_IMAGE_VIDEO =
            "mime_type=? or mime_type=? or mime_type=? or mime_type=? or mime_type=? "

        /**
         * Five types, matching the five placeholders of SELECTION_IMAGE_VIDEO.
         */
        private val IMAGE_VIDEO_MIME_TYPES =
            arrayOf("image/jpeg", "image/png", "image/jpg", "image/heic", "video/mp4")

        /** Whether [info] is listed in the folder of [folderPath] ("yd_all_picture" holds all, "yd_own_picture" the app's own). */
        @JvmStatic
        fun isPhotoInFolder(info: PhotoInfo?, folderPath: String?): Boolean = when (folderPath) {
            "yd_all_picture" -> true
            "yd_own_picture" -> isInSaveDir(info)
            else -> !isInSaveDir(info) && info?.sourceImagePath?.let { File(it).parentFile?.absolutePath } == folderPath
        }

        /**
         * True when [info]'s parent directory lies under the app's picture save directory.
         */
        private fun isInSaveDir(info: PhotoInfo?): Boolean {
            return info?.sourceImagePath?.let {
                // This is a substring test on the absolute path, so nested directories under the
                // save directory also count.
                File(it).parentFile?.absolutePath?.contains(Const.savePictureRootPath + Const.getSaveDir())
            } == true
        }
    }
}
