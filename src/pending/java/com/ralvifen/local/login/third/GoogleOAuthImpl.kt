/*
 * Runs Google account sign-in for the login flow behind ThirdOAuth. startSignIn builds a
 * GoogleSignIn client that asks for email and an ID token, then hands its intent to the caller's
 * launcher. The caller must later pass the activity result to handleSignInResult, which reads the
 * account and returns an OAuthResult. Success needs both email and ID token to be non-empty. Every
 * other outcome shows an auth-failure toast and sends a failed loginState event. signOut2 ends the
 * Google session and logs when it completes.
 */
package com.ralvifen.local.login.third

import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.local.MainApp
import com.ralvifen.local.login.ThirdType
import com.ralvifen.local.login.helper.LoginAnalyticsHelper
import com.ralvifen.network.exception.ApiException
import com.ralvifen.track.LocalTrack
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.rallenia.obteto.R
import unnamed.ActivityLauncher
import unnamed.DeviceInfoUtils
import unnamed.OAuthResult
import unnamed.ThirdOAuth
import unnamed.ToastUtils

class GoogleOAuthImpl(
    val activity: FragmentActivity,
    private val analyticsTrace: LoginAnalyticsHelper,
) : ThirdOAuth {

    private val signInRequest: BeginSignInRequest by lazy {
        BeginSignInRequest.builder()
            .setPasswordRequestOptions(
                BeginSignInRequest.PasswordRequestOptions.builder().setSupported(true).build()
            )
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    .setServerClientId("YOUR_GOOGLE_SERVER_CLIENT_ID")
                    .setFilterByAuthorizedAccounts(false)// 仅使用之前用于登录的账号时为 true，首次登陆选择为 false
                    .build()
            )
            .setAutoSelectEnabled(true)// 自动使用唯一的凭据选项进行登录
            .build()
    }

    private val oneTapClient: SignInClient by lazy { Identity.getSignInClient(activity) }

    /**
     * If building the client or launching throws, no intent reaches the launcher. The user sees
     * the failure toast instead, and a login-type result with the exception message goes to
     * Firebase.
     */
    override fun startSignIn(launcher: ActivityLauncher<in Intent>) {
        try {
            val signInClient = GoogleSignIn.getClient(
                activity,
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestIdToken("YOUR_GOOGLE_SERVER_CLIENT_ID")
                    .build()
            )
            launcher.launch(signInClient.signInIntent)

        } catch (e: Exception) {
            ToastUtils.show(R.string.signinup_register_registerpage_thridparty_platform_authfail)
            analyticsTrace.trackLoginResult(
                1,
                e.message.toString(),
                mapOf("way" to "Google")
            )
        }
    }

    /**
     * resultCode only appears in the debug log. Success or failure is decided from data alone.
     */
    override fun handleSignInResult(
        resultCode: Int,
        data: Intent?
    ): OAuthResult {
        // errorCode stays empty when the account was read but lacked an email or a token, so that
        // failure event then carries empty cp_status_code and cp_info.
        var errorCode = ""
        try {
            val resultTask = GoogleSignIn.getSignedInAccountFromIntent(data)
            // Any exception thrown while reading the account, whatever its class, ends up in the
            // catch below, since that catch takes every Exception.
            val account = resultTask.getResult(ApiException::class.java)
            LogUtils.d(
                "GOOGLE_SIGN_IN_TAG",
                "SignResult - Email:" + account.email
            )

            val email = account.email
            val idToken = account.idToken

            // Both values must be non-empty. Because this check already rules out null, the ?: ""
            // fallbacks below never actually change a value.
            if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(idToken)) {
                LocalTrack.trackAsync("loginState") {
                    LocalTrack.PageParams().let {
                        it.withParam("login_way", "google_account")
                        it.withParam("action_id", true)
                        it.withRiskInfo(DeviceInfoUtils.buildRiskInfo(MainApp.startTime))
                        it.toJson()
                    }
                }
                return OAuthResult(
                    succeed = true,
                    email = email ?: "",
                    oAuthToken = idToken ?: "",
                    oAuthType = ThirdType.GOOGLE.type
                )
            }
        } catch (exception: Exception) {
            // If the exception has no message, toString turns the null into the text "null", and
            // that text goes into both the Firebase report and the loginState fields.
            errorCode = exception.message.toString()
            LogUtils.d(
                "GPSignInClient",
                """
                    GPSignInClient ===> onSignResult() called with: 
                    resultCode = $resultCode, 
                    data = $data    
                    exception = ${exception.message}
                """.trimIndent()
            )
            // Only exceptions reach this Firebase report. A result missing its email or token
            // skips it and goes straight to the shared failure path below.
            analyticsTrace.trackLoginResult(
                1,
                exception.message.toString(),
                mapOf("way" to "Google")
            )
        }
        // Reached both after a caught exception and when the email or token was empty, so the
        // toast and failure event cover both cases.
        ToastUtils.show(R.string.signinup_register_registerpage_thridparty_platform_authfail)
        LocalTrack.trackAsync("loginState") {
            LocalTrack.PageParams().let {
                it.withParam("login_way", "google_account")
                it.withParam("action_id", false)
                it.withParam("cp_status_code", errorCode)
                it.withParam("cp_info", errorCode)
                it.withRiskInfo(DeviceInfoUtils.buildRiskInfo(MainApp.startTime))
                it.toJson()
            }
        }
        // The failure result has empty credentials but still names the Google type, so the
        // receiver can tell which provider failed.
        return OAuthResult(
            succeed = false,
            email = "",
            oAuthToken = "",
            oAuthType = ThirdType.GOOGLE.type
        )
    }

    /**
     * Uses default sign-in options only. signOut runs asynchronously, so this method returns
     * before sign-out has finished, and the listener just logs when it does.
     */
    override fun signOut2() {
        GoogleSignIn.getClient(
            activity,
            GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .build()
        )
            .signOut()
            .addOnCompleteListener {
                LogUtils.d("GPSignInClient", "GPSignInClient ===> onSignOut() called")
            }
    }
}
