/*
 * Collects one line of text in a modal dialog and hands the result to caller-supplied callbacks.
 * Callers fill in a Builder and call show(). That builds an InputAlertDialog, which copies the
 * settings into its own fields, picks a context and fragment manager, and builds a SystemDialog
 * around an inflated length-limited edit field. An InputWatcher keeps the length counter and the
 * confirm button's enabled state in step with the typed text. The confirm and cancel handlers hide
 * the keyboard before calling the callbacks.
 */
package com.rallenia.obteto.local.chat.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.widget.LimitLengthEditView

/**
 * Only Builder.show() creates instances, and all of the work starts in applyBuilder().
 */
class InputAlertDialog private constructor(private val builder: Builder) {

    /**
     * Stays null until showDialog() runs; InputWatcher reads it to toggle the confirm button.
     */
    private var dialog: SystemDialog? = null

    private var activity: FragmentActivity? = null
    private var fragment: Fragment? = null

    private var title: String = ""
    private var text: String = ""
    private var hint: String = ""

    private var positiveText: String = ""

    private var trimInput: Boolean = true

    /**
     * Read both by the edit field's limit and by the counter's "n/max" label.
     */
    private var maxLength: Int = 12

    private var context: Context? = null

    private var hideCounter: Boolean = false

    private var autoDismiss: Boolean = true

    private var confirmListener: ((SystemDialog, String?) -> Unit) = { _, _ -> }

    private var cancelListener: ((SystemDialog) -> Unit) = { _ -> }

    private var skipUnchanged: Boolean = false

    private var dialogOffsetY: Int = 0


    /**
     * Must run before showDialog(), because showDialog() dereferences context with !!.
     */
    private fun applyBuilder() {

        maxLength = builder.maxLength
        hideCounter = builder.hideCounter
        dialogOffsetY = builder.yOffset
        fragment = builder.fragment
        activity = builder.activity
        title = builder.title
        text = builder.text
        hint = builder.hint
        positiveText = builder.positiveText
        autoDismiss = builder.autoDismiss
        confirmListener = builder.confirmListener
        cancelListener = builder.cancelListener
        skipUnchanged = builder.skipUnchanged


        // An activity takes priority when both are set; its supportFragmentManager hosts the
        // dialog.
        if (activity != null) {
            context = activity
            showDialog(activity!!.supportFragmentManager)
        } else {
            // With only a fragment, the dialog is hosted by that fragment's childFragmentManager.
            context = fragment?.requireContext()
            fragment?.childFragmentManager?.let { showDialog(it) }
        }
    }


    private fun showDialog(childFragmentManager: FragmentManager) {


        val view = LayoutInflater.from(context!!).inflate(R.layout.chat_group_item_input_count, null)
        val editText = view.findViewById<LimitLengthEditView>(R.id.et_input)
        editText.maxCharacterLength = maxLength
        val counter = view.findViewById<TextView>(R.id.tv_input_length)

        if (hideCounter) counter.visibility = View.INVISIBLE

        editText.setEditTextChangedListener(InputWatcher(counter, this))
        editText.hint = hint
        // Prefills the original text and then moves the cursor to its end, so a 5-character text
        // leaves the caret at index 5.
        editText.setText(text)
        editText.setSelection(editText.text?.length ?: 0)
        dialog = SystemDialog.create(childFragmentManager)
        dialog?.addContentView(view)
        dialog?.setTitle(if (title.isNotNullOrEmpty()) title else context?.getString(R.string.message_grouping_setting_center_groupname))
        dialog?.setNegative(context?.getString(R.string.message_grouping_groupsetting_popup_cancel))
        dialog?.setRequestCode(-1)
        dialog?.setPositive(if (TextUtils.isEmpty(positiveText)) context?.getString(R.string.message_grouping_groupsetting_popup_confirm) else positiveText)
        // Confirm starts disabled when there is no prefilled text; InputWatcher takes over once
        // the user types.
        dialog?.setPositiveEnable(!TextUtils.isEmpty(text))
        dialog?.showTopsite(false)
        dialog?.autoDismiss(autoDismiss)
        dialog?.setDialogLayoutParamsY(dialogOffsetY)
        dialog?.setListener(OnDialogPositiveListener { _ ->

            var data = if (trimInput) editText.text.toString().trim() else editText.text?.toString()

            // Compares the trimmed input with the untrimmed original. With text "abc", an input of
            // " abc " trims to "abc", so the handler returns without hiding the keyboard or
            // calling confirmListener.
            if (skipUnchanged && data == text) return@OnDialogPositiveListener
            hideKeyboard(editText)

            // Passes the trimmed string because trimInput is always true here.
            confirmListener(dialog!!, data)

        })
        dialog?.setListener(OnDialogNegativeListener { _ ->
            hideKeyboard(editText)
            cancelListener(dialog!!)
        })
        dialog?.showCancelView(false)
        dialog?.show(context)


        // The keyboard request is deferred by 200 ms and runs on the edit field's message queue
        // after show() has been called.
        editText.postDelayed({
            showKeyboard(editText)
            editText.performClick()

        }, 200)
    }


