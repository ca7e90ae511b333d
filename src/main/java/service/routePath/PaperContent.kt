/*
 * Carries a page-routing payload as an immutable Parcelable value that can travel in Intents or
 * Bundles, and the four coordinate fields default to empty strings when omitted.
 */
package service.routePath

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class PaperContent(
    val type: String,
    val previousPage: String,
    val bonId: String,
    val paperId: String,
    val from: String,
    val thumbImage: String,
    val userId: String,
    val userName: String,
    val date: Long,
    val friendId: String,
    val sourceLon: String = "",
    val sourceLat: String = "",
    val targetLon: String = "",
    val targetLat: String = ""
) : Parcelable
