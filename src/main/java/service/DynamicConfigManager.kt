/*
 * Fetches configuration objects by config id, caches them in memory and hands them to callbacks.
 * getDynamicConfig tries the cache picked by getCacheConfig first. On a miss it queues the
 * callback in holdConfigCallback, so concurrent requests for one id share a single NetworkManager
 * call whose result, or an empty object on failure, reaches every waiter. Results fetched while
 * logged in are stamped with server time and user id, and a cached non-global entry is reused only
 * for the same user.
 */
package service

import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.AppLanguageUtil
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.service.GlobalSettingService
import com.rallenia.obteto.utils.LocaleUtil
import org.json.JSONObject
import com.rallenia.obteto.common.utils.ProcessUtil
import utils.UserInfoServiceManager
import utils.myInfo

object DynamicConfigManager {

    /**
     * Config ids sent to NetworkManager.getDynamicConfig. Only OBTETO_DYNAMIC_GLOBAL_CONFIG is
     * kept in configGlobalCache; every other id goes to configCache.
     */
    const val OBTETO_DYNAMIC_CONFIG = "obteto-native-dynamic-configid"
    const val OBTETO_DYNAMIC_CONFIG_RESOURCE_CACHE = "u3d_performance_config"
    const val OBTETO_DYNAMIC_GLOBAL_CONFIG = "obteto-native-dynamic-global-configid"
    const val OBTETO_FEEDBACK_LIST_CONFIGID = "obteto-feedback-list-configid"

    //群聊黑名单
    const val OBTETO_DESTORY_LIST_ID = "obteto-destory-list-id"

    //主界面积分入口配置
    const val OBTETO_NATIVE_ECONOMIC_ENTRANCE_CONFIG_ID = "obteto-native-economic-entrance-configid"
    const val OBTETO_NATIVE_VIP_CONFIG_ID = "obteto-native-vip-entrance-configid"

    //设置页配置
    const val OBTETO_SETTING_PAGE_CONFIG = "obteto-setting-page-config-id"

    //个人信息页配置
    const val OBTETO_NATIVE_USERINFO_CONFIG_ID = "obteto-native-userinfo-config"
    const val DRESSUP_PAGE_CONF_ID = "obteto-native-virtual-configid"
    const val APP_UPDATE_CONF_ID = "obteto-native-android-upgrade-confid"

    //绑定邮箱提示
    const val OBTETO_SHOW_BIND_MAIL_TIP_ID = "bonddee-show-bind-email-tip-confid"
    const val OBTETO_NATIVE_WEB3_ENTRANCE_CONFIG_ID = "obteto-native-web3-entrance-configid"
    const val OBTETO_USER_REPORT_LIST_CONFIG = "obteto-user-report-list-configid"

    //举报列表
    const val OBTETO_REPORT_LIST_ID = "obteto-report-list-id"
    //版权举报
    const val OBTETO_REPORT_COPYRIGHT_LIST_ID = "obteto-copyright-report-list-configid"

    //广告举报
    const val OBTETO_REPORT_AD_LIST_ID = "obteto-ad-report-list-configid"

    //IM推送文案
    const val OBTETO_IM_PUSH_TEXT_ID = "obteto-im-push-text-configid"

    const val OBTETO_NATIVE_WEB3_VIDEO_CONFIG_ID = "obteto-native-web3-video-config-id"
    const val OBTETO_NATIVE_REGISTER_TYPE_CONFIG_ID = "obteto-native-register-type-configid"

    /*
    * cache[configId] = 配置内容（登录时附带请求时间和用户id）
    * */
    val configCache = hashMapOf<String, JSONObject>()
    val configGlobalCache = hashMapOf<String, JSONObject>()




    const val KEY_CONFIG_REQUEST_TIME = "KEY_CONFIG_REQUEST_TIME"

    /**
     * Set to myInfo.userid at fetch time and compared with the current userid on each configCache
     * hit, so after a user switch the entry is fetched again.
     */
    const val KEY_CONFIG_REQUEST_USER = "KEY_CONFIG_REQUEST_USER"


    private var lastUserId = ""

    /**
     * Waiting callbacks per config id. A non-empty list means a request is in flight, and the list
     * is cleared only after every waiter has been called, which lets the next call start a new
     * request.
     */
    val holdConfigCallback = hashMapOf<String, ArrayList<IDynamicConfig>>()



    private val prestartKeys = arrayListOf(
        OBTETO_NATIVE_ECONOMIC_ENTRANCE_CONFIG_ID,
        OBTETO_NATIVE_VIP_CONFIG_ID,
        DRESSUP_PAGE_CONF_ID,
        OBTETO_SETTING_PAGE_CONFIG,
        OBTETO_IM_PUSH_TEXT_ID
    )


