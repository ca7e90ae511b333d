/*
 * A FriendListItem row of item type 17 that holds a left label and a right name and is tagged by
 * leftLabel, giving "null" when unset.
 */
package com.ralvifen.local.model.more

import unnamed.FriendListItem

class MoreItemModel(var leftLabel: String?,var rightName: String?): FriendListItem {
    override fun getItemType(): Int {
        return 17
    }

    override fun getTag(): String {
        return leftLabel.toString()
    }

}
