package com.rallenia.obteto.local.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * @description: 地区信息
 */
@Keep
@Parcelize
class AreaInfoModel(
    var id: Int = 0,
    @SerializedName("parent_id")
    var parent_id: Int = 0,
    var name: String?,
    var grade: Int = 0,//级别
    @SerializedName("city_info")
    var cityInfo: MutableList<AreaInfoModel>? = null

) : Parcelable
