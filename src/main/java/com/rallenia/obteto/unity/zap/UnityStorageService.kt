/*
 * Implements IUnityStore by forwarding each typed call unchanged to UnityStorageManager, and
 * exposes the same operations to the router through onAction. A request carries a JSONObject with
 * a "key" and an optional "value". The action name picks the operation, and the outcome goes back
 * through the ResultResolver as either a value or a 404 failure.
 */
package com.rallenia.obteto.unity.zap

import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.zenbevio.plugin.UnityStorageManager
import org.json.JSONObject

class UnityStorageService : IUnityStore() {

    companion object {
        const val SERVICE_NAME = "UnityStorageService"

        /**
         * Lazily created shared instance; the constructor stays public, so other instances can
         * still be made.
         */
        val instance: UnityStorageService by lazy {
            UnityStorageService()
        }
    }

    override fun onInit() {
    }

    override fun onExit() {
    }

    override fun saveString(key: String, defValue: String) {
        UnityStorageManager.SaveString(key, defValue)
    }

    override fun saveBoolean(key: String, defValue: Boolean) {
        UnityStorageManager.SaveBoolean(key, defValue)
    }

    override fun saveInt(key: String, defValue: Int) {
        UnityStorageManager.SaveInt(key, defValue)
    }

    override fun saveFloat(key: String, defValue: Float) {
        UnityStorageManager.SaveFloat(key, defValue)
    }

    override fun saveLong(key: String, defValue: Long) {
        UnityStorageManager.SaveLong(key, defValue)
    }

    override fun getString(key: String, defValue: String): String {
        return UnityStorageManager.GetString(key, defValue)
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return UnityStorageManager.GetBoolean(key, defValue)
    }

    override fun getInt(key: String, defValue: Int): Int {
        return UnityStorageManager.GetInt(key, defValue)
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return UnityStorageManager.GetFloat(key, defValue)
    }

    override fun getLong(key: String, defValue: Long): Long {
        return UnityStorageManager.GetLong(key, defValue)
    }

    override fun deleteValue(key: String) {
        UnityStorageManager.DeleteValue(key)
    }

    override fun deleteAll() {
        UnityStorageManager.DeleteAll()
    }

    /**
     * Dispatches one routed action. Save and delete branches yield Unit, get branches yield the
     * stored or default value, and an unrecognised action yields null; that result decides below
     * how the resolver is answered.
     */
    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    ) {
        try {
            // Any failure here is caught at the end and reported as fail(404) with the exception
            // text. That covers params that are not a JSONObject, a missing "key", and a value
            // whose runtime type does not match the cast in its branch.
            val data = params as JSONObject
            val key = data.getString("key")
            // opt returns null when "value" is absent, which is fine for DeleteValue and DeleteAll
            // but makes every save and get cast throw.
            val value = data.opt("value")

            var unityRet: Any? = when (action) {
                "SaveString" -> {
                    this.saveString(key, value as String)
                }
                "SaveBoolean" -> {
                    this.saveBoolean(key, value as Boolean)
                }
                "SaveInt" -> {
                    this.saveInt(key, value as Int)
                }
                "SaveFloat" -> {
                    this.saveFloat(key, value as Float)
                }
                "SaveLong" -> {
                    this.saveLong(key, value as Long)
                }

                "GetString" -> {
                    // The value doubles as the default; for example GetInt with
                    // {"key":"level","value":0} resolves with the stored int, or 0 when nothing is
                    // stored.
                    this.getString(key, value as String)
                }
                "GetBoolean" -> {
                    this.getBoolean(key, value as Boolean)
                }
                "GetInt" -> {
                    this.getInt(key, value as Int)
                }
                "GetFloat" -> {
                    this.getFloat(key, value as Float)
                }
                "GetLong" -> {
                    this.getLong(key, value as Long)
                }

                "DeleteValue" -> {
                    this.deleteValue(key)
                }

                "DeleteAll" -> {
                    this.deleteAll()
                }
                else -> null
            }
            // Actions without a return value resolve with true; unknown actions fail
            if (unityRet == null) {
                resolver.fail(404, "error", "Unknown action: $action")
            } else {
                // Unit is replaced with true so callers get a concrete success value; get results
                // pass through as returned.
                resolver.success(if (unityRet == Unit) true else unityRet)
            }
        } catch (e: Exception) {
            resolver.fail(404, "error", e.toString())
        }
    }
}
