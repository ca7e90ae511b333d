package com.rallenia.obteto.editor.image

import android.graphics.Bitmap
import com.rallenia.obteto.common.base.BaseFragment

/**
 * Written from its caller (PublishPictureFragment's light editor): an edit page that can be told where its
 * source picture comes from; ImageEditFragment is one.
 */
abstract class BaseImageEditFragment : BaseFragment() {

    interface OnSourceImageListener {
        fun onSourceImage(): Bitmap?
    }

    /** Where the page reads its source picture from while another editor works on it; null: its own. */
    var onSourceImageListener: OnSourceImageListener? = null
}
