/*
 * Holds the Gson-parsed result of an owned-SKU stat query: a nullable list of per-SKU entries plus
 * a check user id, with @SerializedName tying each field to its JSON key.
 */
package com.ralvifen.local.purse.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
class SkuOwnedStatResultBean {

    @SerializedName("stat_list")
    var statList: ArrayList<StatInfo>? = null

    /**
     * Gson builds this through its no-arg constructor, so keys missing from the JSON keep these
     * defaults.
     */
    class StatInfo {
        @SerializedName("own_count")
        var ownCount = 0

        @SerializedName("sku_id")
        var skuId = ""

        @SerializedName("have_num_limit")
        var haveNumLimit = 1

        @SerializedName("standard_num")
        var standardNum = 1

        @SerializedName("is_support_sale")
        var isSupportSale = true

    }

    @SerializedName("check_userid")
    var checkUserId = ""

}
