package com.rallenia.obteto.local

import com.rallenia.obteto.local.helper.RedBadgeHelper

/**
 * 加载个人信息页面红点
 */
suspend fun loadUserspaceBadge(): Boolean? = RedBadgeHelper.getUserSpaceRedBadge()
