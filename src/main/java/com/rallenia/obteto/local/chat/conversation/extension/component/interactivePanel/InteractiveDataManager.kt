/*
 * Fetches the interactive menu and the per-menu asset lists over the network and caches the raw
 * JSON in MMKV, keyed by menu id or conversation type. getPropMenu and getPropList can call
 * success twice: first at once with any cached copy, then again with fresh data. Fresh data is
 * fetched only after the VIP and entrance whitelist checks, whose results are sent as on/off
 * switches. Menus are written back to the cache after every parsed response, and asset lists only
 * when refresh is true. setBackground sends a conversation's chosen background and shows the
 * server message as a toast on failure.
 */
package com.rallenia.obteto.local.chat.conversation.extension.component.interactivePanel

import com.md.imlib.model.Conversation
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.model.InteractiveMenuBean
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.utils.GsonUtils

import org.json.JSONObject

import utils.UserInfoServiceManager

object InteractiveDataManager {

    /**
     * The key is "active_action_list" plus the menu id, so menu 7 becomes active_action_list7.
     * getInteractiveListBean reads it back with the same key and third argument, so the two must
     * change together.
     */
    internal fun putPropList(value: String, menuId: String) {
        MMKVHelper.putValue("active_action_list$menuId", value, "active_action_list")
    }

    /**
     * The key is "active_action_menu" plus the conversation type, so type 2 becomes
     * active_action_menu2, matching getInteractiveMenuBean.
     */
    internal fun putPropMenu(value: String, conversationType: String) {
        MMKVHelper.putValue("active_action_menu$conversationType", value, "active_action_menu")
    }

    /**
     * The empty-string default means nothing was cached, in which case the method returns null and
     * callers skip the cached replay.
     */
    private fun getInteractiveListBean(menuId: String): InteractiveAssetInfoBean? {
        val value: String = MMKVHelper.getValue("active_action_list$menuId", "", "active_action_list") as String
        if (value.isNotEmpty()) {
            return GsonUtils.gson.fromJson(
                value,
                InteractiveAssetInfoBean::class.java
            )
        }
        return null
    }

    private fun getInteractiveMenuBean(conversationType: String): InteractiveMenuBean? {
        val value: String = MMKVHelper.getValue("active_action_menu$conversationType", "", "active_action_menu") as String
        if (value.isNotEmpty()) {
            return GsonUtils.gson.fromJson(
                value,
                InteractiveMenuBean::class.java
            )
        }
        return null
    }

    /**
     * When refresh is true, the cached list for this menu is replayed before the request, and the
     * response is cached afterwards. When refresh is false, the cache is neither read nor written.
     */
    fun getPropList(
        menuId: Int,
        menu_unit_version: String,
        lastId: Int,
        success: (InteractiveAssetInfoBean) -> Unit,
        error: (String) -> Unit,
        refresh: Boolean,
    ) {
        if (refresh) {
            // The cached copy reaches success synchronously, before any network work starts.
            getInteractiveListBean(menuId.toString())?.let {
                success.invoke(it)
            }
        }
        // The entrance check starts only inside the VIP check's callback, so the request is sent
        // after both flags are known.
        UserInfoServiceManager.checkVipWhiteList { isVip ->
            UserInfoServiceManager.checkEntranceWhiteList { isOpen ->
                getImSingleChatAsset(
                    menuId,
                    menu_unit_version,
                    lastId,
                    isVip,
                    isOpen,
                    success,
                    refresh,
                    error
                )
            }
        }
    }

