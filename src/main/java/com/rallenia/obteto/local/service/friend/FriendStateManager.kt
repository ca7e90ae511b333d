/*
 * Keeps a per-user list of state messages marked as read, cached in memory and saved as a JSON
 * array in MMKV under a key built from the current user id. Both public methods are synchronized
 * and call tryInit first, which reloads the cache whenever the logged-in user id changes.
 */
package com.rallenia.obteto.local.service.friend

import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.local.service.friend.bean.StateMessage
import com.rallenia.obteto.utils.GsonUtils
import utils.UserInfoServiceManager

/**
 * 状态管理
 */
object FriendStateManager {
  const val TAG = "FriendStateManager"

  /**
   * Recomputed on each access, so reads and writes always follow the current user id.
   */
  private val keyStateMessage: String
    get() = "friend_state_message_${UserInfoServiceManager.userId}"

  private inline fun <reified T> getValue(key: String, defValue: Any): T {
    return MMKVHelper.getValue(key, defValue) as T
  }

  private var mIsInit = false
  private var mUserId = ""
  private val mStateMessages = arrayListOf<StateMessage>()

  private fun tryInit() {
    if (mUserId != UserInfoServiceManager.userId) {
      mUserId = UserInfoServiceManager.userId
      mIsInit = false
    }
    if (!mIsInit) {
      val json = getValue(keyStateMessage, "") as String
      mStateMessages.clear()
      if (json.isNotEmpty()) {
        mStateMessages.addAll(
          GsonUtils.gson.fromJson(
            json,
            object : TypeToken<List<StateMessage>>() {}.type
          )
        )
      }
      mIsInit = true
    }
  }

  @Synchronized
  fun addStateByRead(state: StateMessage) {
    tryInit()
    // Removal relies on StateMessage.equals, which compares only userId, so an earlier entry for
    // the same user is replaced and the new one moves to the end.
    mStateMessages.remove(state)
    mStateMessages.add(state)
    LogUtils.i(TAG, "StateMessage ${state.stateId}, mark as read")
    // 保存
    MMKVHelper.putValue(keyStateMessage, GsonUtils.gson.toJson(mStateMessages))
  }

  @Synchronized
  fun getStateAll(): List<StateMessage> {
    tryInit()
    return mStateMessages.toList()
  }
}
