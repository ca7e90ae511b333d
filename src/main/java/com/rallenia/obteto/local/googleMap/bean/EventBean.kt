/*
 * Pairs an event type code with a JSON payload string, and its accessors parse that payload as one
 * bon, a list of bons or a post. Callers choose the accessor that fits eventType, and a parse
 * failure returns an empty default instead of throwing.
 */
package com.rallenia.obteto.local.googleMap.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.utils.GsonUtil

/**
 * 事件信息返回 或 保存， 先匹配type类型
 */
@Keep
class EventBean(
    @SerializedName("event_type")
    var eventType: Int = -1,
    @SerializedName("event_info")
    var eventInfo: String = ""
) {
    fun getFollowBon(): PoiBonBean {
        // Malformed JSON throws, and !! turns a null result into an exception, so both cases reach
        // the catch and return a new PoiBonBean.
        return try {
            GsonUtil.gson.fromJson(eventInfo, PoiBonBean::class.java)!!
        } catch (e: Exception) {
            PoiBonBean()
        }
    }

    fun getPoiBons(): List<PoiBonBean> {
        return try {
            // The anonymous TypeToken subclass keeps the List element type, so Gson builds
            // PoiBonBean items rather than generic maps.
            GsonUtil.gson.fromJson<List<PoiBonBean>>(eventInfo, object : TypeToken<List<PoiBonBean>>() {}.type)!!
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun getPoiPost(): PoiPostBean {
        return try {
            GsonUtil.gson.fromJson(eventInfo, PoiPostBean::class.java)!!
        } catch (e: Exception) {
            PoiPostBean()
        }
    }

    companion object {
        //关注的人有最新发布的post
        const val EVENT_TYPE_FOLLOWER_POST = 1

        //关注的人有最新发布的bon
        const val EVENT_TYPE_FOLLOWER_BON = 2

        //热门post一条
        const val EVENT_TYPE_HOT_POST = 3

        //热门bon
        const val EVENT_TYPE_HOT_BON = 4
    }
}
