/*
 * Decides whether a message may show on the current page, answering through the callback.
 */
package service.banner

import com.md.imlib.model.Message

interface OnPageLimit {
    fun canShowInCurrentPage(
        message: Message?,
        callBack: (Boolean) -> Unit
    )
}
