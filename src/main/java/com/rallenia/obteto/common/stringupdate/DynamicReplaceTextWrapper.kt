/*
 * Serves app strings from two downloaded key maps layered over the bundled string resources, and
 * writes the merged set to a per-version, per-language JSON file in the cache directory.
 * setReplaceData swaps in a base or incremental map, rebuilds the merged object on the IO
 * dispatcher, rewrites the file, then notifies the listener on the main thread. Lookups check the
 * incremental map first, then the base map, and report keys found in neither. The resource-derived
 * JSON is built once and reused, and merged objects are handed out as copies. One shared instance
 * is exposed through the companion.
 */
package com.rallenia.obteto.common.stringupdate

import android.content.Context
import android.util.Log
import com.rallenia.obteto.common.thread.ThreadUtils
import com.rallenia.obteto.common.utils.AppLanguageUtil
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.SpUtil
import com.rallenia.obteto.yac.common.R
import com.rallenia.obteto.yac.core.zap.ZapTicket
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class DynamicReplaceTextWrapper {
    private var result: JSONObject? = null
    private var stringResToJSONObject: JSONObject? = null

    private val mBaseStrings = ConcurrentHashMap<String, String>()
    /**
     * Sorted concurrent map whose entries take precedence over mBaseStrings, both in lookups and
     * in the merged JSON.
     */
    private val mIncrementalStrings = ConcurrentSkipListMap<String, String>()

    @Synchronized
    private fun getStrings(ctx: Context): JSONObject {
        if (result == null) {
            result = JSONObject()
            // Reflects over the generated string resource fields, mapping each field name to the
            // text resolved through ctx; fields that fail to read or resolve are skipped. The
            // object is built on the first call and then reused, so later calls ignore ctx.
            for (field in R.string::class.java.fields) {
                try {
                    val name = field.name
                    val res = field[R.string::class.java] as Int
                    val str = ctx.getString(res)
                    result?.put(name, str)
                } catch (ignored: Exception) {
                }
            }
        }
        return result!!
    }

    fun appendIncrementalStrings(strings: Map<String, String>) {
        if (strings.isNotEmpty()) {
            // Merges into the existing incremental entries instead of replacing them, and rebuilds
            // neither the merged JSON nor the cache file; that happens only on the next
            // convertStringResToJSONObject.
            mIncrementalStrings.putAll(strings)
        }
    }

    @Synchronized
    fun convertStringResToJSONObject(ctx: Context) {
        // Overlays the stored strings on a copy of the cached resource object, so keys that a later
        // set drops fall back to the bundled values; incremental entries go last and win on equal keys.
        val jsonObject = JSONObject(getStrings(ctx).toString())
        mBaseStrings.forEach {
            jsonObject.put(it.key, it.value)
        }
        mIncrementalStrings.forEach {
            jsonObject.put(it.key, it.value)
        }
        stringResToJSONObject = jsonObject
        // force=true makes the file reflect this new merged object even if a file for this version
        // and language already exists.
        genRefreshTextCacheFile(ctx, true)
    }

    fun genRefreshTextCacheFile(ctx: Context, force: Boolean): File {
        // When the show_string_key preference is set, this returns without creating the directory
        // or writing anything.
        if (SpUtil.init(ctx).getBoolean("show_string_key", false)) {
            return File("")
        }
        val beginTime = System.currentTimeMillis()
        val dir = File(ctx.cacheDir, "cache_text")
        if (!dir.exists()) {
            dir.mkdirs()
        } else {
            // A plain file sitting on the directory path is removed so mkdirs can create the
            // directory.
            if (dir.isFile) {
                dir.delete()
                dir.mkdirs()
            }
        }
        // Throws if the package has no versionName.
        val appVersion = ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName!!
            .replace(".", "")
        val curLanguage = AppLanguageUtil.getCurLangTag(ctx)
        // The version has its dots removed, so "2.1.3" with tag "en" gives
        // obteto_strkeyres_213_en.json.
        val file = File(dir, "obteto_strkeyres_${appVersion}_${curLanguage}.json")
        // Without force, an existing file is reused as it is. With force, it is deleted first, and
        // the existence check is repeated inside the instance lock before the merged copy is
        // written.
        if (!file.exists() || force) {
            file.delete()
            synchronized(this) {
                if (!file.exists()) {
                    val jsonObject = getStringResToJSONObject(ctx)
                    // Write failures are only logged, so the returned File may not exist.
                    try {
                        FileOutputStream(file).use { fos ->
                            fos.write(jsonObject.toString().toByteArray())
                            fos.flush()
                        }
                    } catch (e: FileNotFoundException) {
                        LogUtils.e("FileError", "File not found: ${file.path}", e)
                    } catch (e: IOException) {
                        LogUtils.e("IOError", "IO exception while writing file: ${file.path}", e)
                    }
                }
            }
        }

        ThreadUtils.post2Logic {
            //删除过期版本的国际化json文件
            dir.listFiles()?.forEach {
                // The match is a substring test on the dot-less version, so files for other
                // languages of the current version are kept.
                if (!it.name.contains(appVersion)) {
                    it.delete()
                }
            }
        }

        val stackTrace = Log.getStackTraceString(Throwable())
        val calledFrom = "called from:\n$stackTrace"
        val costTime = System.currentTimeMillis() - beginTime
        val refreshInfo =
            "RefreshTextCacheFile\uff1a$costTime" + "ms, file: ${file.path}, force: $force, appVersion: $appVersion, curLanguage: $curLanguage"
        return file
    }

    fun getChReplaceText(context: Context, key: String): String {
        if (SpUtil.init(context).getBoolean("show_string_key", false)) {
            return key
        }
        // Incremental wins over base, and the elvis fallbacks cover an entry removed between
        // containsKey and get. A key found in neither map is reported as a missStringRes event and
        // returned unchanged, so an unknown "btn_ok" comes back as "btn_ok".
        val text = when {
            mIncrementalStrings.containsKey(key) -> {
                mIncrementalStrings[key] ?: mBaseStrings[key] ?: key
            }
            mBaseStrings.containsKey(key) -> {
                mBaseStrings[key] ?: key
            }
            else -> {
                ZapTicket("AppConfig").withAction("missStringRes").withServiceParams(JSONObject().also {
                    it.put("miss_str", key)
                }).ship()
                key
            }
        }
        return text
    }

    @Synchronized
    @Throws(JSONException::class)
    fun getStringResToJSONObject(ctx: Context): JSONObject {
        // Both branches return a new copy, so callers can change it without touching the cached
        // objects. Before any merge has run, this holds only the bundled resources.
        return if (stringResToJSONObject == null) {
            JSONObject(getStrings(ctx).toString())
        } else {
            JSONObject(stringResToJSONObject.toString())
        }
    }

    /**
     * Uses the same lookup order and the same miss report as getChReplaceText, but ignores
     * show_string_key.
     */
    fun isReplaceText(key: String): Boolean {
        var isReplace = false
        isReplace = if (mIncrementalStrings.containsKey(key)) {
            true
        } else if (mBaseStrings.containsKey(key)) {
            true
        } else {
            false
        }
        if (!isReplace) {
            ZapTicket("AppConfig").withAction("missStringRes").withServiceParams(JSONObject().also {
                it.put("miss_str", key)
            }).ship()
        }
        return isReplace
    }

    fun needReplaceText(): Boolean {
        // True once either map holds at least one entry.
        return mIncrementalStrings.isNotEmpty() || mBaseStrings.isNotEmpty()
    }

    fun setReplaceData(ctx: Context, type: Int, strings: Map<String, String>, listener: ReplaceDataListener) {
        LogUtils.d("DynamicReplaceText", "setReplaceData type $type")
        // type selects which map is cleared and refilled. Any other value changes nothing, and the
        // listener is never called.
        when (type) {
            DOWNLOADINGTYPEBASE -> {
                mBaseStrings.clear()
                mBaseStrings.putAll(strings)
                GlobalScope.launch(Dispatchers.IO) {
                    convertStringResToJSONObject(ctx)
                    withContext(Dispatchers.Main) {
                        listener.onReplaceSuccess()
                    }
                }
            }
            DOWNLOADINGTYPEINCREMENTAL -> {
                mIncrementalStrings.clear()
                mIncrementalStrings.putAll(strings)
                GlobalScope.launch(Dispatchers.IO) {
                    convertStringResToJSONObject(ctx)
                    withContext(Dispatchers.Main) {
                        listener.onReplaceSuccess()
                    }
                }
            }
        }
    }

    /**
     * Kotlin object holder, so the shared instance is created on first access.
     */
    object InstanceHelper {
        val sSingle = DynamicReplaceTextWrapper()
    }

    companion object {
        const val DOWNLOADINGTYPEBASE = 0
        const val DOWNLOADINGTYPEINCREMENTAL = 1

        val instance: DynamicReplaceTextWrapper
            @JvmName("instanceValue") get() = InstanceHelper.sSingle

        @JvmStatic
        fun getInstance(): DynamicReplaceTextWrapper = instance
    }

    /**
     * Callback for setReplaceData. It runs on the main thread after the merged strings are rebuilt
     * and the file is written.
     */
    interface ReplaceDataListener {
        fun onReplaceSuccess()
    }

}
