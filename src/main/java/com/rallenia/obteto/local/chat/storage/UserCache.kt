/*
 * Keeps the IM account info and token on disk in one storage group through xStorageManager, using
 * a single shared instance; account info is written as Gson JSON and parsed back into
 * IMAccountInfo on read.
 */
package com.rallenia.obteto.local.chat.storage

import com.rallenia.obteto.local.chat.entity.IMAccountInfo
import com.rallenia.obteto.utils.GsonUtils
import com.rallenia.obteto.xarc.xstorage.YacStorageType
import com.rallenia.obteto.xarc.xstorage.xStorageManager

class UserCache {
    companion object {
        private const val USER_CACHE = "user_cache"
        private const val IM_ACCOUNT_INFO = "im_account_info_new"
        private const val IM_TOKEN = "im_token"

        /**
         * The instance is created on first access under a lock, so every caller shares it.
         */
        val instance: UserCache by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            return@lazy UserCache()
        }
    }

    fun clearAll() {
        xStorageManager.removeAllValues(YacStorageType.DISK, USER_CACHE)
    }

    fun getIMAccountInfo(): IMAccountInfo? {
        val json = xStorageManager.getValue(
            IM_ACCOUNT_INFO, YacStorageType.DISK, USER_CACHE, null, String::class.java
        )
        return if (json != null) {
            GsonUtils.gson.fromJson(json, IMAccountInfo::class.java)
        } else {
            null
        }
    }

    fun getIMToKen(): String? {
        return xStorageManager.getValue(
            IM_TOKEN, YacStorageType.DISK, USER_CACHE, null, String::class.java
        )
    }

    /**
     * Gson turns a null argument into the text "null", which is stored; a later getIMAccountInfo
     * then parses it back to null.
     */
    fun saveIMAccountInfo(imAccountInfo: IMAccountInfo?) {
        val json = GsonUtils.gson.toJson(imAccountInfo)
        if (json != null) {
            xStorageManager.setValue(json, IM_ACCOUNT_INFO, YacStorageType.DISK, USER_CACHE)
        }
    }

    fun saveIMToken(token: String) {
        xStorageManager.setValue(
            token, IM_TOKEN, YacStorageType.DISK, USER_CACHE
        )
    }
}
