/*
 * Shows a permission title and description in a dialog that stretches to full width at the top of
 * the screen and does not close on an outside touch. Views are inflated and bound in the
 * constructor, so setDialog can be called before show.
 */
package com.ralvifen.zheli.uitls

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.Keep
import com.ralvifen.common.utils.isDestroy
import com.ralvifen.yac.common.R

//權限描述dialog
@Keep
class PermissionHintDialog(private val activity: Activity, themeResId: Int) :
    Dialog(activity, themeResId) {

    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView

    init {
        initDialog()
    }

    /**
     * Dismissing is skipped when the dialog is hidden or when isDestroy reports the owning
     * activity as gone.
     */
    override fun dismiss() {
        if (isShowing) {
            if (!activity.isDestroy()) {
                super.dismiss()
            }
        }
    }

    private fun initDialog() {
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.permission_hint_dialog)
        setOwnerActivity(activity)
        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Widens the window to match the screen while keeping its height wrapped to the content.
        val lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        window?.attributes?.gravity = Gravity.TOP
    }

    /**
     * Null arguments leave the matching view without text.
     */
    fun setDialog(title: String?, content: String?) {
        tvTitle.text = title
        tvContent.text = content
    }
}
