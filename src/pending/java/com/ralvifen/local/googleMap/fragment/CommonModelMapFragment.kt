/*
 * Shows a map that stays hidden until the first location fix, then centers on that fix and shows
 * either the user's own location or a landmark given in the arguments. setupMap reads the "mode",
 * "lat", "lon" and "landmarkId" arguments. onLocationFlowStart turns off map controls and creates
 * mapManager; onLocationReceived and the menu listeners use mapManager without checking it, and
 * only onLocateClick checks that it exists. Menu clicks and the public-mode toggle switch the
 * manager's map type and send a tracking event. Participate info from the view model is shown
 * together with the current map type.
 */
package com.ralvifen.local.googleMap.fragment

import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.orDefault
import com.ralvifen.local.floating.collectMutableFlow
import com.ralvifen.local.googleMap.activity.MapNewUserGuideActivity
import com.ralvifen.local.googleMap.map.ModelMapManager
import com.ralvifen.local.googleMap.map.ModelMapType
import com.ralvifen.track.LocalTrack
import com.ralvifen.zheli.uitls.TrulyPermissionUtil
import com.google.android.gms.maps.GoogleMap
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentGoogleMapBinding
import unnamed.CallbackOwner
import unnamed.FragmentLifecycleScopes
import unnamed.LifecycleHolder
import unnamed.OnMenuViewClickListener
import unnamed.applyMapStyle
import unnamed.makeLatLng
import utils.UserInfoServiceManager

class CommonModelMapFragment: BaseMapFragment<FragmentGoogleMapBinding>(), LifecycleHolder {

    // 地图绘制器
    private lateinit var mapManager: ModelMapManager
    /**
     * Bundle.getDouble gives 0.0 for a missing key, so lat and lon are null only when arguments
     * itself is null.
     */
    private var lat: Double? = null
    private var lon: Double? = null
    private var landmarkId: String? = null
    /**
     * The default is "explore". Only "bZone" is handled specially, and it preselects the B-zone
     * menu on the first location fix.
     */
    private var mode = "explore"
    // 模式是否已初始化
    private var modeApplied = false

    override val callbacks: CallbackOwner get() = this
    override fun getLifecycleScope(): LifecycleCoroutineScope {
        return FragmentLifecycleScopes.getLifecycleScope(this)
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) = FragmentGoogleMapBinding.inflate(inflater, parent, false)

    override fun setupMap(map: GoogleMap) {
        super.setupMap(map)
        // The map view stays hidden until onLocationReceived has moved the camera and made it
        // visible.
        mapFragment.view?.makeGone()
        mapWrapper.applyMapStyle(R.raw.google_map_default_style)
        mode = arguments?.getString("mode") ?: "explore"
        // Resetting here means each new map setup applies the mode again, once.
        modeApplied = false
        lat = arguments?.getDouble("lat")
        lon = arguments?.getDouble("lon")
        landmarkId = arguments?.getString("landmarkId")
    }

    override fun onLocationFlowStart() {
        // 地图手势操作
        mapGestureHelper.setIsCompassEnabled(false)
        mapGestureHelper.setIsMyLocationButtonEnabled(false)
        mapWrapper.setIsZoomControlsEnabled(false)
        mapGestureHelper.setIsMapToolbarEnabled(false)
        mapGestureHelper.setIsZoomGesturesEnabled(false)
        // mapManager is created here, after all gestures and controls have been turned off.
        mapManager = ModelMapManager(mapWrapper, this)
    }

    /**
     * 收到位置更新
     */
    override fun onLocationReceived(location: Location) {
        mapWrapper.moveAnim(location.makeLatLng())
        mapFragment.view?.makeVisible()
        updateMapLocation(location)

        // The menu and the participate-info request are only for logged-in users.
        if (UserInfoServiceManager.isLoggedIn()) {
            viewBind.mapMenuView.makeVisible()
            mapViewModel.requestParticipateInfo()
        }

        // 初始化模式
        if (modeApplied) {
            // 模式仅初始化一次
        } else if (mode == "bZone"){
            // "bZone" takes effect even when logged out. A logged-out user in any other mode
            // leaves modeApplied false, so this check runs again on the next fix.
            modeApplied = true
            viewBind.mapMenuView.selectMenu("menu_model_bonz")
        }else if (UserInfoServiceManager.isLoggedIn() ){
            // 若为已登录
            modeApplied = true
            viewBind.guideView.show()
        }
    }

