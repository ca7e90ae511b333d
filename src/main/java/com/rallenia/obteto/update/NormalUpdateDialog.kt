/*
 * Shows an update prompt dialog with a title, scrollable text and an image loaded from a URL, all
 * taken from the constructor values and set up in onCreate. Its three clickable views share one
 * listener. The upgrade button reports "upgrade", calls RouterMarketUtils.goToMarket and
 * dismisses. The cancel button and the close icon report "next_time" and dismiss. Because the back
 * key and outside touches are disabled, those three views are the only way to close the dialog.
 */
package com.rallenia.obteto.update

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.rallenia.obteto.R
import com.rallenia.obteto.local.glide.GlideModule

class NormalUpdateDialog(context: Context, title: String, content: String, operaImage: String) : Dialog(context, R.style.SimpleDialog) {

    private var title: String = ""
    private var content: String = ""
    private var operaImage: String = ""

    init {
        this.title = title
        this.content = content
        this.operaImage = operaImage
    }

    /**
     * The event is reported before any other step, so a listener sees the click even though the
     * dialog closes right after. With a null listener the report is skipped, but dismissing still
     * happens.
     */
    private val mOnclickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.forceDialogButton -> {
                childClickListener?.onChildClick("upgrade", v)
                RouterMarketUtils.goToMarket(context)
                this.dismiss()
            }
            R.id.forceDialogCancelButton, R.id.iv_close_dialog -> {
                childClickListener?.onChildClick("next_time", v)
                this.dismiss()
            }
        }
    }

    private var childClickListener: OnChildClickListener? = null

    /**
     * May be called at any time before a click; passing null stops the reports while the buttons
     * keep working.
     */
    fun onChildClickListener(childClickListener: OnChildClickListener?) {
        this.childClickListener = childClickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_normal_update)
        findViewById<TextView>(R.id.forceDialogTitle).text = title
        val forceDialogContent = findViewById<TextView>(R.id.forceDialogContent)
        forceDialogContent.movementMethod = ScrollingMovementMethod.getInstance()
        forceDialogContent.text = content
        findViewById<TextView>(R.id.forceDialogButton).setOnClickListener(mOnclickListener)
        findViewById<TextView>(R.id.forceDialogCancelButton).setOnClickListener(mOnclickListener)
        val operateImage = findViewById<ImageView>(R.id.operate_image)
        GlideModule.withView(operateImage).loadUrl(operaImage).into(operateImage)
        findViewById<ImageView>(R.id.iv_close_dialog).setOnClickListener(mOnclickListener)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }
}
