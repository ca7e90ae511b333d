/*
 * Orders seats by price ascending, with a null price before any number.
 */
package com.ralvifen.local.googleMap.bean

import kotlin.comparisons.compareValues

class PriceComparator : Comparator<Seat>{
    override fun compare(first: Seat, second: Seat): Int {
        return compareValues(first.price,second.price)
    }
}
