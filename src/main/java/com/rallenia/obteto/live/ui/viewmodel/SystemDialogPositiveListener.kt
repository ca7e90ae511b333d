package com.rallenia.obteto.live.ui.viewmodel

import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener

/**
 * A null callback makes the positive click a no-op. requestCode is ignored.
 */
private class SystemDialogPositiveListener(private val callback : (() -> Unit)?) : OnDialogPositiveListener{
    override fun onPositiveButtonClicked(requestCode: Int) {
        callback?.invoke()
    }
}
