/*
 * Supplies a fresh friend list adapter on every invocation.
 */
package com.ralvifen.local.activity

import unnamed.FriendListAdapter

internal object MoreSettingAdapterFactory : () -> FriendListAdapter {
    override fun invoke(): FriendListAdapter = FriendListAdapter()
}
