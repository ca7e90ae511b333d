/*
 * Builds the adjust panel's item list: a composition entry plus eleven filter sliders, each seeded
 * with its range and value from the view model's adjustFilter map. Tapping an item sends a click
 * statistic, then either opens the shared single-slider child fragment and scrolls the item to the
 * center, or asks the view model to show the composition view. Slider callbacks write progress
 * back into the adjustFilter map and reassign the LiveData so observers see it. A confirm that
 * changes the value records an ADJUST undo step, and undo/redo snapshots from processEffectData
 * are copied back into the items before the list is redrawn.
 */
package com.rallenia.obteto.editor.lightEditor.revise.adjust

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.common.recycleview.BaseViewHolder
import com.rallenia.obteto.common.utils.Logger
import com.rallenia.obteto.common.utils.RecyclerViewUtils
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.editor.image.gpu.adjust.Brightening
import com.rallenia.obteto.editor.image.gpu.adjust.ColorTemp
import com.rallenia.obteto.editor.image.gpu.adjust.ColorTone
import com.rallenia.obteto.editor.image.gpu.adjust.Contrast
import com.rallenia.obteto.editor.image.gpu.adjust.Exposure
import com.rallenia.obteto.editor.image.gpu.adjust.Grain
import com.rallenia.obteto.editor.image.gpu.adjust.HighLight
import com.rallenia.obteto.editor.image.gpu.adjust.Pearl
import com.rallenia.obteto.editor.image.gpu.adjust.Saturation
import com.rallenia.obteto.editor.image.gpu.adjust.Shadow
import com.rallenia.obteto.editor.image.gpu.adjust.Sharpen
import com.rallenia.obteto.editor.lightEditor.LightEditorViewModel
import com.rallenia.obteto.editor.lightEditor.revise.BaseRecycleReviseFragment
import com.rallenia.obteto.editor.lightEditor.revise.ReviseItem
import com.rallenia.obteto.statistic.StatisticUtils
import org.json.JSONObject

/**
 * @desc 属性调节信息
 */
