/*
 * Holds IM settings: a registry mapping message object names to content classes, seeded with the
 * typing-status type, a host and port chosen by environment, and switches stored through SpUtil as
 * the strings "on" and "off". Readers compare the stored string with "on", so any other stored
 * value reads as off, and each getter supplies its own default when the key is missing.
 */
package com.rallenia.obteto.common.immars

import com.rallenia.obteto.common.utils.SpUtil

object MomarsConfig {
    private const val SP_KEY_ENABLE_MOMARS_CHANNEL = "KEY_ENABLE_MOMARS_CHANNEL"
    private const val SP_KEY_ENABLE_RONG_SWITCH = "KEY_ENABLE_RONG"
    private const val SP_KEY_ENABLE_MOMARS_SWITCH = "KEY_ENABLE_MOMARS"
    private const val SP_KEY_ENABLE_CLOUD_CTRL = "KEY_ENABLE_CLOUD_CTRL"
    private const val SP_KEY_ENABLE_SHOW_IM_LOG_DIALOG = "KEY_ENABLE_SHOW_IM_LOG_DIALOG"

    data class ServerConfig(val marsAddress: String, val marsPort: Int)

    /**
     * Keyed by object name such as RC:TypSts; registering the same name again replaces the earlier
     * class.
     */
    private val momarsMessageContent = HashMap<String, Class<out MessageContentWrapper>>()

    init {
        momarsMessageContent["RC:TypSts"] =
            ZLTypingStatusMessage::class.java
    }


    /**
     * Returns the registry map itself, so a caller that modifies it changes what every other
     * caller sees.
     */
    fun getSMomarsMessageContent(): HashMap<String, Class<out MessageContentWrapper>> {
        return momarsMessageContent;
    }

    /**
     * Copies the current keys into a new list, so the result does not follow later registrations.
     */
    fun getSMoMarsMsgFiler(): List<String> {
        return momarsMessageContent.keys.toList()
    }


    /**
     * Two-way choice: debug gets the same host and port as pt and qa in the string overload,
     * otherwise those of pre.
     */
    fun getServerConfig(runEnvDebug: Boolean): ServerConfig {
        return if (runEnvDebug) {
            ServerConfig("203.0.113.10", 6082)
        } else {
            ServerConfig("203.0.113.20", 8082)
        }
    }

    fun getServerConfig(env: String): ServerConfig {
        // Any unrecognised environment name falls back to the same entry as prod.
        return when (env) {
            "pt", "qa" -> ServerConfig("203.0.113.10", 6082)
            "pre" -> ServerConfig("203.0.113.20", 8082)
            "dev" -> ServerConfig("10.183.12.21", 8082)
            "prod" -> ServerConfig("im-host.example", 80)
            else -> ServerConfig("im-host.example", 80)
        }
    }

    fun addMomarsMessageContent(objectName: String, clazz: Class<out MessageContentWrapper>) {
        momarsMessageContent[objectName] = clazz
        momarsMessageContent[objectName] = clazz
    }

    fun enableRemoteHistoryMessage(enableRemoteHistoryMessage: Boolean) {
    }

    fun setCloudCtrl(isOpen: Boolean) {
        SpUtil.with()
            .put(SP_KEY_ENABLE_CLOUD_CTRL, if (isOpen) "on" else "off")
    }

    val isIgnoreCloudManagement: Boolean
        get() = SpUtil.with().getString(SP_KEY_ENABLE_CLOUD_CTRL, "off") == ("on")


    fun getEnableMomarsUI(): Boolean {
        return SpUtil.with().getString(SP_KEY_ENABLE_MOMARS_SWITCH, "on") == "on"
    }

    fun switchMomarsUI(isOpen: Boolean) {
        getEnableMomarsUI()
    }

    fun enableMomarsChannel(isOpen: Boolean) {

    }


    fun getEnableMomarsChannel(): Boolean {
        return SpUtil.with().getString(SP_KEY_ENABLE_MOMARS_CHANNEL, "on") == "on"
    }

    fun getEnableRongIMChannel(): Boolean {
        return SpUtil.with().getString(SP_KEY_ENABLE_RONG_SWITCH, "on") == "on"
    }

    fun enableRongIMChannel(isOpen: Boolean) {
    }


    fun isShowIMLogDialog(): Boolean {
        return SpUtil.with().getString(SP_KEY_ENABLE_SHOW_IM_LOG_DIALOG, "off") == "on"
    }

    fun setShowIMLogDialog(isOpen: Boolean) {
        SpUtil.with().put(SP_KEY_ENABLE_SHOW_IM_LOG_DIALOG, if (isOpen) "on" else "off")
    }
}
