/*
 * Describes a space's user states, user positions, background ids and background assets, read from
 * JSON by Gson and passed between Android components as a Parcelable. writeToParcel and
 * createFromParcel must stay in lockstep. Each nullable map is written as a 0 or 1 presence flag,
 * then its size, then key and value strings in iteration order, while the list and the two ids are
 * written directly. createFromParcel reads that same sequence back, rebuilding userState as an
 * insertion-ordered LinkedHashMap and backgroundAsset as a HashMap.
 */
package com.ralvifen.local.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

@Keep
data class SpaceInfo(
    @SerializedName("user_state")
    var userState: MutableMap<String, String>? = HashMap(),
    @SerializedName("user_pos")
    var userPos: MutableList<String> = ArrayList(),
    @SerializedName("backg_id")
    var backgroundId: String = "",
    @SerializedName("backg_user_id")
    var backgroundUserId: String = "",
    @SerializedName("backg_assets")
    var backgroundAsset: HashMap<String, String>? = HashMap(),
) :

    Parcelable {

    /**
     * No file descriptors are written, so this returns 0.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Example: a map {"a":"x"} writes 1, 1, "a", "x", while a null map writes only 0, which
        // the reader turns back into null.
        userState?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { entry ->
                out.writeString(entry.key)
                out.writeString(entry.value)
            }
        } ?: out.writeInt(0)
        // userPos and both ids are non-null properties, so they go out with no presence flag.
        out.writeStringList(userPos)
        out.writeString(backgroundId)
        out.writeString(backgroundUserId)
        // Written in the same flag, size and pairs layout as userState, and read back last.
        backgroundAsset?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { entry ->
                out.writeString(entry.key)
                out.writeString(entry.value)
            }
        } ?: out.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<SpaceInfo> {
        // Map entries are read as-is, nulls included, so the maps are built loosely typed and cast
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SpaceInfo {
            val userState =
                if (parcel.readInt() == 0) null else {
                    val userStateSize = parcel.readInt()
                    // Sized from the written count; keys come back in the order they were written.
                    val linkedMap = LinkedHashMap<String?, String?>(userStateSize)
                    for (i in 0 until userStateSize) linkedMap.put(
                        parcel.readString(),
                        parcel.readString(),
                    )
                    linkedMap as MutableMap<String, String>
                }
            val userPos = parcel.createStringArrayList()
            val backgroundId = parcel.readString()
            val backgroundUserId = parcel.readString()
            val backgroundAsset =
                if (parcel.readInt() == 0) null else {
                    val backgroundAssetSize = parcel.readInt()
                    val hashMap = HashMap<String?, String?>(backgroundAssetSize)
                    for (i in 0 until backgroundAssetSize) hashMap.put(
                        parcel.readString(),
                        parcel.readString(),
                    )
                    hashMap as HashMap<String, String>
                }
            // The non-null assertions match writeToParcel, which always writes a list and two
            // strings in these positions.
            return SpaceInfo(userState, userPos!!, backgroundId!!, backgroundUserId!!, backgroundAsset)

        }

        /**
         * Required by Parcelable to build typed arrays; every slot starts null.
         */
        override fun newArray(size: Int): Array<SpaceInfo?> = arrayOfNulls(size)
    }
}
