/*
 * Data-class variant of the friend change payload whose details use
 * FriendsInfoListModel.FriendInfo and default to empty.
 */
package com.rallenia.obteto.local.service.friend.bean

import androidx.annotation.Keep
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel

@Keep
data class ModifyFriendBean2(
    var userIds: List<String>, // 操作的好友id
    var type: Int, // 操作类型：add=1,delete=2,update=3,invaild=5
    var infos: List<FriendsInfoListModel.FriendInfo>? = emptyList()
)
