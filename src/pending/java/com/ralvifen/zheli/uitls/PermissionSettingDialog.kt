/*
 * Shows a centered, full-width permission dialog with cancel and settings buttons. It reports the
 * user's choice through IDialogCallback and then closes itself. The views are bound in the
 * constructor, but clicks and key handling are only wired by setDialog, so the buttons do nothing
 * until it has been called.
 */
package com.ralvifen.zheli.uitls

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.Keep
import com.ralvifen.yac.common.R
import unnamed.SettingsLauncher

//權限設定dialog
@Keep
class PermissionSettingDialog(private val activity: Activity, themeResId: Int) :
    Dialog(activity, themeResId) {

    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var tvCancel: TextView
    private lateinit var tvSetting: TextView


    init {
        initDialog()
    }

    /**
     * Repeated dismiss calls do nothing once the dialog is hidden; unlike the hint dialog, this
     * one does not check the activity.
     */
    override fun dismiss() {
        if (isShowing) {
            super.dismiss()
        }
    }

    private fun initDialog() {
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.permission_setting_dialog)
        setOwnerActivity(activity)
        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        tvCancel = findViewById(R.id.tv_cancel)
        tvSetting = findViewById(R.id.tv_setting)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        window?.attributes?.gravity = Gravity.CENTER
    }

    /**
     * Calling this again replaces the texts, click listeners and key listener, so the latest
     * callback is the only one notified.
     */
    fun setDialog(
        title: String?,
        content: String?,
        callback: IDialogCallback,
        needsGoSetting: Boolean = true
    ) {
        tvTitle.text = title
        tvContent.text = content

        // The callback runs before dismiss, while the dialog is still showing.
        tvCancel.setOnClickListener {
            callback.settingCallback(false)
            dismiss()
        }

        tvSetting.setOnClickListener {
            // With needsGoSetting false, the button still reports true but does not launch
            // SettingsLauncher.
            if (needsGoSetting) SettingsLauncher.openSettings(activity)
            callback.settingCallback(true)
            dismiss()
        }

        // Consumes every back-key event, both down and up, so back never closes the dialog. With
        // outside touches also disabled, the two buttons are the only way to close it.
        setOnKeyListener { _, _, event ->
            event != null && event.keyCode == KeyEvent.KEYCODE_BACK
        }
    }
}
