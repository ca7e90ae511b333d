/*
 * Holds a school id and a nullable name. @Parcelize makes it Parcelable.
 */
package com.rallenia.obteto.local.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class SchoolBean(
    var id: Int = 0,
    var name: String?
) : Parcelable
