/*
 * Turns the callback-based dynamic config lookup for the "u3d_performance_config" key into a
 * suspending call, resuming the coroutine with the config the callback delivers.
 */
package service

import com.rallenia.obteto.cache.RemoteConfigProvider
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

class ResourceCacheRemoteConfigProvider: RemoteConfigProvider {

    override suspend fun fetchResourceCacheConfig(): JSONObject? = suspendCancellableCoroutine { cont ->
        DynamicConfigManager.getDynamicConfig("u3d_performance_config", false,
            object : IDynamicConfig {
                override fun onCallback(config: JSONObject) {
                    cont.resume(config)
                }
            })
    }

}
