/*
 * Holds one activity entry that Gson fills from JSON, with @SerializedName mapping each snake_case
 * key onto a field.
 */
package com.rallenia.obteto.local.recourse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ActivityInfo {

    /**
     * Keys missing from the JSON keep these defaults of 0 and empty string.
     */
    @SerializedName("activity_type")
    var activityType = 0

    @SerializedName("activity_url")
    var activityUrl: String = ""

    /**
     * 类型描述
     */
    @SerializedName("activity_type_desc_key")
    var activityTypeDescKey: String = ""

    /**
     * 动作描述
     */
    @SerializedName("activity_action_desc_key")
    var activityActionDescKey: String = ""
}
