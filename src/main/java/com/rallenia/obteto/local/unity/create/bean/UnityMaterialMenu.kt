/*
 * Serializable menu tree node: child_list nests menus of the same type, and menu_type holds a code
 * from MenuTypeConstants.
 */
package com.rallenia.obteto.local.unity.create.bean

import androidx.annotation.Keep
import java.io.Serializable
import java.util.ArrayList

@Keep
data class UnityMaterialMenu(
    val menu_id: Int,
    val is_default_menu: Boolean,
    // 版本刷新
    val menu_unit_version: Long,
    val name_key :String,
    val icon_list : UnityMaterialMenuIcon,
    val show_app :Int,
    val menu_type : Int,
    val child_list : ArrayList<UnityMaterialMenu>,
    var is_bag_menu: Boolean? = false
) : Serializable
