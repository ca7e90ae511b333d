/*
 * Order item data: activity type, campaign ids, item, snapshot and activity ids, with price
 * starting at 0 and count at 1.
 */
package com.rallenia.obteto.local.purse.model

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
class OrderInfoBean {

    var activity_type = 0
    var campaign_ids: ArrayList<String>? = null
    var price = 0
    var cnt = 1
    var item_id: String? = ""
    var item_type: String? = ""
    var snapshot_id: String? = ""
    var activity_id: String = ""
}
