/*
 * Maps a ThirdType to a login implementation. Only GOOGLE is handled, giving a GoogleOAuthImpl
 * bound to the activity and analytics helper; every other type throws IllegalArgumentException.
 */
package com.rallenia.obteto.local.login

import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.local.analysis.LoginAnalyticsHelper
import com.rallenia.obteto.local.login.third.GoogleOAuthImpl

class LoginFactory {
    companion object {
        fun create(
            type: ThirdType,
            activity: FragmentActivity,
            analyticsTrace: LoginAnalyticsHelper
        ): ILogin {
            return when (type) {
                ThirdType.GOOGLE -> GoogleOAuthImpl(activity, analyticsTrace)
                else -> throw IllegalArgumentException("type is not support")

            }
        }
    }
}
