/*
 * Reads the material description JSON from `service.json` under the app's external files
 * directory, caching the text per instance. `getRootPath` gives the absolute `material` folder
 * there. It pairs with the adapter's file-system lookups.
 */
package com.ralvifen.common.material

import android.text.TextUtils
import com.ralvifen.common.base.BaseContext
import java.io.File
import java.io.FileInputStream

/**
 * 本地文件方式获取
 */
class FileFetcher : DataFetcher {

    companion object {
        const val rootPath = "material"
        const val serviceJsonPath = "material/service.json"
    }

    private var externalFile: File? = null
    private var serviceJson: String? = null

    init {
        externalFile = BaseContext.getContext().getExternalFilesDir(null)
    }

    override fun getRootPath(): String {
        return File(externalFile?.absolutePath, rootPath).absolutePath
    }

    override fun getServiceJson(): String? {
        if (!TextUtils.isEmpty(serviceJson)) {
            return serviceJson
        }
        val serviceFile = File(externalFile, serviceJsonPath)
        // A missing file yields null without caching, so a later call checks the disk again.
        if (!serviceFile.exists()) {
            return null
        }
        serviceJson = FileInputStream(serviceFile).buffered().reader().use { it.readText() }
        return serviceJson
    }
}
