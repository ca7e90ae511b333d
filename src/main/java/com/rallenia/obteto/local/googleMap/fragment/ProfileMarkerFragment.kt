/*
 * Draws the current user's profile marker as a view over the map and keeps it pinned to the screen
 * point of the user's location. Page-state and location flows from the activity-wide view model,
 * plus the local user info LiveData, each lead to addUpdateProfilerView. That method needs both a
 * non-empty profile value and a known location before it asks the adapter for a marker view and
 * attaches it. Map moves and layout completion call refreshMyMarkerPoint, which projects each
 * child's tagged IMarker position to screen pixels.
 */
package com.rallenia.obteto.local.googleMap.fragment

import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope as ownerLifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.databinding.FragmentMarkerBaseViewBinding
import com.rallenia.obteto.local.floating.collectShareFlow
import com.rallenia.obteto.local.floating.collectStateFlow
import com.rallenia.obteto.local.googleMap.map.IMapLifecycle
import com.rallenia.obteto.local.googleMap.viewmodel.MapViewModel
import com.rallenia.obteto.local.googleMap.widget.IMarker
import utils.UserInfoServiceManager

class ProfileMarkerFragment : BaseFragment(), IMapLifecycle {

    override fun getLifecycleOwner(): LifecycleOwner = this
    override fun getMapLifecycle(): Lifecycle = lifecycle
    override fun getViewModelStoreOwner(): ViewModelStoreOwner = this
    override fun getLifecycleScope(): LifecycleCoroutineScope = this.ownerLifecycleScope

    /**
     * Scoped to the activity, so the map state, location flow and move listeners are shared with
     * any other fragment using the same view model.
     */
    val viewModel: MapViewModel by activityViewModels()
    lateinit var viewBinding: FragmentMarkerBaseViewBinding
    private var viewMarkerAdapter: ProfileMarkerAdapter? = null

    /**
     * Cached so that repeated emissions with an unchanged profile or location do not rebuild the
     * marker.
     */
    private var myProfilerUrl: String? = null
    private var myLocation: Location? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentMarkerBaseViewBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    private fun initView() {
        viewMarkerAdapter = ProfileMarkerAdapter(requireContext())
    }

    private fun initListener() {
        // Every map move re-projects the marker; without this the view would stay at stale pixels
        // while the map pans.
        viewModel.mapMoveListeners.add {
            refreshMyMarkerPoint()
        }
        // While the page state is "FOCUS" the whole overlay is hidden; any other state shows it.
        viewModel.mapUnityPageStateFlow.collectStateFlow(getLifecycleScope()) {
            if (arrayOf(
                    "FOCUS"
                ).contains(it.mapUIState)
            ) {
                viewBinding.root.visibility = View.INVISIBLE
            } else {
                viewBinding.root.visibility = View.VISIBLE
                // A marker is only built here when the container is empty, so leaving FOCUS does
                // not rebuild a marker that already exists.
                if (viewBinding.root.childCount == 0) {
                    addUpdateProfilerView()
                }
            }
        }
        viewModel.currentLocationFlow.collectShareFlow(getLifecycleScope()) {
            if (this.myLocation != it) {
                this.myLocation = it
                addUpdateProfilerView()
            }
        }
        UserInfoServiceManager.localUserInfo.observe(viewLifecycleOwner) {
            if (this.myProfilerUrl == it.profile) return@observe
            this.myProfilerUrl = it.profile
            addUpdateProfilerView()
        }
    }

    /**
     * 添加或更新自己的头像标记
     */
    private fun addUpdateProfilerView() {
        // The profile is re-read from the manager, so this value also refreshes the cache used by
        // the observer.
        myProfilerUrl = UserInfoServiceManager.getProfile()
        if (TextUtils.isEmpty(myProfilerUrl) || myLocation == null) return
        val data = MyMarkerData(
            UserInfoServiceManager.getUserId(),
            UserInfoServiceManager.getProfile(),
            LatLng(myLocation!!.latitude, myLocation!!.longitude)
        )
        viewMarkerAdapter?.clearMarkerView(listOf(data))
        // With no adapter, or no view returned, nothing is attached or moved.
        val view = viewMarkerAdapter?.markMarkerView(data) ?: return
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.layoutParams = lp
        if (view.parent == null) {
            viewBinding.root.addView(view)
            // A view that is already laid out has a real width and height. Otherwise positioning
            // waits for the first layout pass, because zero sizes would misplace it.
            if (view.isLaidOut && !view.isLayoutRequested) {
                refreshMyMarkerPoint()
            } else {
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // The listener removes itself, so the reposition runs once rather than on
                        // every later layout.
                        view.removeOnLayoutChangeListener(this)
                        refreshMyMarkerPoint()
                    }
                })
            }
        } else {
            // The view is already attached, so it only needs repositioning.
            refreshMyMarkerPoint()
        }
    }

    /**
     * 调用地图，计算当前位置的屏幕坐标，并重新定位View的位置
     */

    private fun refreshMyMarkerPoint() {
        viewBinding.root.children.forEach { v ->
            val marker = v.tag as? IMarker ?: return@forEach
            // Children are skipped until the map and its projection exist.
            val mapWrapper = viewModel.mapWrapper ?: return@forEach
            val projection = mapWrapper.projection ?: return@forEach
            val screenPosition =
                projection.toScreenLocation(LatLng(marker.position.latitude, marker.position.longitude))
            // Anchors the view's bottom-center at the location. For example, screen point (500,
            // 800) with a 100×120 view gives x = 500 − 50 = 450 and y = 800 − 120 = 680.
            v.y = screenPosition.y.toFloat() - v.height
            v.x = (screenPosition.x - v.width / 2f)
        }
    }
}
