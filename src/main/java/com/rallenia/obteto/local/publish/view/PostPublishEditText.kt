/*
 * Edit text for writing a post that reports every text change to registered listeners, adding
 * hashtag ranges when no IME composition is active. It also watches hashtag typing to show or
 * dismiss a topic list. Composition state comes from wrapping the input connection. The safe
 * setters finish any composition before posting their edit.
 */
package com.rallenia.obteto.local.publish.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper

import androidx.appcompat.widget.AppCompatEditText

import com.rallenia.obteto.common.utils.LogUtils

class PostPublishEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {

    private val postTextWatcherListeners = mutableListOf<PostTextWatcherListener>()
    /**
     * Time of the last call that passed the 100 ms throttle.
     */
    private var lastCallTime: Long = 0

    /**
     * Set while the IME sends composing text; cleared by finishComposingText or one second after
     * the last composing update.
     */
    internal var isActuallyComposing = false
        private set

    val postTextWatcher = object : PostTextWatcher() {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val currentTimeMillis = System.currentTimeMillis()
            LogUtils.d("PostTextWatcher", "$currentTimeMillis  afterTextChanged: $s")
            for (listener in postTextWatcherListeners) {
                // During composition listeners get null ranges and true, because topic ranges are
                // only computed on settled text.
                if (isInComposition()) {
                    listener.afterTextChanged(s, null, true)
                } else {
                    listener.afterTextChanged(s, findTopicRanges(s.toString()), false)
                }
            }
            if (isInComposition()) {
                return
            }
            // Throttles only the hashtag scan; the listeners above have already been notified of
            // this change.
            if (shouldReturnImmediately()) {
                return
            }
            if (s != null) {
                // Scans back from the character before the cursor. For "hi #fo" with the cursor at
                // 6, it reads o, f, then # and reports 5. A space or newline found first, or
                // reaching the start, dismisses the topic list.
                val cursorIndex = selectionStart - 1
                var index = cursorIndex
                if (index >= 0) {

                    while (index > -1) {
                        if (s[index] == '#') {
                            for (listener in postTextWatcherListeners) {
                                listener.onHashTagDetected(cursorIndex)
                            }
                            return
                        } else if (s[index] == ' ' || s[index] == '\n') {
                            dismissTopicListView()
                            return
                        }
                        index--
                    }
                    dismissTopicListView()

                } else {
                    dismissTopicListView()
                }
            }
        }
    }

    init {
        this.addTextChangedListener(postTextWatcher)
    }

    fun addPostTextWatcherListener(listener: PostTextWatcherListener) {
        postTextWatcherListeners.add(listener)
    }

    override fun addTextChangedListener(watcher: TextWatcher?) {
        super.addTextChangedListener(watcher)
    }

    fun isInComposition(): Boolean {
        return isActuallyComposing
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        val connection = super.onCreateInputConnection(outAttrs)
        // Each connection gets its own main-thread handler, so the one-second reset is cancelled
        // and rescheduled on every composing update of that connection.
        val handler = Handler(Looper.getMainLooper())
        return object : InputConnectionWrapper(connection, true) {

            override fun finishComposingText(): Boolean {
                isActuallyComposing = false
                return super.finishComposingText()
            }

            override fun setComposingText(text: CharSequence?, newCursorPosition: Int): Boolean {
                isActuallyComposing = text != null
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    isActuallyComposing = false
                }, 1000)
                return super.setComposingText(text, newCursorPosition)
            }
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        return super.onTextContextMenuItem(id)
    }

    fun removePostTextWatcherListener(listener: PostTextWatcherListener) {
        postTextWatcherListeners.remove(listener)
    }

    override fun removeTextChangedListener(watcher: TextWatcher?) {
        super.removeTextChangedListener(watcher)
    }

    fun safeReplaceText(start: Int, end: Int, text: CharSequence) {
        // A new connection is created only to call its finishComposingText, which clears the flag;
        // the replace is then posted to run after the current event.
        if (this.isInComposition()) {
            this.onCreateInputConnection(EditorInfo()).finishComposingText()
        }

        this.post {
            this.text?.replace(start, end, text)
        }
    }

    fun safeSetText(text: CharSequence) {
        if (this.isInComposition()) {
            this.onCreateInputConnection(EditorInfo()).finishComposingText()
        }

        this.post {
            super.setText(text)
        }
    }

    private fun dismissTopicListView(){
        for (listener in postTextWatcherListeners) {
            listener.dismissTopicListView()
        }
    }

    /**
     * Returns true within 100 ms of the last accepted call. Rejected calls leave lastCallTime
     * unchanged, so calls at 1000, 1050 and 1120 ms give false, true, false.
     */
    fun shouldReturnImmediately(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        return if (currentTimeMillis - lastCallTime < 100) {
            true
        } else {
            lastCallTime = currentTimeMillis
            false
        }
    }
}
