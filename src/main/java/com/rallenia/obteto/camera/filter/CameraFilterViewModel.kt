/*
 * Implements the camera screen's filter panel. It inflates the panel layout, binds its close
 * button, capture view and effect list, and passes lifecycle and filter events to a listener. The
 * chosen filter id is saved through FilterPreferences and read back on request. Calls that need
 * the listener or controller are skipped while it is null, so both should be set before initView
 * runs.
 */
package com.rallenia.obteto.camera.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rallenia.obteto.camera.R
import com.rallenia.obteto.camera.widget.SwitchNumberImageView
import com.rallenia.obteto.common.filter.FilterPreferences
import com.rallenia.obteto.common.filter.OnFilterChangedListener
import com.rallenia.obteto.common.filter.OnFilterController
import com.rallenia.obteto.common.filter.model.FilterViewModel
import com.rallenia.obteto.common.material.FilterDataItem
import com.rallenia.obteto.common.utils.setOnSafeClickListener

class CameraFilterViewModel : FilterViewModel {

    private var changedListener: OnFilterChangedListener? = null

    private var controller: OnFilterController? = null

    var captureView: SwitchNumberImageView? = null

    private var cameraFilterEffectRecycleView: RecyclerView? = null

    /**
     * Returns the last stored value, which is an empty string after a null id was saved.
     */
    override fun getLastFilterIdFromSP(): String {
        return FilterPreferences.lastFilterData.get()
    }

    override fun createFragmentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_camera_filter_controller, container, false)
    }

    override fun onFilterDialogClosed() {
        changedListener?.onFilterViewClosed()
    }

    override fun setOnFilterChangedListener(changedListener: OnFilterChangedListener) {
        this.changedListener = changedListener
    }

    override fun setOnFilterController(controller: OnFilterController) {
        this.controller = controller
    }

    /**
     * A null id is stored as an empty string.
     */
    override fun setLastFilterIdIntoSP(lastFilterId: String?) {
        FilterPreferences.lastFilterData.set(lastFilterId ?: "")
    }

    override fun getRecyclerView(): RecyclerView? {
        return cameraFilterEffectRecycleView
    }

    /**
     * Sets the bottom bar's height to the bottom edge of the camera preview rect. For example, a
     * rect bottom of 1200 gives a bar 1200 px tall. It returns unchanged if no listener is set or
     * the listener reports no rect.
     */
    override fun updateViewHeight(view: View) {
        val changedListener = changedListener ?: return
        val rect = changedListener.getCurrentCameraPositionRect() ?: return
        // The !! throws if the inflated layout has no bottom_view.
        val lowBar = view.findViewById<View>(R.id.bottom_view)!!
        val layoutParams = lowBar.layoutParams
        layoutParams.height = rect.bottom
        lowBar.layoutParams = layoutParams
    }


    override fun onViewCreated() {
        super.onViewCreated()
        changedListener?.onFilterViewCreated()
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        changedListener?.onFilterViewDestroyed()
    }


    override fun initView(view: View) {
        view.findViewById<View>(R.id.bottom_view)?.setOnClickListener {
            // Consumes clicks on the bottom area.
        }
        captureView = view.findViewById(R.id.camera_filter_take_picture)
        val closeView = view.findViewById<View>(R.id.iv_camera_filter_close)
        cameraFilterEffectRecycleView = view.findViewById(R.id.rcv_camera_filter_effect)
        closeView.setOnSafeClickListener {
            controller?.closeFilterView(true)
        }
        // Runs after the views are bound; with no listener yet, the bar keeps its layout height.
        updateViewHeight(view)
    }

    override fun changeFilter(mutableFilterData: FilterDataItem?) {
        // Saving happens before notifying, so the id is stored even when no listener is set.
        setLastFilterIdIntoSP(mutableFilterData?.id)
        changedListener?.onFilterChanged(mutableFilterData)
    }

    override fun onDoubleClicked(filterDataItem: FilterDataItem?) {
    }
}
