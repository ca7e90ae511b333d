package com.rallenia.obteto.editor

import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import backend.EditorEndpoints
import com.rallenia.obteto.Backend
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.local.model.UserInfo
import com.rallenia.obteto.local.utils.ImageUploadUtils
import com.rallenia.obteto.ugc.task.AbsTask
import com.rallenia.obteto.ugc.task.MediaTaskBean
import com.rallenia.obteto.ugc.task.MediaType
import com.rallenia.obteto.ugc.task.UploadImageAndVideoTask
import com.rallenia.obteto.ugc.upload.http.UploadOKHttpClient
import com.rallenia.obteto.ugc.upload.tasks.MediaTaskBeanFactory
import com.rallenia.obteto.ugc.upload.upload.listener.IProgressCallback
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.ByteBuffer

/** The editor's result (a photo, and a video with its cover) goes up through ugc/upload to the object store. */
@RunWith(RobolectricTestRunner::class)
class EditorUploadTest {

    @Test
    fun photoAndVideoReachTheObjectStore() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        TestApp.signIn("50005", "cookie-50005")

        val dir = ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir
        fun photo(name: String, color: Int) = File(dir, name).also { f ->
            val bmp = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            f.outputStream().use { bmp.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }.absolutePath
        // a video a little over one part (5 MB), so it goes up in two parts
        val videoBytes = ByteArray(5 * 1024 * 1024 + 1000) { (it % 251).toByte() }
        val video = File(dir, "trim.mp4").apply { writeBytes(videoBytes) }.absolutePath

        // the photo as the publisher hands it to ImageUploadUtils, then the video with its cover through UploadImageAndVideoTask
        var photoBeans: List<MediaTaskBean>? = null
        ImageUploadUtils.uploadMultiMedia({ listOf(createImageBean(photo("edited.jpg", Color.RED), "story-uimage")) },
            object : ImageUploadUtils.OnMultiMediaUploadListener {
                override fun onUploadComplete(mediaBeans: List<MediaTaskBean>) { photoBeans = mediaBeans }
            })
        TestApp.await(20_000) { photoBeans }
        assertTrue("photo: ${EditorEndpoints.files.keys}", photoBeans?.single()?.isSuccess == true)
        val videoBean = MediaTaskBean(photo("cover.jpg", Color.BLUE), imageBizType = "story-uvideo",
            videoBizType = "story-uvideo", videoOriginalUrl = video, mediaType = MediaType.VIDEO)
        val videoTask = run("video", UploadImageAndVideoTask(videoBean))

        val videoUri = (videoTask.result as MediaTaskBean).videoRemoteUrl
        assertTrue(videoUri, videoUri.startsWith("story-uvideo/50005/"))
        assertArrayEquals(videoBytes, EditorEndpoints.files[videoUri])
        // the photo went up as a JPEG under the signed-in user; the cover's answer carries its size
        val photoUri = photoBeans!![0].imageRemoteUrl
        assertTrue(photoUri, photoUri.startsWith("story-uimage/50005/"))
        assertTrue(EditorEndpoints.files[photoUri]!!.let { it[0] == 0xFF.toByte() && it[1] == 0xD8.toByte() })
        assertEquals(64, org.json.JSONObject(videoBean.imageRemoteUrl).getJSONObject(videoBean.imageRemoteOriginalUrl).getInt("w"))
    }

    private fun <T : AbsTask<*, *>> run(what: String, task: T): T {
        var done: Boolean? = null
        task.addCallback(object : AbsTask.CallbackAdapter() {
            override fun onSucceed(t: AbsTask<*, *>?) { done = true }
            override fun onFail(t: AbsTask<*, *>?) { done = false }
        })
        task.start()
        TestApp.await(20_000) { done }
        assertEquals("$what: ${task.exception}; stored: ${EditorEndpoints.files.keys}", true, done)
        return task
    }

    @Test
    fun aGifGoesUpAsItIsAndStaysOnTheDevice() {
        TestApp.signIn("50010", "cookie-50010")
        val dir = ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir
        // A GIF from the gallery goes up as it is (no compression): the file sent is the user's own.
        val gifBytes = byteArrayOf(0x47, 0x49, 0x46, 0x38, 0x39, 0x61, 1, 0, 1, 0, 0x80.toByte(), 0, 0, 0, 0, 0,
            0xFF.toByte(), 0xFF.toByte(), 0xFF.toByte(), 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0x02, 0x02, 0x44, 0x01, 0, 0x3B)
        val gif = File(dir, "party.gif").apply { writeBytes(gifBytes) }
        var beans: List<MediaTaskBean>? = null
        ImageUploadUtils.uploadMultiMedia(listOf(MediaTaskBeanFactory().createImageBean(gif.absolutePath, "story-uimage")),
            object : ImageUploadUtils.OnMultiMediaUploadListener {
                override fun onUploadComplete(mediaBeans: List<MediaTaskBean>) { beans = mediaBeans }
            })
        TestApp.await(20_000) { beans }
        assertEquals("the GIF: ${EditorEndpoints.files.keys}", true, beans?.single()?.isSuccess)
        assertArrayEquals(gifBytes, EditorEndpoints.files[beans!![0].imageRemoteUrl])
        assertTrue("the user's GIF is still on the device", gif.exists())
    }

