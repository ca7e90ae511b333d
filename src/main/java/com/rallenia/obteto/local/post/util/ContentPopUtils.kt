package com.rallenia.obteto.local.post.util

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.R
import com.rallenia.obteto.local.widget.CommmetInputView
import com.rallenia.obteto.news.util.ToastUtils

/**
 * The comment input pop shown over content pages (A's API; body follows B's ContentPopUtils, with
 * the comment input view of A's dialog_input_comment layout).
 */
object ContentPopUtils {

    /**
     * Shows the input dialog and scrolls [rvContent] or [contentView] so the bottom of [viewLocation]
     * sits on top of the input bar. [prevInputContent] prefills the input; [rxEditTextCallback] gets
     * (false, text) when the dialog closes, so the page can keep an unsent draft. [isBySendBtn] marks
     * a pop opened from the page's own send button; it is shown the same way. [touchBlankClose]
     * closes the pop on a touch outside the input bar; [doOnInputSetEmoji] is called when a quick
     * emoji is put into the input.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun showInputCommentPop(
        context: Context,
        rvContent: RecyclerView?,
        viewLocation: View?,
        hint: String,
        sendCommentListener: CommentSendListener,
        contentView: ViewGroup? = null,
        shadeGone: Boolean = false,
        isShowKeyboard: Boolean = true,
        isBySendBtn: Boolean = false,
        prevInputContent: String = "",
        rxEditTextCallback: ((hasFocus: Boolean, content: String) -> Unit)? = null,
        touchBlankClose: Boolean = false,
        doOnInputSetEmoji: (() -> Unit)? = null,
    ) {
        // A null anchor gives 0 for both position and height, so the later scroll offset depends
        // only on the input bar position.
        val locationY = viewLocation?.getLocationY() ?: 0
        val viewLocationHeight = viewLocation?.height ?: 0

        val dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
        dialog.setContentView(R.layout.dialog_input_comment)
        val inputView = dialog.findViewById<CommmetInputView>(R.id.commentInputView)

        // Touching the area outside the input bar closes the keyboard and consumes the touch; with
        // touchBlankClose it closes the pop as well.
        dialog.findViewById<View>(R.id.layout_placeHolder).setOnTouchListener { _, _ ->
            hideKeyboard(dialog)
            if (touchBlankClose) dialog.dismiss()
            true
        }

        // Each quick emoji of the emoji row is appended to the input when tapped.
        val emojiList = dialog.findViewById<ViewGroup>(R.id.flowEmojiList)
        for (i in 0 until emojiList.childCount) {
            val emojiView = emojiList.getChildAt(i) as? TextView ?: continue
            emojiView.setOnClickListener {
                inputView.setEditText(inputView.getEditText() + emojiView.text)
                doOnInputSetEmoji?.invoke()
            }
        }

        dialog.setOnDismissListener {
            rxEditTextCallback?.invoke(false, inputView.getEditText())
            sendCommentListener.onDismiss()
        }

        if (shadeGone) {
            dialog.findViewById<View>(R.id.view_line).visibility = View.GONE
        }
        inputView.setHintText(hint)
        if (prevInputContent.isNotEmpty()) {
            inputView.setEditText(prevInputContent)
        }
        inputView.setOnSendClickListener {
            // Trimmed text is sent, so surrounding whitespace is never passed to onSend.
            val commentText = inputView.getEditText().trim()
            if (commentText.isBlank()) {
                ToastUtils.show(R.string.content_post_comment_toast_null)
                return@setOnSendClickListener
            }
            sendCommentListener.onSend(commentText)
            inputView.setEditText("")
            dialog.dismiss()
        }

        dialog.show()
        if (isShowKeyboard) {
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            inputView.showInputEditText()
        }

        // Runs 300 ms later so the keyboard has opened and the input bar has moved before its
        // screen position is read.
        viewLocation?.postDelayed({
            val llCommentSize = dialog.findViewById<View>(R.id.ll_comment).getLocationY()
            // Scrolls by the anchor's screen Y minus (input bar Y minus anchor height), so the
            // anchor's bottom lines up with the top of the input bar.
            rvContent?.smoothScrollBy(0, locationY - (llCommentSize - viewLocationHeight))
            contentView?.let {
                if (it is NestedScrollView) {
                    it.smoothScrollBy(0, locationY - (llCommentSize - viewLocationHeight))
                } else {
                    // A container that is not a NestedScrollView gets a fixed upward scroll of 300
                    // px instead of the computed offset.
                    it.scrollBy(0, -300)
                }
            }
        }, 300)
    }

    private fun hideKeyboard(dialog: Dialog) {
        val view = dialog.currentFocus ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Returns the view's Y position on screen, not within its parent.
     */
    fun View.getLocationY(): Int {
        val location = IntArray(2)
        getLocationOnScreen(location)
        return location[1]
    }

    /**
     * onDismiss has an empty default, so implementers must only supply onSend.
     */
    interface CommentSendListener {
        fun onDismiss() {}

        fun onSend(comment: String)
    }
}
