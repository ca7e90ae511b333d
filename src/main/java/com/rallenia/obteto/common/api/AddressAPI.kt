/*
 * Wraps the address endpoints in callback-based methods. Each method builds a URL from a fixed
 * path with BaseAPI.buildUrl, then sends a GET or a form-encoded POST through the shared
 * SimpleHttpClient instance. It maps that client's callbacks onto simpler ones. A null error
 * message becomes an empty string, and only editAddress passes the error code on. No method
 * returns a value, so results arrive only through the callbacks.
 */
package com.rallenia.obteto.common.api

import com.rallenia.obteto.common.api.bean.AddressBean
import com.rallenia.obteto.common.api.http.SimpleHttpClient
import okhttp3.FormBody

class AddressAPI : BaseAPI() {

    /**
     * Sends a GET and hands the response's list to success, or an empty list when the response
     * holds none.
     */
    fun getAddressList(success: (list: List<AddressBean>) -> Unit, error: (String) -> Unit) {
        val url = super.buildUrl(PATH_ADDRESS_LIST)
        SimpleHttpClient.instance.get(AddressBean::class.java, url, success = {
            success.invoke(it.list.orEmpty())
        }, error = { _, message ->
            error.invoke(message.orEmpty())
        })
    }

    fun editAddress(
        address: AddressBean,
        orderId: String? = null,
        success: () -> Unit,
        error: (String, String) -> Unit
    ) {

        val url = super.buildUrl(PATH_ADD_ADDRESS)

        // Every field is always written to the form: absent text fields are sent as empty strings
        // and absent region codes as "0".
        val builder = FormBody.Builder()
        builder.add("address_id", address.id ?: "")
        builder.add("username", address.userName ?: "")
        builder.add("mobile", address.mobile ?: "")
        builder.add("location", address.location ?: "")
        builder.add("province_code", address.provinceCode ?: "0")
        builder.add("city_code", address.cityCode ?: "0")
        builder.add("district_code", address.districtCode ?: "0")

        // order_id is added only when a caller supplies one, so calls without an order send the
        // form without that field.
        if (orderId != null) {
            builder.add("order_id", orderId)
        }

        // The response is parsed as Any and ignored, so success receives nothing; error receives
        // the client's code along with the message.
        SimpleHttpClient.instance.post(
            Any::class.java,
            url,
            builder.build(),
            success = {
                success.invoke()
            },
            error = { code, message -> error(code, message.orEmpty()) }
        )
    }

    /**
     * Posts address_id as the only form field and drops the client's error code, passing error
     * just the message.
     */
    fun deleteAddress(addressId: String, success: () -> Unit, error: (String) -> Unit) {
        val url = super.buildUrl(PATH_DEL_ADDRESS)
        val builder = FormBody.Builder()
        builder.add("address_id", addressId)
        SimpleHttpClient.instance.post(Any::class.java, url, builder.build(), {
            success.invoke()
        }, { _, message ->
            error.invoke(message.orEmpty())
        })
    }

    /**
     * Sends the same single-field form as deleteAddress, but to the default-address path.
     */
    fun setAsDefault(addressId: String, success: () -> Unit, error: (String) -> Unit) {
        val url = super.buildUrl(PATH_AS_DEFAULT_ADDRESS)
        val builder = FormBody.Builder()
        builder.add("address_id", addressId)
        SimpleHttpClient.instance.post(Any::class.java, url, builder.build(), {
            success.invoke()
        }, { _, message ->
            error.invoke(message.orEmpty())
        })
    }

    companion object {

        @Deprecated("Deprecated")
        private const val PATH_ADDRESS_LIST = "/Website/view/faddress/GetList"

        @Deprecated("Deprecated")
        private const val PATH_ADD_ADDRESS = "/Website/view/faddress/Save"

        @Deprecated("Deprecated")
        private const val PATH_DEL_ADDRESS = "/Website/view/faddress/Delete"

        @Deprecated("Deprecated")
        private const val PATH_AS_DEFAULT_ADDRESS = "/Website/view/faddress/Default"

    }
}
