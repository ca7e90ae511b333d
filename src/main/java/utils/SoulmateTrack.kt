/*
 * Sends analytics events through LocalTrack for the Qupid AI chat page, the DNA page, prompt
 * dialogs, private letter cards, banners and load errors. initSoulmateAIChat and
 * initConversationData turn the bundle's "businessType" into a source label, store it in
 * object-level state, and reset a per-screen list of action ids. Later clicks and exposures read
 * that state, so the matching init call has to run first for events to carry the right source.
 * setSessionId supplies the session id that only match clicks include.
 */
package utils

import android.os.Bundle
import android.text.TextUtils
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.page.PageTrackHelper
import service.banner.BannerBean
import service.banner.BannerType

object SoulmateTrack {

    /**
     * Set by initSoulmateAIChat. While it is empty, exposeSoulmateAIChat sends nothing. An
     * unmapped businessType leaves the previous value in place.
     */
    private var soulmateAiChatSource = ""

    /**
     * Stored by setSessionId and read only when an ACTION_MATCH click is reported.
     */
    private var soulmateAiChatSessionId = ""

    /**
     * Set by initConversationData. While it is empty, clickCard reports nothing.
     */
    private var conversationChatSource = ""

    /**
     * Values compared against the bundle's "businessType". Neither init method maps 1.
     */
    const val BUSINESS_TYPE_SOULMATE_PUSH = 1

    const val BUSINESS_TYPE_SOULMATE_HOMEPAGE = 2

    const val BUSINESS_TYPE_SOULMATE_MATCH_MESSAGE = 3

    const val BUSINESS_TYPE_SOULMATE_MATCH_RESULT_POP = 4

    const val BUSINESS_TYPE_SOULMATE_MATCH_RESULT_PUSH = 5

    const val BUSINESS_TYPE_SOULMATE_AI_RESPONSE = 6

    const val BUSINESS_TYPE_SOULMATE_DNA_UPDATE_POP = 7

    const val BUSINESS_TYPE_SOULMATE_AI_CHAT_PUSH = 8

    const val BUSINESS_TYPE_SOULMATE_DNA_UPDATE_PUSH = 9

    const val ACTION_ENTER = "enter"

    const val ACTION_MATCH = "match"

    const val ACTION_SEND = "send"

    const val ACTION_DNA = "dna"

    const val ACTION_RECENT_REC = "recent_rec"

    val QUPIC_CHAT = "PageQupidChat"

    val QUPID_CARD = "qupid_card"

    const val ERROR_TYPE_NOT_WHITE_LIST = 1

    const val ERROR_TYPE_HAS_CONVERSATION = 3

    const val ERROR_TYPE_NOT_APP_BACK_GROUND = 4

    const val ERROR_TYPE_UNITY_PAGE = 5

    const val ERROR_TYPE_TIME_OUT = 6

    /**
     * Action ids that clickCard has already reported since the last initConversationData.
     */
    var actionChatList: MutableList<String> = mutableListOf()

    /**
     * Action ids that clickWidgetSoulmateAIChat has already reported since the last
     * initSoulmateAIChat.
     */
    var actionList: MutableList<String> = mutableListOf()

    //小部件soulmate AIChat点击
    fun clickWidgetSoulmateAIChat(actionId: String) {
        // Each action id is reported once per init. For example, a second "send" click is dropped
        // until initSoulmateAIChat replaces the list.
        if (actionList.contains(actionId)) {
            return
        }
        actionList.add(actionId)
        val builder = LocalTrack.Builder()
            .setPage(QUPIC_CHAT)
            .addParams("action_id", actionId)
            .addParams("source_from", soulmateAiChatSource)
        if (actionId == ACTION_MATCH) {
            builder.addParams("sessionId", soulmateAiChatSessionId)
        }
        LocalTrack.clickWidget {
            builder.build()
        }
    }

    //soulmate AIChat页面曝光
    fun exposeSoulmateAIChat() {
        // Skips exposure until a mapped businessType has given the page a source.
        if (TextUtils.isEmpty(soulmateAiChatSource)) {
            return
        }
        LocalTrack.exposePage {
            LocalTrack.Builder()
                .setPage(QUPIC_CHAT)
                .addParams("source_from", soulmateAiChatSource)
                .build()
        }
    }

    //Soulmate DNA页面曝光
    fun exposeDNAPage() {
        LocalTrack.exposePage {
            LocalTrack.Builder()
                .setPage("PageQupidDNA")
                .addParams("source_from", "qupid_chat")
                .build()
        }
    }

    //小部件DNA点击
    fun clickWidgetDNA(actionId: String) {
        LocalTrack.clickWidget {
            LocalTrack.Builder()
                .setPage("PageQupidDNA")
                .addParams("action_id", actionId)
                .build()
        }
    }

    // 初始化 soulmate AIChat 数据
    fun initSoulmateAIChat(bundle: Bundle) {
        // Starts a new list so actions from a previous visit can be reported again.
        actionList = mutableListOf()
        // Bundle.getInt returns 0 for a missing key. That case falls to else and keeps the old
        // source.
        when (bundle.getInt("businessType")) {
            BUSINESS_TYPE_SOULMATE_AI_RESPONSE -> {
                soulmateAiChatSource = "qupid_banner_ai"
            }

            BUSINESS_TYPE_SOULMATE_DNA_UPDATE_POP -> {
                soulmateAiChatSource = "qupid_banner_dna"
            }

            BUSINESS_TYPE_SOULMATE_AI_CHAT_PUSH -> {
                soulmateAiChatSource = "qupid_push_ai"
            }

            BUSINESS_TYPE_SOULMATE_DNA_UPDATE_PUSH -> {
                soulmateAiChatSource = "qupid_push_dna"
            }

            BUSINESS_TYPE_SOULMATE_HOMEPAGE -> {
                soulmateAiChatSource = "qupid_entrance"
            }

            BUSINESS_TYPE_SOULMATE_MATCH_MESSAGE -> {
                soulmateAiChatSource = "qupid_card"
            }

            else -> {

            }
        }
        // Exposes the page at once with the source just chosen.
        exposeSoulmateAIChat()
    }

