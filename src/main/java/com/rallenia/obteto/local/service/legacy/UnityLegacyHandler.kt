/*
 * Routes string-named actions to public methods of UnityInvoker by reflection. A name-keyed Method
 * map is filled once by loadMethodMap, or refilled by callUnityMethod when a name is missing.
 * callUnityMethod reads a scene name from options, then invokeMethod picks an argument shape from
 * the method name: two strings from a step/progress or stateId/index payload, the scene name
 * alone, the scene name with the options text, or arguments parsed from a JSON array. Every call
 * uses a null receiver, so the targets must be static.
 */
package com.rallenia.obteto.local.service.legacy

import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.local.unity.UnityInvoker
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Method
import java.util.HashMap

/**
 * 一些比较老的Unity方法
 * 或者说涉及Unity相关的不好归类的方法集合
 */
class UnityLegacyHandler {

    /**
     * Keyed by method name only, so for an overloaded name the last Method seen replaces the
     * earlier ones.
     */
    @get:JvmName("methodMapLazy")
    private val methodMap: HashMap<String, Method> by lazy { HashMap() }
    /**
     * Methods in this list receive only the scene name as their argument.
     */
    @get:JvmName("withSceneParamMethodNamesLazy")
    private val withSceneParamMethodNames: Array<String> by lazy {
        arrayOf(
            "dismissUnityLoading",
            "OnSceneLoadComplete",
            "OnSceneActive",
            "OnUnityDataInitComplete",
            "OnShowLoading",
            "OnSceneFinished"
        )
    }
    /**
     * Methods in this list receive the scene name followed by the options text.
     */
    @get:JvmName("needsSceneParamMethodNamesLazy")
    private val needsSceneParamMethodNames: Array<String> by lazy {
        arrayOf(
            "OnUnityGameObjectLocationUpdated", "OnUnityGameObjectClicked",
            "OnPopupTextClicked", "OnChangeCameraAngle",
            "OnUnityGameObjectDoubleClicked", "OnCurrentWeatherType",
            "OnLeaveMomentDetail"
        )
    }
    private val loadingProgressMethodName = "OnLoadingProgressValue"
    private val stateIndexMethodName = "OnStateIndex"

    /**
     * 是否存有此方法
     */
    fun hasMethod(action: String): Boolean {
        return getMethodMap().keys.contains(action)
    }

    fun getMethodMap(): HashMap<String, Method> {
        return methodMap
    }

    fun getNeedsSceneParamMethodNames(): Array<String> {
        return needsSceneParamMethodNames
    }

    fun getWithSceneParamMethodNames(): Array<String> {
        return withSceneParamMethodNames
    }

    /**
     * 加载Unity调用方法的Map
     */
    @Synchronized
    fun loadMethodMap() {
        // Once filled, the map is never rebuilt here; @Synchronized keeps two first callers from
        // filling it at the same time.
        if (getMethodMap().isNotEmpty()) return
        // getMethods returns public methods including inherited ones, so Object's public methods
        // also become entries.
        val methods = UnityInvoker::class.java.methods
        for (method in methods) {
            getMethodMap()[method.name] = method
        }
    }

    fun invokeLoadingProgress(method: Method, options: Any?) {
        try {
            // Options of any other type match no branch, and nothing is invoked.
            when (options) {
                is JSONObject -> {
                    // The two strings go in as one String-array argument, not as two separate
                    // arguments.
                    method.invoke(
                        null,
                        arrayOf(
                            options.optString("step") ?: "",
                            options.optString("progress") ?: ""
                        )
                    )
                }
                is String -> {
                    // A string that is not a JSON object throws here, and the error is only
                    // logged.
                    val o = JSONObject(options)
                    method.invoke(
                        null,
                        arrayOf(o.optString("step") ?: "", o.optString("progress") ?: "")
                    )
                }
                is JSONArray -> {
                    // Reads positions 0 and 1; a missing position yields an empty string from
                    // optString.
                    method.invoke(
                        null,
                        arrayOf(options.optString(0) ?: "", options.optString(1) ?: "")
                    )
                }
            }
        } catch (e: Exception) {
            LogUtils.e("ldw", "UnityLegacyHandler invokeLoadingMethod " + e.message)
        }
    }

