/*
 * Hosts a filter picker inside the light editor and copies its selections and strength edits into
 * the shared LightEditorViewModel. The picker is built lazily with a controller that reports back
 * through onFilterChanged and onEditFilterStrength. Strength edits open a slider sub-fragment
 * whose onValueChanged, onConfirmed and onReverted callbacks write into viewModel.filterData,
 * while addEffect records committed changes. An observer on currentLiveData pushes undo and redo
 * state back into the picker. Every view model call is null-safe, so with a null view model the
 * panel still shows but stores nothing.
 */
package com.ralvifen.editor.lightEditor.revise.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralvifen.common.filter.FilterControllerFragment
import com.ralvifen.common.filter.OnFilterChangedListener
import com.ralvifen.common.material.FilterDataItem
import com.ralvifen.common.utils.Logger
import com.ralvifen.editor.R
import com.ralvifen.editor.lightEditor.LightEditorViewModel
import com.ralvifen.editor.lightEditor.revise.BaseReviseFragment
import com.ralvifen.editor.lightEditor.revise.SingleReviseSubFragment
import com.ralvifen.statistic.StatisticUtils
import org.json.JSONObject
import unnamed.FilterController
import unnamed.ProgressSpec
import unnamed.ReviseFilterHost

class MainFilterFragment(
    private val viewModel: LightEditorViewModel?
) : BaseReviseFragment(), OnFilterChangedListener, ReviseFilterHost {

    companion object {
        fun create(viewModel: LightEditorViewModel?): MainFilterFragment {
            return MainFilterFragment(viewModel)
        }

        // Brings the filter panel in line with the state restored by an undo or redo.
        private fun handleUndoRedo(
            fragment: MainFilterFragment,
            effectData: LightEditorViewModel.PackageEffectData
        ) {
            Logger.d("MainFilterFragment", "filter undo or redo operation:${effectData.filter?.id}," +
                    "${effectData.filter?.config?.strength?.currentValue}")

            // The selection UI is updated only when the restored filter differs. When it matches
            // and is non-null, only the strength is copied into the picker's current item, so
            // restoring a strength on the same filter does not re-select it.
            val currentId = fragment.filterFragment.currentFilterId
            if (currentId != effectData.filter?.id) {
                fragment.filterFragment.setSelectedFilterUi(effectData.filter?.id)
            }
            if (currentId == effectData.filter?.id && currentId != null) {
                val newValue = effectData.filter?.config?.strength?.currentValue
                if (newValue != null) {
                    fragment.filterFragment.currentFilter?.localItem?.config?.strength?.currentValue =
                        newValue
                }
            }
        }
    }

    /**
     * Lazy, so the controller and its listener registration are created once per fragment instance
     * and reused whenever the view is rebuilt.
     */
    private val filterFragment by lazy {
        FilterControllerFragment.build(FilterController(this).apply {
            setOnFilterChangedListener(this@MainFilterFragment)
        })
    }

    private val childFragment by lazy {
        SingleReviseSubFragment.FACTORY.newInstance(this)
    }

    private fun setUpFilterFragment() {
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.fl_container, filterFragment)
        transaction.commit()

        // The observer is bound to the view lifecycle and is registered only on the pass that
        // inflates the root view.
        viewModel?.currentLiveData?.observe(viewLifecycleOwner) {
            handleUndoRedo(this, it)
        }
    }

    override fun getSelectedFilterItem(): FilterDataItem? {
        return viewModel?.filterData?.getValue()
    }

    /**
     * An unchanged value only clears filterLiveData, while a changed one records a FILTER_PROGRESS
     * effect. For example, 40 to 40 posts false, and 40 to 60 adds an effect.
     */
    override fun onConfirmed(oldValue: Int, newValue: Int) {
        super.onConfirmed(oldValue, newValue)
        val filterDataTemp = viewModel?.filterData?.getValue()
        filterDataTemp?.config?.strength?.currentValue = newValue.toFloat()
        viewModel?.filterData?.setValue(filterDataTemp)
        if (oldValue == newValue) {
            viewModel?.filterLiveData?.postValue(false)
        } else {
            viewModel?.addEffect(LightEditorViewModel.PackageType.FILTER_PROGRESS)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflated root is cached across view recreations. When it is reused, it is first
        // detached from its old parent, because a view can belong to only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_editor_beauty_fragment, container, false)
            setUpFilterFragment()
        } else {
            if (rootView!!.parent is ViewGroup) {
                (rootView!!.parent as ViewGroup).removeView(rootView!!)
            }
        }
        return rootView!!
    }

    override fun onFilterChanged(filterData: FilterDataItem?) {
        val oldFilterId = viewModel?.filterData?.getValue()?.id
        val oldMakeUp = viewModel?.makeupId?.getValue()
        // Only the values that changed are set. A FILTER effect is then always recorded, and a
        // click event is logged even when nothing changed.
        if (oldFilterId != filterData?.id) {
            viewModel?.filterData?.setValue(filterData)
        }
        if (oldMakeUp != filterData?.makeupId) {
            viewModel?.makeupId?.setValue(filterData?.makeupId)
        }
        viewModel?.addEffect(LightEditorViewModel.PackageType.FILTER)
        val json = JSONObject()
        json.put("page", "PageEditPhoto")
        json.put("card", "filter_panel_card")
        // A null item, or the one id excluded here, is reported as "original"; any other id is
        // sent as it is.
        json.put("filter_name", if (filterData != null && filterData.id != "F24") filterData.id else "original")
        StatisticUtils.onEventStatistic("clickWidget", json)
    }

    override fun onFilterViewClosed() {
        //DO NOTHING
    }

    /**
     * Returns early when there is no strength config or the slider is already added, which
     * prevents showing it twice. Float bounds are truncated to Int, so a current value of 37.8
     * becomes 37.
     */
    override fun onEditFilterStrength(item: FilterDataItem?) {
        val strength = item?.config?.strength ?: return
        if (childFragment.isAdded) {
            return
        }
        viewModel?.filterData?.setValue(item)
        val subItemIdentifier = item.id
        val min = strength.min.toInt()
        val max = strength.max.toInt()
        val default = strength.default.toInt()
        val value = strength.currentValue.toInt()
        val name = item.filterName ?: ""
        val spec = ProgressSpec(
            name, 0, min, max, default
        ).apply {
            setCurrentValue(value)
        }
        childFragment.setItem(spec)
        showChildFragment(childFragment)
    }

    /**
     * True is posted to both flags only when the slider becomes visible while a child fragment
     * exists. False is posted only when it hides and no child remains; mixed states post nothing.
     */
    override fun onSubVisibilityChanged(vis: Boolean) {
        if (vis && hasChildFragment()) {
            viewModel?.adjustLiveData?.postValue(true)
            viewModel?.beautyLiveData?.postValue(true)
        }
        if (!vis && !hasChildFragment()) {
            viewModel?.adjustLiveData?.postValue(false)
            viewModel?.beautyLiveData?.postValue(false)
        }
    }

    /**
     * Writes originValue back as the strength and clears filterLiveData without adding an effect.
     */
    override fun onReverted(originValue: Int) {
        super.onReverted(originValue)
        val filterDataTemp = viewModel?.filterData?.getValue()
        filterDataTemp?.config?.strength?.currentValue = originValue.toFloat()
        viewModel?.filterData?.setValue(filterDataTemp)
        viewModel?.filterLiveData?.postValue(false)
    }

    /**
     * Live slider movement updates the strength and posts true to filterLiveData but records no
     * effect; only onConfirmed adds one.
     */
    override fun onValueChanged(value: Int) {
        val filterDataTemp = viewModel?.filterData?.getValue()
        filterDataTemp?.config?.strength?.currentValue = value.toFloat()
        viewModel?.filterData?.setValue(filterDataTemp)
        viewModel?.filterLiveData?.postValue(true)
    }
}
