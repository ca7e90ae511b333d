/*
 * Holds a priced asset entry: cnt starts at 1, price at 0, and both IDs start as empty strings.
 */
package com.ralvifen.local.purse.model

import androidx.annotation.Keep

@Keep
class AssetInfoBean {
    var campaign_ids: ArrayList<String>? = null
    var price = 0
    var cnt = 1
    var sku_id: String? = ""
    var snapshot_id: String? = ""
}
