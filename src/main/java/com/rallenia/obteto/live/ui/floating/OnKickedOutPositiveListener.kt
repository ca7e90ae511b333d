/*
 * On the positive button, cancels any pending LiveManager.closeTask and then closes at once
 * through sendGroupOutAndClose. A null closeTask is skipped.
 */
package com.rallenia.obteto.live.ui.floating

import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener

class OnKickedOutPositiveListener : OnDialogPositiveListener {
    override fun onPositiveButtonClicked(requestCode: Int) {
        LiveManager.closeTask?.cancel()
        LiveManager.sendGroupOutAndClose(null, true)
    }
}
