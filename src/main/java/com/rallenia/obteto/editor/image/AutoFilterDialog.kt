package com.rallenia.obteto.editor.image

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.rallenia.obteto.editor.R

/**
 * Written from its caller (PublishPictureFragment's filter button): the first use's explanation of the
 * auto filter. Turning it on calls [onTurnedOn]; any close calls [onDismissCallback].
 */
class AutoFilterDialog : DialogFragment() {

    var onTurnedOn: (() -> Unit)? = null
    var onDismissCallback: (() -> Unit)? = null

    companion object {
        private const val KEY_IS_OPEN = "is_open"

        fun newInstance(isOpen: Boolean): AutoFilterDialog = AutoFilterDialog().apply {
            arguments = Bundle().apply { putBoolean(KEY_IS_OPEN, isOpen) }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val isOpen = arguments?.getBoolean(KEY_IS_OPEN, false) ?: false
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(R.string.auto_filter_dialog_title)
            .setMessage(R.string.auto_filter_dialog_message)
            .setNegativeButton(android.R.string.cancel, null)
        // Already on: nothing to turn on, the dialog only explains.
        if (!isOpen) {
            builder.setPositiveButton(R.string.auto_filter_dialog_turn_on) { _, _ -> onTurnedOn?.invoke() }
        }
        return builder.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }
}
