/*
 * Shows landmarks on the map as clustered markers, logs which landmark cards come into view, and
 * opens a detail popup when a landmark is picked. initView must run before initListener, because
 * the listener reads locationMaker, a lateinit field that initView sets. Landmark lists come from
 * viewModel.landmarkFlow. After the first list arrives, setIntLandmark acts at once; before that,
 * it stores its target for initLandmarkData. Each detail request shows a loading dialog, which the
 * landmarkDetailFlow collector dismisses before it fills the popup found by its class-name tag.
 */
package com.ralvifen.local.googleMap.map

import android.content.Context
import androidx.annotation.Keep
import com.ralvifen.common.utils.orDefault
import com.ralvifen.common.utils.orFalse
import com.ralvifen.local.googleMap.bean.LandmarkBean
import com.ralvifen.local.googleMap.bean.LandmarkDetailBean
import com.ralvifen.local.googleMap.manager.LocationMarker
import com.ralvifen.local.googleMap.widget.LandmarkDetailView
import com.ralvifen.track.LocalTrack
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.Cluster
import com.rallenia.obteto.databinding.FragmentGoogleMapBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import unnamed.ClusterClickListener
import unnamed.LandmarkMarkerControl
import unnamed.LifecycleHolder
import unnamed.MapWrapper
import unnamed.dpToPx
import unnamed.moveTo
import utils.UserInfoServiceManager

