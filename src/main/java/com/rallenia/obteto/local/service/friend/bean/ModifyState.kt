package com.rallenia.obteto.local.service.friend.bean

/**
 * The values skip 4, so any code that maps by value must not assume they are contiguous.
 */
enum class ModifyState(val value: Int) {
    EMPTY(0),    // 无此状态
    ADD(1),        // 添加
    DELETE(2),    // 删除
    UPDATE(3),    // 更新
    DISABLE(5)   // 无此状态
}
