/*
 * Bundles the outcome of a friend operation (delete, block and unblock flags, follow states,
 * target user id) with no JSON key mapping.
 */
package com.rallenia.obteto.local.model

import androidx.annotation.Keep

/**
 * Flags default to false and the rest to null, so callers set only what applies.
 */
@Keep
data class OperationFriendSuccessModel(var deleteSuccess: Boolean = false,
                                       var isBlock: Boolean = false,
                                       var isRemoveBlock: Boolean = false,
                                       var followStatus: Int? = null,
                                       var followedStatus: Int? = null,
                                       var userId: String? = null)
