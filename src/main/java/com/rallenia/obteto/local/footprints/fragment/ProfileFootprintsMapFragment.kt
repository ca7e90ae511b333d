/*
 * Shows a user's footprints on a Google map and drives it from the shared footprintsViewModel.
 * initData reads the arguments, starts analytics and hands the helper to the child marker
 * fragment. initMapViewListener forwards map clicks and camera moves to the view model's listener
 * lists. It also collects the view model's flows for the empty state, page state (which triggers
 * fetchFootprints), camera commands, clusters and loading. onMapCreate gives the map wrapper to
 * the view model and clamps zoom, and onHiddenChanged refetches with the last page state when the
 * fragment is shown again.
 */
package com.rallenia.obteto.local.footprints.fragment

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.lcbb
import com.rallenia.obteto.common.utils.lctb
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.FragmentProfileFootprintsBinding
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.analysis.ProfileFootprintsAnalysisHelper
import com.rallenia.obteto.local.floating.collectShareFlow
import com.rallenia.obteto.local.floating.collectStateFlow
import com.rallenia.obteto.local.footprints.repo.BlopeeRepo
import com.rallenia.obteto.local.googleMap.bean.MapUnityPageState
import com.rallenia.obteto.local.googleMap.fragment.BaseMapFragment
import com.rallenia.obteto.local.googleMap.fragment.FootViewMarkerFragment
import com.rallenia.obteto.local.googleMap.fragment.ViewMarkerFragment
import com.rallenia.obteto.local.googleMap.util.ClusterMarkerCache
import com.rallenia.obteto.local.googleMap.util.MapCameraOperator
import com.rallenia.obteto.local.googleMap.util.MapConst
import com.rallenia.obteto.local.widget.CommonEmptyView
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import service.routePath.openPage
import zap.post

class ProfileFootprintsMapFragment : BaseMapFragment<FragmentProfileFootprintsBinding>() {
    private var analysisHelper: ProfileFootprintsAnalysisHelper? = null
    private var mapCameraOperator: MapCameraOperator? = null
    /**
     * Holds a copy of the last collected page state; it is passed as the previous state to
     * fetchFootprints and reused when the fragment is unhidden.
     */
    private var mapUnityPageState: MapUnityPageState? = null
    private var isFirstMoveCameraLocation = true
    /**
     * Zoom bounds are applied in onMapCreate, so the camera stays between zoom 2 and 21.
     */
    private var maxZoom = 21f
    private val minZoom = 2f


    companion object {
        fun newInstance(extras: Bundle?): ProfileFootprintsMapFragment {
            val fragment = ProfileFootprintsMapFragment()
            fragment.arguments = extras
            return fragment
        }
    }

    override fun needsShowLoading(): Boolean {
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Missing arguments fall back to an empty string rather than null.
        val userId = arguments?.getString("userId") ?: ""
        footprintsViewModel.userId = userId
        val previousPage = arguments?.getString("previousPage") ?: ""
        analysisHelper = ProfileFootprintsAnalysisHelper(footprintsViewModel.userId, previousPage)
        analysisHelper?.exposePage()
        // The cast requires a FootViewMarkerFragment to already be attached under the
        // ViewMarkerFragment class-name tag; if none is found, the cast throws.
        val fragment = childFragmentManager.findFragmentByTag(ViewMarkerFragment::class.java.simpleName) as FootViewMarkerFragment
        fragment.setAnalysisHelper(analysisHelper)
        // The trace is stopped by the first emission of either emptyViewFlow or mapClusterFlow.
        analysisHelper?.startTrace()
    }

    override fun initListener() {
        super.initListener()
        // Opening the scene also hides the local badge and posts a dismiss event so other
        // listeners can clear theirs.
        viewBind.profileBlopeeEntrance.setOnSafeClickListener {
            val json = JSONObject()
            json.put("sceneName", "BlopeeWorld")
            json.put("sceneData", JSONObject())
            openPage("unityContainerPage", json)
            analysisHelper?.clickBlopeeEntrance()
            viewBind.blopeeBadge.makeGone()
            post(XBaseEvent("blopee_badge_dismiss", null))
        }
        // The entrance is shown, and the badge fetched, only when the stored flag is true; it
        // defaults to false.
        val blopee_avaliable = MMKVHelper.getValue("blopee_avaliable", false) as Boolean
        viewBind.profileBlopeeEntrance.isVisible = blopee_avaliable
        if (blopee_avaliable) {
            lifecycleScope.launch(Dispatchers.IO) {
                // The async is awaited immediately, so the fetch runs sequentially on IO; a null
                // badge or any flag other than 1 hides the badge on the main thread.
                val badge = async { BlopeeRepo.fetchBlopeeBadge() }.await()
                withContext(Dispatchers.Main) {
                    viewBind.blopeeBadge.isVisible = badge?.flag == 1
                }
            }
        }
    }

