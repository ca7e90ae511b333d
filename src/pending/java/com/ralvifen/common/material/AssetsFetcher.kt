/*
 * Reads the material description JSON from the app's bundled assets and caches its text on the
 * instance. `getRootPath` returns the asset-relative `material` folder for the adapter's asset
 * lookups.
 */
package com.ralvifen.common.material

import android.content.res.AssetManager
import android.text.TextUtils
import com.ralvifen.common.base.BaseContext

/**
 * 资源包方式获取
 */
class AssetsFetcher : DataFetcher {

    companion object {
        const val dealModelsPath = "models/bright_skin_deal"
        const val previewModelsPath = "models/bright_skin_preview"
        const val rootPath = "material"
        const val locallyJsonPath = "material/locally.json"
    }

    private var assetManager: AssetManager
    private var serviceJson: String? = null

    init {
        assetManager = BaseContext.getContext().assets
    }

    override fun getRootPath(): String {
        return rootPath
    }

    override fun getServiceJson(): String? {
        // The cache is skipped while the text is null or empty. An empty file is therefore re-read
        // on each call.
        if (!TextUtils.isEmpty(serviceJson)) {
            return serviceJson
        }
        val serviceJsonPath = locallyJsonPath
        // `AssetManager.open` throws if the asset is missing. The stream is closed by `use`
        // through the reader.
        val open = assetManager.open(serviceJsonPath)
        serviceJson = open.buffered().reader().use { it.readText() }
        return serviceJson
    }
}
