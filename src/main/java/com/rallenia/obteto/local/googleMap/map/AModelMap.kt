/*
 * A base class for a map overlay model that holds a MapWrapper, the host lifecycle and a
 * ModelMapManager. attach() binds the view and then runs initView, initListener and initData in
 * that order, while the other hooks default to no-ops. It also offers a loading dialog and
 * hit-testing of markers near a tap. It looks up the ViewBinding from the subclass's type argument
 * and adds pop views as hideable bottom sheets, found again by their class-name tag.
 */
package com.rallenia.obteto.local.googleMap.map

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.runOnUiThreadV2
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.local.googleMap.manager.LocationMarker
import com.rallenia.obteto.local.googleMap.manager.MarkerControl
import com.rallenia.obteto.local.googleMap.util.MapWrapper
import com.rallenia.obteto.local.googleMap.viewmodel.MapViewModel
import com.rallenia.obteto.local.googleMap.widget.AMapPopView
import java.lang.reflect.ParameterizedType
import utils.AppStateObservable

abstract class AModelMap<VB : ViewBinding>(
    val mapWrapper: MapWrapper, // 地图实例
    val lifecycle: IMapLifecycle,
    val manager: ModelMapManager
) : IModelMap, GoogleMap.OnCameraMoveListener {

    companion object {
        private fun lifecycleScopeOf(any: AModelMap<*>): LifecycleCoroutineScope {
            return any.lifecycle.getLifecycleScope()
        }

        private fun showDialogOnUi(map: AModelMap<*>) {
            // Each call makes a fresh dialog on the current top activity and replaces the stored
            // reference.
            map.dialog = LoadingDialog(AppStateObservable.topActivity, true)
            map.dialog!!.show()
        }

        private fun clearDialogOnUi(map: AModelMap<*>) {
            map.dialog?.dismiss()
            map.dialog = null
        }

        private fun southWestOrigin() = Point(0, 0)

        private fun northEastOrigin(): Point = Point(0, 0)

        private fun createViewModel(any: AModelMap<*>): MapViewModel {
            // The provider returns the MapViewModel already held by that owner, so models sharing
            // the owner share one instance.
            return ViewModelProvider(any.lifecycle.getViewModelStoreOwner())[MapViewModel::class.java]
        }
    }

    var isVisible = true

    /**
     * Created once and reused; getCoverMaker overwrites both points on every call instead of
     * allocating new ones.
     */
    val northEastPoint: Point by lazy { northEastOrigin() }

    val southWestPoint: Point by lazy { southWestOrigin() }

    val centerLatLng: LatLng get() = manager.centerLatLng

    var binding: VB? = null

    var dialog: LoadingDialog? = null

    val viewModel by lazy { createViewModel(this) }

    val mapScope by lazy { lifecycleScopeOf(this) }

    private fun initializeAll() {
        // The binding is assigned first so that initView and the later steps can use it.
        binding = bindViewBind()
        initView()
        initListener()
        initData()
    }

    fun attach(): AModelMap<VB> {
        initializeAll()
        return this
    }

    open fun initView() {}
    open fun initListener() {}
    open fun initData() {}

    override fun loadData(latLon: LatLng?) {}

    open fun onPause() {

    }

    open fun onResume() {

    }

    open fun dismissPopView() {

    }

    open fun onMapClick(latLng: LatLng): Boolean {
        return false
    }

    open fun setMapType(modelMapType: ModelMapType): AModelMap<VB> {
        return this
    }

    /**
     * Overrides must call super so that isVisible stays in step with show() and hide().
     */
    @CallSuper
    override fun show() {
        isVisible = true
    }

    @CallSuper
    override fun hide() {
        isVisible = false
    }

    open fun onDestroy() {


    }
    fun showLoadingDialog() {
        runOnUiThreadV2 {
            showDialogOnUi(this)
        }
    }

    fun dismissLoadingDialog() {
        runOnUiThreadV2 {
            clearDialogOnUi(this)
        }
    }

    open fun locationToMyPositionOffset() {

    }

    open fun onLocationMarkerClick(
        marker: Marker,
        locationMaker: LocationMarker
    ) {}

    /**
     * 获取覆盖
     * @param clickLatLong LatLng
     * @param locationMaker LocationMarker
     * @param control MarkerControl<*>
     * @return Marker?
     */
    fun getCoverMaker(
        clickLatLong: LatLng,
        locationMaker: LocationMarker,
        control: MarkerControl<*>
    ): Marker? {
        try {
            // Builds a box in screen pixels around the tap, maxWidth to each side and maxHeight
            // above and below. Screen y grows downward, so the north-east corner subtracts: a tap
            // at (500, 800) with 40 and 60 gives corners (540, 740) and (460, 860).
            val point =
                mapWrapper.projection.toScreenLocation(clickLatLong)
            northEastPoint.set(
                point.x + locationMaker.maxWidth,
                point.y - locationMaker.maxHeight
            )
            southWestPoint.set(
                point.x - locationMaker.maxWidth,
                point.y + locationMaker.maxHeight
            )
            val point2 = mapWrapper.projection.fromScreenLocation(northEastPoint)
            val point3 =
                mapWrapper.projection.fromScreenLocation(southWestPoint)
            // LatLngBounds takes the south-west corner first and throws if it lies north of the
            // other corner; the catch below turns that into a null result.
            val bounds = LatLngBounds(point3, point2)
            // Item markers are checked before cluster markers, and the first one inside the box is
            // returned.
            control.clusterManager.markerCollection.markers.forEach {
                if (bounds.contains(it.position))
                    return it
            }
            control.clusterManager.clusterMarkerCollection.markers.forEach {
                if (bounds.contains(it.position))
                    return it
            }
        } catch (e: Exception) {
            LogUtils.e("map", e.message)
        }
        return null
    }

    /**
     * 相机静止不动
     */
    open fun onCameraIdle(center: LatLng) {}


    override fun onCameraMove() {

    }

    open fun bindViewBind(): VB? {
        val inflaterResult = this.lifecycle.getView()?: return null
        // Only a concrete class that directly extends AModelMap with its binding type has a
        // ParameterizedType superclass; otherwise the result is null.
        val type = javaClass.genericSuperclass
        return (type as? ParameterizedType)?.actualTypeArguments?.let {
            for (item in it) {
                item as Class<*>
                // 如果继承自 the ViewBinding
                if (ViewBinding::class.java.isAssignableFrom(item)) {
                    // Calls the generated static bind(View), hence the null receiver.
                    return (item.getMethod("bind", View::class.java).invoke(
                        null,
                        inflaterResult
                    ) as? VB)
                }
            }
            return null
        }
    }

    inline fun <reified V : AMapPopView<*>> ViewGroup.addPopView(): V? {
        // BottomSheetBehavior in the layout params only works inside a CoordinatorLayout, so any
        // other parent gets no pop view.
        return if (this is CoordinatorLayout) {
            // V needs a public constructor taking only a Context, or getConstructor throws.
            val popView = V::class.java.getConstructor(Context::class.java)
                .newInstance(this.context)
            popView.layoutParams = createPopViewLayoutParams(context)
            // findPopView<V>() searches for this class-name tag.
            popView.tag = V::class.java.name
            addView(popView)
            popView
        } else null
    }

    /** Finds a view by tag in this model's layout, e.g. a pop view tagged with its class name. */
    fun <T : View> findViewWithTag(tag: Any): T? = binding?.root?.findViewWithTag(tag)

    inline fun <reified T : AMapPopView<*>> findPopView(): T? {
        // Returns null before attach() has bound a view, or when no pop view of that class was
        // added.
        return binding?.root?.findViewWithTag(T::class.java.name)
    }

    fun createPopViewLayoutParams(context: Context): CoordinatorLayout.LayoutParams {
        val layoutParams = CoordinatorLayout.LayoutParams(
            CoordinatorLayout.LayoutParams.MATCH_PARENT,
            CoordinatorLayout.LayoutParams.WRAP_CONTENT
        )
        // Hideable lets the sheet reach the hidden state, for example by being swiped down.
        layoutParams.behavior = BottomSheetBehavior<View>(context, null).apply {
            isHideable = true
        }
        return layoutParams
    }
}
