package com.rallenia.obteto.local.chat.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.md.imlib.IMClient
import com.md.imlib.model.Message
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.chat.processor.MessageProcessorUtils
import com.rallenia.obteto.local.chat.databinding.ActLocationCheckBinding
import com.rallenia.obteto.local.chat.entity.LocationRequestMessage
import com.rallenia.obteto.local.chat.imhepler.IMCenter

/**
 * Lets the receiver of a map invitation accept or refuse it: the request's expansion gets the
 * handle status ("1" accepted, "2" refused) and, on accept, the accept time, and the answer goes
 * back as a location result message (sent on accept, only inserted locally on refuse).
 */
class LocationCheckActivity : BaseActivity() {

    companion object {
        private const val EXTRA_MESSAGE = "message"

        @JvmStatic
        fun open(activity: Activity, message: Message) {
            activity.startActivity(Intent(activity, LocationCheckActivity::class.java).putExtra(EXTRA_MESSAGE, message))
        }
    }

    private lateinit var binding: ActLocationCheckBinding

    private var message: Message? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActLocationCheckBinding.inflate(layoutInflater)
        setContentView(binding.root)
        message = intent.getParcelableExtra(EXTRA_MESSAGE)
        binding.btnAccept.setOnClickListener { handleRequest("1") }
        binding.btnReject.setOnClickListener { handleRequest("2") }
    }

    private fun handleRequest(status: String) {
        val request = message
        if (request == null) {
            finish()
            return
        }
        val expansion = HashMap<String?, String?>()
        expansion[LocationRequestMessage.EX_HANDLE_STATUS] = status
        if (status == "1") {
            expansion[LocationRequestMessage.EX_ACCEPT_TIME] = System.currentTimeMillis().toString()
        }
        MessageProcessorUtils.updateMessageExpansion(request, expansion, object : IMClient.OperationCallback() {
            override fun onSuccess() {
            }

            override fun onError(errorCode: IMClient.ErrorCode) {
            }
        })
        IMCenter.getInstance().sendLocationResult(request.targetId, request.conversationType, status, null)
        finish()
    }
}
