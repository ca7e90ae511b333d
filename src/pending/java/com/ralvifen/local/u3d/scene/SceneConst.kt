/*
 * Holds string constants that name scenes, plus the keys used to pass scene name, creation params,
 * scene config and container ids. Some values differ from their constant names, e.g.
 * UserMomentScene is "UserMoment", so compare against the constant rather than its name.
 */
package com.ralvifen.local.u3d.scene

object SceneConst {
    const val VirtualCommonScene = "VirtualCommonScene"

    const val ARScene = "ARScene"

    const val PrivateChatScene = "PrivateChatScene"

    const val GroupChatScene = "GroupChatScene"

    const val MapScene = "MapScene"

    const val PersonalSpaceScene = "PersonalSpaceScene"

    const val GelSpace = "GelSpace"

    const val UserMomentScene = "UserMoment"

    const val FloatingScene = "FloatingScene"

    const val UserAvatarSettingsScene = "UserAvatarSettings"

    const val SkinToneSceneScene = "SkinToneScene"

    const val PARAMS_SCENE_NAME = "sceneName"

    const val PARAMS_CREATE_PARAMS = "params"

    const val PAGE_PARAMS_SCENE_CONFIG = "scene_config"

    // container id
    const val PARAMS_CONTAINER_ID = "containerId"

    // 当前 scene 之前 container id
    const val PARAMS_PREVIOUS_CONTAINER_ID = "previousContainerId"

}
