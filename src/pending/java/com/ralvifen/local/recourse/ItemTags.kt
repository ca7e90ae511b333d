/*
 * Gson model of a display tag on a card: icon, position, label key, colors as strings, end time
 * and show type.
 */
package com.ralvifen.local.recourse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ItemTags {

    @SerializedName("icon")
    var icon: String = ""

    /**
     * Position and show type keep their default of 1 when the JSON omits them.
     */
    @SerializedName("pos")
    var pos: Int = 1 //标签位置

    @SerializedName("show_name_key")
    var showNameKey: String = ""

    @SerializedName("text_color")
    var textColor: String = ""

    @SerializedName("background_color")
    var backgroundColor: String = ""

    @SerializedName("icon_path")
    var iconPath: String = ""

    @SerializedName("end_time")
    var endTime: Long = 0

    @SerializedName("tag_show_type")
    var tagShowType: Int = 1
}
