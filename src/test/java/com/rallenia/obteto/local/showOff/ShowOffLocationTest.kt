package com.rallenia.obteto.local.showOff

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import backend.MapEndpoints
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.local.showOff.view.LocationFlexboxLayout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import service.routePath.PageRouterService
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * A show-off's check-in. The Unity scene opens "show_off_location_page" through the page router with
 * the place it stands at; the page asks the backend (MapEndpoints) for the names show-offs nearby were left under and
 * lays them out as chips, the most used first; the user picks one and is done.
 */
@RunWith(RobolectricTestRunner::class)
class ShowOffLocationTest {

    @Test
    fun checkInOffersTheNamesUsedNearbyAndTakesThePickedOne() {
        val backend = TestApp.signIn("10001", "session-cookie")
        val map = MapEndpoints.of(backend)
        map.showOff("10002", 48.8570, 2.3530, "Louvre")
        map.showOff("10003", 48.8572, 2.3528, "Louvre")
        map.showOff("10004", 48.8566, 2.3540, "Rivoli")
        map.showOff("10005", 35.68, 139.69, "Tokyo")
        // The chips fill the width the list has after its first layout. On a device the answer comes a frame or more
        // after the page shows; the backend here answers at once, so the test holds it until the page is laid out.
        val laidOut = CountDownLatch(1)
        backend.on("api/proxy/index-internal/address/alias/list") { call ->
            laidOut.await(10, TimeUnit.SECONDS)
            map.aliasList(call)
        }

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val here = JSONObject().put("lat", 48.8570).put("lon", 2.3530).put("country_code", "FR").put("osm_name", "Paris")
        PageRouterService.openPage("show_off_location_page", JSONObject().put("current_location", here.toString()))
        TestApp.idle()
        val started = shadowOf(host).nextStartedActivity
        assertEquals(ShowOffLocationActivity::class.java.name, started.component?.className)
        val page = Robolectric.buildActivity(ShowOffLocationActivity::class.java, started).setup().get()
        val chips = page.findViewById<LocationFlexboxLayout>(R.id.flexboxLayout)
        TestApp.awaitUntil("the first layout") { chips.width > 0 }
        laidOut.countDown()

        TestApp.awaitUntil("the place names") { chips.childCount == 2 }
        val names = chips.children.map { it.findViewById<TextView>(R.id.name).text.toString() }.toList()
        assertEquals(listOf("Louvre", "Rivoli"), names)

        chips.getChildAt(0).performClick()
        assertEquals("Louvre", page.findViewById<EditText>(R.id.location_edit_text).text.toString())
        page.findViewById<android.view.View>(R.id.btn_bff).performClick()
        TestApp.idle()
        assertTrue(page.isFinishing)
    }
}
