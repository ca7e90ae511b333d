/*
 * Function object that shows whatever message string it receives as a toast.
 */
package com.ralvifen.local

import com.rallenia.obteto.news.util.ToastUtils

object SaveUserBirthdayFailureHandler : (String) -> Unit {
    override fun invoke(message: String) {
        ToastUtils.show(message)
    }

}
