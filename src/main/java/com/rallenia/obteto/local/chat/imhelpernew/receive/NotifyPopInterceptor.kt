/*
 * Decides whether an incoming chat message should raise an in-app banner, and builds that banner.
 * notifyMessageReceive runs checkIfCanShowNotifyPop, which filters by chat type, app state, sender
 * and message type (showNotify), then asks canShowPopInPage whether the current page or the Unity
 * layer allows it. A message that passes goes to showNotifyPop, which takes the name and avatar
 * from the friend list. A message from a non-friend is also cached in tempMessage; when the
 * conversation-change stream later reports that conversation with the cached message as its
 * latest, the check runs again and showStrangerNotifyPop uses the conversation's own name and
 * cover. The banner manager calls back into canShowPopInPage through onPageLimit before it
 * displays a banner.
 */
package com.rallenia.obteto.local.chat.imhelpernew.receive

import android.text.TextUtils
import com.md.im.MDLog
import com.md.im.logic.message.model.BaseChatModel
import com.md.imlib.model.Message
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.MainNewActivity
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.config.RongConfigCenter
import com.rallenia.obteto.local.chat.entity.LiveRoomInviteMessage
import com.rallenia.obteto.local.chat.entity.SoulmateDNAUpdateMessage
import com.rallenia.obteto.local.chat.entity.SoulmateMatchMessage
import com.rallenia.obteto.local.chat.entity.WhatsUpMessage
import com.rallenia.obteto.local.chat.imhelpernew.isExtraEchoMessage
import com.rallenia.obteto.local.chat.ui.soulmate.SoulmateActivity
import com.rallenia.obteto.local.helper.conversationlist.ConversationListHandlerUtils
import com.rallenia.obteto.local.model.ImConversationsBean
import com.rallenia.obteto.local.service.AppLifecycleService
import com.rallenia.obteto.local.unity.activity.UnityAttachmentActivity
import com.rallenia.obteto.local.unity.activity.UnityCommonContainerActivity
import com.rallenia.obteto.local.unity.bean.ActiveActionMessage
import com.rallenia.obteto.local.zap.OnRequestCallBack
import com.rallenia.obteto.news.util.Util
import com.rallenia.obteto.track.page.PageTrackHelper
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject
import service.banner.BannerPageTrace
import service.banner.OnPageLimit
import service.banner.getBannerManager
import service.friend.getFriendRelationManager
import service.i18.getI18Manager
import utils.SoulmateTrack
import utils.UserInfoServiceManager
import zap.unity.UnityRequest

/**
 * 通知气泡展示拦截器
 * - 1. 普通的收到消息弹气泡
 * - 2. 解决匹配到了但是会话不在列表中的情况
 * - 3. 首次回复陌生人消息展示气泡
 */
class NotifyPopInterceptor :IReceiveInterceptor {

