/*
 * Carries a greeting emoji together with a user nickname as a chat message. Like the other message
 * types, it round-trips through JSON bytes and through Parcels. Its byte constructor, however,
 * tolerates null, empty and unparseable input, and in each of those cases it keeps the empty
 * defaults.
 */
package com.rallenia.obteto.local.chat.entity

import android.os.Parcel
import android.os.Parcelable
import com.md.common.ParcelUtils
import com.md.imlib.MessageTag
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.common.utils.GsonUtil
import java.nio.charset.StandardCharsets

@MessageTag(value = "ZL:SayHiEmoji", flag = 3)
class ImgEmojiMessage : MessageContent {

    var emoji = "" // 表情

    var nickname = "" // 用户昵称

    constructor()

    constructor(parcel: Parcel) : this() {
        emoji = ParcelUtils.readFromParcel(parcel)
        nickname = ParcelUtils.readFromParcel(parcel)
    }

    constructor(data: ByteArray?) : this() {
        // Null data leaves both fields as "".
        if (data == null) return
        val jsonStr = String(data, StandardCharsets.UTF_8)
        // Parse errors are printed and swallowed, so a bad payload produces an empty message
        // instead of an exception.
        val message = try {
            if (jsonStr.isEmpty()) null else GsonUtil.gson.fromJson(jsonStr, ImgEmojiMessage::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        if (null != message) {
            this.emoji = message.emoji
            this.nickname = message.nickname
        }
    }

    /**
     * The order must match the Parcel constructor: emoji first, then nickname.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(parcel, emoji)
        ParcelUtils.writeToParcel(parcel, nickname)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun encode(): ByteArray {
        try {
            val jsonStr = GsonUtil.gson.toJson(this)
            return jsonStr.toByteArray(charset("UTF-8"))
        } catch (ignored: Exception) {
        }

        return ByteArray(0)
    }

    companion object CREATOR : Parcelable.Creator<ImgEmojiMessage> {
        override fun createFromParcel(parcel: Parcel): ImgEmojiMessage {
            return ImgEmojiMessage(parcel)
        }

        override fun newArray(size: Int): Array<ImgEmojiMessage?> {
            return arrayOfNulls(size)
        }
    }
}
