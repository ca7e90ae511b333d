/*
 * Works out how long a group has left before it dissolves, measured from its creation time and a
 * lifetime in hours, and returns a dissolved flag together with a localized remaining-time label.
 */
package com.rallenia.obteto.local.utils

import com.rallenia.obteto.R
import com.rallenia.obteto.local.MainApp

class LaterDissolveTimeUtil {

    class LaterDissolveTimeBean(var isDissolve: Boolean = false, var dissolveTime: String = "")

    companion object {

        /**
         *  根据endTimeMillis 计算解散时间并返回是否解散以及对应的解散时间
         *  @param createTime 群创建时间
         *  @param maxHour    群解散时长(小时)
         * */
        fun getDissolveTime(createTime: Long, maxHour: Int): LaterDissolveTimeBean {
            // Remaining ms = lifetime − elapsed. Example: maxHour 24 with 30 minutes elapsed
            // leaves 84,600,000 ms, which is 84,600 s.
            var endTimeMillis : Long = maxHour * 60 * 60 * 1000 - (System.currentTimeMillis() - createTime)
            val diffTime = endTimeMillis / 1000
            val dissolveTimeBean = LaterDissolveTimeBean()
            // Integer division truncates toward zero, so up to 999 ms overdue still gives diffTime
            // 0, which reads as not dissolved and shows "0" seconds. When the group is dissolved,
            // dissolveTime stays "".
            if (diffTime < 0) {
                //已经解散了
                dissolveTimeBean.isDissolve = true
            } else {
                dissolveTimeBean.isDissolve = false
                // Above 3600 s shows whole hours (84,600 s → "23" + hour), below 60 s shows
                // seconds, and anything from 60 to 3600 s inclusive shows whole minutes, so
                // exactly 3600 s reads as "60" minutes.
                val dissolveTimeStr = if (diffTime > 60 * 60) {
                    (diffTime / 60 / 60).toString() + MainApp.getInstance().applicationContext.getString(R.string.hour)
                } else if (diffTime < 60) {
                    diffTime.toString() + MainApp.getInstance().applicationContext.getString(R.string.pickerview_seconds)
                } else {
                    (diffTime / 60).toString() + MainApp.getInstance().applicationContext.getString(R.string.minute)
                }
                dissolveTimeBean.dissolveTime = dissolveTimeStr
            }

            return dissolveTimeBean
        }
    }
}