    /**
     * Focus is requested first so that showSoftInput targets a focused view.
     */
    private fun showKeyboard(etMsgInput: EditText) {
        val inputMethodManager = etMsgInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        etMsgInput.requestFocus()
        inputMethodManager.showSoftInput(etMsgInput, 0)
    }


    /**
     * Uses the field's window token, then drops focus so the field no longer holds the cursor.
     */
    private fun hideKeyboard(etMsgInput: EditText) {
        val inputMethodManager = etMsgInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(etMsgInput.windowToken, 0)
        etMsgInput.clearFocus()
    }

    /**
     * Holds a reference to the dialog so it can reach its private maxLength and dialog fields.
     */
    class InputWatcher(private var counter: TextView, private val alertDialog: InputAlertDialog) : LimitLengthEditView.EditTextChangedListener {
        @SuppressLint("SetTextI18n")
        override fun onExistEditTextChanged(editable: Editable?, length: Int) {

            // For 5 characters with maxLength 12, the label reads "5/12".
            counter.text = "$length/${alertDialog.maxLength}"
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Whitespace-only input such as "   " trims to empty and disables confirm.
            alertDialog.dialog?.setPositiveEnable(!TextUtils.isEmpty(s.toString().trim()))
        }
    }


    open class Builder {

        /**
         * 可不填
         */
        var maxLength: Int = 12


        /**
         * 可不填
         */
        var hideCounter: Boolean = false

        /**
         * 可不填
         */
        var yOffset: Int = 0


        /**
         * fragment 与 activity 二选一
         */
        var fragment: Fragment? = null


        /**
         * fragment 与 activity 二选一
         */
        var activity: FragmentActivity? = null

        var title: String = ""
        var text: String = ""
        var hint: String = ""

        /**
         * 可不填
         */
        var positiveText: String = ""


        /**
         * 是否点击事件后自动消失
         */
        var autoDismiss: Boolean = true

        /**
         * 如果输入与原有内容相同 是否关闭页面,默认不关闭
         */
        var skipUnchanged: Boolean = false

        /**
         * 对话框不读取此值
         */
        var trimInput: Boolean = true

        /**
         * 点击确定后的回调
         */
        var confirmListener: ((SystemDialog, String?) -> Unit) = { _, _ -> }


        /**
         * 点击取消使的回调
         */
        var cancelListener: ((SystemDialog) -> Unit) = { _ -> }

        fun show() {

            // Returns silently when neither host is set, so no dialog appears.
            if (fragment == null && activity == null) return

            // The new instance is not kept; the shown SystemDialog and its listeners keep it
            // reachable.
            InputAlertDialog(this).applyBuilder()
        }

    }
}
