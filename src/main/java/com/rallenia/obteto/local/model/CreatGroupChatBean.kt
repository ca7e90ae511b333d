/*
 * Gson-mapped result of creating a group chat. The conversation and group ids stay publicly
 * writable, while the other fields have private setters and are filled by deserialization.
 */
package com.rallenia.obteto.local.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class CreatGroupChatBean {
    @SerializedName("tuas_conv_id")
    var conversationId: String? = null

    @SerializedName("group_id")
    var groupId: String? = null

    @SerializedName("gid")
    var gid: String? = null

    /**
     * Gson writes fields reflectively, so a private setter does not stop it from filling this
     * value.
     */
    var avatar: ArrayList<String>? = null
        private set

    @SerializedName("old_version_uids")
    var oldVersionUidList: List<String>? = null
        private set

    @SerializedName("old_version_toast")
    var oldVersionToast: String? = null
        private set

    @SerializedName("group_name")
    var groupName: String? = null
        private set

    @SerializedName("invite_abnormal")
    var inviteAbnormal: List<AbnormalUser>? = null
        private set
}
