/*
 * Wraps the order endpoints in callback methods. The methods that send a request build a URL from
 * a path constant and issue a GET with query params or a POST with a form body through the shared
 * SimpleHttpClient. They hand the parsed bean, or its list, to success, and the message to error,
 * with null turned into an empty string. String order ids are parsed to integers, and an id of 0
 * or less is left out of the query rather than sent.
 */
package com.rallenia.obteto.common.api

import com.rallenia.obteto.common.api.bean.HistoryDeliverOrderBean
import com.rallenia.obteto.common.api.bean.OrderBean
import com.rallenia.obteto.common.api.bean.SubmitPrintDataBean
import com.rallenia.obteto.common.api.bean.WeekBean
import com.rallenia.obteto.common.api.bean.WeekInfoBean
import com.rallenia.obteto.common.api.http.HttpError
import com.rallenia.obteto.common.api.http.SimpleHttpClient
import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.common.utils.NetworkUtils
import com.rallenia.obteto.common.utils.RegexUtils

import okhttp3.FormBody

import org.json.JSONArray
import org.json.JSONObject

/**
 * orders api
 */
class OrderAPI : BaseAPI() {

	companion object {
		@Deprecated("Deprecated")
		private const val PATH_ORDER_LIST = "/Website/view/forder/GetOrder"

		@Deprecated("Deprecated")
		private const val PATH_ORDER_DETAIL = "/Website/view/forder/GetOrderDetail"

		@Deprecated("Deprecated")
		private const val PATH_HISTORY_ORDER_LIST = "/Website/view/forder/HistoryList"

		@Deprecated("Deprecated")
		private const val PATH_CHOOSE_IMAGE_TO_PRINT = "/Website/view/fugc/GetWeekPicList"

		@Deprecated("Deprecated")
		private const val PATH_SUBMIT_ORDER = "/Website/view/forder/PrintPics"

		@Deprecated("Deprecated")
		private const val PATH_NEW_USER_ORDER = "/Website/view/forder/GetNewUserOrder"

		@Deprecated("Deprecated")
		private const val PATH_SET_ADDRESS = "/Website/view/forder/SetAddress"
	}

	/**
	 * Loads the new-user order, or the detail of the given order when an id is passed.
	 */
	fun getNewUserOrder(
		orderId: String? = null,
		success: (OrderBean?) -> Unit,
		error: (String) -> Unit
	) {
		// With no id, the new-user endpoint is called without params; otherwise the request falls
		// through to the order detail lookup.
		if (orderId.isNullOrEmpty()) {
			val url = buildUrl(PATH_NEW_USER_ORDER)
			SimpleHttpClient.instance.get(OrderBean::class.java, url, null, success = { bean ->
				@Suppress("UNCHECKED_CAST")
				success(bean.one as OrderBean?)
			}, error = { _, message ->
				error(message.orEmpty())
			})
		} else {
			// When numberRegex does not match, the id becomes 0, and getOrderDetail then leaves it
			// out, so the server receives no order_id.
			val id = if (RegexUtils.numberRegex.matches(orderId)) {
				orderId.toInt()
			} else {
				0
			}
			getOrderDetail(id, success, error)
		}
	}

	/**
	 * @param orderId order to load; values of 0 or less send no order id
	 */
	fun getOrderDetail(
		orderId: Int,
		success: (OrderBean?) -> Unit,
		error: (String) -> Unit
	) {
		val params = hashMapOf<String, String>().apply {
			// For an orderId of 0 or -3 the map stays empty, so the request carries no order_id
			// key.
			if (orderId > 0) {
				put("order_id", "$orderId")
			}
		}
		val url = buildUrl(PATH_ORDER_DETAIL)
		SimpleHttpClient.instance.get(OrderBean::class.java, url, params, success = { bean ->
			@Suppress("UNCHECKED_CAST")
			success(bean.one as OrderBean?)
		}, error = { _, message ->
			error(message.orEmpty())
		})
	}

	/**
	 * Loads the feeds to print; a non-numeric order id is sent as 0.
	 */
	fun getWeekToPrintFeedList(
		orderId: String? = null,
		success: (OrderBean?) -> Unit,
		error: (String) -> Unit
	) {
		// Null, empty and non-matching ids all become 0, and unlike getNewUserOrder this always
		// goes to the order list endpoint.
		val id = if (orderId == null || orderId.isEmpty()) {
			0
		} else if (RegexUtils.numberRegex.matches(orderId)) {
			orderId.toInt()
		} else {
			0
		}
		getToPrintFeedList(id, success, error)
	}

