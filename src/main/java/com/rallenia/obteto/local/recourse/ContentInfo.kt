/*
 * Describes one content entry of an item as Gson reads it from JSON. objectList nests ObjectInfo
 * records and stays null when its key is absent. Other missing keys keep their defaults:
 * maxBuyNum, standardNum and the Int flag haveNumLimit start at 1, both category levels at -1,
 * strings empty, and type and useType at 0.
 */
package com.rallenia.obteto.local.recourse

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class ContentInfo {

    /**
     * 内容id
     */
    @SerializedName("id")
    var id: String = ""

    /**
     * 额外内容item_id
     */
    @SerializedName("object_list")
    var objectList: ArrayList<ObjectInfo>? = null

    /**
     * 内容list最大购买数
     */
    @SerializedName("max_buy_num")
    var maxBuyNum: Int = 1

    /**
     * 是否有数量限制
     */
    @SerializedName("have_num_limit")
    var haveNumLimit: Int = 1

    @SerializedName("standard_num")
    var standardNum: Int = 1

    /**
     * 是否已“新”
     */
    @SerializedName("is_new")
    var isNew: Boolean = false

    /**
     * item一级分类
     */
    @SerializedName("category_one")
    var categoryOne: Int = -1

    /**
     * item三级分类
     */
    @SerializedName("category_three")
    var categoryThree: Int = -1

    /**
     * item颜色
     */
    @SerializedName("color_value")
    var color: String = ""

    @SerializedName("type")
    var type: Int = 0

    @SerializedName("use_type")
    var useType = 0

    @SerializedName("thumb_path")
    var thumbPath: String = ""
}
