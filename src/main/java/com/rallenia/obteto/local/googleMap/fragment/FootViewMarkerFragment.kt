/*
 * Overlays marker views on a Google map and keeps each one pinned to its geographic position.
 * Cluster results from the shared FootprintsViewModel become child views of the binding's root
 * FrameLayout through FootMarkerAdapter. Every camera move projects each child's LatLng back to
 * screen pixels. Map taps arrive as LatLng, are converted to a screen point, and are tested
 * against the children from the topmost down, with at most one tap handled per second. A tapped
 * footprint marker opens either a details page or a bottom-sheet list, depending on its heat
 * value.
 */
package com.rallenia.obteto.local.googleMap.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope

import android.util.Log
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.VibratorCompat
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.databinding.FragmentMarkerBaseViewBinding
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.analysis.ProfileFootprintsAnalysisHelper
import com.rallenia.obteto.local.floating.collectShareFlow
import com.rallenia.obteto.local.footprints.fragment.ProfileFootprintsListFragment
import com.rallenia.obteto.local.footprints.viewmodel.FootprintsMark
import com.rallenia.obteto.local.footprints.viewmodel.FootprintsViewModel
import com.rallenia.obteto.local.googleMap.bean.MapAoiBean
import com.rallenia.obteto.local.googleMap.map.IMapLifecycle
import com.rallenia.obteto.local.googleMap.util.CameraOperatorEvent
import com.rallenia.obteto.local.googleMap.util.MapConst
import com.rallenia.obteto.local.googleMap.widget.IMarker
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog3

import org.json.JSONArray
import org.json.JSONObject

import service.routePath.openPage

import utils.AppStateObservable

class FootViewMarkerFragment : BaseFragment(), IMapLifecycle {
    /**
     * Scoped to the activity, so the map host and this overlay share the same map wrapper,
     * listeners and flows.
     */
    private val footprintsViewModel: FootprintsViewModel by activityViewModels()
    lateinit var viewBinding: FragmentMarkerBaseViewBinding
    private var viewMarkerAdapter: FootMarkerAdapter? = null
    /**
     * Set when a tap is handled and cleared by a delayed post THROTTLE_INTERVAL ms later; while it
     * is true, map taps are ignored.
     */
    private var isThrottleActiveBean = false
    /**
     * The marker and view last passed to exeVisualCenter; the next call compares against them to
     * detect a change of center.
     */
    private var inVisualCenter: IMarker? = null
    private var inVisualCenterView: View? = null

    private var analysisHelper: ProfileFootprintsAnalysisHelper? = null
    private val THROTTLE_INTERVAL = 1000L
    private val focusZoomLevel = 12f

