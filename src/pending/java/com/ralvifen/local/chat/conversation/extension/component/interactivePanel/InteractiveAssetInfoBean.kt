/*
 * A Gson model for an interactive asset response that adds the item list and menu id to the fields
 * inherited from BaseResourceListBean.
 */
package com.ralvifen.local.chat.conversation.extension.component.interactivePanel

import androidx.annotation.Keep
import com.ralvifen.local.model.InteractiveItemBean
import com.ralvifen.local.recourse.BaseResourceListBean
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
class InteractiveAssetInfoBean : BaseResourceListBean() {

    /**
     * This stays null if the JSON has no "list" key.
     */
    @SerializedName("list")
    var listInfo: ArrayList<InteractiveItemBean>? = null

    /**
     * This keeps its non-null default when "menu_id" is missing.
     */
    @SerializedName("menu_id")
    var menuId: String = ""
}
