/*
 * Greeting emoji message holding an emoji string and a nickname. It goes out as JSON through
 * encode and comes back through the byte-array constructor, and it crosses component boundaries
 * through writeToParcel and the Parcel constructor that CREATOR calls.
 */
package com.ralvifen.local.chat.entity

import android.os.Parcel
import android.os.Parcelable
import com.ralvifen.common.utils.GsonUtil
import io.rong.common.ParcelUtils
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

@MessageTag(value = "ZL:SayHiEmoji", flag = MessageTag.ISPERSISTED or MessageTag.ISCOUNTED)
class ImgEmojiMessage : MessageContent {
    var emoji: String = ""
    var nickname: String = ""


    constructor()

    /**
     * Must read in the order writeToParcel writes, emoji first and then nickname.
     */
    constructor(p: Parcel) {
        emoji = ParcelUtils.readFromParcel(p)
        nickname = ParcelUtils.readFromParcel(p)
    }

    override fun encode(): ByteArray {
        return try {
            // Any serialization failure returns an empty array.
            GsonUtil.gson.toJson(this).toByteArray(Charset.forName("UTF-8"))
        } catch (e: Exception) {
            byteArrayOf()
        }
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun describeContents(): Int {
        return 0
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, emoji)
        ParcelUtils.writeToParcel(dest, nickname)
    }

    /**
     * Null data, empty text and a parse error all leave both fields as empty strings. A parse
     * error is printed and not thrown. ImgEmojiMessageTypeToken tells Gson the target type.
     */
    constructor(data: ByteArray?) {
        if (data != null) {
            val jsonString = String(data, StandardCharsets.UTF_8)
            val message: ImgEmojiMessage? = if (jsonString.isNullOrEmpty()) {
                null
            } else try {
                GsonUtil.gson.fromJson(jsonString, ImgEmojiMessageTypeToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (message != null) {
                emoji = message.emoji
                nickname = message.nickname
            }
        }
    }


    class ImgEmojiMessageCreator : Parcelable.Creator<ImgEmojiMessage> {
        override fun createFromParcel(source: Parcel): ImgEmojiMessage {
            return ImgEmojiMessage(source)
        }

        override fun newArray(size: Int): Array<ImgEmojiMessage?> {
            return arrayOfNulls(size)
        }
    }


    companion object {

        @JvmField
        val CREATOR = ImgEmojiMessageCreator()
    }

}
