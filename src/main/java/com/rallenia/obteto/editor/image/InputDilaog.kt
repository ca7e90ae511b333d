/*
 * Shows a themed dialog with an edit field pre-filled with text, and passes the field's contents
 * to callback from the dismiss listener. Touching outside, touching the placeholder view, or the
 * placeholder growing past 100px all lead to that listener.
 */
package com.rallenia.obteto.editor.image

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.rallenia.obteto.editor.R

class InputDilaog(
    val fragment: Fragment,
    val themeResId: Int,
    val text: String,
    val callback: (String) -> Unit
) : Dialog(fragment.requireContext(), themeResId) {

    private var etInput: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window?.decorView?.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.statusBarColor = Color.parseColor("#990B0B0B")
        setContentView(R.layout.dialog_image_edit_input)
        etInput = findViewById(R.id.et_input)
        etInput?.setText(text)

        // Dismiss when the placeholder grows by more than 100px, i.e. the keyboard was hidden
        findViewById<View>(R.id.layout_placeHolder).addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (oldBottom != 0) {
                // Example: bottom moving from 900 to 1500 gives 600, which is over 100, so the
                // dialog closes; a shrink gives a negative difference and keeps it open.
                if (bottom - oldBottom > 100) {
                    dismiss()
                }
            }
        }

        findViewById<View>(R.id.layout_placeHolder).setOnTouchListener { _, _ ->
            dismiss()
            // Returning false leaves the touch event unconsumed.
            false
        }
        setCanceledOnTouchOutside(true)
        setOnDismissListener {
            callback(etInput?.text.toString())
        }
    }

    override fun show() {
        super.show()
        etInput?.requestFocus()
    }
}
