/*
 * Holds one interaction row as Gson reads it, keeping action, active and user extra as raw JSON
 * strings that the getters below decode on every access. It is a MultiItemEntity whose item type
 * is always 0.
 */
package com.rallenia.obteto.local.chat.adapter

import androidx.annotation.Keep

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.utils.GsonUtil

@Keep
data class InteractiveBean(

    /**
     * 消息ID
     */
    @SerializedName("msg_id")
    val id: String = "",

    /**
     * 互动用户id
     */
    val userid: String,

    /**
     * 互动用户头像链接地址
     */
    val profile: String,

    /**
     * 互动用户昵称
     */
    @SerializedName(value = "nick_name")
    val nickName: String,

    /**
     * 互动时间
     */
    @SerializedName(value = "create_at")
    val createTime: Long,

    /**
     * 操作数据
     */
    val action: String,

    /**
     * 自己的互动信息
     */
    val active: String,

    /**
     * 用户扩展信息
     */
    @SerializedName(value = "user_extra")
    val userExtra: String

) : MultiItemEntity {

    /**
     * Always 0, so a multi-type list adapter renders every row with the same layout.
     */
    override val itemType: Int get() {
        return 0
    }

    /**
     * Parses action again on each read, with no caching; an empty string or malformed JSON yields
     * null, so callers must null-check the result.
     */
    val actionBean: ActionBean? get() {
        return if (action.isEmpty()) null
        else try {
            GsonUtil.gson.fromJson(action, object : TypeToken<ActionBean>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Same parse-on-read rule as actionBean, applied to the active string.
     */
    val activeBean: ActiveBean? get() {
        return if (active.isEmpty()) null
        else try {
            GsonUtil.gson.fromJson(active, object : TypeToken<ActiveBean>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Same parse-on-read rule again, for user_extra; a failed parse only prints the stack trace.
     */
    val userExtraBean: UserExtra? get() {
        return if (userExtra.isEmpty()) null
        else try {
            GsonUtil.gson.fromJson(userExtra, object : TypeToken<UserExtra>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
