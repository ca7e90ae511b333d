/*
 * Declares what a filter screen's view model must do. It builds and initializes the fragment view,
 * applies or clears a chosen filter, and reports changes through a registered listener and
 * controller. It also saves and restores the last filter id.
 */
package com.rallenia.obteto.common.filter.model

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rallenia.obteto.common.filter.OnFilterChangedListener
import com.rallenia.obteto.common.filter.OnFilterController
import com.rallenia.obteto.common.material.FilterDataItem

interface FilterViewModel {


    // Nullable as A's filter controller and camera view model call and implement them.
    fun changeFilter(filter: FilterDataItem?)

    fun setOnFilterChangedListener(changedListener: OnFilterChangedListener)

    fun setOnFilterController(controller: OnFilterController)

    /**
     * The nullable return lets an implementation report that no id is available;
     * setLastFilterIdIntoSP writes the value this reads.
     */
    fun getLastFilterIdFromSP(): String?

    fun setLastFilterIdIntoSP(filterId: String?)

    fun createFragmentView(inflater: LayoutInflater, container: ViewGroup?): View

    fun initView(rootView: View)

    fun updateViewHeight(rootView: View)

    fun onFilterDialogClosed()

    fun onDoubleClicked(filterDataItem: FilterDataItem?)

    fun getRecyclerView(): RecyclerView?

    fun onViewCreated() {}
    /**
     * This hook and onViewCreated have empty default bodies, so implementers override them only
     * when they need view lifecycle callbacks.
     */
    fun onViewDestroyed() {}

}
