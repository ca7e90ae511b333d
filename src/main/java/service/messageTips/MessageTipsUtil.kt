/*
 * Keeps each user's decoration-update record in a map that is cached in memory and persisted as
 * one JSON string under a preference key suffixed with the current logged-in user's id. Every
 * public method except clearData loads the map on first use through initTipsMap, and each change
 * rewrites the whole JSON string. The availability check removes and persists records older than
 * 24 hours. clearData drops the cache, so the next call reloads from the key of whichever user is
 * current then.
 */
package service.messageTips

import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.utils.fromJson
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.utils.Preferences
import utils.UserInfoServiceManager
import java.util.concurrent.ConcurrentHashMap

// 挂件弹窗更新提示 相关代码
class MessageTipsUtil private constructor() {

    companion object {
        // 用户空间挂件更新标识
        private const val MESSAGE_TIPS_KEY = "user_space_decoration_update"

        private val messageTipsSp by lazy {
            Preferences.getSP()
        }

        val instance: MessageTipsUtil by lazy {
            MessageTipsUtil()
        }
    }

    /**
     * Null means not yet loaded from the preference store.
     */
    private var tipsMap: ConcurrentHashMap<String, MessageTipBean>? = null

    /**
     * 创建对应用户的头像挂件更新标识文件key值
     */
    private fun createUserMessageTipsKey(): String {
        val userId = UserInfoServiceManager.userId
        // For a current user id of "42", the key is "user_space_decoration_update_42".
        return "${MESSAGE_TIPS_KEY}_${userId}"
    }

    private fun getMessageTipsMap(): ConcurrentHashMap<String, MessageTipBean> {
        val jsonStr = messageTipsSp.getValue(createUserMessageTipsKey(), "")
        return if (jsonStr.isNotEmpty()) {
            object :
                TypeToken<ConcurrentHashMap<String, MessageTipBean>>() {}.fromJson(jsonStr)
        } else {
            ConcurrentHashMap()
        }
    }

    private fun initTipsMap() {
        // Loading happens only while the cache is null, so clearData must run before the current
        // user changes for the map to match the key it is saved under.
        if (tipsMap == null) {
            tipsMap = getMessageTipsMap()
        }
    }

    fun clearData() {
        tipsMap?.clear()
        tipsMap = null
    }

    /**
     * 删除指定用户的头像挂件更新标识
     */
    fun deleteMessageTips(userId: String?) {
        if (userId.isNullOrEmpty()) {
            return
        }
        initTipsMap()
        tipsMap?.remove(userId)

        // 更新文件
        messageTipsSp.putValue(createUserMessageTipsKey(), tipsMap.toJson())
    }

    /**
     * 获取对应用户的头像挂件更新状态
     */
    fun getMessageTips(userId: String?): MessageTipBean? {
        userId ?: return null
        initTipsMap()
        return tipsMap?.get(userId)
    }

    /**
     * 获取指定用户的头像挂件弹窗是否可用
     */
    fun getMessageTipsAvailable(userId: String?): Boolean {
        if (userId.isNullOrEmpty()) {
            return false
        }
        initTipsMap()
        val bean = tipsMap?.get(userId)
        if (bean != null) {
            if (bean.timeAvailable()) {
                return true
            } else {
                // Checking an expired record also deletes it and saves the change.
                deleteMessageTips(userId)
                return false
            }
        }
        return false
    }

    /**
     * 更新指定用户的头像挂件更新状态
     */
    fun updateMessageTips(userId: String?, updateTime: Long = 0): ConcurrentHashMap<String, MessageTipBean> {
        if (userId.isNullOrEmpty()) {
            return ConcurrentHashMap()
        }
        initTipsMap()
        // An existing record is reused and only its time is overwritten; a missing time is stored
        // as 0.
        val bean = tipsMap?.get(userId) ?: MessageTipBean(userId, updateTime)
        bean.updateTime = updateTime
        tipsMap?.put(userId, bean)
        messageTipsSp.putValue(createUserMessageTipsKey(), tipsMap.toJson())
        // Returns the cached map itself, so changes the caller makes to it also change the cache.
        return tipsMap ?: ConcurrentHashMap()
    }

}
