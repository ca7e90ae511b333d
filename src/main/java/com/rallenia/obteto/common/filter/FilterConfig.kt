/*
 * Holds mutable path settings for the effect and model resources: root folders, JSON configuration
 * file names, and derived paths joined with getPath. At object initialisation a stored preference
 * chooses the resource root, either a bundled relative name or a folder under the app's external
 * files directory. Every derived path is computed once from those roots.
 */
package com.rallenia.obteto.common.filter

import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.common.preference.CommonPreferences
import java.io.File

object FilterConfig {

    /** lib 内部资源路径，用于存放配置文件、模型文件等 */
    @JvmStatic
    var trueSightRootPath = "libTrueSight.bundle"
    /** Resources 资源文件路径，用于存放各项效果文件 */
    @JvmStatic
    var resourceRootPath = resourceRootPath(CommonPreferences.useMaterialExternalPath.get())

    /** TE配置文件 */
    @JvmStatic
    var configurationJsonFile: String? = "configuration.json"
    @JvmStatic
    var previewJsonFile: String? = "configuration_preview.json"
    @JvmStatic
    var captureJsonFile: String? = "configuration_image.json"
    @JvmStatic
    var paramsJsonFile: String? = "EffectParameters.json"
    @JvmStatic
    var noParamsJsonFile: String? = "EffectParameters_none.json"
    /** 模型文件路径 */
    @JvmStatic
    var modelRootPath = getPath(trueSightRootPath, "model")
    /** 美妆资源文件路径 */
    @JvmStatic
    var makeupRootPath = getPath(resourceRootPath, "Makeups")
    /** 全局配置文件路径 */
    @JvmStatic
    var globalConfigPath = getPath(trueSightRootPath, "GlobalConfig.json")
    private val externalPath: String
        get() = BaseContext.getContext().getExternalFilesDir(null)?.absolutePath + "/DocumentTest"

    @JvmStatic
    fun getPath(parent: String?, fileName: String?): String {
        return if (fileName?.startsWith("/") == true) {
            "$parent$fileName"
        } else "$parent/$fileName"
    }

    /**
     * Passing false returns the relative bundle name. Passing true resolves a TrueSightConfig
     * folder under the private external path.
     */
    fun resourceRootPath(externalPath: Boolean) = if (!externalPath) {
        "Resources.bundle"
    } else {
        // This local shadows the Boolean parameter and reads the private property instead.
        val externalPath = FilterConfig.externalPath
        File(externalPath, "TrueSightConfig").absolutePath
    }
}
