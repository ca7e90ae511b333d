/*
 * Maps a GPU name to a level string using regex rules read from a bundled JSON asset. The asset is
 * parsed on the first call and the parsed array is cached in jsonArray for later calls. Rules are
 * tried in file order, and the first rule whose pattern matches the whole name decides the level.
 */
package com.rallenia.obteto.local.unity

import android.text.TextUtils
import com.rallenia.obteto.local.MainApp
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import org.json.JSONArray

object DeviceMarkUtils {
    private const val jsonFile = "config_rule/mark.json"
    private const val keyRegex = "regex"
    private const val keyLevel = "level"
    private var level: String? = null
    private var jsonArray: JSONArray? = null

    /**
     * @param gpu 待匹配的gpu 名称
     * @return 匹配到的level类型
     */
    @JvmStatic
    fun getLevel(gpu: String): String {
        if (!TextUtils.isEmpty(level)) return level.toString()
        if (jsonArray == null) {
            // Reading the asset happens only while jsonArray is still null, so a second call skips
            // the file and reuses the cached array.
            val inputStream: InputStream = MainApp.getInstance().assets.open(jsonFile)
            val reader = BufferedReader(InputStreamReader(inputStream))
            val sBuffer = StringBuilder()
            while (true) {
                val line = reader.readLine() ?: break
                sBuffer.append(line)
            }
            inputStream.close()
            jsonArray = JSONArray(sBuffer.toString())
        }
        jsonArray?.let {
            for (m in 0 until it.length()) {
                val jsonObject = it.getJSONObject(m)
                val regex = jsonObject.getString(keyRegex)
                // Regex.matches requires the pattern to cover the entire GPU string, so a rule
                // that matches only a substring does not count.
                if (regex.toRegex().matches(gpu)) {
                    return jsonObject.getString(keyLevel)
                }
            }
        }
        // Returned when no rule matches, including when the array is empty.
        return "O"
    }
}
