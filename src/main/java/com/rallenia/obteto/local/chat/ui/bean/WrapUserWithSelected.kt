package com.rallenia.obteto.local.chat.ui.bean

/**
 * 为数据增加选中状态及勾选状态
 */
class WrapUserWithSelected<T>(
    var selected: Boolean = false,
    var checked: Boolean = false,
    var dataDTO: T
)
