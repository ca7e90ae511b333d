/*
 * Decides whether the user must accept a newer privacy agreement and, if so, shows it. The stored
 * version comes from remote config through fetchRemoteConfig and saveStoredVersion; it is cached
 * in storedVersion and persisted under "NEW_PRIVACY_KEY". The user's accepted version comes from
 * userVersion or, if that is null, from the user info service. shouldShowPrivacyDialog compares
 * the two and suspends on a PrivacyDialog when the stored version is higher. One shared instance
 * is reached through getInstance.
 */
package com.ralvifen.local.privacyPolicy

import androidx.fragment.app.FragmentActivity

import com.ralvifen.common.utils.MMKVHelper
import com.ralvifen.common.utils.orDefault

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import org.json.JSONObject

import unnamed.ConfigCallback
import unnamed.PrivacyDialog
import unnamed.RemoteConfigHelper

import utils.AppStateObservable
import utils.UserInfoServiceManager

/**
 * -管理隐私政策相关逻辑
 * -检查用户是否需要同意新版本
 */
class PrivacyManager private constructor() {
    private var storedVersion: Int? = null
    var userVersion: Int? = null
    private fun needsPrivacyUpdate(): Boolean {
        // Cached values win over storage. For example, user version 3 against stored 4 gives 3 <
        // 4, so an update is needed; a missing key reads as 0 and never triggers one for a user
        // version of 0 or more.
        val newPrivacyValue = storedVersion ?: MMKVHelper.getValue("NEW_PRIVACY_KEY", 0)
        return (userVersion
            ?: UserInfoServiceManager.getUserAgreementVersion()).toLong() < newPrivacyValue.toLong()
    }

    fun clearPrivacyState() {
        storedVersion = null
        userVersion = null
        MMKVHelper.removeKey("NEW_PRIVACY_KEY")
    }

    /**
     * 获取远程配置
     */
    fun fetchRemoteConfig() {
        RemoteConfigHelper.getConfig("obteto-native-dynamic-configid", false, object : ConfigCallback {
            override fun onConfig(result: JSONObject) {
                // A missing "global" object leaves the version null, and a missing field reads as
                // 0 through optInt.
                val globalConfig: JSONObject? = result.optJSONObject("global")
                val agreementVersion: Int? = globalConfig?.optInt("user_agreement_version")
                saveStoredVersion(agreementVersion)
            }
        })
    }

    /**
     * Returns false without UI when no update is due or the top activity is not a
     * FragmentActivity. Otherwise it switches to the main thread and waits until the continuation
     * handed to the dialog is resumed, whose value becomes the result.
     */
    suspend fun shouldShowPrivacyDialog(): Boolean {
        if (!needsPrivacyUpdate()) return false
        val activity = AppStateObservable.getTopActivity() as? FragmentActivity ?: return false
        return withContext(Dispatchers.Main) {
            suspendCancellableCoroutine<Boolean> { continuation ->
                showDialog(activity, continuation)
            }
        }
    }

    private fun showDialog(
        activity: FragmentActivity,
        continuation: CancellableContinuation<Boolean>
    ) {
        val dialog = PrivacyDialog(activity, continuation)
        // Null cached version falls back to the stored key, as in the update check.
        dialog.show(storedVersion ?: MMKVHelper.getValue("NEW_PRIVACY_KEY", 0))
    }

    /**
     * Updates the cache and the persisted key together, so needsPrivacyUpdate sees the same value
     * from either source.
     */
    fun saveStoredVersion(versionCode: Int?) {
        storedVersion = versionCode.orDefault()
        MMKVHelper.putValue("NEW_PRIVACY_KEY", versionCode.orDefault())
    }

    fun setUserVersion(vCode: Int?) {
        userVersion = vCode.orDefault()
    }

    companion object {
        /**
         * lazy uses synchronized initialization by default, so concurrent callers share one
         * instance.
         */
        private val instance: Lazy<PrivacyManager> = lazy { PrivacyManager() }

        fun getInstance(): PrivacyManager {
            return instance.value
        }
    }
}
