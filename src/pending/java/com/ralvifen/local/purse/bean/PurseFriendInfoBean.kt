/*
 * Friend entry whose selection flag starts false and whose text fields start empty.
 */
package com.ralvifen.local.purse.bean

import androidx.annotation.Keep

@Keep
class PurseFriendInfoBean {

    var isSelect: Boolean = false

    var friendId: String = ""

    var nickname: String = ""

    var profile: String = ""
}
