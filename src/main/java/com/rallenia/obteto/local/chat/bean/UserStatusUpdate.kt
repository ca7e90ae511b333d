/*
 * Plain holder wrapping a single mutable integer userStatus value.
 */
package com.rallenia.obteto.local.chat.bean

class UserStatusUpdate(
    var userStatus:Int
)
