/*
 * Hosts a filter picker inside the light editor's revise panel and connects it to a shared
 * LightEditorViewModel. A lazily built FilterControllerFragment calls back here on selection:
 * onFilterChanged writes the filter and makeup id into the view model and records an undo step. A
 * double click opens a SingleReviseSubFragment slider whose callbacks write the strength back.
 * Undo and redo snapshots arrive through processEffectData and are pushed into the picker. With a
 * null extraData, every view model read and write here is skipped.
 */
package com.rallenia.obteto.editor.lightEditor.revise.filter

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rallenia.obteto.common.filter.FilterControllerFragment
import com.rallenia.obteto.common.filter.OnFilterChangedListener
import com.rallenia.obteto.common.material.FilterDataItem
import com.rallenia.obteto.common.utils.Logger
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.editor.filter.OnPublishFilterController
import com.rallenia.obteto.editor.filter.PublishFilterViewModel
import com.rallenia.obteto.editor.lightEditor.LightEditorViewModel
import com.rallenia.obteto.editor.lightEditor.revise.BaseReviseFragment
import com.rallenia.obteto.editor.lightEditor.revise.ReviseItem
import com.rallenia.obteto.editor.lightEditor.revise.SingleReviseSubFragment
import com.rallenia.obteto.statistic.StatisticUtils
import org.json.JSONObject

/**
 * The no-argument constructor passes null, so every extraData call must stay null-safe.
 */
