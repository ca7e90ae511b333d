/*
 * Gson model for the "properties" object of a widget action. Keys map one-to-one onto nullable
 * fields, and any key that is absent stays null.
 */
package service.widget

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class VideoPlayerWidgetBean {
    @SerializedName("cornerRadius")
    var cornerRadius: Double? = null
    @SerializedName("coverImageUrl")
    var coverImageUrl: String? = null
    @SerializedName("frame")
    var frame: FrameDTO? = null
    @SerializedName("isMuted")
    var isMuted: Boolean? = null
    @SerializedName("videoUrl")
    var videoUrl: String? = null

    @Keep
    class FrameDTO {
        @SerializedName("height")
        var height: Int? = null
        @SerializedName("left")
        var left: Int? = null
        @SerializedName("top")
        var top: Int? = null
        @SerializedName("width")
        var width: Int? = null
    }
}