    companion object {
        val TAG = "NotifyPopInterceptor_GlobalBannerManager"
        /**
         * Page names on which a SoulmateDNAUpdateMessage banner may appear. canShowPopInPage
         * compares them with the pageName of the resumed track node, so a null node never matches.
         */
        private val pageWhiteListForDNAUpdate = arrayListOf(
            "PageMapPopUp",
            "PageNewsFlow",
            "PageNewsFollow",
            "PagePrivateLetterList",
            "PageProfileHost",
            "PageHomeAggregate",
            "PagePostDetails"
        )

        /**
         * bannerManager会回调这个，判断当前页面能否展示气泡
         */
        val onPageLimit = object : OnPageLimit{
            // Logs the message uId and passes on the answer of canShowPopInPage unchanged. Both
            // banner builders here hand this object to the banner factory as the page filter.
            override fun canShowInCurrentPage(message: Message?, callBack: (Boolean) -> Unit) {
                MDLog.ds(TAG, "canShowInCurrentPage message = ${message?.uId}")
                canShowPopInPage(message) {
                    callBack.invoke(it)
                }
            }
        }

        /**
         * Answers through the callback, possibly later. It first forms a local verdict: the DNA
         * whitelist for DNA updates, or BannerPageTrace.canShowBanner for the target id (an empty
         * string when the message or target is null). If that verdict is true and the top activity
         * is MainNewActivity or one of the two Unity activities, Unity decides. Example: a text
         * message while MainNewActivity is on top and BannerPageTrace allows it yields whatever
         * willShowBanner returns.
         */
        fun canShowPopInPage(message: Message?, callback: (Boolean) -> Unit) {
            val findResumeTrackNode = PageTrackHelper.findResumeTrackNode()
            val canShowLocalPage = if (message?.content is SoulmateDNAUpdateMessage) {
                //过滤DNA消息弹窗的页面只展示在白名单中
                if (!pageWhiteListForDNAUpdate.contains(findResumeTrackNode?.pageName)) {
                    // A DNA update on a page outside the whitelist is rejected at once, without
                    // asking Unity.
                    callback.invoke(false)
                    return
                }
                true
            } else {
                BannerPageTrace.canShowBanner(message?.targetId ?: "")
            }
            val activity = AppLifecycleService.getInstance().topActivity
            activity?.let { it ->
                //Unity容器页面由Unity决定是否展示
                if (canShowLocalPage && (it is MainNewActivity || it is UnityAttachmentActivity || it is UnityCommonContainerActivity)) {
                    // The message is serialized with Gson under the key message. Unity's answer is
                    // read as the boolean show, and a result that is not a JSONObject or lacks
                    // show counts as false.
                    UnityRequest.api().willShowBanner(
                        JSONObject().put("message", GsonUtil.gson.toJson(message)),
                        object : OnRequestCallBack {
                            override fun invoke(
                                code: String,
                                msg: String,
                                tips: String,
                                result: Any?,
                            ) {
                                MDLog.ds(
                                    TAG,
                                    "canShowPopInPage unity result = $result targetId = ${message?.targetId} it = $it",
                                )
                                val show = (result as? JSONObject)?.optBoolean("show") == true
                                callback.invoke(show)
                            }
                        }
                    )

                } else {
                    // Any other top activity, or a false local verdict, returns the local verdict
                    // directly, so Unity is only asked once the local checks have already passed.
                    MDLog.d(TAG, "canShowPopInPage canShowLocalPage canShowLocalPage = ${canShowLocalPage} targetId = ${message?.targetId}")
                    callback.invoke(canShowLocalPage)
                }
            }
        }
    }

    //等待出现在会话列表而缓存的消息
    private var tempMessage : Pair<BaseChatModel, Message> ?=null

    /**
     * Holds the conversation-change subscription made in init.
     */
    private var disposableContainer = CompositeDisposable()

    /**
     * Subscribing at construction lets every conversation update be matched against tempMessage,
     * which holds at most one pair; caching a newer message replaces the older one.
     */
    init {
        disposableContainer.add(
            ConversationListHandlerUtils.observeConversationChange().subscribe{
            this.onConversationChange(it)
        })
    }

    /**
     * Acts only when the update is for the cached message's target id and the conversation's
     * latestMessageId equals the cached messageId. If a newer message has already arrived, no
     * banner is shown and the cache stays until a matching update comes.
     */
    private fun onConversationChange(it: ImConversationsBean) {
        MDLog.d(TAG, "observeConversationChange conv = ${it.conversationId} isHasRefreshStrangerStatus = ${it.isHasRefreshStrangerStatus}")
        //当前有延迟待会话

        if (it.conversationId == tempMessage?.second?.targetId) {

            tempMessage?.let { pair ->
                //找到缓存的消息，如果是最新的消息则弹窗
                if(it.conversation.latestMessageId == pair.second.messageId) {
                    // The full check runs again because the app state or the current page may have
                    // changed since the message arrived. If the sender is still not a friend, the
                    // check re-caches an equal pair; Pair compares by value, so the equality test
                    // below still clears it.
                    checkIfCanShowNotifyPop(pair.first, pair.second){ canShowPop ->
                        if (canShowPop) {
                            // The message that was checked is the one shown, even if the cache
                            // changed while the check answered asynchronously through Unity.
                            showStrangerNotifyPop(pair.first, pair.second, it)
                        }
                        // The cache is cleared whether or not the banner was shown, so each cached
                        // message gets exactly one attempt. A newer message cached meanwhile stays.
                        if (tempMessage == pair) {
                            tempMessage = null
                        }
                   }
                }
            }
        }
    }

