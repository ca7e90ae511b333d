/*
 * Bundles delete, block and unblock flags with follow states and a user id; without
 * SerializedName, JSON keys must match property names.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep

@Keep
data class OperationFriendSuccessModel(
    var deleteSuccess:Boolean = false,
    var isBlock: Boolean = false,
    var isRemoveBlock: Boolean = false,
    var followStatus: Int? = null,
    var followedStatus: Int? = null,
    var userId: String? = null
)
