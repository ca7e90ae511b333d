/*
 * One day's photo choice: a state flag, two date strings, photo URLs and an id.
 */
package com.rallenia.obteto.common.api.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class WeekDayDataBean : Serializable {

    companion object {
        /**
         * A missing choose_yet key leaves STATE_NOT_YET; only 0 and 1 are named here.
         */
        const val STATE_NOT_YET = 0
        const val STATE_HAS_CHOSE = 1
    }

    @SerializedName("choose_yet")
    var choosePhotoState = STATE_NOT_YET

    @SerializedName("date_time")
    var dateTime: String? = null

    @SerializedName("take_pic_time")
    var tookPhotoTime: String? = null

    @SerializedName("image_urls")
    var photoUrls: List<String>? = null

    @SerializedName("docid")
    var photoId: String? = null

    /**
     * Unannotated, so this is read from the key date, separate from date_time above.
     */
    var date: String? = null

}
