/*
 * Mutable holder for a friend's selection flag, id, nickname and profile, alongside a full
 * FriendInfo record that starts empty.
 */
package com.rallenia.obteto.local.purse.bean

import androidx.annotation.Keep
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel

@Keep
class PurseFriendInfoBean {
    var isSelect = false
    var friendId = ""
    var nickname = ""
    var profile = ""
    var friendInfoBean = FriendsInfoListModel.FriendInfo()
}
