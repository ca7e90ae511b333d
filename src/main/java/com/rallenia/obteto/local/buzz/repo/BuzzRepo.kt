/*
 * Groups buzz storage operations keyed by buzz id or type in one process-wide object;
 * queryByIdentifier is the only one that returns a value, and it builds that value without any
 * storage lookup.
 */
package com.rallenia.obteto.local.buzz.repo

import com.rallenia.obteto.local.buzz.bean.BuzzModel
import com.rallenia.obteto.local.buzz.bean.BuzzType
import com.rallenia.obteto.local.buzz.bean.BuzzWrapper

object BuzzRepo {

    fun deleteBuzz(buzzId: String) {

    }

    fun clearAll() {
    }

    fun clearBuzz(buzzType: String) {
    }

    fun insertBuzz(list: List<BuzzModel>) {
    }

    fun updateCommentCount(buzzId: String, count: Int) {
    }

    fun updateThumbUp(buzzId: String, thumbUp: Int, thumbCount: Int) {
    }

    fun updatePrivacy(buzzId: String, privacy: Int) {
    }

    fun queryByIdentifier(buzzType: BuzzType): BuzzWrapper {
        // TODO: 查询数据库根据类型
        val list = mutableListOf<BuzzModel>()
        // The result wraps a new empty list and the requested type, so callers get a non-null
        // wrapper.
        return BuzzWrapper(list, null, String(), buzzType)
    }

}
