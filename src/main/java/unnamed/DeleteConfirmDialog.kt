package unnamed

import android.app.AlertDialog
import android.content.Context

/**
 * Written from its caller (FloatingConsumeView: DeleteConfirmDialog(context), setContent(text, DialogCallback), show()):
 * asks to confirm a delete and reports the answer.
 */
class DeleteConfirmDialog(private val context: Context) {

    interface DialogCallback {
        fun onConfirm()
        fun onCancel()
    }

    private var content: String = ""
    private var callback: DialogCallback? = null

    fun setContent(content: String, callback: DialogCallback) {
        this.content = content
        this.callback = callback
    }

    fun show() {
        AlertDialog.Builder(context)
            .setMessage(content)
            .setPositiveButton(android.R.string.ok) { _, _ -> callback?.onConfirm() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> callback?.onCancel() }
            .show()
    }
}
