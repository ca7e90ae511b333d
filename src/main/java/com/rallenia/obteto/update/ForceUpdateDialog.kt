package com.rallenia.obteto.update

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.widget.ImageView
import android.widget.TextView
import com.rallenia.obteto.R
import com.rallenia.obteto.local.glide.GlideModule

/**
 * Forced upgrade: the dialog cannot be cancelled or dismissed; its only button opens the app's
 * market page and the dialog stays, so the old version cannot be used on.
 */
class ForceUpdateDialog(context: Context, private val title: String, private val content: String, private val operaImage: String) :
    Dialog(context, R.style.SimpleDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_force_update)
        findViewById<TextView>(R.id.forceDialogTitle).text = title
        val forceDialogContent = findViewById<TextView>(R.id.forceDialogContent)
        forceDialogContent.movementMethod = ScrollingMovementMethod.getInstance()
        forceDialogContent.text = content
        findViewById<TextView>(R.id.forceDialogButton).setOnClickListener {
            RouterMarketUtils.goToMarket(context)
        }
        val operateImage = findViewById<ImageView>(R.id.operate_image)
        GlideModule.withView(operateImage).loadUrl(operaImage).into(operateImage)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }
}
