/*
 * Shows a simple tip dialog with a title, a message and a single button that only dismisses it.
 * The nested Builder fills nullable override fields on one lazily created instance. The overridden
 * dimAmount, layoutRes and getWidth each read their override and fall back to a default when it is
 * null, and bindView copies title and content into the views once.
 */
package com.ralvifen.common.dialog

import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import com.ralvifen.common.R
import com.ralvifen.common.base.BaseDialogFragment
import com.ralvifen.common.utils.setOnSafeClickListener

class TipDialog : BaseDialogFragment() {
    private var title: String? = null
    private var content: String? = null
    private var dimAmountOverride: Float? = null
    private var widthOverride: Int? = null
    private var layoutResOverride: Int? = null

    override val dimAmount: Float
        get() = dimAmountOverride ?: super.dimAmount

    override val layoutRes: Int
        get() = layoutResOverride ?: R.layout.layout_common_tip_dialog

    override fun getWidth(displayMetrics: DisplayMetrics): Int {
        // Without an override, the width is 80% of the screen; for example, 1080 px gives 864 px.
        return widthOverride ?: (displayMetrics.widthPixels * 0.8f).toInt()
    }

    override fun bindView(view: View) {
        view.findViewById<TextView>(R.id.tv_dialog_title)?.apply {
            // The text is set only here, so title or content changed after binding is not shown.
            // The views also keep their layout visibility even when the text is null.
            text = title
        }
        view.findViewById<TextView>(R.id.tv_dialog_content)?.apply {
            text = content
        }

        view.findViewById<View>(R.id.btn_dialog_sure)?.apply {
            setOnSafeClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    class Builder {
        private val tipDialog: TipDialog by lazy { TipDialog() }
        fun build(): TipDialog{
            return tipDialog
        }

        fun title(title: String?): Builder {
            this.tipDialog.apply {
                this.title = title
            }
            return this
        }

        fun content(content: String?): Builder {
            this.tipDialog.apply {
                this.content = content
            }
            return this
        }

        fun width(width: Int): Builder {
            this.tipDialog.apply {
                this.widthOverride = width
            }
            return this
        }

        fun dimAmount(ratio: Float): Builder {
            this.tipDialog.apply {
                this.dimAmountOverride = ratio
            }
            return this
        }

        /**
         * Passing null restores the default tip layout. width and dimAmount accept only non-null
         * values, so once set they cannot be cleared.
         */
        fun layoutRes(layoutRes: Int?): Builder {
            this.tipDialog.apply {
                this.layoutResOverride = layoutRes
            }
            return this
        }
    }
}
