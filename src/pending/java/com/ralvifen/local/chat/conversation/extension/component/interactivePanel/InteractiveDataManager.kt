/*
 * Loads interactive prop menus and prop asset lists, and sets chat backgrounds, through
 * HttpClient. Each request is wrapped in a private ApiCallback subclass that hands the result to
 * the caller's lambda, parsing JSON responses with Gson first. Menu and asset reads first replay
 * any JSON stored through MMKVHelper. They then fetch the VIP and economic entrance switches one
 * after the other and send the request with those flags as "on" or "off". Menu responses, and
 * asset responses for refreshes, are written back under a prefixed key so the next call can show
 * them before the network answers.
 */
package com.ralvifen.local.chat.conversation.extension.component.interactivePanel

import com.ralvifen.common.utils.MMKVHelper
import com.ralvifen.local.model.InteractiveMenuBean
import com.ralvifen.utils.GsonUtils.gson
import io.rong.imlib.model.Conversation
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.AppStateListener
import unnamed.HttpClient
import utils.UserInfoServiceManager

object InteractiveDataManager:AppStateListener {
    /**
     * 获取道具菜单
     */
    fun getPropMenu(
        conversationType: Int,
        success: (propMenuBean: InteractiveMenuBean) -> Unit,
        error: (msg: String) -> Unit
    ) {
        // The cached menu is delivered synchronously before any network call, so success can run
        // twice: first with the cached bean, then with the fresh one. With nothing cached it runs
        // at most once.
        val localPropMenu = loadCachedMenu(conversationType.toString())
        localPropMenu?.let {
            success.invoke(it)
        }

        // The request is built only after both switch values arrive, because the economic fetch is
        // nested inside the VIP callback.
        UserInfoServiceManager.fetchVipEntranceSwitch { vipSwitch ->
            UserInfoServiceManager.fetchEconomicEntranceSwitch { economicsSwitch ->
                // 类型为 2 时使用另一个菜单接口
                if (conversationType == 2) {
                    // Both endpoints cache under the conversationType string, so V1 and V2 share
                    // one cache slot per type.
                    requestMenuListV2(conversationType, vipSwitch, economicsSwitch, success, error)
                } else {
                    requestMenuList(conversationType, vipSwitch, economicsSwitch, success, error)
                }
            }
        }
    }

    /**
     * 刷新道具列表
     */
    fun getPropList(
        menuId: Int,
        menu_unit_version: String,
        lastId: Int,
        success: (propAssetBean: InteractiveAssetInfoBean) -> Unit,
        error: (msg: String) -> Unit,
        refresh: Boolean
    ) {
        // The cache is read only on refresh. Calls with refresh false go straight to the network,
        // and AssetInfoApiCallback stores results only for refreshes, so the cache keeps the
        // latest refreshed response per menuId.
        if (refresh) {
            val localPropAsset = loadCachedAssetInfo(menuId.toString())
            localPropAsset?.let {
                success.invoke(it)
            }
        }

        UserInfoServiceManager.fetchVipEntranceSwitch { vipSwitch ->
            UserInfoServiceManager.fetchEconomicEntranceSwitch { economicsSwitch ->
                requestAssetInfo(
                    menuId,
                    menu_unit_version,
                    lastId,
                    vipSwitch,
                    economicsSwitch,
                    success,
                    refresh,
                    error
                )
            }
        }
    }

    /**
     * 获取用户道具数据
     */
    private fun requestAssetInfo(
        menuId: Int,
        version: String,
        lastId: Int,
        vipSwitch: Boolean,
        economicsSwitch: Boolean,
        onSuccess: (propAssetBean: InteractiveAssetInfoBean) -> Unit,
        isRefresh: Boolean,
        onFailure: (msg: String) -> Unit
    ) {
        // Example: vipSwitch true and economicsSwitch false send vip_entrance_switch "on" and
        // economic_entrance_switch "off".
        val params = mapOf(
            "menu_id" to menuId,
            "menu_unit_version" to version,
            "last_id" to lastId,
            "vip_entrance_switch" to if (vipSwitch) "on" else "off",
            "economic_entrance_switch" to if (economicsSwitch) "on" else "off"
        )
        HttpClient.requestInteractiveAssetInfo(params, AssetInfoApiCallback(onSuccess, isRefresh, menuId, onFailure))
    }

