/*
 * One picture entry of an order, with its picture, date and time text, and three Int flags rather
 * than Booleans.
 */
package com.ralvifen.common.api.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class OrderPicBean : Serializable {

    @SerializedName("pic_info")
    var pictureInfo: PicBean? = null

    @SerializedName("date")
    var weekDayTime: String? = null

    @SerializedName("is_first_day")
    var isFirstDay = 0

    @SerializedName("is_today")
    var isToday = 0

    @SerializedName("time_info")
    var todayTime: String? = null

    /**
     * With no key annotation, Gson reads this from the key address.
     */
    var address: AddressBean? = null

    @SerializedName("take_pic_state")
    var isTookPicture = 0

}
