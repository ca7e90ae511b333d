/*
 * Callbacks for a destination click and for a finished share.
 */
package com.rallenia.obteto.local.share.destination

interface IShareMessager {

    /** 落点点击 */
    fun shareClickEvent(extra: String? = null)

    /** 分享完成 */
    fun shareCompletedEvent()

}
