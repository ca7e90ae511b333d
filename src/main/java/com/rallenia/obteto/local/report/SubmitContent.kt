/*
 * Parcelable attribute and content pair carrying one field of a submitted report.
 */
package com.rallenia.obteto.local.report

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubmitContent(
    val attribute: String,
    val content: String
) : Parcelable {
    /**
     * Declared in the body, so Parcelize leaves it out of the parcel and the data class leaves it
     * out of equals, hashCode and toString; it is back to empty after unparcelling.
     */
    var userId: String = ""
}
