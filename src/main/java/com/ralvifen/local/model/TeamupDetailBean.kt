/*
 * Gson model of a team-up group's details: ids, a member count against an optional ceiling, a
 * joined flag, avatar URLs, introduction, name, status and group avatar fields.
 */
package com.ralvifen.local.model

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
class TeamupDetailBean {

    @SerializedName("group_id")
    var groupId: String? = null

    /**
     * Has no SerializedName, so Gson matches the plain JSON key id.
     */
    var id: String? = null

    @SerializedName("group_num")
    var groupNum = 0

    /**
     * Nullable, unlike groupNum, so a missing group_ceiling stays null instead of becoming 0.
     */
    @SerializedName("group_ceiling")
    var groupCeiling: Int? = null

    @SerializedName("has_joined")
    var hasJoined: Boolean = false

    /**
     * Stays null when avatars is absent.
     */
    var avatars: List<String>? = null

    var introduction: String? = null

    @SerializedName("group_name")
    var groupName: String? = null

    /**
     * This reads the JSON key group_status, also accepting grogroup_statusup_name. It defaults to 11
     * when both keys are absent.
     */
    @SerializedName(value = "group_status", alternate = ["grogroup_statusup_name"])
    var groupStatus = 11

    @SerializedName("group_avatar")
    var groupAvatar: String? = null

    @SerializedName("group_avatar_color")
    var groupAvatarColor: String? = null

}
