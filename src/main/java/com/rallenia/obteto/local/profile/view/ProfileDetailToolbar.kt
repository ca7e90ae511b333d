package com.rallenia.obteto.local.profile.view

/**
 * Category names for a profile page and a tab.
 */
const val PROFILE_PAGE_CATEGORY_PAGE = "PAGE"
const val PROFILE_PAGE_CATEGORY_TAB = "TAB"
