/*
 * Keeps a per-user map from URL paths to local file paths, stored through SpUtil as JSON under a
 * key suffixed with the current user id. findUri2File loads the map lazily and reloads it whenever
 * the user id changes. refreshUri2File replaces the whole map and writes it back.
 */
package utils

import android.net.Uri
import android.text.TextUtils

import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.utils.SpUtil
import com.rallenia.obteto.utils.GsonUtils

import java.util.HashMap

object GlideUri2FileHelper {
    private val SP_KEY_GLIDE_2_FILE_MAP = "glide_2_file_map"
    private val spKey get() = "${SP_KEY_GLIDE_2_FILE_MAP}_${UserInfoServiceManager.userId}"
    private var fileMap: HashMap<String, String>? = null
    private var lastUserId = ""

    private fun initUri2FileMap() {
        if (fileMap != null && lastUserId == UserInfoServiceManager.userId) return

        val mapStr = SpUtil.with().getString(spKey, "")
        fileMap = if (TextUtils.isEmpty(mapStr)) {
            HashMap()
        } else {
            val type = object : TypeToken<HashMap<String, String>>() {}.type
            GsonUtils.gson.fromJson<Any>(mapStr, type) as HashMap<String, String>
        }
        lastUserId = UserInfoServiceManager.userId
    }

    fun findUri2File(url: String): String? {
        initUri2FileMap()
        // Only the URL path is used as the key, so two URLs differing only in host or query
        // resolve to the same file.
        val path = Uri.parse(url).path ?: return null
        return fileMap?.get(path)
    }

    fun refreshUri2File(vararg pairs: Pair<String, String>) {
        fileMap = HashMap()
        pairs.forEach { (url, file) ->
            val path = Uri.parse(url).path ?: return@forEach
            fileMap?.put(path, file)
        }

        SpUtil.with().put(spKey, GsonUtils.gson.toJson(fileMap))
    }
}
