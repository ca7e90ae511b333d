/*
 * Overlays Android views for map POI and AOI markers on the map held by the shared MapViewModel,
 * placing each view at its marker's projected screen position. Each cluster emission rebuilds the
 * overlay through AoiMarkerAdapter, then reports markers that were not in the previous emission.
 * Each camera move repositions the views and re-picks the marker nearest the visual center point,
 * which gets a vibration and a bounce. Map clicks are projected back to screen points and
 * hit-tested against the overlay children, topmost first. The overlay is hidden in CLOSE_VIEW and
 * FOCUS, and the positioning and centering methods return early in those states.
 */
package com.rallenia.obteto.local.googleMap.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import android.util.Log
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.VibratorCompat
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.databinding.FragmentMarkerBaseViewBinding
import com.rallenia.obteto.local.floating.collectShareFlow
import com.rallenia.obteto.local.floating.collectStateFlow
import com.rallenia.obteto.local.googleMap.bean.MapAoiBean
import com.rallenia.obteto.local.googleMap.bean.MapClusterBean
import com.rallenia.obteto.local.googleMap.bean.MapPoiBean
import com.rallenia.obteto.local.googleMap.bean.ShowOffState
import com.rallenia.obteto.local.googleMap.map.IMapLifecycle
import com.rallenia.obteto.local.googleMap.util.CameraOperatorEvent
import com.rallenia.obteto.local.googleMap.util.MapConst
import com.rallenia.obteto.local.googleMap.viewmodel.MapViewModel
import com.rallenia.obteto.local.googleMap.widget.IMarker
import com.rallenia.obteto.track.LocalTrack
import org.json.JSONObject
import kotlin.math.sqrt

class ViewMarkerFragment : BaseFragment(), IMapLifecycle {

    val viewModel: MapViewModel by activityViewModels()
    lateinit var viewBinding: FragmentMarkerBaseViewBinding
    private var viewMarkerAdapter: AoiMarkerAdapter? = null
    /**
     * Radius in pixels, 100dp converted. A marker's view center must lie closer than this to
     * visualCenterPoint to be chosen as centered.
     */
    private val visualCenterLength = DensityUtil.dp2px(100f)
    private val markerCache = arrayListOf<IMarker>()
    private val aoiInZoom: Float
        get() = if (viewModel.mapUnityPageStateFlow.value.mapUIState == "FAR_VIEW") 11f else 15f

    /**
     * Marker and view chosen by the last centering pass. exeVisualCenter compares the new view
     * against inVisualCenterView, so the vibration and bounce fire only when the chosen view
     * differs.
     */
    private var inVisualCenter: IMarker? = null
    private var inVisualCenterView: View? = null

    override fun getLifecycleOwner(): LifecycleOwner = this
    override fun getLifecycleScope(): LifecycleCoroutineScope = lifecycleScope
    override fun getMapLifecycle(): Lifecycle = lifecycle
    override fun getViewModelStoreOwner(): ViewModelStoreOwner = this

    /**
     * Markers from the previous cluster emission. Each new emission is diffed against this set, so
     * a marker is tracked once when it appears rather than on every emission. It is cleared in
     * close states, so those markers report again later.
     */
    val exposureList by lazy {
        HashSet<IMarker>()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        viewBinding = FragmentMarkerBaseViewBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created before the listeners. Cluster emissions use it through a
        // null-safe call, and would build nothing without it.
        initView()
        initListener()
    }

