/*
 * Holds display data for one item tag, mapped by Gson: an end time, background and text colors as
 * strings, icon fields, a name key, a position and a show type.
 */
package com.rallenia.obteto.local.recourse

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
public class ItemTags {

    @SerializedName("end_time")
    var endTime: Long = 0

    @SerializedName("background_color")
    var backgroundColor: String = ""

    @SerializedName("text_color")
    var textColor: String = ""

    @SerializedName("icon")
    var icon: String = ""

    @SerializedName("show_name_key")
    var showNameKey = ""

    @SerializedName("icon_path")
    var iconPath: String = ""

    /**
     * Defaults to 1 when the key is absent, like tagShowType.
     */
    @SerializedName("pos")
    var pos: Int = 1

    /**
     * 标注类型
     */
    @SerializedName("tag_show_type")
    var tagShowType: Int = 1
}
