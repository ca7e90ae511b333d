/*
 * Defines the personal tab, whose page is a new ProfileDetailFragment for the current user. The
 * arguments carry the user id, the launch name "MainPage" and a nested scene bundle. That bundle
 * splits the screen into a fixed 357 dp Unity area and a list that fills the rest, and it adds the
 * navigation bar height only while the app is in the foreground.
 */
package com.ralvifen.local.bottomTab

import android.os.Bundle

import androidx.annotation.Keep
import androidx.fragment.app.Fragment

import com.ralvifen.extend.ScreenUtil
import com.ralvifen.local.bottomTab.MainTabMode.Personal
import com.ralvifen.local.profile.ProfileDetailFragment
import com.rallenia.obteto.R

import unnamed.BundleBuilder
import unnamed.DensityUtil3
import unnamed.NavigationBarHelper
import unnamed.TabItem

import utils.AppStateObservable
import utils.UserInfoServiceManager

@Keep
class PersonalTab : TabItem() {
    override fun targetIconDay(): Int = R.drawable.icon_tab_personal
    override fun targetIconSelected(): Int = R.drawable.icon_tab_personal_selected
    override fun targetIconNight(): Int = R.drawable.icon_tab_personal_night
    override fun targetIconNightSelected(): Int = R.drawable.icon_tab_personal_night_selected

    override fun tabIndex(): Int = Personal.tabIndex
    override fun pageIndex(): Int = Personal.pageIndex
    override fun tabName(): String = Personal.tabName
    override fun targetFragment(): Fragment {
        return ProfileDetailFragment().apply {
            val bundle = Bundle()
            bundle.putString(
                "userId", UserInfoServiceManager.getUserId()
            )
            // listHeight is the second value of getScreenSize minus 357 dp in pixels; for example,
            // 2400 minus 1071 (357 dp at a factor of 3) gives 1329.
            bundle.putFloat(
                "listHeight",
                ScreenUtil.getScreenSize().second.toFloat()
                        - DensityUtil3.dpToPx(357f)
            )
            bundle.putFloat(
                "unityHeight",
                DensityUtil3.dpToPx(357f)
            )
            // When the app is not in the foreground the key is left out, so whatever reads it must
            // handle its absence.
            if (AppStateObservable.isAppForeground()) {
                bundle.putInt(
                    "navigationBarHeight",
                    NavigationBarHelper.getNavigationBarHeight(
                        AppStateObservable.getTopActivity()
                    )
                )
            }
            // The user id is passed twice: under "userid" at the top level and under "userId"
            // inside the scene bundle.
            val arg = BundleBuilder.create(
                "userid" to UserInfoServiceManager.getUserId(),
                "arg_LAUNCH_NAME" to "MainPage",
                "key_scene_create_params" to bundle
            )
            arguments = arg
        }
    }

}
