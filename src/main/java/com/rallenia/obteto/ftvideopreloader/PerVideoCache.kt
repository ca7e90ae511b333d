/*
 * Decides from current and total progress whether a video has cached enough.
 */
package com.rallenia.obteto.ftvideopreloader

interface PerVideoCache {
    /**
     * 判断是否缓存完毕
     */
    fun update(current: Long,total: Long): Boolean
}
