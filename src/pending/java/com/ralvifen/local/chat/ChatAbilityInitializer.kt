/*
 * Sets up the chat feature at app startup and then routes outside service calls to local services.
 * init initializes ServiceLocator, storage and the debug flag, registers four named services,
 * reads the IM app key from manifest metadata, posts a sticky start event, and starts IM, sound
 * and network checking. initSDKFirebaseCallback runs last, so every service it can dispatch to is
 * already registered. Each call from NAServiceService is looked up by name in ServiceLocator,
 * configured, and executed, with its result passed back through the caller's callback.
 */
package com.ralvifen.local.chat

import android.app.Application
import android.content.Context

import androidx.annotation.Keep

import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.PackageInfoUtils
import com.ralvifen.local.chat.imhepler.IMManager
import com.ralvifen.local.chat.service.UnityImService
import com.ralvifen.local.service.scene.SceneUiUpdateService
import com.ralvifen.local.utils.SoundVibratorUtils
import com.ralvifen.startup.AutoInit
import com.ralvifen.xarc.xstorage.xStorageManager
import com.elvaren.mobusd.client.NAServiceService
import com.elvaren.momarsd.clientlike.NetCheckerClient
import com.elvaren.momarsd.clientlike.model.NetCheckerInitOption

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import unnamed.ChatServiceImpl
import unnamed.DebugConfig
import unnamed.EventMessage
import unnamed.ServiceLocator
import unnamed.XStorageService

@Keep
class ChatAbilityInitializer : AutoInit() {
    /**
     * Manifest meta-data key whose value becomes imAppKey.
     */
    private val imAppMetaKey = "com.obteto.im.AppKey"
    private var imAppKey = ""
    private fun initSDKFirebaseCallback() {
        // A null or empty params or config becomes "{}" so JSONObject gets valid input; a
        // malformed non-empty string throws and lands in the catch below.
        NAServiceService.setListeners { name, action, params, config, callback ->
            LogUtils.d("ChatAbilityInitializer", "name:$name,action:$action,params:$params,option:$config")
            try {
                ServiceLocator.getInstance().getService(name).apply {
                    // A null action is passed on as an empty string.
                    setAction(action ?: "")
                    setParams(JSONObject(if (params.isNullOrEmpty()) "{}" else params))
                    setOptions(JSONObject(if (config.isNullOrEmpty()) "{}" else config))
                    // Success and failure both forward code, message and data unchanged to the
                    // same callback.
                    setSuccessCallback { result ->
                        callback(result.code, result.message, result.data) // 使用传入的 callback
                    }
                    setFailureCallback {  result ->
                        callback(result.code, result.message, result.data) // 使用传入的 callback
                    }
                    execute()
                }
            } catch (error: Exception) {
                // Any failure here, whether lookup, JSON parsing or execute, is only printed, and
                // the caller's callback is not invoked.
                error.printStackTrace()
            }
        }
    }
    override fun init(context: Context, params: Map<String?, Any?>) {
        val application = context.applicationContext as Application
        // ServiceLocator must be initialized before the register calls below.
        ServiceLocator.getInstance().init(context) {
        }

        // 初始化通用存储引擎
        xStorageManager.init(context)
        DebugConfig.setDebug(PackageInfoUtils.isAppDebug(context))

        // 注册服务
        ServiceLocator.getInstance().register("xarc/xstorage", XStorageService())
        ServiceLocator.getInstance().register("ChatService", ChatServiceImpl())
        ServiceLocator.getInstance().register("SceneUiUpdateService", SceneUiUpdateService.getInstance())
        ServiceLocator.getInstance().register("UnityImService", UnityImService.getInstance())

        // The metadata is read with an empty default, then double quotes are stripped, so a stored
        // value "\"abc\"" becomes abc.
        imAppKey = PackageInfoUtils.getAppMetaData(context, imAppMetaKey, "") as String
        imAppKey = imAppKey.replace("\"", "")
        // 触发聊天服务开始事件
        EventBus.getDefault().postSticky(EventMessage("chat_service_start_event", null))
        // 初始化IM
        IMManager.getInstance().init(application, imAppKey)
        SoundVibratorUtils.prepare(context.applicationContext)

        NetCheckerClient.init(context, NetCheckerInitOption())
        // Installed after all registrations, so a call cannot arrive before the service it names
        // exists.
        initSDKFirebaseCallback()
    }

    /**
     * Ordering value reported to AutoInit.
     */
    override fun orderPosition(): Int {
        return -1
    }
}
