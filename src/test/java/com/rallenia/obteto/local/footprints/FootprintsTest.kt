package com.rallenia.obteto.local.footprints

import android.app.Activity
import android.graphics.Point
import android.os.IInterface
import android.view.ViewGroup
import backend.MapEndpoints
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import com.rallenia.obteto.Backend
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.R
import com.rallenia.obteto.local.footprints.activity.ProfileFootprintsActivity
import com.rallenia.obteto.local.footprints.fragment.ProfileFootprintsListContainerFragment
import com.rallenia.obteto.local.footprints.fragment.ProfileFootprintsMapFragment
import com.rallenia.obteto.local.googleMap.fragment.FootViewMarkerFragment
import com.rallenia.obteto.local.helper.NavigatorManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * A user's footprints. The profile opens "allfootprints_page" with the user's id; the map card shows
 * the footprints map, which asks the backend (MapEndpoints) for that user's show-offs and puts one marker view on the
 * map for each. The Maps SDK cannot draw here: the map callback gets a GoogleMap over a default-answering delegate
 * whose visible region is the whole world.
 */
@RunWith(RobolectricTestRunner::class)
class FootprintsTest {

    @Before
    fun logIn() {
        TestApp.signIn("10001", "session-cookie")
    }

    @Test
    fun footprintsMapShowsTheUsersCheckIns() {
        val map = MapEndpoints.of(Backend.start())
        map.showOff("10002", 48.8570, 2.3530, "Louvre")
        map.showOff("10002", 35.68, 139.69, "Tokyo")
        map.showOff("10003", 40.71, -74.0, "someone else's")

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        NavigatorManager.push(host, "allfootprints_page", mutableMapOf<String, Any>("userId" to "10002"))
        val started = shadowOf(host).nextStartedActivity
        assertEquals(ProfileFootprintsActivity::class.java.name, started.component?.className)
        val page = Robolectric.buildActivity(ProfileFootprintsActivity::class.java, started).setup().get()
        TestApp.idle(100)
        // The map card's SafeClickListener drops clicks within 500 ms of its last one (0 at first): move the clock on.
        TestApp.idle(600)
        page.findViewById<android.view.View>(R.id.profileFootprintsList).performClick()
        TestApp.idle(100)
        val mapFragment = page.supportFragmentManager.fragments.filterIsInstance<ProfileFootprintsMapFragment>().single()
        CameraUpdateFactory.zza(fake(ICameraUpdateFactoryDelegate::class.java))
        BitmapDescriptorFactory.zza(fake(com.google.android.gms.internal.maps.zzi::class.java))
        mapFragment.onMapReady(GoogleMap(fake(IGoogleMapDelegate::class.java)))

        val markers = mapFragment.childFragmentManager.fragments.filterIsInstance<FootViewMarkerFragment>().single()
            .requireView() as ViewGroup
        TestApp.await(20_000) { true.takeIf { markers.childCount >= 2 } }
        // One marker view for each of the user's two check-ins; the other user's is not asked for.
        assertEquals(2, markers.childCount)
    }

    @Test
    fun recreatedPageKeepsOneList() {
        Backend.start()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        TestApp.idle(1_000) // NavigatorManager drops a page opened within 500 ms of another
        NavigatorManager.push(host, "allfootprints_page", mutableMapOf<String, Any>("userId" to "10002"))
        val page = Robolectric.buildActivity(ProfileFootprintsActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        // As on a rotation: the fragment manager brings the list back by itself.
        page.recreate()
        TestApp.idle(100)
        assertEquals(1, page.get().supportFragmentManager.fragments.filterIsInstance<ProfileFootprintsListContainerFragment>().size)
    }

    /** A map SDK delegate answering defaults; the visible region is the whole world, screen points are (0, 0). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
        val r = m.returnType
        when {
            r == java.lang.Boolean.TYPE -> false
            r == java.lang.Integer.TYPE -> 0
            r == java.lang.Float.TYPE -> 0f
            r == java.lang.Double.TYPE -> 0.0
            r == java.lang.Long.TYPE -> 0L
            r == CameraPosition::class.java -> CameraPosition.fromLatLngZoom(LatLng(0.0, 0.0), 10f)
            r == VisibleRegion::class.java -> world()
            r == IObjectWrapper::class.java -> ObjectWrapper.wrap(Point(0, 0))
            r.isInterface && IInterface::class.java.isAssignableFrom(r) -> fake(r)
            else -> null
        }
    } as T

    private fun world(): VisibleRegion {
        val sw = LatLng(-85.0, -179.9)
        val ne = LatLng(85.0, 179.9)
        return VisibleRegion(LatLng(-85.0, -179.9), LatLng(-85.0, 179.9), LatLng(85.0, -179.9), LatLng(85.0, 179.9), LatLngBounds(sw, ne))
    }
}
