/*
 * Records login-page analytics. Dialog views, dialog choices and widget clicks go to LocalTrack as
 * builders tagged with the base class's page value. Login and register outcomes go to
 * firebaseAnalytics as a user_login event. The methods share no state besides page, so they can be
 * called in any order.
 */
package com.rallenia.obteto.local.analysis

import com.rallenia.obteto.R
import com.rallenia.obteto.track.LocalTrack
import utils.track.firebaseAnalytics

class LoginAnalyticsHelper : AbsAnalysisHelper("PageLogin") {

    fun viewDialog(card: String) {
        LocalTrack.viewDialog {
            LocalTrack.Builder().setPage(page).setCard(card).build()
        }
    }

    /**
     * A type of 1 selects the login card, and any other value selects the register card; id is a
     * drawable resource that maps to a login_way value.
     */
    fun clickDialog(type: Int, id: Int) {
        LocalTrack.clickDialog {
            val builder = LocalTrack.Builder().setPage(page)
                    .setCard(if (type == 1) "login_method_card" else "register_method_card")
            // For example, R.drawable.ic_google_login yields "google_account", and an id not
            // listed here yields an empty sequence.
            val sequence = when (id) {
                R.drawable.ic_email_login -> "email_pin"
                R.drawable.ic_google_login -> "google_account"
                R.drawable.ic_phone_login -> "mobile_pin"
                else -> ""
            }
            // An unrecognised id leaves login_way out rather than sending it blank.
            if (sequence.isNotEmpty()) {
                builder.addParams("login_way", sequence)
            }
            builder.build()
        }
    }

    fun clickWidget(card: String) {
        LocalTrack.clickWidget {
            LocalTrack.Builder().setPage(page).setCard(card).build()
        }
    }

    /**
     * event_category = user_login
     * event_action = "login" or "register"
     * event_label = "PreLoginActivity"
     * param_name = "register_login"
     */
    fun firebaseUserLoginLogEvent(
        bitType: Int,
        result: String,
        extra : Map<String, String> = emptyMap()
    ) {
        // A bitType of 1 logs the action "login" and any other value logs "register"; result and
        // extra follow an empty fifth argument.
        firebaseAnalytics.logEvent(
            "user_login",
            if (bitType == 1) "login" else "register",
            "PreLoginActivity",
            "register_login",
            "",
            result,
            extra
        )
    }

}
