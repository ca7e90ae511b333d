/*
 * Starts Google sign-in through a caller-supplied launcher and turns the returned intent into a
 * ThirdLoginResult. onSignIn asks for the email and an ID token tied to GP_CLIENT_ID and launches
 * the sign-in intent, and the caller then passes the activity result to onSignResult. That method
 * succeeds only when the account has both a non-empty email and a non-empty ID token. Every other
 * outcome shows the same failure toast and records a failed loginState event. onSignOut clears the
 * Google session asynchronously and reports nothing back.
 */
package com.rallenia.obteto.local.login.third

import android.content.Intent
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.analysis.LoginAnalyticsHelper
import com.rallenia.obteto.local.login.IThird
import com.rallenia.obteto.local.login.ThirdLoginResult
import com.rallenia.obteto.local.login.ThirdType
import com.rallenia.obteto.network.exception.ApiException
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.RiskControlHelper

class GoogleOAuthImpl(val activity: FragmentActivity, private val analyticsTrace: LoginAnalyticsHelper) :
    IThird {

    companion object {
        const val TAG = "GOOGLE_SIGN_IN_TAG"
        const val GP_CLIENT_ID =
            "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"
    }

    private val oneTapClient: SignInClient by lazy { Identity.getSignInClient(activity) }
    /**
     * One-tap request that offers saved passwords as well as Google ID tokens; with
     * filterByAuthorizedAccounts false any Google account on the device may be offered, not only
     * ones already used with this client, and auto-select may pick a single match without a
     * prompt.
     */
    private val signInRequest: BeginSignInRequest by lazy {
        BeginSignInRequest.builder()
            .setPasswordRequestOptions(BeginSignInRequest.PasswordRequestOptions.builder()
                .setSupported(true)
                .build())
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    .setServerClientId(GP_CLIENT_ID)
                    .setFilterByAuthorizedAccounts(false)
                    .build())
            .setAutoSelectEnabled(true)
            .build()
    }

    /**
     * Any exception while building the client or launching ends with the auth-failure toast and an
     * analytics event with code 1 and way Google; nothing is returned, so success is only ever
     * seen through onSignResult.
     */
    override fun onSignIn(launcher: ActivityResultLauncher<in Intent>) {
        try {
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(GP_CLIENT_ID)
                .build()
            val mGoogleSignInClient = GoogleSignIn.getClient(activity, gso)
            val signInIntent = mGoogleSignInClient.signInIntent
            launcher.launch(signInIntent)
        } catch (e: Exception) {
            ToastUtils.show(R.string.signinup_register_registerpage_thridparty_platform_authfail)
            analyticsTrace.firebaseUserLoginLogEvent(
                1,
                e.message.toString(),
                mapOf("way" to "Google")
            )
        }
    }

    /**
     * Uses default options without an ID token request; signOut runs asynchronously and its
     * listener only logs, so callers are not told when or whether it finished.
     */
    override fun onSignOut() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
        GoogleSignIn.getClient(activity, gso).signOut().addOnCompleteListener {
            LogUtils.d("GPSignInClient", "GPSignInClient ===> onSignOut() called")
        }
    }

    override fun onSignResult(resultCode: Int, data: Intent?): ThirdLoginResult {
        // Stays empty unless an exception is caught, so a result that merely lacks an email or ID
        // token is tracked with empty status fields.
        var errorCode = ""
        try {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            // Throws when the task failed, and whatever exception type comes out is handled below
            // because the catch takes any Exception.
            val result = task.getResult(ApiException::class.java)
            LogUtils.d("GOOGLE_SIGN_IN_TAG",
                "SignResult - Email:" + result.email + " , hasIdToken: " + !TextUtils.isEmpty(result.idToken))
            val email = result.email
            val idToken = result.idToken
            // Both values are required: an account with an email but a null ID token raises
            // nothing, skips this block and reaches the failure path with errorCode still empty.
            if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(idToken)) {
                LocalTrack.track("loginState") {
                    LocalTrack.Builder()
                        .addParams("login_way", "google_account")
                        .addParams("action_id", true)
                        .setRiskInfo(RiskControlHelper.riskBeforeLogin(MainApp.getInstance()))
                        .build()
                }
                return ThirdLoginResult(true, email, idToken, ThirdType.GOOGLE.type)
            }
        } catch (e: Exception) {
            errorCode = e.message.toString()
            val exception = e.message
            LogUtils.d("GPSignInClient",
                ("\n                    GPSignInClient ===> onSignResult() called with: \n" +
                        "                    resultCode = $resultCode, \n" +
                        "                    data = $data    \n" +
                        "                    exception = $exception\n" +
                        "                ").trimIndent())
            analyticsTrace.firebaseUserLoginLogEvent(1,
                e.message.toString(),
                mapOf("way" to "Google"))
        }
        // Reached after a caught exception or when the email or ID token is empty.
        ToastUtils.show(R.string.signinup_register_registerpage_thridparty_platform_authfail)
        LocalTrack.track("loginState") {
            LocalTrack.Builder()
                .addParams("login_way", "google_account")
                .addParams("action_id", false)
                .addParams("cp_status_code", errorCode)
                .addParams("cp_info", errorCode)
                .setRiskInfo(RiskControlHelper.riskBeforeLogin(MainApp.getInstance()))
                .build()
        }
        // The failure result carries empty strings rather than nulls.
        return ThirdLoginResult(false, "", "", ThirdType.GOOGLE.type)
    }
}
