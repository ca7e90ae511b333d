/*
 * Declares an open fragment base whose share hook does nothing unless a subclass overrides it.
 */
package com.ralvifen.local.share.page

import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.local.share.destination.BaseShare

open class BaseShareFragment : BaseFragment() {
    open fun share(path: String, isSnapShot: Boolean, share: BaseShare?, callback: (p: String, t: String) -> Unit) {}

    companion object
}
