/*
 * Shows or hides the dot badge on the navigation tab keyed profile_tab.
 */
package com.rallenia.obteto.local

internal fun updateRedBadgeDot(activity: MainNewActivity, hasRedDot: Boolean) {

        if (hasRedDot) activity.viewBinding.navigationTab.showDotBadge("profile_tab")
        else activity.viewBinding.navigationTab.hideDotBadge("profile_tab")
    }
