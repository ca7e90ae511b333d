/*
 * Gson model for one response of interactive assets, holding its menu_id and its items under list,
 * with other fields inherited from BaseResourceListBean.
 */
package com.rallenia.obteto.local.chat.conversation.extension.component.interactivePanel

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.local.model.InteractiveItemBean
import com.rallenia.obteto.local.recourse.BaseResourceListBean

@Keep
class InteractiveAssetInfoBean : BaseResourceListBean() {

    @SerializedName("menu_id")
    var menuId = ""

    @SerializedName("list")
    var listInfo: ArrayList<InteractiveItemBean>? = null

}
