package com.rallenia.obteto.common.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
class GalleryInfo(
    var showCutRatio: Boolean = true,
    var supportMultiple: Boolean = false,
    var showEdit: Boolean = false,
    var isQuickPick: Boolean = false,
    var fromPage: String = "",
    var isReplace: Boolean = false,
    var showDelete: Boolean = false,
    var page: String = ""
) : Parcelable {
    /**
     * Prints only showCutRatio; other fields are left out of logs.
     */
    override fun toString(): String {
        return "GalleryInfo-- showCutRatio:$showCutRatio"
    }
}
