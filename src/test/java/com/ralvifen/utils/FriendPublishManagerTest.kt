package com.ralvifen.utils

import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import backend.EditorEndpoints
import backend.MapEndpoints
import com.ralvifen.local.model.FriendFallsModel
import com.rallenia.obteto.TestApp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.PublishErrorEvent
import unnamed.PublishSuccessEvent
import java.io.File

/** The friend tab's photo post uploads each file through the route client, then publishes once all are up. */
@RunWith(RobolectricTestRunner::class)
class FriendPublishManagerTest {

    class Events {
        var success: PublishSuccessEvent? = null
        var error: PublishErrorEvent? = null
        @Subscribe fun on(e: PublishSuccessEvent) { success = e }
        @Subscribe fun on(e: PublishErrorEvent) { error = e }
    }

    private fun photo(name: String) = File(ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir, name).also { f ->
        val bmp = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }.absolutePath

    private fun doc(path: String) = """{"desc":"at the lake","images":[{"containTextFile":"$path","rawFile":"$path","imageWidth":16,"imageHeight":12}]}"""

    @Test
    fun photoUploadsThenPublishesAsAFeedCard() {
        val map = MapEndpoints.of(TestApp.signIn("52121", "cookie-52121"))
        val events = Events().also { EventBus.getDefault().register(it) }
        PublishManager.publishDoc(doc(photo("friend.jpg")))
        val card = TestApp.await(20_000) { events.success }

        assertTrue(card!!.model is FriendFallsModel)
        val saved = PublishManager.PublishData.get()!!
        assertEquals(PublishManager.STATE_PUBLISHED, saved.dataState)
        // one path is sent once: both urls hold the uploaded image's {url: size} object, stored by the upload stand-in
        val url = org.json.JSONObject(saved.images[0].containTextFileUrl).keys().next()
        assertEquals(saved.images[0].containTextFileUrl, saved.images[0].rawFileUrl)
        assertTrue(url, EditorEndpoints.files.keys.any { url.contains(it) })
        val post = map.friendPosts("52121").single()
        assertEquals("at the lake", post["content"])
        assertEquals(listOf(url), post["image_urls"])
        EventBus.getDefault().unregister(events)
    }

    @Test
    fun aFailedUploadLeavesTheDraftFailedAndUnpublished() {
        TestApp.signIn("52122", "cookie-52122")
        val events = Events().also { EventBus.getDefault().register(it) }
        PublishManager.publishDoc(doc("/missing/friend.jpg"))
        TestApp.await(20_000) { events.error }

        assertEquals(null, events.success)
        assertEquals(PublishManager.STATE_ERROR, PublishManager.PublishData.get()!!.dataState)
        PublishManager.exitUpdatePublishState()
        assertEquals(PublishManager.STATE_ERROR, PublishManager.PublishData.get()!!.dataState)
        EventBus.getDefault().unregister(events)
    }

    @Test
    fun aPhotoWithoutARawFilePublishes() {
        val map = MapEndpoints.of(TestApp.signIn("52123", "cookie-52123"))
        val events = Events().also { EventBus.getDefault().register(it) }
        val path = photo("friend-text.jpg")
        PublishManager.publishDoc("""{"desc":"by the sea","images":[{"containTextFile":"$path","imageWidth":16,"imageHeight":12}]}""")
        TestApp.await(20_000) { events.success ?: events.error }

        assertEquals(null, events.error)
        assertEquals(PublishManager.STATE_PUBLISHED, PublishManager.PublishData.get()!!.dataState)
        assertEquals("by the sea", map.friendPosts("52123").single()["content"])
        EventBus.getDefault().unregister(events)
    }
}
