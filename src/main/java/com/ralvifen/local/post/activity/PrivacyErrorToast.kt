/*
 * Forwards a message string to ToastUtils.show when invoked as a function.
 */
package com.ralvifen.local.post.activity

import com.rallenia.obteto.news.util.ToastUtils

private object PrivacyErrorToast : (String) -> Unit {

    override fun invoke(message: String) {
        ToastUtils.show(message)
    }

}
