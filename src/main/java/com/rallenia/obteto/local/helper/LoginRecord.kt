package com.rallenia.obteto.local.helper

/**
 * A login record is one of three shapes: an email account, a number with area for phone or id
 * accounts, or none.
 */
sealed class LoginRecord {
    /**
     * email account
     */
    data class EmailRecord(
            val email: String,
            val type: String) : LoginRecord()

    /**
     * phone and id account
     */
    data class NumberRecord(
            val number: String,
            val area: String,
            val type: String) : LoginRecord()

    /**
     * no record account
     */
    data class NoRecord(val account:String="") : LoginRecord()
}
