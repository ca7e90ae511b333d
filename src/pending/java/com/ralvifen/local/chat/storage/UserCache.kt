/*
 * Stores the IM account info as Gson JSON text in the on-disk "user_cache" group through the
 * storage manager, behind a single synchronized lazy instance. clear wipes that entire group.
 */
package com.ralvifen.local.chat.storage

import com.ralvifen.local.chat.entity.IMAccountInfo
import com.ralvifen.utils.GsonUtils
import com.ralvifen.xarc.xstorage.YacStorageType
import com.ralvifen.xarc.xstorage.getXStorageManager

class UserCache {
    companion object {
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UserCache() }

        fun getInstance(): UserCache {
            return instance
        }

    }

    fun clear(){
        getXStorageManager().removeAllValues(YacStorageType.DISK, "user_cache");
    }
    fun getAccountInfo(): IMAccountInfo? {
        // Nothing stored yields null.
        var json = getXStorageManager().getValue("im_account_info_new", YacStorageType.DISK, "user_cache", null, String::class.java)
        json?.let {
            return GsonUtils.gson.fromJson(it, IMAccountInfo::class.java)
        }
        return null
    }

    fun saveAccountInfo(info:IMAccountInfo?){
        // Gson serializes a null info as "null", which later reads back as null.
        GsonUtils.gson.toJson(info)?.let {
            getXStorageManager().setValue(it, "im_account_info_new", YacStorageType.DISK, "user_cache");
        }
    }

}
