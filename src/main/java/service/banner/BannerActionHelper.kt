/*
 * Handles taps on in-app banners. onItemClick first posts an event, tracks the click and hides the
 * banner through the shared bannerManager. If the top activity is one of the three container
 * activities, it asks UnityRequest.didTapBanner whether the scene handled the tap. It falls back
 * to nativeJump, which opens a chat conversation through ChatService. The other handlers open
 * pages through openPage, building scene or room parameters from the banner's extra.
 */
package service.banner

import com.md.im.MDLog
import com.md.imlib.model.Conversation
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.local.MainNewActivity
import com.rallenia.obteto.local.service.AppLifecycleService
import com.rallenia.obteto.local.unity.activity.UnityAttachmentActivity
import com.rallenia.obteto.local.unity.activity.UnityCommonContainerActivity
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.getXEventManager
import org.json.JSONObject
import service.routePath.openPage
import utils.SoulmateTrack
import zap.ZapTicket
import zap.unity.UnityRequest

/**
 * The constructor is private, so all entry points live on the companion.
 */
class BannerActionHelper private constructor() {
    companion object {


        /**
         * The conversation type picks the id key: GROUP sends targetId as "targetId", and any
         * other type sends it as "userId".
         */
        private fun nativeJump(bannerInfo: BannerBean) {
            val params = JSONObject()
            params.put(
                if (bannerInfo.conversationType == Conversation.ConversationType.GROUP) {
                    "targetId"
                } else {
                    "userId"
                },
                bannerInfo.targetId
            )
            params.put("nickname", bannerInfo.name)
            params.put("profile", bannerInfo.profile)
            params.put("isOfficial", false)
            params.put("page_source", "PagePush")

            val bannerType = bannerInfo.extra.getString("bannerType")
            // Only this hard-coded target id gets a "businessType", 7 or 6 depending on the
            // message objectName, plus a SoulmateTrack click. Other targets open the chat without
            // it.
            if (bannerInfo.targetId == "8krolRjjgqOHW5c") {
                if (bannerInfo.message?.objectName == "ZL:DnaUpdateSuccess") {
                    params.put("businessType", 7)//dna更新成功
                } else {
                    params.put("businessType", 6)
                }
                // Missing "page" or "bannerType" extras are tracked as empty strings.
                SoulmateTrack.clickQupidChatPop(bannerInfo.extra.getString("page")?: "", bannerInfo.extra.getString("bannerType")?: "")
            }
            // The same GROUP check selects the group or one-to-one open action, so the key and the
            // action always agree.
            ZapTicket("ChatService")
                .withAction(if (bannerInfo.conversationType == Conversation.ConversationType.GROUP) "open_group_conversation" else "open_conversation")
                .withServiceParams(params)
                .ship()
        }

        /**
         * The card name is fixed, and the message type comes from bannerManager's mapping of
         * bannerType.
         */
        private fun reportTrack(bannerInfo: BannerBean) {
            LocalTrack.clickDialog(
                JSONObject().put("card", "message_banner_card").put(
                    "message_type",
                    bannerManager.getTackMessageType(bannerInfo.bannerType)
                )
            )
        }

        fun onItemClick(bannerInfo: BannerBean) {
            // The event, tracking and hiding all happen before the navigation decision, even when
            // no activity is found.
            getXEventManager().post(XBaseEvent("quite_unity_to_Profile", null))
            reportTrack(bannerInfo)
            bannerManager.hideBanner(bannerInfo, false)
            // With no top activity, the banner is already hidden and tracked, but nothing is
            // opened.
            val topActivity = AppLifecycleService.getInstance().topActivity
            if (topActivity != null) {
                if (topActivity is MainNewActivity ||
                    topActivity is UnityAttachmentActivity ||
                    topActivity is UnityCommonContainerActivity
                ) {
                    val message = JSONObject().put(
                        "message",
                        bannerInfo.message?.toString()
                    )
                    // Only an explicit false triggers the fallback. A JSONObject without "handled"
                    // gives false through optBoolean and jumps natively. A null or non-JSON result
                    // gives null and does nothing.
                    UnityRequest.api().didTapBanner(message) { code: String, msg: String, tips: String, result: Any? ->
                        val obj = result as? JSONObject
                        val processed = obj?.optBoolean("handled")
                        MDLog.d("BannerActionHelper", "onItemClick result:${result}")
                        if (processed == false) {
                            nativeJump(bannerInfo)
                        }
                    }
                } else {
                    nativeJump(bannerInfo)
                }
            }
        }

        fun onItemClickByFloating(bannerInfo: BannerBean) {
            // A missing extra gives 0. For "language", this means sceneData holds the number 0
            // instead of a string.
            val routeType = bannerInfo.extra?.getInt("routeType") ?: 0
            val gender = bannerInfo.extra?.getInt("gender") ?: 0
            val language = bannerInfo.extra?.getString("language") ?: 0


            // Opens the container page at "FloatingScene" with enterType 1 and the "ClipBounds"
            // animation.
            openPage("unityContainerPage") {
                put("previousPage", "floating_banner")
                put("sceneName", "FloatingScene")
                put("sceneData", JSONObject().apply {
                    put("enterType", 1)
                    put("openPageAnim", "ClipBounds")
                    put("routeType", routeType)
                    put("gender", gender)
                    put("language", language)
                })
            }
        }

        /**
         * Builds the same payload as onItemClickByFloating, including previousPage
         * "floating_banner".
         */
        fun onItemClickBySoulmate(bannerInfo: BannerBean) {
            val routeType = bannerInfo.extra?.getInt("routeType") ?: 0
            val gender = bannerInfo.extra?.getInt("gender") ?: 0
            val language = bannerInfo.extra?.getString("language") ?: 0

            openPage("unityContainerPage") {
                put("previousPage", "floating_banner")
                put("sceneName", "FloatingScene")
                put("sceneData", JSONObject().apply {
                    put("enterType", 1)
                    put("openPageAnim", "ClipBounds")
                    put("routeType", routeType)
                    put("gender", gender)
                    put("language", language)
                })
            }
        }

        /**
         * Only the two listed gameIds open anything, and any other value does nothing.
         */
        fun onItemGameClick(bannerInfo: BannerBean) {
            val gameId = bannerInfo.extra.getString("gameId") ?: ""
            if (gameId == "100101") {
                // The Ludo scene opens with empty sceneData.
                openPage("unityContainerPage") {
                    put("previousPage", "MapScene")
                    put("sceneName", "LudoGameScene")
                    put("sceneData", JSONObject())
                }
            } else if (gameId == "100201") {
                openPage("voiceroom_page") {
                    // If "routeParams" is missing or cannot be parsed, parameters is null and all
                    // four room fields are put as null.
                    val routeParams = bannerInfo.extra.getString("routeParams")?.let { getJSONObject(it) }
                    val parameters = routeParams?.optJSONObject("parameters")
                    put("roomId", parameters?.optString("roomId"))
                    put("roomType", parameters?.optString("roomType"))
                    put("roomBizType", parameters?.optString("roomBizType"))
                    put("showId", parameters?.optString("showId"))
                }
            }
        }
    }
}
