/*
 * Holds one Unity asset record read by Gson. Each field is bound by @SerializedName to a
 * snake_case JSON key, and all fields are nullable, so absent keys leave them null.
 */
package com.rallenia.obteto.local.unity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class UnityModel {
    @SerializedName("asset_version")
    var assetVersion: Int? = null

    @SerializedName("file_md5")
    var fileMd5: String? = null

    @SerializedName("file_url")
    var fileUrl: String? = null

    @SerializedName("file_content_md5")
    var fileContentMd5: String? = null

    @SerializedName("file_json_md5")
    var fileJsonMd5: String? = null

    @SerializedName("file_json")
    var fileJson: String? = null

    /**
     * Bound to the JSON key asset_bundle_path even though the property is named assetBundleFile;
     * likewise id below reads model_id.
     */
    @SerializedName("asset_bundle_path")
    var assetBundleFile: String? = null

    @SerializedName("property_id")
    var propertyId: Int? = null

    @SerializedName("model_id")
    var id: String? = null
}
