/*
 * Reports group chat input-bar actions to the tracking node registered under trackKey, tagging
 * most events with the group targetId. Each callback builds a new map with a card name and
 * event-specific fields, then looks up the node through PageTrackHelper.findTrackNode. The event
 * goes through clickWidget, pressWidget or the generic track("clickWidget", ...). When no node is
 * registered for trackKey, every callback does nothing. use_at is computed from RongMentionManager
 * at the moment of sending.
 */
package com.rallenia.obteto.local.chat.ui.adapter

import com.rallenia.obteto.local.chat.callback.RongExtensionLocalTrackCallBack
import com.rallenia.obteto.local.chat.feature.mention.RongMentionManager
import com.rallenia.obteto.track.page.PageTrackHelper
import com.rallenia.obteto.track.page.TrackNode
import org.json.JSONArray

class ChatGroupExtensionLocalTrackCallBack(private val targetId: String, private val trackKey: String) :
    RongExtensionLocalTrackCallBack {

    /**
     * wordSize and wordEnlarge are not reported. use_at is true whenever
     * RongMentionManager.g().h() returns non-null.
     */
    override fun onTextSend(wordSize: Int, wordEnlarge: Boolean) {
        PageTrackHelper.findTrackNode(trackKey)?.clickWidget(
            hashMapOf(
                "card" to "send_card",
                "group_id" to targetId,
                "use_at" to (RongMentionManager.g().h() != null),
                "message_type" to "text_message"
            ))
    }

    /**
     * Adds the quoted user as friend_id, action_id "quote" and the quote type. Null values are put
     * into the map as they are.
     */
    override fun onTextSendReply(receive_user_id: String?, quoteType: String?, wordSize: Int, wordEnlarge: Boolean) {
        PageTrackHelper.findTrackNode(trackKey)?.clickWidget(
            hashMapOf(
                "card" to "send_card",
                "group_id" to targetId,
                "friend_id" to receive_user_id,
                "action_id" to "quote",
                "quote_type" to quoteType,
                "message_type" to "text_message",
                "use_at" to (RongMentionManager.g().h() != null)
            ))
    }

    override fun onPhotoClick(
        photo_num: Int,
        photo_source: String?,
        camera_direction: String?
    ) {
        // A null photo_source sends no event at all.
        if (photo_source == null) return
        // Imported photos report photo_num. Any other source reports camera_direction instead,
        // using an empty JSONArray when it is null so that the key is always present.
        if (photo_source == "import_photo") {
            PageTrackHelper.findTrackNode(trackKey)?.track(
                "clickWidget",
                hashMapOf(
                    "card" to "send_card",
                    "group_id" to targetId,
                    "message_type" to "photo_message",
                    "photo_num" to photo_num,
                    "photo_source" to photo_source
                ))
        } else {
            PageTrackHelper.findTrackNode(trackKey)?.track(
                "clickWidget",
                hashMapOf(
                    "card" to "send_card",
                    "group_id" to targetId,
                    "message_type" to "photo_message",
                    "photo_source" to photo_source,
                    "camera_direction" to (camera_direction ?: JSONArray())
                ))
        }
    }

    override fun onVideoClick(
        video_source: String?,
        camera_direction: String?
    ) {
        // The photo split is repeated here: import_video sends no camera_direction and any other
        // source does. The video source is reported under the photo_source key.
        if (video_source == null) return
        if (video_source == "import_video") {
            PageTrackHelper.findTrackNode(trackKey)?.track(
                "clickWidget",
                hashMapOf(
                    "card" to "send_card",
                    "group_id" to targetId,
                    "message_type" to "video_message",
                    "photo_source" to video_source,
                ))
        } else {
            // This branch uses clickWidget, while the import branch calls track with
            // "clickWidget".
            PageTrackHelper.findTrackNode(trackKey)?.clickWidget(
                hashMapOf(
                    "card" to "send_card",
                    "group_id" to targetId,
                    "message_type" to "video_message",
                    "photo_source" to video_source,
                    "camera_direction" to (camera_direction ?: JSONArray())
                ))
        }
    }

    /**
     * The microphone, share-map and extend taps send only the card name, with no group_id.
     */
    override fun onVoiceClick() {
        PageTrackHelper.findTrackNode(trackKey)?.clickWidget(
            hashMapOf(
                "card" to "microphone_card"
            ))
    }

    override fun onVoiceSpeakClick(
        action_id: String?,
        voice_time: Int
    ) {
        // action_id is passed through even when null, and voice_time is reported as given.
        PageTrackHelper.findTrackNode(trackKey)?.clickWidget(
            hashMapOf(
                "card" to "press_speak_card",
                "action_id" to action_id,
                "voice_time" to voice_time,
                "group_id" to targetId
            ))
    }

    /**
     * A null emoji_code is replaced by an empty JSONArray. The message_type is passed through as
     * given.
     */
    override fun onEmojiSend(message_type: String?, emoji_code: JSONArray?) {
        PageTrackHelper.findTrackNode(trackKey)?.track(
            "clickWidget",
            hashMapOf(
                "card" to "emotion_card",
                "group_id" to targetId,
                "emoji_code" to (emoji_code ?: JSONArray()),
                "message_type" to message_type,
            ))
    }

    /**
     * Emoji replies send no tracking event, and every parameter is ignored.
     */
    override fun onEmojiSendReply(
        receive_user_id: String?,
        message_type: String?,
        emoji_code: JSONArray?,
        quoteType: String?
    ) {
    }

    override fun onShareMapClick() {
        PageTrackHelper.findTrackNode(trackKey)?.clickWidget(
            hashMapOf(
                "card" to "share_map_card"
            ))
    }

    override fun onLetsBonClick() {
        PageTrackHelper.findTrackNode(trackKey)?.clickWidget(
            hashMapOf(
                "card" to "bon_card",
                "group_id" to targetId
            ))
    }

    override fun onExtendClick() {
        PageTrackHelper.findTrackNode(trackKey)?.clickWidget(
            hashMapOf(
                "card" to "extend_card"
            ))
    }

    /**
     * Pressing say-hi reports repeat_num through pressWidget. A plain tap in onWhatsUpClick uses
     * clickWidget and sends no count.
     */
    override fun onWhatsUpPress(count: Int) {
        PageTrackHelper.findTrackNode(trackKey)?.pressWidget(
            hashMapOf(
                "card" to "say_hi_card",
                "group_id" to targetId,
                "repeat_num" to count
            ))
    }

    override fun onWhatsUpClick() {
        PageTrackHelper.findTrackNode(trackKey)?.clickWidget(
            hashMapOf(
                "card" to "say_hi_card",
                "group_id" to targetId
            ))
    }
}
