/*
 * A FriendListItem row of item type 18 whose tag is leftName, or the string "null" while the name
 * is unset.
 */
package com.ralvifen.local.model.more

import unnamed.FriendListItem

class MoreItemLineModel(): FriendListItem {
    override fun getItemType(): Int {
       return 18
    }

    var leftName: String? = null
    override fun getTag(): String {
       return leftName.toString()
    }
}
