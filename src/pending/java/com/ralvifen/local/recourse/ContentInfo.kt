/*
 * Gson model of one content entry in an item: id, purchase limits, categories, new flag and the
 * object records that decide ownership.
 */
package com.ralvifen.local.recourse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ContentInfo {

    @SerializedName("type")
    var type: Int = 0

    @SerializedName("id")
    var id: String = ""

    @SerializedName("have_num_limit")
    var haveNumLimit: Int = 1

    @SerializedName("standard_num")
    var standardNum: Int = 1 // 标准数量

    @SerializedName("max_buy_num")
    var maxBuyNum: Int = 1 // 最大可购买数量

    @SerializedName("category_one")
    var categoryOne: Int = -1

    /**
     * Its default -1 matches what getCategory returns for cards of any other shape.
     */
    @SerializedName("category_three")
    var categoryThree: Int = -1

    /**
     * Read and written through the card's isNew and setNewStatus helpers.
     */
    @SerializedName("is_new")
    var isNew: Boolean = false

    @SerializedName("use_type")
    var useType: Int = 0

    @SerializedName("object_list")
    var objectList: ArrayList<ObjectInfo>? = null
}