    fun getDynamicConfig(confId: String, force: Boolean = false, callback: IDynamicConfig) {
        val config = getCacheConfig(confId)[confId]
        "config: $confId".log()
        "config_data: ${config?.optString(KEY_CONFIG_REQUEST_USER)}".log()
        try {

            if (config != null) {
                // The map identity check sends the global config id straight to the callback, with
                // no user check.
                if (getCacheConfig(confId) == configGlobalCache) {
                    callback.onCallback(config)
                    return
                }

                "run UserId ${myInfo.userid}".log()
                // A configCache entry is used only if its stamp equals the current myInfo.userid;
                // otherwise control falls through to a network fetch.
                if (config.optString(KEY_CONFIG_REQUEST_USER) == myInfo.userid) {
                    callback.onCallback(config)
                    return
                }
            }
        } catch (e: java.lang.Exception) {
            callback.onCallback(JSONObject())
        }
        var holder = holdConfigCallback[confId]
        if (holder == null) {
            holdConfigCallback[confId] = arrayListOf()
        }
        // 已有请求在进行中，只排队等待结果
        if ((holdConfigCallback[confId]?.size ?: 0) > 0) {
            holdConfigCallback[confId]?.add(callback)
            return
        } else {
            ("config_callback: ${holdConfigCallback[confId]?.size}").log()
            ("process: ${ProcessUtil.getCurrentProcessName()}").log()
            // This callback is the first waiter, so it starts the fetch below, while later callers
            // for the same id only append.
            holder = holdConfigCallback[confId]
            holder?.add(callback)
        }


        NetworkManager.getDynamicConfig(confId, object : BaseObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject) {
                // The stamp is added only when logged in, so a result fetched while logged out is
                // cached without a user id.
                if (UserInfoServiceManager.isLogin()) {
                    result.put(KEY_CONFIG_REQUEST_TIME, GlobalSettingService.getServiceTime())
                    result.put(KEY_CONFIG_REQUEST_USER, myInfo.userid)
                }
                // The result is stored before any waiter runs. The same JSONObject instance is
                // both cached and passed to the waiters, so a waiter that changes it also changes
                // the cache.
                getCacheConfig(confId)[confId] = result

                try {
                    holdConfigCallback[confId]?.forEach { config: IDynamicConfig ->
                        try {
                            // Each waiter runs in its own try, so one that throws does not stop
                            // the rest.
                            config.onCallback(result)
                        } catch (e: Exception) {
                        }
                    }
                    holdConfigCallback[confId]?.clear()
                } catch (e: Exception) {
                    callback.onCallback(JSONObject())
                }
            }

            override fun onFailure(errorMessage: String) {
                super.onFailure(errorMessage)
                try {
                    // Every waiter receives an empty JSONObject and nothing is cached, so the next
                    // call for this id fetches again.
                    holdConfigCallback[confId]?.forEach { config: IDynamicConfig ->
                        try {
                            config.onCallback(JSONObject())
                        } catch (e: Exception) {
                        }
                    }
                    holdConfigCallback[confId]?.clear()
                } catch (e: Exception) {
                    callback.onCallback(JSONObject())
                }

            }


        })
    }

    /**
     * Calls onGlobal with the fetched object's "global" child, then onRegion with its "region"
     * child, each only if that child is present. After a failure the empty object has neither
     * child, so neither method runs.
     */
    fun getDynamicConfig(confId: String, force: Boolean = false, resultCallback: IDynamicResult?) {
        getDynamicConfig(confId, force, object : IDynamicConfig {
            override fun onCallback(config: JSONObject) {
                val global = config.optJSONObject("global")
                val region = config.optJSONObject("region")
                if (global != null) {
                    try {
                        resultCallback?.onGlobal(global)
                    } catch (e: Exception) {
                    }
                }

                if (region != null) {
                    try {
                        resultCallback?.onRegion(region)
                    } catch (e: Exception) {
                    }
                }
            }

        })
    }

    fun ensureGlobalConfig() {
        // The no-op callback only triggers a fetch that fills configGlobalCache, and the user
        // config is requested right after without waiting for it.
        getDynamicConfig(OBTETO_DYNAMIC_GLOBAL_CONFIG, false, object : IDynamicConfig {
            override fun onCallback(config: JSONObject) {

            }
        })
        ensureUserConfig()

    }

    fun ensureUserConfig() {
        if (!UserInfoServiceManager.isLogin()) {
            return
        }

        getDynamicConfig(OBTETO_DYNAMIC_CONFIG, false, object : IDynamicConfig {
            override fun onCallback(config: JSONObject) {

            }
        })
    }

    //取合适的文案语言
    fun filterLanguageConfig(data: JSONObject): Any? {
        // Lookup order is the server language tag, then LocaleUtil's single language, then
        // "en-US", then "en". For example, data keyed only "en-US" and "en", with the current tag
        // absent, returns the "en-US" value; data with none of the four keys returns null.
        val language = AppLanguageUtil.getCurLangTagByServer(MainApp.getInstance())
        val simpleLanguage = LocaleUtil.getLanguageSingle()
        return if (data.has(language)) {
            data.opt(language)
        } else if (data.has(simpleLanguage)) {
            data.opt(simpleLanguage)
        } else if (data.has("en-US")) {
            data.opt("en-US")
        } else if (data.has("en")) {
            data.opt("en")
        } else {
            null
        }

    }

    fun getCacheConfig(configId: String): HashMap<String, JSONObject> {
        return if (configId == OBTETO_DYNAMIC_GLOBAL_CONFIG) {
            configGlobalCache
        } else {
            configCache
        }
    }

    /**
     * Chooses by login state, not by config id, so it can differ from getCacheConfig: while logged
     * in it returns configCache even for the global id.
     */
    fun getCacheGroup(): HashMap<String, JSONObject> {
        return if (UserInfoServiceManager.isLogin()) {
            configCache
        } else {
            configGlobalCache
        }
    }


    /**
     * 同步获取配置，不会异步请求
     */
    fun getDynamicConfigSync(confId: String): JSONObject? {

        // Reads configCache only, with no user check and no fetch. The global config id lives in
        // configGlobalCache, so it returns null here, as it does for any id not yet fetched.
        val config = configCache[confId]


        return config

    }


    /** Debug log of the config flow. */
    private fun String.log() {
        LogUtils.d("DynamicConfigManager", this)
    }
}
