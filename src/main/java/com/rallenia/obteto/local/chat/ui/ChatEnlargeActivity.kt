package com.rallenia.obteto.local.chat.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.local.chat.databinding.ChatEnlargeMessageDialogBinding

/**
 * Written from its callers (TextMessageItemProvider's quoted reply, with the layout its binding names): shows a
 * quoted text enlarged, or a quoted picture; a tap anywhere closes it.
 */
class ChatEnlargeActivity : BaseActivity() {

    companion object {
        private const val EXTRA_CONTENT = "content"
        private const val EXTRA_IS_TEXT = "isText"

        /** [content] is the text to show when [isText], else the picture's path or address. */
        fun open(context: Context, content: String, isText: Boolean) {
            val intent = Intent(context, ChatEnlargeActivity::class.java)
                .putExtra(EXTRA_CONTENT, content)
                .putExtra(EXTRA_IS_TEXT, isText)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ChatEnlargeMessageDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChatEnlargeMessageDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val content = intent.getStringExtra(EXTRA_CONTENT) ?: ""
        if (intent.getBooleanExtra(EXTRA_IS_TEXT, true)) {
            binding.messageText.text = content
            binding.picFragmentContainer.visibility = View.GONE
        } else {
            binding.messageText.visibility = View.GONE
            val image = ImageView(this)
            binding.picFragmentContainer.addView(image)
            Glide.with(this).load(content).into(image)
        }
        binding.rlRootContainer.setOnClickListener { finish() }
    }
}
