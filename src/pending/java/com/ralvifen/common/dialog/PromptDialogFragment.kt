/*
 * Shows a prompt dialog with an optional title, a message, two text buttons and an optional close
 * icon. Each control runs a caller-supplied callback and then dismisses the dialog. Text and flags
 * live in fields that the nested Builder fills before showing, or that setTextContent changes
 * later. bindView looks up the views, wires the clicks and calls updateView, which copies the
 * fields into whichever views exist. Values set before binding therefore take effect at bind time,
 * and setTextContent called after binding refreshes the screen at once.
 */
package com.ralvifen.common.dialog

import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralvifen.common.R
import com.ralvifen.common.base.BaseDialogFragment
import com.ralvifen.common.utils.setOnSafeClickListener

class PromptDialogFragment : BaseDialogFragment() {
    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var btnLeft: TextView? = null
    private var btnRight: TextView? = null
    private var btnClose: ImageView? = null
    /**
     * These default to no-ops, so a button with no listener set just dismisses the dialog.
     */
    private var leftClickListener: () -> Unit = {}
    private var rightClickListener: () -> Unit = {}
    private var closeClickListener: () -> Unit = {}
    private var showClose: Boolean = false
    private var title: String = ""
    private var content: String = ""
    private var left: String = ""
    private var right: String = ""
    /**
     * Zero means no fixed width; getWidth then picks the default.
     */
    private var width: Int = 0
    override var dimAmount: Float = 0.6f
    override var layoutRes: Int = R.layout.layout_common_dialog_prompt

    override fun getWidth(displayMetrics: DisplayMetrics): Int {
        // A width of 0 falls back to 85% of the screen: on a 1080 px display that is (1080 *
        // 0.85).toInt() = 918 px. Any other value is returned as is.
        return if (width == 0) (displayMetrics.widthPixels * 0.85f).toInt() else width
    }

    override fun bindView(view: View) {

        tvTitle = view.findViewById(R.id.tv_prompt_title)
        tvContent = view.findViewById(R.id.tv_prompt_content)
        btnLeft = view.findViewById(R.id.tv_prompt_left)
        btnRight = view.findViewById(R.id.tv_prompt_right)
        btnClose = view.findViewById(R.id.close)

        // Listeners are attached before updateView copies in the fields that were stored while no
        // views existed, such as values from the Builder.
        initListener()
        updateView()
    }

    private fun initListener() {
        btnLeft?.apply {
            setOnSafeClickListener {
                // The callback runs first and the dialog closes afterwards, and all three handlers
                // follow this order.
                leftClickListener.invoke()
                dismissAllowingStateLoss()
            }
        }
        btnRight?.apply {
            setOnSafeClickListener {
                rightClickListener.invoke()
                dismissAllowingStateLoss()
            }
        }
        btnClose?.apply {
            setOnSafeClickListener {
                closeClickListener.invoke()
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * These setters return the fragment for chaining. They work before or after showing, because
     * each click handler reads its field at click time.
     */
    fun setLeftClickListener(leftClickListener: (() -> Unit)): PromptDialogFragment {
        this.leftClickListener = leftClickListener
        return this
    }

    fun setCloseClickListener(closeClickListener: (() -> Unit)): PromptDialogFragment {
        this.closeClickListener = closeClickListener
        return this
    }

    fun setRightClickListener(rightClickListener: (() -> Unit)): PromptDialogFragment {
        this.rightClickListener = rightClickListener
        return this
    }

    /**
     * title defaults to empty, which hides the title view. Empty content hides the message as
     * well, while empty button labels leave the buttons visible with no text.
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
        // This refreshes immediately if the views are bound; otherwise the values wait for
        // bindView.
        updateView()
        return this
    }

    // Views may not be bound yet, so every access is null-safe
    private fun updateView(){
        tvTitle?.apply {
            text = title
            visibility = if (!TextUtils.isEmpty(title)) View.VISIBLE else View.GONE
        }


        tvContent?.apply {
            text = content
            visibility = if (!TextUtils.isEmpty(content)) View.VISIBLE else View.GONE
        }

        btnLeft?.text = left

        btnRight?.text = right

        // The close icon stays hidden unless showClose was set through the Builder, since nothing
        // else here changes it.
        btnClose?.visibility = if (!showClose) View.GONE else View.VISIBLE

    }


    /**
     * Builder模式构建PromptDialogFragment
     */
    class Builder {
        /**
         * Every setter mutates this single lazily created fragment, and build returns it, so
         * calling build twice yields the same object. No Builder setter calls updateView, so
         * changes made after binding do not reach the views.
         */
        private val promptDialog: PromptDialogFragment by lazy { PromptDialogFragment() }

        fun build(): PromptDialogFragment {
            return promptDialog
        }

        fun title(title: String): Builder {
            this.promptDialog.apply {
                this.title = title
            }
            return this
        }

        fun content(content: String): Builder {
            this.promptDialog.apply {
                this.content = content
            }
            return this
        }
        fun showCloseView(show: Boolean): Builder {
            this.promptDialog.apply {
                this.showClose = show
            }
            return this
        }
        fun leftButton(left: String): Builder {
            this.promptDialog.apply {
                this.left = left
            }
            return this
        }

        fun rightButton(right: String): Builder {
            this.promptDialog.apply {
                this.right = right
            }
            return this
        }

        /**
         * This is a pixel width that getWidth returns as is; passing 0 keeps the 85% default.
         */
        fun width(width: Int): Builder {
            this.promptDialog.apply {
                this.width = width
            }
            return this
        }

        fun dimAmount(ratio: Float): Builder {
            this.promptDialog.apply {
                this.dimAmount = ratio
            }
            return this
        }

        fun layoutRes(layoutRes: Int): Builder {
            this.promptDialog.apply {
                this.layoutRes = layoutRes
            }
            return this
        }
    }
}
