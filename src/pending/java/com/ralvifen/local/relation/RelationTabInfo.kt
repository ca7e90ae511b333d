/*
 * A tab descriptor mapped from JSON by Gson. Its tab type also serves as the list item type, so a
 * multi-type adapter can choose a layout per tab kind. Because it is Serializable, it can be put
 * into a Bundle.
 */
package com.ralvifen.local.relation

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
data class RelationTabInfo(
    @SerializedName("tabName") var tabName: String? = null,
    @SerializedName("tabType") var tabType: Int = 1, // 1 互相关注 2 关注 3 被关注
    @SerializedName("tabNumber") var tabNumber: Long? = 0,

    ) : MultiItemEntity, Serializable {

  /**
   * A default-constructed tab has type 1, so its item type equals RELATION_MUTUAL_TYPE.
   */
  override val itemType: Int
    get() = tabType

  companion object {
    // 互关
    const val RELATION_MUTUAL_TYPE: Int = 1

    // 我的关注
    const val RELATION_FOLLOWING_TYPE: Int = 2

    // 我的被关注
    const val RELATION_PASSIVE_TYPE: Int = 3

    // 我的评论/互动
    const val RELATION_COMMENT_ITEM_TYPE: Int = 100
  }
}
