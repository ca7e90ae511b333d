/*
 * Serves material configuration from the APK assets: the root is the fixed asset folder material,
 * and the service JSON is read from material/locally.json and cached on this instance.
 */
package com.rallenia.obteto.common.material

import android.content.res.AssetManager
import android.text.TextUtils
import com.rallenia.obteto.common.base.BaseContext
import java.io.IOException

class AssetsFetcher : DataFetcher {

    companion object {
        const val rootPath = "material"
        const val locallyJsonPath = "$rootPath/locally.json"
        const val previewModelsPath = "models/bright_skin_preview"
        const val dealModelsPath = "models/bright_skin_deal"
    }

    private var serviceJson: String? = null
    private var assetManager: AssetManager

    init {
        assetManager = BaseContext.context.assets
    }

    override fun getRootPath(): String {
        return rootPath
    }

    @Throws(IOException::class)
    override fun getServiceJson(): String? {
        // An empty cached string counts as not loaded, so an empty file is reread on every call.
        return if (!TextUtils.isEmpty(serviceJson)) {
            serviceJson
        } else {
            serviceJson = assetManager.open(locallyJsonPath).bufferedReader().use {
                it.readText()
            }
            serviceJson
        }
    }
}
