/*
 * Base for message providers on the assistant messages page. It turns on nickname, bubble, time
 * and group header display, and matches both items and summaries through the subclass's content
 * check. It also offers tracking helpers and a route jump. Subclasses set trackMessageType for the
 * events, and the caller sets uiMessage before jumpByRoute so the click event carries its id.
 */
package com.rallenia.obteto.local.chat.message.provider

import android.content.Context
import android.net.Uri
import android.view.View
import com.md.im.MDLog
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder
import com.rallenia.obteto.track.LocalTrack
import org.json.JSONObject
import zap.ZapTicket

abstract class BaseCenterMessageItemProvider<T : MessageContent> : BaseMessageItemProvider<T>() {

    init {
        mConfig.showNickname = true
        mConfig.showBubble = true
        mConfig.showTime = true
        mConfig.showGroupHeader = true
    }

    /**
     * jumpByRoute reads this for the click event's message id; when it is null, an empty string is
     * sent.
     */
    var uiMessage: UiMessage? = null

    /**
     * Subclasses override this to fill message_type in both tracking events; the default is empty.
     */
    open val trackMessageType: String get() = ""


    /**
     * Item matching and summary matching both go through isMessageViewType, so one check in a
     * subclass decides both.
     */
    override fun isItemViewType(item: UiMessage): Boolean {
        //根据content的不同，加载不同的view
        return isMessageViewType(item.message.content)
    }

    override fun isSummaryType(messageContent: MessageContent): Boolean {
        return isMessageViewType(messageContent)
    }

    override fun showSummaryWithName(): Boolean {
        return mConfig.showSummaryWithName
    }


    fun viewAssistantItemTrack(messageId: String) {
        LocalTrack.viewCard(
            LocalTrack.Builder()
                .setPage("PageMessageAssistant")
                .setCard("obteto_assistant")
                .addParams(
                    "message_id",
                    messageId
                )
                .addParams(
                    "message_type",
                    trackMessageType
                )
                .build()
        )
    }

    fun clickAssistantCheck(messageId: String, activityId: String?) {
        val builder = LocalTrack.Builder()
            .setPage("PageMessageAssistant")
            .setCard("obteto_assistant")
            .addParams(
                "message_id",
                messageId
            )
            .addParams(
                "message_type",
                trackMessageType
            )
        // activity_id is added only when it is non-null, so events without an activity leave out
        // the key instead of sending null.
        if (activityId!=null) {
            builder.addParams("activity_id",activityId)
        }
        LocalTrack.clickCard(
            builder.build()
        )
    }

    fun jumpByRoute(routePath: String, params:String){
        try {
            val paramsJson= JSONObject()
            paramsJson.put("routePath",routePath)
            // JSONObject(params) throws when params is not a JSON object. The catch prints the
            // error and skips the jump, but the click is still tracked below.
            paramsJson.put("params", JSONObject(params))
            MDLog.d("jumpByRoute","routePath: ${routePath} params: ${params} paramsJson = $paramsJson")
            ZapTicket("PageRouterService")
                .withAction("openPage")
                .withServiceParams(paramsJson)
                .onResult { result ->
                    MDLog.d(
                        "jumpByRoute",
                        "onResult routePath: ${routePath} params: ${params} code ${result.code}"
                    )
                }
                .onLost { result ->
                    MDLog.d(
                        "jumpByRoute",
                        "on lost routePath: ${routePath} params: ${params}" )
                }
                .ship()
        }catch (e:Exception){
            e.printStackTrace()
        }
        val uiMessageId=uiMessage?.uId?:""
        val jsonObj=params.getJSONObject()
        val activityId = jsonObj?.optString("url")?.replace("#","")?.let { Uri.parse(it) }?.getQueryParameter("activity_id")
        clickAssistantCheck(uiMessageId, activityId)
    }


    override fun releaseResource() {

    }


    /**
     * Wraps an outer item view and keeps the inner content holder beside it.
     */
    class MessageViewHolder(context: Context?, itemView: View, childViewHolder: ViewHolder?) :
        ViewHolder(context, itemView) {
        val childViewHolder: ViewHolder?

        init {
            this.childViewHolder = childViewHolder
        }
    }

    companion object {
        private const val TAG = "BaseCenterMessageItemProvider"
    }
}
