/*
 * Passes a non-null ContentInfo from an ApiCallback success to the given lambda and silently drops
 * a null result.
 */
package com.ralvifen.local.chat.viewModel

import com.ralvifen.local.chat.bean.ContentInfo
import unnamed.ApiCallback

class ContentInfoCallback(private val success: (ContentInfo) -> Unit) : ApiCallback<ContentInfo>() {

    override fun onSuccess(t: ContentInfo?) {
        if (t == null) return
        success.invoke(t)
    }

}
