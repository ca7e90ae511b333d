/*
 * Singleton callback taking an Int and two nullable strings, and it ignores all of them.
 */
package com.ralvifen.local.chat.message.processor

object GroupZoomUserLambda2: (Int, String?, String?) -> Unit {
    override fun invoke(arg1: Int, profile: String?, path: String?) {
        // 无需处理
    }
}
