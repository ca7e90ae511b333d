/*
 * Registers a MediaAbilityNote with zap under the name "MediaAbilityService", initializes
 * LocalKit, and then gives LocalKit a listener. LocalKit is initialized with the application
 * context, MainApp's base URL, the isAppDebug flag, HandleShortcutActivity as its shortcut
 * activity, and false. The listener answers LocalKit's callbacks from UserInfoServiceManager and
 * HttpConfig: login data, common request parameters, a network interceptor and an HTTP client.
 */
package com.rallenia.obteto

import android.content.Context
import androidx.annotation.Keep
import com.rallenia.obteto.common.LocalKitListener
import com.rallenia.obteto.common.api.bean.LoginBean
import com.rallenia.obteto.common.net.HttpConfig
import com.rallenia.obteto.common.net.interceptor.ParamsEncryptInterceptor
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.PackageInfoUtils
import com.rallenia.obteto.local.HandleShortcutActivity
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.main.LocalKit
import com.rallenia.obteto.main.MediaAbilityNote
import com.rallenia.obteto.startup.AutoInit
import com.rallenia.obteto.yac.core.zap.zap
import okhttp3.OkHttpClient
import utils.UserInfoServiceManager

@Keep
class MediaAbilityInitializer : AutoInit() {

    override fun init(context: Context, params: Map<String, Any>) {
        // 注册
        zap.addService("MediaAbilityService", MediaAbilityNote())
        LogUtils.d("MediaAbilityInitializer", "MediaAbilityInitializer ===> register MEDIA_ABILITY_SERVICE")

        // 初始化LocalKit
        LocalKit.init(
            context.applicationContext,
            MainApp.getBaseUrl(),
            PackageInfoUtils.isAppDebug(context),
            HandleShortcutActivity::class.java,
            false
        )

        // 设置LocalKit的参数
        LocalKit.setLocalKitListener(getLocalSdkListener())
    }

    private fun getLocalSdkListener(): LocalKitListener {
        return object : LocalKitListener {
            /**
             * Adds ParamsEncryptInterceptor as a network interceptor on the builder LocalKit
             * passes in, so it runs on each request that goes over the network from that builder's
             * client.
             */
            override fun addHttpSetting(okHttpClientBuilder: OkHttpClient.Builder) {
                okHttpClientBuilder.addNetworkInterceptor(ParamsEncryptInterceptor())
            }

            /**
             * Returns a new OkHttpClient with default settings on every call. This client does not
             * carry the interceptor added in addHttpSetting.
             */
            override fun getHttpClient(): OkHttpClient {
                return OkHttpClient()
            }

            override fun getCurrentLoginData(): LoginBean? {
                // Builds a new LoginBean on each call from the current UserInfoServiceManager
                // values, with the fourth argument fixed to true. The declared return type is
                // nullable, but this code never returns null.
                val loginBean = LoginBean(
                    UserInfoServiceManager.getCookie(),
                    UserInfoServiceManager.getUserId(),
                    UserInfoServiceManager.getNickName(),
                    true,
                    UserInfoServiceManager.getSchool()
                )
                return loginBean
            }

            override fun getCommonParams(): MutableMap<String, String> {
                // Writes distinct_id, set to the current user id, into the map that
                // HttpConfig.httpParams returns, and hands back that same map.
                val commonParams: MutableMap<String, String> = HttpConfig.httpParams
                commonParams.put("distinct_id", UserInfoServiceManager.getUserId())
                return commonParams
            }

            override fun getTodayTimeMillis(): Long {
                // Returns the current epoch time in milliseconds each time it is called.
                return System.currentTimeMillis()
            }

            override fun isNewUserPublished(): Boolean {
                return UserInfoServiceManager.newUserPublished()
            }

            override fun needReLogin() {
            }

        }
    }
}
