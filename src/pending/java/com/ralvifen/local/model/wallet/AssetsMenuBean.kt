/*
 * Gson-mapped menu entry; menuIndex lacks SerializedName, so Gson matches it by field name.
 */
package com.ralvifen.local.model.wallet

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * menuId defaults to -1; as a plain class it has no value equality.
 */
@Keep
class AssetsMenuBean(
  @SerializedName("menu_id")
  var menuId: Int = -1,
  @SerializedName("menu_category_id")
  var menuCategoryId:String = "",
  @SerializedName("menu_name")
  var menuNameKey:String = "",
  var menuIndex:Int = 0,
)
