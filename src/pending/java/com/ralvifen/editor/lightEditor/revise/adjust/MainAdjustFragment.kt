/*
 * Builds the adjustment menu: a composition entry followed by one ProgressSpec per adjustment
 * effect, each seeded with range and progress from the view model's effect map. Selecting an entry
 * logs a click event, then either opens the shared single-slider sub-fragment for that spec or
 * sets the view model's source flag for composition. The sub-fragment's callbacks write each value
 * back into the effect map and toggle the filter flag, and a confirmed change adds an ADJUST
 * effect. Undo or redo updates from the current live data are copied into the specs by title, and
 * the list is redrawn.
 */
package com.ralvifen.editor.lightEditor.revise.adjust

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.ralvifen.common.base.BaseContext
import com.ralvifen.common.recycleview.BaseViewHolder
import com.ralvifen.common.utils.Logger
import com.ralvifen.common.utils.RecyclerViewUtils
import com.ralvifen.editor.R
import com.ralvifen.editor.lightEditor.LightEditorViewModel
import com.ralvifen.editor.lightEditor.revise.BaseRecycleReviseFragment
import com.ralvifen.statistic.StatisticUtils
import org.json.JSONObject
import unnamed.BrightnessAdjustment
import unnamed.ColorTempAdjustment
import unnamed.ColorToneAdjustment
import unnamed.ContrastAdjustment
import unnamed.ExposureAdjustment
import unnamed.GrainAdjustment
import unnamed.HighlightAdjustment
import unnamed.PearlAdjustment
import unnamed.ProgressSpec
import unnamed.SaturationAdjustment
import unnamed.ShadowAdjustment
import unnamed.SharpenAdjustment

/**
 *  @Description: 调整主列表页
 */
class MainAdjustFragment constructor(private val viewModel: LightEditorViewModel?): BaseRecycleReviseFragment() {

    // Used by the system when it re-creates the fragment; no view model is attached in that case.
    constructor() : this(null)

    /**
     * Built during construction, so effect values come from the view model as it is then; without
     * a view model every adjustment gets the default range.
     */
    private val items = arrayListOf(
            // 构图
            ProgressSpec(
                    compositionTitle,
                    R.drawable.ic_editor_revise_adjust_composition),
            // 曝光
            createAdjustItem(
                    ExposureAdjustment.getEffectName(),
                    R.drawable.ic_editor_revise_adjust_light),
            // 亮度
            createAdjustItem(
                    BrightnessAdjustment.getEffectName(),
                    R.drawable.ic_editor_revise_adjust_brightening),
            // 对比度
            createAdjustItem(
                    ContrastAdjustment.getEffectName(),
                    R.drawable.ic_editor_revise_adjust_compare),
            // 饱和度
            createAdjustItem(
                    SaturationAdjustment.getEffectName(),
                    R.drawable.ic_editor_revise_adjust_hue),
            // Pearl Level
            createAdjustItem(
                    PearlAdjustment.getEffectName(),
                    R.drawable.ic_editor_revise_adjust_bling),
            // 锐度
            createAdjustItem(
                    SharpenAdjustment.getEffectName(),
                    R.drawable.ic_editor_revise_adjust_sharpen),
            // 颗粒
            createAdjustItem(
                    GrainAdjustment.getEffectName(),
                    R.drawable.ic_editor_revise_adjust_graininess),
            // 高光
            createAdjustItem(
                    HighlightAdjustment.getEffectName(),
                    R.drawable.ic_editor_revise_adjust_highlight),
            // 阴影
            createAdjustItem(
                    ShadowAdjustment.getEffectName(),
                    R.drawable.ic_editor_revise_adjust_shadow),
            // 色温
            createAdjustItem(
                    ColorTempAdjustment.getEffectName(),
                    R.drawable.ic_editor_revise_adjust_colour_temp),
            // 色调
            createAdjustItem(
                    ColorToneAdjustment.getEffectName(),
                    R.drawable.ic_editor_revise_adjust_hue)
    )

    override fun onBindItem(viewHolder: BaseViewHolder, itemData: ProgressSpec) {
        super.onBindItem(viewHolder, itemData)

        trackItemClick(itemData)

        // The composition entry has no slider; choosing it only sets the view model's source flag
        // to true.
        if (itemData.title != compositionTitle) {
            singleSubFragment.setItem(itemData)
            showChildFragment(singleSubFragment)
            recyclerView?.let {
                // Centres the chosen entry horizontally; the index falls back to 0 only when the
                // adapter or its list is null.
                RecyclerViewUtils.scrollToCenterX(adapter?.currentDataList?.indexOf(itemData) ?: 0, it, true)
            }

        } else if (itemData.title == compositionTitle){
            viewModel?.getSourceLiveData()?.value = true
        }
    }


