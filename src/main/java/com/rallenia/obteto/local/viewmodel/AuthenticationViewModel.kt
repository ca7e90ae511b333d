/*
 * Stores the latest authentication parameters in a slot shared by all instances, and sends the
 * user on to the next step after authentication. onAuthNext always saves the parameters first and
 * then branches on bizType. With 4, it opens SubpageActivity hosting PwdChangeFragment and passes
 * every parameter along. With 5, it runs the caller's callback. Any other value only saves.
 * Callers set bizType, and optionally pageFrom, before calling.
 */
package com.rallenia.obteto.local.viewmodel

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.rallenia.obteto.local.activity.SubpageActivity
import com.rallenia.obteto.local.fragment.PwdChangeFragment

class AuthenticationViewModel : ViewModel() {
    companion object {
        var lastAuth: LastAuth? = null

        fun saveLastAuth(params: HashMap<String, Any?>) {
            // Clearing first means a failed cast leaves null here rather than the previous
            // attempt's data.
            lastAuth = null
            try {
                if (params.containsKey("passwd")) {
                    // A missing or non-Int biz_type makes the cast throw, so lastAuth stays null.
                    // Note that the email branch reads "code", not "email".
                    lastAuth = LastAuth(3, params["biz_type"] as Int, pwd = params["passwd"] as String)
                } else if (params.containsKey("email")) {
                    lastAuth = LastAuth(2, params["biz_type"] as Int, code = params["code"] as String)
                } else {
                    lastAuth = LastAuth(1, params["biz_type"] as Int, code = params["code"] as String)
                }
            } catch (ignore: Exception) {
            }
        }
    }

    var bizType: Int = 0
    var pageFrom: String? = null

    fun onAuthNext(activity: FragmentActivity, params: HashMap<String, Any?>, nextStep: (() -> Unit)? = null) {
        saveLastAuth(params)
        when (bizType) {
            4 -> {
                val intent = Intent()
                // Every value becomes a string extra, so a null value arrives as the text "null".
                for ((key, value) in params) intent.putExtra(key, value.toString())
                if (pageFrom != null) intent.putExtra("page_from", pageFrom)
                SubpageActivity.startActivity(
                    activity, PwdChangeFragment::class.java.name, intent
                )
            }
            5 -> nextStep?.invoke()
        }
    }

}
