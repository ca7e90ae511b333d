/*
 * When an asset is chosen, finds its index in the activity's current state list, scrolls the state
 * tab strip to centre that tab, and moves the pager to the same page.
 */
package com.ralvifen.local.unity.state.setting

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.ralvifen.common.utils.RecyclerViewUtils

class UnityMaterialMenuTabSelectListener(
    private val activity: UnityStateSettingActivity
) :
    (ListUnityStateAsset) -> Unit {
    override operator fun invoke(asset: ListUnityStateAsset) {
        // run makes viewModel, stateTab and stateTabContent resolve against the activity.
        activity.run {
            // Falls back to the first tab when no state list is loaded yet
            val position = viewModel.currentStateBean()?.list?.indexOf(asset) ?: 0
            RecyclerViewUtils.scrollToCenterX(
                position,
                stateTab,
                true
            )
            // When stateTabContent is null, the pager is left alone but the tab strip still
            // scrolls.
            stateTabContent?.setCurrentItem(position)
        }
    }
}
