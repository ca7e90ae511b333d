/*
 * Declares a suspending source of remote cache-config JSON, which may be null.
 */
package com.rallenia.obteto.cache

import org.json.JSONObject

interface RemoteConfigProvider {

    /**
     * 获取资源缓存配置。
     */
    suspend fun fetchResourceCacheConfig(): JSONObject?
}
