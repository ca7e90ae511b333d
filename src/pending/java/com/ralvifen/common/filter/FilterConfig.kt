/*
 * Supplies path strings for filter resources. A resource root is chosen from a stored preference,
 * and the model, makeup and global-config paths are joined from the roots. Each property is set
 * once, in declaration order, on first use of the object, so reassigning a root later leaves the
 * paths already derived from it unchanged.
 */
package com.ralvifen.common.filter

import com.ralvifen.common.base.BaseContext
import com.ralvifen.common.preference.CommonPreferences
import java.io.File

object FilterConfig {
    // 外部存储的路径
    private fun getExternalPath(): String {
        val context = BaseContext.getContext()
        val externalRootPath = context.getExternalFilesDir(null)?.absolutePath
        return "$externalRootPath/DocumentTest"
    }

    /**
     * True gives an absolute TrueSightConfig folder under the app's external files directory;
     * false gives the relative bundle name.
     */
    fun resourceRootPath(externalPath: Boolean): String {
        return if (externalPath) {
            File(getExternalPath(), "TrueSightConfig").absolutePath
        } else {
            val bundlePath = "Resources.bundle"
            bundlePath
        }
    }

    // 拼接路径
    @JvmStatic
    fun getPath(parent: String?, fileName: String?): String {
        // A separator is added only when the name has no leading slash, so both ("root", "/x") and
        // ("root", "x") give "root/x".
        return if (fileName?.startsWith("/") == true) {
            "$parent$fileName"
        } else {
            "$parent/$fileName"
        }
    }

    /**
     * The preference is read once, here, and this must stay above makeupRootPath, which is built
     * from it.
     */
    @JvmStatic
    var resourceRootPath = resourceRootPath(CommonPreferences.useMaterialExternalPath.get())

    @JvmStatic
    var trueSightRootPath = "libTrueSight.bundle"

    // 配置json的文件名
    @JvmStatic
    var configurationJsonFile: String? = "configuration.json"

    // 预览的配置json文件名
    @JvmStatic
    var previewJsonFile: String? = "configuration_preview.json"

    // 拍照的配置json文件名
    @JvmStatic
    var captureJsonFile: String? = "configuration_image.json"

    // 参数json文件名
    @JvmStatic
    var paramsJsonFile: String? = "EffectParameters.json"

    // 无参数的json文件名
    @JvmStatic
    var noParamsJsonFile: String? = "EffectParameters_none.json"

    // 模型文件所在根目录
    @JvmStatic
    var modelRootPath = getPath(
        trueSightRootPath, "model"
    )
    @JvmStatic
    var makeupRootPath = getPath(
        resourceRootPath, "Makeups"
    )
    @JvmStatic
    var globalConfigPath = getPath(
        trueSightRootPath, "GlobalConfig.json"
    )

}