    /**
     * 道具列表数据回调
     * @property onSuccess 成功回调
     * @property isHandleCached 是否缓存结果
     * @property actionId 菜单ID，用作缓存键
     * @property onFailure 失败回调
     */
    private class AssetInfoApiCallback(
        private val onSuccess: (propAssetBean: InteractiveAssetInfoBean) -> Unit,
        private val isHandleCached: Boolean,
        private val actionId: Int,
        private val onFailure: (msg: String) -> Unit
    ) : ApiCallback<JSONObject>() {
        /**
         * Null data invokes neither callback. The bean is delivered before caching, so an
         * exception from parsing or from onSuccess is caught and printed, and the cache is left
         * unchanged.
         */
        override fun onSuccess(data: JSONObject?) {
            data?.let {
                try {
                    val propAssetBean = gson.fromJson(
                        it.toString(), InteractiveAssetInfoBean::class.java
                    )
                    onSuccess.invoke(propAssetBean)

                    // Key example: actionId 5 is stored as active_action_list5.
                    if (isHandleCached) {
                        cacheAssetInfo(it.toString(), actionId.toString())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun onFailure(msg: String) {
            onFailure.invoke(msg)
        }
    }

    /**
     * 根据动作ID获取对应道具列表
     */
    private fun requestMenuList(
        actionId: Int,
        vipSwitch: Boolean,
        economicsSwitch: Boolean,
        onSuccess: (propMenuBean: InteractiveMenuBean) -> Unit,
        onFailure: (msg: String) -> Unit
    ) {
        // The conversation type is sent as show_type and is also reused as the cache key.
        val params = mapOf(
            "show_type" to actionId,
            "vip_entrance_switch" to if (vipSwitch) "on" else "off",
            "economic_entrance_switch" to if (economicsSwitch) "on" else "off"
        )
        HttpClient.requestInteractiveMenu(params, MenuListApiCallback(onSuccess, actionId, onFailure))
    }

    /**
     * 道具菜单数据回调
     * @property onSuccess 成功回调
     * @property actionId 行为ID
     * @property onFailure 失败回调
     */
    private class MenuListApiCallback(
        private val onSuccess: (propMenuBean: InteractiveMenuBean) -> Unit,
        private val actionId: Int,
        private val onFailure: (msg: String) -> Unit
    ) : ApiCallback<JSONObject>() {
        /**
         * Null data invokes neither callback. Every non-null response is cached, since menu
         * requests carry no refresh flag.
         */
        override fun onSuccess(data: JSONObject?) {
            data?.let {
                val propMenuBean = gson.fromJson(
                    it.toString(), InteractiveMenuBean::class.java
                )
                onSuccess.invoke(propMenuBean)

                cacheMenu(it.toString(), actionId.toString())
            }
        }

        override fun onFailure(msg: String) {
            onFailure.invoke(msg)
        }
    }

    /**
     * 根据动作ID获取对应道具列表
     */
    private fun requestMenuListV2(
        actionId: Int,
        vipSwitch: Boolean,
        economicsSwitch: Boolean,
        onSuccess: (propMenuBean: InteractiveMenuBean) -> Unit,
        onFailure: (msg: String) -> Unit
    ) {
        val params = mapOf(
            "show_type" to actionId,
            "vip_entrance_switch" to if (vipSwitch) "on" else "off",
            "economic_entrance_switch" to if (economicsSwitch) "on" else "off"
        )
        // The parameters are identical to requestMenuList; only the HttpClient endpoint differs.
        HttpClient.requestInteractiveMenuV2(params, MenuListV2ApiCallback(onSuccess, actionId, onFailure))
    }

    /**
     * 道具菜单数据回调
     * @property onSuccess 成功回调
     * @property actionId 行为ID
     * @property onFailure 失败回调
     */
    private class MenuListV2ApiCallback(
        private val onSuccess: (propMenuBean: InteractiveMenuBean) -> Unit,
        private val actionId: Int,
        private val onFailure: (msg: String) -> Unit
    ) : ApiCallback<JSONObject>() {
        /**
         * Mirrors MenuListApiCallback and writes to the same active_action_menu key.
         */
        override fun onSuccess(data: JSONObject?) {
            data?.let {
                val propMenuBean = gson.fromJson(
                    it.toString(), InteractiveMenuBean::class.java
                )
                onSuccess.invoke(propMenuBean)

                cacheMenu(it.toString(), actionId.toString())
            }
        }

        override fun onFailure(msg: String) {
            onFailure.invoke(msg)
        }
    }

    /**
     * 设置和更新【单聊或者群聊】当前对话 页面背景。
     */
    fun requestConversationBackground(
        conversationType: Conversation.ConversationType,
        targetId: String,
        backgroundId: String,
        success: (backBean: Any) -> Unit,
        error: (msg: Int) -> Unit
    ) {
        // conv_type carries the numeric value of the Rong ConversationType, and conv_id carries
        // the chat's target id.
        val params = mapOf(
            "conv_id" to targetId,
            "conv_type" to conversationType.value,
            "backg_id" to backgroundId
        )
        HttpClient.setConversationBackground(params, ConversationBackMapApiCallback(success, error))
    }

    /**
     * 聊天背景回调
     * @property onSuccess 成功回调
     * @property onFailure 失败回调
     */
    private class ConversationBackMapApiCallback(
        private val onSuccess: (backBean: Any) -> Unit,
        private val onFailure: (msg: Int) -> Unit
    ) : ApiCallback<Any>() {
        /**
         * The raw response object is passed on without parsing. An exception thrown by the
         * caller's lambda is caught and printed, so it does not reach HttpClient.
         */
        override fun onSuccess(data: Any?) {
            data?.let {
                try {
                    onSuccess.invoke(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Only the numeric code reaches the caller; msg and extDefault are discarded.
         */
        override fun onFailure(code: Int, msg: String, extDefault: String) {
            onFailure.invoke(code)
        }
    }

    /**
     * 缓存道具
     * @param cacheKey 菜单ID
     */
    private fun cacheAssetInfo(
        result: String,
        cacheKey: String
    ) {
        // Asset and menu caches use different prefixes and third arguments, so a menuId and a show
        // type with the same number don't overwrite each other.
        MMKVHelper.putValue("active_action_list${cacheKey}", result, "active_action_list")
    }

    /**
     * 缓存菜单项
     * @param cacheKey 行为ID
     */
    private fun cacheMenu(
        result: String,
        cacheKey: String
    ) {
        MMKVHelper.putValue("active_action_menu${cacheKey}", result, "active_action_menu")
    }

    /**
     * 获取缓存中的道具
     * @param cacheKey 菜单ID
     */
    fun loadCachedAssetInfo(
        cacheKey: String
    ): InteractiveAssetInfoBean? {
        // A missing key yields the "" default, which becomes null so callers skip the cached
        // replay. A stored entry is parsed on every call, with no in-memory copy.
        val cachedJson =
            MMKVHelper.getValue("active_action_list${cacheKey}", "", "active_action_list") as String
        if (cachedJson.isEmpty()) {
            return null
        }
        return gson.fromJson(cachedJson, InteractiveAssetInfoBean::class.java)
    }

    /**
     * 获取缓存中的菜单
     * @param cacheKey 行为ID
     */
    fun loadCachedMenu(
        cacheKey: String
    ): InteractiveMenuBean? {
        // Same lookup as loadCachedAssetInfo, but under the menu prefix; the key is the show type
        // passed to getPropMenu.
        val cachedJson =
            MMKVHelper.getValue("active_action_menu${cacheKey}", "", "active_action_menu") as String
        if (cachedJson.isEmpty()) {
            return null
        }
        return gson.fromJson(cachedJson, InteractiveMenuBean::class.java)
    }

    /**
     * Neither foreground nor background transitions trigger any work here.
     */
    override fun onForeground(isFirst: Boolean) {
    }

    override fun onBackground() {
    }
}
