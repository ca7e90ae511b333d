/*
 * Top-level helpers reach the shared tab manager lazily and update badges by MainTabMode,
 * swallowing any exception so badge updates never fail their callers.
 */
package com.ralvifen.local.bottomTab

fun getTabHomePageBusiness(): TabHomePageBusiness {
    return tabHomePageBusinessLazy.value
}

fun updateTabMessageCount(
    tabMode: MainTabMode,
    messageCount: Int
) {
    try {
        getTabHomePageBusiness().setTabMessageCount(
            tabMode.tabIndex,
            messageCount
        )
    } catch (e: Exception) {
    }
}

fun updateTabHasMessage(
    tabMode: MainTabMode,
    hasMessage: Boolean
) {
    try {
        getTabHomePageBusiness().setTabHasMessage(
            tabMode.tabIndex,
            hasMessage
        )
    } catch (e: Exception) {
    }
}

private val tabHomePageBusinessLazy = lazy { TabHomePageBusiness.instance }
