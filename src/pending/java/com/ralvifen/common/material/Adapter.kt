/*
 * Resolves a device-specific and optionally back-facing variant of a script file under a root
 * path, either among the app's bundled assets or on the file system. `adapterScriptPath` first
 * splits the name into stem and suffix. It then tries a device-model variant and finally a back
 * variant, each tried only if that file exists. `getDeviceModel` supplies the model token,
 * preferring a stored override over the manufacturer.
 */
package com.ralvifen.common.material

import android.os.Build
import android.text.TextUtils
import com.ralvifen.common.base.BaseContext
import com.ralvifen.common.preference.CommonPreferences
import com.ralvifen.common.utils.FileUtils
import java.io.File
import java.util.Locale

/**
 * 素材包设备差异性适配器
 */
object Adapter {
    /**
     * 适配的Lua脚本名称，后面跟机型信息或者别的扩展点
     * preview_template.lua -> preview_template_honor.lua
     */
    fun adapterScriptPath(
        assetsStorage: Boolean,
        rootPath: String, fileName: String, isBack: Boolean = false
    ): String {
        // The stem is replaced only when a candidate exists, so each step falls back silently. The
        // returned path is built even if no variant exists.
        var splitFileName = FileUtils.splitFileName(fileName)
        val splitFileSuffix = FileUtils.splitFileSuffix(fileName)

        // 适配机型
        val deviceModel = getDeviceModel()
        if (assetsStorage) {
            val deviceModelFileName = "${splitFileName}_${deviceModel}.${splitFileSuffix}"
            // Asset listing uses the path relative to the assets folder. A null listing counts as
            // no match.
            val modelsAssetsList = BaseContext.getContext().assets.list(rootPath)
            if (modelsAssetsList?.contains(deviceModelFileName) == true) {
                splitFileName = FileUtils.splitFileName(deviceModelFileName)
            }
        } else {
            val deviceModelFileName = "${splitFileName}_${deviceModel}.${splitFileSuffix}"
            val deviceModelFile = File(rootPath, deviceModelFileName)
            if (deviceModelFile.exists()) {
                splitFileName = FileUtils.splitFileName(deviceModelFile.name)
            }
        }


        // With `isBack` false the candidate is the already chosen file itself, so nothing changes.
        // With `isBack` true, `preview_template.lua` and model `honor` first become
        // `preview_template_honor.lua` if present. `preview_template_honor_back.lua` is then
        // tried.
        val backString = if (isBack) "_back" else ""
        if (assetsStorage) {
            val backFileName = "${splitFileName}${backString}.${splitFileSuffix}"
            val modelsAssetsList = BaseContext.getContext().assets.list(rootPath)
            if (modelsAssetsList?.contains(backFileName) == true) {
                splitFileName = FileUtils.splitFileName(backFileName)
            }
        } else {
            val backFile = File(rootPath, "${splitFileName}${backString}.${splitFileSuffix}")
            if (backFile.exists()) {
                splitFileName = FileUtils.splitFileName(backFile.name)
            }
        }
        val fileName = "${splitFileName}.${splitFileSuffix}"
        return "${rootPath}/${fileName}"
    }

    /**
     * A non-empty stored value wins. Otherwise a manufacturer `Ho Nor` becomes `honor`.
     */
    fun getDeviceModel(): String {
        val preferencesModel = CommonPreferences.changeDevice.get()
        var currentDeviceModel = preferencesModel
        if (TextUtils.isEmpty(preferencesModel)) {
            currentDeviceModel =
                Build.MANUFACTURER.replace(" ", "").lowercase(Locale.getDefault())
        }
        return currentDeviceModel
    }
}
