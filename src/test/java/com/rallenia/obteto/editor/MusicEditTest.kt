package com.rallenia.obteto.editor

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.ralvifen.local.dialog.MusicState
import com.ralvifen.local.model.MusicInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import service.routePath.PageRouterService
import java.net.URL

/** B's music page, opened by its route, plays a track of the backend's catalogue and hands the one used on. */
@RunWith(RobolectricTestRunner::class)
class MusicEditTest {
    class Events {
        val got = mutableListOf<XBaseEvent>()

        @Subscribe
        fun on(event: XBaseEvent) {
            got += event
        }
    }

    @Test
    fun theRouteOpensTheMusicPageWhichPlaysAndHandsOnTheTrackUsed() {
        val server = TestApp.signIn("50021", "cookie-50021")
        backend.EditorEndpoints.addMusic("rain-1", "Rain", byteArrayOf(1, 2, 3))
        backend.EditorEndpoints.addMusic("sun-2", "Sun", byteArrayOf(4, 5, 6))
        TestApp.online()
        // The host's media player: every source is a three-second track, ready at once.
        val rainUrl = server.baseUrl() + "/api/proxy/content-core-server/music/play?musicId=rain-1"
        val played = mutableListOf<DataSource>()
        ShadowMediaPlayer.setMediaInfoProvider { played += it; ShadowMediaPlayer.MediaInfo(3000, 0) }
        val home = TestApp.launchHome()
        TestApp.idle(600) // the navigator drops a page opened within 500 ms of the last
        PageRouterService.openPage("music_container_page", JSONObject())
        val musicPage = "com.ralvifen.local.activity.MusicEditActivity"
        val intent = TestApp.await { generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.component?.className == musicPage } }!!
        @Suppress("UNCHECKED_CAST")
        val page = Robolectric.buildActivity(Class.forName(musicPage) as Class<Activity>, intent).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.rv_music)
        TestApp.awaitUntil("the tracks") { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        val rain = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Rain", rain.findViewById<android.widget.TextView>(R.id.tv_title).text.toString())

        // A tap on the row plays the track: the player streams it from the backend, and the row shows it playing.
        rain.performClick()
        val row = { (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).getItem(0) as MusicInfo }
        TestApp.awaitUntil("the track playing") { row().musicState == MusicState.PLAYING.value }
        assertEquals(listOf(DataSource.toDataSource(rainUrl)), played)
        assertArrayEquals(byteArrayOf(1, 2, 3), URL(rainUrl).readBytes())

        // Its use button hands the track on to the music container and closes the page.
        val events = Events().also { EventBus.getDefault().register(it) }
        rain.findViewById<android.view.View>(R.id.mbt_use).performClick()
        TestApp.awaitUntil("the track handed on") { events.got.any { it.name == "kMusicContainerEditCompleteNotification" } }
        val used = events.got.first { it.name == "kMusicContainerEditCompleteNotification" }.body as JSONObject
        assertEquals("rain-1", used.getString("musicId"))
        assertEquals("Rain", used.getString("title"))
        assertTrue(page.isFinishing)
        EventBus.getDefault().unregister(events)
    }
}
