/*
 * Parcelable holder for a group name, with a numeric type and a selection flag.
 */
package com.ralvifen.local.chat.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GroupNameBean(
    var groupName: String,
    var groupType: Int = 0,
    var select: Boolean = false
) : Parcelable
