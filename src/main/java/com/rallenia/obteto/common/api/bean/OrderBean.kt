/*
 * Holds one order as Gson decodes it: each field takes the value under the JSON key in its
 * annotation and keeps its initial value when that key is absent. Status and type are plain Ints,
 * compared against the companion constants, while the address and pictures arrive as nested beans.
 */
package com.rallenia.obteto.common.api.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class OrderBean : Serializable {

    /**
     * Status codes start at 1, so a missing order_status key leaves ORDER_STATUS_NONE. Nothing
     * here checks the range, so a value outside 1 to 6 still decodes unchanged.
     */
    companion object {
        const val ORDER_STATUS_NONE = 1
        const val ORDER_STATUS_WILL_MADE = 2
        const val ORDER_STATUS_HAD_MADE = 3
        const val ORDER_STATUS_DELIVERING = 4
        const val ORDER_STATUS_DELIVERED = 5
        const val ORDER_STATUS_INVALID = 6

        /**
         * orderType starts at 0, which equals ORDER_TYPE_UNKNOWN when the key is absent.
         */
        const val ORDER_TYPE_UNKNOWN = 0
        const val ORDER_TYPE_WEEK = 1
        const val ORDER_TYPE_DAY = 2
    }

    @SerializedName("express_no")
    var expressNo: String? = null
    @SerializedName("order_no")
    var orderNo: String? = null
    @SerializedName("order_date")
    var orderDatePeriod: String? = null
    @SerializedName("order_id")
    var orderId = 0
    @SerializedName("order_status")
    var orderStatus = ORDER_STATUS_NONE

    @SerializedName("about_arrive_time")
    var aboutArriveTime: String? = null

    @SerializedName("expected_delivery_time")
    var expectedDeliveryTime: String? = null

    @SerializedName("title")
    var title: String? = null

    /**
     * 订单类型
     */
    @SerializedName("order_type")
    var orderType = 0

    @SerializedName("address")
    var address: AddressBean? = null

    @SerializedName("order_period_time")
    var orderPeriodTime: String? = null

    /**
     * Stays null, not empty, when pic_list is missing.
     */
    @SerializedName("pic_list")
    var picList: ArrayList<OrderPicBean>? = null
}
