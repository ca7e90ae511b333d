/*
 * Maps a chat interaction record from JSON through Gson into a list item whose view type is chosen
 * by its scene id. The free-form other_fields value goes through a private TypeAdapter instead of
 * a fixed class. On read, the adapter turns Gson's parsed tree into an org.json JSONObject. On
 * write, it emits that object's text as raw JSON.
 */
package com.ralvifen.local.chat.bean

import androidx.annotation.Keep

import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import org.json.JSONObject

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Gson-mapped chat interaction item. Every field is nullable, so a missing key leaves null rather
 * than failing the parse.
 */
@Keep
class UserInteractiveBean(
    @SerializedName("scene_id")
    var sceneId: String? = null,
    @SerializedName("content_info")
    var contentInfo: ContentInfo? = null,
    @SerializedName("create_at")
    var createAt: String? = null,
    @SerializedName("from_user_info")
    var fromUserInfo: InteractiveUserInfo? = null,
    @SerializedName("is_del")
    var isDel: Int? = null,
    @SerializedName("msg_content")
    var msgContent: String? = null,
    @SerializedName("msg_id")
    var msgId: String? = null,
    @SerializedName("type_id")
    var typeId: Int? = null,
    @SerializedName("other_fields")
    @JsonAdapter(JSONObjectAdapter::class)
    var otherFields: JSONObject? = null,
    @SerializedName("target_user_info")
    var targetUserInfo: InteractiveUserInfo? = null,
    @SerializedName("type_event_id")
    var typeEventId: String? = null,
    @SerializedName("bon_info")
    val bonInfo: BonInfo? = null,
    @SerializedName("user_id")
    var userId: String? = null,
) : MultiItemEntity {
    override fun getItemType(): Int {
        // Any sceneId other than "200", "201" or "type_fake_history", including null, maps to view
        // type 2.
        return when (sceneId) {
            "200" -> 0
            "201" -> 1
            "type_fake_history" -> 3
            else -> 2
        }
    }

}

@Keep
private class JSONObjectAdapter : TypeAdapter<JSONObject>() {
    override fun write(out: JsonWriter, value: JSONObject?) {
        // jsonValue writes the string unescaped, so the output holds a nested object rather than a
        // quoted string.
        if (value == null) out.nullValue() else out.jsonValue(value.toString())
    }

    override fun read(reader: JsonReader): JSONObject? {
        // A JSON null must be consumed with nextNull before returning, or the reader would stay on
        // that token and the following fields would not parse.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // The whole value is parsed as a tree and rebuilt from its text, so it must be a JSON
        // object for the JSONObject constructor to accept it.
        return JSONObject(JsonParser().parse(reader).toString())
    }
}
