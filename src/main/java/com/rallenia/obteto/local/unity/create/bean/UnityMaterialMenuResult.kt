/*
 * Wraps the menu response: finds the body or head menu among the root list to expose its children
 * as tabs, and strips VIP dress-up menus from a list after a whitelist check.
 */
package com.rallenia.obteto.local.unity.create.bean

import androidx.annotation.Keep
import java.util.ArrayList
import utils.UserInfoServiceManager

@Keep
data class UnityMaterialMenuResult(
    val cdn_domain: String = "",
    val list : List<UnityMaterialMenu>,
) {
    /**
     * Recomputed on every read: returns the child_list itself of the first root menu with type
     * MENU_TYPE_BODY, or null if none matches.
     */
    val bodyTabList: ArrayList<UnityMaterialMenu>?
        get() {
        list.forEach {
            if (it.menu_type == MenuTypeConstants.MENU_TYPE_BODY) {
                return it.child_list
            }
        }
        return null
    }

    val headTabList: ArrayList<UnityMaterialMenu>?
        get() {
        list.forEach {
            if (it.menu_type == MenuTypeConstants.MENU_TYPE_HEAD) {
                return it.child_list
            }
        }
        return null
    }

    /**
     * Mutates data in place and removes only top-level menus of type MENU_VIP_DRESS_UP; their
     * nested child_list entries are not searched.
     */
    fun removeVipMenu(data: ArrayList<UnityMaterialMenu>) {
        // Removal happens inside this callback and only when it receives false; the iterator lets
        // entries be removed while looping.
        UserInfoServiceManager.checkVipWhiteList {
            if (data.size > 0 && !it) {
                val iterator = data.iterator()
                while (iterator.hasNext()) {
                    val menu = iterator.next()
                    if (menu.menu_type == MenuTypeConstants.MENU_VIP_DRESS_UP) {
                        iterator.remove()
                    }
                }
            }
        }
    }
}
