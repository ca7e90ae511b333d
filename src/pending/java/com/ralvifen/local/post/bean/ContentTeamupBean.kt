/*
 * Team-up content parsed by Gson, holding team, introduction and group IDs, each defaulting to an
 * empty string when its key is missing.
 */
package com.ralvifen.local.post.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import unnamed.ContentInfo2

data class ContentTeamupBean(
    @SerializedName("team_id") val teamId: String = "",
    @SerializedName("introduction") val introduction: String = "",
    @SerializedName("group_id") val groupId: String = ""
) : Serializable, ContentInfo2