    fun invokeMethod(
        method: Method,
        sceneName: String,
        options: Any,
        unityResolver: ResultResolver
    ) {
        // The checks run in this order, so a name in neither list falls through to the JSON-array
        // path.
        if (method.name == loadingProgressMethodName) {
            invokeLoadingProgress(method, options)
        } else if (method.name == stateIndexMethodName) {
            invokeStateIndex(method, options)
        } else if (getWithSceneParamMethodNames().contains(method.name)) {
            invokeSingleParam(method, sceneName)
        } else if (getNeedsSceneParamMethodNames().contains(method.name)) {
            invokeWithSceneName(method, options, sceneName, unityResolver)
        } else {
            invokeWithParams(method, options.toString(), unityResolver)
        }
    }

    fun invokeWithSceneName(
        method: Method,
        options: Any,
        sceneName: String,
        unityResolver: ResultResolver
    ) {
        // Non-string options are converted with toString; exceptions from invoke are not caught
        // here and reach the caller.
        method.invoke(null, arrayOf(sceneName, if (options is String) options else options.toString()))?.let {
            unityResolver.success(it)
        }
    }

    fun invokeWithParams(method: Method, options: String, unityResolver: ResultResolver) {
        when {
            // An empty string calls the method with no arguments.
            options.isEmpty() -> {
                method.invoke(null)?.let {
                    unityResolver.success(it)
                }
            }
            else -> {
                val arr = try {
                    JSONArray(options)
                } catch (e: JSONException) {
                    // Text that is not a JSON array is passed as one string argument, e.g. "abc"
                    // gives invoke(null, "abc"); exceptions from this call reach the caller.
                    method.invoke(null, options.toString())?.let {
                        unityResolver.success(it)
                    }
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                // Each element becomes a string, e.g. [1,"b"] gives invoke(null, "1", "b").
                val args = Array(arr.length()) { "" }
                for (i in args.indices) {
                    args[i] = arr.optString(i)
                }
                try {
                    // A null return, which includes void methods, reports nothing to the resolver.
                    method.invoke(null, *args)?.let {
                        unityResolver.success(it)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun invokeSingleParam(method: Method, sceneName: String) {
        try {
            method.invoke(null, sceneName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun invokeStateIndex(method: Method, options: Any?) {
        try {
            when (options) {
                is JSONObject -> {
                    method.invoke(
                        null,
                        arrayOf(
                            options.optString("stateId") ?: "",
                            options.optString("index") ?: ""
                        )
                    )
                }
                is String -> {
                    // Same handling as invokeLoadingProgress, but the two strings come from
                    // stateId and index.
                    val obj = JSONObject(options)
                    method.invoke(
                        null,
                        arrayOf(obj.optString("stateId") ?: "", obj.optString("index") ?: "")
                    )
                }
                is JSONArray -> {
                    method.invoke(
                        null,
                        arrayOf(options.optString(0) ?: "", options.optString(1) ?: "")
                    )
                }
            }
        } catch (e: Exception) {
            LogUtils.e("ldw", "UnityLegacyHandler invokeStateIndexMethod " + e.message)
        }
    }

    /**
     * 中转Unity调用方法名称
     */
    fun callUnityMethod(
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver,
    ) {
        val sceneName = parseSceneName(options)
        // Fast path for names already mapped; otherwise the whole map is refilled before the name
        // is reported as missing.
        var method: Method? = getMethodMap()[action]
        if (method != null) {
            LogUtils.i("UnityMethodLog", "Unity Call UnityInvoker Method: ${method.name}")
            invokeMethod(method, sceneName, params, resolver)
            return
        }
        // Every entry is refilled during the search, so later calls for other names also take the
        // fast path.
        UnityInvoker::class.java.methods.forEach { m ->
            getMethodMap()[m.name] = m
            if (m.name == action) {
                method = m
            }
        }
        if (method != null) {
            invokeMethod(method!!, sceneName, params, resolver)
        } else {
            LogUtils.e("ldw", "cannot find method $action")
        }
    }

    /**
     * 解析 sceneName
     */
    fun parseSceneName(options: Any): String {
        return when (options) {
            is JSONObject -> {
                options.optString("sceneName")
            }
            is String -> {
                // Non-empty text that is not a JSON object throws JSONException out of this
                // method; a missing key gives an empty string.
                if (options.isEmpty()) return ""
                JSONObject(options).optString("sceneName")
            }
            else -> {
                // Options of any other type yield an empty scene name.
                LogUtils.e("ldw", "UnityLegacyService parseSceneName options error ")
                ""
            }
        }
    }
}
