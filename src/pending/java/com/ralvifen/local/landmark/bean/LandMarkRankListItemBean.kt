/*
 * One ranking row, filled by Gson and shown by a multi-type list adapter. isNoMoreLayout switches
 * the row to a separate end-of-list view type, and convertName picks the displayed name.
 */
package com.ralvifen.local.landmark.bean

import android.text.TextUtils

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import service.friend.friendRelationManager

import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
data class LandMarkRankListItemBean(@SerializedName("nick_name") var nickName: String? = null,
                                    @SerializedName("profile") var profile: String? = null,
                                    @SerializedName("rank") var rank: Int? = null,
                                    @SerializedName("score") var score: Int? =null,
                                    @SerializedName("user_id") var userId: String? = null,
                                    var isNoMoreLayout:Boolean = false,
                                    var rankUpperLimit: Int? = null): MultiItemEntity {

    /**
     * 备注名称转换，获取不到备注就使用昵称
     */
    val convertName: String?
        get() {
            // A missing userId, an unknown friend or a blank friend nickname all give null or
            // empty here, which falls back to nickName.
            val name = userId?.let { friendRelationManager().friendInfo(it)?.nickname ?: "" }
            return if (TextUtils.isEmpty(name)) nickName else name
        }

    /**
     * Type 1 is the end-of-list row and 0 a normal ranked entry.
     */
    override fun getItemType(): Int = if (isNoMoreLayout) 1 else 0
}
