/*
 * Defines the camera slot of the main bottom bar, which supplies no fragment and acts on click
 * instead. A click sends an empty JSON request through ChatMessageSender. If the reply says
 * posting is enabled and the app is in the foreground, the Unity container opens on "PostScene";
 * if posting is off, a repost toast is shown. Its indices and name come from MainTabMode.Camera.
 */
package com.ralvifen.local.bottomTab

import androidx.annotation.Keep
import androidx.fragment.app.Fragment

import com.ralvifen.common.utils.orFalse
import com.ralvifen.local.bottomTab.MainTabMode.Camera
import com.ralvifen.local.unity.activity.UnityCommonContainerActivity
import com.rallenia.obteto.R

import org.json.JSONObject

import unnamed.ChatMessageSender
import unnamed.DeviceInfoUtils
import unnamed.JsonParamUtil
import unnamed.ResourceUtil
import unnamed.TabItem
import unnamed.ToastHelper

import utils.AppStateObservable

@Keep
class CameraTab : TabItem() {
    override fun targetIconDay(): Int = R.drawable.icon_main_tab_add_normal
    override fun targetIconSelected(): Int = R.drawable.icon_main_tab_add_selected
    override fun targetIconNight(): Int = R.drawable.icon_main_tab_add_night_normal
    override fun targetIconNightSelected(): Int = R.drawable.icon_main_tab_add_night_selected

    override fun targetFragment(): Fragment? = null

    /**
     * These are read from the enum's mutable fields on each call, so they follow whatever was last
     * assigned to MainTabMode.Camera.
     */
    override fun tabIndex(): Int = Camera.tabIndex
    override fun pageIndex(): Int = Camera.pageIndex
    override fun tabName(): String = Camera.tabName

    override fun onClick() {
        openCameraPage()
    }


    private fun openCameraPage() {
        // On a blocked device no request is sent and nothing is shown.
        if (DeviceInfoUtils.isBlocked()) return
        ChatMessageSender.getInstance().sendRequest(
            JSONObject()
        ) { _, _, _, o: Any? ->
            val repostEnabled = orFalse(o?.let { JsonParamUtil.toJsonObject(it)?.optBoolean("enabled", false) })
            if (!repostEnabled) {
                ToastHelper.show(
                    ResourceUtil.getString(R.string.content_post_postagain_toast_repost)
                )
                return@sendRequest
            }
            // The foreground check runs when the reply is handled, not when the tab is clicked.
            if (!AppStateObservable.isAppForeground()) {
                /** app在后台不允许打開Unity界面  */
                return@sendRequest
            }
            UnityCommonContainerActivity.launcher.launchDefault("PostScene")
        }

    }


}
