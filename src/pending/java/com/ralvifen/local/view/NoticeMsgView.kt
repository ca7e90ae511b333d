/*
 * Opens a chat conversation with the sender of a received notice when tapped, then logs the tap.
 * onClick returns unless mReceiveNoticePoke has been set. sendOpenConversation builds the user
 * payload, sends it as an open_conversation command to ChatService and records a click on
 * new_message_card in PageSpace.
 */
package com.ralvifen.local.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.ralvifen.local.unity.bean.ReceiveNoticePoke
import com.ralvifen.track.LocalTrack
import org.json.JSONException
import org.json.JSONObject
import unnamed.AudioCommand

class NoticeMsgView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    // Must be assigned before a click; until then a click does nothing.
    private lateinit var mReceiveNoticePoke: ReceiveNoticePoke

    private fun sendOpenConversation() {
        val jsonObject = JSONObject()
        try {
            // If extra or a field is null, JSONObject.put with a null value removes the key, so
            // the payload simply lacks it.
            jsonObject.put("userId", mReceiveNoticePoke.extra?.userid)
            jsonObject.put("nickname", mReceiveNoticePoke.extra?.nickname)
            jsonObject.put("profile", mReceiveNoticePoke.extra?.profile)
            // isOfficial is always false for conversations opened from here.
            jsonObject.put("isOfficial", false)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val command = AudioCommand("ChatService")
        command.setAction("open_conversation")
        command.setParams(jsonObject)
        command.send()
        val pageParams: LocalTrack.PageParams = LocalTrack.PageParams()
        pageParams.withParam("page", "PageSpace")
        pageParams.withParam("card", "new_message_card")
        LocalTrack.instance.clickWidgetLogged(pageParams.toJson())
    }

    override fun onClick(v: View) {
        if (!::mReceiveNoticePoke.isInitialized) return
        sendOpenConversation()
    }
}
