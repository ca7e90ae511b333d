/*
 * Declares app-wide settings as preference handles, all kept in the store named by
 * LOCALLY_PREFERENCE_NAME. Each one reads and writes through the Preferences handles, with the
 * third argument as the value returned while nothing is stored.
 */
package com.ralvifen.common.preference

object CommonPreferences: Preferences() {

    const val LOCALLY_PREFERENCE_NAME = "CommonGloballyName"

    val beautyMaleOpen = BooleanPreference(LOCALLY_PREFERENCE_NAME, "key_beauty_male_open", false)

    //预览 是否打开持续预览
    val beautyPreviewOpen =  BooleanPreference(LOCALLY_PREFERENCE_NAME, "key_beauty_preview_open", false)

    //是HD还是SD
    val hdMode = BooleanPreference(LOCALLY_PREFERENCE_NAME, "key_hd_mode", false)

    //真像版本号
    val trueSightVersion = StringPreference(LOCALLY_PREFERENCE_NAME, "key_true_sight_version")

    //是否支持float纹理
    val isSupportFloatTexture = IntPreference(LOCALLY_PREFERENCE_NAME, "key_support_float_texture", 0)

    //美颜磨皮 贴纸分段 是否使用额外路径
    val useMaterialExternalPath = BooleanPreference(LOCALLY_PREFERENCE_NAME, "key_use_beauty_external_path", false)

    //相机 是否后置
    val isCameraFacingBack = BooleanPreference(LOCALLY_PREFERENCE_NAME, "key_camera_facing_back", true, true)

    //预览 是否显示人脸特征
    @JvmStatic
    val showFacePoint = BooleanPreference(LOCALLY_PREFERENCE_NAME, "key_show_face_point", false)

    //修改power设备
    val changeDevice = StringPreference(LOCALLY_PREFERENCE_NAME, "key_change_device", "")
}
