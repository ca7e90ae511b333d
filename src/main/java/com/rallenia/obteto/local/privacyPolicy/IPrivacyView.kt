/*
 * Contract for privacy views that render an agreement text resource and accept a link-click
 * callback.
 */
package com.rallenia.obteto.local.privacyPolicy

interface IPrivacyView{
    fun setContent(resId: Int, agreementClick: (url: String) -> Unit)
}