class MainAdjustFragment constructor(private val extraData: LightEditorViewModel?) :
    BaseRecycleReviseFragment() {

    /**
     * With this constructor extraData is null, so every extraData?. call is skipped: sliders fall
     * back to a -100..100 range at their default value, and no view-model state is read or posted.
     */
    constructor() : this(null)

    companion object {
        private const val TAG = "MainAdjustFragment"
        // Resolved once, when the companion is first loaded. Items are told apart by comparing
        // names with this string, so it must differ from every filter NAME.
        val COMPOSITION_KEY: String =
            BaseContext.getContext().getString(R.string.editor_composition) //  构图

        fun newInstance(extraData: LightEditorViewModel?): MainAdjustFragment {
            return MainAdjustFragment(extraData)
        }
    }

    /**
     * Built during construction, so ranges and values reflect adjustFilter at that moment; later
     * changes arrive only through the processEffectData observer. List order is display order.
     */
    val dataList = arrayListOf(
        ReviseItem(
            COMPOSITION_KEY,
            R.drawable.ic_editor_revise_adjust_composition,
        ),

        createReviseItem(
            name = Exposure.NAME,
            iconRes = R.drawable.ic_editor_revise_adjust_light,
        ),

        createReviseItem(
            name = Brightening.NAME,
            iconRes = R.drawable.ic_editor_revise_adjust_brightening,
        ),

        createReviseItem(
            name = Contrast.NAME,
            iconRes = R.drawable.ic_editor_revise_adjust_compare,
        ),

        createReviseItem(
            name = Saturation.NAME,
            iconRes = R.drawable.ic_editor_revise_adjust_hue,
        ),

        createReviseItem(
            name = Pearl.NAME,
            iconRes = R.drawable.ic_editor_revise_adjust_bling,
        ),

        createReviseItem(
            name = Sharpen.NAME,
            iconRes = R.drawable.ic_editor_revise_adjust_sharpen,
        ),

        createReviseItem(
            name = Grain.NAME,
            iconRes = R.drawable.ic_editor_revise_adjust_graininess,
        ),

        createReviseItem(
            name = HighLight.NAME,
            iconRes = R.drawable.ic_editor_revise_adjust_highlight,
        ),

        createReviseItem(
            name = Shadow.NAME,
            iconRes = R.drawable.ic_editor_revise_adjust_shadow,
        ),

        createReviseItem(
            name = ColorTemp.NAME,
            iconRes = R.drawable.ic_editor_revise_adjust_colour_temp,
        ),

        createReviseItem(
            name = ColorTone.NAME,
            iconRes = R.drawable.ic_editor_revise_adjust_hue,
        ),
    )

    @SuppressLint("SuspiciousIndentation")
    private fun createReviseItem(name: String, @DrawableRes iconRes: Int): ReviseItem {
        // Looks the filter up by the item's display name; a missing map, LiveData value or entry
        // gives null.
        val filter = extraData?.adjustFilter?.value?.get(name)
        // With no filter the range is -100..100 and currentValue becomes the item's defaultValue;
        // with a filter, its seek-bar bounds and curProgress are used instead.
        return ReviseItem(name, iconRes, filter?.getSeekBarMin() ?: -100, filter?.getSeekBarMax() ?: 100).also {
            it.currentValue = filter?.curProgress ?: it.defaultValue
        }
    }

    /**
     * Returns the same list instance the undo observer mutates, so the adapter and the observer
     * share the same item objects.
     */
    override fun requestDefaultReviseList(): ArrayList<ReviseItem> {
        return dataList
    }


    override fun onDefaultItemClick(viewHolder: BaseViewHolder, itemData: ReviseItem) {
        super.onDefaultItemClick(viewHolder, itemData)
        onEvent(itemData)

        // Only slider items open the child fragment; the composition entry is handed to the view
        // model instead.
        if (itemData.name != COMPOSITION_KEY) {
            singleReviseSubFragment.setReviseItem(itemData)
            openChildFragment(singleReviseSubFragment)

            //        选中view居中
            recyclerView?.run {
                // The ?: 0 applies only when the adapter or its list is null; if the item is not
                // found, indexOf's -1 is passed on.
                val position = defaultAdapter?.currentDataList?.indexOf(itemData) ?: 0
                RecyclerViewUtils.scrollToCenterX(position, this, true)
            }
        } else {// 构图item
            if (itemData.name == COMPOSITION_KEY) {
                extraData?.showCompositionView?.postValue(true)
            }
        }
    }

    /***************************  event ********************************************************/

    private fun onEvent(itemData: ReviseItem) {
        val jsonObject = JSONObject()
        jsonObject.put("page", "PageEditPhoto")
        if (itemData.name == COMPOSITION_KEY) {
            jsonObject.put("card", "composition_panel_card")
        } else {
            jsonObject.put("card", "adjust_panel_card")
            jsonObject.put(
                "action_id", when (itemData.name) {
                    Exposure.NAME -> "brightness"
                    Brightening.NAME -> "colorful"
                    Contrast.NAME -> "contrast"
                    Saturation.NAME -> "saturation"
                    Pearl.NAME -> "luxury"
                    Sharpen.NAME -> "sharpen"
                    Grain.NAME -> "grain"
                    HighLight.NAME -> "highlight"
                    Shadow.NAME -> "shadow"
                    ColorTemp.NAME -> "temperature"
                    ColorTone.NAME -> "tone"
                    else -> ""
                }
            )
        }

        StatisticUtils.onEventStatistic("clickWidget", jsonObject)
    }


    /***************************  子调节回调 ****************************************************************/
    /**
     *  进行匹配 adjustFilter ， 将相同 item 进度进行记录
     */
    private fun refreshData(process: Int) {
        // Uses whichever item is currently bound to the sub fragment; with none bound, nothing is
        // written.
        singleReviseSubFragment.reviseItem?.let {
            val value = extraData?.adjustFilter?.value
            value?.get(it.name)
                ?.let { adjustFilter ->
                    adjustFilter.curProgress = process
                }
            // The map was changed in place, so the same object is set again to make LiveData
            // notify its observers. setValue requires the main thread.
            extraData?.adjustFilter?.value = value
        }
    }

    override fun onSingleReviseChange(process: Int) {
        refreshData(process)
        // The contrast view stays visible while the slider moves and is hidden on close or on an
        // unchanged confirm.
        extraData?.showContrastView?.postValue(true)
    }

    override fun onSingleReviseClosing(process: Int) {
        super.onSingleReviseClosing(process)
        refreshData(process)
        extraData?.showContrastView?.postValue(false)
    }

    override fun onSingleReviseConfirm(lastProcess: Int, currentProcess: Int) {
        super.onSingleReviseConfirm(lastProcess, currentProcess)
        refreshData(currentProcess)

        /***
         *  不记录 进度不变化的调节
         */
        if (lastProcess == currentProcess) {
            extraData?.showContrastView?.postValue(false)
        } else {
            // Only a real change becomes an undo step: 30 to 45 records ADJUST, while 30 to 30
            // just hides the contrast view.
            extraData?.addCurrentStepEffectData(LightEditorViewModel.PackageType.ADJUST)
        }
    }

    /**
     * 当打开或关闭第一层二级页面时呼叫
     */
    @SuppressLint("SuspiciousIndentation")
    override fun onSubStateChanged(visible: Boolean) {
        // Bars are hidden only when the sub page opens with a child attached, and shown again only
        // when it closes with no child left; other combinations leave them unchanged.
        if (visible && hasChildAttach()){
            extraData?.hideTitleBar?.postValue(true)
            extraData?.hideStepView?.postValue(true)}
            if (!visible && !hasChildAttach()){
            extraData?.hideTitleBar?.postValue(false)
                extraData?.hideStepView?.postValue(false)
        }
    }

    /**************************** 撤销, 重做 ***************************************************/

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added again when it is recreated.
        extraData?.processEffectData?.observe(viewLifecycleOwner) { processEffectData ->
            for (item in dataList) {
                // Items missing from the snapshot keep their current value, so an entry with no
                // key in adjust is left unchanged.
                processEffectData?.adjust?.get(item.name)?.let { item.currentValue = it }
            }
            // Any item may have changed, so the whole list is rebound rather than single
            // positions.
            defaultAdapter?.notifyDataSetChanged()
            Logger.d(TAG, "adjust repeal or redo:${processEffectData?.adjust}")
        }
    }
}
