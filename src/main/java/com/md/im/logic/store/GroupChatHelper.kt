package com.md.im.logic.store

import android.content.Context
import android.text.TextUtils
import com.md.im.logic.message.model.GroupChatModel

/**
 * Group-chat bookkeeping while offline batches are saved: remembers each group's gid and its
 * extendGid (the app's group id) through DBHelper's group id cache.
 */
class GroupChatHelper private constructor(context: Context) {
    private val dbHelper = DBHelper.provider.getInstance(context)

    fun cacheGroupExtendGid(chatModel: GroupChatModel?) {
        if (chatModel == null) {
            return
        }
        if (!TextUtils.isEmpty(chatModel.gid) && !TextUtils.isEmpty(chatModel.extendGid)) {
            dbHelper.cacheGroupIdInfo(chatModel.gid, chatModel.extendGid, null)
        }
    }

    companion object {
        @Volatile
        private var instance: GroupChatHelper? = null

        @JvmStatic
        fun getInstance(context: Context): GroupChatHelper {
            return instance ?: synchronized(this) {
                instance ?: GroupChatHelper(context.applicationContext ?: context).also { instance = it }
            }
        }
    }
}
