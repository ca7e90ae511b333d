/*
 * Shows an image with a single button that dismisses it, dimmed at 0.6 and sized to 80% of screen
 * width. Only the nested Builder can create it; its lazy instance means every image and build call
 * on one Builder touches the same dialog.
 */
package com.rallenia.obteto.common.dialog

import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.rallenia.obteto.common.R
import com.rallenia.obteto.common.base.BaseDialogFragment
import com.rallenia.obteto.common.utils.setOnSafeClickListener

class ImageDialog private constructor() : BaseDialogFragment() {

    companion object {

        class Builder {

            private val tipDialog by lazy { ImageDialog() }

            fun build() = tipDialog

            fun image(
                @DrawableRes imageResId: Int
            ): Builder = apply {
                tipDialog.imageResId = imageResId
            }
        }

    }

    @DrawableRes
    private var imageResId = 0

    override fun getDimAmount(): Float {
        return 0.6f
    }

    override fun getLayoutRes(): Int = R.layout.layout_common_image_dialog

    override fun bindView(view: View) {
        // Zero is the unset default, so the layout's own image stays in place.
        if (imageResId > 0) {
            view.findViewById<ImageView>(R.id.image).setImageResource(imageResId)
        }

        view.findViewById<View>(R.id.btn_dialog_sure).setOnSafeClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * For example 1080 px wide gives 864 px.
     */
    override fun getWidth(displayMetrics: DisplayMetrics): Int {
        return (displayMetrics.widthPixels * 0.8f).toInt()
    }

}
