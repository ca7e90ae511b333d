package utils

import com.ralvifen.framework.mobile.analysis.capture.agent.AnsAgent
import com.rallenia.obteto.local.helper.GlobalAccountStateHelper
import com.rallenia.obteto.local.helper.GuidePraiseHelper
import com.rallenia.obteto.local.map.work.PublishWorkManager
import com.rallenia.obteto.local.purse.vipInfoCache
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.getXEventManager
import data.BusinessInfoDataManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import zap.ZapTicket

class LoginPublicBusiness {

    init {
        // Registration happens on construction, so every instance receives the events. Nothing
        // here unregisters it.
        getXEventManager().register(this)
    }

    /**
     * MAIN delivers events on the main thread, so the handlers may touch UI-bound state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginState(event: XBaseEvent) {
        // Events with other names are ignored.
        when (event.name) {
            "LoginSuccessNotification" -> {
                //更真正新用户信息
                UserInfoRequestManager().getUserCenterInfo(UserInfoServiceManager.userId, "")
            }
            "LogoutSuccessNotification" -> {
                //更新登录状态
                UserInfoServiceManager.actionLogout()
                // The cached VIP info belongs to the logged-out account, so it is cleared to keep
                // it from reaching the next login.
                vipInfoCache.clearCache()

                //是否初次登录、或者退出重登。在首页弹窗完成以后需要做一些事件上报处理。
                GlobalAccountStateHelper.isReloginAndFirstInMainActivity = true
            }

            "LogoutNotification" -> {
                // The upload token is reset, so the next account does not reuse it.
                BusinessInfoDataManager.setVideoPublishToken("")
                ZapTicket("ChatService")
                    .withAction("im_dis_connect")
                    .ship()

                //停止历史足迹上传链表的服务
                PublishWorkManager.stopLocationServer(AppStateObservable.topActivity)

                //清楚上次登录时的重要操作记录、如普通用户进入过 私聊购买记录等。
                ZapTicket("accountService")
                    .withAction("clearContractEntered")
                    .withServiceParams(JSONObject())
                    .ship()

                //清空新手指引完整完成记录
                GuidePraiseHelper.instance.reset()

                // These analytics values are set to "UNKNOWN" and the track URL is reapplied, so
                // later events are not attributed to the previous user.
                // v, a, q and s were AnsAgent's shrunk names of the calls PrivateAgreeInitializer makes with the same values.
                AnsAgent.setUserUniqueID3("UNKNOWN")
                AnsAgent.addPresetData2("region", "UNKNOWN")
                AnsAgent.setLogHostWithPreset(LocalTrack.trackUrl)
                AnsAgent.setLogHost(LocalTrack.trackUrl)
            }
        }
    }
}
