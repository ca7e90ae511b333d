/*
 * Third-party login kinds; only GOOGLE and APPLE have distinct nonzero codes.
 */
package com.rallenia.obteto.local.login

enum class ThirdType(val type: Int) {
    GOOGLE(1),
    APPLE(2),
    FACEBOOK(0),
    TWITTER(0),
    PHONE(0),
    UNKNOWN(0)
}
