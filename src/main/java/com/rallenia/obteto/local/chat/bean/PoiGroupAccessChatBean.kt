/*
 * Maps a POI space chat entry from JSON through Gson field names, derives a pinned flag from
 * is_pin, and acts as a list item entity with a settable item type.
 */
package com.rallenia.obteto.local.chat.bean

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class PoiGroupAccessChatBean(
  @SerializedName("poi_space_id")
  var poiSpaceId: String? = null,
  @SerializedName("poi_space_name")
  var poiSpaceChatName: String? = null,
  @SerializedName("cover_url")
  var coverUrl: String? = null,

  @SerializedName("is_pin")
  var isPin: Int = 0,

  @SerializedName("owner_userid")
  var creatorUserid: String? = null,
) : Serializable, MultiItemEntity {
  // The server marks a pinned chat with is_pin == 1
  val isPinned: Boolean
    get() = isPin == 1

  /**
   * Defaults to 0, so every entry shares one view type unless a caller sets it.
   */
  override var itemType: Int = 0
}
