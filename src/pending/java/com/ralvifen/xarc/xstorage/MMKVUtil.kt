/*
 * Disk store backed by MMKV. The domain chooses the MMKV instance, and a null domain falls back to
 * "default". Reads and writes branch on type: Int, String, Boolean, Float, Long and ByteArray use
 * MMKV's own accessors, and every other type is stored as a JSON string through GsonUtils. init
 * hands the Context to MMKV.
 */
package com.ralvifen.xarc.xstorage

import android.content.Context
import com.tencent.mmkv.MMKV
import kotlin.LazyThreadSafetyMode

class MMKVUtil private constructor() : IStorage {

    private var default = "default"

    fun init(context: Context){
        MMKV.z(context)
    }
    companion object {
        @JvmStatic
        val INSTANCE: MMKVUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MMKVUtil() }
    }

    // mode 2: multi-process
    private fun getMMKV(domain: String?):MMKV?{
        if (domain == null){
            return  MMKV.F(default, 2)
        }else{
            return  MMKV.F(domain, 2)
        }
    }

    /**
     * Any exception raised while reading, including a failed cast or a failed JSON parse, returns
     * defaultValue. Each check tests whether tclass is assignable from a Kotlin type's Java class,
     * so a tclass such as Int::class.java takes the typed path.
     */
    override fun<T> getValue(key: String, domain: String?, defaultValue: T?, tclass: Class<T>): T? {
       try {
           val mmkv:MMKV?;
           if (domain == null){
               mmkv =  MMKV.E(default)
           }else{
               mmkv =  MMKV.E(domain)
           }

           if (tclass.isAssignableFrom(Int::class.java)) {
               // When defaultValue is null, a missing key yields 0, 0.0f, 0L or false for these
               // typed reads rather than null; a String read yields null.
               if (defaultValue != null){
                   return mmkv?.getInt(key, defaultValue as Int) as T?
               }else{
                   return mmkv?.getInt(key, 0) as T?
               }
            }
           if (tclass.isAssignableFrom(String::class.java)){
               if (defaultValue != null){
                   return mmkv?.getString(key, defaultValue as String) as T?
               }else{
                   return mmkv?.getString(key, null) as T?
               }

           }

           if (tclass.isAssignableFrom(Boolean::class.java)){
               if (defaultValue != null){
                   return mmkv?.getBoolean(key, defaultValue as Boolean) as T?
               }else{
                   return mmkv?.getBoolean(key, false) as T?
               }

           }

           if (tclass.isAssignableFrom(Float::class.java)) {
               if (defaultValue != null){
                   return mmkv?.getFloat(key, defaultValue as Float) as T?
               }else{
                   return mmkv?.getFloat(key, 0.0f) as T?
               }
           }
           if (tclass.isAssignableFrom(Long::class.java)) {
               if (defaultValue != null){
                   return mmkv?.getLong(key, defaultValue as Long) as T?
               }else{
                   return mmkv?.getLong(key, 0L) as T?
               }
           }
           // Only this last check has an else branch, so every type not matched above is read as a
           // JSON string.
           if (tclass.isAssignableFrom(ByteArray::class.java)) {
               if (defaultValue != null){
                   return mmkv?.y(key, defaultValue as ByteArray) as T?
               }else{
                   return mmkv?.y(key, null) as T?
               }
           }else{
               val json = mmkv?.getString(key, null)
               // A missing or empty string returns defaultValue without calling Gson. Otherwise
               // the JSON is parsed into tclass.
               if (json == null||json.isEmpty()){
                   return defaultValue
               }
               return GsonUtils.INSTANCE.fromJson<T>(json,tclass)
           }
       }catch (e:Exception){
           return defaultValue;
       }

    }

    /**
     * Chooses the storage form from the runtime type of value, mirroring the branches in getValue.
     * A value must therefore be read back with a class that leads to the same branch it was
     * written through.
     */
    override fun<T> putValue(value: T, key: String, domain: String?) {
        val mmkv:MMKV?;
        if (domain == null){
            mmkv =  MMKV.E(default)
        }else{
            mmkv =  MMKV.E(domain)
        }
        if (value is Int) {
            mmkv?.putInt(key, value)
        }else if (value is String){
            mmkv?.putString(key, value)
        }else if (value is Boolean){
            mmkv?.putBoolean(key, value)
        }else if (value is Float){
            mmkv?.putFloat(key, value)
        }else if ( value is Long){
            mmkv?.putLong(key, value)
        }else if (value is ByteArray){
            mmkv?.G(key, value)
        }else{
            val json = GsonUtils.INSTANCE.toJson(value)
            mmkv?.putString(key, json)
        }
    }

    override fun removeAllValues(domain: String?) {
        val mmkv =  getMMKV(domain)
        // Clears every key in the MMKV instance for this domain.
        mmkv?.clearAll()
    }

    override fun removeValue(key: String, domain: String?) {
        val mmkv =  getMMKV(domain)
        mmkv?.H(key)
    }

}
