/*
 * Replaces the activity adapter's items and redraws the whole list.
 */
package com.ralvifen.local.activity

import unnamed.FriendListItem

internal suspend fun MoreSettingActivity.updateAdapterList(list: MutableList<FriendListItem>) {
    adapter.setItems(list)
    adapter.notifyDataSetChanged()
}
