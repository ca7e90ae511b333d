/*
 * Holds one postal address read from JSON by Gson, with snake_case server keys mapped to camelCase
 * fields. It joins region names into one display string, flags an address with no mobile number,
 * and compares addresses by value.
 */
package com.ralvifen.common.api.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class AddressBean : Serializable {
    @SerializedName(value = "address_id")
    var id: String? = null

    @SerializedName(value = "username")
    var userName: String? = null
    var mobile: String? = null

    /**
     * see [.ADDRESS_IS_DEFAULT], [.ADDRESS_IS_NORMAL]
     */
    @SerializedName(value = "defaulted")
    var isDefaultAddress = 0

    @SerializedName(value = "province_code")
    var provinceCode: String? = null

    @SerializedName(value = "city_code")
    var cityCode: String? = null

    @SerializedName(value = "district_code")
    var districtCode: String? = null
    var location: String? = null
    var province: String? = null
    var city: String? = null
    var district: String? = null
    /**
     * Appends the non-null parts in province, city, district order; only city and district get the
     * separator in front, so "P", "C", null gives "P C", while null, "C", null gives " C" with a
     * leading separator.
     */
    fun getAddress(spliterator: String = " "): String {
        val strBuilder = StringBuilder()
        if (province != null) {
            strBuilder.append(province)
        }
        if (city != null) {
            strBuilder.append(spliterator)
            strBuilder.append(city)
        }
        if (district != null) {
            strBuilder.append(spliterator)
            strBuilder.append(district)
        }
        return strBuilder.toString()
    }

    /**
     * Only mobile decides this: null or "" is invalid, whatever the other fields hold.
     */
    fun isInvalidAddress(): Boolean {
        return mobile == null || mobile!!.isEmpty()
    }

    /**
     * Compares ten fields; location is not among them, so beans differing only in location are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is AddressBean) {
            return false
        }
        val address = other
        return id == address.id && userName == address.userName && mobile == address.mobile && isDefaultAddress == address.isDefaultAddress && provinceCode == address.provinceCode && cityCode == address.cityCode && districtCode == address.districtCode && province == address.province && city == address.city && district == address.district
    }

    /**
     * Hashes the same ten fields as equals, via a list, so equal beans give equal hash codes.
     */
    override fun hashCode(): Int {
        return listOf(id, userName, mobile, isDefaultAddress, provinceCode, cityCode, districtCode,
                province, city, district).hashCode()
    }

    /**
     * Values for isDefaultAddress, whose initial 0 equals ADDRESS_IS_NORMAL.
     */
    companion object {
        const val ADDRESS_IS_DEFAULT = 1
        const val ADDRESS_IS_NORMAL = 0
    }
}
