package com.rallenia.obteto.local.unity.create

/**
 * Which part of the avatar the editor shows: the head menus (menu_type 8) or the body menus.
 */
enum class UnityType {
    HEAD,
    BODY
}
