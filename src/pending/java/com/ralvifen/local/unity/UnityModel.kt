package com.ralvifen.local.unity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class UnityModel {
    @SerializedName("model_id")
    var id: String? = null //模型id

    /**
     * Gson may leave any of these fields null when the key is absent from the JSON.
     */
    @SerializedName("property_id")
    var propertyId //资产id
            : Int? = null

    @SerializedName("file_url")
    var fileUrl //asset bundle download url
            : String? = null

    /**
     * MD5 of the downloaded asset bundle file; the other MD5 fields cover the JSON file and its
     * content separately.
     */
    @SerializedName("file_md5")
    var fileMd5 //asset bundle md5
            : String? = null

    @SerializedName("asset_version")
    var assetVersion: Int? = null

    @SerializedName("file_content_md5")
    var fileContentMd5 //asset bundle json file content md5
            : String? = null

    @SerializedName("file_json")
    var fileJson //asset bundle json file path
            : String? = null

    @SerializedName("file_json_md5")
    var fileJsonMd5 //asset bundle json file md5
            : String? = null

    @SerializedName("asset_bundle_path")
    var assetBundleFile //asset bundle file path
            : String? = null
}
