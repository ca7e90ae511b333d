/*
 * Holds one delivery address as Gson-mapped fields that can also go through Java serialization.
 * The region names and their codes are plain strings, and the default flag is an Int taken from
 * the companion constants. equals and hashCode agree on which fields they compare. getAddress
 * builds a display line from the region names only, and isInvalidAddress checks only the phone
 * number.
 */
package com.rallenia.obteto.common.api.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class AddressBean : Serializable {

    @SerializedName("address_id")
    var id: String? = null
    @SerializedName("username")
    var userName: String? = null
    var mobile: String? = null
    @SerializedName("defaulted")
    var isDefaultAddress = ADDRESS_IS_NORMAL
    /**
     * 收货地址省
     */
    var province: String? = null
    /**
     * 收货地址市
     */
    var city: String? = null
    /**
     * 收货地址区
     */
    var district: String? = null

    @SerializedName("province_code")
    var provinceCode: String? = null
    @SerializedName("city_code")
    var cityCode: String? = null
    @SerializedName("district_code")
    var districtCode: String? = null

    /**
     * 详细地址
     */
    var location: String? = null

    override fun equals(other: Any?): Boolean {
        // Returns false for null or any non-AddressBean argument; location is not compared,
        // and hashCode uses the same fields.
        val bean = other as? AddressBean ?: return false
        return id == bean.id && userName == bean.userName && mobile == bean.mobile &&
                isDefaultAddress == bean.isDefaultAddress &&
                provinceCode == bean.provinceCode && cityCode == bean.cityCode && districtCode == bean.districtCode &&
                province == bean.province && city == bean.city && district == bean.district
    }

    override fun hashCode(): Int {
        // Hashing a list of exactly the fields that equals compares makes equal beans give equal
        // hash codes; adding a field to one method but not the other breaks lookups in hash sets
        // and maps.
        return listOf(id, userName, mobile, isDefaultAddress, provinceCode, cityCode, districtCode,
                province, city, district).hashCode()
    }

    /**
     * Each non-null part is appended, with the separator placed only before city and district:
     * province "A", city "B", district "C" with the default separator give "A B C"; province null
     * with city "B" gives " B"; all three null give an empty string.
     */
    fun getAddress(spliterator: String = " "): String {
        val result = StringBuilder()
        if (province != null) {
            result.append(province)
        }
        if (city != null) {
            result.append(spliterator)
            result.append(city)
        }
        if (district != null) {
            result.append(spliterator)
            result.append(district)
        }
        return result.toString()
    }

    /**
     * True when mobile is null or empty; no other field is checked.
     */
    fun isInvalidAddress(): Boolean {
        return mobile.isNullOrEmpty()
    }

    companion object {
        const val ADDRESS_IS_NORMAL = 0
        const val ADDRESS_IS_DEFAULT = 1
    }
}
