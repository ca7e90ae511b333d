/*
 * A map screen that keeps the map hidden until the device location arrives, then shows the map and
 * the topic pop view and builds the model map around that location. onCreate starts a performance
 * trace and keeps its id; onCurrentLocationReady stops that trace and posts a success event, while
 * onDestroy posts a failure event if no map or location was ever obtained. onUiReady turns off
 * rotation, tilt, buildings, toolbar and compass, creates the ModelMapManager and fills the pop
 * view from the topic list passed in arguments, or else asks the view model, whose live data fills
 * it later.
 */
package com.rallenia.obteto.local.googleMap.fragment

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.geometry.Point
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.getDp
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.databinding.FragmentBuzzMapBinding
import com.rallenia.obteto.extend.getScreenSizePair
import com.rallenia.obteto.local.MainNewActivity
import com.rallenia.obteto.local.buzz.bean.TopicListBean
import com.rallenia.obteto.local.googleMap.map.IMapLifecycle
import com.rallenia.obteto.local.googleMap.map.ModelMapManager
import com.rallenia.obteto.local.googleMap.util.getTileCoordinate
import com.rallenia.obteto.local.googleMap.util.moveCameraSmooth
import com.rallenia.obteto.local.googleMap.util.pointToLatLng
import com.rallenia.obteto.local.googleMap.util.setMapStyle
import com.rallenia.obteto.local.googleMap.util.toLatLng
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.annotations.TrackNodeConfig
import com.rallenia.obteto.track.u3d.StaticService
import com.rallenia.obteto.track.u3d.Trace
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.yac.aninterface.PerformanceMonitorServiceBean
import com.rallenia.obteto.zheli.uitls.TrulyPermissionUtil
import org.json.JSONObject
import utils.track.PerformanceMonitorServices

@TrackNodeConfig(pageName = "PageMapFind")
class BuzzMapFragment: BaseMapFragment<FragmentBuzzMapBinding>(), IMapLifecycle {
    /**
     * Created in onUiReady; the location button checks isInitialized first, so its click does
     * nothing until then.
     */
    private lateinit var mapManager: ModelMapManager
    /**
     * Parsed from the "ongoingLists" argument in initParams; it stays null when that argument is
     * missing or empty, and onUiReady then loads topics instead.
     */
    private var ongoingLists: TopicListBean? = null
    /**
     * Set only when the "startTrace" call succeeds; while it is null no stopTrace is posted.
     */
    private var traceId: String? = null

