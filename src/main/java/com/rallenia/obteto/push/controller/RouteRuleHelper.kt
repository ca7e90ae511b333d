/*
 * Decides whether a route jump needs the user's confirmation and shows that confirmation dialog.
 * onUserChecker reads the "path" from the route JSON and looks for a matching entry in a fixed
 * rule list whose deepChecker also accepts the JSON. If no entry matches, it falls back to a
 * default WhiteRule carrying generic strings. The chosen rule's string resources fill a dialog
 * request sent through zap to "WidgetService". A positive answer runs the rule's onPositiveClick
 * and then reports true.
 */
package com.rallenia.obteto.push.controller

import com.rallenia.obteto.R
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.yac.core.zap.zap

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import utils.AppStateObservable

object RouteRuleHelper {
    /**
     * 需要添加二次确认的路由
     */
    private val DEEP_DCHECK_LIST: List<WhiteRule> = listOf(WhiteRule(path = "unityContainerPage",
                                                                     diaTitle = R.string.ludo_share_popup_invite_title,
                                                                     diaContent = R.string.ludo_share_popup_invite_coontent,
                                                                     diaBtnPositive = R.string.ludo_share_popup_invite_button_join,
                                                                     diaBtnNegative = R.string.global_popupbutton_general_center_think,
                                                                     deepChecker = { json ->
                                                                         val parameters = json.optJSONObject("parameters")
                                                                         val sceneName = parameters?.optString("sceneName")
                                                                         arrayOf("LudoGameScene").contains(sceneName)
                                                                     }), WhiteRule("voiceroom_page",
                                                                                   diaTitle = R.string.bonshow_homepage_popup_title_join,
                                                                                   diaContent = R.string.ludo_share_popup_invite_coontent,
                                                                                   diaBtnPositive = R.string.ludo_share_popup_invite_button_join,
                                                                                   diaBtnNegative = R.string.global_popupbutton_general_center_think,
                                                                                   onPositiveClick = {
                                                                                       val event = XBaseEvent("closeRoomForJump", JSONObject())
                                                                                       EventBus.getDefault().post(event)
                                                                                   },
                                                                                   deepChecker = { true }))


    /**
     * Example: path "unityContainerPage" with parameters.sceneName "LudoGameScene" gets the invite
     * texts, and any other sceneName falls to the default rule. "voiceroom_page" always matches,
     * because its deepChecker returns true. The callback fires only on a "positive" result and
     * only ever with true, so any other result leaves the caller without a call.
     */
    fun onUserChecker(params: JSONObject, callback: (isChecked: Boolean) -> Unit) {
        // The activity supplies the strings for the dialog's texts through getString.
        val activity = AppStateObservable.getTopActivity()

        val path = params.optString("path")
        // 判断路由列表中，是否有该路由，并且通过验证
        val checkedWhite = DEEP_DCHECK_LIST.find { it.path == path && it.deepChecker.invoke(params) }
            ?: WhiteRule(path)

        zap.ticket("WidgetService")
            .withAction("dialog_widget")
            .withServiceParams(JSONObject().apply {
                this.put("title", activity.getString(checkedWhite.diaTitle))
                // The value -1 marks "no content", so the default rule sends no "content" key at
                // all.
                if (checkedWhite.diaContent != -1) {
                    this.put("content", activity.getString(checkedWhite.diaContent))
                }
                this.put("positive", activity.getString(checkedWhite.diaBtnPositive))
                this.put("negative", activity.getString(checkedWhite.diaBtnNegative))
                this.put("showCancel", false)
            })
            .onResult {
                if (it.result == "positive") {
                    // The rule's action runs before the caller continues; for "voiceroom_page",
                    // this posts the closeRoomForJump event before the callback.
                    checkedWhite.onPositiveClick.invoke()
                    callback.invoke(true)
                }
            }
            .ship()
    }

    /**
     * Every dialog field holds a string resource id. The defaults are what unlisted paths get, and
     * the default deepChecker accepts any JSON.
     */
    class WhiteRule(
        val path: String, val diaTitle: Int = R.string.map_stage_gotoactivityspace_popup_leave,
        val diaContent: Int = -1,
        val diaBtnPositive: Int = R.string.global_operate_general_ok,
        val diaBtnNegative: Int = R.string.global_popupbutton_general_center_cancel,
        val onPositiveClick: () -> Unit = {},
        val deepChecker: (json: JSONObject) -> Boolean = { true }
    )
}
