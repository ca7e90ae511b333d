/*
 * Gson-mapped list of friend entries, each with an id, a nickname, a profile and a state flag.
 */
package com.ralvifen.local.model

import com.google.gson.annotations.SerializedName

class UserRealTimeStateModel {

    @SerializedName("data")
    var data: List<DataBean>? = null

    class DataBean {

        @SerializedName("friends_userid")
        var friendsUserid: String? = null
        @SerializedName("nickname")
        var nickname: String? = null
        /**
         * The JSON key is map_state, and the flag is null when it is absent.
         */
        @SerializedName("map_state")
        var userState: Boolean? = null
        @SerializedName("profile")
        var profile: String? = null

    }
}
