/*
 * Wraps the boop user list as one feed row of item type 101.
 */
package com.rallenia.obteto.local.contentStream.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class FollowBoopItemBean(val boops: ArrayList<FollowBoopBean> = ArrayList()) : MultiItemEntity {
    override val itemType: Int
        get() = 101
}
