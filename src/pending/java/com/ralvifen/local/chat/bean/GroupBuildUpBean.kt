/*
 * Describes a group by id, name, member count and creation time, and can be passed in a Parcel.
 */
package com.ralvifen.local.chat.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GroupBuildUpBean(
    var groupId: String?,
    var groupName: String?,
    var memberNum: Int = 0,
    var createTime: Long = 0,
) : Parcelable {

    /**
     * Equality and hashing use only groupId. Two beans with the same id but different names or
     * counts are equal, and so are two beans whose ids are both null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupBuildUpBean) return false

        return groupId == other.groupId
    }

    override fun hashCode(): Int {
        return groupId?.hashCode() ?: 0
    }
}
