/*
 * Action kinds for interactive messages, ordinals running from NONE at 0 to UNITY_SERVICE at 3.
 */
package com.rallenia.obteto.local.spaceprop.bean

enum class InteractMessageActionType {
    /**
     * 无动作
     */
    NONE,

    /**
     * 弹窗
     */
    DIALOG,

    /**
     * 页面跳转
     */
    JUMP_PAGE,

    UNITY_SERVICE


}
