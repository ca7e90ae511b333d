/*
 * Persists the friend info map as one Gson JSON string under a fixed preferences key and restores
 * it. Each restored user is marked with whether message tips report a user-space update for that
 * user's key. Reads return null when nothing is stored or parsing fails, and each save also
 * records the current time in the default preferences.
 */
package com.ralvifen.local.service.friend.core

import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.fromJson
import com.ralvifen.utils.GsonUtils
import com.ralvifen.utils.Preferences
import com.google.gson.reflect.TypeToken
import service.friend.bean.NetFriendAssetsBean
import service.messageTips.getMessageTips
import unnamed.CacheStore
import java.util.concurrent.ConcurrentHashMap

class FriendsInfoDiskCache : CacheStore<ConcurrentHashMap<String, NetFriendAssetsBean.UserInfoBean>> {

    private val allFriendSp by lazy { Preferences.getSP("Unity_All_Friends") }
    private val lock = Any()

    override fun getData(): ConcurrentHashMap<String, NetFriendAssetsBean.UserInfoBean>? {
        val json = allFriendSp.getValue("ALL_FRIEND_CACHE_KEY", "")
        // An empty string means nothing was saved or the key was cleared.
        if (json.isEmpty()) return null
        return try {
            val data = fromJson<ConcurrentHashMap<String, NetFriendAssetsBean.UserInfoBean>>(MapTypeToken(), json)
            applyUserSpaceUpdateFlags(data)
            data
        } catch (e: Exception) {
            LogUtils.e("diskCache", e.toString())
            null
        }
    }

    override fun clear() {
        allFriendSp.removeKey("ALL_FRIEND_CACHE_KEY")
    }

    override fun saveData(map: ConcurrentHashMap<String, NetFriendAssetsBean.UserInfoBean>) {
        // The timestamp is written before, and outside, the lock that guards the JSON write.
        Preferences.getSP().putValue("SP_FRIEND_LASTTIME", System.currentTimeMillis())
        synchronized(lock) {
            allFriendSp.putValue("ALL_FRIEND_CACHE_KEY", GsonUtils.getGson().toJson(map))
        }
    }

    // 将本地消息状态写入列表
    fun applyUserSpaceUpdateFlags(data: ConcurrentHashMap<String, NetFriendAssetsBean.UserInfoBean>) {
        data.forEach { (key, value) -> value.userSpaceHasUpdate = getMessageTips().hasUserSpaceUpdate(key) }
    }

    /**
     * Subclassing TypeToken keeps the generic map type available to Gson at runtime.
     */
    private class MapTypeToken : TypeToken<ConcurrentHashMap<String, NetFriendAssetsBean.UserInfoBean>>()
}
