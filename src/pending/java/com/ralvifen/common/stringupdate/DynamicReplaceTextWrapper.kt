/*
 * Keeps downloaded string replacements in memory and resolves text keys against them, preferring
 * the incremental set, then the base set, then the key itself. setReplaceData swaps in a new base
 * or incremental map. A coroutine then merges the bundled R.string values with the base and
 * incremental entries into one JSON object and writes it to a versioned cache file. The bundled
 * values are read once by reflection and cached in result, stringResToJSONObject holds the latest
 * merged object, and getStringResToJSONObject hands out copies. Lookups that find no replacement
 * raise a missStringRes event.
 */
package com.ralvifen.common.stringupdate

import android.content.Context
import android.util.ArrayMap
import com.ralvifen.common.thread.ThreadUtils
import com.ralvifen.common.utils.AppLanguageUtil
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.yac.common.R
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Field
import unnamed.ChatServiceCall
import unnamed.CoroutineBuilders
import unnamed.CoroutineDispatchers
import unnamed.CoroutineDispatchers2

class DynamicReplaceTextWrapper{

    /**
     * Replaced wholesale by a DOWNLOADINGTYPEBASE call to setReplaceData, and overridden by
     * mIncrementalStrings for the same key.
     */
    private val mBaseStrings: MutableMap<String,String> = HashMap()//存在内存里面
    /**
     * Replaced by a DOWNLOADINGTYPEINCREMENTAL call, or merged into by appendIncrementalStrings
     * without clearing.
     */
    private val mIncrementalStrings: MutableMap<String,String> = ArrayMap()//存在内存里面

    /**
     * Bundled string values keyed by resource name, filled once by getStrings and then reused.
     */
    var result: JSONObject? = null
    /**
     * Holds the latest merged result. It is null until convertStringResToJSONObject first runs,
     * and until then readers fall back to the bundled values.
     */
    var stringResToJSONObject: JSONObject? = null

    /**
     * Kotlin initializes this object on first access, so the shared instance is created when
     * getInstance is first called.
     */
    object InstanceHelper{
       val sSingle = DynamicReplaceTextWrapper()
    }

    /**
     * Built once under the instance lock, using whichever context arrives first. Later calls
     * return the same object even if ctx now has another locale.
     */
    private fun getStrings(ctx: Context): JSONObject {
        synchronized(this) {
            if (result == null) {
                result = JSONObject()
                val fields: Array<Field> =
                    R.string::class.java.fields
                for (field in fields) {
                    try {
                        val name: String = field.getName()
                        // For static fields the object argument of get is ignored, and each int id
                        // read here is resolved to text through ctx.
                        val o = field.get(R.string::class.java)
                        val globalStr: String = ctx.getString(o as Int)
                        result!!.put(name, globalStr)
                    } catch (e: Exception) {
                        // Fields that are not ints, or whose ids fail to resolve, are skipped, so
                        // one bad field does not abort the scan.
                        continue
                    }
                }
            }
            return result!!
        }
    }

    /**
     * Existing keys are overwritten, but neither the merged JSON nor the cache file changes until
     * convertStringResToJSONObject runs again.
     */
    fun appendIncrementalStrings(strings: Map<String, String>) {
        if (!strings.isEmpty()) {
            mIncrementalStrings.putAll(strings)
        }
    }

    @Synchronized
    fun convertStringResToJSONObject(ctx: Context) {
        // Writes into a copy of the cached result object, so keys that a later set drops fall
        // back to the bundled values.
        val globalStrings: JSONObject = JSONObject(getStrings(ctx).toString())
        // Base entries go in first and incremental entries after, so a key present in both ends
        // with the incremental value. With base ok=A and incremental ok=B, the result holds ok=B.
        for (i in mBaseStrings.entries) {
            globalStrings.put(i.key, i.value)
        }
        for (i in mIncrementalStrings.entries) {
            globalStrings.put(i.key, i.value)
        }
        stringResToJSONObject = globalStrings
        genRefreshTextCacheFile(ctx,true)
    }

