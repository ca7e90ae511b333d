/*
 * Orders Pair elements by their Double second value, highest first, by swapping the compareValues
 * arguments.
 */
package com.rallenia.obteto.local.helper.conversationlist

import kotlin.Pair

class ScoreDescendingComparator<T> : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        val c = o1 as Pair<*, *>
        val c2 = o2 as Pair<*, *>
        return compareValues(c2.second as Double, c.second as Double)
    }
}
