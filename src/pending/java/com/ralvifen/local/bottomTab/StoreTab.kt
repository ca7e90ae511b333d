/*
 * Defines the store tab, whose page is a new StoreTabFragment launched as "MainPage". Its indices
 * and name come from MainTabMode.Store.
 */
package com.ralvifen.local.bottomTab

import androidx.annotation.Keep
import androidx.fragment.app.Fragment

import com.ralvifen.local.bottomTab.MainTabMode.Store
import com.ralvifen.local.unity.fragment.StoreTabFragment
import com.rallenia.obteto.R

import unnamed.BundleBuilder
import unnamed.TabItem

@Keep
class StoreTab : TabItem() {
    override fun targetIconDay(): Int = R.drawable.icon_tab_store
    override fun targetIconSelected(): Int = R.drawable.icon_tab_store_selected
    override fun targetIconNight(): Int = R.drawable.icon_tab_store_night
    override fun targetIconNightSelected(): Int = R.drawable.icon_tab_store_night_selected

    /**
     * These are read from the enum's mutable fields on each call.
     */
    override fun tabIndex(): Int = Store.tabIndex
    override fun pageIndex(): Int = Store.pageIndex
    override fun tabName(): String = Store.tabName
    override fun targetFragment(): Fragment {
        return StoreTabFragment().apply {
            // Unlike ExploreTab and PersonalTab, only the launch name is passed here, with no
            // "key_scene_create_params" bundle.
            val arg = BundleBuilder.create(
                "arg_LAUNCH_NAME" to "MainPage",
            )
            arguments = arg
        }
    }


}
