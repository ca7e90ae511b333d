/*
 * Shows a one-time guide popup for each user. The view starts hidden. showNewUserGuide checks a
 * per-user disk flag keyed by the user id, and shows the popup only when that flag is not set. It
 * saves the flag as soon as the popup appears, then hides the popup again after five seconds.
 */
package com.ralvifen.local.googleMap.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.ralvifen.xarc.xstorage.YacStorageType
import com.ralvifen.xarc.xstorage.xStorageManager
import com.rallenia.obteto.R
import utils.UserInfoServiceManager

class MapMenuPopupView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0): FrameLayout(context, attributeSet, defStyle) {
    init {
        inflate(context, R.layout.view_map_menu_popup, this)

        visibility = View.GONE
    }

    fun showNewUserGuide() {
        val displayed = xStorageManager.getValue("displayed_map_menu_popup_view", YacStorageType.DISK,
                "map_new_user_guide" + UserInfoServiceManager.getUserId(), false, Boolean::class.java)
        // Any stored value other than true, including null, counts as not yet shown.
        if (displayed != true) {
            visibility = View.VISIBLE
            xStorageManager.setValue(true, "displayed_map_menu_popup_view", YacStorageType.DISK, "map_new_user_guide" + UserInfoServiceManager.getUserId())

            // The flag is already saved at this point, so a later call for the same user does
            // nothing even if this hide has not run yet.
            this.postDelayed({
                visibility = View.GONE
            }, 5000)
        }
    }
}