    private fun getImSingleChatAsset(
        menuId: Int,
        menu_unit_version: String,
        lastId: Int,
        isVip: Boolean,
        isOpen: Boolean,
        success: (InteractiveAssetInfoBean) -> Unit,
        refresh: Boolean,
        error: (String) -> Unit,
    ) {
        // Each Boolean becomes a string switch. For example, isVip true and isOpen false send
        // vip_entrance_switch "on" and economic_entrance_switch "off".
        NetworkManager.getImSingleChatAsset(
            mapOf(
                "menu_id" to menuId,
                "menu_unit_version" to menu_unit_version,
                "last_id" to lastId,
                "vip_entrance_switch" to if (isVip) "on" else "off",
                "economic_entrance_switch" to if (isOpen) "on" else "off",
            ),
            object : BaseObserver<JSONObject>() {
                override fun onSuccess(t: JSONObject?) {
                    // With a null body, neither success nor error is called.
                    t?.let {
                        // A parse failure is caught and printed, and error is not invoked for it.
                        try {
                            val data = GsonUtils.gson.fromJson(
                                it.toString(),
                                InteractiveAssetInfoBean::class.java
                            )
                            success.invoke(data)
                            // Saving happens after success returns, so the cache holds the latest
                            // refreshed response that later refresh calls will replay.
                            if (refresh) {
                                putPropList(it.toString(), menuId.toString())
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(msg: String) {
                    error.invoke(msg)
                }
            })
    }


    /**
     * show_type carries the conversation type, and each parsed response is cached under that type
     * with no refresh condition.
     */
    private fun getSingleChatPropMenu(
        conversationType: Int,
        isVip: Boolean,
        isOpen: Boolean,
        success: (InteractiveMenuBean) -> Unit,
        error: (String) -> Unit,
    ) {
        NetworkManager.getImSingleChatMenu(
            mapOf(
                "show_type" to conversationType,
                "vip_entrance_switch" to if (isVip) "on" else "off",
                "economic_entrance_switch" to if (isOpen) "on" else "off",
            ),
            object : BaseObserver<JSONObject>() {
                override fun onSuccess(t: JSONObject?) {
                    t?.let {
                        val data = GsonUtils.gson.fromJson(
                            it.toString(),
                            InteractiveMenuBean::class.java
                        )
                        success.invoke(data)
                        putPropMenu(it.toString(), conversationType.toString())
                    }
                }

                override fun onFailure(msg: String) {
                    error.invoke(msg)
                }
            })
    }

    /**
     * Same request shape as the single-chat menu but sent to the group-chat endpoint. Because
     * single chat only ever uses type 2, the two never share a cache key.
     */
    private fun getGroupChatPropMenu(
        conversationType: Int,
        isVip: Boolean,
        isOpen: Boolean,
        success: (InteractiveMenuBean) -> Unit,
        error: (String) -> Unit,
    ) {
        NetworkManager.getImGroupChatMenu(
            mapOf(
                "show_type" to conversationType,
                "vip_entrance_switch" to if (isVip) "on" else "off",
                "economic_entrance_switch" to if (isOpen) "on" else "off",
            ),
            object : BaseObserver<JSONObject>() {
                override fun onSuccess(t: JSONObject?) {
                    t?.let {
                        val data = GsonUtils.gson.fromJson(
                            it.toString(),
                            InteractiveMenuBean::class.java
                        )
                        success.invoke(data)
                        putPropMenu(it.toString(), conversationType.toString())
                    }
                }

                override fun onFailure(msg: String) {
                    error.invoke(msg)
                }
            })
    }

    /**
     * conversationType defaults to 2, which selects the single-chat menu request.
     */
    fun getPropMenu(
        conversationType: Int = 2,
        success: (InteractiveMenuBean) -> Unit,
        error: (String) -> Unit,
    ) {
        // The cached menu for this type is replayed before the whitelist checks, so the UI can
        // fill in before the network answers.
        getInteractiveMenuBean(conversationType.toString())?.let {
            success.invoke(it)
        }
        UserInfoServiceManager.checkVipWhiteList { isVip ->
            UserInfoServiceManager.checkEntranceWhiteList { isOpen ->
                // type 2 uses the single-chat menu, every other type the group-chat one
                if (conversationType == 2) {
                    getSingleChatPropMenu(conversationType, isVip, isOpen, success, error)
                } else {
                    getGroupChatPropMenu(conversationType, isVip, isOpen, success, error)
                }
            }
        }
    }

    /**
     * Sends conv_id, conv_type as the enum's value, and backg_id. On failure, error receives the
     * code before the server message is shown as a toast.
     */
    fun setBackground(
        conversationType: Conversation.ConversationType,
        targetId: String,
        backgroundId: String,
        success: (Any) -> Unit,
        error: (Int) -> Unit,
    ) {
        NetworkManager.setConversationBackground(
            mapOf(
                "conv_id" to targetId,
                "conv_type" to conversationType.value,
                "backg_id" to backgroundId
            ), object : BaseObserver<Any?>() {
                override fun onFailure(code: Int, reason: String, msg: String) {
                    error.invoke(code)
                    ToastUtils.show(msg)
                }

                override fun onSuccess(t: Any?) {
                    // A null body skips success, and any exception thrown from the success
                    // callback is caught and printed.
                    try {
                        t?.let {
                            success.invoke(it)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

}
