/*
 * Describes one picture slot of an order: three Int flags, two time strings, the picture itself
 * and an address.
 */
package com.rallenia.obteto.common.api.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class OrderPicBean : Serializable {

    /**
     * 是不是已经拍照
     */
    @SerializedName("take_pic_state")
    var isTookPicture = 0

    /**
     * 是不是当天拍照
     */
    @SerializedName("is_today")
    var isToday = 0

    /**
     * 是不是首日拍照
     */
    @SerializedName("is_first_day")
    var isFirstDay = 0

    @SerializedName("time_info")
    var todayTime: String? = null

    @SerializedName("date")
    var weekDayTime: String? = null

    @SerializedName("pic_info")
    var pictureInfo: PicBean? = null

    /**
     * With no annotation, Gson reads this from the key address, the field's own name.
     */
    var address: AddressBean? = null
}
