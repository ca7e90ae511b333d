/*
 * Parcelable preview options whose defaults show download and close with showType 0, and
 * subclasses can change them.
 */
package com.rallenia.obteto.gallery.picker.imagepreview.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
open class BasePreviewConfigModel(var showDownload: Boolean = true, var showClose: Boolean = true,var showType: Int = 0) : Parcelable
