/*
 * Callable that takes a message string; its body ignores the argument.
 */
package com.ralvifen.local.purse.purse2.recharge

object ParseResultLogger : (String) -> Unit {

    override fun invoke(message: String) {
        // 失败时不做处理
    }
}