    /**
     * The fragment itself supplies the lifecycle, coroutine scope and view-model store that
     * IMapLifecycle asks for.
     */
    override fun getLifecycleScope(): LifecycleCoroutineScope {
        return getLifecycleOwner().lifecycleScope
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getViewModelStoreOwner(): ViewModelStoreOwner {
        return this
    }

    override fun getMapLifecycle(): Lifecycle {
        return this.lifecycle
    }

    override fun createViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBuzzMapBinding {
        return FragmentBuzzMapBinding.inflate(inflater, container, false)
    }

    override fun initListener() {
        viewBind.mapAnchorPositionBtn.setOnClickListener {
            if (TrulyPermissionUtil.checkLocation(it.context)) {
                if (!this::mapManager.isInitialized) return@setOnClickListener
                // The camera move depends on the pop view: while it is INVISIBLE the camera goes
                // to the current location at the manager's default zoom, otherwise the manager's
                // offset move is used.
                if (viewBind.buzzPopView.visibility == View.INVISIBLE) {
                    locationToCurrent(mapManager.defaultZoom, true)
                } else {
                    mapManager.locationToMyPositionOffset()
                }
            } else {
                // Without location permission the click only requests it and moves nothing.
                requestPermission()
            }
        }

        viewBind.btnBack.setOnClickListener {
            activity?.finish()
        }

        viewBind.buzzPopView.setOnClickListener {

        }

        // Answers the getBuzzTopicList request made in onUiReady; a null or empty list leaves the
        // pop view unchanged.
        buzzTopDetailViewModel.getBuzzTopicListLiveData().observe(viewLifecycleOwner) {
            it?.apply {
                if (!this.topicList.isNullOrEmpty()) {
                    viewBind.buzzPopView.setTranslateTopView(this.topicList!!)
                }
            }
        }
    }

    override fun initMapViewListener() {
        // The AR entrance and the full-screen background are visible only while the pop view
        // reports its full state.
        viewBind.buzzPopView.setOnStateChangeListener { _, isFull ->
            viewBind.llArEntrance.visibility = if (isFull) View.VISIBLE else View.GONE
            viewBind.vFullScreenBg.visibility = if (isFull) View.VISIBLE else View.GONE
        }
        viewBind.btnBack.setOnClickListener {
            activity?.finish()
        }
        viewBind.llArEntrance.setOnClickListener {
            context?.apply {
                val intent = Intent(this, MainNewActivity::class.java)
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (this !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
            }
            LocalTrack.clickWidgetSync {
                put("page", "PageBuzzFeed")
                put("card", "start_card")
            }
        }
    }

    override fun initParams(savedInstanceState: Bundle?) {
        super.initParams(savedInstanceState)
        initBuzztopicListView(arguments)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PerformanceMonitorServices.postAction(
            "startTrace",
            PerformanceMonitorServiceBean(
                traceName = "location",
                bizModule = "map",
                bizPage = "detail",
                bizType = "location",
            ),
            object : ResultResolver {
                override fun fail(code: Int, msg: String?, tips: String?) {}

                override fun success(result: Any?) {
                    // The result is cast to JSONObject and the id is read from its "traceId"
                    // field.
                    traceId = (result as JSONObject).optString("traceId")
                }
            }
        )
    }

    private fun initBuzztopicListView(bundle: Bundle?) {
        bundle?.apply {
            val ongoingListsStr = this.getString("ongoingLists")
            if (!ongoingListsStr.isNullOrEmpty()) {
                // Malformed JSON makes Gson throw here, during initParams.
                ongoingLists = GsonUtil.gson.fromJson(ongoingListsStr, TopicListBean::class.java)
            }
        }
    }

    override fun onCurrentLocationReady(location: Location) {
        traceId?.let {
            PerformanceMonitorServices.postAction(
                "stopTrace",
                PerformanceMonitorServiceBean(traceId = it),
                null
            )
        }
        StaticService.postFirebaseEvent(
            "map_location",
            Trace(
                bizModule = "map",
                bizPage = "detail",
                bizType = "location",
                bizResult = "success",
                extras = null
            )
        )
        // The location is stored before anything else reads it, so locationToCurrentOffset can use
        // it and the null check in onDestroy sees it.
        mapWrapper.myLatLng = location.toLatLng()
        getMapFragment().view?.makeVisible()
        viewBind.buzzPopView.makeVisible()
        initModelMap(location)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The failure event is sent only when the screen never got both a map and a location, so a
        // screen that posted success does not also post failure.
        if (!mapHasInit() || mapWrapper.myLatLng == null) {
            StaticService.postFirebaseEvent(
                "map_location",
                Trace(
                    bizModule = "map",
                    bizPage = "detail",
                    bizType = "location",
                    bizResult = "failed",
                    extras = null
                )
            )
        }
    }

    override fun onMapCreate(googleMap: GoogleMap) {
        super.onMapCreate(googleMap)
        // The map view stays hidden until onCurrentLocationReady makes it visible again.
        getMapFragment().view?.makeGone()
        mapWrapper.setMapStyle(R.raw.google_map_default_style)
    }

    override fun onUiReady() {
        mapGestureHelper.isRotateGesturesEnabled = false
        mapGestureHelper.isTiltGesturesEnabled = false
        mapWrapper.isBuildingsEnabled = false
        mapGestureHelper.isMapToolbarEnabled = false
        mapGestureHelper.isCompassEnabled = false
        
        // initModelMap calls into this manager, so it relies on this line having run before the
        // location arrives.
        mapManager = ModelMapManager(mapWrapper, this)
        viewBind.buzzPopView.bindFragment(this)
        // A passed-in sortList is used directly; otherwise the topic list is requested, and the
        // observer set in initListener fills the pop view.
        if (ongoingLists?.sortList != null) {
            viewBind.buzzPopView.setTranslateTopView(ongoingLists?.sortList!!)
        } else {
            buzzTopDetailViewModel.getBuzzTopicList()
        }
    }

    private fun initModelMap(location: Location) {
        mapManager.initBuzzModelMap(location)
    }

    // Moves the camera so the user's position is shown in the area above the pop view.
    private fun locationToCurrentOffset() {
        mapWrapper?.myLatLng?.let { latLng ->
            val tileCoord =
                getTileCoordinate(latLng, mapManager.defaultZoom.toInt())
            // Half the screen height below the pop view's top, minus getDp(41); for example, with
            // a screen height of 2000 and a pop view top of 1200 this is 400 minus getDp(41).
            val screenY =
                ((getScreenSizePair().second - viewBind.buzzPopView.top) / 2 - getDp(41))
            // The offset is added to the y of the tile coordinate at the default zoom, and the
            // shifted point is turned back into a LatLng to use as the camera target.
            val currentOffsetPoint = Point(tileCoord.x, tileCoord.y + screenY)
            val offsetLatLng = pointToLatLng(currentOffsetPoint)
            mapWrapper.moveCameraSmooth(
                offsetLatLng,
                mapManager.defaultZoom
            )
        }
    }

}
