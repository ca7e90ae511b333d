/*
 * Gson-mapped update check response that maps snake_case JSON keys to camelCase properties and
 * nests optional activity and user agreement blocks.
 */
package com.rallenia.obteto.local.model.update

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CheckVersionUpdateBean(
    @SerializedName("isforceupdate") val isForceUpdate: Boolean,
    @SerializedName("upgrade_show_type") var upgradeShowType: Int,
    @SerializedName("latest_version") val latestVersion: String,
    @SerializedName("update_content") var updateContent: String,
    @SerializedName("update_image_url") var updateImageUrl: String,
    @SerializedName("update_title") var updateTitle: String,
    @SerializedName("update_url") var updateUrl: String,
    @SerializedName("activity_info") var activityInfo: CheckVersionUpdateActivityInfo?,
    @SerializedName("user_agreement_info") var userAgreementInfo: CheckVersionUpdateAgreementInfo?
)
