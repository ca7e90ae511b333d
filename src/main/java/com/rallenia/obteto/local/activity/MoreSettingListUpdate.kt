/*
 * Replaces the settings adapter's contents with a new mutable copy of the given entity list.
 */
package com.rallenia.obteto.local.activity

import com.rallenia.obteto.local.state.MoreSettingEntity

suspend fun MoreSettingActivity.updateMoreSettingList(list: List<MoreSettingEntity>) {
    adapter.setList(list.toMutableList())
}
