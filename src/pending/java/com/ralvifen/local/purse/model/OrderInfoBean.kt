/*
 * Holds one order line; the fields lack SerializedName, so under Gson's default naming their
 * snake_case names serve as keys.
 */
package com.ralvifen.local.purse.model

import androidx.annotation.Keep

@Keep
class OrderInfoBean {
    var activity_id: String = ""
    var activity_type: Int = 0
    var sku_id: String? = ""
    var snapshot_id: String? = ""
    var price: Int = 0
    var cnt: Int = 1
    var campaign_ids: ArrayList<String>? = null
}
