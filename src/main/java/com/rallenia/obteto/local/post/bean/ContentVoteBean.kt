/*
 * Holds a Gson-mapped vote with its id, name and option strings, typed as a content item without
 * text or photo accessors.
 */
package com.rallenia.obteto.local.post.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ContentVoteBean(
        @SerializedName("vote_id") val voteId: String = "",
        @SerializedName("name") val name: String = "",
        @SerializedName("options") val options: ArrayList<String> = arrayListOf(),
) : IContentInfo, Serializable {

}
