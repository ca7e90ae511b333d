/*
 * Gson model for a page of sticker assets: the response carries a CDN prefix and a list of
 * ItemBean, and each item turns its relative thumbnail paths into full URLs only when the caller
 * passes that prefix back in. Fields without @SerializedName, such as type_id, select_id and
 * pasterPath, are matched by their property names under Gson's default naming.
 */
package com.rallenia.obteto.local.model

import androidx.annotation.Keep

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

@Keep
class StickerItemBean {

    var type_id: Int = 0

    @SerializedName("u3d_domain")
    var u3d_domain: U3dDomain? = null

    var config_table_name: String = ""

    var select_id: Int = -1 //自定义标记选择的配置id

    @SerializedName("cdn_domain")
    var cdnDomain: String = ""

    @SerializedName("last_id")
    var lastId: Int = 0

    @SerializedName("list")
    var assetList: ArrayList<ItemBean> = ArrayList()

    @Keep
    class ItemBean : MultiItemEntity {

        @SerializedName("config_id")
        var config_id: Long = 0

        @SerializedName("asset_id")
        var assetId: String = ""

        @SerializedName("photo_id")
        var photoId: String = ""

        @SerializedName("thumb_path")
        var thumbPath: String? = null

        @SerializedName("base_thumb_path")
        var baseThumbPath: String? = null

        @SerializedName("file_path")
        var filePath: String? = null

        var pasterPath: String? = null

        @SerializedName("timeline_initialize_time")
        var timelineInitializeTime: String? = null

        @SerializedName("timeline_name")
        var timelineName: String? = null

        @SerializedName("update_at")
        var update_at = 0L

        // Fixed at 0, so a multi-type adapter treats every sticker as the same view type.
        override val itemType: Int
            get() = 0

        // Returns null for a null or empty path. A path that starts with "http" (which covers
        // https too) is returned unchanged. Any other path gets cdnDomain placed directly in front
        // of it with no separator added, so prefix "D/" and path "a.png" give "D/a.png".
        fun getThumbUrl(cdnDomain: String?): String? {
            return if (thumbPath.isNullOrEmpty()) null else {
                if (thumbPath!!.startsWith("http")) thumbPath else cdnDomain + thumbPath
            }
        }

        // Follows the same rules as getThumbUrl, applied to baseThumbPath.
        fun getBaseThumbUrl(cdnDomain: String?): String? {
            return if (baseThumbPath.isNullOrEmpty()) null else {
                if (baseThumbPath!!.startsWith("http")) baseThumbPath else cdnDomain + baseThumbPath
            }
        }
    }

    @Keep
    class U3dDomain {

        @SerializedName("ab")
        var ab: String = ""

        @SerializedName("jsonab")
        var jsonab: String = ""
    }
}
