/*
 * Gson-mapped holder for a user's passive status and two image path strings, kept from shrinking
 * by @Keep.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class UserPassiveStateInfo(
    @SerializedName("user_passive_status")
    var userPassiveStatus: String? = null,
    var myImagePaths: String? = null,
    var friendImagePaths: String? = null
)
