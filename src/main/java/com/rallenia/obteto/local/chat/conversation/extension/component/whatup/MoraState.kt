package com.rallenia.obteto.local.chat.conversation.extension.component.whatup

/**
 * Integer codes for a round's display stages, from INITIAL at -1 to ANIMATION_COMPLETE at 4;
 * MoraInfo.state stores these codes.
 */
enum class MoraState(val state: Int) {
    INITIAL(-1),              //初始化
    START_DISPLAY(0),         //开始展示
    START_DISPLAY_BUBBLE(1),  //展示气泡并播放动画(退出、进入会话，重新展示气泡直接为2)
    TIMEOUT_HIDE_BUBBLE(2),   //隐藏气泡(影响超时)
    OPPONENT_ACCEPT_HIDE_BUBBLE(3),  //对方接受邀请，隐藏气泡展示动画
    ANIMATION_COMPLETE(4),    //动画播放完成
}