    override fun initMapViewListener() {
        super.initMapViewListener()
        footprintsViewModel.mClusterMarkerCache = ClusterMarkerCache(mapWrapper)


        // On camera idle, the current position and zoom are pushed into the view model's map
        // state.
        mapCameraOperator = MapCameraOperator(mapWrapper) {
            MapConst.log("MapCameraOperator -  Normal Idle. ")
            footprintsViewModel.updateMapState(position = mapWrapper.currentLatLng, zoomLevel = mapWrapper.currentZoom)
        }

        // Each click is passed to every listener registered in the view model, in list order.
        mapWrapper.setOnMapClickListener {
            footprintsViewModel.mapClickListener.forEach { listener ->
                listener(it)
            }
        }

        mapWrapper.setOnCameraMoveListener {
            footprintsViewModel.mapMoveListeners.forEach { listener ->
                listener()
            }
        }

        val emptyViewFlow = footprintsViewModel.emptyViewFlow
        collectStateFlow(emptyViewFlow) {
            // The trace stops on every emission, including false; only true builds the empty view.
            analysisHelper?.stopTrace()
            if (!it) return@collectStateFlow
            val emptyView = CommonEmptyView(requireContext())
            emptyView.setText(getStrRes(R.string.global_page_content_empty))
            emptyView.setEmptyImage(R.drawable.image_common_empty_style_1)
            emptyView.setBackgroundColor(emptyView.resources.getColor(R.color.color_white))
            // The view is inserted one index before back; for example, with back at index 3 it
            // lands at 2, so back keeps drawing above it.
            viewBind.root.addView(emptyView, viewBind.root.indexOfChild(viewBind.back) - 1)
            val emptyViewLp = emptyView.layoutParams as ConstraintLayout.LayoutParams
            // After 50 ms the height is set to 0, which ConstraintLayout treats as
            // match-constraint, so the view stretches between its constraints.
            emptyView.postDelayed({
                emptyViewLp.height = 0
                emptyView.layoutParams = emptyViewLp
            }, 50)
            // A generated id is needed before the constraint calls below can reference this view.
            emptyView.id = View.generateViewId()
            viewBind.root.lctb(emptyView.id, viewBind.back.id)
            viewBind.root.lcbb(emptyView.id, ConstraintSet.PARENT_ID)
            // The map fragment is removed; commitAllowingStateLoss avoids an exception if the
            // state is already saved.
            childFragmentManager.findFragmentById(R.id.google_map)?.let {
                childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
        }


        val mapUnityPageStateFlow = footprintsViewModel.mapUnityPageStateFlow
        collectStateFlow(mapUnityPageStateFlow) {
            MapConst.log("Flow mapUnityPageStateFlow, $it")
            // The new and previous states are both passed so the view model can compare them; a
            // copy is then kept as the next previous state.
            footprintsViewModel.fetchFootprints(it, mapUnityPageState)
            mapUnityPageState = it.copy()
        }

        val mapCameraOperatorFlow = footprintsViewModel.mapCameraOperatorFlow
        collectShareFlow(mapCameraOperatorFlow) {
            // Null emissions are ignored, and camera commands are dropped until the operator is
            // created.
            if (it == null) return@collectShareFlow
            mapCameraOperator?.operatorMapCamera(it)
        }
        val mapClusterFlow = footprintsViewModel.mapClusterFlow
        collectStateFlow(mapClusterFlow) {
            MapConst.log("Flow mapClusterFlow, $it")
            analysisHelper?.stopTrace()
            isFirstMoveCameraLocation = false
        }

        val loadingViewFlow = footprintsViewModel.loadingViewFlow
        collectStateFlow(loadingViewFlow) {
            viewBind.llLoading.isVisible = it
        }
    }

    /**
     * Buildings, rotation, tilt, the toolbar and the compass are all turned off, so the map stays
     * flat and north-up.
     */
    override fun onUiReady() {
        mapWrapper.isBuildingsEnabled = false
        mapGestureHelper.isRotateGesturesEnabled = false
        mapGestureHelper.isTiltGesturesEnabled = false
        mapGestureHelper.isMapToolbarEnabled = false
        mapGestureHelper.isCompassEnabled = false

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        viewBind.back.setOnSafeClickListener {
            this.activity?.onBackPressed()
        }
        arguments?.let {
            val isBlopeeBadge = it.getBoolean("blopee_badge", false)
            // This group's visibility comes only from the blopee_badge argument, separately from
            // the badge fetched in initListener.
            viewBind.groupBlopeeBadge.isVisible = isBlopeeBadge
        }
    }

    override fun onMapCreate(googleMap: GoogleMap) {
        super.onMapCreate(googleMap)
        // The view model receives the wrapper only once the map exists, so its map calls depend on
        // onMapCreate having run.
        footprintsViewModel.mapWrapper = mapWrapper
        mapWrapper.setMaxZoomPreference(maxZoom)
        mapWrapper.setMinZoomPreference(minZoom)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && mapUnityPageState != null) {
            // The same stored state is passed as both current and previous, which refetches for
            // the last known map position.
            footprintsViewModel.fetchFootprints(mapUnityPageState!!, mapUnityPageState)
        }
    }

}