	fun getToPrintFeedList(
		orderId: Int,
		success: (OrderBean?) -> Unit,
		error: (String) -> Unit
	) {
		val params = hashMapOf<String, String>().apply {
			if (orderId > 0) {
				put("order_id", "$orderId")
			}
		}
		val url = buildUrl(PATH_ORDER_LIST)
		SimpleHttpClient.instance.get(OrderBean::class.java, url, params, success = { bean ->
			@Suppress("UNCHECKED_CAST")
			success(bean.one as OrderBean?)
		}, error = { _, message ->
			error(message.orEmpty())
		})
	}

	/**
	 * Only the weekBean inside the response is passed on, so success gets null when either the
	 * response bean or its weekBean is absent.
	 */
	fun getWeekImages(success: (WeekBean?) -> Unit, error: (String) -> Unit) {
		val url = buildUrl(PATH_CHOOSE_IMAGE_TO_PRINT)
		SimpleHttpClient.instance.get(WeekInfoBean::class.java, url, success = { bean ->
			@Suppress("UNCHECKED_CAST")
			success((bean.one as WeekInfoBean?)?.weekBean)
		}, error = { _, message ->
			error(message.orEmpty())
		})
	}

	/**
	 * Submits the chosen pictures for printing; fails locally without login or network.
	 */
	fun submitPrint(
		orderId: Int,
		dataBeanList: List<SubmitPrintDataBean>,
		success: () -> Unit,
		error: (String) -> Unit
	) {
		// All three guards report the same local error message; the login data is only checked for
		// presence and is not sent.
		val bean = SimpleHttpClient.instance.localKitListener?.getCurrentLoginData()
		if (orderId < 1 || bean == null || !NetworkUtils.isNetworkAvailable(BaseContext.context)) {
			error(HttpError.localError().orEmpty())
		} else {
			// Each bean is serialized with Gson and reparsed into a JSONObject, so the whole array
			// posts as one JSON string in choose_data; an empty list sends "[]".
			val json = JSONArray().apply {
				dataBeanList.forEach { data ->
					val string = SimpleHttpClient.gson.toJson(data)
					val obj: JSONObject = JSONObject(string)
					put(obj)
				}
			}
			val url = buildUrl(PATH_SUBMIT_ORDER)
			val formBody = FormBody.Builder().apply {
				add("order_id", "$orderId")
				add("choose_data", "$json")
			}.build()
			// The response body is typed as Any and ignored; success only signals that the post
			// completed.
			SimpleHttpClient.instance.post(Any::class.java, url, formBody, success = {
				success()
			}, error = { _, message ->
				error(message.orEmpty())
			})
		}
	}

	/**
	 * Unlike submitPrint, neither id is checked here, so any values, including 0, are posted as
	 * given.
	 */
	fun bindAddress(addressId: Int, orderId: Int, success: () -> Unit, error: (String) -> Unit) {
		val url = buildUrl(PATH_SET_ADDRESS)
		val formBody = FormBody.Builder().apply {
			add("address_id", "$addressId")
			add("order_id", "$orderId")
		}.build()
		SimpleHttpClient.instance.post(Any::class.java, url, formBody, success = {
			success()
		}, error = { _, message ->
			error(message.orEmpty())
		})
	}

	fun getOrderHistoryList(
		pageIndex: Int = 1,
		pageSize: Int = 10,
		success: (List<OrderBean>?) -> Unit,
		error: (String) -> Unit
	) {
		// Paging defaults to page 1 with 10 items; success receives the list from
		// HistoryDeliverOrderBean, or null when that bean is missing.
		val url = buildUrl(PATH_HISTORY_ORDER_LIST)
		val params = hashMapOf<String, String>().apply {
			put("page", "$pageIndex")
			put("page_size", "$pageSize")
		}
		SimpleHttpClient.instance.get(HistoryDeliverOrderBean::class.java, url, params, success = {
				bean ->
			@Suppress("UNCHECKED_CAST")
			val deliverOrderBean = bean.one as HistoryDeliverOrderBean?
			success(deliverOrderBean?.list)
		}, error = { _, message ->
			error(message.orEmpty())
		})
	}

}
