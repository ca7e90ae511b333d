package com.ralvifen.local.service.publish

import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import backend.EditorEndpoints
import com.ralvifen.local.service.publish.task.PublishData
import com.ralvifen.local.service.publish.task.PublishImageData
import com.rallenia.obteto.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The space publish manager's space branch (one task at a time, its draft kept until it succeeds) and its floating chain. */
@RunWith(RobolectricTestRunner::class)
class PublishManagerTest {

    private fun photo(name: String) = File(ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir, name).also { f ->
        val bmp = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }.absolutePath

    @Test
    fun spaceStoryPublishesOnceAndDropsItsDraft() {
        TestApp.signIn("52111", "cookie-52111")
        val data = PublishData(type = "photo", images = arrayListOf(PublishImageData(rawFile = photo("space.jpg"))))

        val id = PublishManager.publish(data, PublishManager.PublishStoryType.STORY_SPACE)
        assertNotNull(id)
        // while it runs, a second space publish starts nothing, and the draft is kept
        assertNull(PublishManager.publish(data, PublishManager.PublishStoryType.STORY_SPACE))
        assertNotNull(PublishManager.getCachedPublishData())
        TestApp.awaitUntil("the space story's success", 20_000) { PublishManager.getTaskState() == null }

        assertNull(PublishManager.getCachedPublishData())
        assertTrue(data.images!![0].rawFileUrl.isNotEmpty())
    }

    @Test
    fun floatingPostUploadsThenPublishes() {
        TestApp.signIn("52112", "cookie-52112")
        var published: Boolean? = null
        val image = photo("floating.jpg")
        val data = PublishData(desc = "hello", images = arrayListOf(PublishImageData(containTextFile = image)))
        PublishManager.publish(data, PublishManager.PublishStoryType.FLOATING_IMAGE) { published = it }
        TestApp.await(20_000) { published }

        assertEquals(true, published)
        // the chain's upload step ran before its API step: the image is stored and the post holds its url
        val url = org.json.JSONObject(data.images!![0].containTextFileUrl).keys().next()
        assertTrue(url, EditorEndpoints.files.keys.any { url.contains(it) })
        assertTrue(data.createTime > 0)

        var empty: Boolean? = null
        PublishManager.publish(PublishData(), PublishManager.PublishStoryType.FLOATING_IMAGE) { empty = it }
        TestApp.await(10_000) { empty }
        assertEquals(false, empty)
    }
}
