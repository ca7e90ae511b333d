/*
 * Parcelable, Gson-mapped wrapper for the JSON area_list array of AreaInfoModel entries; the list
 * itself may be null.
 */
package com.rallenia.obteto.local.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class AreaListModel(
    @SerializedName("area_list")
    var areaList: List<AreaInfoModel>?

) : Parcelable
