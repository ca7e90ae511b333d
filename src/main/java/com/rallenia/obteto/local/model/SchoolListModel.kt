/*
 * Wraps a nullable list of SchoolBean read from the school_list key. It is Parcelable because
 * SchoolBean is too.
 */
package com.rallenia.obteto.local.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class SchoolListModel(@SerializedName("school_list")  var schoolList: List<SchoolBean>?) : Parcelable
