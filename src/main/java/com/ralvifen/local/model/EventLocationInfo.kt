/*
 * Holds a geocoded address plus coordinates that Gson reads from geo_ and lat/lon keys, and passes
 * it through a Parcel as eight strings. writeToParcel and CREATOR use the same field order. Every
 * value is a String, so a reorder on one side still reads without error but silently swaps fields,
 * such as lat and lon.
 */
package com.ralvifen.local.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class EventLocationInfo(
    @SerializedName("geo_administrative_area") val geoAdministrativeArea: String, // 省份
    @SerializedName("geo_country") val geoCountry: String, //国家
    @SerializedName("geo_locality") val geoLocality: String, //城市
    @SerializedName("geo_sub_administrative_area") val geoSubAdministrativeArea: String, //下属城区
    @SerializedName("geo_sub_locality") val geoSubLocality: String, // 城区下属街道
    @SerializedName("geo_thoroughfare") val geoThoroughfare: String, // 街道信息
    @SerializedName("lat") val lat: String, // 纬度
    @SerializedName("lon") val lon: String  // 经度
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(geoAdministrativeArea)
        parcel.writeString(geoCountry)
        parcel.writeString(geoLocality)
        parcel.writeString(geoSubAdministrativeArea)
        parcel.writeString(geoSubLocality)
        parcel.writeString(geoThoroughfare)
        // Coordinates stay strings here, so their text, not a parsed number, goes into the parcel.
        parcel.writeString(lat)
        parcel.writeString(lon)
    }

    companion object CREATOR : Parcelable.Creator<EventLocationInfo> {
        override fun createFromParcel(parcel: Parcel): EventLocationInfo {
            // A null string at any slot throws NullPointerException at its !!, before the object
            // is built.
            return EventLocationInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<EventLocationInfo?> {
            return arrayOfNulls(size)
        }
    }
}
