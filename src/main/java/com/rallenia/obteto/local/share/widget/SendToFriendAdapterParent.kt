/*
 * Builds a sectioned picker of recent chats, groups and friends in which one id can appear in
 * several sections. setData flattens the lists with label rows and rebuilds mapToIndex, mapping
 * each id to all its positions. A tap on a non-label row toggles the id in selectedMap, updateItem
 * refreshes every position of that id, and the listener gets the selection size.
 */
package com.rallenia.obteto.local.share.widget

import androidx.collection.ArrayMap
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.rallenia.obteto.R
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.model.SendToFriendBean
import com.rallenia.obteto.local.share.widget.provider.SendToFriendFriendProvider
import com.rallenia.obteto.local.share.widget.provider.SendToFriendGroupProvider
import com.rallenia.obteto.local.share.widget.provider.SendToFriendLabelProvider

class SendToFriendAdapterParent : BaseProviderMultiAdapter<SendToFriendBean>() {
    private var itemClickListener: ItemClickListener? = null

    init {
        addItemProvider(SendToFriendLabelProvider())
        addItemProvider(SendToFriendFriendProvider())
        addItemProvider(SendToFriendGroupProvider())
        // This lambda reads TYPE_DECORATION, data and selectedMap only when a click arrives, after
        // construction, so those properties can be declared below this init block.
        setOnItemClickListener { _, _, i ->
            if (data[i].itemType != TYPE_DECORATION) {
                notifyItemChangedChecked(data[i])
            }
        }
    }


    /**
     * Keyed by id and kept across setData calls, so a selection survives reloading the lists.
     */
    val selectedMap = HashMap<String, SendToFriendBean>()
    /**
     * E.g. a friend at position 2 in recent chats and 9 in all friends maps to [2, 9].
     */
    private val mapToIndex = ArrayMap<String, MutableList<Int>>()

    /**
     * Clicks on label rows do not reach this method.
     */
    private fun notifyItemChangedChecked(clickItem: SendToFriendBean) {
        val sendToFriendBean = selectedMap[clickItem.id]
        if (sendToFriendBean == null) {
            selectedMap[clickItem.id] = clickItem
        } else {
            selectedMap.remove(sendToFriendBean.id)
        }
        updateItem(clickItem.id)
        itemClickListener?.onClick(selectedMap.size)
    }

    private fun transformMapIndex(item: SendToFriendBean, index: Int) {
        mapToIndex.getOrPut(item.id) { mutableListOf() }.add(index)
    }


    /**
     * This sets isChecked from the selection, so every copy of an id shows the same state.
     */
    private fun updateItem(id: String) {
        val indexes = mapToIndex[id] ?: emptyList()
        indexes.forEach {
            data[it].isChecked = selectedMap.containsKey(id)
            notifyItemChanged(it)
        }
    }

    private val TYPE_DECORATION = 1

    override fun getItemType(data: List<SendToFriendBean>, position: Int): Int {
        return data[position].itemType
    }

    fun setData(
        lastFriendList: List<SendToFriendBean>,
        allGroupList: List<SendToFriendBean>,
        allFriendList: List<SendToFriendBean>
    ) {
        val newList: MutableList<SendToFriendBean> = ArrayList()
        // Counts non-empty sections; labels are added only for those, so empty lists produce no
        // label.
        var newCount = 0
        if (lastFriendList.isNotEmpty()) {
            newCount++
            val lastFriendListLabel =
                SendToFriendBean(getString(R.string.global_share_chat_popup_recentchats), TYPE_DECORATION)
            newList.add(lastFriendListLabel)
            newList.addAll(lastFriendList)
        }
        if (allGroupList.isNotEmpty()) {
            newCount++
            val allGroupListLabel =
                SendToFriendBean(getString(R.string.global_share_chat_popup_allmygroup), TYPE_DECORATION)
            newList.add(allGroupListLabel)
            newList.addAll(allGroupList)
        }
        if (allFriendList.isNotEmpty()) {
            newCount++
            val allFriendListLabel =
                SendToFriendBean(getString(R.string.global_share_chat_popup_allmyfriend), TYPE_DECORATION)
            newList.add(allFriendListLabel)
            newList.addAll(allFriendList)
        }
        mapToIndex.clear()
        // E.g. only groups present: newCount is 1, so the list is just the group rows with no
        // label.
        if (newCount == 1) {
            //newList只有一个标题，只有一个标题，则直接清除
            newList.find { it.itemType == TYPE_DECORATION }?.let { newList.remove(it) }
        }
        // Positions are recorded after the label removal, so they match the list handed to
        // setNewInstance.
        newList.forEachIndexed { index, sendToFriendBean ->
            transformMapIndex(sendToFriendBean, index)
            // This only sets true; beans with unselected ids keep the isChecked they arrived with.
            if (selectedMap.containsKey(sendToFriendBean.id)) sendToFriendBean.isChecked = true
        }
        setNewInstance(newList)
    }


    fun setItemClickListener(listener: ItemClickListener) {
        itemClickListener = listener
    }

    interface ItemClickListener {
        fun onClick(size: Int)
    }

}
