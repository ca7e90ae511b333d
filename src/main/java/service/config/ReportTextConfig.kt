/*
 * Describes one report reason with its solution texts, read by Gson field names and passable
 * between Android components as a Parcelable.
 */
package service.config

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ReportTextConfig(
    @SerializedName("id") val id: String? = "",
    @SerializedName("reason") val reason: String = "",
    @SerializedName("solution_title") val solutionTitle: String = "",
    @SerializedName("solution_content") val solutionContent: String = "",
    @SerializedName("not_resolved") val notResolved: String = "",
    @SerializedName("content") val content: String = "",
    var isSelected: Boolean = false
) : Parcelable
