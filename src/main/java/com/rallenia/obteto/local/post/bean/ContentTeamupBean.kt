/*
 * Holds a team's id, group id and introduction read from snake_case keys only, with no alternate
 * names.
 */
package com.rallenia.obteto.local.post.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContentTeamupBean constructor(
    @field:SerializedName("team_id") val teamId: String = "",
    @field:SerializedName("introduction") val introduction: String = "",
    @field:SerializedName("group_id") val groupId: String = ""
) :
    IContentInfo, Serializable