    /**
     * These overrides give the map layer this fragment's own ViewModel store, lifecycle and
     * coroutine scope, so map work is tied to the fragment rather than the activity.
     */
    override fun getViewModelStoreOwner(): ViewModelStoreOwner = this
    override fun getMapLifecycle(): Lifecycle = lifecycle
    override fun getLifecycleOwner(): LifecycleOwner = this
    override fun getLifecycleScope(): LifecycleCoroutineScope = lifecycleScope

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentMarkerBaseViewBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("FootViewMarkerFragment", "FootViewMarkerFragment ===> onResume() called")
        // Re-sends the last known camera center on resume without forcing it. Nothing happens if
        // the wrapper or its center is null, and a missing zoom is sent as 0.
        footprintsViewModel.mapWrapper?.currentLatLng?.let { center ->

            val currentZoom = footprintsViewModel.mapWrapper?.currentZoom ?: 0F

            footprintsViewModel.updateMapState(
                position = center,
                zoomLevel = currentZoom,
                isForce = false
            )


        }
    }

    private fun initView() {
        viewMarkerAdapter = FootMarkerAdapter(requireContext())
    }

    private fun initListener() {

        // Clicks arrive as map coordinates; projecting them gives the screen point used to find
        // which overlay view was tapped. If there is no projection yet, the click is dropped.
        footprintsViewModel.addMapClickListener {
            val mapWrapper = footprintsViewModel.mapWrapper
            mapWrapper?.projection?.toScreenLocation(LatLng(it.latitude, it.longitude))?.let { point ->
                checkMarkerClick(point)
            }
        }

        // Each camera move first repositions every marker view and then re-runs the center check,
        // so the check sees up-to-date view positions.
        footprintsViewModel.mapMoveListeners.add {
            refreshPointScreen()
            checkVisualCenter()
        }

        // An empty result removes every marker view from the overlay.
        collectShareFlow(footprintsViewModel.emptyViewFlow) {
            viewBinding.root.removeAllViews()
        }

        collectShareFlow(footprintsViewModel.mapClusterFlow) { value ->
            val showMarkList = mutableListOf<IMarker>()
            showMarkList.addAll(value.marks)

            // The adapter is handed the full new list before any view is bound from it.
            viewMarkerAdapter?.clearMarkerView(showMarkList)

            showMarkList.forEach {
                val startTime = System.currentTimeMillis()
                // 绑定 View，并加入视图树
                viewMarkerAdapter?.markMarkerView(it)?.let { view ->
                    view.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Only views that are not yet attached are added and possibly animated. A view
                    // the adapter returns while it is still attached keeps its place and moves on
                    // the next camera move.
                    if (view.parent == null) {
                        viewBinding.root.addView(view)

                        // refreshPointScreen needs the view's measured width and height. A view
                        // that has not been laid out yet has size 0, so its positioning waits for
                        // the first layout pass.
                        if (view.isLaidOut && !view.isLayoutRequested) {
                            refreshPointScreen()
                            // When the center check reports no change, the newly added view gets
                            // the pulse animation as its entry effect.
                            if (!checkVisualCenter()) {
                                playVisualCenterAnim(view, true)
                            }

                        } else {
                            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                                override fun onLayoutChange(
                                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                                ) {
                                    // Removed on its first call, so the positioning and the pulse
                                    // run once per added view and not on every later layout
                                    // change.
                                    view.removeOnLayoutChangeListener(this)
                                    refreshPointScreen()
                                    if (!checkVisualCenter()) {
                                        playVisualCenterAnim(view, true)
                                    }
                                }
                            })
                        }
                    }

                    val endTime = System.currentTimeMillis()
                    Log.i("zyang_marker", "bindMarkerView cost time: ${endTime - startTime}")
                }
            }
        }
    }

    /**
     * Tests a screen point against the marker views. The throttle is armed before the test, so a
     * tap that misses every view still blocks taps for a full second.
     */
    private fun checkMarkerClick(point: Point) {
        if (isThrottleActiveBean) {
            return
        }
        isThrottleActiveBean = true
        Handler().postDelayed({ isThrottleActiveBean = false }, THROTTLE_INTERVAL)

        val childViews = viewBinding.root.children

        // Walks the children from last to first because later-added children draw on top, so the
        // first hit is the view the user sees; for example, among three overlapping views at
        // indices 0 to 2, index 2 wins.
        for (i in childViews.count() - 1 downTo 0) {
            val child = childViews.elementAt(i)
            val globalRect = getGlobalVisibleRect(child)
            if (globalRect.contains(point.x, point.y)) {
                onMarkerClick(child)
                return
            }
        }
    }

    /**
     * Returns false without checking while the page's map UI state is "CLOSE_VIEW" or "FOCUS".
     * Otherwise it returns what exeVisualCenter reports for a null marker and view, which is true
     * only if a non-null center view was recorded before.
     */
    internal fun checkVisualCenter(): Boolean {
        var isCheckVisualCenter = false

        // 这些地图状态下不检测视觉中心
        if (setOf("CLOSE_VIEW", "FOCUS").contains(footprintsViewModel.mapUnityPageState.mapUIState)) {
            return false
        }

        val map = viewBinding.root

        map.children.forEach { view ->
            val point = Point(view.x.toInt() + view.width / 2, view.y.toInt() + view.height / 2)
        }

        isCheckVisualCenter = exeVisualCenter(null, null)

        return isCheckVisualCenter
    }

    /**
     * Switches the highlighted center. When the new view differs from the stored one, it vibrates
     * for 100 ms (only if the new view is non-null), pulses the new view and returns true; the
     * call for the old view passes false, which plays nothing. Returns false when the fragment has
     * no context or the view is unchanged.
     */
    private fun exeVisualCenter(centerMarker: IMarker?, centerView: View?): Boolean {
        context ?: return false

        var isCheckVisualCenter = false

        if (inVisualCenterView != centerView) {

            centerView?.let {
                VibratorCompat.vibrate(requireContext(), 100)
            }

            playVisualCenterAnim(inVisualCenterView, false)
            playVisualCenterAnim(centerView, true)
            isCheckVisualCenter = true

            MapConst.log("exeVisualCenter centerMarker: $centerMarker")
        }
        // Stored even when unchanged, so the next call compares against this value.
        inVisualCenter = centerMarker.also { it }
        inVisualCenterView = centerView.also { it }
        return isCheckVisualCenter
    }

    /**
     * Coordinates are global, in the same space as the screen point that checkMarkerClick compares
     * them with.
     */
    private fun getGlobalVisibleRect(view: View): Rect {
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        return rect
    }

    /**
     * Plays a short pulse on the view; with a null view or isAnim false it does nothing. Timeline:
     * grow to 105% over 300 ms, shrink to 95% over 200 ms, then return to 100% over 200 ms, 700 ms
     * in total, all at constant speed.
     */
    internal fun playVisualCenterAnim(view: View?, isAnim: Boolean) {
        view ?: return

        if (isAnim) {
            // 创建一个放大的动画
            val scaleUpX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.05f).apply {
                duration = 300
            }
            val scaleUpY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.05f).apply {
                duration = 300
            }

            // 创建一个缩小的动画
            val scaleDownX = ObjectAnimator.ofFloat(view, "scaleX", 1.05f, 0.95f).apply {
                duration = 200
            }
            val scaleDownY = ObjectAnimator.ofFloat(view, "scaleY", 1.05f, 0.95f).apply {
                duration = 200
            }

            // 创建一个恢复到原始大小的动画
            val scaleRestoreX = ObjectAnimator.ofFloat(view, "scaleX", 0.95f, 1f).apply {
                duration = 200
            }
            val scaleRestoreY = ObjectAnimator.ofFloat(view, "scaleY", 0.95f, 1f).apply {
                duration = 200
            }

            // 创建一个动画集
            val animatorSet = AnimatorSet().apply {
                // Each X/Y pair runs together, and each phase starts after the previous X
                // animator, which chains the three phases in order.
                playTogether(scaleUpX, scaleUpY)
                play(scaleDownX).after(scaleUpX)
                playTogether(scaleDownX, scaleDownY)
                play(scaleRestoreX).after(scaleDownX)
                playTogether(scaleRestoreX, scaleRestoreY)
                interpolator = LinearInterpolator()
            }

            // 开始动画集
            animatorSet.start()
        }
    }

    private fun onMarkerClick(v: View?) {
        // Views whose tag is not an IMarker are ignored; among markers, only FootprintsMark is
        // handled.
        val bean = v?.tag as? IMarker ?: return
        when (bean) {
            is FootprintsMark -> {

                analysisHelper?.clickNearViewMarkers()

                // A heat of 1 or less opens the details page directly; any higher value opens the
                // list dialog with all of the marker's ids.
                if (bean.heat <= 1) {
                    val params = mutableMapOf<String, Any>()
                    params["user_id"] = bean.showOff.userid
                    params["show_off_id"] = bean.showOff.showOffId
                    params["create_time"] = bean.showOff.createTime

                    val jsonArray = JSONArray().apply {
                        bean.showOffIds.forEach {
                            put(it)
                        }
                    }

                    // The ids are sent as one JSON string; for example, ids a and b become
                    // ["a","b"].
                    params["show_off_list"] = jsonArray.toString()
                    params["is_show_comment"] = false
                    params["open_type"] = 3
                    params["from_page"] = "PageMapMark"
                    // requireActivity throws when the fragment is detached, so the push runs
                    // inside tryCatch.
                    tryCatch {
                        NavigatorManager.push(requireActivity() as Activity, "recommend_details_page", params)
                    }
                } else {
                    showOffLanguageDialog(bean.showOffIds)
                }
            }
        }
    }

    /**
     * Builds a camera update that moves to latlng at zoomLevel and posts it to the ViewModel. The
     * callback receives that same update once the camera operation signals idle.
     */
    private fun operaMap(latlng: LatLng, zoomLevel: Float, callback: (CameraUpdate) -> Unit) {
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition.builder().target(latlng).zoom(zoomLevel).build())
        val onFinishCallback = {
            callback.invoke(cameraUpdate)
        }
        val event = CameraOperatorEvent(cameraUpdate, idleCallback = onFinishCallback)
        footprintsViewModel.refreshMapCameraOperator(event)
    }

    /**
     * Places each marker view over its map position: centered horizontally on the projected point,
     * bottom-anchored for pins and centered vertically for AOI views. Example: a 40×60 view
     * projected to (200, 300) gets x=180, with y=240 as a pin or y=270 as an AOI. Views without an
     * IMarker tag, or every view when there is no projection, stay where they are.
     */
    internal fun refreshPointScreen() {
        viewBinding.root.children.forEach { mapCanvasChildView ->

            val viewMarker = mapCanvasChildView.tag as? IMarker
            viewMarker ?: return@forEach

            val projection = footprintsViewModel.mapWrapper?.projection
            val point = projection?.toScreenLocation(LatLng(viewMarker.position.latitude, viewMarker.position.longitude)) ?: return@forEach

            val isAoi = viewMarker is MapAoiBean
            mapCanvasChildView.y = if (isAoi) {
                point.y.toFloat() - mapCanvasChildView.height.toFloat() / 2
            } else {
                point.y.toFloat() - mapCanvasChildView.height.toFloat()
            }
            mapCanvasChildView.x = point.x.toFloat() - mapCanvasChildView.width.toFloat() / 2

        }
    }

    private fun showOffLanguageDialog(showOffIds: List<String>) {
        // The sheet is 70% of the screen height, for example 1400 px on a 2000 px screen, and that
        // value is passed as both size arguments.
        val dialogHeight = (MainApp.instance.resources.displayMetrics.heightPixels * 0.7).toInt()
        val contentView = ProfileFootprintsListFragment.newInstance()
        contentView.arguments = Bundle().also {
            it.putStringArrayList("showOffIds", showOffIds as ArrayList<String>)
            // These analysisHelper values are null when setAnalysisHelper was never called.
            it.putString("userId", analysisHelper?.friendId)
            it.putString("type", "Half")
            it.putString("previousePage", analysisHelper?.previousePage)
        }

        val customBottomSheetDialog3 = CustomBottomSheetDialog3.newInstance(contentView, dialogHeight, dialogHeight)
        customBottomSheetDialog3.apply {
            onDismissDialog = {
            }
            onOkCallback = {
            }
        }

        // Shown on the top activity's fragment manager rather than this fragment's host; the cast
        // requires that activity to be a FragmentActivity.
        val fragmentManager = (AppStateObservable.getTopActivity() as FragmentActivity).supportFragmentManager
        customBottomSheetDialog3.show(fragmentManager, customBottomSheetDialog3.tag)
    }

    /**
     * Opens the unity container page, passing the marker serialized to JSON as scene data and this
     * page as the previous page.
     */
    private fun startUnityFootprintsFocus(viewMarker: FootprintsMark) {
        service.routePath.openPage("unityContainerPage") {
            this.put("previousPage", "PageShowoffMap")
            this.put("sceneName", "ShowOffHistoryDetail")
            this.put("sceneData", JSONObject(viewMarker.toJson()))
        }
    }

    /**
     * The helper drives click analytics and fills the dialog's user and page arguments; leaving it
     * null skips the analytics call.
     */
    fun setAnalysisHelper(analysisHelper: ProfileFootprintsAnalysisHelper?) {
        this.analysisHelper = analysisHelper
    }
}