    /**
     * Gate shared by both paths. It rejects, in order: chatType other than 0, offline models, the
     * app in background, messages whose sid is the current user, and the fixed id 8krolRjjgqOHW5c
     * while SoulmateActivity is on top. Last come the types that showNotify refuses. Each early
     * exit calls the callback with false.
     */
    private fun checkIfCanShowNotifyPop(
        chatModel: BaseChatModel,
        message: Message,
        callback: (Boolean) -> Unit,
    ) {
        if (chatModel.chatType != 0) {
            callback.invoke(false)
            return
        }

        if (chatModel.isOffline || AppLifecycleService.getInstance().isAppBackground || chatModel.sid == UserInfoServiceManager.getUserId()) {
            callback.invoke(false)
            return
        }

        if (chatModel.chatWithId == "8krolRjjgqOHW5c" && AppLifecycleService.getInstance().topActivity is SoulmateActivity) {
            callback.invoke(false)
            return
        }

        // Caching happens before the page check and whatever its outcome. A non-friend message
        // therefore goes through showNotifyPop now, where getAvatarAndNickName returns null and
        // nothing is drawn, and is also kept for the conversation-change path.
        if (showNotify(chatModel, message)) {
            if (null == getFriendRelationManager().getFriend(message.targetId)
                && !TextUtils.equals(message.targetId, "8krolRjjgqOHW5c")
            ) {
                tempMessage = Pair(chatModel, message)
            }
            //判断是否在页面中弹窗
            canShowPopInPage(message){ canShowPop ->
                callback.invoke(canShowPop)
            }
        } else {
            callback.invoke(false)
        }
    }

    /**
     * Returns null when the target is neither the fixed id nor a known friend, and showNotifyPop
     * then skips the banner. The fixed id gets an empty avatar and a localized name. A friend with
     * a null profile gets an empty avatar.
     */
    private fun getAvatarAndNickName(targetId: String) : Pair<String, String>? {
        if (targetId == "8krolRjjgqOHW5c") {

            val avatar = ""
            return Pair(avatar, getStrRes("global_world_cupid_name"))
        }

        val friend =
            getFriendRelationManager().getFriend(targetId) ?: return null
        val avatar = friend.profile ?: ""
        val nickname = friend.nickname
        return Pair(avatar, nickname)
    }

    /**
     * Builds the banner text by object name. The SoulmateMatchResult, DnaUpdateSuccess and
     * LiveRoomInvite branches return directly. Only WhatsUp, ActiveAction and the default summary
     * can get the say-hi wrapping when isExtraEchoMessage is true.
     */
    private fun getContent(chatModel: BaseChatModel, message: Message): String {
        var content = when (message.objectName) {
            "ZL:WhatsUp" -> {
                Util.f(R.string.message_push_interaction_whatsup)
            }

            "ZL:ActiveAction" -> {
                val type = message.content as ActiveActionMessage
                // menuType 16 shows the message's own backgroundTips, or an empty string when that
                // is null.
                if (type.menuType == 16) {
                    type.backgroundTips ?: ""
                } else {
                    val result =
                        getI18Manager().getActiveActionText(type.showName, chatModel.sid )
                    // The localized action text is put in square brackets unless it already
                    // contains one, so wave becomes [wave] while [wave] stays as it is.
                    val activeText = if (result.contains("[") || result.contains("]")) "$result"
                    else "[$result]"
                    val remind: String =
                        if (chatModel.sid == UserInfoServiceManager.getUserId()) MainApp.getInstance()
                            .getString(R.string.you_send_a_new_message) else MainApp.getInstance()
                            .getString(
                                R.string.you_received_a_new_message
                            )
                    if (TextUtils.isEmpty(activeText)) {
                        remind
                    } else {
                        activeText
                    }
                }

            }

            "ZL:SoulmateMatchResult" -> {
                val sentence =
                    getString(com.rallenia.obteto.R.string.cupid_find_friends_success_push)
                return (message.content as SoulmateMatchMessage).run {
                    // Puts the nickname from the match message into the localized sentence's
                    // format placeholder.
                    String.format(
                        sentence,
                        nickName
                    )
                }
            }
            "ZL:DnaUpdateSuccess" -> {
                return getStrRes("backend_message_push_dna_update")
            }
            "ZL:LiveRoomInvite" -> {
                // Live invites reuse the standard message summary, wrapped in square brackets.
                return "[${
                    RongConfigCenter.conversationConfig().getMessageSummary(MainApp.getInstance(), message.content, chatModel.sid, null)
                }]"
            }

