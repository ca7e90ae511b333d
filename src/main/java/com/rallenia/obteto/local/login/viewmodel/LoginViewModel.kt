package com.rallenia.obteto.local.login.viewmodel

/**
 * Preference key for the store written after a successful register.
 */
const val KEY_BONERGY_RECYCLE = "key_bonergy_recycle"
/**
 * Key under which LoginMemoryHelper records the last login identity.
 */
const val CODE_STR = "code"
const val PAGE_MOBILE_VERTIFY = "PageMobileVertify"
const val LOGIN_FAIL_POPUP_CARD = "login_fail_popup_card"