    @Test
    fun aMediaListWhoseVideoIsUpAlreadySendsEachPhoto() {
        TestApp.signIn("50011", "cookie-50011")
        val dir = ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir
        fun photo(name: String, color: Int) = File(dir, name).also { f ->
            val bmp = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            f.outputStream().use { bmp.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }.absolutePath
        // Sent again after a failed try: the video and its cover went up the first time, the two photos did not.
        val video = MediaTaskBean(imageRemoteUrl = "story-uvideo/50011/cover.jpg", videoRemoteUrl = "story-uvideo/50011/clip.mp4",
            mediaType = MediaType.VIDEO)
        val photos = listOf(photo("first.jpg", Color.RED), photo("second.jpg", Color.BLUE))
            .map { MediaTaskBeanFactory().createImageBean(it, "story-uimage") }
        var beans: List<MediaTaskBean>? = null
        ImageUploadUtils.uploadMultiMedia(listOf(video) + photos, object : ImageUploadUtils.OnMultiMediaUploadListener {
            override fun onUploadComplete(mediaBeans: List<MediaTaskBean>) { beans = mediaBeans }
        })
        TestApp.await(20_000) { beans }
        assertEquals("each item: ${EditorEndpoints.files.keys}", listOf(true, true, true), beans?.map { it.isSuccess })
        photos.forEach { assertTrue(it.imageRemoteUrl, it.imageRemoteUrl.startsWith("story-uimage/50011/")) }
    }

    @Test
    fun aPartOrPhotoAnsweredWithAServerErrorGoesUpOnTheRetry() {
        TestApp.signIn("50012", "cookie-50012")
        // The object store answers each first PUT with 500, so UploadOKHttpClient's retry sends the body again.
        val server = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0)
        var puts = 0
        server.createContext("/") { ex ->
            val size = ex.requestBody.readBytes().size
            if (++puts % 2 == 1) ex.sendResponseHeaders(500, -1)
            else { ex.responseHeaders.add("Etag", "size-$size"); ex.sendResponseHeaders(200, -1) }
            ex.close()
        }
        server.start()
        try {
            val url = "http://127.0.0.1:${server.address.port}/upload"
            val file = File(ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir, "part.mp4")
            val bytes = ByteArray(3000) { (it % 251).toByte() }
            val progress = object : IProgressCallback { override fun onProgress(total: Long, count: Long, progress: Int) {} }
            assertEquals("part", "size-3000", UploadOKHttpClient.uploadBuffer(ByteBuffer.wrap(bytes), url, "md5", file, progress))
            assertEquals("photo", "size-3000", UploadOKHttpClient.uploadBytes(bytes, url, "md5", file, progress))
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun signedOutTheUploadFails() {
        Backend.start()
        TestApp.start(UserInfo(userid = "50008", cookie = "not-a-session"))
        val dir = ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir
        val photo = File(dir, "signed-out.jpg").also { f ->
            val bmp = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
            f.outputStream().use { bmp.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }.absolutePath
        var failure: String? = null
        ImageUploadUtils.upload(arrayListOf(photo), "story-uimage", { _ -> failure = "succeeded" }, { _, error -> failure = error })
        TestApp.await { failure }
        assertTrue(failure, failure!!.startsWith("path=$photo"))
        assertTrue(EditorEndpoints.files.keys.none { it.contains("/50008/") })
    }

    @Test
    fun signedOutTheMediaUploadReportsItsFailedPhoto() {
        Backend.start()
        TestApp.start(UserInfo(userid = "50009", cookie = "not-a-session"))
        val dir = ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir
        val photo = File(dir, "signed-out-media.jpg").also { f ->
            val bmp = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
            f.outputStream().use { bmp.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }.absolutePath
        var beans: List<MediaTaskBean>? = null
        ImageUploadUtils.uploadMultiMedia(listOf(MediaTaskBeanFactory().createImageBean(photo, "story-uimage")),
            object : ImageUploadUtils.OnMultiMediaUploadListener {
                override fun onUploadComplete(mediaBeans: List<MediaTaskBean>) { beans = mediaBeans }
            })
        TestApp.await(20_000) { beans }
        assertEquals("the upload's listener is told", false, beans?.single()?.isSuccess)
    }
}
