/*
 * Sends analytics events for the login page. Three methods post page-scoped card events through
 * LocalTrack async calls, and each lambda fills a PageParams tagged with pageName and ends with
 * its toJson() text. trackLoginResult instead sends login or register outcomes to firebaseTrace.
 * In both type-taking methods, type 1 means login and any other value means register.
 */
package com.ralvifen.local.login.helper

import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R
import utils.track.firebaseTrace

class LoginAnalyticsHelper {

    val pageName = "PageLogin"

    fun trackCardView(card: String) {
        LocalTrack.viewDialogAsync {
            with(LocalTrack.PageParams()) {
                withPage(pageName)
                withCard(card)
                toJson()
            }
        }
    }

    /**
     * The first label is "login" only when type is 1, so a 0 or 2 both become "register"; result
     * and extra are passed through as given.
     */
    fun trackLoginResult(type: Int, result: String, extra: Map<String, String>) {
        firebaseTrace().trackEvent(
            "user_login",
            if (type == 1) "login" else "register",
            "PreLoginActivity",
            "register_login",
            "",
            result,
            extra
        )
    }

    fun trackWidgetClick(card: String) {
        LocalTrack.clickWidgetAsync {
            LocalTrack.PageParams().run {
                withPage(pageName)
                withCard(card)
                toJson()
            }
        }
    }

    /**
     * Works out login_way from the drawable id of the tapped method icon, so
     * R.drawable.ic_email_login gives "email_pin". An id not in the table gives "", and then
     * login_way is left out of the event.
     */
    fun trackMethodCard(type: Int, id: Int) {
        LocalTrack.clickDialogAsync {
            val params = LocalTrack.PageParams()
            params.withPage(pageName)
            params.withCard(if (type == 1) "login_method_card" else "register_method_card")
            val loginWay = when (id) {
                R.drawable.ic_google_login -> "google_account"
                R.drawable.ic_email_login -> "email_pin"
                R.drawable.ic_phone_login -> "mobile_pin"
                else -> ""
            }
            if (loginWay.isNotEmpty()) {
                params.withParam("login_way", loginWay)
            }
            params.toJson()
        }
    }
}
