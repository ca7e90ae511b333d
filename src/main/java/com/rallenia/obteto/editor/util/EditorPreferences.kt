/*
 * Groups the editor's persisted settings as typed String and Boolean preferences. Every entry
 * shares the store name below and pairs a key with a default value.
 */
package com.rallenia.obteto.editor.util

import com.rallenia.obteto.common.preference.Preferences

object EditorPreferences : Preferences() {

    /**
     * Shared by all six preferences below, so they all go to the same named store.
     */
    private const val LOCALLY_PREFERENCE_NAME = "EditorName"

    /**最后选择的音乐id*/
    val lastSelectedMusicId = StringPreference(LOCALLY_PREFERENCE_NAME, "lastMusicId", "")

    /**是否显示过实况切换引导*/
    val liveSwitchGuide = BooleanPreference(LOCALLY_PREFERENCE_NAME, "isShowLiveSwitchGuide", true)

    /**文字编辑最后的内容*/
    val lastEditTextBean = StringPreference(LOCALLY_PREFERENCE_NAME, "lastEditTextBean", "")

    /**滤镜pop框第一次显示引导*/
    val isShowFilterPopGuide = BooleanPreference(LOCALLY_PREFERENCE_NAME, "isShowFilterPopGuide", true)

    /**摄像机是否开启了最后一个智能美图效果*/
    val lastAutoFilterIsOpenByCamera = BooleanPreference(LOCALLY_PREFERENCE_NAME, "lastAutoFilterIsOpenByCamera", true)

    /**相册编辑页是否开启了最后一个智能美图效果*/
    val lastAutoFilterIsOpenByPhoto = BooleanPreference(LOCALLY_PREFERENCE_NAME, "lastAutoFilterIsOpenByPhoto", false)


}
