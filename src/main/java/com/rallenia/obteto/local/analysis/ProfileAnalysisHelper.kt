/*
 * Builds and sends analytics events for a profile page through LocalTrack, one method per tracked
 * click, view or exposure. Every event carries the inherited page value, and most carry a card
 * name plus the viewed friend's id. The friend id is left out when isSelf() finds the profile is
 * the signed-in user's own. Two methods first ask SessionGenerateService for a floating session
 * id, and only log their event inside that request's result callback. Bonbongo events also copy in
 * whatever keys the caller has placed in ludoAnalysisJson beforehand.
 */
package com.rallenia.obteto.local.analysis

import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.xarc.xrouter.RouteXResult
import org.json.JSONObject
import utils.UserInfoServiceManager
import zap.ZapTicket

/**
 * friendId decides, through isSelf(), whether friend-specific fields are sent. previousPage is the
 * default source of previous_page, though chatButtonClickTrack takes its own.
 */
open class ProfileAnalysisHelper(page: String, val friendId: String, val previousPage: String) :
    AbsAnalysisHelper(page) {

    /**
     * Callers fill this before the bonbongo click methods run, and its keys are copied into those
     * events when they are built. If it is left empty, the events carry only page, card and action
     * id.
     */
    var ludoAnalysisJson: JSONObject = JSONObject()

    /**
     * The previousPage parameter shadows the constructor property, so the caller's value is what
     * gets sent. friend_id is sent even on the user's own profile, and poiSpaceId is handed to
     * addParams even when null, unlike settingClickTrack.
     */
    fun chatButtonClickTrack(previousPage: String, state: String, poiSpaceId: String? = null) {
        LocalTrack.clickWidget(
            LocalTrack.Builder()
                .addParams("page", page)
                .addParams("card", "chat_card")
                .addParams("friend_id", friendId)
                .addParams("previous_page", previousPage)
                .addParams("page_type", pageType())
                .addParams("friend_state", state)
                .addParams("poi_space_id", poiSpaceId)
                .build()
        )
    }

    /**
     * Every event that reports page_type gets this fixed value.
     */
    fun pageType(): String = "full"

    /**
     * The Int flag is sent unchanged as color_type.
     */
    fun clickAvatar(hasUnreadShowoff: Int) {
        LocalTrack.clickWidget {
            LocalTrack.Builder().addParams("page", page).addParams("card", "head_card")
                .addParams("color_type", hasUnreadShowoff).build()
        }
    }

    /**
     * The builder and the VIP string are read when the click happens, but build() is deferred into
     * the lambda given to clickWidget.
     */
    fun clickMarket() {
        val builder = LocalTrack.Builder().addParams("page", page)
            .addParams("card", "store_card")
            .addParams("user_is_vip", UserInfoServiceManager.vipTypeString())
        LocalTrack.clickWidget { builder.build() }
    }

    fun clickVip() {
        val builder = LocalTrack.Builder().addParams("page", page)
            .addParams("card", "obteto+_card")
            .addParams("user_is_vip", UserInfoServiceManager.vipTypeString())
        LocalTrack.clickWidget { builder.build() }
    }

    /**
     * isAll picks the action id: true gives "all_boop", false gives "boop".
     */
    fun clickFootprint(isAll: Boolean, showOffId: String) {
        LocalTrack.clickWidget {
            LocalTrack.Builder().setPage(page).setCard("boop_featured_card")
                .setActionId(if (isAll) "all_boop" else "boop")
                .addParams("show_off_id", showOffId).build()
        }
    }

    /**
     * The receiver block uses put on whatever object clickWidgetSuspend supplies. friend_id is
     * skipped when the profile is the user's own.
     */
    open fun clickFollow(card: String) {
        LocalTrack.clickWidgetSuspend {
            put("page", page)
            put("card", card)
            if (!isSelf()) put("friend_id", friendId)
            put("page_type", pageType())
        }
    }

    /**
     * Optional keys are appended after the fixed ones. A null poiSpaceId leaves poi_space_id out
     * entirely.
     */
    fun settingClickTrack(poiSpaceId: String? = null) {
        val builder = LocalTrack.Builder()
            .addParams("page", page)
            .addParams("card", "setting_card")
            .addParams("page_type", pageType())
        if (!isSelf()) {
            builder.addParams("friend_id", friendId)
        }
        if (poiSpaceId != null) {
            builder.addParams("poi_space_id", poiSpaceId)
        }
        LocalTrack.clickWidget(builder.build())
    }

    /**
     * apply adds friend_id only for other users and returns the builder. run then makes that same
     * builder the receiver, so build() inside the lambda acts on it.
     */
    fun clickIDCardWidget(idValue: String) {
        LocalTrack.Builder().addParams("page", page)
            .addParams("card", "individual_id_card")
            .addParams("page_type", pageType())
            .addParams("individual_id", idValue)
            .apply {
                if (!isSelf()) addParams("friend_id", friendId)
            }.run {
                LocalTrack.clickWidget { build() }
            }
    }

    /**
     * Same apply/run pattern as clickIDCardWidget, but with no extra id field.
     */
    fun clickQrCodeWidget() {
        LocalTrack.Builder().addParams("page", page)
            .addParams("card", "qr_code_card")
            .addParams("page_type", pageType())
            .apply {
                if (!isSelf()) addParams("friend_id", friendId)
            }.run {
                LocalTrack.clickWidget { build() }
            }
    }

    /**
     * Same pattern again, with card name "toy_card".
     */
    fun clickTonyCardWidget() {
        LocalTrack.Builder().addParams("page", page)
            .addParams("card", "toy_card")
            .addParams("page_type", pageType())
            .apply {
                if (!isSelf()) addParams("friend_id", friendId)
            }.run {
                LocalTrack.clickWidget { build() }
            }
    }

    /**
     * Unlike most events here, friend_id is always included, even on the user's own profile.
     */
    fun exposeProfilePage() {
        LocalTrack.exposePage {
            JSONObject().apply {
                put("page", page)
                put("friend_id", friendId)
            }
        }
    }

    fun pictureWallClickTrack() {
        LocalTrack.clickWidget {
            JSONObject().apply {
                put("page", page)
                put("card", "photowall_card")
                if (!isSelf()) {
                    put("friend_id", friendId)
                }
            }
        }
    }

    fun pictureWallAddPhotoClickTrack() {
        LocalTrack.clickWidget {
            JSONObject().apply {
                put("page", page)
                put("card", "photo_card_add")
                if (!isSelf()) {
                    put("friend_id", friendId)
                }
            }
        }
    }

    fun pictureWallAddWallClickTrack() {
        LocalTrack.clickWidget {
            JSONObject().apply {
                put("page", page)
                put("card", "photowall_card_add")
                if (!isSelf()) {
                    put("friend_id", friendId)
                }
            }
        }
    }

    /**
     * The Boolean is sent as "1" or "0" and the Int as its decimal string, so isFollowBack = 2
     * becomes "2".
     */
    fun addFriendClickTrack(isPrivate: Boolean, isFollowBack: Int) {
        LocalTrack.clickFollow {
            LocalTrack.Builder().addParams("page", page)
                .addParams("is_private_account", if (isPrivate) "1" else "0")
                .addParams("friend_id", friendId)
                .addParams("page_type", pageType())
                .addParams("previous_page", previousPage)
                .addParams("is_follow_back", isFollowBack.toString())
                .build()
        }
    }

    /**
     * Both branches build identical parameters. isClick only chooses between clickWidget and
     * pullDown as the event type.
     */
    fun spaceAreaClickTrack(isClick: Boolean) {
        if (isClick) LocalTrack.clickWidget(LocalTrack.Builder()
            .addParams("page", page)
            .addParams("card", "space_card")
            .apply {
                if (!isSelf()) addParams("friend_id", friendId)
            }
            .addParams("previous_page", previousPage)
            .addParams("page_type", pageType())
            .build()
        )
        else LocalTrack.pullDown(LocalTrack.Builder()
            .addParams("page", page)
            .addParams("card", "space_card")
            .apply {
                if (!isSelf()) addParams("friend_id", friendId)
            }
            .addParams("previous_page", previousPage)
            .addParams("page_type", pageType())
            .build()
        )
    }

    /**
     * The visitor count is sent as the given Int, alongside the VIP type read at click time.
     */
    fun clickVisitorLogCard(newVisitorsNum: Int) {
        LocalTrack.clickWidget {
            LocalTrack.Builder().addParams("page", page).setCard("visitors_card")
                .addParams("new_visitors_num", newVisitorsNum)
                .addParams("user_is_vip", UserInfoServiceManager.vipTypeString())
                .build()
        }
    }

    /**
     * The follow event is sent only from onResult, so nothing is logged until the session service
     * replies. The reply's result is cast to JSONObject to read sessionId.
     */
    open fun floatingCardFollowClickTrack() {
        ZapTicket("SessionGenerateService")
            .withAction("generateSession")
            .withServiceParams(JSONObject().apply {
                put("sessionName", "Floating")
                put("start", false)
            })
            .onResult {
                LocalTrack.clickFollow {
                    LocalTrack.Builder()
                        .addParams("page", page)
                        .addParams("friend_id", friendId)
                        .addParams("floating_session_id", (it.result as JSONObject).optString("sessionId"))
                        .build()
                }
            }
            .ship()
    }

    fun onFlowItemClick(actionId: String) {
        LocalTrack.clickWidget {
            LocalTrack.Builder().addParams("page", page).setCard("newsflow_card").addParams("action_id", actionId)
                .build()
        }
    }

    fun ludoFollowItemClick() {
        LocalTrack.clickWidget {
            LocalTrack.Builder()
                .addParams("page", page)
                .setCard("bonbongo_card")
                .setActionId("follow")
                .also {
                    // Each key of ludoAnalysisJson is copied with its current value when the
                    // lambda builds the event. A later change to the JSON affects only events
                    // built after it.
                    ludoAnalysisJson.keys().forEach { key ->
                        it.addParams(key, ludoAnalysisJson.get(key))
                    }
                }
                .build()
        }
    }

    open fun ludoReportUserClick() {
        LocalTrack.clickWidget {
            LocalTrack.Builder()
                .addParams("page", page)
                .setCard("bonbongo_card")
                .setActionId("report")
                .also {
                    // Same key copying as ludoFollowItemClick, under action id "report".
                    ludoAnalysisJson.keys().forEach { key ->
                        it.addParams(key, ludoAnalysisJson.get(key))
                    }
                }
                .build()
        }
    }

    fun noteClickTrack() {
        LocalTrack.clickWidget {
            JSONObject().apply {
                put("page", page)
                put("card", "note_card")
                if (!isSelf()) {
                    put("friend_id", friendId)
                }
            }
        }
    }

    /**
     * Exactly one optional field is added. new_tag_remind goes in on the user's own profile, and
     * friend_id on anyone else's.
     */
    fun userLabelClickTrack(hasNewLabel: Int) {
        LocalTrack.clickWidget {
            JSONObject().apply {
                put("page", page)
                put("card", "tag_card")
                if (isSelf()) {
                    put("new_tag_remind", hasNewLabel)
                }
                if (!isSelf()) {
                    put("friend_id", friendId)
                }
            }
        }
    }

    /**
     * Same session request as floatingCardFollowClickTrack. The dialog view event is built and
     * sent only once the result arrives.
     */
    fun viewFloatProfilePage() {
        ZapTicket("SessionGenerateService")
            .withAction("generateSession")
            .withServiceParams(JSONObject().apply {
                put("sessionName", "Floating")
                put("start", false)
            })
            .onResult {
                LocalTrack.viewDialog {
                    JSONObject().apply {
                        put("page", page)
                        put("card", "matched_user_card")
                        put("friend_id", friendId)
                        put("floating_session_id", (it.result as JSONObject).optString("sessionId"))
                    }
                }
            }
            .ship()
    }

    /**
     * taskType is sent as the action id on the host_task card.
     */
    fun profileTaskClickTrack(taskType: String) {
        LocalTrack.clickWidget {
            LocalTrack.Builder()
                .addParams("page", page)
                .setCard("host_task")
                .setActionId(taskType)
                .build()
        }
    }

    /**
     * Shares the host_task card with profileTaskClickTrack, but is sent as a dialog view rather
     * than a click.
     */
    fun profileTaskRewardListExpose() {
        LocalTrack.viewDialog {
            JSONObject().apply {
                put("page", page)
                put("card", "host_task")
            }
        }
    }

    /**
     * viewCard supplies a builder as this, and tagsUpdateCard fills in page and card on it.
     */
    fun viewNewTag() {
        LocalTrack.viewCard { tagsUpdateCard(this) }
    }

    /**
     * Sets page on the given builder, then returns the result of setCard, whose return value
     * becomes the lambda's result in viewNewTag.
     */
    private fun tagsUpdateCard(builder: LocalTrack.Builder): LocalTrack.Builder {
        builder.setPage(page)
        return builder.setCard("tags_update")
    }

    /**
     * Compares against the current userId each time it is called, so a change of signed-in user
     * affects later events.
     */
    private fun isSelf() = friendId == UserInfoServiceManager.userId
}
