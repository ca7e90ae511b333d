/*
 * Third-party sign-in contract: launch sign-in, turn the activity result into ThirdLoginResult,
 * sign out.
 */
package com.rallenia.obteto.local.login

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

interface IThird : ILogin {
    fun onSignIn(launcher: ActivityResultLauncher<in Intent>)
    fun onSignResult(resultCode: Int, data: Intent?): ThirdLoginResult
    fun onSignOut()
}
