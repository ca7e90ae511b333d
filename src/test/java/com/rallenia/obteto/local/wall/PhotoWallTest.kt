package com.rallenia.obteto.local.wall

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.MapEndpoints
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.wall.adapter.PhotoWallFlowAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The photo wall in a user's space. The space opens "open_photo_wall" with the wall's ids; the page
 * shows the wall's title and photos from the backend (MapEndpoints), and the owner renames it.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoWallTest {

    @Test
    fun ownerSeesTheWallsPhotosAndRenamesIt() {
        val map = MapEndpoints.of(TestApp.signIn("10001", "session-cookie"))
        map.wallPhoto("10001", "space-1", "wall-1", "https://img.example/a.jpg")
        map.wallPhoto("10001", "space-1", "wall-1", "https://img.example/b.jpg")

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        NavigatorManager.push(host, "open_photo_wall",
            mutableMapOf<String, Any>("space_id" to "space-1", "wall_id" to "wall-1", "user_id" to "10001"))
        val wall = Robolectric.buildActivity(PhotoWallActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val photos = wall.findViewById<RecyclerView>(R.id.photo_flow).adapter as PhotoWallFlowAdapter
        TestApp.awaitUntil("the wall's photos") { photos.data.size == 2 }
        // Newest first.
        assertEquals(listOf("https://img.example/b.jpg", "https://img.example/a.jpg"), photos.data.map { it.imageUrl })
        assertEquals(View.VISIBLE, wall.findViewById<View>(R.id.upload).visibility)

        val name = wall.findViewById<TextView>(R.id.name)
        TestApp.idle(600) // the name's SafeClickListener drops a click within 500 ms of its last (0 at first)
        name.performClick()
        wall.findViewById<EditText>(R.id.edit_text_message1).setText("Summer")
        wall.findViewById<View>(R.id.btn_send1).performClick()
        TestApp.awaitUntil("the new title") { name.text.toString() == "Summer" }

        // The title is the server's now: the wall opened again shows it (after the router's 500 ms, wall clock).
        Thread.sleep(500)
        NavigatorManager.push(host, "open_photo_wall",
            mutableMapOf<String, Any>("space_id" to "space-1", "wall_id" to "wall-1", "user_id" to "10001"))
        val again = Robolectric.buildActivity(PhotoWallActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        TestApp.awaitUntil("the saved title") { again.findViewById<TextView>(R.id.name).text.toString() == "Summer" }
    }
}
