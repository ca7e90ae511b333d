/*
 * Turns remote dynamic configuration into an upgrade decision, and shows the forced-upgrade dialog
 * on request. checkVersion fetches a config chosen by login state and reads its "global" object.
 * It picks the language-specific texts via DynamicConfigManager.filterLanguageConfig, maps the
 * show type to ForceUpgrade, UnForceUpgrade or NoUpgrade, and delivers that through the caller's
 * callback. onNeedUpgradeDialog reads the same text keys from a pushed payload and opens a
 * ForceUpdateDialog over the top activity.
 */
package com.rallenia.obteto.update

import com.rallenia.obteto.common.utils.LogUtils
import org.json.JSONObject
import service.DynamicConfigManager
import service.IDynamicConfig
import utils.AppStateObservable
import utils.UserInfoServiceManager

/**
 * App升级
 */
object AppUpdate {
    const val TAG = "AppUpdate"

    //动态配置字段
    const val ANDROID_UPGRADE_SHOW_TYPE = "android_upgrade_show_type"
    const val ANDROID_UPGRADE_SHOW_CONTENT = "android_upgrade_show_content"
    const val ANDROID_UPGRADE_TARGET_VERSION = "android_upgrade_target_version"

    /**
     * Keys inside the config: "global" wraps the three show keys above, and the last three are
     * read from the language-filtered show content.
     */
    const val ANDROID_UPGRADE_GLOBAL = "global"
    const val ANDROID_UPGRADE_UPDATE_CONTENT = "update_content"
    const val ANDROID_UPGRADE_UPDATE_TITLE = "update_title"
    const val ANDROID_UPGRADE_UPDATE_IMAGE_URL = "update_image_url"

    //强制升级
    const val TYPE_FORCE = 1

    //非强制升级
    const val TYPE_NORMAL = 2

    /**
     * 检查版本升级
     */
    fun checkVersion(callbacks: (upgrade: Upgrade) -> Unit) {
        // Logged-in users read a different config id than guests, so the two groups can receive
        // different upgrade settings.
        val configId = if (UserInfoServiceManager.isLogin()) {
            "obteto-native-dynamic-global-configid"
        } else {
            "obteto-native-dynamic-configid"
        }

        DynamicConfigManager.getDynamicConfig(
            configId,
            true,
            object : IDynamicConfig {
                override fun onCallback(config: JSONObject) {
                    LogUtils.i(TAG, "APP_UPDATE_CONF_ID onCallBack")
                    val globalConfig = config.optJSONObject(ANDROID_UPGRADE_GLOBAL)
                    if (globalConfig == null) {
                        callbacks(Upgrade.NoUpgrade(""))
                        return
                    }

                    // optInt yields 0 for a missing or non-numeric show type, which matches
                    // neither TYPE_FORCE nor TYPE_NORMAL and so ends in NoUpgrade; a missing
                    // target version becomes an empty string.
                    val showType = globalConfig.optInt(ANDROID_UPGRADE_SHOW_TYPE)
                    val showContent = globalConfig.optJSONObject(ANDROID_UPGRADE_SHOW_CONTENT)
                    val targetVersion = globalConfig.optString(ANDROID_UPGRADE_TARGET_VERSION)

                    // A "global" object without a show-content object also means no upgrade.
                    if (showContent == null) {
                        callbacks(Upgrade.NoUpgrade(""))
                        return
                    }
                    val languageConfig = DynamicConfigManager.filterLanguageConfig(showContent)
                    // When the filtered config is not a JSONObject, the method returns without
                    // invoking callbacks, so the caller receives no result at all.
                    if (languageConfig !is JSONObject) return

                    val updateContent = languageConfig.optString(ANDROID_UPGRADE_UPDATE_CONTENT)
                    val updateTitle = languageConfig.optString(ANDROID_UPGRADE_UPDATE_TITLE)
                    val updateImageUrl = languageConfig.optString(ANDROID_UPGRADE_UPDATE_IMAGE_URL)

                    // Example: show type 2 with a show-content object whose filtered entry has a
                    // title and content but no image URL yields UnForceUpgrade(title, content, "",
                    // targetVersion).
                    when (showType) {
                        TYPE_FORCE -> {
                            callbacks(
                                Upgrade.ForceUpgrade(
                                    updateTitle,
                                    updateContent,
                                    updateImageUrl,
                                    targetVersion
                                )
                            )
                        }
                        TYPE_NORMAL -> {
                            callbacks(
                                Upgrade.UnForceUpgrade(
                                    updateTitle,
                                    updateContent,
                                    updateImageUrl,
                                    targetVersion
                                )
                            )
                        }
                        else -> {
                            callbacks(Upgrade.NoUpgrade(""))
                        }
                    }
                }
            })
    }


    fun onNeedUpgradeDialog(upgradeData: JSONObject) {
        // The payload must contain a "data" object; without one the !! below throws
        // NullPointerException.
        val showContent = upgradeData.optJSONObject("data")

        val languageConfig = DynamicConfigManager.filterLanguageConfig(showContent!!)
        if (languageConfig !is JSONObject) return

        val updateContent = languageConfig.optString(ANDROID_UPGRADE_UPDATE_CONTENT)
        val updateTitle = languageConfig.optString(ANDROID_UPGRADE_UPDATE_TITLE)
        val updateImageUrl = languageConfig.optString(ANDROID_UPGRADE_UPDATE_IMAGE_URL)

        val activity = AppStateObservable.topActivity
        val dialog = ForceUpdateDialog(activity, updateTitle, updateContent, updateImageUrl)
        dialog.show()

    }

}
