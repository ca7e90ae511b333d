/*
 * Returns the store-mall red badge flag synchronously; it may be null.
 */
package com.rallenia.obteto.local

import com.rallenia.obteto.local.helper.RedBadgeHelper

fun loadStoreBadge(): Boolean? = RedBadgeHelper.fetchStoreMallRedBadge()
