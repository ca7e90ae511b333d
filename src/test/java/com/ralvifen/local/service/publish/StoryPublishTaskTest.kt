package com.ralvifen.local.service.publish

import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import backend.EditorEndpoints
import com.ralvifen.local.service.publish.task.PublishData
import com.ralvifen.local.service.publish.task.PublishImageData
import com.ralvifen.local.service.publish.task.StoryPublishTask
import com.ralvifen.local.service.publish.task.subtask.StoryPublishApiTask
import com.rallenia.obteto.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.json.JSONObject
import org.robolectric.RobolectricTestRunner
import service.publish.task.PublishTaskState
import java.io.File

/** A story's publish chain runs its uploads in order, then the publish request; an upload's failure stops it. */
@RunWith(RobolectricTestRunner::class)
class StoryPublishTaskTest {

    private fun photo(name: String) = File(ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir, name).also { f ->
        val bmp = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }.absolutePath

    private fun publish(data: PublishData): StoryPublishTask = StoryPublishTask().apply {
        setPublishData(data)
        start()
        TestApp.await(20_000) { getTaskType().takeIf { it == PublishTaskState.STATE_SUCCESSFUL || it == PublishTaskState.STATE_FAILED } }
    }

    @Test
    fun uploadsThenPublishes() {
        TestApp.signIn("52101", "cookie-52101")
        val image = photo("story.jpg")
        val data = PublishData(type = "photo", images = arrayListOf(PublishImageData(rawFile = image))).apply {
            stateId = "state-7"
            avatarImg = photo("pose.jpg")
        }
        val task = publish(data)

        assertEquals(PublishTaskState.STATE_SUCCESSFUL, task.getTaskType())
        // the uploads wrote their remote urls into the data before the publish request read it (the server refuses a
        // story whose files are not uploaded)
        val imageUrl = data.images!![0].rawFileUrl
        assertTrue(imageUrl, EditorEndpoints.files.containsKey(JSONObject(imageUrl).keys().next()))
        assertTrue(data.avatarUrl.isNotEmpty())
        val answer = (task.rootTask.lastTask as StoryPublishApiTask).result
        assertEquals("state-7", answer.getString("state_id"))
        assertEquals(imageUrl, answer.getJSONArray("media").getString(0))
    }

    @Test
    fun aFailedUploadStopsTheChain() {
        TestApp.signIn("52102", "cookie-52102")
        // the draft's photo is gone: its upload fails
        val data = PublishData(type = "photo", images = arrayListOf(PublishImageData(rawFile = "/no/such/story.jpg"))).apply {
            avatarImg = photo("pose2.jpg")
        }
        val task = publish(data)

        assertEquals(PublishTaskState.STATE_FAILED, task.getTaskType())
        // neither the avatar's upload after it nor the publish request ran
        assertTrue(task.rootTask.lastTask.isIdle)
        assertEquals("", data.avatarUrl)
        assertTrue(EditorEndpoints.files.keys.none { it.contains("/52102/") })
    }
}