    private fun initListener() {
        // The tapped LatLng is converted to pixels so it can be compared with the rects of the
        // overlay children.
        viewModel.addMapClickListener {
            viewModel.mapWrapper?.projection?.toScreenLocation(LatLng(it.latitude, it.longitude))?.also {
                checkMarkerClick(it)
            }
        }
        // Positions are refreshed before the center check because checkVisualCenter reads the
        // child x/y values that refreshPointScreen writes.
        viewModel.mapMoveListeners.add {
            refreshPointScreen()
            checkVisualCenter()
        }
        viewModel.mapUnityPageStateFlow.collectStateFlow(lifecycleScope) {
            when (it.mapUIState) {
                "CLOSE_VIEW" -> viewBinding.root.makeGone()
                "MEDIUM_VIEW" -> viewBinding.root.makeVisible()
                "FOCUS" -> viewBinding.root.makeGone()
                "FAR_VIEW" -> viewBinding.root.makeVisible()
            }
        }
        viewModel.mapClusterFlow.collectShareFlow(lifecycleScope) {
            // In close states the adapter gets an empty list and the exposure set is reset, so
            // markers count as new again once the overlay returns.
            if (viewModel.mapUnityPageStateFlow.value.mapUIState in arrayOf("CLOSE_VIEW", "FOCUS")) {
                viewMarkerAdapter?.clearMarkerView(emptyList())
                exposureList.clear()
            } else {
                // POIs go first and AOIs second, so any new AOI views are appended after the POI
                // views and sit above them in the child order that checkMarkerClick walks from the
                // end.
                val markerAllList =
                    arrayListOf<IMarker>().apply { addAll(it.poiSpaceList);addAll(it.aoiList) }
                viewMarkerAdapter?.clearMarkerView(markerAllList)
                for (data in markerAllList) {
                    val start = System.currentTimeMillis()
                    // A returned view that already has a parent is left where it is. Only
                    // parentless views are attached and positioned here.
                    val view = viewMarkerAdapter?.markMarkerView(data) ?: continue
                    view.layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    if (view.parent == null) {
                        viewBinding.root.addView(view)
                        // Positioning needs the view's measured width and height, which
                        // refreshPointScreen subtracts. An unmeasured view would be placed using
                        // zero sizes, so positioning waits for the first layout.
                        if (view.isLaidOut && !view.isLayoutRequested) {
                            refreshPointScreen()
                            // When the centered view did not change, the new view still gets a
                            // bounce. When it did change, exeVisualCenter has already bounced the
                            // centered view.
                            if (!checkVisualCenter()) {
                                playVisualCenterAnim(view, true)
                            }
                        } else {
                            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                                override fun onLayoutChange(
                                    v: View,
                                    left: Int,
                                    top: Int,
                                    right: Int,
                                    bottom: Int,
                                    oldLeft: Int,
                                    oldTop: Int,
                                    oldRight: Int,
                                    oldBottom: Int
                                ) {
                                    // Removed first so the positioning runs only on the first
                                    // layout pass.
                                    v.removeOnLayoutChangeListener(this)
                                    refreshPointScreen()
                                    if (!checkVisualCenter()) {
                                        playVisualCenterAnim(view, true)
                                    }
                                }
                            })
                        }
                    }
                    Log.i("zyang_marker", "bindMarkerView cost time: ${System.currentTimeMillis() - start}")
                }
                // Runs once per emission, after every view is bound, using the whole new list.
                checkMarkerExposure(markerAllList)
            }
        }
    }

    /**
     * Children are scanned from last to first, so the view drawn on top wins where rects overlap.
     * At most one click is handled per tap, and a tap on empty space does nothing.
     */
    private fun checkMarkerClick(point: Point) {
        val children = viewBinding.root.children
        for (i in children.count() - 1 downTo 0) {
            val childView = children.elementAt(i)
            val contentRect = childView.getGlobalVisibleRect()
            if (contentRect.contains(point.x, point.y)) {
                onMarkerClick(childView)
                return
            }
        }
    }

    // Union of the on-screen rects of the marker's image and bubble
    private fun View.getGlobalVisibleRect(): Rect {
        // Rect.union ignores an empty rect, so a missing child view adds nothing. If neither child
        // exists, the result stays empty and never contains the point.
        val rect = Rect()
        arrayOf(R.id.ivContainerImage, R.id.flBubbleLayout).forEach {
            val childRect = Rect()
            findViewById<View>(it)?.getGlobalVisibleRect(childRect)
            rect.union(childRect)
        }
        return rect
    }

    /**
     * Only tracks when the UI state maps to the "far" or "middle" track level. Example: the
     * previous set is {A, B} and the new list is [B, C]; only C is reported, and the set becomes
     * {B, C}.
     */
    private fun checkMarkerExposure(exposeList: List<IMarker>) {
        val trackName = MapConst.transTrackState(viewModel.mapUnityPageStateFlow.value.mapUIState)
        if (trackName !in arrayOf("far", "middle")) return
        // 计算出新增的元素
        val currentList = HashSet<IMarker>()
        currentList.addAll(exposeList)
        val newAddElements = mutableListOf<IMarker>()
        for (e in currentList) {
            if (!exposureList.contains(e)) {
                newAddElements.add(e)
            }
        }
        // The stored set is replaced rather than merged, so a marker that drops out and comes back
        // is reported again.
        exposureList.clear()
        exposureList.addAll(currentList)

        // Markers are split by type. Every marker that is not a MapAoiBean goes in the "poi" group
        // and is cast to MapPoiBean below.
        val exposureEntryList =
            newAddElements.groupBy { if (it is MapAoiBean) "aoi" else "poi" }
        exposureEntryList["poi"]?.forEach {
            it as MapPoiBean
            val trackObj = JSONObject()
            trackObj.put("page", "PageMapFind")
            trackObj.put("card", "space_icon_card")
            trackObj.put("poi_space_id", it.poiSpaceId)
            trackObj.put("map_level", trackName)
            LocalTrack.viewCard(trackObj)
        }
        exposureEntryList["aoi"]?.forEach {
            it as MapAoiBean
            val trackObj = JSONObject()
            trackObj.put("page", "PageMapFind")
            trackObj.put("card", "aoi_icon_card")
            trackObj.put("aoi_id", it.uniquelyId)
            trackObj.put("map_level", trackName)
            LocalTrack.viewCard(trackObj)
        }
    }

    /**
     * Chooses the child whose center is nearest the visual center point and inside
     * visualCenterLength. Example: centers at 60px and 80px pick the 60px one. If the nearest is
     * at 120px, nothing is chosen and the centered view becomes null. Returns true only when the
     * chosen view changed.
     */
    internal fun checkVisualCenter(): Boolean {
        if (viewModel.mapUnityPageStateFlow.value.mapUIState in arrayOf("CLOSE_VIEW", "FOCUS")) {
            return false
        }
        var disVisualissance = Float.MAX_VALUE
        var centerMarker: IMarker? = null
        var centerView: View? = null
        val children = viewBinding.root.children
        for (childView in children) {
            // The center comes from the translation that refreshPointScreen set plus half the
            // measured size.
            val dx = childView.x.toInt() + childView.width / 2
            val dy = childView.y.toInt() + childView.height / 2
            val dPoint = Point(dx, dy)
            val dis = calculatePixelDistance(dPoint, viewModel.visualCenterPoint)
            if (dis < visualCenterLength && dis < disVisualissance) {
                disVisualissance = dis
                centerMarker = childView.tag as? IMarker
                centerView = childView
            }
        }
        return exeVisualCenter(centerMarker, centerView)
    }

    /**
     * A change to a null view still counts as a change, but there is no vibration and no bounce,
     * because playVisualCenterAnim ignores null. The chosen marker and view are stored on every
     * call.
     */
    private fun exeVisualCenter(centerMarker: IMarker?, centerView: View?): Boolean {
        val context = context ?: return false
        var change = false
        if (inVisualCenterView != centerView) {
            (centerView)?.apply {
                VibratorCompat.vibrate(context, 100)
            }
            change = true
            playVisualCenterAnim(centerView, true)
            MapConst.log("exeVisualCenter centerMarker: $centerMarker")
        }
        this.inVisualCenter = centerMarker
        this.inVisualCenterView = centerView
        return change
    }

    private fun calculatePixelDistance(point1: Point, point2: Point): Float {
        val dx = point2.x - point1.x
        val dy = point2.y - point1.y
        // Adding .0f turns the integer sum into a Float for sqrt. Example: (0,0) and (3,4) give
        // 5.0.
        return sqrt(dx * dx + dy * dy + .0f)
    }

    /**
     * With isAnim true, the view scales up to 1.05 over 300ms, down to 0.95 over 200ms, then back
     * to 1 over 200ms, 700ms in total. Each Y animator runs with its X partner, and each phase
     * starts after the previous X animator ends. With isAnim false nothing happens.
     */
    internal fun playVisualCenterAnim(view: View?, isAnim: Boolean) {
        if (view == null) {
            return
        }
        if (isAnim) {
            val animX1 = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.05f).apply { duration = 300 }
            val animY1 = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.05f).apply { duration = 300 }
            val animX2 = ObjectAnimator.ofFloat(view, "scaleX", 1.05f, 0.95f).apply { duration = 200 }
            val animY2 = ObjectAnimator.ofFloat(view, "scaleY", 1.05f, 0.95f).apply { duration = 200 }
            val animX3 = ObjectAnimator.ofFloat(view, "scaleX", 0.95f, 1f).apply { duration = 200 }
            val animY3 = ObjectAnimator.ofFloat(view, "scaleY", 0.95f, 1f).apply { duration = 200 }
            val animSet = AnimatorSet()
            animSet.playTogether(animX1, animY1)
            animSet.play(animX2).after(animX1)
            animSet.playTogether(animX2, animY2)
            animSet.play(animX3).after(animX2)
            animSet.playTogether(animX3, animY3)
            animSet.interpolator = LinearInterpolator()
            animSet.start()
        }
    }

    private fun initView() {
        viewMarkerAdapter = AoiMarkerAdapter(requireContext())
    }

    internal fun refreshPointScreen() {
        if (viewModel.mapUnityPageStateFlow.value.mapUIState in arrayOf("CLOSE_VIEW", "FOCUS")) {
            return
        }
        val viewGroup = viewBinding.root
        viewGroup.children.forEach {
            (it.tag as? IMarker)?.also { marker ->
                val point =
                    viewModel.mapWrapper?.projection?.toScreenLocation(LatLng(marker.position.latitude, marker.position.longitude))
                        ?: return@also
                // AOI views are centered vertically on the point, and POI views sit with their
                // bottom edge on it. Example: point (500, 800) and a 100x60 view give x=450, with
                // y=770 for an AOI or y=740 for a POI.
                if (marker is MapAoiBean) {
                    it.y = point.y - it.height / 2.0f
                } else {
                    it.y = point.y - it.height.toFloat()
                }
                it.x = point.x - it.width / 2.0f
            }
        }
    }

    /**
     * AOI clicks are tracked and move the camera to the AOI's lat/lon at its own zoomLevel. POI
     * clicks are always tracked, but only in MEDIUM_VIEW do they zoom in. In other states a POI
     * click does nothing beyond the tracking event.
     */
    private fun onMarkerClick(v: View?) {
        val tagInfo = v?.tag as? IMarker ?: return
        if (tagInfo is MapAoiBean) {
            val currentState = viewModel.mapUnityPageStateFlow.value.mapUIState
            val trackObj = JSONObject()
            trackObj.put("page", "PageMapFind")
            trackObj.put("card", "aoi_icon_card")
            trackObj.put("aoi_id", tagInfo.uniquelyId)
            trackObj.put("map_level", MapConst.transTrackState(currentState))
            LocalTrack.clickCard(trackObj)
            val target = LatLng(tagInfo.lat, tagInfo.lon)
            val update = CameraUpdateFactory.newLatLngZoom(target, tagInfo.zoomLevel.toFloat())
            viewModel.refreshMapCameraOperator(CameraOperatorEvent(update))
        } else {
            tagInfo as MapPoiBean
            val currentState = viewModel.mapUnityPageStateFlow.value.mapUIState
            val trackObj = JSONObject()
            trackObj.put("page", "PageMapFind")
            trackObj.put("card", "space_icon_card")
            trackObj.put("poi_space_id", tagInfo.poiSpaceId)
            trackObj.put("map_level", MapConst.transTrackState(currentState))
            LocalTrack.clickCard(trackObj)
            when (currentState) {
                "MEDIUM_VIEW" -> {
                    viewModel.refreshFocusBeforeZoom()
                    val target = LatLng(tagInfo.lat, tagInfo.lon)
                    val zoomLevel = 18f
                    val update = CameraUpdateFactory.newLatLngZoom(target, zoomLevel)
                    // Runs once the camera goes idle after the zoom. It caches this single POI at
                    // level 18 and sets showOffState on the current state value, and only then
                    // calls setMapUnityPageState with FOCUS.
                    val callBack = {
                        viewModel.addMapMarkersCache(
                            zoomLevel.toInt(), MapClusterBean(mutableListOf(tagInfo))
                        )
                        viewModel.mapUnityPageStateFlow.value.showOffState = ShowOffState(poiSpaceId = tagInfo.poiSpaceId, type = 1)
                        viewModel.setMapUnityPageState("FOCUS")
                    }
                    viewModel.refreshMapCameraOperator(CameraOperatorEvent(update, idleCallback = callBack))
                }
            }
        }
    }
}
