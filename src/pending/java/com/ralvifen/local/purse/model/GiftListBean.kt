/*
 * A page of gifts read by Gson: giftList holds nested GiftInfoBean entries and lastId names the
 * final one. giftList is nullable, so callers must handle a missing list as well as an empty one,
 * while lastId falls back to an empty string.
 */
package com.ralvifen.local.purse.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
class GiftListBean {

    /**
     * 礼物列表
     */
    @SerializedName("gift_list")
    var giftList: ArrayList<GiftInfoBean>? = null


    /**
     * 列表中最后一个礼物的ID
     */
    @SerializedName("last_id")
    var lastId: String = ""

    /**
     * Nested, not inner, so Gson can build it without an outer instance; isSelected has no
     * SerializedName and maps under its own name, and giftVersion starts at 1, not 0, when the key
     * is absent.
     */
    class GiftInfoBean {
        /**
         * 礼物的key
         */
        @SerializedName("gift_key")
        var giftKey: String = ""

        /**
         * 是否选中
         */
        var isSelected = false

        /**
         * 礼物的唯一标识
         */
        @SerializedName("gift_id")
        var giftId: String = ""

        /**
         * 版本号
         */
        @SerializedName("gift_version")
        var giftVersion: Int = 1

        /**
         * 礼物图片
         */
        @SerializedName("gift_img_url")
        var giftImgUrl: String = ""


        /**
         * 礼物价格
         */
        @SerializedName("gift_price")
        var giftPrice: Int = 0

        /**
         * 礼物场景类型
         */
        @SerializedName("scene_type")
        var sceneType: Int = 0

        /**
         * 礼物特效的地址
         */
        @SerializedName("special_effects_url")
        var specialEffectsUrl: String = ""

        /**
         * 魅力值
         */
        @SerializedName("charm_value")
        var charmValue: Int = 0

        /**
         * 时间戳
         */
        @SerializedName("create_at")
        var createAt: Long = 0
    }
}
