/*
 * Done when current reaches progress percent of total; 30 of 100 meets 30.
 */
package com.rallenia.obteto.ftvideopreloader

class PerVideoCacheByProgress(private val progress: Int) : PerVideoCache {
    override fun update(current: Long, total: Long): Boolean {
        return (current * 100f / total).toInt() >= progress
    }
}
