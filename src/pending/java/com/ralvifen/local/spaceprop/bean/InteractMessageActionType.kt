package com.ralvifen.local.spaceprop.bean

/**
 *
 * @Desc  消息提醒互动动作类型
 */

enum class InteractMessageActionType {
    /**
     * Ordinal order matches the numbered codes in the trailing comments, so reordering entries
     * changes what each code maps to.
     */
    NONE,           // 0:无操作
    DIALOG,         // 1:弹窗
    JUMP_PAGE,      // 2:跳转页面
    UNITY_SERVICE   // 3:Unity回调，业务逻辑
}
