package com.rallenia.obteto.gallery

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.AppStart
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.utils.PrivacyCheckUtil
import com.rallenia.obteto.event.SelectedPicturesEvent
import com.rallenia.obteto.gallery.picker.FixedOrderedQueue
import com.rallenia.obteto.gallery.picker.global.ResultHandler
import com.rallenia.obteto.local.model.UserInfo
import com.rallenia.obteto.gallery.picker.adapter.GalleryPickerAdapter
import com.rallenia.obteto.gallery.picker.controller.GalleryPickController
import com.rallenia.obteto.gallery.picker.global.GalleryOption
import com.rallenia.obteto.gallery.picker.util.GallerySourceLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import utils.UserInfoServiceManager
import java.io.File

/**
 * Gallery: the rows that MediaStore holds (inserted here, through the ContentResolver) are what the
 * pickers' loader lists, by the loader id each picker asks for, and what the picker grid then shows.
 */
@RunWith(RobolectricTestRunner::class)
class GalleryPickerListTest {

    /** The device's media provider is the host's: a small SQLite table of the columns the loader reads. */
    class MediaStoreStandIn : ContentProvider() {
        private lateinit var db: SQLiteDatabase
        override fun onCreate(): Boolean {
            db = SQLiteDatabase.create(null)
            db.execSQL(
                "CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, " +
                    "date_modified INTEGER, _size INTEGER, media_type INTEGER, mime_type TEXT, width INTEGER, " +
                    "height INTEGER, datetaken INTEGER, orientation INTEGER)"
            )
            return true
        }
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val limit = uri.getQueryParameter("limit")?.let { l -> uri.getQueryParameter("offset")?.let { "$it,$l" } ?: l }
            return db.query("files", projection, selection, args, null, null, sort, limit)
        }
        override fun insert(uri: Uri, values: ContentValues?): Uri =
            Uri.withAppendedPath(uri, db.insert("files", null, values).toString()).also {
                context!!.contentResolver.notifyChange(it, null)
            }
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private lateinit var activity: FragmentActivity
    private lateinit var dir: File

    @Before
    fun setUp() {
        // Started and signed in, as the pickers are reached.
        PrivacyCheckUtil.setPrivacyDown(true)
        UserInfoServiceManager.updateUserInfo(UserInfo(userid = "10001", cookie = "session-cookie"))
        AppStart.createProviders()
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        dir = File(activity.filesDir, "DCIM/Trip").apply { mkdirs() }
        // Newest first by date_modified: the video, then the png, then the jpeg.
        insert("a.jpg", "image/jpeg", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, 100, 800, 600)
        insert("b.png", "image/png", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, 200, 2000, 500)
        insert("c.mp4", "video/mp4", MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, 300, 1280, 720)
        // Not listed: a type the pickers do not take, and a row whose file is gone.
        insert("d.gif", "image/gif", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, 400, 100, 100)
        insert("gone.jpg", "image/jpeg", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, 500, 100, 100, write = false)
    }

