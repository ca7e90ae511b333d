package com.rallenia.obteto.local.model

import androidx.annotation.Keep

/**
 * @description: 通讯录好友列表信息
 */
@Keep
data class AddressListFriendInfo(
    var name: String?,
    var profile: String?,
    var remark: String?,
    var friends_status: Int? = 1,
    var friends_userid: String?,
    var clickDisable: Boolean,//是否是事不可点击
    var phone_number: String?
)
