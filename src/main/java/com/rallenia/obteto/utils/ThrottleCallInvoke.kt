package com.rallenia.obteto.utils

import com.rallenia.obteto.common.utils.MMKVHelper

/**
 * 用于限制对某个操作的调用频率，支持内存和磁盘的不同缓存方式
 *
 * ThrottleCallInvoke - 缓存调用类，用于限制方法调用的频率
 *
 * @param interval 调用间隔时间，默认5000毫秒
 * @param diskCacheKey 磁盘缓存key，为空时使用内存缓存
 * @param action 实际要执行的代码块
 */
class ThrottleCallInvoke<T>(
    private val interval: Long = 5000,
    private val diskCacheKey: String = "",
    private val action: (params: T) -> Unit
) {
    val tag = "ThrottleCallInvoke"

    private var memoryLastCallTime: Long = 0L

    /**
     * 尝试执行方法，如果间隔时间内已执行过则不执行
     *
     * @param params 传递给action的参数
     * @return 是否成功执行了方法
     */
    fun invoke(params: T): Boolean {
        val currentTime = System.currentTimeMillis()

        // A non-empty key makes the throttle survive process restarts and be shared by every
        // instance using that key; otherwise it is per instance.
        val cacheTime = if (diskCacheKey.isNotEmpty()) {
            MMKVHelper.getValue<Long>(tag + "_" + diskCacheKey, 0L).toLong()
        } else {
            memoryLastCallTime
        }

        // Example: interval 5000, last call at 10000; a call at 14999 is refused, one at 15000
        // runs. The first call always runs because the stored time starts at 0.
        return if (currentTime - cacheTime >= interval) {
            action.invoke(params)

            // The timestamp is written only after action returns, so a throwing action leaves the
            // throttle open.
            if (diskCacheKey.isNotEmpty()) {
                MMKVHelper.putValue(tag + "_" + diskCacheKey, currentTime)
            } else {
                memoryLastCallTime = currentTime
            }
            true
        } else {
            false
        }
    }
}
