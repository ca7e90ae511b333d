/*
 * Carries a pet invitation chat message made of four string fields and converts it between JSON
 * bytes for sending and a Parcel for passing between Android components. encode and the byte
 * constructor share the JSON keys from the SerializedName annotations. writeToParcel and the
 * Parcel constructor share a fixed field order.
 */
package com.rallenia.obteto.local.chat.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.md.common.ParcelUtils
import com.md.imlib.MessageTag
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.utils.GsonUtils

import java.nio.charset.Charset

import kotlin.jvm.JvmField

import org.json.JSONException
import org.json.JSONObject

@MessageTag(flag = 3, value = "ZL:PetInviteMessage")
class PetInviteMessage() : MessageContent() {


    @SerializedName("pet_profile")
    var petProfile = ""


    @SerializedName("space_prop_id")
    var spacePropId = ""

    @SerializedName("pet_nickname")
    var petNickname = ""

    @SerializedName("prop_id")
    var propId = ""

    /**
     * Reads the four strings in the same order writeToParcel writes them; changing the order on
     * either side would put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        petProfile = ParcelUtils.readFromParcel(parcel)
        spacePropId = ParcelUtils.readFromParcel(parcel)
        petNickname = ParcelUtils.readFromParcel(parcel)
        propId = ParcelUtils.readFromParcel(parcel)
    }

    @Throws(JSONException::class)
    constructor(data: ByteArray) : this() {
        // optString returns an empty string for any missing key, so a partial payload still
        // builds, but malformed JSON throws JSONException.
        val jsonObject = JSONObject(String(data))
        petProfile = jsonObject.optString("pet_profile")
        spacePropId = jsonObject.optString("space_prop_id")
        petNickname = jsonObject.optString("pet_nickname")
        propId = jsonObject.optString("prop_id")
    }

    override fun encode(): ByteArray {
        return try {
            // Gson writes the fields under their SerializedName keys, which are the keys the byte
            // constructor reads; any failure returns an empty array instead of throwing.
            GsonUtils.gson.toJson(this).toByteArray(Charset.forName("UTF-8"))
        } catch (e: Exception) {
            byteArrayOf()
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, petProfile)
        ParcelUtils.writeToParcel(dest, spacePropId)
        ParcelUtils.writeToParcel(dest, petNickname)
        ParcelUtils.writeToParcel(dest, propId)
    }

    override fun describeContents(): Int = 0

    companion object {

        const val AGREE_FLAG = "agree_flag"

        @JvmField
        val CREATOR = object : Parcelable.Creator<PetInviteMessage> {

            override fun createFromParcel(parcel: Parcel) = PetInviteMessage(parcel)

            override fun newArray(size: Int): Array<PetInviteMessage?> = arrayOfNulls(size)
        }

        /**
         * Builds an outgoing message, where the second argument fills spacePropId.
         */
        fun obtain(petProfile : String,space_prop_id : String,petNickname : String,propId : String): PetInviteMessage {

            return PetInviteMessage().apply {

                this.petProfile = petProfile

                this.petNickname = petNickname

                this.spacePropId = space_prop_id

                this.propId = propId

            }
        }
    }


}
