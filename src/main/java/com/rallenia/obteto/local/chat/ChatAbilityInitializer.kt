package com.rallenia.obteto.local.chat

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import com.md.im.logic.login.IMCommonManager
import com.md.im.logic.utils.CommonLogClient
import com.md.im.logic.utils.LogLevel
import com.rallenia.obteto.common.services.PbService
import com.rallenia.obteto.common.utils.PackageInfoUtils
import com.rallenia.obteto.local.chat.imhepler.IMManager
import com.rallenia.obteto.local.chat.service.ChatService
import com.rallenia.obteto.local.chat.service.IMConversationService
import com.rallenia.obteto.local.chat.service.IMPbService
import com.rallenia.obteto.local.chat.service.UnityImService
import com.rallenia.obteto.local.floatcall.TelephonyCallbackManager
import com.rallenia.obteto.local.service.scene.SceneUiUpdateService
import com.rallenia.obteto.local.utils.SoundVibratorUtils
import com.rallenia.obteto.startup.AutoInit
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xstorage.xStorageManager
import com.rallenia.obteto.yac.core.zap.zap
import org.greenrobot.eventbus.EventBus
import utils.ImLogUtils
import utils.UserInfoServiceManager

@Keep
class ChatAbilityInitializer : AutoInit() {
    private var imAppKey = ""
    private val imAppMetaKey = "com.obteto.im.AppKey"

    /**
     * Fixed ordering value that AutoInit uses to position this initializer among the others.
     */
    override fun orderPosition(): Int {
        return -1
    }

    override fun init(context: Context, params: Map<String, Any>) {
        val application = context.applicationContext as Application
        // Logging is configured first so the steps below can already log.
        CommonLogClient.init(false, true, LogLevel.DEBUG, "")
        zap.init(context) {
        }
        xStorageManager.init(context)
        ImLogUtils.setEnabled(PackageInfoUtils.isAppDebug(context))
        // These services are registered on zap after zap.init and before the IM SDK starts.
        zap.addService("ChatService", ChatService())
        zap.addService("IMConversationService", IMConversationService.instance)
        zap.addService("SceneUiUpdateService", SceneUiUpdateService.instance)
        zap.addService("UnityImService", UnityImService.instance)
        //获取 im sdk  开始
        imAppKey = PackageInfoUtils.getAppMetaData(context, imAppMetaKey, "") as String
        // Strips every double quote, e.g. a meta-data value "\"k1\"" becomes k1, so the SDK gets
        // the bare key.
        imAppKey = imAppKey.replace("\"", "")
        val xBaseEvent = XBaseEvent("chat_service_start_event",null)
        // Posted sticky, so subscribers that register after this point still receive the start
        // event.
        EventBus.getDefault().postSticky(xBaseEvent)
        // Runs after the key is cleaned. With no meta-data it receives an empty key.
        IMManager.instance.init(application, imAppKey)
        SoundVibratorUtils.initSoundVibrator(context.applicationContext)
        initSDKFirebaseCallback()
        PbService.registerService("IMPbService", IMPbService.instance)
        //注册电话监听器
        TelephonyCallbackManager.initTelephonyCallback(application)
    }

    /**
     * Mended: at a cold start this initializer runs before any activity, while the app counts as in the
     * background, and IMAuth.init returns without logging in; nothing started the IM login afterwards. It starts
     * when the app comes to the foreground (IMAuth skips it while a login is under way), posted so that every
     * foreground observer, AppLifecycleService's among them, has run when IMAuth reads the state.
     */
    override fun onAppForeground() {
        Handler(Looper.getMainLooper()).post {
            if (UserInfoServiceManager.isLogin() && !IMCommonManager.isLoginSuccess) {
                IMManager.instance.connectSelfIM()
            }
        }
    }

    private fun initSDKFirebaseCallback() {
    }
}
