/*
 * Gson-mapped appearance entry that holds an asset id, a thumbnail path and a flag for dress
 * assets.
 */
package com.rallenia.obteto.local.purse.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 外观列表，包含穿衣资源和白板类型的皮肤资源id
 */
@Keep
class AssetListBean {
    @SerializedName("asset_id")
    var assetId: String = ""

    @SerializedName("thumb_path")
    var thumbPath: String = ""

    /**
     * This field has no SerializedName annotation, so Gson matches it by the field name
     * isDressAsset.
     */
    var isDressAsset: Boolean = false
}
