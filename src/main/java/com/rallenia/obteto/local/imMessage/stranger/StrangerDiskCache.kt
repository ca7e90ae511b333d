/*
 * Keeps per-user stranger message data in MMKV under one key, as a wrapper that holds a date and a
 * map keyed by user id. A wrapper whose date falls on an earlier day than server time is discarded
 * on read. saveData keeps the wrapper in memory as wrapBean and writes the whole wrapper on every
 * save. It never reads the stored JSON first.
 */
package com.rallenia.obteto.local.imMessage.stranger

import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.orDefault
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.local.service.GlobalSettingService
import service.friend.core.IDiskCache
import utils.UserInfoServiceManager
import java.util.Calendar
import java.util.Date

class StrangerDiskCache : IDiskCache<StrangerMsgBean> {

    /**
     * Stays null until the first save on this instance. So the first save writes a wrapper holding
     * only the current user's entry, replacing whatever map was stored.
     */
    private var wrapBean: StrangerMsgBeanWrap? = null

    override fun getData(): StrangerMsgBean {
        val json = MMKVHelper.getValue(STRANGER_KEY, "") as? String
        val currentTime = GlobalSettingService.getServiceMillisecond()
        // Stays null when there is no stored JSON or the JSON fails to parse. The fallback below
        // then runs.
        var parsed: StrangerMsgBeanWrap?
        if (!json.isNullOrEmpty()) {
            try {
                val type = object : TypeToken<StrangerMsgBeanWrap>() {}.type
                parsed = GsonUtil.gson.fromJson(json, type)
            } catch (e: Exception) {
                e.printStackTrace()
                parsed = null
            }
        } else {
            parsed = null
        }
        // Despite its name, this is the wrapper. The fallback is dated now, so the date check
        // passes.
        val expirationTime = parsed ?: StrangerMsgBeanWrap(currentTime)
        val isSameDate = isToday(expirationTime.date)
        if (isSameDate) {
            // A same-day wrapper without an entry for this user yields a fresh bean stamped now.
            return expirationTime.map[UserInfoServiceManager.getUserId()] ?: StrangerMsgBean(currentTime)
        }
        // Removes a previous day's data so the next read does not parse it again.
        MMKVHelper.removeKey(STRANGER_KEY)
        return StrangerMsgBean(currentTime)
    }

    override fun saveData(data: StrangerMsgBean?) {
        data ?: return
        val currentTime = GlobalSettingService.getServiceMillisecond()
        data.date = currentTime
        if (wrapBean == null) {
            wrapBean = StrangerMsgBeanWrap(currentTime)
            wrapBean?.map?.put(UserInfoServiceManager.getUserId(), data)

            MMKVHelper.putValue(STRANGER_KEY, wrapBean.toJson())
            return
        }

        // A null date counts as today, so the wrapper is kept.
        if (!isToday(wrapBean?.date.orDefault(currentTime))) {
            wrapBean = StrangerMsgBeanWrap(currentTime)
        }
        wrapBean?.map?.put(UserInfoServiceManager.getUserId(), data)
        MMKVHelper.putValue(STRANGER_KEY, wrapBean.toJson())
    }

    /**
     * Compares the year and day-of-year in the default calendar against server time, not the
     * device clock. For example, 23:59 on day 100 checked at 00:01 on day 101 gives false.
     */
    private fun isToday(time: Long): Boolean {
        val calendar = Calendar.getInstance()
        calendar.time = Date(time)
        val day = calendar[Calendar.DAY_OF_YEAR]
        val year = calendar[Calendar.YEAR]
        calendar.time = Date(GlobalSettingService.getServiceMillisecond())
        val day1 = calendar[Calendar.DAY_OF_YEAR]
        val year1 = calendar[Calendar.YEAR]
        return year == year1 && day == day1
    }

    override fun clear() {
        MMKVHelper.removeKey(STRANGER_KEY)
    }

    companion object {
        private const val STRANGER_KEY = "stranger_msg_key"
    }
}
