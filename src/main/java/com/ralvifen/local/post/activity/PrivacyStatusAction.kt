/*
 * Callable action that, when invoked, writes its target status into the given ContentItemBean's
 * privacyStatus and then shows a fixed toast.
 */
package com.ralvifen.local.post.activity

import com.rallenia.obteto.local.post.bean.ContentItemBean
import com.rallenia.obteto.R
import com.rallenia.obteto.news.util.ToastUtils

private class PrivacyStatusAction(
    private val contentStreamItemBean: ContentItemBean,
    private val status: Int  /*目标状态*/
) : () -> Unit {

    override fun invoke() {
        contentStreamItemBean.privacyStatus = status
        ToastUtils.show(R.string.content_view_viewpage_toast_changed)
    }
}
