/*
 * Gson result of an ownership query: the user id it was checked for and a list of per-SKU stats.
 * Each stat holds an owned count, have_num_limit and standard_num values, and whether sale is
 * supported.
 */
package com.rallenia.obteto.local.purse.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

@Keep
class SkuOwnedStatResultBean {
    @SerializedName("check_userid")
    var checkUserId: String = ""

    @SerializedName("stat_list")
    var statList: ArrayList<StatInfo>? = null

    class StatInfo {
        @SerializedName("sku_id")
        var skuId: String =""

        @SerializedName("own_count")
        var ownCount: Int = 0

        @SerializedName("have_num_limit")
        var haveNumLimit: Int = 1

        @SerializedName("standard_num")
        var standardNum: Int = 1

        @SerializedName("is_support_sale")
        var isSupportSale: Boolean = true
    }
}
