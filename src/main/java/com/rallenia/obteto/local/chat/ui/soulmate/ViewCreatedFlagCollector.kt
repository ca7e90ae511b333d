package com.rallenia.obteto.local.chat.ui.soulmate

/**
 * 接收布尔标记，不做任何处理
 */
internal suspend fun collectViewCreatedFlag(viewCreatedFlow: Boolean) {
}
