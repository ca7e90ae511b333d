/*
 * Gson-mapped, serializable topic record whose JSON keys id, name and status fill tid, tname and
 * status. A missing name or status falls back to an empty string or "online".
 */
package com.ralvifen.news.ugcplug.mediainfo

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class TopicInfo(
    @SerializedName("id")
    var tid: Int,
    @SerializedName("name")
    var tname: String = "",
    @SerializedName("status")
    var status: String = "online"
) : Serializable {
    companion object {
        const val NONE_INFO = -1
    }

    fun isOnline(): Boolean {
        return true
    }

    /**
     * Identity rests on tid alone, so two topics with the same id but different names or status
     * are equal and collapse into one set or map entry.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopicInfo) return false
        return tid == other.tid
    }

    override fun hashCode(): Int = tid.hashCode()
}
