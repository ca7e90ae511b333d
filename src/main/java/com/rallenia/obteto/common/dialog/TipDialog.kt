/*
 * Shows a one-button notice with a title and content text, and its button only closes the dialog.
 * Builder sets nullable fields on a single lazily created instance. The getters substitute
 * defaults for whichever of layout, width and dim amount were left null.
 */
package com.rallenia.obteto.common.dialog

import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.rallenia.obteto.common.R
import com.rallenia.obteto.common.base.BaseDialogFragment
import com.rallenia.obteto.common.utils.setOnSafeClickListener

/**
 * Simple one-button notice; create one through Builder. The public empty constructor is kept for fragment recreation.
 */
class TipDialog constructor() : BaseDialogFragment() {

    /**
     * Null means not set, and each getter below supplies its own fallback for its field.
     */
    private var layoutRes: Int? = null
    private var width: Int? = null

    private var dimAmount: Float? = null

    private var content: String? = null
    private var title: String? = null

    override fun bindView(view: View) {
        // Title and content are copied into the views only here, at bind time.
        view.findViewById<TextView>(R.id.tv_dialog_title)?.text = title
        view.findViewById<TextView>(R.id.tv_dialog_content)?.text = content
        view.findViewById<View>(R.id.btn_dialog_sure)?.setOnSafeClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * A null dimAmount defers to the base class value instead of a local constant.
     */
    override fun getDimAmount() = dimAmount ?: super.getDimAmount()

    override fun getLayoutRes() = layoutRes ?: R.layout.layout_common_tip_dialog

    // Without an explicit width the dialog takes 80% of the screen width
    override fun getWidth(displayMetrics: DisplayMetrics) =
        width ?: (displayMetrics.widthPixels * 0.8f).toInt()

    class Builder {
        private val tipDialog: TipDialog by lazy { TipDialog() }

        fun title(title: String?): Builder {
            tipDialog.title = title
            return this
        }

        fun content(content: String?): Builder {
            tipDialog.content = content
            return this
        }

        fun width(width: Int): Builder {
            tipDialog.width = width
            return this
        }

        fun dimAmount(ratio: Float): Builder {
            tipDialog.dimAmount = ratio
            return this
        }

        // Passing null restores the default layout, R.layout.layout_common_tip_dialog.
        fun layoutRes(@LayoutRes layoutRes: Int?): Builder {
            tipDialog.layoutRes = layoutRes
            return this
        }

        fun build(): TipDialog {
            return tipDialog
        }
    }
}
