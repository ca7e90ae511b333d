/*
 * Picks the script file to load for this device: from the requested path it prefers a variant
 * named name_model.suffix, then, when asked, a _back form of whichever name was chosen, checking
 * either the APK assets or the file system under rootPath. The model is a stored override, or else
 * the manufacturer lowercased without spaces.
 */
package com.rallenia.obteto.common.material

import android.os.Build
import android.text.TextUtils
import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.common.preference.CommonPreferences
import com.rallenia.obteto.common.utils.FileUtils
import java.io.File
import java.io.IOException
import java.util.Locale

/**
 * 适配者
 */
object Adapter {

    @Throws(IOException::class)
    fun adapterScriptPath(
        assetsStorage: Boolean,
        rootPath: String,
        scriptPath: String,
        shouldBePre: Boolean = false
    ): String {
        val deviceModel = deviceModel
        // step1: 适配机型
        var scriptName = FileUtils.splitFileName(scriptPath)
        val fileSuffix = FileUtils.splitFileSuffix(scriptPath)
        // If splitFileName and splitFileSuffix give beauty and lua, model m1 gives beauty_m1.lua.
        val tmpDeviceName = "${scriptName}_${deviceModel}.${fileSuffix}"
        if (assetsStorage) {
            val list: Array<String>? = BaseContext.context.assets.list(rootPath)
            if (list != null && list.contains(tmpDeviceName)) {
                scriptName = FileUtils.splitFileName(tmpDeviceName)
            }
        } else {
            val deviceFile = File(rootPath, tmpDeviceName)
            if (deviceFile.exists()) {
                scriptName = FileUtils.splitFileName(deviceFile.name)
            }
        }

        // step2: 适配 _back 版本
        val tmpScriptName = scriptName + if (shouldBePre) "_back" else ""
        if (assetsStorage) {
            val list: Array<String>? = BaseContext.context.assets.list(rootPath)

            val fileName = "${tmpScriptName}.${fileSuffix}"
            if (list != null && list.contains(fileName)) {
                scriptName = FileUtils.splitFileName(fileName)
            }
        } else {
            val preBackFile = File(rootPath, "${tmpScriptName}.${fileSuffix}")
            if (preBackFile.exists()) {
                scriptName = FileUtils.splitFileName(preBackFile.name)
            }
        }

        // With no variant found the original name is returned even if that file is absent.
        return "$rootPath/${scriptName}.${fileSuffix}"
    }

    val deviceModel: String
        get() {
            var deviceModel = CommonPreferences.changeDevice.get()
            if (TextUtils.isEmpty(deviceModel)) {
                deviceModel = Build.MANUFACTURER.replace(" ", "").lowercase(Locale.getDefault())
            }

            return deviceModel
        }
}