    override fun getItems(): ArrayList<ProgressSpec> {
        return items
    }


    /**
     * Example: with no effect map entry for the title, the spec gets range -100..100 and its own
     * defaultCirclePosition as progress; with an entry, that entry's min, max and progress are
     * used.
     */
    private fun createAdjustItem(title: String, resId: Int): ProgressSpec {
        val data = viewModel?.getEffectMap()?.value?.get(title)
        val item = ProgressSpec(title, resId, data?.min ?: -100, data?.max ?: 100)
        item.progress = data?.progress ?: item.defaultCirclePosition
        return item
    }

    private fun trackItemClick(spec: ProgressSpec) {
        val json = JSONObject()
        json.put("page", "PageEditPhoto")
        if (spec.title == compositionTitle) {
            json.put("card", "composition_panel_card")
        } else {
            json.put("card", "adjust_panel_card")
            // Maps effect titles to fixed statistic ids; an unrecognised title is sent as an empty
            // action_id.
            json.put("action_id", when(spec.title) {
                ExposureAdjustment.getEffectName() -> "brightness"
                BrightnessAdjustment.getEffectName() -> "colorful"
                ContrastAdjustment.getEffectName() -> "contrast"
                SaturationAdjustment.getEffectName() -> "saturation"
                PearlAdjustment.getEffectName() -> "luxury"
                SharpenAdjustment.getEffectName() -> "sharpen"
                GrainAdjustment.getEffectName() -> "grain"
                HighlightAdjustment.getEffectName() -> "highlight"
                ShadowAdjustment.getEffectName() -> "shadow"
                ColorTempAdjustment.getEffectName() -> "temperature"
                ColorToneAdjustment.getEffectName() -> "tone"
                else -> ""
            })
        }
        StatisticUtils.onEventStatistic("clickWidget", json)
    }

    /**
     * Updates the effect matching the spec currently shown in the sub-fragment, then reassigns the
     * map to its LiveData so observers are notified even though the map object is the same;
     * nothing happens when no spec is set.
     */
    private fun saveCurrentValue(value: Int) {
        singleSubFragment.getItem()?.let {
            val data = viewModel?.getEffectMap()?.value
            data?.get(it.title)?.let { effect ->
                effect.progress = value
            }
            viewModel?.getEffectMap()?.value = data
        }

    }

    override fun onConfirmed(original: Int, value: Int) {
        super.onConfirmed(original, value)
        saveCurrentValue(value)
        // Example: opened at 20 and confirmed at 20 only lowers the filter flag; confirmed at 35
        // records a new ADJUST effect.
        if (original == value) {
            viewModel?.getFilterLiveData()?.value = false
        } else {
            viewModel?.addEffect(LightEditorViewModel.PackageType.ADJUST)
        }
    }

    override fun onValueChanged(value: Int) {
        // Runs on every slider move, so the effect map follows the drag and the filter flag stays
        // raised until a revert or an unchanged confirm lowers it.
        saveCurrentValue(value)
        viewModel?.getFilterLiveData()?.value = true
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed and
        // added again when it is rebuilt.
        viewModel?.getCurrentLiveData()?.observe(viewLifecycleOwner, Observer {
            for (nt in items) {
                val value = it.adjust?.get(nt.title)
                // Specs whose title has no entry in the adjust map keep their current progress.
                if (value != null) {
                    nt.progress = value
                }
            }
            adapter?.notifyDataSetChanged()
            Logger.d("MainAdjustFragment", "adjust repeal or redo:${it.adjust}")
        })
    }

    override fun onSubVisibilityChanged(visible: Boolean) {
        // Only these two combinations change the flags; a visible event with no child, or a hidden
        // one while a child is still shown, leaves them unchanged.
        if (visible && hasChildFragment()) {
            viewModel?.getAdjustLiveData()?.value = true
            viewModel?.getBeautyLiveData()?.value = true
        }
        if (!visible && !hasChildFragment()) {
            viewModel?.getAdjustLiveData()?.value = false
            viewModel?.getBeautyLiveData()?.value = false
        }
    }

    override fun onReverted(value: Int) {
        super.onReverted(value)
        saveCurrentValue(value)
        viewModel?.getFilterLiveData()?.value = false
    }

    companion object Factory {
        /**
         * Read once from the app-wide context when the companion is first used; titles are
         * compared with it to tell the composition entry apart.
         */
        private val compositionTitle = BaseContext.getContext().getString(R.string.editor_composition)

        fun create(model: LightEditorViewModel?): MainAdjustFragment {
            return MainAdjustFragment(model)
        }
    }
}
