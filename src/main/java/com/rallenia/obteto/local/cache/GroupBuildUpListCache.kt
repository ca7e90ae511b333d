/*
 * Keeps an in-memory list of GroupBuildUpBean mirrored as JSON under one MMKV key in the
 * GroupBuildUp domain. When the field is null, each public method first loads the list from
 * storage, then changes it and writes the whole list back. Adding moves an equal existing entry to
 * the end, so order follows the latest add. clean drops the memory copy, blanks the stored JSON
 * and sets need_pull_group_buildup_info to 1.
 */
package com.rallenia.obteto.local.cache

import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.local.chat.bean.GroupBuildUpBean
import com.rallenia.obteto.utils.GsonUtils

/**
 * @desc  : 群组buildupList 缓存
 */
object GroupBuildUpListCache {
    const val GROUP_BUILD_UP_CACHE_DOMAIN = "GroupBuildUp" //本地缓存
    var list: MutableList<GroupBuildUpBean>? = null

    fun removeGroupBuildUpBean(groupBuildUpBean: GroupBuildUpBean) {
        // If nothing is stored, list stays null, so the remove is skipped and saveGroupBuildUpList
        // writes nothing.
        if (list == null) getGroupBuildUpList()
        list?.remove(groupBuildUpBean)
        saveGroupBuildUpList()
    }

    fun removeGroupBuildUpBean(groupId: String?) {
        if (list == null) getGroupBuildUpList()
        if (groupId == null) {
            return
        }
        // Removing through the iterator lets every entry with the matching groupId be dropped in
        // one pass without a concurrent modification error.
        val it: MutableIterator<GroupBuildUpBean>? = list?.iterator()
        while (it?.hasNext() == true) {
            if (it.next().groupId == groupId) it.remove()
        }
        saveGroupBuildUpList()
    }

    private fun getGroupBuildUpList() {
        var groupImages = MMKVHelper.getValue("group_buildup_list", "",GROUP_BUILD_UP_CACHE_DOMAIN) as String
        // Empty stored text leaves list null, which the other methods treat as no cache.
        if (groupImages.isEmpty()) return
        list = GsonUtils.gson.fromJson<Any>(groupImages, GroupBuildUpTypeToken().type) as MutableList<GroupBuildUpBean>
    }

    private fun saveGroupBuildUpList() {
        list?.let {
            // The cast requires an ArrayList; lists built here are ArrayLists, as are Gson's
            // default lists for a List type.
            MMKVHelper.putValue("group_buildup_list", GsonUtils.gson.toJson(it as ArrayList<GroupBuildUpBean>), GROUP_BUILD_UP_CACHE_DOMAIN)
        } ?: return
    }

    /**
     * 添加一条buildup记录到缓存
     */
    fun addGroupBuildUpBean(groupBuildUpBean: GroupBuildUpBean) {
        if (list == null) {
            getGroupBuildUpList()
        }
        if (list == null) list = ArrayList()
        // Remove-then-add relies on GroupBuildUpBean equality: with cached [A, B, C], adding B
        // gives [A, C, B].
        if (list!!.contains(groupBuildUpBean)) {
            list?.remove(groupBuildUpBean)
        }
        list?.add(groupBuildUpBean)
        saveGroupBuildUpList()
    }

    /**
     * 添加多条buildup记录到缓存
     */
    fun addGroupBuildUpList(addList: List<GroupBuildUpBean>): MutableList<GroupBuildUpBean>? {
        if (list == null) {
            getGroupBuildUpList()
        }
        // With no stored list, a copy of the caller's list becomes the cache;
        // duplicates inside it are not removed.
        if (list == null) list = ArrayList(addList)
        else for (addItem in addList) {
            // Same move-to-end rule per item: cached [A, B] plus [B, D] gives [A, B, D] with B
            // re-added after A.
            if (list!!.contains(addItem)) { //有重复的
                list?.remove(addItem)
            }
            list?.add(addItem)
        }
        saveGroupBuildUpList()
        return list
    }

    fun clean() {
        list = null
        MMKVHelper.putValue("need_pull_group_buildup_info", 1,GROUP_BUILD_UP_CACHE_DOMAIN)
        MMKVHelper.putValue("group_buildup_list", "",GROUP_BUILD_UP_CACHE_DOMAIN)
    }

    /**
     * 检测是否存在群组buildup
     */
    fun hasGroup(): Boolean {
        if (list == null) {
            getGroupBuildUpList()
        }
        // Parsed as (size or 0) > 0, so true only when a list with at least one entry is cached or
        // stored.
        return list?.size ?: 0 > 0
    }

    /**
     * The subclass keeps the generic List type at runtime, so Gson can build GroupBuildUpBean
     * elements.
     */
    private class GroupBuildUpTypeToken : TypeToken<List<GroupBuildUpBean>>()
}
