/*
 * Shows a map page for nearby topics, kept hidden until the first location fix arrives, then
 * centered on that fix with the map and the panel in viewBind.c revealed. Location timing is
 * traced from onCreate, where startTrace stores traceId, to onLocationReceived, which stops the
 * trace and reports success; onDestroy reports failure when the map is not ready or has no current
 * position. onLocationFlowStart locks the map gestures, creates mapManager and gives the panel
 * either the topic list parsed from the arguments or a fetched one, which the observer in
 * initListener applies. The locate button depends on mapManager having been created there.
 */
package com.ralvifen.local.googleMap.fragment

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import com.ralvifen.common.utils.GsonUtil
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.local.MainNewActivity
import com.ralvifen.local.bottomTab.MainTabMode
import com.ralvifen.local.buzz.bean.TopicListBean
import com.ralvifen.local.googleMap.map.ModelMapManager
import com.ralvifen.track.LocalTrack
import com.ralvifen.track.u3d.StaticService
import com.ralvifen.zheli.uitls.TrulyPermissionUtil
import com.google.android.gms.maps.GoogleMap
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentBuzzMapBinding
import org.json.JSONObject
import unnamed.ActionResolver
import unnamed.BlockKeyUtils
import unnamed.FragmentLifecycleScopes
import unnamed.LifecycleHolder
import unnamed.PageName
import unnamed.TraceParams
import unnamed.TrackEvent
import unnamed.hi
import utils.track.PerformanceMonitorServices

/**
 * Buzz信息流 - 附近详情页（地图模块）
 */
