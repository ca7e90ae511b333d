/*
 * Shows a text field prefilled from an intent extra and returns the trimmed text as a RESULT_OK
 * extra under the same key. Callers build the launch intent with createIntent. Submission happens
 * on a tap on the root view, or when the keyboard height drops to 100 or below. The keyboard
 * listener is attached only once the main thread first goes idle, and the provider is paused and
 * resumed with the activity.
 */
package com.ralvifen.editor.image

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.KeyboardHeightProvider
import com.ralvifen.common.utils.hideKeyboard
import com.ralvifen.editor.R

class EditTextDialogActivity : BaseActivity() {
    companion object Launcher {
        /**
         * Key for both the incoming text and the returned text, so the caller reads the result
         * under the same name.
         */
        private const val EXTRA_CONTENT = "content"

        fun createIntent(context: Context, content: String?): Intent {
            return Intent(context, EditTextDialogActivity::class.java).also {
                it.putExtra(EXTRA_CONTENT, content)
            }
        }
    }

    private lateinit var editTextRoot: View
    private lateinit var editText: EditText

    /**
     * Built on first access, which is usually the onResume call.
     */
    private val keyboardHeightProvider: KeyboardHeightProvider by lazy { KeyboardHeightProvider(this) }
    private val keyboardListener = object : KeyboardHeightProvider.KeyboardListener {
        override fun onHeightChanged(height: Int) {
            // A height this small means the keyboard has been dismissed
            if (height <= 100) {
                submit()
            }
        }
    }

    override fun finish() {
        // The root is hidden before the activity finishes, then a fade replaces the default exit
        // animation.
        editTextRoot.visibility = View.GONE
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.layout_editor_dialog_edittext)

        editTextRoot = findViewById(R.id.cl_editor_edittext_root)
        editText = findViewById(R.id.et_editor_dialog)
        editTextRoot.setOnClickListener { submit() }

        val content = intent.getStringExtra(EXTRA_CONTENT)
        editText.apply {
            setText(content)
            // Puts the cursor after the existing text; a null extra gives an empty field and
            // position 0.
            setSelection(content?.length ?: 0)
        }

        Looper.myQueue().addIdleHandler(::registerKeyboardListener)
    }

    // Runs once when the main thread is first idle; returning false removes the handler
    private fun registerKeyboardListener(): Boolean {
        keyboardHeightProvider.addKeyboardListener(keyboardListener)
        return false
    }

    override fun onPause() {
        super.onPause()
        keyboardHeightProvider.onPause()
    }

    override fun onResume() {
        super.onResume()
        keyboardHeightProvider.onResume()
    }

    private fun submit() {
        hideKeyboard()
        // Leading and trailing whitespace is dropped, so "  hi " comes back as "hi".
        val text = editText.text.toString().trim()
        Intent().apply {
            putExtra(EXTRA_CONTENT, text)
        }.also {
            setResult(Activity.RESULT_OK, it)
        }
        finish()
    }
}
