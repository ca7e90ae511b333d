/*
 * Gson-mapped description of one displayed stream item, combining prop identifiers and an optional
 * StreamPropsData payload with voice recording, transcription, keyword, emotion, location and
 * activity fields. Every field is nullable, so the two helper methods turn the location and
 * keyword fields into non-null display strings, returning an empty string when nothing usable is
 * present.
 */
package com.rallenia.obteto.local.contentStream.bean

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

class StreamShowData(
    @SerializedName("props_id") val propsId: String?,
    @SerializedName("asset_id") val assetId: String?,
    @SerializedName("props_type") val propsType: Int?,
    @SerializedName("props_data") val propsData: StreamPropsData? = null,
    @SerializedName("timbre_id") val timbreId: String?,
    @SerializedName("voice_uri") val voiceUri: String?,
    @SerializedName("voice_uri_new") val voiceUriNew: String?,
    @SerializedName("origin_voice_text") val originVoiceText: String?,
    @SerializedName("voice_to_text") val voiceToText: String?,
    @SerializedName("final_text") val finalText: String?,
    @SerializedName("text_language") val textLanguage: String?,
    @SerializedName("voice_icon") val voiceIcon: String?,
    @SerializedName("voice_volume") val voiceVolume: String?,
    @SerializedName("voice_text_keywords") val voiceTextKeywords: List<String>?,
    @SerializedName("voice_text_keywords_one") val voiceTextKeywordsOne: String?,
    @SerializedName("voice_text_keywords_all") val voiceTextKeywordsAll: List<String>?,
    @SerializedName("keywords_singular_all") val keywordsSingularAll: String?,
    @SerializedName("voice_text_emoji_all") val voiceTextEmojiAll: String?,
    @SerializedName("voice_emotion") val voiceEmotion: String?,
    @SerializedName("voice_emotion_color") val voiceEmotionColor: String?,
    @SerializedName("custom_location_name") val customLocationName: String?,
    @SerializedName("custom_location_osm_id") val customLocationOsmId: String?,
    @SerializedName("custom_location_osm_name") val customLocationOsmName: String?,
    @SerializedName("custom_location_alias_id") val customLocationAliasId: String?,
    @SerializedName("custom_location_alias_name") val customLocationAliasName: String?,
    @SerializedName("place_name") val placeName: String?,
    @SerializedName("is_show_location") val isShowLocation: Boolean?,
    @SerializedName("is_first_show_off") val isFirstShowOff: Boolean?,
    @SerializedName("intent_label") val intentLabel: String?,
    @SerializedName("activity_info") val activityInfo: StreamActivityInfo?,
    @SerializedName("voice_emotion_color_na") val voiceEmotionColorNa: String?,
) {
    // Picks the place label by priority: the alias name if non-empty, otherwise the OSM name,
    // otherwise an empty string; customLocationName and placeName are never consulted. For
    // example, an alias of "" and an OSM name of "Harbor" give "Harbor".
    fun getShowPlaceName(): String {
        // A null isShowLocation counts as showing, so only an explicit false forces the empty
        // result.
        return if (isShowLocation != false) {
            when {
                !TextUtils.isEmpty(customLocationAliasName) -> customLocationAliasName ?: ""
                !TextUtils.isEmpty(customLocationOsmName) -> customLocationOsmName ?: ""
                else -> {
                    ""
                }
            }
        } else {
            ""
        }
    }

    // Returns only the single-keyword string, ignoring both keyword lists, and maps null to an
    // empty string.
    fun getVoiceKeywords(): String {
        return voiceTextKeywordsOne ?: ""
    }
}
