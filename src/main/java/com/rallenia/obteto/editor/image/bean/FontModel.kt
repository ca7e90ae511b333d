/*
 * Describes one selectable font by id and display name; url may be null.
 */
package com.rallenia.obteto.editor.image.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class FontModel(
    val id: String,
    val name: String,
    val url: String?
) : Parcelable
