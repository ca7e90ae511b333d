/*
 * A Gson-mapped holder for friends_status, which stays null when the JSON omits it.
 */
package com.ralvifen.local.model

import com.google.gson.annotations.SerializedName

class AddFriendsApplyModel {
    @SerializedName("friends_status")
    var friendsStatus: Int? = null
}
