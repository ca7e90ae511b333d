/*
 * Maps a gift-list response through Gson: an optional list of gift entries plus a last_id string.
 * Each GiftInfoBean holds the server fields alongside UI-only state for selection and send counts.
 * Its itemType is constant, so every entry uses a single layout in a multi-type adapter.
 */
package com.rallenia.obteto.local.purse.model

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

/**
 * 赠送礼物列表Bean
 */
@Keep
class GiftListBean {
    @SerializedName("gift_list")
    var giftList: ArrayList<GiftInfoBean>? = null
    @SerializedName("last_id")
    var lastId: String = ""

    class GiftInfoBean:MultiItemEntity {

        @SerializedName("gift_id")
        var giftId:String = ""
        @SerializedName("gift_key")
        var giftKey:String = ""
        @SerializedName("gift_version")
        var giftVersion:Int = 1
        @SerializedName("gift_price")
        var giftPrice:Int = 0
        @SerializedName("charm_value")
        var charmValue:Int = 0
        @SerializedName("gift_img_url")
        var giftImgUrl:String = ""
        @SerializedName("special_effects_url")
        var specialEffectsUrl:String = ""
        @SerializedName("scene_type")
        var sceneType:Int = 0
        @SerializedName("create_at")
        var createAt:Long = 0

        //UI数据
        var sendCount = 0
            set(value) {
                // The old count is saved before the new one is written, so preSendCount always
                // holds the value just replaced. For example, setting 2 and then 5 leaves
                // sendCount 5 and preSendCount 2.
                preSendCount = sendCount
                field = value
            }
        var isSelected = false //选中状态
        var preSendCount = 0

        /**
         * Always 0, whatever the gift data.
         */
        override val itemType: Int get() {
            return 0
        }
    }
}
