/*
 * Decides whether to show a privacy-agreement update dialog by comparing the user's accepted
 * version with the latest agreement version. loadPrivacyVersion fetches the latest version from
 * dynamic config and caches it both in memory and in MMKV, while updateUserPrivacyVersion caches
 * the user's version in memory. onSpaceResume checks the two and, when the user is behind,
 * suspends on the main thread until the dialog resumes it. clearData drops both cached values and
 * the stored key.
 */
package com.rallenia.obteto.local.privacyPolicy

import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.orDefault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject
import service.DynamicConfigManager
import service.IDynamicConfig
import utils.AppStateObservable
import utils.UserInfoServiceManager

/**
 * [隐私协议数据管理类]
 */
class PrivacyManager private constructor() {
    private var newVersion: Int? = null
    private var userVersion: Int? = null

    private fun checkNeedShowDialog(): Boolean {
        // Falls back from the in-memory value to MMKV, then to 0; the user version falls back to
        // UserInfoServiceManager. For example, stored 3 and user 2 shows the dialog, while equal
        // versions do not.
        val privacyVersion = newVersion ?: MMKVHelper.getValue(NEW_PRIVACY_KEY, 0)
        val userVersion = userVersion ?: UserInfoServiceManager.userVersion
        return userVersion < privacyVersion
    }

    private fun showUpdateDialog(topActivity: FragmentActivity, continuation: CancellableContinuation<Boolean>) {
        PrivacyUpdateDialog(topActivity, continuation).showDialog(newVersion ?: MMKVHelper.getValue(NEW_PRIVACY_KEY, 0))
    }

    /**
     * 远程版本更新
     */
    private fun updateNewPrivacyVersion(newVersion: Int?) {
        this.newVersion = newVersion.orDefault()
        MMKVHelper.putValue(NEW_PRIVACY_KEY, newVersion.orDefault())
    }

    /**
     * 用户版本更新
     */
    fun updateUserPrivacyVersion(userVersion: Int?) {
        this.userVersion = userVersion.orDefault()
    }

    /**
     * 清理数据
     */
    fun clearData() {
        newVersion = null
        userVersion = null
        MMKVHelper.removeKey(NEW_PRIVACY_KEY)
    }

    /**
     * 拉取最新隐私协议版本号
     */
    fun loadPrivacyVersion() {
        DynamicConfigManager.getDynamicConfig("obteto-native-dynamic-configid", false, object : IDynamicConfig {
            override fun onCallback(config: JSONObject) {
                // A missing global object passes null; a missing field yields 0 from optInt.
                updateNewPrivacyVersion(config.optJSONObject("global")?.optInt("user_agreement_version"))
            }
        })
    }

    /**
     * 检查是否需要用户协议升级弹窗
     */
    suspend fun onSpaceResume(): Boolean {
        if (!checkNeedShowDialog()) {
            return false  // No dialog needed, return immediately
        }
        // Returns false without a dialog when there is no top activity or when it is not a
        // FragmentActivity.
        val topActivity = (AppStateObservable.topActivity ?: return false) as? FragmentActivity ?: return false
        return withContext(Dispatchers.Main) {  // Ensure we run on the Main thread
            // Suspends until PrivacyUpdateDialog resumes the continuation; the Boolean it resumes
            // with becomes the result.
            suspendCancellableCoroutine { continuation ->
                showUpdateDialog(topActivity, continuation)
            }
        }
    }

    companion object {
        private const val NEW_PRIVACY_KEY = "NEW_PRIVACY_KEY"
        /**
         * lazy uses synchronized initialization by default, so only one instance is created across
         * threads.
         */
        val instance: PrivacyManager by lazy {
            PrivacyManager()
        }
    }
}