    /**
     * Returns the cache file for the current version and language, writing it only when it is
     * missing or when force is true; convertStringResToJSONObject always passes true.
     */
    fun genRefreshTextCacheFile(ctx:Context,force:Boolean):File{
        val sTime = System.currentTimeMillis()
        val textCacheFolder = File(ctx.cacheDir,"cache_text")
        if(!textCacheFolder.exists()){
            textCacheFolder.mkdir()
        }else if(textCacheFolder.isFile){
            textCacheFolder.delete()
            textCacheFolder.mkdir()
        }
        //按照版本号+国际化tag划分文件版本
        val versionName = ctx.packageManager.getPackageInfo(ctx.packageName,0).versionName
        // For example version "1.2.3" gives "123", so files are named
        // "obteto_strkeyres_123_<lang>.json".
        val versionStr = versionName.replace(".","")
        val fileName = "obteto_strkeyres_" + versionStr + "_" +
                AppLanguageUtil.getCurLangTag(ctx) + ".json"
        val curCacheFile = File(textCacheFolder,fileName)
        if(!curCacheFile.exists() || force){
            curCacheFile.delete()
            val stringJsonObj = getStringResToJSONObject(ctx)
            val fos = FileOutputStream(curCacheFile)
            fos.write(stringJsonObj.toString().toByteArray())
            try {
                fos.flush()
                fos.close()
            }catch (e:Exception){
            }
        }
        ThreadUtils.post2Logic {
            if(textCacheFolder.listFiles() != null){
                for(subFile in textCacheFolder.listFiles()){
                    // Deletes the files of other app versions and keeps the current version's
                    // files in every language.
                    if(!subFile.name.contains(versionStr)){
                        subFile.delete()
                    }
                }
            }
        }
        val costMessage = "RefreshTextCacheFile\uff1a${System.currentTimeMillis() - sTime}ms"
        return curCacheFile
    }



    /**
     * Lookup order is incremental, then base, then the key itself. If app_name is only in base,
     * the base value is returned; if it is in neither map, the key itself is returned and the miss
     * is reported.
     */
    fun getChReplaceText(key: String): String {
        //key 是资源ID的名字
        if (mIncrementalStrings.containsKey(key)) {//1.如果  增量资源包  里有的话  返回增量资源包的值
            return mIncrementalStrings[key] ?: mBaseStrings[key] ?: key
        }
        if (mBaseStrings.containsKey(key)) {//2.如果  可替换资源包   里有的话  返回替换资源包的值
            return mBaseStrings[key] ?: key
        }
        // Each miss builds an AppConfig event named missStringRes, puts the key under miss_str and
        // calls report.
        val event = ChatServiceCall("AppConfig");
        event.event("missStringRes")
        val params = JSONObject()
        params.put("miss_str", key)
        event.param(params)
        event.report()
        return key//3.资源包里都没有  返回key本身
    }


    /**
     * Always returns a freshly parsed copy, so callers can change it without touching the cached
     * objects.
     */
    fun getStringResToJSONObject(ctx:Context):JSONObject{
        return if(stringResToJSONObject == null){
            JSONObject(getStrings(ctx).toString())
        }else{
            JSONObject(stringResToJSONObject.toString())
        }
    }

    /*
     * 资源包里是否需要替换
     */
    fun isReplaceText(key: String): Boolean {
        // Checks the same two maps as getChReplaceText and reports misses the same way, but
        // returns only whether a replacement exists.
        var isContains: Boolean = mIncrementalStrings.containsKey(key) || mBaseStrings.containsKey(key)

        if (!isContains) {
            val event = ChatServiceCall("AppConfig")
            event.event("missStringRes")
            val params = JSONObject()
            params.put("miss_str", key)
            event.param(params)
            event.report()
        }
        return isContains
    }

    fun needReplaceText(): Boolean {
        return !mIncrementalStrings.isEmpty() || !mBaseStrings.isEmpty()
    }


    interface ReplaceDataListener{
        fun onReplaceSuccess()
    }

    /**
     * Type values other than the two constants fall through the when, so nothing is stored and the
     * listener is never called.
     */
    fun setReplaceData(ctx:Context , type: Int, strings: Map<String, String>, listener: ReplaceDataListener) {
        LogUtils.d("DynamicReplaceText", "setReplaceData type $type")
        when (type) {
            DOWNLOADINGTYPEBASE -> {
                // The map is replaced before the coroutine starts, so getChReplaceText sees the
                // new values even before the merged JSON and cache file are rebuilt.
                mBaseStrings.clear()
                mBaseStrings.putAll(strings)
                // The merge and file write run on the CoroutineDispatchers2.main() dispatcher, and
                // the listener runs afterwards on the background one.
                CoroutineBuilders.launch(CoroutineDispatchers.scope,CoroutineDispatchers2.main()){
                    convertStringResToJSONObject(ctx)
                    CoroutineBuilders.withContext(CoroutineDispatchers2.background()){
                        listener.onReplaceSuccess()
                    }
                }
            }
            DOWNLOADINGTYPEINCREMENTAL ->{
                mIncrementalStrings.clear()
                mIncrementalStrings.putAll(strings)
                CoroutineBuilders.launch(CoroutineDispatchers.scope,CoroutineDispatchers2.main()){
                    convertStringResToJSONObject(ctx)
                    CoroutineBuilders.withContext(CoroutineDispatchers2.background()){
                        listener.onReplaceSuccess()
                    }
                }
            }
        }
    }



    companion object {
        /**
         *  可替换下载  基础资源包
         */
        const val DOWNLOADINGTYPEBASE: Int = 0

        /**
         *  可替换下载  增量资源包
         */
        const val DOWNLOADINGTYPEINCREMENTAL: Int = 1

        fun getInstance(): DynamicReplaceTextWrapper {
            return InstanceHelper.sSingle
        }
    }
}
