/*
 * Returns the whole selection to the calling activity as an ArrayList extra "data" with RESULT_OK
 * and finishes, instead of opening the editor, and it skips schedulePreviewRefresh.
 */
package com.ralvifen.gallery.picker.fragments.gallery

import android.app.Activity
import android.content.Intent
import com.ralvifen.common.bean.PhotoInfo

class RecentPickWithResultGallery : RecentPickGallery() {

    override val sourceType: Int
        get() = 11

    override fun finishWithSelection(preViewList: List<PhotoInfo>) {
        requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("data", ArrayList(preViewList)))
        requireActivity().finish()
    }
}
