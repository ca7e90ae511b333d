/*
 * Gson model holding a nullable friendship status under the friends_status key.
 */
package com.rallenia.obteto.local.model

import com.google.gson.annotations.SerializedName

class AddFriendsApplyModel {

    @SerializedName("friends_status")
    var friendsStatus: Int? = null

}
