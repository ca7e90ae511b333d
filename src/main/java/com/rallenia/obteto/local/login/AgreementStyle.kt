/*
 * String constants naming the checked and unchecked agreement states.
 */
package com.rallenia.obteto.local.login

class AgreementStyle {
    companion object {
        const val UNCHECK: String = "uncheck"
        const val CHECK: String = "check"
    }
}
