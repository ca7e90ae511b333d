/*
 * Gson model of a sticker asset page: a paging id, domain info, a CDN domain, a config table name
 * and the asset list. Its ItemBean entries double as multi-type list items.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
class StickerItemBean {

    /**
     * Without SerializedName, Gson reads the JSON key type_id, the property's own name.
     */
    var type_id = 0

    @SerializedName("last_id")
    var lastId = 0

    @SerializedName("u3d_domain")
    var u3d_domain: U3dDomain? = null

    @SerializedName("cdn_domain")
    var cdnDomain = ""

    var config_table_name = ""

    /**
     * Defaults to -1 when select_id is absent from the JSON.
     */
    var select_id = -1

    @SerializedName("list")
    var assetList: ArrayList<ItemBean> = arrayListOf()

    @Keep
    class ItemBean : MultiItemEntity {

        @SerializedName("photo_id")
        var photoId: String = ""

        @SerializedName("asset_id")
        var assetId: String = ""

        @SerializedName("update_at")
        var update_at = 0L

        @SerializedName("config_id")
        var config_id = 0L

        @SerializedName("file_path")
        var filePath: String? = null

        // No SerializedName, so Gson maps it from a key named pasterPath if one is present.
        var pasterPath: String? = null

        @SerializedName("timeline_initialize_time")
        var timelineInitializeTime: String? =  null

        @SerializedName("timeline_name")
        var timelineName: String? = null

        // Every item reports view type 0, so a multi-item adapter uses one layout for all.
        override val itemType: Int
            get() = 0
    }

    @Keep
    class U3dDomain {
        @SerializedName("ab")
        var ab = ""

        @SerializedName("jsonab")
        var jsonab = ""
    }

}
