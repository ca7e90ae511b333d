/*
 * Keeps string key-value maps in memory, one per containerId, so front-end containers can share
 * data through a single service instance. onAction turns params into a JSONObject and posts the
 * matching handler from actionMethods to the main thread. Each handler validates its fields,
 * reaches the container's map through getContainerMap and answers the ResultResolver with success
 * or a -1 failure.
 */
package service.widget

import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.xarc.xrouter.ResultResolver

import org.json.JSONException
import org.json.JSONObject

import utils.MainThreadHandler

import zap.ZapService

/**
 * 用于前端跨 container 的数据共享
 */
class SceneShareStorageService private constructor() : ZapService() {
    companion object {
        const val SERVICE_NAME = "SceneShareStorage"

        const val ACTION_SET_VALUE_FOR_KEY = "setValueForKey"
        const val ACTION_VALUE_FOR_KEY = "valueForKey"
        const val ACTION_CLEAR_ALL = "clearAll"
        const val ACTION_GET_ALL = "getAll"
        const val ACTION_SET_PARAMS = "setParams"

        /**
         * Created lazily; with the constructor private, this is the only instance.
         */
        val instance: SceneShareStorageService by lazy { SceneShareStorageService() }
    }

    private val actionMethods =
        hashMapOf<String, (JSONObject, Any, ResultResolver) -> Unit>().apply {
            put(ACTION_SET_VALUE_FOR_KEY, ::setValueForKey)
            put(ACTION_VALUE_FOR_KEY, ::valueForKey)
            put(ACTION_CLEAR_ALL, ::clearAll)
            put(ACTION_GET_ALL, ::getAll)
            put(ACTION_SET_PARAMS, ::setParams)
        }

    /** 各 container 共享的数据，存储在内存中 */
    private val shareStorageCache = LinkedHashMap<String, HashMap<String, String>>()

    override fun onAction(
        path: String, action: String, params: Any, options: Any, resolver: ResultResolver,
    ) {
        // Null params fail at once on the calling thread, before anything is posted.
        val paramsJson = params.getJSONObject() ?: return resolver.fail(-1, "params is null", "")
        MainThreadHandler.instance.postToMainThread {
            // An unknown action invokes nothing, so the resolver is never answered. Handlers run
            // only from here, so the cache is touched only on the main thread.
            actionMethods[action]?.invoke(paramsJson, options, resolver)
        }
    }

    private fun setValueForKey(params: JSONObject, options: Any, resolver: ResultResolver) {
        val key = params.optString("key")
        val value = params.optString("value")
        val containerId = params.optString("containerId")
        // optString yields "" for a missing field, so absent and empty inputs are both rejected;
        // non-string values are stored in their string form.
        if (key.isEmpty() || value.isEmpty() || containerId.isEmpty()) {
            resolver.fail(-1, "parameter is error", "")
            return
        }
        getContainerMap(containerId)[key] = value
        resolver.success("")
    }

    private fun valueForKey(params: JSONObject, options: Any, resolver: ResultResolver) {
        val key = params.optString("key")
        val containerId = params.optString("containerId")
        if (key.isEmpty() || containerId.isEmpty()) {
            resolver.fail(-1, "parameter is error", "")
            return
        }
        // getContainerMap creates an empty map for an unknown containerId, so even a read leaves
        // an entry behind.
        val value = getContainerMap(containerId)[key]
        if (value != null) {
            // The payload is a one-entry object, e.g. {"score":"9"} for key score.
            val resultJson = JSONObject().apply { put(key, value) }
            resolver.success(resultJson.toString())
        } else {
            resolver.fail(-1, "value not found for key: $key", "")
        }
    }

    private fun clearAll(params: JSONObject, options: Any, resolver: ResultResolver) {
        val containerId = params.optString("containerId")
        if (containerId.isEmpty()) {
            resolver.fail(-1, "containerId is required", "")
            return
        }
        getContainerMap(containerId).clear()
        // Removing the entry also drops the map that getContainerMap may have just created.
        shareStorageCache.remove(containerId)
        resolver.success("{}")
    }

    private fun getAll(params: JSONObject, options: Any, resolver: ResultResolver) {
        val containerId = params.optString("containerId")
        if (containerId.isEmpty()) {
            resolver.fail(-1, "containerId is required", "")
            return
        }
        val containerMap = getContainerMap(containerId)
        val resultJson = JSONObject()
        // A new or empty container yields "{}"; key order follows HashMap and is unspecified.
        containerMap.forEach { (key, value) -> resultJson.put(key, value) }
        resolver.success(resultJson.toString())
    }

    private fun setParams(params: JSONObject, options: Any, resolver: ResultResolver) {
        val containerId = params.optString("containerId")
        if (containerId.isEmpty()) {
            resolver.fail(-1, "containerId is required", "")
            return
        }
        val containerMap = getContainerMap(containerId)
        // The inner params arrive as a JSON string; malformed text is reported as a failure.
        val innerParams = try {
            // A missing field parses as {} and succeeds with nothing stored; a nested object comes
            // back from optString as its JSON text, which also parses.
            JSONObject(params.optString("params", "{}"))
        } catch (e: JSONException) {
            resolver.fail(-1, "params is not valid JSON", "")
            return
        }
        val keys = innerParams.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            // containerId is skipped, so it never becomes a stored key; other values, nested ones
            // included, are stored as strings.
            if (key != "containerId") {
                containerMap[key] = innerParams.optString(key)
            }
        }
        resolver.success("{}")
    }

    private fun getContainerMap(containerId: String): HashMap<String, String> =
        shareStorageCache.getOrPut(containerId) { HashMap() }

}
