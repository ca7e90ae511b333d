/*
 * Gathers string constants in one place: scene names, which are compared as exact strings, and
 * parameter keys for scene configuration and launch.
 */
package com.rallenia.obteto.local.u3d.scene

object SceneConst {
    const val SkinToneSceneScene = "SkinToneScene"
    const val PersonalSpaceScene = "PersonalSpaceScene"
    const val PersonalHomePageScene = "PersonalHomePageScene"
    const val NewUserScene = "NewUserScene"
    const val IMBackgroundScene = "IMBackgroundScene"
    const val PrivateChatScene = "PrivateChatScene"
    const val FloatingScene = "FloatingScene"
    const val HomePageScene = "HomePageScene"
    /**
     * The value differs from the constant name here, as with UserMomentScene and
     * UserAvatarSettingsScene, so any code matching on the string must use the value, not the
     * name.
     */
    const val FootPrintsScene = "ShowOffHistoryDetail"
    const val GelSpace = "GelSpace"
    const val NativeMapScene = "NativeMapScene"
    const val SoulmateScene = "SoulmateScene"
    const val ARScene = "ARScene"
    const val MapScene = "MapScene"
    const val GroupChatScene = "GroupChatScene"
    const val UserMomentScene = "UserMoment"

    const val RecommendDetailScene = "RecommendDetailScene"
    const val UserAvatarSettingsScene = "UserAvatarSettings"
    const val VirtualCommonScene = "VirtualCommonScene"

    const val PAGE_PARAMS_SCENE_CONFIG = "scene_config"

    /**
     * Field names for scene parameters; at runtime only these string values matter, so changing
     * one changes the key that is written and read.
     */
    const val PARAMS_SCENE_NAME = "sceneName"
    const val PARAMS_CONTAINER_ID = "containerId"
    const val PARAMS_PREVIOUS_CONTAINER_ID = "previousContainerId"
    const val PARAMS_CREATE_PARAMS = "params"
    const val PARAMS_LAUNCH_MODEL = "sceneLaunchModel"
}
