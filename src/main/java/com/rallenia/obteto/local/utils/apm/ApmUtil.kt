/*
 * Small helpers for the APM code: joining activity class names, building a task id from the
 * current time plus a four-digit random number, and checking for an optionally negative run of
 * digits.
 */
package com.rallenia.obteto.local.utils.apm

import android.app.Activity

object ApmUtil {

    /**
     * 获取Activity
     */
    fun getAllActivity(activities: ArrayList<Activity>): String {
        val result = StringBuffer()
        for (activity in activities) {
            result.append(activity.javaClass.simpleName)
            result.append(",")
        }
        // Drops the trailing comma, so [MainActivity, DetailActivity] gives
        // "MainActivity,DetailActivity" and an empty list gives "".
        return if (result.isNotEmpty()) result.toString().substring(0, result.length - 1) else ""
    }

    /**
     * 获取随机数
     */
    fun getRandom(): Int {
        // Math.random() is in [0,1), so the result ranges over 1000..9999.
        return ((Math.random() * 9 + 1) * 1000).toInt()
    }

    /**
     * 获取ID
     */
    fun getTaskId(): String {
        return System.currentTimeMillis().toString() + getRandom()
    }

    /**
     * 判断是否为数字
     */
    fun isDigit(input: String?): Boolean {
        return if (input != null && input.length >= 0) {
            input.trim { it <= ' ' }.let {
                if (it == "") return@isDigit false
                // Blank input is rejected after trimming; a single leading '-' is removed before
                // the digits-only match.
                if (it.startsWith("-")) ("[0-9]*").toRegex().matches(it.substring(1)) else ("[0-9]*").toRegex().matches(it)
            }
        } else {
            false
        }
    }
}
