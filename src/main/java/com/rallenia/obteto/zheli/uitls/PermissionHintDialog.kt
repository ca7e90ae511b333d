/*
 * Shows a permission title and explanation in a full-width dialog pinned to the top of the screen,
 * which a touch outside it cannot dismiss. The constructor inflates the layout and binds both text
 * views, so setDialog can be called straight after construction and before show.
 */
package com.rallenia.obteto.zheli.uitls

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.Keep
import com.rallenia.obteto.common.utils.isDestroy
import com.rallenia.obteto.yac.common.R

/**
 * 权限提示Dialog
 */
@Keep
class PermissionHintDialog(private val activity : Activity, themeResId: Int) : Dialog(activity, themeResId){
    private lateinit var tvTitle:TextView
    private lateinit var tvContent:TextView

    init {
        // This runs during construction, so the lateinit views are bound before any setDialog call
        // can reach them.
        initDialog()
    }

    private fun initDialog() {
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.permission_hint_dialog)
        this.setOwnerActivity(activity)

        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
    }

    override fun dismiss() {
        // Dismissing is skipped unless the dialog is showing and the activity's isDestroy is
        // false, so repeated calls do nothing.
        if (isShowing && !activity.isDestroy){
            super.dismiss()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val lp = window?.attributes
        // The dialog spans the full width and is only as tall as its content.
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        window?.attributes?.gravity = Gravity.TOP
    }

    fun setDialog(title: String?, content: String?){
        tvTitle.text = title
        tvContent.text = content
    }
}
