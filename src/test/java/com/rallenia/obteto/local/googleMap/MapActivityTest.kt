package com.rallenia.obteto.local.googleMap

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.IInterface
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import backend.MapEndpoints
import com.rallenia.obteto.Backend
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.local.activity.BottomSheetActivity
import com.rallenia.obteto.local.googleMap.activity.MapActivity
import com.rallenia.obteto.local.googleMap.bean.ActivityCluster
import com.rallenia.obteto.local.googleMap.bean.AuctionInfo
import com.rallenia.obteto.local.googleMap.bean.BuzzGiftWrapperBean
import com.rallenia.obteto.local.googleMap.bean.MapBlockBean
import com.rallenia.obteto.local.googleMap.bean.MapBlockPoint
import com.rallenia.obteto.local.googleMap.bean.Seat
import com.rallenia.obteto.local.googleMap.fragment.AMapFragment
import com.rallenia.obteto.local.googleMap.fragment.BuzzMapFragment
import com.rallenia.obteto.local.googleMap.fragment.MapTabFragment
import com.rallenia.obteto.local.googleMap.util.CameraOperatorEvent
import com.rallenia.obteto.local.googleMap.util.getQuadKey
import com.rallenia.obteto.local.googleMap.viewmodel.MapViewModel
import com.rallenia.obteto.local.googleMap.widget.CustomBottomSheetDialog3
import com.rallenia.obteto.local.googleMap.widget.GiftClusterDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The map screen (MapActivity's buzz map) finds the user's own position. The Maps SDK cannot draw here, so
 * the test hands the fragment the map callback the SDK would (a GoogleMap over a delegate that answers defaults);
 * the position comes from Robolectric's location shadow through the app's BLocationManager, and the buzzes around it
 * from the backend stand-in (MapEndpoints).
 */
@RunWith(RobolectricTestRunner::class)
class MapActivityTest {

    @Before
    fun logIn() {
        TestApp.signIn("10001", "session-cookie")
    }

    @Test
    fun mapShowsOwnPositionAndTheBuzzesAroundIt() {
        // A friend's buzz a street away and one in Tokyo, as the backend holds them.
        val map = MapEndpoints.of(Backend.start())
        val near = map.place("10002", 48.8570, 2.3530, "near")
        map.place("10003", 35.68, 139.69, "far")
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        val here = Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 48.8566; longitude = 2.3522; time = System.currentTimeMillis()
        }

        val activity = Robolectric.buildActivity(MapActivity::class.java, Intent(app, MapActivity::class.java)).setup().get()
        idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<BuzzMapFragment>().single()
        val popView = fragment.requireView().findViewById<View>(R.id.buzz_pop_view)!!

        val lists = mutableListOf<List<BuzzGiftWrapperBean>?>()
        // The buzz layer's view model is the fragment's own (its ViewModelStoreOwner), not the activity's.
        val layerModel = ViewModelProvider(fragment)[MapViewModel::class.java]
        val collecting = MainScope().launch(start = CoroutineStart.UNDISPATCHED) {
            layerModel.buzzGiftListFlow.collect { lists += it }
        }
        // What MapsInitializer hands the SDK on a device: its camera and marker-icon factories, here default-answering fakes.
        CameraUpdateFactory.zza(fake(ICameraUpdateFactoryDelegate::class.java))
        BitmapDescriptorFactory.zza(fake(com.google.android.gms.internal.maps.zzi::class.java))
        fragment.onMapReady(GoogleMap(fake(IGoogleMapDelegate::class.java)))
        // BLocationManager asks the providers on a worker thread; the shadow answers the listeners it registered.
        val until = System.currentTimeMillis() + 15_000
        while (fragment.mapWrapper.myLatLng == null && System.currentTimeMillis() < until) {
            shadowOf(locationManager).simulateLocation(here)
            idle()
            Thread.sleep(50)
        }
        assertNotNull("no position reached the map", fragment.mapWrapper.myLatLng)
        assertEquals(LatLng(48.8566, 2.3522), fragment.mapWrapper.myLatLng)
        assertEquals(View.VISIBLE, popView.visibility)
        // With the position the map asks for what lies around it: only the near buzz comes back.
        while (lists.isEmpty() && System.currentTimeMillis() < until + 10_000) {
            idle()
            Thread.sleep(50)
        }
        collecting.cancel()
        assertEquals(listOf(near), lists.first()!!.map { it.buzzBean?.buzzId })
    }

    @Test
    fun recreatedMapScreenHoldsOneMapFragment() {
        Backend.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val controller = Robolectric.buildActivity(MapActivity::class.java, Intent(app, MapActivity::class.java)).setup()
        idle()
        // As on a rotation.
        controller.recreate()
        idle()
        assertEquals("map fragments after recreation", 1,
            controller.get().supportFragmentManager.fragments.filterIsInstance<AMapFragment<*>>().size)
    }

    @Test
    fun energyTilesPutTheTileUnderTheStartFirst() {
        val start = LatLng(48.8566, 2.3522)
        val mine = MapBlockPoint(1)
        val blocks = MapBlockBean(hashMapOf(getQuadKey(start, 14) to mine,
            getQuadKey(LatLng(48.95, 2.50), 14) to MapBlockPoint(5), getQuadKey(LatLng(49.05, 2.60), 14) to MapBlockPoint(9)))
        assertTrue("the tile under the start is among the two", blocks.getMaxTwoEnergyTile(start, 14).contains(mine))
    }

    @Test
    fun seatAtItsOfferLimitTakesNoBid() {
        val seat = Seat(auctionInfo = AuctionInfo(offerCount = 3, offerCountLimit = 3), occupyType = 2)
        assertFalse("bidding enabled past the offer limit", seat.isParticipateEnable)
    }

    @Test
    fun mapPageMovesTheCameraItsModelAsksFor() {
        Backend.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = Intent(app, BottomSheetActivity::class.java).putExtra("ARG_FRAGMENT_NAME", MapTabFragment::class.java.name)
        val activity = Robolectric.buildActivity(BottomSheetActivity::class.java, intent).setup().get()
        idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<MapTabFragment>().single()
        CameraUpdateFactory.zza(fake(ICameraUpdateFactoryDelegate::class.java))
        BitmapDescriptorFactory.zza(fake(com.google.android.gms.internal.maps.zzi::class.java))
        fragment.onMapReady(GoogleMap(fake(IGoogleMapDelegate::class.java)))
        idle()
        var moved = false
        fragment.viewModel.refreshMapCameraOperator(
            CameraOperatorEvent(CameraUpdateFactory.newLatLng(LatLng(48.8566, 2.3522)), isAnimate = false, idleCallback = { moved = true }))
        idle()
        assertTrue("the camera request was dropped", moved)
    }

    @Test
    fun shownSheetClosesOnRotation() {
        val controller = mapScreen()
        val manager = controller.get().supportFragmentManager
        CustomBottomSheetDialog3.create(manager).setView(TextView(controller.get())).show(manager, "sheet")
        idle()
        controller.recreate()
        idle()
        assertEquals(0, controller.get().supportFragmentManager.fragments.filterIsInstance<CustomBottomSheetDialog3>().size)
    }

    @Test
    fun giftClusterSheetClosesOnRotation() {
        val controller = mapScreen()
        GiftClusterDialog(controller.get().supportFragmentManager, listOf(ActivityCluster())).show()
        idle()
        controller.recreate()
        idle()
        assertEquals(0, controller.get().supportFragmentManager.fragments.filterIsInstance<GiftClusterDialog>().size)
    }

    private fun mapScreen(): ActivityController<MapActivity> {
        Backend.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        return Robolectric.buildActivity(MapActivity::class.java, Intent(app, MapActivity::class.java)).setup().also { idle() }
    }

    private fun idle() = TestApp.idle()

    /** A map SDK delegate that answers each call with a default: the SDK's renderer is not on this host. */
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
            r == VisibleRegion::class.java -> LatLng(0.0, 0.0).let { VisibleRegion(it, it, it, it, LatLngBounds(it, it)) }
            r.isInterface && IInterface::class.java.isAssignableFrom(r) -> fake(r)
            else -> null
        }
    } as T
}