            else -> {
                RongConfigCenter.conversationConfig().getMessageSummary(MainApp.getInstance(), message.content, chatModel.sid, null)
                    .toString()
            }
        }
        if (chatModel.isExtraEchoMessage()) {
            content = MainApp.getInstance()
                .getString(R.string.message_chat_preview_privatechat_sayhi, content)
        }
        return content
    }

    /**
     * WhatsUp and RockPaperScissorsInvite get the highlight color resource; every other type gets
     * the default one.
     */
    private fun getContentColor(message: Message): Int {
        val shouldUseHighLightColor = message.objectName == "ZL:WhatsUp"
            || message.objectName == "ZL:RockPaperScissorsInvite"
        return if (shouldUseHighLightColor) {
            R.color.color_EE6F43
        } else {
            R.color.color_0b0b0b_60
        }
    }

    /**
     * Returns the count shown on the banner, with 0 meaning none. WhatsUp and ActiveAction show
     * their count only above 1, and WhatsUp is capped at 999, so 1500 becomes 999 and 1 becomes 0.
     * Content that is missing or of the wrong class counts as 0.
     */
    private fun getExtraString(chatModel: BaseChatModel, message: Message): Int {
        return when (message.objectName) {
            "ZL:WhatsUp" -> {
                val type = message.content as? WhatsUpMessage
                val count = type?.count ?: 0
                if(count > 1) count.coerceAtMost(999)
                else 0
            }

            "ZL:ActiveAction" -> {
                val type = message.content as? ActiveActionMessage
                val count = type?.count ?: 0
                if(count > 1) count
                else 0
            }

            else -> {
                0
            }
        }
    }

    /**
     * True only for WhatsUp and ActiveAction, the two types that can carry a count. The result
     * goes to the banner factory next to that count.
     */
    private fun isReplacedMessage(messageName: String): Boolean {
        return when (messageName) {
            "ZL:WhatsUp" -> {
                true
            }

            "ZL:ActiveAction" -> {
                true
            }

            else -> {
                false
            }
        }
    }

    /**
     * Message-type filter; mFormat 8 accepts any message. Otherwise the listed types pass.
     * ActiveAction passes only when its content is an ActiveActionMessage without isSetBgType, and
     * SoulmateMatchResult only from the fixed sid when the match succeeded. DnaUpdateSuccess
     * passes only while SoulmateActivity is not on top, and any other type is refused.
     */
    private fun showNotify(chatModel: BaseChatModel, message: Message): Boolean {
        if (chatModel.mFormat == 8) {
            return true
        }
        return when (message.objectName) {
            "ZL:RockPaperScissorsInvite",
            "RC:TxtMsg",
            "RC:SightMsg",
            "RC:VcMsg",
            "RC:ImgMsg",
            "RC:HQVCMsg",
            "ZL:CommodityGiftMessage",
            "ZL:VipPresentMessage",
            "ZL:GiftPresentMessage",
            "ZL:WhatsUp",
            "ZL:FriendRecommend",
            "ZL:RockPaperScissorsResult",
            "ZL:questionMatchResult",
            "ZL:EchoGreeting",
            "ZL:LiveRoomInvite",
            "ZL:PaperImgMsg" -> {
                true
            }
            "ZL:ActiveAction" -> {
                message.content is ActiveActionMessage &&
                        !(message.content as ActiveActionMessage).isSetBgType
            }
            "ZL:SoulmateMatchResult" -> {
                //灵友匹配成功只有电子小助手频道可以正常展示
                val matchMessage = message.content as SoulmateMatchMessage
                (chatModel.sid == "8krolRjjgqOHW5c") && matchMessage.isMatchSuccess
            }

            "ZL:DnaUpdateSuccess" -> {
                AppLifecycleService.getInstance().topActivity !is SoulmateActivity
            }
            else -> {
                false
            }
        }
    }

    /**
     * Synchronized on the interceptor, so two receptions cannot build banners at the same time.
     * For the fixed target id it records a tracking event tagged dna_update or ai_chat. A live
     * invite sets the trace live_invite and the room id, and both go into the banner as its type
     * and live id.
     */
    @Synchronized
    private fun showNotifyPop(chatModel: BaseChatModel, message: Message) {
        val targetId = message.targetId
        var trace = ""
        var liveId = ""
        if ("8krolRjjgqOHW5c" == targetId) {
            val isDNA = message.content is SoulmateDNAUpdateMessage
            val pageName  = PageTrackHelper.findResumeTrackNode()

            trace = if(isDNA) "dna_update" else "ai_chat"
            SoulmateTrack.viewQupidChatPop(pageName?.pageName ?: "", trace)
        } else if (message.content is LiveRoomInviteMessage) {
            trace = "live_invite"
            liveId = (message.content as LiveRoomInviteMessage).message.roomId
        }
        val avatarAndNickName = getAvatarAndNickName(targetId)
        avatarAndNickName?.let {
            // The factory gets the target id as key, the friend's name and avatar, the computed
            // text, count and color, the message, the shared page filter and the current page
            // name.
            getBannerManager().showBanner { factory ->
                val objectName = message.objectName
                factory.createCommonBanner(
                    targetId,
                    objectName,
                    avatarAndNickName.second,
                    avatarAndNickName.first,
                    getContent(chatModel, message),
                    isReplacedMessage(objectName),
                    getExtraString(chatModel, message),
                    getContentColor(message),
                    message,
                    onPageLimit,
                    trace,
                    PageTrackHelper.findResumeTrackNode()?.pageName ?: "",
                    message.content is SoulmateDNAUpdateMessage,
                    liveId
                )
            }
        }
    }



    /**
     * Variant for strangers: the name and cover come from the conversation bean instead of the
     * friend list, so it works for non-friends, and the conversation id is the key. No message or
     * live id is passed, and only the fixed target id gets a trace.
     */
    private fun showStrangerNotifyPop(
        chatModel: BaseChatModel,
        message: Message,
        conversationBean: ImConversationsBean,
    ) {
        var trace = ""
        if ("8krolRjjgqOHW5c" == message.targetId) {
            val isDNA = message.content is SoulmateDNAUpdateMessage
            val pageName  = PageTrackHelper.findResumeTrackNode()

            trace = if(isDNA) "dna_update" else "ai_chat"
            SoulmateTrack.viewQupidChatPop(pageName?.pageName ?: "", trace)
        }
        getBannerManager().showBanner { factory ->
            val conversationId = conversationBean.conversationId
            val objectName = message.objectName
            factory.createCommonBanner(
                conversationId,
                objectName,
                conversationBean.conversationName,
                conversationBean.cover,
                getContent(chatModel, message),
                isReplacedMessage(objectName),
                getExtraString(chatModel, message),
                getContentColor(message),
                showLimitFilter = onPageLimit,
                bannerType = trace,
                page = PageTrackHelper.findResumeTrackNode()?.pageName ?: "",
                isDNAUpdate = message.content is SoulmateDNAUpdateMessage,
            )
        }
    }


    /**
     * Entry point for each received message. When the check passes, the friend-based banner is
     * shown; otherwise only a log line is written.
     */
    override fun notifyMessageReceive(chatModel: BaseChatModel, message: Message) {
        checkIfCanShowNotifyPop(chatModel, message){ canShowPop ->
            if (canShowPop) {
                MDLog.ds(TAG, "notifyMessageReceive prepare to showNotifyPop message = ${message.uId}")
                showNotifyPop(chatModel, message)
            } else {
                LogUtils.d(TAG, "notifyMessageReceive can not showNotifyPop message = ${message.uId}")
            }
        }
    }
}
