/*
 * Keeps the IM channel switches and the Mars server settings in one singleton. Each switch is
 * stored through SpUtil as the string "on" or "off" and read back by comparing it with "on", so
 * any other stored value counts as off. The Momars and Rong channel switches default to on; the
 * others default to off. The channel and UI setters also pass the new state to RongIMClient, while
 * the cloud-control and log-dialog flags are only stored. A map from message object names to
 * MessageContentWrapper subclasses is filled on first access and can be extended at runtime.
 */
package com.ralvifen.common.immars

import com.ralvifen.common.utils.SpUtil
import com.elvaren.improxy.compat.imlib.IMClientType
import com.elvaren.improxy.compat.imlib.RongIMClient

object MomarsConfig {

    const val SP_KEY_ENABLE_MOMARS_SWITCH = "KEY_ENABLE_MOMARS"
    const val SP_KEY_ENABLE_RONG_SWITCH = "KEY_ENABLE_RONG"
    const val SP_KEY_ENABLE_CLOUD_CTRL = "KEY_ENABLE_CLOUD_CTRL"
    const val SP_KEY_ENABLE_SHOW_IM_LOG_DIALOG = "KEY_ENABLE_SHOW_IM_LOG_DIALOG"

    /**
     * 聊天、已讀、刪除、已達，等訊息是否啟用mars-channel
     */
    const val SP_KEY_ENABLE_MOMARS_CHANNEL = "KEY_ENABLE_MOMARS_CHANNEL"

    // objectName 与消息内容类的映射
    val sMomarsMessageContent = HashMap<String, Class<out MessageContentWrapper>>()

    /**
     * Registers the typing-status class when the object is first used, so that entry exists before
     * any addMomarsMessageContent call.
     */
    init {
        sMomarsMessageContent["RC:TypSts"] = ZLTypingStatusMessage::class.java
    }

    /**
     * Each read builds a new list from the current keys, so later registrations appear in the next
     * read, but a list taken earlier does not change.
     */
    val sMoMarsMsgFiler: List<String>
        get() = sMomarsMessageContent.keys.toList()

    /**
     * 获取 Mars 服务器环境配置
     */
    fun getServerConfig(runEnvDebug:Boolean): ServerConfig {
        // Picks one of two fixed address and port pairs, using the debug flag alone.
        return  if(runEnvDebug){
                ServerConfig("10.183.16.122", 6082)
            }else {
                ServerConfig("203.0.113.10", 8082)
            }
    }

    /**
     * 获取 Mars 服务器环境配置
     */
    fun getServerConfig(env: String): ServerConfig {
        // "pt" and "qa" share one entry, and any unknown name falls back to the same server as
        // "prod".
        return when (env) {
            "pt","qa" -> ServerConfig("10.183.16.122", 6082)
            "pre" -> ServerConfig("203.0.113.10", 8082)
            "dev" -> ServerConfig("10.183.12.21", 8082)
            "prod" -> ServerConfig("im-edge.example", 80)
            else -> ServerConfig("im-edge.example", 80)
        }
    }

    fun addMomarsMessageContent(objectName: String, clazz: Class<out MessageContentWrapper>) {
        // A later call with the same object name replaces the class stored earlier.
        sMomarsMessageContent[objectName] = clazz
        sMomarsMessageContent.put(objectName, clazz)
    }

    /**
     * 是否啟用momars Channel
     * @param isOpen Boolean
     */
    fun enableMomarsChannel(isOpen: Boolean) {
        // The client is switched at once, and the stored value is what getEnableMomarsChannel
        // reads later, which is on if the value was never written.
        RongIMClient.setEnableSelfIMClient(isOpen)
        SpUtil.with().put(SP_KEY_ENABLE_MOMARS_CHANNEL, if (isOpen) "on" else "off")
    }

    /**
     * 是否啟用momars Channel
     */
    fun getEnableMomarsChannel(): Boolean {
        return SpUtil.with().getString(SP_KEY_ENABLE_MOMARS_CHANNEL, "on") == "on";
    }

    /**
     * 是否啟用RongIM Channel
     * @param isOpen Boolean
     */
    public fun enableRongIMChannel(isOpen: Boolean) {
        RongIMClient.setEnableRongIMClient(isOpen)
        SpUtil.with().put(SP_KEY_ENABLE_RONG_SWITCH, if (isOpen) "on" else "off");
    }

    /**
     * 切換 momar UI 開關
     * @param isOpen Boolean
     */
     fun switchMomarsUI(isOpen: Boolean) {
        // Returns early when the stored state already matches the request, so the master client
        // type changes only on a real toggle. For example, with nothing stored (read as off),
        // switchMomarsUI(false) does nothing.
        if (isOpen == getEnableMomarsUI()) {
            return
        }
        RongIMClient.setMasterIMClientType(if (isOpen) IMClientType.Self else IMClientType.Rong)
        SpUtil.with().put(SP_KEY_ENABLE_MOMARS_SWITCH, if (isOpen) "on" else "off")
    }

    /**
     * 判斷momar UI 是否開啟
     * @return Boolean
     */
     fun getEnableMomarsUI(): Boolean {
        return SpUtil.with().getString(SP_KEY_ENABLE_MOMARS_SWITCH, "off") == "on";
    }

    /**
     * 获取是否忽略云控
     * @return Boolean
     */
     fun isIgnoreCloudManagement(): Boolean {
        return SpUtil.with().getString(SP_KEY_ENABLE_CLOUD_CTRL, "off") == "on";
    }

    /**
     * 是否开启云控
     * @param isOpen Boolean
     */
     fun setCloudCtrl(isOpen: Boolean) {
        SpUtil.with().put(SP_KEY_ENABLE_CLOUD_CTRL, if (isOpen) "on" else "off");
    }

    /**
     * 是否啟用RongIM Channel
     * @return Boolean
     */
     fun getEnableRongIMChannel(): Boolean {
        return SpUtil.with().getString(SP_KEY_ENABLE_RONG_SWITCH, "on") == "on"
    }

    /**
     * 设置是否需要momars 客户端拉取远端历史消息
     * @param enableRemoteHistoryMessage Boolean
     */
     fun enableRemoteHistoryMessage(enableRemoteHistoryMessage: Boolean) {
        // This call goes only to the client and nothing is stored, so this object cannot read the
        // setting back.
        RongIMClient.enableRemoteHistoryMessage(enableRemoteHistoryMessage)
    }

    /**
     * 是否显示日志按钮
     * @return Boolean
     */
     fun isShowIMLogDialog(): Boolean {
        return SpUtil.with().getString(SP_KEY_ENABLE_SHOW_IM_LOG_DIALOG, "off") == "on";
    }

    /**
     * 设置是否显示日志按钮
     * @param isOpen Boolean
     */
     fun setShowIMLogDialog(isOpen: Boolean) {
        SpUtil.with().put(SP_KEY_ENABLE_SHOW_IM_LOG_DIALOG, if (isOpen) "on" else "off");
    }


    /**
     * Mars 服务器配置数据类
     */
    data class ServerConfig(
        val marsAddress: String,
        val marsPort: Int
    )


}
