/*
 * Picks one gift entry, ranked first by type tier and then by score.
 */
package com.rallenia.obteto.local.googleMap.util

import com.rallenia.obteto.common.utils.orDefault
import com.rallenia.obteto.local.googleMap.bean.BuzzGiftWrapperBean

fun getMaxScoreBuzz(item: Collection<BuzzGiftWrapperBean>): BuzzGiftWrapperBean {
    return item.sortedBy { it.index }.let { giftList ->
        var maxData = giftList.first()
        // Any nonzero type beats type 0, and a type other than 0 and 2 beats type 2. Within one
        // tier, only a strictly higher score replaces, so on ties the lower index wins. Example:
        // types 0, 2, 1 with scores 9, 1, 0 end on type 1.
        giftList.forEach { current ->
            if ((current.type != 0 && (maxData.type == 0 || (current.type != 2 && maxData.type == 2)))
                || ((current.type == 0) == (maxData.type == 0) && (current.type == 2) == (maxData.type == 2)
                    && maxData.buzzBean?.score.orDefault() < current.buzzBean?.score.orDefault())
            ) maxData = current
        }
        maxData
    }
}

@JvmName("maxScoreBuzzOf")
fun Collection<BuzzGiftWrapperBean>.getMaxScoreBuzz(): BuzzGiftWrapperBean = getMaxScoreBuzz(this)
