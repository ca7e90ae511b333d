package com.rallenia.obteto.editor.image

import android.app.Activity
import android.app.AlertDialog
import com.rallenia.obteto.editor.R

/**
 * Written from its caller (PublishPictureFragment.initStateText): picks how the media is sent; the list's
 * index is the state (0 photo, 1 video, 2 live) and [state] the one checked when it opens. A pick hands
 * its label and state to [onStateSelected] and closes the dialog.
 */
class EditVideoStateDialog(
    private val activity: Activity,
    private val onStateSelected: (String, Int) -> Unit,
    private val state: Int
) {
    fun show() {
        val labels = arrayOf(
            activity.getString(R.string.edit_video_state_photo),
            activity.getString(R.string.edit_video_state_video),
            activity.getString(R.string.edit_video_state_live)
        )
        AlertDialog.Builder(activity)
            .setSingleChoiceItems(labels, state.coerceIn(0, labels.size - 1)) { dialog, which ->
                onStateSelected(labels[which], which)
                dialog.dismiss()
            }
            .show()
    }
}
