/*
 * Runs when the cleared dialog is confirmed. It zeroes the cleared items in the shared view model
 * state and reassigns the state, so the list redraws without them. It then disables the clean
 * controls, and for "TYPE_RES_UNITY" it restarts into UnityAttachmentActivity.
 */
package com.ralvifen.local.fragment

import android.content.Intent
import android.os.Process
import android.view.View
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.local.unity.activity.UnityAttachmentActivity
import unnamed.CacheItem
import utils.MainThreadHandler

class ClearConfirmListener(
    private val fragment: CleanCacheFragment, private val selectedItems: List<CacheItem>
) : OnDialogPositiveListener {
    override fun onPositiveButtonClicked(requestCode: Int) {
        val state = fragment.mResourceCleanViewModel.uiState.value ?: return

        // Update data for UI preview
        state.items?.forEach { item ->
            if (selectedItems.contains(item)) {
                // A zero size makes the fragment's observer drop the item, since it keeps only
                // sizes above zero.
                item.size = 0L
            }
        }

        // Update UI for cache data
        fragment.mResourceCleanViewModel.uiState.value = state.copy()

        // Update button state
        fragment.viewBinding.cleanResHint.visibility = View.GONE
        fragment.viewBinding.cleanResButton.isEnabled = false

        // Restart app after cleanup unity resource
        if (fragment.resourceType == "TYPE_RES_UNITY") MainThreadHandler.getInstance().post {
            val intent = Intent(fragment.activity, UnityAttachmentActivity::class.java)
            // Starts the activity in a new task with the old task cleared, then ends the current
            // process.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            fragment.startActivity(intent)
            Process.killProcess(Process.myPid())
        }
    }
}
