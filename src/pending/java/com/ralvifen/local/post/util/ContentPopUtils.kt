/*
 * Shows a full-screen translucent dialog for typing a comment and hands the trimmed, non-blank
 * text to a SendCommentListener. showInputCommentPop wires up the dialog: it opens the keyboard,
 * attaches a CommentLengthWatcher that limits the text, and attaches a LayoutDismissListener that
 * closes the empty dialog when its placeholder area grows. After 300 ms it scrolls the list or
 * container so the anchor view lines up with the input bar. Any dismissal, including the one after
 * a successful send, reports back through onDismiss.
 */
package com.ralvifen.local.post.util

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.utils.setOnSafeClickListener
import com.rallenia.obteto.R
import unnamed.BubblePopupWindow
import unnamed.ColorUtils
import unnamed.KeyboardUtils
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import unnamed.ToastUtils

object ContentPopUtils {

    @SuppressLint("ClickableViewAccessibility")
    fun showInputCommentPop(
        context: Context,
        rvContent: RecyclerView?,
        viewLocation: View?,
        hint: String,
        sendCommentListener: SendCommentListener,
        contentView: ViewGroup? = null,
        shadeGone: Boolean = false
    ) {
        // The anchor's position and height are read now, before the dialog opens, for use by the
        // delayed scroll; a null anchor gives 0 for both.
        val locationY = viewLocation?.getLocationY() ?: 0
        val viewLocationHeight = viewLocation?.height ?: 0

        val dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
        dialog.setContentView(R.layout.dialog_input_comment)

        // Returning true consumes the touch, so tapping the empty area only hides the keyboard and
        // does not close the dialog.
        dialog.findViewById<View>(R.id.layout_placeHolder).setOnTouchListener(View.OnTouchListener { _, _ ->
            KeyboardUtils.hideKeyboard(dialog)
            true
        })

        dialog.setOnDismissListener {
            sendCommentListener.onDismiss()
        }

        if (shadeGone) {
            dialog.findViewById<View>(R.id.view_line).visibility = View.GONE
        }
        val tvSend = dialog.findViewById<TextView>(R.id.tv_send_comment)
        val edtComment = dialog.findViewById<EditText>(R.id.et_comment)
        edtComment.requestFocus()
        edtComment.hint = hint
        tvSend.isEnabled = true
        tvSend.setTextColor(ColorUtils.getColor(context, R.color.color_0b0b0b_80))

        edtComment.addTextChangedListener(CommentLengthWatcher(edtComment, context))

        dialog.findViewById<View>(R.id.layout_placeHolder)
            .addOnLayoutChangeListener(LayoutDismissListener(edtComment, dialog))

        // Blank input shows a toast and leaves the dialog open; otherwise onSend runs before
        // dismiss, so the listener gets onSend first and then onDismiss.
        tvSend.setOnSafeClickListener {
            val commentText = edtComment.text.toString().trim()
            if (commentText.isBlank()) {
                ToastUtils.showToast(R.string.content_post_comment_toast_null)
                return@setOnSafeClickListener
            }

            sendCommentListener.onSend(commentText)
            dialog.dismiss()
        }

        KeyboardUtils.showKeyboard(dialog)

        // Scroll amount is locationY - (ll_comment top - anchor height); with the anchor at
        // y=1200, height 100 and the bar at y=900, it scrolls 400, which puts the anchor's bottom
        // at the bar's top. This only runs when an anchor is given.
        viewLocation?.postDelayed({
            val llCommentSize =
                dialog.findViewById<View>(R.id.ll_comment).getLocationY()

            rvContent?.smoothScrollBy(0, locationY - (llCommentSize - viewLocationHeight))
            contentView?.let {
                if (it is NestedScrollView) {
                    it.smoothScrollBy(0, locationY - (llCommentSize - viewLocationHeight))
                } else {
                    // Containers that are not a NestedScrollView get a fixed upward scroll of 300
                    // pixels.
                    it.scrollBy(0, -300)
                }
            }


        }, 300)
    }

    /**
     * Reverts any edit that breaks a limit, using two snapshots: previousText for the 7-line limit
     * and lastValidText for the 300-character limit.
     */
    class CommentLengthWatcher(
        private val edt: EditText,
        private val context: Context
    ) :
        TextWatcher {

        private var previousText: String = ""
        private var lastValidText: String = ""

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // The line limit is checked first. Calling setText fires afterTextChanged again, and
            // on that pass the restored text passes both checks and is stored.
            if (edt.lineCount > 7) {
                edt.setText(previousText)
                edt.setSelection(previousText.length)
            } else {
                previousText = s?.toString() ?: ""

                s?.let {
                    // With 301 characters, the toast shows and the text reverts to the last value
                    // of 300 characters or fewer.
                    if (it.length > 300) {
                        ToastUtils.showToast(context.getString(R.string.content_shoting_status_toast_max))

                        edt.setText(lastValidText)
                        edt.setSelection(lastValidText.length)
                    } else if (it.length <= 300) {
                        lastValidText = it.toString()
                    }
                }
            }
        }
    }

    class LayoutDismissListener(private val edt: EditText, private val dialog: Dialog) :
        View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // oldBottom of 0 skips the first layout. After that, the dialog closes only if the
            // bottom grows by more than 100 pixels while the field is empty.
            if (oldBottom != 0 && bottom - oldBottom > 100 && edt.text.toString().isEmpty()) {
                dialog.dismiss()
            }
        }
    }


    /**
     * Returns the view's top edge as a y coordinate on screen.
     */
    fun View.getLocationY(): Int {
        val location = IntArray(2)
        getLocationOnScreen(location)
        return location[1]
    }

    private var sBubblePopupWindow: BubblePopupWindow? = null

    /**
     * When the observed owner reaches ON_DESTROY, it clears the shared popup reference held by
     * this object.
     */
    class ShowNewContentTipPopObserver : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy(lifecycleOwner: LifecycleOwner) {
            sBubblePopupWindow = null
        }
    }

    /**
     * onDismiss defaults to doing nothing; onSend always gets trimmed, non-blank text.
     */
    interface SendCommentListener {
        fun onDismiss() {}

        fun onSend(commentText: String)
    }
}
