/*
 * Vote content parsed by Gson: vote ID, vote name and option strings, with empty defaults when
 * keys are missing.
 */
package com.ralvifen.local.post.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

import unnamed.ContentInfo2

data class ContentVoteBean(
    @SerializedName("vote_id") val voteId: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("options") val options: ArrayList<String> = arrayListOf()
) : Serializable, ContentInfo2
