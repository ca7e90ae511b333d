/*
 * Gson maps group_list into GroupListDTO entries, each pairing an integer labelId (0 if absent)
 * with a nullable labelName.
 */
package com.ralvifen.local.model

import com.google.gson.annotations.SerializedName

class GetFriendsLabelModel {
    @SerializedName("group_list")
    var groupList: List<GroupListDTO>? = null

    class GroupListDTO {
        @SerializedName("label_id")
        var labelId = 0
        @SerializedName("label_name")
        var labelName: String? = null
    }

}