    fun initConversationData(bundle: Bundle) {
        actionChatList = mutableListOf()
        // The value is compared as Any against the Int constants. A present but unmatched value
        // keeps the old source, and only a missing or null value clears it.
        bundle.get("businessType")?.let {
            when (it) {
                BUSINESS_TYPE_SOULMATE_MATCH_RESULT_POP -> {
                    conversationChatSource = "qupid_card"
                }

                BUSINESS_TYPE_SOULMATE_MATCH_RESULT_PUSH -> {
                    conversationChatSource = "qupid_push"
                }
            }
        } ?: run {
            conversationChatSource = ""
        }
    }

    // sessionId
    fun setSessionId(sessionId: String) {
        soulmateAiChatSessionId = sessionId
    }

    //查看到提示语组件曝光
    fun viewDialog(page: String, targetId: String, op: Int) {
        LocalTrack.viewDialog {
            LocalTrack.Builder()
                .setPage(page)
                .setCard(QUPID_CARD)
                .addParams("friend_id", targetId)
                .addParams("qupid_match_type", if (op == 2) 2 else 1)
                .build()
        }
    }


    //提示语点击
    fun clickDialog(page: String, targetId: String, actionId: String, op: Int, greeting: String = "") {
        // greeting defaults to an empty text_detail.
        LocalTrack.clickDialog {
            LocalTrack.Builder()
                .setPage(page)
                .setCard(QUPID_CARD)
                .addParams("action_id", actionId)
                .addParams("friend_id", targetId)
                .addParams("qupid_match_type", if (op == 2) 2 else 1)
                .addParams("text_detail", greeting)
                .build()
        }
    }

    fun clickCard(actionId: String) {
        // Card clicks count only after initConversationData has seen business type 4 or 5.
        if (TextUtils.isEmpty(conversationChatSource)) {
            return
        }
        if (actionChatList.contains(actionId)) {
            return
        }
        actionChatList.add(actionId)
        LocalTrack.clickCard(
            LocalTrack.Builder()
                .setPage("PagePrivateLetterChat")
                .setCard(QUPID_CARD)
                .addParams("action_id", actionId)
                .addParams("source_from", conversationChatSource)
                .build()
        )
    }

    // 推荐曝光
    fun viewCard(source: String) {
        // Uses the source passed in by the caller, not the stored conversation source.
        LocalTrack.viewCard(
            LocalTrack.Builder()
                .setPage("PagePrivateLetterChat")
                .setCard(QUPID_CARD)
                .addParams("source_from", source)
                .build()
        )
    }

    fun viewCardPopList(datas: MutableList<BannerBean>) {
        // An empty list sends no event. A non-empty list with no pop banners still sends "{}".
        if (datas.isEmpty()) return
        // The map is keyed by msgId, so a duplicate msgId keeps the last banner's type. A missing
        // msgId uses the key "".
        val popUpList = mutableMapOf<String, Int>()

        datas.forEach {
            if (it.bannerType == BannerType.FLOATING_POP || it.bannerType == BannerType.SOULMATE_POP) {
                // For example, a SOULMATE_POP with msgId "a" and a FLOATING_POP with msgId "b"
                // give {"a":2,"b":1}, which Gson sends as a JSON string.
                popUpList[it.extra.getString("msgId") ?: ""] =
                    if (it.bannerType == BannerType.SOULMATE_POP) 2 else 1
            }
        }
        LocalTrack.viewCard(
            LocalTrack.Builder()
                .setCard(QUPID_CARD)
                .addParams(
                    "pop_up_list",
                    GsonUtil.gson.toJson(popUpList)
                ).build()
        )
    }

    fun viewQupidChatPop(
        page: String,
        bannerType: String
    ) {
            // Reports a banner view under the "qupid_banner" card, unlike the qupid_card events.
            LocalTrack.viewCard(
                LocalTrack.Builder()
                    .setPage(page)
                    .setCard("qupid_banner")
                    .addParams("banner_type", bannerType)
                    .build()
            )
    }

    fun clickQupidChatPop(
        page: String,
        bannerType: String
    ) {
        // Reports the click that matches viewQupidChatPop's view.
        LocalTrack.clickCard(
            LocalTrack.Builder()
                .setPage(page)
                .setCard("qupid_banner")
                .addParams("banner_type", bannerType)
                .build()
        )
    }

    // 加载失败
    fun loadError(friendId: String, matchType: Int, msgId: String, errorType: String) {
        // Sends matchType as a string. The page comes from the currently resumed track node, or ""
        // if there is none.
        LocalTrack.loadError(
            LocalTrack.Builder()
                .setCard(QUPID_CARD)
                .addParams("friend_id", friendId)
                .addParams("msg_id", msgId)
                .addParams("qupid_match_type", matchType.toString())
                .addParams("error_type", errorType)
                .addParams("page", PageTrackHelper.findResumeTrackNode()?.pageName ?: "")
                .build()
        )
    }
}
