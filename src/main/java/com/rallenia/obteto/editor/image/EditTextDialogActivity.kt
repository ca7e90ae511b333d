/*
 * Full-screen text entry that is started for a result. It fills an EditText with the passed
 * content, and when the keyboard drops or the root view is tapped, it returns the trimmed text
 * with RESULT_OK and finishes with a fade. The keyboard listener is registered once the main queue
 * first goes idle, and the height provider follows the activity's pause and resume.
 */
package com.rallenia.obteto.editor.image

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.utils.KeyboardHeightProvider
import com.rallenia.obteto.common.utils.hideKeyboard
import com.rallenia.obteto.editor.R

class EditTextDialogActivity : BaseActivity() {

    companion object {
        const val KEY_CONTENT = "content"
        /**
         * Request code that startForResult sends; the caller matches it in onActivityResult.
         */
        const val REQUEST_CODE_EDIT_TEXT_DIALOG = 200

        fun getIntent(context: Context, content: String?): Intent {
            return Intent(context, EditTextDialogActivity::class.java)
                .putExtra(KEY_CONTENT, content)
        }

        fun startForResult(activity: Activity, content: String?) {
            activity.startActivityForResult(getIntent(activity, content), REQUEST_CODE_EDIT_TEXT_DIALOG)
        }
    }

    private lateinit var editTextRoot: View
    private lateinit var editText: EditText

    private val keyboardHeightProvider by lazy { KeyboardHeightProvider(this) }
    private val keyboardListener = object : KeyboardHeightProvider.KeyboardListener {

        override fun onHeightChanged(height: Int) {
            // A height of 100 or less counts as a closed keyboard; for example, a height of 0 ends
            // the screen with the current text.
            if (height <= 100) {
                back()
            }
        }
    }

    private fun back() {
        hideKeyboard()
        val content = editText.text.trim().toString()
        // The literal key "content" is the same string as KEY_CONTENT.
        setResult(Activity.RESULT_OK, Intent().putExtra("content", content))
        finish()
    }

    override fun finish() {
        // The root is hidden before finishing, so its content is gone while the fade animation
        // runs.
        editTextRoot.visibility = View.GONE
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_editor_dialog_edittext)

        editTextRoot = findViewById(R.id.cl_editor_edittext_root)
        editText = findViewById(R.id.et_editor_dialog)

        editTextRoot.setOnClickListener { back() }
        // With null content the field is left empty and the caret is placed at 0; otherwise the
        // caret goes to the end of the text.
        intent.getStringExtra(KEY_CONTENT).apply {
            editText.setText(this)
            editText.setSelection(this?.length ?: 0)
        }
        // Returning false removes this idle handler after it runs once, so the listener is added a
        // single time, after onCreate's work has been drained.
        Looper.myQueue().addIdleHandler {
            keyboardHeightProvider.addKeyboardListener(keyboardListener)
            false
        }
    }

    override fun onPause() {
        super.onPause()
        keyboardHeightProvider.onPause()
    }

    override fun onResume() {
        super.onResume()
        keyboardHeightProvider.onResume()
    }
}
