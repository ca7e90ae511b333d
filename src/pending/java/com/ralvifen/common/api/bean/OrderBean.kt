/*
 * An order parsed from JSON by Gson, holding its type, status, identifiers, delivery times,
 * per-day pictures and address; type and status are Ints compared against the companion constants.
 */
package com.ralvifen.common.api.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

@Keep
class OrderBean : Serializable {

    @SerializedName("order_type")
    var orderType: Int = ORDER_TYPE_UNKNOWN

    @SerializedName("order_status")
    var orderStatus: Int = ORDER_STATUS_NONE

    @SerializedName("order_no")
    var orderNo: String? = null

    @SerializedName("order_id")
    var orderId: Int = 0

    @SerializedName("expected_delivery_time")
    var expectedDeliveryTime: String? = null

    @SerializedName("about_arrive_time")
    var aboutArriveTime: String? = null

    /**
     * The JSON key is order_date, not the property name.
     */
    @SerializedName("order_date")
    var orderDatePeriod: String? = null

    @SerializedName("order_period_time")
    var orderPeriodTime: String? = null

    @SerializedName("pic_list")
    var picList: ArrayList<OrderPicBean>? = null

    @SerializedName("address")
    var address: AddressBean? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("express_no")
    var expressNo: String? = null


    /**
     * Defaults above apply when a key is missing: type becomes unknown (0) and status becomes 1,
     * since status codes start at 1 and 0 is not a listed status.
     */
    companion object {
        //订单类型
        const val ORDER_TYPE_UNKNOWN = 0
        const val ORDER_TYPE_WEEK = 1//一周
        const val ORDER_TYPE_DAY = 2//一天

        //订单状态
        const val ORDER_STATUS_NONE = 1//无(无状态)
        const val ORDER_STATUS_WILL_MADE = 2//待制作
        const val ORDER_STATUS_HAD_MADE = 3//已制作
        const val ORDER_STATUS_DELIVERING = 4//配送中
        const val ORDER_STATUS_DELIVERED = 5//已配送(已送达)
        const val ORDER_STATUS_INVALID = 6//失效
    }

}
