/*
 * Stores gallery flags in the "GallerySP" preference file; its one flag, whether the today-pick
 * tip is still needed, defaults to true.
 */
package com.rallenia.obteto.gallery.picker.global

import com.rallenia.obteto.common.preference.Preferences

/**
 * Des: 图库的本地配置
 *
 */
object GalleryPreferences : Preferences() {

    private const val LOCALLY_PREFERENCE_NAME = "GallerySP"

    /**
     * 是否需要今日影像的tips
     */
    val needTodayPickTips = BooleanPreference(LOCALLY_PREFERENCE_NAME,
            "key_need_today_pick_tips", true)





}
