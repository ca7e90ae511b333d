/*
 * Sends address requests for listing, saving, deleting and marking a default address. Each method
 * builds its URL with BaseAPI.buildUrl, sends it through the shared SimpleHttpClient instance, and
 * reports back only through the success and error lambdas it is given. No state is kept between
 * calls.
 */
package com.ralvifen.common.api

import com.ralvifen.common.api.bean.AddressBean
import com.ralvifen.common.api.http.SimpleHttpClient
import okhttp3.FormBody

class AddressAPI: BaseAPI(){

    /**
     * All four paths are deprecated, as is buildUrl, which joins them to the client host.
     */
    companion object {
        @Deprecated("Deprecated")
        const val PATH_ADDRESS_LIST = "/Website/view/faddress/GetList"
        @Deprecated("Deprecated")
        const val PATH_ADD_ADDRESS = "/Website/view/faddress/Save"
        @Deprecated("Deprecated")
        const val PATH_AS_DEFAULT_ADDRESS = "/Website/view/faddress/Default"
        @Deprecated("Deprecated")
        const val PATH_DEL_ADDRESS = "/Website/view/faddress/Delete"
    }

    /**
     * Success receives the list field of the parsed AddressBean. Error receives only the message;
     * the first error argument is dropped.
     */
    fun getAddressList(success: (List<AddressBean>) -> Unit, error: (String) -> Unit) {
        val url = super.buildUrl(PATH_ADDRESS_LIST)
        SimpleHttpClient.getInstance().get(AddressBean::class.java, url, null, {
            success.invoke(it.list)
        } , { _, msg ->
            error.invoke(msg)
        })
    }

    /**
     * Error here is passed to post unchanged, so callers get both error strings, unlike in the
     * other methods.
     */
    fun editAddress(address: AddressBean, orderId: String? = null, success: () -> Unit, error: (String, String) -> Unit){
        val url = super.buildUrl(PATH_ADD_ADDRESS)
        val formBody = FormBody.Builder()
        // Null text fields are sent as empty strings, and null region codes are sent as "0", so
        // every key is always present in the form.
        formBody.add("address_id", address.id ?: "")
        formBody.add("username", address.userName ?: "")
        formBody.add("mobile", address.mobile ?: "")
        formBody.add("location", address.location ?: "")
        formBody.add("province_code", address.provinceCode ?: "0")
        formBody.add("city_code", address.cityCode ?: "0")
        formBody.add("district_code", address.districtCode ?: "0")
        // order_id is added only when orderId is non-null; otherwise the form has no such key at
        // all.
        orderId?.let {
            formBody.add("order_id", it)
        }
        val body = formBody.build()

        // The response is parsed as Any and thrown away; success gets no data.
        SimpleHttpClient.getInstance().post(Any::class.java, url, body, { success.invoke() }, error)
    }

    fun deleteAddress(addressId: String, success: () -> Unit, error: (String) -> Unit) {
        val url = super.buildUrl(PATH_DEL_ADDRESS)
        val formBody = FormBody.Builder()
        formBody.add("address_id", addressId)
        val body = formBody.build()
        SimpleHttpClient.getInstance().post(Any::class.java, url, body, {
            success.invoke()
        }, { _, msg ->
            error.invoke(msg)
        })
    }

    /**
     * Same form and callback shape as deleteAddress, with only the path changed.
     */
    fun setAsDefault(addressId: String, success: () -> Unit, error: (String) -> Unit) {
        val url = super.buildUrl(PATH_AS_DEFAULT_ADDRESS)
        val formBody = FormBody.Builder()
        formBody.add("address_id", addressId)
        val body = formBody.build()

        SimpleHttpClient.getInstance().post(Any::class.java, url, body, {
            success.invoke()
        }, { _, msg ->
            error.invoke(msg)
        })

    }
}
