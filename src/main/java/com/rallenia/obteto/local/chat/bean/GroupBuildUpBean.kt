/*
 * Parcelable summary of a group with its id, name, member count and creation time, whose equality
 * uses only groupId.
 */
package com.rallenia.obteto.local.chat.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class GroupBuildUpBean(
    var groupId: String?,
    var groupName: String?,
    var memberNum: Int = 0,
    var createTime: Long = 0L
): Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupBuildUpBean) return false

        if (groupId != other.groupId) return false
        return true
    }

    /**
     * Matches equals by hashing groupId alone; a null groupId hashes to 0 through Kotlin's
     * nullable hashCode.
     */
    override fun hashCode(): Int {
        return groupId.hashCode()
    }
}
