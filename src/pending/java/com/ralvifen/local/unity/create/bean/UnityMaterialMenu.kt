package com.ralvifen.local.unity.create.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * unity 素材菜单List
 */
@Keep
data class UnityMaterialMenu(
    val menu_id: Int,
    val menu_unit_version: Long,
    val name_key: String,
    val icon_list: UnityMaterialMenuIcon,
    val show_app: Int,
    val menu_type: Int,
    val child_list: ArrayList<UnityMaterialMenu>
) : Serializable
