/*
 * Exposes xStorageManager to zap callers by turning action requests into typed get, set and remove
 * calls. onAction reads domain, storageType, dataType and key from a JSONObject, then picks a
 * branch by action name and dataType. Each helper maps the integer storageType to a YacStorageType
 * and forwards to the matching xStorageManager method. Results go back through the ResultResolver,
 * and a missing key, domain or value turns the call into a no-op that still reports success.
 */
package com.rallenia.obteto.xarc.xstorageservice

import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.xarc.xstorage.xStorageManager
import com.rallenia.obteto.xarc.xstorage.YacStorageType
import com.rallenia.obteto.xarc.xstorageinterface.IXStorageService
import org.json.JSONObject

class XStorageService: IXStorageService() {
    override fun onInit() {

    }

    override fun onExit() {

    }

    /**
     * Any storageType other than DISK's value, including unknown numbers, selects MEMORY; the
     * default and the Class token are passed through unchanged.
     */
    fun <T>getValue(domain: String, storageType: Int, key: String, defaultValue: T?, tclass: Class<T>): T? {
        val storageEnum = if (storageType == YacStorageType.DISK.value) YacStorageType.DISK
            else YacStorageType.MEMORY
        return xStorageManager.getValue(
            key,
            storageEnum,
            domain,
            defaultValue,
            tclass)
    }

    /**
     * Uses the same storage mapping as getValue; the value's runtime type comes from the dataType
     * branch in onAction that calls this.
     */
    fun <T>setValue(domain: String, storageType: Int, value: T, key: String){
        val storageEnum = if (storageType == YacStorageType.DISK.value) YacStorageType.DISK
            else YacStorageType.MEMORY
        xStorageManager.setValue(value, key, storageEnum, domain)
    }

    fun remove(domain: String, storageType: Int, key: String){
        val storageEnum = if (storageType == YacStorageType.DISK.value) YacStorageType.DISK
            else YacStorageType.MEMORY
        xStorageManager.removeValue(key, storageEnum, domain)
    }

    /**
     * Clears the whole domain for the mapped storage type rather than a single key.
     */
    fun removeAll(domain: String, storageType: Int){
        val storageEnum = if (storageType == YacStorageType.DISK.value) YacStorageType.DISK
            else YacStorageType.MEMORY
        xStorageManager.removeAllValues(storageEnum, domain)
    }

    /**
     * The cast below throws ClassCastException before any branch runs if params is not a
     * JSONObject. An action outside the four handled names matches no branch, so the resolver is
     * never called for it.
     */
    override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ResultResolver) {
        val json = params as JSONObject
        val domain = json.get<String?>("domain")
        // A missing or unreadable storageType falls back to DISK's value; reading it as Number and
        // calling toInt truncates, so a JSON 1.9 becomes 1.
        val storageType = json.get<Number>("storageType", YacStorageType.DISK.value).toInt()
        // A missing dataType defaults to the STRING tag, so untyped requests are treated as
        // strings.
        val dataType = json.get<String>("dataType", DataType.STRING.value)
        val key = json.get<String?>("key")
        var value: Any? = null
        when (action) {
            "remove" -> {
                if (key != null && domain !=null){
                    remove(domain, storageType, key)
                }
                // Success is reported even when key or domain was missing and nothing was removed.
                resolver.success(null)
            }
            "removeAll" -> {
                if (domain !=null){
                    removeAll(domain, storageType)
                }
                resolver.success(null)
            }
            "setValue" -> {
                // A dataType matching none of the four tags stores nothing but still reaches the
                // success call after the chain.
                if (dataType == DataType.STRING.value){
                    if (key != null){
                        // A missing value yields null and skips the write.
                        val data = json.get<String?>("value")
                        if (data != null && domain !=null){
                            setValue(domain, storageType, data, key)
                        }
                    }
                }else if (dataType == DataType.INT.value){
                    if (key != null){
                        val data = json.get<Int?>("value")
                        if (data != null && domain !=null){
                            setValue(domain, storageType, data, key)
                        }
                    }
                }else if (dataType == DataType.BOOL.value){
                    if (key != null){
                        val data = json.get<Boolean?>("value")
                        if (data != null && domain !=null){
                            setValue(domain, storageType, data, key)
                        }
                    }
                }else if (dataType == DataType.FLOAT.value){
                    if (key != null){
                        val data = json.get<Float?>("value")
                        if (data != null && domain !=null){
                            setValue(domain, storageType, data, key)
                        }
                    }
                }
                resolver.success(null)
            }
            "getValue" -> {
                if (dataType == DataType.STRING.value){
                    if (key != null){
                        // A missing defaultValue is passed on as null.
                        val defaultValue: String? = json.get<String?>("defaultValue")
                        if (domain !=null){
                            value = getValue(domain, storageType, key, defaultValue, String::class.java)
                        }
                    }
                }else if (dataType == DataType.INT.value){
                    if (key != null){
                        val defaultValue = json.get<Int?>("defaultValue")
                        if (domain !=null){
                            value = getValue(domain, storageType, key, defaultValue, Int::class.java)
                        }
                    }
                }else if (dataType == DataType.BOOL.value){
                    if (key != null){
                        val defaultValue = json.get<Boolean?>("defaultValue")
                        if (domain !=null){
                            value = getValue(domain, storageType, key, defaultValue, Boolean::class.java)
                        }
                    }
                }else if (dataType == DataType.FLOAT.value){
                    if (key != null){
                        val defaultValue = json.get<Float?>("defaultValue")
                        if (domain !=null){
                            value = getValue(domain, storageType, key, defaultValue, Float::class.java)
                        }
                    }
                }
                // value stays null when key or domain is missing or dataType is unknown;
                // JSONObject.put with a null value removes the key, so the caller then gets an
                // empty object with no value entry.
                resolver.success(JSONObject().put("value", value))
            }
        }
    }
}
