/*
 * Supplies the Space entry of the bottom tab bar. Its page index, tab index and name come from
 * MainTabMode.Space, and its four icons cover the day, night and selected states. Each call to
 * targetFragment builds a fresh UnitySpaceNewFragment.
 */
package com.ralvifen.local.bottomTab

import android.os.Bundle
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.ralvifen.local.unity.fragment.UnitySpaceNewFragment
import com.rallenia.obteto.R
import unnamed.BundleBuilder
import unnamed.TabItem
import utils.UserInfoServiceManager

@Keep
class UnitySpaceTab  : TabItem() {

    /**
     * Index, position and label are all taken from MainTabMode.Space, so this tab stays in step
     * with that mode.
     */
    override fun pageIndex(): Int {
        return MainTabMode.Space.getPageIndex()
    }

    override fun tabIndex(): Int {
        return MainTabMode.Space.getTabIndex()
    }

    override fun tabName(): String {
        return MainTabMode.Space.getTabName()
    }

    override fun targetIconDay(): Int {
        return R.drawable.icon_tab_space
    }

    override fun targetIconSelected(): Int {
        return R.drawable.icon_tab_space_selected
    }

    override fun targetIconNight(): Int {
        return R.drawable.icon_tab_space_night
    }

    override fun targetIconNightSelected(): Int {
        return R.drawable.icon_tab_space_night_select
    }

    /**
     * Returns a new fragment on every call, with a launch name and a nested scene bundle set as
     * its arguments.
     */
    override fun targetFragment(): Fragment {
        val bundle = UnitySpaceNewFragment()
        val sceneParams = Bundle()
        // Both permission flags are read when the fragment is built, so a later change is not
        // reflected in these arguments.
        sceneParams.putBoolean("has_ar_permission", tabHomePageBusiness.hasArPermission())
        sceneParams.putBoolean("has_landmark_permission", UserInfoServiceManager.hasLandmarkPermission())
        bundle.arguments = BundleBuilder.bundleOf(
            Pair("arg_LAUNCH_NAME", "MainPage"),
            Pair("key_scene_create_params", sceneParams))
        return bundle
    }
}
