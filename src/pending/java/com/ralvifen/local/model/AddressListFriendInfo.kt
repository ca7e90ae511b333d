/*
 * A data class for one address-list contact, kept from shrinking; friends_status is the only field
 * with a default, which is 1.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep

@Keep
data class AddressListFriendInfo (
    var name: String?,
    var profile: String?,
    var remark: String?,
    var friends_status: Int? = 1,
    var friends_userid: String?,
    var clickDisable: Boolean,
    var phone_number: String?
)
