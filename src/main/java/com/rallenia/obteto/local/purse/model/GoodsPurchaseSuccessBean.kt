/*
 * Maps a purchase-success response: a list of assets, each with an asset id and its object ids.
 * Either list stays null when its key is absent.
 */
package com.rallenia.obteto.local.purse.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

// 商品购买成功返回数据
@Keep
class GoodsPurchaseSuccessBean {
    @SerializedName("asset_obj_list")
    var assetObjList: ArrayList<AssetObjectBean>? = null

    class AssetObjectBean {
        @SerializedName("asset_id")
        var assetId: String = ""

        @SerializedName("object_id_list")
        var objectIdList: List<String>? = null
    }
}
