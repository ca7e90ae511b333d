/*
 * Fits a plain action into a (String?) -> Unit slot, so null and non-null messages behave
 * identically.
 */
package com.ralvifen.local.purse.purse2.recharge

/**
 * プラン変更のエラーコールバック用の薄いラッパ。
 *
 * 受け取ったメッセージは使わず、[error] をそのまま呼ぶ。
 */
class MealChangeProductErrorHandler(
    private val error: () -> Unit,
) : (String?) -> Unit {

    override fun invoke(message: String?) {
        error()
    }
}
