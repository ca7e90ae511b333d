/*
 * Gson-mapped page of a subject's feed, holding the last id, the subject title and description,
 * and the raw FeedStreamBean list that is read through the filtering stream property.
 */
package com.rallenia.obteto.local.contentStream.bean

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class SubjectStreamList(
    @SerializedName("last_id") var lastId : String = "",
    @SerializedName("subject") var subject : String = "",
    @SerializedName("subject_desc") var subjectDesc : String = "",
    @SerializedName("stream") val org_stream : ArrayList<FeedStreamBean> = arrayListOf(),
) {

    // Keeps only items whose card type is 2 or 4
    val stream: ArrayList<FeedStreamBean>
        get() {
            // removeIf edits org_stream in place, so after the first read org_stream itself keeps
            // only the kept card types.
            org_stream.removeIf {
                !arrayOf(2, 4).contains(it.cardType)
            }
            return org_stream
        }
}