class MainFilterFragment(private val extraData: LightEditorViewModel?) :
        BaseReviseFragment(), OnFilterChangedListener,
        OnPublishFilterController {

    constructor() : this(null)

    companion object {
        private const val LOG_TAG = "MainFilterFragment"
        fun newInstance(extraData: LightEditorViewModel?): MainFilterFragment =
                MainFilterFragment(extraData)
    }

    /**
     * Wires this fragment as the view model's controller and as its change listener before the
     * picker is built; the first access comes from init().
     */
    private val filterFragment: FilterControllerFragment by lazy {
        val filterViewModel = PublishFilterViewModel(this)
        filterViewModel.setOnFilterChangedListener(this@MainFilterFragment)
        FilterControllerFragment.build(filterViewModel)
    }
    /**
     * A single instance is reused for every double click, which is why onFilterDoubleClick can
     * test isAdded to avoid opening it twice.
     */
    private val childFragment: SingleReviseSubFragment by lazy {
        SingleReviseSubFragment.newInstance(this)
    }

    private fun init() {
        // commitNow runs the replace at once instead of queuing it, so the picker is attached
        // before observeEffectData starts calling into it.
        childFragmentManager.beginTransaction().replace(R.id.fl_container, filterFragment).commitNowAllowingStateLoss()
        observeEffectData()
    }

    private fun observeEffectData() {
        // Bound to viewLifecycleOwner, so the observer ends with each view and must be registered
        // again when a cached view is reused.
        extraData?.processEffectData?.observe(viewLifecycleOwner) {
            val filterId = it?.filter?.id
            val filterValue = it?.filter?.config?.strength?.currentValue
            Logger.d(LOG_TAG, "filter undo or redo operation:$filterId,$filterValue")
            val currentFilterId = filterFragment.getCurrentFilterId()
            // A different filter id in the snapshot only moves the selection UI. A matching,
            // non-null id copies the strength into the selected item, e.g. current F3 with a
            // snapshot F3 at 40 sets the item to 40.
            if (currentFilterId != it?.filter?.id) {
                filterFragment.setSelectedFilterUi(it?.filter?.id)
            }
            if (currentFilterId == it?.filter?.id
                    && currentFilterId != null
                    && it?.filter?.config?.strength?.currentValue != null) {
                filterFragment.getCurrentFilter()?.localItem?.config?.strength?.currentValue = it?.filter?.config?.strength?.currentValue!!
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // contentView survives view destruction. A reused view is detached from its old parent
        // first, since a View can have only one parent, and init runs only once so the picker is
        // not replaced again.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.layout_editor_beauty_fragment, container, false)
            init()
        } else {
            (contentView!!.parent as? ViewGroup)?.removeView(contentView!!)
            observeEffectData()
        }
        return contentView!!
    }

    override fun getCurrentCameraPositionRect(): Rect? {
        return super<OnFilterChangedListener>.getCurrentCameraPositionRect()
    }

    override fun onFilterViewCreated() {
        super<OnFilterChangedListener>.onFilterViewCreated()
    }

    override fun onFilterViewClosed() {

    }

    override fun onFilterViewDestroyed() {
        super<OnFilterChangedListener>.onFilterViewDestroyed()
    }

    override fun getDefaultFilter(): FilterDataItem? {
        return extraData?.filter?.value
    }

    /**
     * Ids are compared first to avoid needless LiveData emissions, yet an undo step is recorded on
     * every call.
     */
    override fun onFilterChanged(params: FilterDataItem?) {
        val oldFilterId = extraData?.filter?.value?.id
        val oldMakeupId = extraData?.makeupId?.value
        if (oldFilterId != params?.id) {
            extraData?.filter?.value = params
        }
        if (oldMakeupId != params?.makeupId) {
            extraData?.makeupId?.value = params?.makeupId
        }
        extraData?.addCurrentStepEffectData(LightEditorViewModel.PackageType.FILTER)
        //埋点
        val attr = JSONObject()
        attr.put("page", "PageEditPhoto")
        attr.put("card", "filter_panel_card")
        // A null filter and the id F24 are both reported as "original".
        attr.put("filter_name", if (params != null && params.id != "F24")
            params?.id else "original")
        StatisticUtils.onEventStatistic("clickWidget", attr)
    }

    /**
     * Does nothing for a null filter, a filter without a strength config, or an open slider. The
     * float strength is truncated by toInt, e.g. 55.7 becomes 55.
     */
    override fun onFilterDoubleClick(filter: FilterDataItem?) {
        // 跳转滤镜调节界面
        if (filter == null) return
        val filterId = filter.id
        val strength = filter.config?.strength ?: return
        if (childFragment.isAdded) return
        // Set before opening so the slider callbacks edit this same filter.
        extraData?.filter?.value = filter
        val min = strength.getMin().toInt()
        val max = strength.getMax().toInt()
        val default = strength.default.toInt()
        val currentValue = strength.currentValue.toInt()
        val reviseItem = ReviseItem(filter.filterName
                ?: "", min = min, max = max, defaultValue = default)
        reviseItem.currentValue = currentValue
        childFragment.setReviseItem(reviseItem)
        openChildFragment(childFragment)
    }

    /**
     * Bars are hidden only when visible with a child attached and shown only when hidden with
     * none; other combinations leave them as they are.
     */
    override fun onSubStateChanged(visible: Boolean) {
        if (visible && hasChildAttach()) {
            extraData?.hideTitleBar?.postValue(true)
            extraData?.hideStepView?.postValue(true)
        }
        if (!visible && !hasChildAttach()) {
            extraData?.hideTitleBar?.postValue(false)
            extraData?.hideStepView?.postValue(false)
        }
    }

    /**
     * Mutates the strength in place, then reassigns the same object so observers fire; the
     * contrast view shows while dragging.
     */
    override fun onSingleReviseChange(process: Int) {
        val filter = extraData?.filter?.value
        filter?.config?.strength?.currentValue = process.toFloat()
        extraData?.filter?.value = filter
        extraData?.showContrastView?.postValue(true)
    }

    /**
     * Restores lastProcess without recording an undo step.
     */
    override fun onSingleReviseClosing(lastProcess: Int) {
        super.onSingleReviseClosing(lastProcess)
        val filter = extraData?.filter?.value
        filter?.config?.strength?.currentValue = lastProcess.toFloat()
        extraData?.filter?.value = filter
        extraData?.showContrastView?.postValue(false)
    }

    override fun onSingleReviseConfirm(lastProcess: Int, currentProcess: Int) {
        super.onSingleReviseConfirm(lastProcess, currentProcess)
        val filter = extraData?.filter?.value
        filter?.config?.strength?.currentValue = currentProcess.toFloat()
        extraData?.filter?.value = filter
        // An unchanged value, e.g. 30 to 30, only hides the contrast view; a change such as 30 to
        // 60 records a FILTER_PROGRESS step instead.
        if (lastProcess == currentProcess) {
            extraData?.showContrastView?.postValue(false)
        } else {
            extraData?.addCurrentStepEffectData(LightEditorViewModel.PackageType.FILTER_PROGRESS)
        }
    }
}
