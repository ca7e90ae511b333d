/*
 * Gson-mapped loading state: SerializedName maps the snake_case JSON keys onto these fields, and
 * the companion holds the loading_type values.
 */
package service.widget

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UnityLoadingModel(
    val id: Int,
    @SerializedName("loading_type") val loadingType: String? = OPER_HIDE,
    val progress : Int = 0,
    @SerializedName("progress_desc") val progressDesc: String? = "" ,
    @SerializedName("progress_speed") val progressSpeed: String? = "",
    @SerializedName("isDebug") val isdebug: Boolean = false
) {
    /**
     * Values for loadingType; a model built in Kotlin without one gets OPER_HIDE.
     */
    companion object {
        const val OPER_HIDE = "hide"
        const val OPER_SHOW = "show"
        const val OPER_PROGRESS = "progress"
        const val OPER_HOT_PROGRESS = "hot_progress"
    }
}
