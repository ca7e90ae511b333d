/*
 * Supplies a new, empty ArrayList of Any on each call.
 */
package com.ralvifen.local.map.adapter

internal object ARGuideAdapterDataList : () -> ArrayList<Any> {
    override fun invoke(): ArrayList<Any> {
        return ArrayList()
    }
}
