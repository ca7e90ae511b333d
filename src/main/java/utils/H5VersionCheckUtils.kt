/*
 * Decides whether the bundled web resources are current: reads the asset www/config.json into one
 * string, takes its x_resource_version and compares it as a number with the H5 version held by
 * GlobalSettingService, then reports the result through the callback.
 */
package utils

import android.content.res.AssetManager
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.service.GlobalSettingService
import java.io.BufferedReader
import java.io.InputStreamReader
import org.json.JSONObject

object H5VersionCheckUtils {
    fun checkH5Version(localIsLatest: (Boolean) -> Unit) {
        val sb = StringBuilder()
        try {
            val assetManager: AssetManager =
                MainApp.instance.getResources().getAssets()
            val inputStream = assetManager.open("www/config.json")
            val inputStreamReader = InputStreamReader(inputStream)
            val bufferedReader = BufferedReader(inputStreamReader)
            var line = bufferedReader.readLine()
            while (line != null) {
                sb.append(line)
                line = bufferedReader.readLine()
            }
            bufferedReader.close()
            inputStreamReader.close()
            inputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val json = JSONObject(sb.toString())
        val version = json.optString("x_resource_version", "")
        val oversion: String = GlobalSettingService.getGlobalSettingH5Version()
        // A missing version on either side counts as not latest; otherwise local 5 against stored
        // 7 gives false, while 7 against 7 or 8 against 7 gives true.
        if (version.length > 0 && oversion.length > 0) {
            if (version.toLong() < oversion.toLong()) {
                localIsLatest.invoke(false)
            } else {
                localIsLatest.invoke(true)
            }
        } else {
            localIsLatest.invoke(false)
        }
    }
}
