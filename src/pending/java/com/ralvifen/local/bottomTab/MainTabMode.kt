/*
 * Lists each bottom-bar tab with its name and TabItem class. tabIndex and pageIndex start at 0 and
 * are mutable, so the tab classes read whatever value was last assigned.
 */
package com.ralvifen.local.bottomTab

import kotlin.reflect.KClass

import unnamed.TabItem

enum class MainTabMode(
    val tabName: String,
    val clazz: KClass<out TabItem>,
    var tabIndex: Int = 0,
    var pageIndex: Int = 0
) {
    Personal("personal_center_tab", PersonalTab::class),
    Camera("camera_tab", CameraTab::class),//占位
    ChatIm("chat_im_tab", ChatTab::class),
    Space("space_tab", UnitySpaceTab::class),
    Store("store_tab", StoreTab::class),
    Explore("discover_tab", ExploreTab::class)
}
