/*
 * Never reports done, so update returns false for any input.
 */
package com.rallenia.obteto.ftvideopreloader

class PerVideoCacheEmpty : PerVideoCache {
    override fun update(current: Long, total: Long): Boolean {
        return false
    }
}
