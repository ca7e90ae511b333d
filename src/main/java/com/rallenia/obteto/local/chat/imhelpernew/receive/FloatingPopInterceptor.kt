/*
 * Decides whether an incoming floating-pop IM message is shown as an in-app banner, cached, or
 * dropped. notifyMessageReceive filters on message type and offline state, and
 * checkIfCanShowNotifyPop adds chat-type, background and self-sender checks. The shared
 * canShowPopInPage then judges the resumed page against a whitelist and the container's own veto,
 * and on Unity scenes waits for an asynchronous answer from Unity. Its ResultCallBack code picks
 * the branch, and onPageLimit attaches the same page check to every created banner.
 */
package com.rallenia.obteto.local.chat.imhelpernew.receive

import com.md.im.MDLog
import com.md.im.eh.proto.ObtetoImBody
import com.md.im.logic.message.model.BaseChatModel
import com.md.imlib.model.Message
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.local.chat.entity.FloatingPopMessage
import com.rallenia.obteto.local.chat.imhelpernew.isNotProdEnv
import com.rallenia.obteto.local.service.AppLifecycleService
import com.rallenia.obteto.local.u3d.NativeUnityFramework
import com.rallenia.obteto.track.page.PageTrackHelper
import org.json.JSONObject
import service.banner.BannerBean
import service.banner.BaseBannerCacheStrategy
import service.banner.GlobalBannerManager
import service.banner.OnPageLimit
import service.banner.bannerManager
import utils.IMessagePopCheck
import utils.UserInfoServiceManager
import zap.unity.UnityRequest

class FloatingPopInterceptor : IReceiveInterceptor {
    private fun checkIfCanShowNotifyPop(
        chatModel: BaseChatModel,
        message: Message,
        callback: (Int) -> Unit
    ) {
        // Only chatType 0 can pop; any other chat type ends here with RESULT_NOT_SHOW.
        if (chatModel.chatType != 0) {
            callback.invoke(ResultCallBack.RESULT_NOT_SHOW)
            return
        }
        // Offline delivery, an app in background, or a message whose sender is the current user
        // all suppress the pop.
        if (chatModel.isOffline || AppLifecycleService.getInstance().isAppBackground || chatModel.sid == UserInfoServiceManager.getUserId()) {
            callback.invoke(ResultCallBack.RESULT_NOT_SHOW)
            return
        }
        // The page-check result is passed through unchanged, so RESULT_NOT_SHOW_BLACK_PAGE reaches
        // the caller's cache branch.
        if (showNotify(chatModel, message)) {
            canShowPopInPage(message) {
                callback.invoke(it)
            }
        } else {
            callback.invoke(ResultCallBack.RESULT_NOT_SHOW)
        }
    }

    private fun createFloatingPopBanner(message: Message): BannerBean {
        // Both casts are unchecked: content that is not a FloatingPopMessage carrying an
        // ObtetoImBody.FloatingPop throws ClassCastException.
        val floatingPop = (message.content as FloatingPopMessage).message as ObtetoImBody.FloatingPop
        return bannerManager.beanFactory.createFloatingPopBanner(
            message.targetId,
            "ZL:FloatingPop",
            floatingPop.routeType,
            floatingPop.routeDesc,
            floatingPop.gender,
            floatingPop.duration,
            floatingPop.popTitle,
            floatingPop.popDesc,
            floatingPop.language,
            message.uId,
            onPageLimit,
            floatingPop.buttonDesc
        ).apply {
            popShowTime = 5000
            cacheStrategy = object : BaseBannerCacheStrategy() {
                override fun addToCache(): Boolean {
                    return true
                }

                override fun cacheTime(): Long {
                    // Cache lifetime is 60 000 ms when isNotProdEnv("prod") returns true and 10
                    // 000 ms otherwise.
                    return if (isNotProdEnv("prod")) {
                        1000 * 60L
                    } else {
                        1000 * 10L
                    }
                }

                override fun sortWeight(): Int {
                    return 2
                }

                override fun trackOnTimeout() {

                }
            }
        }
    }


    private fun showNotify(chatModel: BaseChatModel, message: Message): Boolean {
        // Only mType 13 counts as a floating pop; the message argument is not consulted.
        return chatModel.mType == 13
    }


    @Synchronized
    private fun showNotifyPop(chatModel: BaseChatModel, message: Message) {
        bannerManager.showBanner {
            createFloatingPopBanner(message)
        }
    }

