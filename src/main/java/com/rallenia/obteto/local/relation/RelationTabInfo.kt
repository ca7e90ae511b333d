/*
 * Describes one relation tab, with its name, type and count, as a Gson-mapped Serializable data
 * class that a multi-type list can show; tabNumber is nullable and starts at 0.
 */
package com.rallenia.obteto.local.relation

import androidx.annotation.Keep

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Describe: 好友的类型以及数量
 */
@Keep
public data class RelationTabInfo(

        @SerializedName("tabName")
        var tabName: String? = null,

        @SerializedName("tabType")
        var tabType: Int = 1,

        @SerializedName("tabNumber")
        var tabNumber: Long? = 0) : MultiItemEntity, Serializable {

    /**
     * Multi-type adapters read itemType to pick the view type, so it mirrors tabType.
     */
    override val itemType: Int get() {
        return tabType
    }

    /**
     * Tab kinds are 1 to 3; 100 marks comment items.
     */
    companion object {
        /**
         * 互相关注
         */
        const val RELATION_MUTUAL_TYPE = 1

        /**
         * 我关注的
         */
        const val RELATION_FOLLOWING_TYPE = 2

        /**
         * 关注我的
         */
        const val RELATION_PASSIVE_TYPE = 3

        /**
         * 评论信息
         */
        const val  RELATION_COMMENT_ITEM_TYPE = 100


    }


}
