/*
 * Implements the camera-screen filter panel: it inflates the filter controller layout, wires the
 * close button and the effect list, and forwards filter changes and view lifecycle events to the
 * registered OnFilterChangedListener. The listener must be set before initView, because initView
 * sizes the bottom area from the listener's camera rect and skips that step if no listener is set.
 * The close button reads the controller only when clicked, so the controller can be set later.
 */
package com.ralvifen.camera.filter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.camera.R
import com.ralvifen.camera.widget.SwitchNumberImageView
import com.ralvifen.common.filter.FilterPreferences
import com.ralvifen.common.filter.OnFilterChangedListener
import com.ralvifen.common.filter.OnFilterController
import com.ralvifen.common.filter.model.FilterViewModel
import com.ralvifen.common.material.FilterDataItem
import com.ralvifen.common.utils.setOnSafeClickListener

class CameraFilterViewModel : FilterViewModel {
    private var filterController: OnFilterController? = null
    private var filterChangedListener: OnFilterChangedListener? = null
    private var recyclerView: RecyclerView? = null

    /**
     * Filled by initView from the inflated layout and stays null until then. Other code may read
     * it but only this class assigns it.
     */
    var takePictureButton: SwitchNumberImageView? = null
        private set

    override fun createFragmentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_camera_filter_controller, container, false)
    }

    override fun initView(view: View) {

        // The bottom area gets a no-op listener so its clicks are swallowed.
        view.findViewById<View>(R.id.bottom_view)?.setOnClickListener { 
            onBottomViewClicked(it)
        }
        takePictureButton = view.findViewById(R.id.camera_filter_take_picture) 

        val closeButton = view.findViewById<View>(R.id.iv_camera_filter_close) 
        recyclerView = view.findViewById(R.id.rcv_camera_filter_effect) 

        // Uses the project's safe-click helper and calls the controller with a null-safe call, so
        // a click before setOnFilterController does nothing.
        closeButton.setOnSafeClickListener {
            filterController?.closeFilterView(true)
        }

        updateViewHeight(view)
    }


    /**
     * Saves the id before it notifies the listener, so a listener that calls getLastFilterIdFromSP
     * already sees the new filter.
     */
    override fun changeFilter(filter: FilterDataItem?) {
        setLastFilterIdIntoSP(filter?.id)
        filterChangedListener?.onFilterChanged(filter)
    }

    override fun onDoubleClicked(filter: FilterDataItem?) {}

    override fun setOnFilterChangedListener(changedListener: OnFilterChangedListener) {
        filterChangedListener = changedListener
    }

    override fun setOnFilterController(controller: OnFilterController) {
        filterController = controller
    }

    override fun getRecyclerView(): RecyclerView? {
        return recyclerView
    }

    override fun setLastFilterIdIntoSP(id: String?) {
        // A null id, for example from a null filter, is saved as an empty string rather than being
        // removed.
        FilterPreferences.lastFilterData.set(id.orEmpty()) 
    }

    override fun getLastFilterIdFromSP(): String? {
        return FilterPreferences.lastFilterData.get()
    }

    /**
     * Sets the height of bottom_view to the bottom coordinate of the camera rect. For example, a
     * rect whose bottom is 1200 gives a height of 1200. Without a listener or a rect, the height
     * stays as the layout sets it.
     */
    override fun updateViewHeight(view: View) {
        val listener = filterChangedListener
        if (listener != null) {
            val cameraRect: Rect? = listener.getCurrentCameraPositionRect()
            if (cameraRect != null) {
                val bottomView = view.findViewById<View>(R.id.bottom_view)
                val layoutParams = bottomView.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = cameraRect.bottom
                bottomView.layoutParams = layoutParams
            }
        }
    }

    override fun onFilterDialogClosed() {
        filterChangedListener?.onFilterViewClosed()
    }

    override fun onViewCreated() {
        // The super call runs first, and the listener is told only after the base class has done
        // its own handling.
        super.onViewCreated()
        filterChangedListener?.onFilterViewCreated()
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        filterChangedListener?.onFilterViewDestroyed()
    }

    companion object {
        fun onBottomViewClicked(bottomView: View) {
        }
    }
}
