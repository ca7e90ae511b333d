/*
 * Shows a mixed list of UserItem rows whose itemType selects a title row, a user row or a trailing
 * no-more-data row. onCreateDefViewHolder builds a dedicated holder class for each type, and
 * convert casts back to that class to bind, so the two switches must list the same type numbers.
 */
package com.rallenia.obteto.live.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.live.R
import com.rallenia.obteto.live.entity.UserItem
import com.rallenia.obteto.live.ui.adapter.viewholder.CommonUserViewHolder
import com.rallenia.obteto.live.ui.adapter.viewholder.NoMoreViewHolder
import com.rallenia.obteto.live.ui.adapter.viewholder.UserListTitleHolder

class CommonUserListAdapter(): BaseMultiItemQuickAdapter<UserItem, BaseViewHolder>(null) {
    companion object {
        const val CLICK_TYPE_BUTTON = 0
        const val CLICK_TYPE_AVATAR = 1
    }

    /**
     * Read only when a user row holder is created, which passes it into that holder, so set it
     * before the list first lays out; holders made earlier keep the old value.
     */
    var itemClick: ((UserItem, Int, Int) -> Unit)? = null

    // Item types: 0 = title, 1 = user, 2 = no more data
    init {
        addItemType(0, R.layout.item_user_list_title)
        addItemType(1, R.layout.item_common_user)
        addItemType(2, R.layout.item_no_more_data)
    }

    override fun convert(holder: BaseViewHolder, item: UserItem) {
        when (item.itemType) {
            0 -> {
                val titleHolder = holder as UserListTitleHolder
                titleHolder.bindData(item)
            }
            1 -> {
                val userHolder = holder as CommonUserViewHolder
                userHolder.bindData(item)
            }
            // The no-more-data row has nothing to bind.
            2 -> {
                val noMoreDataHolder = holder as NoMoreViewHolder
            }
        }
    }

    /**
     * Example: an item with itemType 1 gets item_common_user inflated into a CommonUserViewHolder
     * here, and convert then calls its bindData.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_user_list_title, parent, false)
                return UserListTitleHolder(view)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_common_user, parent, false)
                return CommonUserViewHolder(view, itemClick)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_no_more_data, parent, false)
                return NoMoreViewHolder(view)
            }
        }
        return super.onCreateDefViewHolder(parent, viewType)
    }
}
