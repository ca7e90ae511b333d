/*
 * Shows a friend's profile. The friend's userId is read from the launching intent and sent to
 * HttpClient.getFriendInfo, and the response fills in the nickname, the source and the apply
 * reason. A failed request only shows a toast.
 */
package com.ralvifen.local

import android.os.Bundle
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.getString
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityFriendInfoBinding
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.HttpClient
import unnamed.ToastUtils
import unnamed.w75

class FriendInfoActivity : BaseActivity() {

    private var userId: String? = null

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate.
     */
    private val _friendInfoBinding: ActivityFriendInfoBinding by lazy {
        ActivityFriendInfoBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(_friendInfoBinding.root)

        val systemBars = w75.D0(this)
        systemBars.s0(R.color.transparent)
        systemBars.u0(true)
        systemBars.l(true)
        systemBars.M()

        bindListeners()
        // userId must be loaded before requestFriendInfo; without the extra, the request sends an
        // empty friends_userid.
        loadUserId()

        requestFriendInfo()
    }

    private fun loadUserId() {
        intent?.let {
            userId = it.getStringExtra("userId")
        }
    }

    private fun bindListeners() {
        _friendInfoBinding.btnBack.setOnClickListener {
            finish()
        }
    }

    private fun requestFriendInfo() {
        val params = hashMapOf<String, Any>(
            "friends_userid" to (userId ?: ""),
        )
        HttpClient.getFriendInfo(params, object : ApiCallback<JSONObject?> {
            override fun onFailure(s: String?) {
                // On failure the server message is toasted and the views keep their layout
                // defaults.
                ToastUtils.show(s)
            }

            // If response is null, all three values are null: the nickname is set to null and both
            // keys fall back to "".
            override fun onSuccess(response: JSONObject?) {
                val friendsNickname = response?.optString("friends_nickname")
                val fromKey = response?.optString("from_key")
                val applyReasonKey = response?.optString("apply_reason_key")

                _friendInfoBinding.tvNickname.text = friendsNickname
                // The source and reason arrive as keys and are resolved through getString with
                // MainApp.getStartTime() rather than shown as raw text.
                _friendInfoBinding.tvFrom.text = getString(MainApp.getStartTime(), fromKey ?: "")
                _friendInfoBinding.tvApplyReason.text = getString(MainApp.getStartTime(), applyReasonKey ?: "")
            }
        })
    }

}