@PageName(pageName = "PageMapFind")
class BuzzMapFragment : BaseMapFragment<FragmentBuzzMapBinding>(),
    LifecycleHolder {

    /**
     * Set only by parseTopicLists when the "ongoingLists" argument is a non-empty JSON string;
     * when it stays null, onLocationFlowStart fetches the list instead.
     */
    private var topicListBean: TopicListBean? = null

    /**
     * Assigned in onLocationFlowStart; reading it earlier throws, so updateLocation must not run
     * before then, and the locate click checks isInitialized first.
     */
    private lateinit var mapManager: ModelMapManager

    /**
     * Filled by the asynchronous startTrace callback; while it is null, onLocationReceived sends
     * no stopTrace.
     */
    private var traceId: String? = null

    override fun initArguments(bundle: Bundle?) {
        super.initArguments(bundle)
        parseTopicLists(arguments)
    }

    /**
     * 更新定位位置
     */
    fun updateLocation(location: Location) {
        mapManager.onLocationUpdate(location)
    }

    /**
     * Order: stop the trace, report success, move the camera, reveal the map view hidden in
     * setupMap and the panel, then hand the fix to mapManager.
     */
    override fun onLocationReceived(location: Location) {
        traceId?.let {
            PerformanceMonitorServices.invokeMethod("stopTrace", TraceParams(traceId = it), null)
        }
        StaticService.report(
            "map_location", TrackEvent(
                page = "map",
                module = "detail",
                asset = "location",
                status = "success"
            )
        )

        // 将地图移动到当前定位
        getMapWrapper().moveTo(BlockKeyUtils.toMapPoint(location))

        getMapFragment().view?.makeVisible()
        viewBind.c.makeVisible()

        updateLocation(location)
    }

    override fun setupMap(googleMap: GoogleMap) {
        super.setupMap(googleMap)
        // Stays hidden until onLocationReceived makes it visible after the first fix.
        getMapFragment().view?.makeGone()
        BlockKeyUtils.applyMapStyle(getMapWrapper(), R.raw.google_map_default_style)
    }

    override fun onLocationFlowStart() {
        getMapGestureHelper().setZoomGesturesEnabled(false)
        getMapGestureHelper().setScrollGesturesEnabled(false)
        getMapWrapper().setLocationButtonEnabled(false)
        getMapGestureHelper().setRotateGesturesEnabled(false)
        getMapGestureHelper().setTiltGesturesEnabled(false)
        mapManager = ModelMapManager(getMapWrapper(), this)

        viewBind.c.setMapFragment(this@BuzzMapFragment)
        // A sortList from the arguments wins; if the bean or its sortList is null, the list is
        // fetched and arrives through the observer registered in initListener.
        if (topicListBean != null && topicListBean?.sortList != null) {
            viewBind.c.setTranslateTopView(topicListBean?.sortList!!)
        } else {
            locationViewModel.fetchTopicList()
        }
    }

    override fun initListener() {
        // 设置定位按钮点击事件
        viewBind.f.setOnClickListener {
            val context = it.context

            // 检查定位权限
            if (!TrulyPermissionUtil.hasLocationPermission(context)) {
                requestLocationPermission()
                return@setOnClickListener
            }

            // Ignores clicks that come before onLocationFlowStart has created the manager.
            if (!::mapManager.isInitialized) return@setOnClickListener

            // With the panel INVISIBLE, the map moves to the manager's last location; otherwise
            // the click is delegated to the manager.
            if (viewBind.c.visibility == View.INVISIBLE) {
                moveToLastLocation(mapManager.getLastLocation(), true)
            } else {
                mapManager.onLocateClicked()
            }
        }
        viewBind.b.setOnClickListener {
            // 关闭页面/返回
            activity?.finish()
        }
        viewBind.c.setOnClickListener {

        }

        // Only a non-null result with a non-empty topicList updates the panel; null or empty
        // results leave it unchanged.
        locationViewModel.getTopicListData().observe(viewLifecycleOwner) { it ->
            if (it != null && !it.topicList.isNullOrEmpty()) {
                viewBind.c.setTranslateTopView(it.topicList!!)
            }
        }
    }

    override fun getLifecycleScope(): LifecycleCoroutineScope {
        return FragmentLifecycleScopes.scopeOf(this)
    }

    override fun onMapSetUp() {
        // The panel's expansion state shows or hides views e and j together.
        viewBind.c.setOnStateChangeListener { _, isExpanded ->
            viewBind.e.isVisible = isExpanded
            viewBind.j.isVisible = isExpanded
        }
        // Replaces the listener set on b in initListener, with the same finish behavior.
        viewBind.b.setOnClickListener {
            // 返回按钮
            activity?.finish()
        }
        viewBind.e.setOnClickListener {
            // 触发路由跳转
            val context = this@BuzzMapFragment.context
            if (context != null) {
                val intent = Intent(context, MainNewActivity::class.java).apply {
                    putExtra("openPage", MainTabMode.Explore.tabName)
                    // Starting an activity from a non-Activity context requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    if (context !is Activity) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }
                context.startActivity(intent)
            }
            // The click is tracked even when no context was available to start the activity.
            LocalTrack.instance.clickWidgetSync {
                put("page", "PageBuzzFeed")
                put("card", "start_card")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PerformanceMonitorServices.invokeMethod("startTrace", TraceParams(
            type = "location",
            page = "map",
            module = "detail",
            asset = "location",
        ), object : ActionResolver {
            override fun success(data: Any?) {
                // Expects the success payload to be a JSONObject carrying "traceId".
                traceId = (data as JSONObject).optString("traceId")
            }

            // On failure traceId stays null, so onLocationReceived skips stopTrace.
            override fun fail(code: Int, message: String?, detail: String?) {}
        })
    }

    /**
     * Reports "failed" when the fragment goes away while the map is not ready or has no current
     * position, the counterpart of the success report in onLocationReceived.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 检查定位是否未满足
        if (!isMapReady() || getMapWrapper().getCurrentPosition() == null) {
            // 定位未完成时上报 failed
            StaticService.report(
                "map_location", TrackEvent(
                    page = "map",
                    module = "detail",
                    asset = "location",
                    status = "failed"
                )
            )
        }
    }

    override fun getPageHost(): hi = this

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBuzzMapBinding {
        return FragmentBuzzMapBinding.inflate(inflater, container, false)
    }

    private fun parseTopicLists(arguments: Bundle?) {
        // A missing or empty argument leaves topicListBean null.
        arguments?.getString("ongoingLists")?.let {
            if (it.isNotEmpty()) {
                topicListBean = GsonUtil.gson.fromJson(it, TopicListBean::class.java)
            }
        }
    }
}
