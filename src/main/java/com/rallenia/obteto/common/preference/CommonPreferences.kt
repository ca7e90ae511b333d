/*
 * Groups app-wide settings as typed preference fields that all pass the same store name and differ
 * only in their keys.
 */
package com.rallenia.obteto.common.preference

object CommonPreferences : Preferences() {
    /**
     * Every entry below passes this same name, so their keys must stay distinct to keep them
     * apart.
     */
    private const val LOCALLY_PREFERENCE_NAME = "CommonGloballyName"

    // 美颜磨皮
    val beautyMaleOpen = BooleanPreference(LOCALLY_PREFERENCE_NAME, "key_beauty_male_open", false)
    // 美颜预览是否开始
    val beautyPreviewOpen = BooleanPreference(LOCALLY_PREFERENCE_NAME, "key_beauty_preview_open", false)

    // 个人-meeting-码流
    val hdMode = BooleanPreference(LOCALLY_PREFERENCE_NAME, "key_hd_mode", false)
    // 灼识版本
    val trueSightVersion = StringPreference(LOCALLY_PREFERENCE_NAME, "key_true_sight_version")
    // 是否支持浮点纹理 0,未知；1，支持，2，不支持
    val isSupportFloatTexture = IntPreference(LOCALLY_PREFERENCE_NAME, "key_support_float_texture", 0)
    // 是否使用md3模型本地路径
    val useMaterialExternalPath = BooleanPreference(LOCALLY_PREFERENCE_NAME, "key_use_beauty_external_path", false)
    // 相机默认后置
    val isCameraFacingBack = BooleanPreference(LOCALLY_PREFERENCE_NAME, "key_camera_facing_back", true, true)
    /**
     * Gives Java callers a static getter for this one field, while the other entries are reached
     * through INSTANCE.
     */
    @JvmStatic
    val showFacePoint = BooleanPreference(LOCALLY_PREFERENCE_NAME, "key_show_face_point", false)
    // 切换其他人的设备ID 用于实验环境
    val changeDevice = StringPreference(LOCALLY_PREFERENCE_NAME, "key_change_device", "")
}
