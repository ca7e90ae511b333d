/*
 * Holds the order list of a reply; null when the key is missing.
 */
package com.ralvifen.common.api.bean

import androidx.annotation.Keep

@Keep
class HistoryDeliverOrderBean {
    var list: List<OrderBean>? = null
}
