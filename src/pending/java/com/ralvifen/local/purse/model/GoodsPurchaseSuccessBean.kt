/*
 * Holds a successful purchase response, pairing each asset id with its object ids; either list
 * stays null when absent from the JSON.
 */
package com.ralvifen.local.purse.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/*购买成功详情*/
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
