/*
 * Wraps a material menu response made of a CDN domain and a list of top-level menus. headTabList
 * and bodyTabList return the children of the first top-level menu with type 8 or type 7, or null
 * when no menu matches.
 */
package com.ralvifen.local.unity.create.bean

import androidx.annotation.Keep
import utils.UserInfoServiceManager

/**
 * unity 素材菜单
 */
@Keep
data class UnityMaterialMenuResult(
    val cdn_domain: String = "",
    val list: List<UnityMaterialMenu>
) {

    val headTabList: ArrayList<UnityMaterialMenu>?
        get() {
            list.forEach {
                if (it.menu_type == 8) return it.child_list
            }
            return null
        }

    val bodyTabList: ArrayList<UnityMaterialMenu>?
        get() {
            list.forEach {
                if (it.menu_type == 7) return it.child_list
            }
            return null
        }

    fun removeVipMenu(data: ArrayList<UnityMaterialMenu>) {
        // The list changes only if the checkSvip callback runs and reports a non-SVIP user; the
        // iterator removes each menu_type 17 item in place without a
        // ConcurrentModificationException.
        UserInfoServiceManager.checkSvip { isSvip ->
            if (data.size > 0 && !isSvip) {
                val iterator = data.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (item.menu_type == 17) {//服饰vip
                        iterator.remove()
                    }
                }
            }
        }
    }
}
