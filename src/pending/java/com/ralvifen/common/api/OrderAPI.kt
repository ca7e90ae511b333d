/*
 * Wraps the order endpoints in callback-style methods. Each request passes a path constant to
 * buildUrl and goes through SimpleHttpClient's shared instance, as a GET with a query map or a
 * POST with a form body. The ResultBean reply is unwrapped into a domain object for the success
 * callback, while the error callback gets only the failure message and the code is dropped.
 * getNewUserOrder and getWeekToPrintFeedList parse a string ID and delegate to getOrderDetail and
 * getToPrintFeedList. No state is kept between calls, and only submitPrint checks local conditions
 * before sending.
 */
package com.ralvifen.common.api

import com.ralvifen.common.api.bean.HistoryDeliverOrderBean
import com.ralvifen.common.api.bean.OrderBean
import com.ralvifen.common.api.bean.ResultBean
import com.ralvifen.common.api.bean.SubmitPrintDataBean
import com.ralvifen.common.api.bean.WeekBean
import com.ralvifen.common.api.bean.WeekInfoBean
import com.ralvifen.common.api.http.HttpError
import com.ralvifen.common.api.http.SimpleHttpClient
import com.ralvifen.common.base.BaseContext
import com.ralvifen.common.utils.NetworkUtils
import com.ralvifen.common.utils.RegexUtils
import okhttp3.FormBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class OrderAPI : BaseAPI() {

    companion object {
        @Deprecated("Deprecated")
        const val PATH_ORDER_DETAIL = "/Website/view/forder/GetOrderDetail"

        @Deprecated("Deprecated")
        const val PATH_SUBMIT_ORDER = "/Website/view/forder/PrintPics"
        @Deprecated("Deprecated")
        const val PATH_NEW_USER_ORDER = "/Website/view/forder/GetNewUserOrder"
        @Deprecated("Deprecated")
        const val PATH_ORDER_LIST = "/Website/view/forder/GetOrder"
        @Deprecated("Deprecated")
        const val PATH_CHOOSE_IMAGE_TO_PRINT = "/Website/view/fugc/GetWeekPicList"
        /**
         * 历史发货单地址
         */
        @Deprecated("Deprecated")
        const val PATH_HISTORY_ORDER_LIST = "/Website/view/forder/HistoryList"
        /**
         * 提交收货地址
         */
        @Deprecated("Deprecated")
        const val PATH_SET_ADDRESS = "/Website/view/forder/SetAddress"
    }

    /**
     * Posts the address and order IDs as form fields; success is invoked without the response
     * body, and failure passes on only the message.
     */
    fun bindAddress(addressId: Int, orderId:Int, success: () -> Unit, error: (String) -> Unit) {
        val url = buildUrl(PATH_SET_ADDRESS)
        val body = FormBody.Builder()
            .add("address_id", "$addressId")
            .add("order_id", "$orderId")
            .build()
        SimpleHttpClient.instance.post(Any::class.java, url, body, success = { r: ResultBean<Any> ->
            success.invoke()
        }, fail = { code: String, msg: String ->
            error.invoke(msg)
        })
    }

    /**
     * 获取新客订单，如果已有订单ID，则根据订单ID来获取详情
     */
    fun getNewUserOrder(orderId: String? = null, success: (orderBean: OrderBean?) -> Unit, error: (String) -> Unit) {
        // A null or empty ID sends a parameterless GET to the new-user endpoint instead of looking
        // up a detail.
        if (orderId.isNullOrEmpty()) {
            val url = buildUrl(PATH_NEW_USER_ORDER)
            SimpleHttpClient.instance.get(OrderBean::class.java, url, null, success = { r: ResultBean<OrderBean?> ->
                success.invoke(r.one)
            }, fail = { code: String, msg: String ->
                error.invoke(msg)
            })
        } else {
            // An ID matching numberRegex is parsed, so "42" becomes 42; any other text becomes 0,
            // which getOrderDetail then sends without an order_id.
            val id = if (RegexUtils.numberRegex.matches(orderId)) orderId.toInt() else 0
            getOrderDetail(id, success, error)
        }
    }

    fun getOrderDetail(orderId: Int, success: (orderBean: OrderBean?) -> Unit, error: (String) -> Unit) {
        val params: MutableMap<String, String> = HashMap()
        // Zero or negative IDs leave the map empty, so the request carries no order_id at all.
        if (orderId > 0) {
            params["order_id"] = "$orderId"
        }
        val url = buildUrl(PATH_ORDER_DETAIL)

        SimpleHttpClient.instance.get(OrderBean::class.java, url, params, success = { r: ResultBean<OrderBean?> ->
            success.invoke(r.one)
        }, fail = { code: String, msg: String ->
            error.invoke(msg)
        })
    }

    /**
     * 获取历史订单列表
     */
    fun getOrderHistoryList(pageIndex: Int = 1, pageSize: Int = 10, success: (orderBeans: List<OrderBean>?) -> Unit, error: (String) -> Unit) {
        val url = buildUrl(PATH_HISTORY_ORDER_LIST)
        val params: MutableMap<String, String> = HashMap()
        params["page"] = "$pageIndex"
        params["page_size"] = "$pageSize"
        // The reply wraps the list in HistoryDeliverOrderBean; a null body yields a null list
        // rather than an error.
        SimpleHttpClient.instance.get(HistoryDeliverOrderBean::class.java, url, params, success = { r: ResultBean<HistoryDeliverOrderBean?> ->
            val one = r.one
            success.invoke(one?.list)
        }, fail = { code: String, msg: String ->
            error.invoke(msg)
        })
    }

    /**
     * 根据订单ID获取待打印的订单数据
     */
    fun getToPrintFeedList(orderId: Int, success: (orderBean: OrderBean?) -> Unit, error: (String) -> Unit) {
        val params: MutableMap<String, String> = HashMap()
        // Same rule as getOrderDetail: order_id is sent only for IDs above 0.
        if (orderId > 0) {
            params["order_id"] = "$orderId"
        }
        val url = buildUrl(PATH_ORDER_LIST)
        SimpleHttpClient.instance.get(OrderBean::class.java, url, params, success = { r: ResultBean<OrderBean?> ->
            success.invoke(r.one)
        }, fail = { code: String, msg: String ->
            error.invoke(msg)
        })
    }

    /**
     * 获取每周可打印的图片
     */
    fun getWeekImages(success: (orderBeans: WeekBean?) -> Unit, error: (String) -> Unit) {
        val url = buildUrl(PATH_CHOOSE_IMAGE_TO_PRINT)
        SimpleHttpClient.instance.get(WeekInfoBean::class.java, url, success = { r: ResultBean<WeekInfoBean?> ->
            val weekInfoBean = r.one
            if (weekInfoBean != null) {
                success.invoke(weekInfoBean.weekBean)
            } else {
                success.invoke(null)
            }
        }, fail = { code: String, msg: String ->
            error.invoke(msg)
        })
    }

    /**
     * 解析字符串订单ID后获取待打印的订单数据
     */
    fun getWeekToPrintFeedList(orderId: String? = null, success: (orderBean: OrderBean?) -> Unit, error: (String) -> Unit) {
        // Null, empty or non-matching IDs all map to 0, so getToPrintFeedList requests without an
        // order_id.
        val id = if (orderId.isNullOrEmpty()) {
            0
        } else {
            if (RegexUtils.numberRegex.matches(orderId)) orderId.toInt() else 0
        }
        getToPrintFeedList(id, success, error)
    }

    /**
     * 提交打印
     */
    @Throws(JSONException::class)
    fun submitPrint(orderId: Int, dataBeanList: List<SubmitPrintDataBean>, success: () -> Unit, error: (String) -> Unit) {
        val kitListener = SimpleHttpClient.instance.localKitListener
        val currentLoginData = kitListener?.currentLoginData
        // Nothing is sent when the order ID is below 1, when there is no listener or no login
        // data, or when the network is unavailable; the caller instead gets
        // HttpError.localError().
        if ((orderId < 1) || (currentLoginData == null) || !NetworkUtils.isNetworkAvailable(BaseContext.getContext())) {
            error.invoke(HttpError.localError())
        } else {
            val array = JSONArray()
            // Each bean is serialized with Gson and reparsed so the array holds JSON objects
            // rather than strings; an empty list yields "[]".
            for (data in dataBeanList) {
                array.put(JSONObject(SimpleHttpClient.gson.toJson(data)))
            }
            val url = buildUrl(PATH_SUBMIT_ORDER)
            val body = FormBody.Builder()
                .add("order_id", "$orderId")
                .add("choose_data", "$array")
                .build()
            // Success and fail handlers are passed positionally in that order, matching the named
            // arguments used by the other calls.
            SimpleHttpClient.instance.post(Any::class.java, url, body, { r: ResultBean<Any> ->
                success.invoke()
            }, { code: String, msg: String ->
                error.invoke(msg)
            })
        }
    }
}