    private fun updateMapLocation(location: Location) {
        // Example: lat=31.2, lon=121.5 and landmarkId="L1" show the landmark if the user is logged
        // in, and their own location if not. An empty landmarkId always falls back to their own
        // location.
        if (lat != null && lon != null && landmarkId?.isNotEmpty() == true) {
            if (!UserInfoServiceManager.isLoggedIn()) {
                mapManager.showMyLocation(location)
            }else{
                // The empty-string fallback is never used here because the outer check requires a
                // non-empty landmarkId.
                mapManager.showLandmark(location, lat.orDefault(), lon.orDefault(), landmarkId ?: "")
            }
        } else {
            mapManager.showMyLocation(location)
        }
    }

    override fun initListener() {
        viewBind.mapMenuView.onMenuViewClickListener = object: OnMenuViewClickListener{
            override fun onMenuClick(menuName: String) {
                when(menuName){
                    "menu_model_bonz" -> {
                        // 若非进入的内容小镇, 进行新人引导
                        if (mode != "bZone"){
                            // The first-time guide under key "MAP_PAGE" is skipped when the
                            // fragment was opened in bZone mode.
                            MapNewUserGuideActivity.showIfFirstTime(requireActivity(), "MAP_PAGE")
                        }

                        mapManager.switchMapType(ModelMapType.B_ZONE)
                        trackMapAction("content_model")
                    }
                    "menu_model_nomal" -> {
                        mapManager.switchMapType(ModelMapType.EXPLORE)
                        trackMapAction("explore_model")
                    }
                }
            }

            // publicMode true switches to B_ZONE_BON and false to B_ZONE. Both cases are tracked
            // as "energy".
            override fun onMenuCheckedChange(menuName: String, publicMode: Boolean) {
                if (publicMode){
                    mapManager.switchMapType(ModelMapType.B_ZONE_BON)
                }else{
                    mapManager.switchMapType(ModelMapType.B_ZONE)
                }

                trackMapAction("energy")
            }
        }
        viewBind.participateInfoView.setOnClickListener { onParticipateClick(it) }

        // Each emission is rendered with the map type read at that moment, not the type in effect
        // when collection started.
        collectMutableFlow(mapViewModel.getParticipateInfoFlow()) { models ->
            viewBind.participateInfoView.showData(models, mapManager.getMapType())
        }
    }

    //点击参与竞拍
    private fun onParticipateClick(view: View) {
        ParticipateInfoFragment.show(this)
        LocalTrack.instance.clickWidgetSuspend {
            put("page", "PageMapFind")
            put("card", "auction_entrance_card")
            // Sends "content_model" while the type is EXPLORE, and "explore_model" for any other
            // type.
            put("action_id", if (mapManager.getMapType() == ModelMapType.EXPLORE)"content_model" else "explore_model")
        }
    }

    // 点击定位, 恢复到定位点
    private fun onLocateClick(view: View) {
        // Without location permission, the permission is requested and the camera does not move.
        if (!TrulyPermissionUtil.hasLocationPermission(view.context)) {
            requestLocationPermission()
            return
        }

        // 地图管理器尚未创建时不处理
        if (this::mapManager.isInitialized) {
            val type =  mapManager.getLocateType()
            moveToLastLocation(type, true)
        }
    }

    //点击返回
    private fun onBackClick(v: View) {
        activity?.finish()
    }

    /**
     * The locate and back buttons are wired only once the map is set up.
     */
    override fun onMapSetUp() {
        viewBind.btnLocate.setOnClickListener { onLocateClick(it) }
        viewBind.btnBack.setOnClickListener { onBackClick(it) }
    }

    private fun trackMapAction(actionId: String) {
        LocalTrack.instance.clickWidgetLogged {
            put("page", "PageMapFind")
            put("card", "filter_card")
            put("action_id", actionId)
        }
    }
}
