/*
 * Shows a configurable prompt dialog with an optional title, body text, two text buttons and a
 * close icon. Builder writes straight into the fields of one fragment instance, and the listener
 * setters and setTextContent return that same instance so calls can be chained. When
 * BaseDialogFragment passes the inflated view to bindView, the views are looked up, click handlers
 * are attached, and updateView copies the stored fields into them. Width, dim amount and layout
 * come from the overridden getters, which read the same fields.
 */
package com.rallenia.obteto.common.dialog

import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.rallenia.obteto.common.R
import com.rallenia.obteto.common.base.BaseDialogFragment
import com.rallenia.obteto.common.utils.setOnSafeClickListener

class PromptDialogFragment : BaseDialogFragment() {

    /**
     * These view references stay null until bindView runs, and every use goes through ?., so calls
     * made earlier change nothing on screen.
     */
    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var btnClose: ImageView? = null
    private var btnLeft: TextView? = null
    private var btnRight: TextView? = null


    /**
     * Display state set by Builder or setTextContent. An empty title or content hides its text
     * view, but the two button texts are shown even when empty.
     */
    private var title: String = ""
    private var content: String = ""
    private var showClose = false
    private var left = ""
    private var right = ""
    private var width = 0
    private var dimAmount = 0.6f
    private var layoutRes = R.layout.layout_common_dialog_prompt
    /**
     * The callbacks default to no-ops, so a button without a listener still closes the dialog.
     */
    private var leftClickListener: () -> Unit = {}
    private var rightClickListener: () -> Unit = {}
    private var closeClickListener: () -> Unit = {}


    class Builder {
        /**
         * lazy creates the fragment on the first setter or build call, and every later call works
         * on that same instance. build returns it without copying.
         */
        private val promptDialog by lazy { PromptDialogFragment() }

        fun title(title: String): Builder {
            promptDialog.title = title
            return this
        }

        fun content(content: String): Builder {
            promptDialog.content = content
            return this
        }

        fun leftButton(left: String): Builder {
            promptDialog.left = left
            return this
        }

        fun rightButton(right: String): Builder {
            promptDialog.right = right
            return this
        }

        fun showCloseView(show: Boolean): Builder {
            promptDialog.showClose = show
            return this
        }

        fun width(width: Int): Builder {
            promptDialog.width = width
            return this
        }

        fun dimAmount(ratio: Float): Builder {
            promptDialog.dimAmount = ratio
            return this
        }

        fun layoutRes(@LayoutRes layoutRes: Int): Builder {
            promptDialog.layoutRes = layoutRes
            return this
        }

        fun build() = promptDialog
    }

    override fun bindView(view: View) {
        tvTitle = view.findViewById(R.id.tv_prompt_title)
        tvContent = view.findViewById(R.id.tv_prompt_content)
        btnLeft = view.findViewById(R.id.tv_prompt_left)
        btnRight = view.findViewById(R.id.tv_prompt_right)
        btnClose = view.findViewById(R.id.close)

        initListener()
        updateView()
    }

    private fun initListener() {
        // Each handler runs its callback before requesting dismissal. dismissAllowingStateLoss
        // keeps a click that arrives after state has been saved from throwing.
        btnLeft?.setOnSafeClickListener {
            leftClickListener()
            dismissAllowingStateLoss()
        }
        btnRight?.setOnSafeClickListener {
            rightClickListener()
            dismissAllowingStateLoss()
        }
        btnClose?.setOnSafeClickListener {
            closeClickListener()
            dismissAllowingStateLoss()
        }
    }

    private fun updateView() {
        tvTitle?.text = title
        tvTitle?.visibility = if (!TextUtils.isEmpty(title)) View.VISIBLE else View.GONE
        tvContent?.text = content
        tvContent?.visibility = if (!TextUtils.isEmpty(content)) View.VISIBLE else View.GONE
        btnLeft?.text = left
        btnRight?.text = right
        btnClose?.visibility = if (showClose) View.VISIBLE else View.GONE
    }

    // A width of 0 means 85% of the screen width
    override fun getWidth(displayMetrics: DisplayMetrics) =
        if (width == 0) (displayMetrics.widthPixels * 0.85f).toInt() else width

    override fun getDimAmount() = dimAmount

    override fun getLayoutRes() = layoutRes

    fun setCloseClickListener(closeClickListener: () -> Unit): PromptDialogFragment {
        this.closeClickListener = closeClickListener
        return this
    }

    fun setLeftClickListener(leftClickListener: () -> Unit): PromptDialogFragment {
        this.leftClickListener = leftClickListener
        return this
    }

    fun setRightClickListener(rightClickListener: () -> Unit): PromptDialogFragment {
        this.rightClickListener = rightClickListener
        return this
    }

    /**
     * title defaults to empty, which hides the title view. If the views are already bound,
     * updateView refreshes them at once; otherwise bindView applies these values later.
     */
    fun setTextContent(
        title: String = "",
        content: String,
        left: String,
        right: String
    ): PromptDialogFragment {
        this.title = title
        this.content = content
        this.left = left
        this.right = right
        updateView()
        return this
    }
}
