/*
 * Routes storage actions to UnityStorageManager. Each call reads a "key" and an optional "value"
 * from the JSONObject parameters, picks a save, get or delete operation by the action name, and
 * reports the outcome through the resolver. Any exception on the way becomes a fail call.
 */
package com.ralvifen.unity.zap

import com.zenbevio.plugin.UnityStorageManager

import org.json.JSONObject

import unnamed.ActionResolver
import unnamed.ActionService

class UnityStorageService : ActionService() {
    companion object {
        /**
         * Built once on first access, using lazy's default synchronized initialization.
         */
        val instance: UnityStorageService by lazy { UnityStorageService() }

        const val SERVICE_NAME = "UnityStorageService"
    }

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ActionResolver
    ) {
        try {
            val objDective = params as JSONObject
            // getString throws when "key" is absent, so even DeleteAll needs a key.
            val key = objDective.getString("key")
            val value = objDective.opt("value")
            // Each branch casts value to the type in its action name, so a null or differently
            // typed value throws into the catch.
            val result: Any? = when (action) {
                "SaveInt" -> UnityStorageManager.SaveInt(key, value as Int)
                "SaveString" -> UnityStorageManager.SaveString(key, value as String)
                "SaveFloat" -> UnityStorageManager.SaveFloat(key, value as Float)
                "SaveLong" -> UnityStorageManager.SaveLong(key, value as Long)
                "SaveBoolean" -> UnityStorageManager.SaveBoolean(key, value as Boolean)
                "GetInt" -> UnityStorageManager.GetInt(key, value as Int)
                "GetString" -> UnityStorageManager.GetString(key, value as String)
                "GetFloat" -> UnityStorageManager.GetFloat(key, value as Float)
                "GetLong" -> UnityStorageManager.GetLong(key, value as Long)
                "GetBoolean" -> UnityStorageManager.GetBoolean(key, value as Boolean)
                "DeleteValue" -> UnityStorageManager.DeleteValue(key)
                "DeleteAll" -> UnityStorageManager.DeleteAll()
                else -> null
            }

            // Actions without a return value are not resolved; unknown actions resolve to true
            if (result != Unit) {
                resolver.success(result ?: true)
            }
        } catch (e: Exception) {
            // Every failure uses code 404 with the exception text.
            resolver.fail(404, "error", e.toString())
        }
    }
}
