/*
 * Wraps the "list" array of a response, keyed by the property name, as nullable OrderBean items.
 */
package com.rallenia.obteto.common.api.bean

import androidx.annotation.Keep

@Keep
class HistoryDeliverOrderBean {
    var list: List<OrderBean>? = null
}
