/*
 * Shows a single image with a button that closes it. The dialog is 80% of the screen width over a
 * 0.6 dim. Builder lazily creates one ImageDialog, image() stores the resource ID on it, and
 * build() returns that instance.
 */
package com.ralvifen.common.dialog

import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView

import com.ralvifen.common.R
import com.ralvifen.common.base.BaseDialogFragment
import com.ralvifen.common.utils.setOnSafeClickListener

/**
 * 图片弹窗
 */
class ImageDialog : BaseDialogFragment() {


    companion object {
        class Builder {

            /**
             * Created once per Builder, so repeated build() calls return the same dialog.
             */
            private val tipDialog by lazy {
                ImageDialog()
            }

            fun build(): ImageDialog {
                return tipDialog
            }

            fun image(imageResId: Int): Builder {
                tipDialog.imageResId = imageResId
                return this
            }
        }
    }

    var imageResId: Int = 0

    override fun bindView(view: View) {
        // Zero or a negative ID keeps the layout's own image.
        if (imageResId > 0) {
            view.findViewById<ImageView>(R.id.image).setImageResource(imageResId)
        }
        view.findViewById<View>(R.id.btn_dialog_sure).setOnSafeClickListener { dismissAllowingStateLoss() }
    }

    override fun getLayoutRes(): Int {
        return R.layout.layout_common_image_dialog
    }

    override fun getWidth(displayMetrics: DisplayMetrics): Int {
        return (displayMetrics.widthPixels * 0.8F).toInt()
    }

    override fun getDimAmount(): Float {
        return 0.6f
    }
}
