/*
 * Shows a wallet refresh failure message to the user as a toast, unchanged.
 */
package com.ralvifen.local.purse.purse2.recharge

import com.rallenia.obteto.news.util.ToastUtils

/**
 * ウォレット更新失敗時にエラーメッセージをトースト表示する。
 */
object WalletRefreshError : (String) -> Unit {
    override fun invoke(err: String) {
        ToastUtils.show(err)
    }
}
