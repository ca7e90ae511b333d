/*
 * Holds a single deletion flag, which is false until set.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep

@Keep
class DeleteFriendNotifyModel {
    var isDelete:Boolean = false }
