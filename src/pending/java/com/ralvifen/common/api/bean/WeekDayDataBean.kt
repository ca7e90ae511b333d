/*
 * One day's album entry from JSON: photo id, whether a best photo was chosen, the date, image URLs
 * and the shooting time.
 */
package com.ralvifen.common.api.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class WeekDayDataBean: Serializable {

    @SerializedName("docid")
    var photoId: String? = null

    //是否选择了最佳照片
    @SerializedName("choose_yet")
    var choosePhotoState = STATE_NOT_YET

    //这个才是日期
    @SerializedName("date_time")
    var dateTime: String? = null

    @SerializedName("image_urls")
    var photoUrls: List<String>? = null

    /**
     * Unlike dateTime, this has no key annotation and is read by its own name.
     */
    var date: String? = null

    @SerializedName("take_pic_time")
    var tookPhotoTime: String? = null//拍摄时间

    companion object {
        const val STATE_HAS_CHOSE = 1//已选择
        const val STATE_NOT_YET = 0//未选择
    }

}