@Keep
class CommonModelMap(
    mapWrapper: MapWrapper,
    lifecycle: LifecycleHolder,
    manager: ModelMapManager
) : AModelMap<FragmentGoogleMapBinding>(mapWrapper, lifecycle, manager) {
    /**
     * Zoom used by every moveTo here: on landmark click, in setIntLandmark and in
     * initLandmarkData.
     */
    var maxZoom: Float = 17.0F//移动到指定坐标时候的缩放比

    lateinit var locationMaker: LocationMarker   //当前位置点以及地图点击选中位置的标记点

    /**
     * Pending target kept by setIntLandmark while no landmark data exists; initLandmarkData
     * consumes and clears all three fields.
     */
    private var initLat: Double? = null
    private var initLon: Double? = null
    private var initLandmarkId: String? = null
    /**
     * Set true by the first landmarkFlow emission and never reset in this class.
     */
    private var hasLandmarkData: Boolean = false

    //地标数据
    private val landmarkMarkerControl by lazy { LandmarkMarkerControl(lifecycle, mapWrapper) }

    //获取markerCollection之后需要设置各种状态的监听在这里添加监听
    override fun initListener() {

        // Every marker click is consumed, since both branches return true. When getCoverMaker
        // yields a landmark, the click goes to the map's marker manager so the cluster listener
        // handles it; otherwise only the external onMarkerClick callback sees it.
        locationMaker.markerCollection.setOnMarkerClickListener {
            //如果是点击地标计算点击位置离地标最近的数据
            val latLng = it.position
            val landmark = getCoverMaker(
                latLng,
                locationMaker,
                landmarkMarkerControl
            )
            if (landmark != null) {
                mapWrapper.markerManager.onMarkerClick(landmark)
                return@setOnMarkerClickListener true
            }
            onMarkerClick?.invoke(it, locationMaker)
            return@setOnMarkerClickListener true
        }

        // Each emission replaces all landmark markers and then flushes any pending target from
        // setIntLandmark.
        lifecycle.lifecycleScope.launch {
            viewModel.landmarkFlow.collect {
                hasLandmarkData = true
                addLandMarks(it)
                initLandmarkData()
            }
        }

        lifecycle.lifecycleScope.launch {
            viewModel.landmarkDetailFlow.collect {
                // The dialog is dismissed even for a null detail, because showLandmarkDetail only
                // returns early after this call.
                dismissLoadingDialog()
                showLandmarkDetail(it)
            }
        }

        landmarkMarkerControl.setClusterListener(object : ClusterClickListener<LandmarkBean> {
            //如果是点击了聚合布局 自动缩放地图视角
            override fun onClusterClick(cluster: Cluster<LandmarkBean>) {
                clusterClick(cluster)
            }

            //点击地标 请求地标详情接口
            override fun onItemClick(marker: LandmarkBean) {
               // Moves the camera first, then requests details; the loading dialog stays until
               // landmarkDetailFlow emits.
               mapWrapper.moveTo(marker.position.latitude,marker.position.longitude,maxZoom)

                showLoadingDialog()
                viewModel.loadLandmarkDetail(marker.landmarkId)
                val params = LocalTrack.PageParams()
                params.withParam("page", "PageMapFind")
                params.withParam("card", "landmark_card")
                params.withParam("landmark_id", marker.landmarkId)
                // action_id is explore_model only when the menu is menu_model_nomal; any other
                // value, including a null binding, gives content_model.
                params.withParam(
                    "action_id",
                    if (binding?.mapMenuView?.currentMenu == "menu_model_nomal") "explore_model" else "content_model"
                )
                LocalTrack.instance.clickCard(params.toJson())
            }
        })
    }

    override fun initView() {
        //创建定位标记
        locationMaker = LocationMarker(lifecycle, mapWrapper)
        locationMaker.addLocationMarker(manager.getLocation())

        // The popup is built through its Context constructor and tagged with its class name.
        // onMapClick, dismissPopView and showLandmarkDetail find it by that tag. With no binding,
        // no popup is added.
        val pop = binding?.root?.run {
            val pop = LandmarkDetailView::class.java.getConstructor(Context::class.java)
                .newInstance(context)
            pop.layoutParams = createPopViewLayoutParams(context)
            pop.tag = LandmarkDetailView::class.java.name
            addView(pop)
            pop
        }
        pop?.attachCombineView(binding?.combineView)
        pop?.hide()
    }

    /**
     * Visible-card logging runs on every camera idle, but landmarks reload only for a logged-in
     * user, with zoom truncated by toInt, so 15.7 becomes 15.
     */
    override fun onCameraIdle(center: LatLng) {
        localTrackMarkerView()
        if (UserInfoServiceManager.instance.isLoggedIn()) {
            //更新地标数据
            viewModel.loadLandmarkData(
                center, manager.getZoomLevel().toInt()
            )
        }
    }

    override fun onMapClick(latLng: LatLng): Boolean {
        //如果此时详情界面正在展示 拦截此次地图点击事件  必须先消除卡片
        val pop =
            binding?.root?.findViewWithTag<LandmarkDetailView>(LandmarkDetailView::class.java.name)
        // orFalse treats a missing popup as inactive, so the map click is not consumed.
        if (pop?.isActive().orFalse()) {
            //关闭详情
            dismissPopView()
            return true
        }
        return false
    }

    /**
     * A later call made before data arrives overwrites any earlier stored target, so only the last
     * one is shown.
     */
    fun setIntLandmark(lat: Double, lon: Double, landmarkId: String) {
        if (hasLandmarkData) {
            mapWrapper.moveTo(lat, lon, maxZoom)
            showLoadingDialog()
            viewModel.loadLandmarkDetail(landmarkId)
        } else {
            initLat = lat
            initLon = lon
            initLandmarkId = landmarkId
        }
    }

    var onMarkerClick: ((marker: Marker, locationMaker: LocationMarker) -> Unit)? = null

    fun setOnMarkerClickListener(onMarkerClick: (marker: Marker, locationMaker: LocationMarker) -> Unit) {
        this.onMarkerClick = onMarkerClick
    }

    override fun dismissPopView() {
        var pop =
            binding?.root?.findViewWithTag<LandmarkDetailView>(LandmarkDetailView::class.java.name)
        pop?.hide()
        // Resets combineView's vertical offset to 0 along with hiding the popup.
        binding?.combineView?.run {
            translationY = 0f
        }
    }

    private fun addLandMarks(marks: Collection<LandmarkBean>?) {
        // A null or empty list leaves the current markers on the map instead of clearing them.
        if (marks.isNullOrEmpty()) return
        landmarkMarkerControl.clear()
        landmarkMarkerControl.addItems(marks.toMutableList() as ArrayList<LandmarkBean>)
        localTrackMarkerView()
    }

    private fun clusterClick(cluster: Cluster<LandmarkBean>?) {
        if (cluster == null) return
        // The model is marked selected even when the zoom check below stops the camera move.
        manager.onModelSelected(this)
        val zoom = mapWrapper.cameraPosition.zoom
        // Above zoom 16.8 a cluster click does nothing more, so the camera stays where it is.
        if (zoom > 16.8) {
            return
        }
        clusterItemsScatter(cluster.items.toMutableList())
    }

    /**
     * compareValues orders a null latitude or bean before any number.
     */
    class LatitudeComparator : Comparator<LandmarkBean> {
        override fun compare(o1: LandmarkBean?, o2: LandmarkBean?): Int {
            return compareValues(o1?.position?.latitude, o2?.position?.latitude)
        }
    }

    class LongitudeComparator : Comparator<LandmarkBean> {
        override fun compare(o1: LandmarkBean?, o2: LandmarkBean?): Int {
            return compareValues(o1?.position?.longitude, o2?.position?.longitude)
        }
    }

    /**
     * 将地图视角移动到包含聚合内所有地标的范围
     * */
    private fun clusterItemsScatter(items: MutableList<LandmarkBean>) {
        // The list is sorted by latitude to take south (first) and north (last), then re-sorted by
        // longitude for west and east. Example: (10,20), (12,18), (11,25) gives SW (10,18) and NE
        // (12,25). A single item makes both corners the same point.
        if (items.size > 1) {
            items.sortWith(LatitudeComparator())
        }
        val north = items.last().position.latitude
        val south = items.first().position.latitude

        if (items.size > 1) {
            items.sortWith(LongitudeComparator())
        }
        val west = items.first().position.longitude
        val east = items.last().position.longitude

        val bounds = LatLngBounds(
            LatLng(south, west), // SW bounds
            LatLng(north, east), // NE bounds
        )
        // Keeps 50dp of padding between the bounds and the map edges.
        val update = CameraUpdateFactory.newLatLngBounds(bounds, 50.dpToPx)
        mapWrapper.moveCamera(update)
    }

    /**
     * 上传视野内的地标卡片
     * */
    private fun localTrackMarkerView() {
        // Each landmark inside the visible bounds is logged once, guarded by isUpload. Leaving the
        // view clears the flag, so coming back into view logs it again.
        val visibleBounds = mapWrapper.getProjection().visibleRegion
        val visibleLatBounds = visibleBounds.latLngBounds
        landmarkMarkerControl.getLandmarks().forEach { b ->
            if (visibleLatBounds.contains(b.position)) {
                if (!b.isUpload) {
                    b.isUpload = true
                    LocalTrack.instance.viewCardBuilder {
                        withPage("PageMapFind")
                        withCard("landmark_card")
                        withParam("landmark_id", b.landmarkId)
                        val group = when (binding?.mapMenuView?.currentMenu) {
                            "menu_model_nomal" -> {
                                "explore_model"
                            }
                            else -> {
                                "content_model"
                            }
                        }
                        withParam("action_id", group)
                    }
                }
            } else {
                b.isUpload = false
            }
        }
    }

    //地标数据到达后 处理之前暂存的待展示地标
    @Synchronized
    private fun initLandmarkData() {
        // Runs only when all three pending values are set and the id is non-empty. Clearing them
        // afterwards makes the stored request fire once.
        if (initLat != null && initLon != null && !initLandmarkId.isNullOrEmpty()) {
            mapWrapper.moveTo(initLat.orDefault(), initLon.orDefault(), maxZoom)
            showLoadingDialog()
            viewModel.loadLandmarkDetail(initLandmarkId ?: "")
            initLat = null
            initLon = null
            initLandmarkId = null
        }
    }

    /**
     * 请求到地标详情要适配详情布局 在点击marker
     * */
    private fun showLandmarkDetail(detailBean: LandmarkDetailBean?) {
        if (detailBean == null) return
        // Attaches the current device location before display and marks this model as selected.
        detailBean.currentLocation = mapWrapper.getCurrentLocation()
        manager.onModelSelected(this)
        val pop =
            binding?.root?.findViewWithTag<LandmarkDetailView>(LandmarkDetailView::class.java.name)
        pop?.showWithData(detailBean)
    }
}
