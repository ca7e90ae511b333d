/*
 * Done once current reaches maxLength, whatever total is.
 */
package com.rallenia.obteto.ftvideopreloader

class PerVideoCacheBySize(private val maxLength : Long): PerVideoCache {

    override fun update(current: Long, total: Long): Boolean {
        return current>=maxLength

    }
}
