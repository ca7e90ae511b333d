/*
 * Sends app events and user-profile properties to one shared tracker. Both report methods get the
 * tracker through getStatistics, and the first call creates the StatisticsImpl. The name and JSON
 * are passed on unchanged. The debug flag is checked before each report, but the report is sent
 * whether or not it is set.
 */
package com.ralvifen.statistic

import kotlin.jvm.JvmStatic
import org.json.JSONObject
import unnamed.StatisticsImpl
import unnamed.StatisticsTracker

/**
 * 统计工具类，用于跟踪和上报应用内的事件和用户属性
 */
object StatisticUtils {
    /**----------------------------------------------------------------------
     *  成员变量区
     *---------------------------------------------------------------------*/
    /**
     * 调试模式开关
     */
    var debug: Boolean = false

    /**
     * 统计实现实例的延迟初始化实例
     */
    val statisticsLazy: Lazy<StatisticsTracker> = lazy {
        // Runs only on the first read of value; every later call returns the same instance.
        StatisticsImpl()
    }

    /**----------------------------------------------------------------------
     *  公共方法区
     *---------------------------------------------------------------------*/
    /**
     * 获取统计实现实例
     *
     * @return StatisticsTracker 统计实现实例
     */
    fun getStatistics(): StatisticsTracker {
        return statisticsLazy.value
    }

    /**
     * 事件统计上报
     *
     * @param name 事件名称
     * @param jsonObject 事件参数，使用JSON对象形式
     */
    @JvmStatic
    fun onEventStatistic(name: String, jsonObject: JSONObject?) {
        if (debug) {
            val message = "onEventStatistic: $name => $jsonObject"
        }
        // A null jsonObject is passed to the tracker as is, so the event still goes out with only
        // its name.
        getStatistics().trackEvent(name, jsonObject)
    }

    /**
     * 用户属性设置上报
     *
     * @param json 用户属性，使用JSON对象形式
     */
    @JvmStatic
    fun onProfileSet(json: JSONObject) {
        if (debug) {
            val message = "onProfileSetEvent: $json"
        }
        getStatistics().trackProfileSet(json)
    }
}