    override fun notifyMessageReceive(chatModel: BaseChatModel, message: Message) {
        if (showNotify(chatModel, message) && !chatModel.isOffline) {
            //判断自己APP是不是在前台或者是不是自己发的
            checkIfCanShowNotifyPop(chatModel, message) {
                // The callback may run later, after Unity answers, so these branches can execute
                // after the receive call has returned.
                when (it) {
                    ResultCallBack.RESULT_NOT_SHOW_BLACK_PAGE -> {
                        MDLog.ds(
                            TAG, "notifyMessageReceive can not showFloattingPop in black list message = ${message.uId} add to cache"
                        )
                        // A blocked page does not drop the pop: a banner is built and cached,
                        // using the strategy set in createFloatingPopBanner.
                        bannerManager.addBannerToCache(createFloatingPopBanner(message))
                    }

                    ResultCallBack.RESULT_SHOW -> {
                        MDLog.ds(TAG, "==============Floating POP==============")
                        MDLog.ds(
                            TAG, "notifyMessageReceive prepare to showFloattingPop message = ${message.uId}"
                        )
                        showNotifyPop(chatModel = chatModel, message = message)
                    }

                    else -> {
                        LogUtils.d(
                            TAG, "notifyMessageReceive can not showFloattingPop message = ${message.uId}"
                        )
                    }
                }
            }
        }
    }


    companion object {
        val TAG = "FloatingPopInterceptor_GlobalBannerManager"

        /**
         * Page names on which a pop may show, matched exactly against the resumed page's pageName.
         */
        private val pageWhiteList = arrayListOf(
            "PageMapFind",
            "PageMapPopUp",
            "PageNewsFlow",
            "PageNewsFollow",
            "PageFriendList",
            "PagePrivateLetterList",
            "PageShowOffDetails",
            "PageProfileHost",
            "PageProfileFriend",
            "PageHomeAggregate",
            "MapSquareScene",
            "PagePostDetails",
            "FictitiousBottomSheetActivity",
        )

        /**
         * Attached to every created banner, it reduces canShowPopInPage's three-way result to a
         * boolean where only RESULT_SHOW is true.
         */
        val onPageLimit = object : OnPageLimit {
            override fun canShowInCurrentPage(message: Message?, callBack: (Boolean) -> Unit) {
                MDLog.ds(TAG, "canShowInCurrentPage message = ${message?.uId}")
                canShowPopInPage(message) {
                    callBack.invoke(it == ResultCallBack.RESULT_SHOW)
                }
            }
        }

        fun canShowPopInPage(message: Message?, callback: (Int) -> Unit) {
            val resumePage = PageTrackHelper.findResumeTrackNode()
            // True only when a resumed node exists, its container is resumed, and the container
            // does not veto; a container that is not IMessagePopCheck yields null, and null !=
            // false counts as allowed.
            val canShowLocalPage = (resumePage?.isContainerResume() == true) and ((resumePage?.mContainer as? IMessagePopCheck)?.canShow() != false)
            (resumePage?.mContainer as? IMessagePopCheck?)?.setShowListener {
                GlobalBannerManager.instance.onUnittStatueChange(it)
            }
            val allowShow = pageWhiteList.contains(resumePage?.pageName)
                    && canShowLocalPage

            MDLog.ds(TAG, "canShowPopInPage resumePage = ${resumePage?.pageName}, canShowLocalPage = $allowShow")

            // With no top activity the method returns without invoking the callback, so the caller
            // gets no result at all.
            val topAct = AppLifecycleService.getInstance().topActivity ?: return
            if (allowShow) {
                if (NativeUnityFramework.isUnityScenePage(topAct)) {
                    // On a Unity scene the decision goes to Unity with the message serialized to
                    // JSON; only data that is a JSONObject with show true gives RESULT_SHOW,
                    // anything else gives RESULT_NOT_SHOW_BLACK_PAGE.
                    UnityRequest.api().willShowBanner(JSONObject().put("message", GsonUtil.gson.toJson(message))) { code, msg, tips, data ->
                        MDLog.ds(TAG, "canShowPopInPage unity result = $data topAct = $topAct")
                        callback.invoke(
                            if (((data as? JSONObject)?.optBoolean("show"))
                                    ?: false
                            ) ResultCallBack.RESULT_SHOW
                            else ResultCallBack.RESULT_NOT_SHOW_BLACK_PAGE
                        )
                    }
                } else {
                    callback.invoke(ResultCallBack.RESULT_SHOW)
                }
            } else {
                MDLog.d(TAG, "canShowPopInPage canShowLocalPage = $allowShow")
                callback.invoke(ResultCallBack.RESULT_NOT_SHOW_BLACK_PAGE)
            }
        }
    }
}
