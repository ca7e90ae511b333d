/*
 * Turns a failed purchase-history lookup into the generic network-error text, which is shown as a
 * toast and also passed to the error callback.
 */
package com.ralvifen.local.purse.purse2.recharge

import com.rallenia.obteto.R
import com.rallenia.obteto.news.util.Util as ResourceUtil
import com.rallenia.obteto.news.util.ToastUtils

/**
 * 購入履歴の照会に失敗した場合のフォールバック。
 *
 * 汎用のネットワークエラー文言をトースト表示し、同じ文言を `error` に流す。
 */
class RechargeErrorCallback(
    private val error: (message: String, code: String) -> Unit
) : () -> Unit {
    override fun invoke() {
        ToastUtils.show(ResourceUtil.getString(R.string.settings_setting_default_toast_networkerror))
        // Passes an empty code, so receivers can tell this failure apart only by its message.
        error.invoke(ResourceUtil.getString(R.string.settings_setting_default_toast_networkerror), "")
    }
}
