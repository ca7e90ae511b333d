/*
 * Switches the main activity's navigation tab to the tab named in the one-time request, passing
 * its params along.
 */
package com.rallenia.obteto.local

import com.rallenia.obteto.local.viewmodel.MainPageViewModel

internal fun switchTabOnce(
    mainNewActivity: MainNewActivity,
    once: MainPageViewModel.TabSwicthOnce
) {
    mainNewActivity.viewBinding.navigationTab.switchTab(
        once.tabName,
        once.params
    )
}
