/*
 * Menu type codes matched against UnityMaterialMenu.menu_type; UnityMaterialMenuResult uses the
 * body, head and VIP dress-up codes to pick or drop menus.
 */
package com.rallenia.obteto.local.unity.create.bean

class MenuTypeConstants {
    companion object {
        /** 身体 */
        const val MENU_TYPE_BODY = 7

        /** 头部 */
        const val MENU_TYPE_HEAD = 8

        /** 会员换装 */
        const val MENU_VIP_DRESS_UP = 17

        /** 背景图片 */
        const val MENU_TYPE_BACKGROUND_IMG = 16
    }
}
