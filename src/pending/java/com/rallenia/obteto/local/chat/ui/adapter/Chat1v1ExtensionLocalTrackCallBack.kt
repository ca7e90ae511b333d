/*
 * Turns chat input-panel events into tracking calls on the TrackNode that PageTrackHelper finds
 * for trackKey. Most events are tagged with targetId as friend_id. Each handler builds a HashMap
 * of fields and passes it to clickWidget, pressWidget or track. When no node exists for the key,
 * the ?. call skips the whole handler.
 */
package com.rallenia.obteto.local.chat.ui.adapter

import com.rallenia.obteto.local.chat.callback.RongExtensionLocalTrackCallBack
import com.rallenia.obteto.track.page.PageTrackHelper
import com.rallenia.obteto.track.page.TrackNode
import org.json.JSONArray

class Chat1v1ExtensionLocalTrackCallBack(private val targetId: String, private val trackKey:String): RongExtensionLocalTrackCallBack {
    //发送文本
    override fun onTextSend(wordSize: Int, wordEnlarge: Boolean) {
        PageTrackHelper.findTrackNode(trackKey)?.clickWidget(hashMapOf(
            "card" to "send_card",
            "friend_id" to targetId,
            "action_id" to "chat",
            "message_type" to "text_message"
        ))
    }

    /**
     * A null photo_source records nothing. import_photo goes through track with the name
     * clickWidget and includes photo_num. Any other source uses clickWidget, leaves out photo_num
     * and adds camera_direction, which becomes an empty JSONArray when the direction is null.
     */
    override fun onPhotoClick(photo_num: Int, photo_source: String?, camera_direction: String?) {
        if (photo_source == null) {
            return
        }
        if ("import_photo" == photo_source) {
            PageTrackHelper.findTrackNode(trackKey)?.track("clickWidget",hashMapOf(
                "card" to "send_card",
                "friend_id" to targetId,
                "message_type" to "photo_message",
                "photo_num" to photo_num,
                "photo_source" to photo_source
            ))
        } else {
            PageTrackHelper.findTrackNode(trackKey)?.clickWidget(hashMapOf(
                "card" to "send_card",
                "friend_id" to targetId,
                "message_type" to "photo_message",
                "photo_source" to photo_source,
                "camera_direction" to if(camera_direction == null) JSONArray()  else camera_direction,
            ))
        }
    }

    /**
     * Splits the same way as photos: import_video omits camera_direction, and other sources add
     * it. The video source is stored under the photo_source key.
     */
    override fun onVideoClick(video_source: String?, camera_direction: String?) {
        if (video_source == null ) {
            return
        }
        if ("import_video" == video_source) {
            PageTrackHelper.findTrackNode(trackKey)?.track("clickWidget",hashMapOf(
               "card" to "send_card",
               "friend_id" to targetId,
               "message_type" to "video_message",
               "photo_source" to video_source
           ))
        } else {
            PageTrackHelper.findTrackNode(trackKey)?.clickWidget(hashMapOf(
                "card" to "send_card",
                "friend_id" to targetId,
                "message_type" to "video_message",
                "photo_source" to video_source,
                "camera_direction" to if(camera_direction == null) JSONArray()  else camera_direction,
            ))
        }
    }

    override fun onVoiceClick() {
        PageTrackHelper.findTrackNode(trackKey)?.clickWidget(hashMapOf(
            "card" to "microphone_card"
        ))
    }

    /**
     * action_id may be null and is stored as given, next to voice_time and friend_id.
     */
    override fun onVoiceSpeakClick(action_id: String?, voice_time: Int) {
        PageTrackHelper.findTrackNode(trackKey)?.clickWidget(hashMapOf(
            "card" to "press_speak_card",
            "action_id" to action_id,
            "voice_time" to voice_time,
            "friend_id" to targetId,
        ))
    }

    /**
     * emoji_code goes into the map as the JSONArray object itself, not as a string.
     */
    override fun onEmojiSend(message_type: String?, emoji_code: JSONArray?) {
        PageTrackHelper.findTrackNode(trackKey)?.clickWidget(hashMapOf(
            "card" to "emotion_card",
            "friend_id" to targetId,
            "message_type" to message_type,
            "emoji_code" to emoji_code,
        ))
    }

    override fun onShareMapClick() {
        PageTrackHelper.findTrackNode(trackKey)?.clickWidget(hashMapOf(
            "card" to "share_map_card"
        ))
    }

    override fun onExtendClick() {
        PageTrackHelper.findTrackNode(trackKey)?.clickWidget(hashMapOf(
            "card" to "extend_card"
        ))
    }

    override fun onEmojiSendReply(
        receive_user_id: String?,
        message_type: String?,
        emoji_code: JSONArray?,
        quoteType: String?
    ) {

    }

    /**
     * Reports quote as action_id and adds quote_type. friend_id still comes from targetId, not
     * from receive_user_id.
     */
    override fun onTextSendReply(
        receive_user_id: String?,
        quoteType: String?,
        wordSize: Int,
        wordEnlarge: Boolean
    ) {
        PageTrackHelper.findTrackNode(trackKey)?.clickWidget(hashMapOf(
            "card" to "send_card",
            "friend_id" to targetId,
            "action_id" to "quote",
            "quote_type" to quoteType,
            "message_type" to "text_message"
        ))
    }

    override fun onLetsBonClick() {
        PageTrackHelper.findTrackNode(trackKey)?.clickWidget(hashMapOf(
            "card" to "bon_card",
            "friend_id" to targetId,
        ))
    }

    override fun onWhatsUpClick() {
        PageTrackHelper.findTrackNode(trackKey)?.clickWidget(hashMapOf(
            "card" to "say_hi_card",
            "friend_id" to targetId,
        ))
    }

    /**
     * Uses pressWidget instead of clickWidget and reports count as repeat_num on the say_hi_card.
     */
    override fun onWhatsUpPress(count: Int) {
        PageTrackHelper.findTrackNode(trackKey)?.pressWidget(hashMapOf(
            "card" to "say_hi_card",
            "friend_id" to targetId,
            "repeat_num" to count,
        ))
    }
}
