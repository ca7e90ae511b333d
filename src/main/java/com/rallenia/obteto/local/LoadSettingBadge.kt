/*
 * Suspends while fetching the settings-page red badge flag, which may be null.
 */
package com.rallenia.obteto.local

import com.rallenia.obteto.local.helper.RedBadgeHelper

suspend fun loadSettingBadge(): Boolean? = RedBadgeHelper.fetchSettingPageRedBadge()