    private fun insert(name: String, mime: String, type: Int, modified: Long, w: Int, h: Int, write: Boolean = true) {
        val file = File(dir, name)
        if (write) file.writeBytes(ByteArray(64) { it.toByte() })
        activity.contentResolver.insert(MediaStore.Files.getContentUri("external"), ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, file.absolutePath)
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.DATE_MODIFIED, modified)
            put(MediaStore.MediaColumns.SIZE, 64)
            put(MediaStore.Files.FileColumns.MEDIA_TYPE, type)
            put(MediaStore.MediaColumns.MIME_TYPE, mime)
            put(MediaStore.MediaColumns.WIDTH, w)
            put(MediaStore.MediaColumns.HEIGHT, h)
            put(MediaStore.Images.ImageColumns.DATE_TAKEN, 0)
            put(MediaStore.Images.ImageColumns.ORIENTATION, 0)
        })
    }

    /** Runs [loaderId]'s load as a picker does and waits until the loader reports the data. */
    private fun load(loader: GallerySourceLoader, loaderId: Int, start: () -> Unit = { loader.init(activity, loaderId) }) {
        var done = false
        val callback = object : GallerySourceLoader.LoaderCallback {
            override fun onLoadDataFinished() { done = true }
            override fun onPreloadFinished() {}
            override fun onLoadDataStarted() {}
        }
        loader.addCallback(callback)
        start()
        val end = System.currentTimeMillis() + 10_000
        while (!done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("the loader reported no data", done)
    }

    private fun names(list: List<PhotoInfo>?) = list.orEmpty().map { it.name }

    @Test
    fun pickerGridListsTheImagesAndVideosThatMediaStoreHolds() {
        val loader = GallerySourceLoader()
        val adapter = GalleryPickerAdapter(activity)
        val controller = GalleryPickController(activity, loader, adapter, null, GalleryOption.Builder().selectMaxSize(3).build())
        controller.bindRecycleView(RecyclerView(activity))
        load(loader, 3) // images and videos, as the normal picker asks
        val end = System.currentTimeMillis() + 5_000
        while (adapter.currentDataList.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf("c.mp4", "b.png", "a.jpg"), names(adapter.currentDataList))
        assertEquals(true, adapter.currentDataList[0].isVideo)
        // The folders: all media first, then the folder the files lie in.
        val folders = loader.getFolderList()
        assertEquals("yd_all_picture", folders.first.folderPath)
        assertEquals(listOf("c.mp4", "b.png", "a.jpg"), names(folders.first { it.folderPath == dir.absolutePath }.photoInfoList))
    }

    @Test
    fun eachLoaderIdListsOnlyItsTypesAndThePickersFilterHolds() {
        val images = GallerySourceLoader()
        load(images, 0)
        assertEquals(listOf("b.png", "a.jpg"), names(images.getFolderList().first.photoInfoList))

        val videos = GallerySourceLoader()
        load(videos, 4)
        assertEquals(listOf("c.mp4"), names(videos.getFolderList().first.photoInfoList))

        // A picker's filter (here: no image wider than 2:1) keeps rows out of every folder.
        val filtered = GallerySourceLoader(object : GallerySourceLoader.PhotoBarrier {
            override fun getDefaultFolderName() = "Recent"
            override fun isValidData(photoInfo: PhotoInfo, width: Int, height: Int) = width <= 2 * height
        })
        load(filtered, 0)
        assertEquals("Recent", filtered.getFolderList().first.folderName)
        assertEquals(listOf("a.jpg"), names(filtered.getFolderList().first.photoInfoList))
    }

    @Test
    fun aMediaChangeAfterTheLoadListsEachPhotoOnce() {
        val loader = GallerySourceLoader()
        load(loader, 3)
        insert("e.jpg", "image/jpeg", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, 600, 100, 100)
        // The media store reports the new photo as the device does, under its images.
        load(loader, 3) { activity.contentResolver.notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null) }
        assertEquals(listOf("e.jpg", "c.mp4", "b.png", "a.jpg"), names(loader.getFolderList().first.photoInfoList))
    }

    class Receiver {
        var event: SelectedPicturesEvent? = null
        @Subscribe
        fun onPicked(e: SelectedPicturesEvent) { event = e }
    }

    @Test
    fun picksStopAtTheCountLimitAndGoBackSplitIntoPicturesAndVideos() {
        val loader = GallerySourceLoader()
        load(loader, 3)
        val listed = loader.getFolderList().first.photoInfoList!!
        // The picker's selection holds at most the option's count: the third pick is refused.
        val picked = FixedOrderedQueue<PhotoInfo>(GalleryOption.Builder().selectMaxSize(2).build().selectMaxSize)
        listed.forEach { picked.add(it) }
        assertEquals(listOf("c.mp4", "b.png"), names(picked.queue))
        assertTrue(picked.isFull())

        val receiver = Receiver()
        EventBus.getDefault().register(receiver)
        try {
            ResultHandler().postMutilePicturePickResult(activity, picked, "req-1", null)
        } finally {
            EventBus.getDefault().unregister(receiver)
        }
        val back = receiver.event!!
        assertEquals(listOf(File(dir, "b.png").absolutePath), back.selectedPictures)
        assertEquals(listOf(File(dir, "c.mp4").absolutePath), back.selectedVideos)
        assertEquals(2, back.photoNum)
        assertEquals("req-1", back.requestId)
        assertTrue(activity.isFinishing)
    }
}
