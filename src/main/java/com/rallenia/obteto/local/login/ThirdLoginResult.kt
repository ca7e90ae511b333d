/*
 * Sign-in outcome, with account, id token and numeric third-party code.
 */
package com.rallenia.obteto.local.login

data class ThirdLoginResult(
    val result: Boolean, val account: String?, val idToken: String?, val thirdType: Int
)
