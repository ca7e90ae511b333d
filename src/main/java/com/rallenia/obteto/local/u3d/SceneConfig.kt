/*
 * Maps screen class names to Unity scene names and carries a chosen scene, plus optional creation
 * parameters, between screens as intent extras. A scene is stored as a nested Bundle under
 * KEY_SCENE_CONFIG with one key, sceneName, which getSceneConfigByIntent reads back.
 */
package com.rallenia.obteto.local.u3d

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.rallenia.obteto.local.main.MainHomeFragment
import com.rallenia.obteto.local.profile.ProfileDetailFragment
import com.rallenia.obteto.local.unity.create.CreateUnityAvatarActivity

object SceneConfig {
    const val KEY_OP_TRACE_ID = "pmopTraceId"
    const val KEY_SCENE_CONFIG = "key_scene_config"
    const val KEY_STACK_PAGE_ID = "key_stack_page_id"
    const val KEY_CREATE_PARAMS = "key_scene_create_params"
    /**
     * Keyed by fully qualified class name and filled in init with three entries, for example
     * MainHomeFragment to HomePageScene.
     */
    val sceneConfigMap = HashMap<String, Config>()

    init {
        sceneConfigMap[MainHomeFragment::class.java.name] = Config("HomePageScene")
        sceneConfigMap[ProfileDetailFragment::class.java.name] = Config("PersonalSpaceScene")
        sceneConfigMap[CreateUnityAvatarActivity::class.java.name] = Config("UserAvatarSettings")
    }

    /**
     * Writes nothing for a null config or an empty scene name, so the extra is present only with a
     * usable name.
     */
    fun fillSceneConfigByIntent(intent: Intent, config: Config?) {
        if (config != null && !TextUtils.isEmpty(config.sceneName)) {
            val bundle = Bundle()
            bundle.putString("sceneName", config.sceneName)
            intent.putExtra(KEY_SCENE_CONFIG, bundle)
        }
    }

    fun fillSceneCreateParamsByIntent(intent: Intent, params: Bundle?) {
        if (params == null) return
        intent.putExtra(KEY_CREATE_PARAMS, params)
    }

    /**
     * Returns null when the extra, its bundle or a non-empty sceneName is missing; a
     * Config("HomePageScene") written by fillSceneConfigByIntent comes back as an equal Config.
     */
    fun getSceneConfigByIntent(intent: Intent): Config? {
        if (intent.hasExtra(KEY_SCENE_CONFIG)) {
            val bundle = intent.getBundleExtra(KEY_SCENE_CONFIG)
            val sceneName = bundle?.getString("sceneName")
            if (!TextUtils.isEmpty(sceneName)) {
                return Config(sceneName!!)
            }
        }
        return null
    }

    data class Config(
        val sceneName: String
    )
}
