/*
 * Holds a group name with a type that defaults to 0 and a selection flag that defaults to false,
 * as a Parcelable.
 */
package com.rallenia.obteto.local.chat.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class GroupNameBean(
    var groupName: String, var groupType: Int = 0, var select: Boolean = false
) : Parcelable
