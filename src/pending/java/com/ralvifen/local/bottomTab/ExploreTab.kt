/*
 * Defines the explore tab, which is marked as a big icon. Its page is a new ExploreFragment
 * launched as "MainPage", with scene parameters that pick the "discovery" submodule.
 */
package com.ralvifen.local.bottomTab

import android.os.Bundle

import androidx.annotation.Keep
import androidx.fragment.app.Fragment

import com.ralvifen.local.bottomTab.MainTabMode.Explore
import com.ralvifen.local.explore.ExploreFragment
import com.rallenia.obteto.R

import unnamed.BundleBuilder
import unnamed.TabItem

@Keep
class ExploreTab : TabItem() {
    override fun targetIconDay(): Int = R.drawable.icon_tab_explore_day
    override fun targetIconSelected(): Int = R.drawable.icon_tab_explore_day_selected
    override fun targetIconNight(): Int = R.drawable.icon_tab_explore_night
    override fun targetIconNightSelected(): Int = R.drawable.icon_tab_explore_night_selected

    override val isBigIcon: Boolean
        get() = true

    override fun tabIndex(): Int = Explore.tabIndex
    override fun pageIndex(): Int = Explore.pageIndex
    override fun tabName(): String = Explore.tabName
    override fun targetFragment(): Fragment {
        // targetSubmodule sits inside the nested bundle under "key_scene_create_params", not at
        // the top level of the fragment arguments.
        val createParams = Bundle().apply {
            putString("targetSubmodule", "discovery")
        }
        val arg = BundleBuilder.create(
            "arg_LAUNCH_NAME" to "MainPage",
            "key_scene_create_params" to createParams
        )
        // Each call returns a new fragment with its own argument bundles.
        return ExploreFragment().apply {
            arguments = arg
        }
    }


}
