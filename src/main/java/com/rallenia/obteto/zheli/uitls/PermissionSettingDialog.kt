/*
 * Shows a centered permission dialog with a cancel button and a settings button. setDialog wires
 * both buttons to report through IDialogCallback and then dismiss. When needsGoSetting is true,
 * the settings button also opens the permission settings page through XXPermissions. Outside
 * touches are ignored and back-key events are consumed, so the dialog can only be closed through
 * its two buttons.
 */
package com.rallenia.obteto.zheli.uitls

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.Keep
import com.hjq.permissions.XXPermissions
import com.rallenia.obteto.yac.common.R

/**
 * 提示跳转dialog
 *
 */
@Keep
class PermissionSettingDialog(private val activity : Activity, themeResId: Int) : Dialog(activity, themeResId) {

    private lateinit var tvTitle:TextView
    private lateinit var tvContent:TextView
    private lateinit var tvCancel:TextView
    private lateinit var tvSetting:TextView

    init {
        initDialog()
    }

    private fun initDialog() {
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.permission_setting_dialog)
        this.setOwnerActivity(activity)

        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        tvCancel = findViewById(R.id.tv_cancel)
        tvSetting = findViewById(R.id.tv_setting)
    }

    override fun dismiss() {
        // The guard means dismiss does nothing once the dialog is hidden, for example if a button
        // is clicked twice.
        if (isShowing){
            super.dismiss()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val lp = window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        window?.attributes?.gravity = Gravity.CENTER
    }

    /**
     * Call this after construction and before show; calling it again replaces the click and key
     * listeners with new ones.
     */
    fun setDialog(title: String?, content: String?,callback: IDialogCallback,needsGoSetting:Boolean = true) {
        tvTitle.text = title
        tvContent.text = content

        tvCancel.setOnClickListener {
            callback.settingCallback(false)
            dismiss()
        }
        tvSetting.setOnClickListener {
            if (needsGoSetting){
                //跳转去设置界面
                XXPermissions.startPermissionActivity(activity)
            }
            // The callback receives true even when needsGoSetting is false and no settings page
            // was opened.
            callback.settingCallback(true)
            dismiss()
        }

        //设置监听返回按返
        setOnKeyListener { _, _, event ->
            event?.keyCode == KeyEvent.KEYCODE_BACK
        }

    }
}
