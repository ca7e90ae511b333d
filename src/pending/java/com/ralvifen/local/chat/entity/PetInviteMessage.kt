/*
 * Carries a pet invitation, four strings naming the pet and its area, as a Rong message. encode
 * writes them with Gson under their @SerializedName names, and the byte-array constructor reads
 * the same keys with org.json. writeToParcel and the Parcel constructor move them in one fixed
 * order.
 */
package com.ralvifen.local.chat.entity

import android.os.Parcel
import android.os.Parcelable
import com.ralvifen.utils.GsonUtils
import com.google.gson.annotations.SerializedName
import io.rong.common.ParcelUtils
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONObject
import java.nio.charset.Charset

@MessageTag(value = "ZL:PetInviteMessage", flag = MessageTag.ISCOUNTED or MessageTag.ISPERSISTED)
class PetInviteMessage : MessageContent {
    companion object {
        //同意、拒绝标记
        const val AGREE_FLAG = "agree_flag"

        @JvmField
        val CREATOR: Parcelable.Creator<PetInviteMessage> =
            object : Parcelable.Creator<PetInviteMessage> {
                override fun createFromParcel(parcel: Parcel): PetInviteMessage {
                    return PetInviteMessage(parcel)
                }

                override fun newArray(size: Int): Array<PetInviteMessage?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * 宠物头像
     */
    @SerializedName("pet_profile")
    var petProfile = ""

    /**
     * 区域id
     */
    @SerializedName("space_prop_id")
    var spacePropId = ""

    /**
     * 宠物昵称
     */
    @SerializedName("pet_nickname")
    var petNickname = ""

    /**
     * 宠物id
     */
    @SerializedName("prop_id")
    var propId = ""

    constructor() : super()

    /**
     * Reads petProfile, spacePropId, petNickname and propId in exactly the order writeToParcel
     * writes them; swapping two lines would silently swap their values.
     */
    constructor(parcel: Parcel) : this() {
        petProfile = ParcelUtils.readFromParcel(parcel)
        spacePropId = ParcelUtils.readFromParcel(parcel)
        petNickname = ParcelUtils.readFromParcel(parcel)
        propId = ParcelUtils.readFromParcel(parcel)
    }

    constructor(data: ByteArray) : this() {
        // These keys must stay equal to the @SerializedName values, because encode writes through
        // Gson. optString turns a missing key into an empty string, so a payload with only
        // pet_nickname leaves the other three fields empty.
        val jsonObj = JSONObject(String(data))
        petProfile = jsonObj.optString("pet_profile")
        spacePropId = jsonObj.optString("space_prop_id")
        petNickname = jsonObj.optString("pet_nickname")
        propId = jsonObj.optString("prop_id")
    }

    override fun encode(): ByteArray {
        return try {
            GsonUtils.gson.toJson(this).toByteArray(Charset.forName("UTF-8"))
        } catch (ignore: Exception) {
            ByteArray(0)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, petProfile)
        ParcelUtils.writeToParcel(dest, spacePropId)
        ParcelUtils.writeToParcel(dest, petNickname)
        ParcelUtils.writeToParcel(dest, propId)
    }

    override fun describeContents(): Int {
        return 0
    }

}
