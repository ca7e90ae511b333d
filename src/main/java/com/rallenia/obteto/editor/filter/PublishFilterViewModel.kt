/*
 * Fits the shared filter view model contract to the publish screen. The default filter and
 * double-clicks are delegated to an OnPublishFilterController, and filter changes and the dialog
 * closing are forwarded to a registered OnFilterChangedListener. initView must run on the inflated
 * layout before getRecyclerView returns anything; until then it returns null. Saving the last
 * filter id does nothing here, so the "last" filter id always comes from the controller's default
 * filter.
 */
package com.rallenia.obteto.editor.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.common.filter.OnFilterChangedListener
import com.rallenia.obteto.common.filter.OnFilterController
import com.rallenia.obteto.common.filter.model.FilterViewModel
import com.rallenia.obteto.common.material.FilterDataItem
import com.rallenia.obteto.editor.R

class PublishFilterViewModel(private val publishFilterController: OnPublishFilterController) : FilterViewModel {
    private var onFilterController: OnFilterController? = null
    private var onFilterChangedListener: OnFilterChangedListener? = null
    private var recyclerView: RecyclerView?= null

    override fun changeFilter(filter: FilterDataItem?) {
        // Does nothing until setOnFilterChangedListener has been called, because the listener
        // starts out null.
        onFilterChangedListener?.onFilterChanged(filter)
    }

    override fun createFragmentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // Inflates without attaching to the container; the caller is expected to add the returned
        // view itself.
        return inflater.inflate(
            R.layout.fragment_editor_filter_controller,
            container,
            false
        )
    }

    override fun getLastFilterIdFromSP(): String? {
        // Returns null when the controller has no default filter.
        return publishFilterController.getDefaultFilter()?.id
    }

    override fun getRecyclerView(): RecyclerView? {
        return recyclerView
    }

    override fun initView(view: View) {
        recyclerView = view.findViewById(R.id.recycler_view)
        // An empty click listener makes the root view clickable, so it consumes taps instead of
        // letting them reach views underneath.
        view.setOnClickListener {  }
    }

    override fun onDoubleClicked(filter: FilterDataItem?) {
        publishFilterController.onFilterDoubleClick(filter)
    }

    override fun onFilterDialogClosed() {
        // Like changeFilter, this is silently skipped if no listener has been set.
        onFilterChangedListener?.onFilterViewClosed()
    }

    override fun onViewCreated() {
        super.onViewCreated()
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
    }

    override fun setLastFilterIdIntoSP(filterId: String?) {
    }

    override fun setOnFilterChangedListener(changedListener: OnFilterChangedListener) {
        this.onFilterChangedListener = changedListener
    }

    override fun setOnFilterController(controller: OnFilterController) {
        this.onFilterController = controller
    }

    override fun updateViewHeight(view: View) {
    }
}
