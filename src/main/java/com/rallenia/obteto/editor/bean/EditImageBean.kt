/*
 * Parcelable holder for an image to edit: a path or resource id, a widget id, margins and a photo
 * id, all with defaults.
 */
package com.rallenia.obteto.editor.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class EditImageBean(
    var imagePath: String? = "",
    var imageResId: Int = 0,
    var widgetId: Int = -1,
    var topmargin: Int = 0,
    var leftmargin: Int = 0,
    var photoId: String = ""
) : Parcelable
