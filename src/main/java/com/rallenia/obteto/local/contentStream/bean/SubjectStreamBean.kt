/*
 * Gson-mapped group of user id and nickname entries plus profiler strings, both defaulting to
 * empty lists, shown as one row of a multi-type adapter under the fixed type 102.
 */
package com.rallenia.obteto.local.contentStream.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class SubjectStreamBean (
    @SerializedName("stream") val subjectStream : ArrayList<SubjectStreamItemBean> = arrayListOf(),
    @SerializedName("profiler") val profilerList : ArrayList<String> = arrayListOf()
) : MultiItemEntity  {
    override val itemType: Int
        get() = 102
}
