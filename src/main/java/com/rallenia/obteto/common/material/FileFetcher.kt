/*
 * Serves material configuration from the app's external files directory: the root is its material
 * folder, and the service JSON comes from material/service.json, cached on this instance after the
 * first successful read.
 */
package com.rallenia.obteto.common.material

import android.text.TextUtils
import com.rallenia.obteto.common.base.BaseContext
import java.io.File
import java.io.IOException

class FileFetcher : DataFetcher {

    companion object {
        const val rootPath = "material"
        const val serviceJsonPath = "$rootPath/service.json"
    }

    private var serviceJson: String? = null
    private var externalFile: File? = null

    init {
        externalFile = BaseContext.context.getExternalFilesDir(null)
    }

    override fun getRootPath(): String? {
        return File(externalFile?.absolutePath, rootPath).absolutePath
    }

    @Throws(IOException::class)
    override fun getServiceJson(): String? {
        return if (!TextUtils.isEmpty(serviceJson)) {
            serviceJson
        } else {
            val file = File(externalFile, serviceJsonPath)
            // A missing file returns null without caching, so the next call checks the disk again.
            if (file.exists()) {
                serviceJson = file.inputStream().bufferedReader().use { it.readText() }
                serviceJson
            } else {
                null
            }
        }
    }
}
