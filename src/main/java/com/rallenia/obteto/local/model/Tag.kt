/*
 * Parcelable, Gson-mapped tag whose display name falls back to a string resource and is then
 * cached; equality rests on tagId alone.
 */
package com.rallenia.obteto.local.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.extend.getStrRes

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
class Tag(

    @SerializedName("tag_name")
    var _tagName: String = "",

    @SerializedName("tag_id")
    var tagId: String = "",

    @SerializedName("tag_name_key")
    var tagNameKey: String = "",

    @SerializedName("is_new")
    var isNew: Int = 0,

    @SerializedName("menu_type")
    var tagType: Int = 0

) : Parcelable {


    /**
     * When _tagName is empty, getStrRes(tagNameKey) supplies the name and is written back, so
     * later reads skip the lookup; if the lookup also returns empty, every read retries it.
     */
    val tagName: String
        get() = _tagName.ifEmpty {
            getStrRes(tagNameKey)
        }.also { this._tagName = it }


    /**
     * Tags with the same tagId are equal even if their names or isNew differ, and hashCode uses
     * only tagId to match, so sets keep one tag per id.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Tag) return false
        return this.tagId == other.tagId
    }

    override fun hashCode(): Int {
        return this.tagId.hashCode()
    }

}
