/*
 * Lets callers read the credentials entered in a login form as a list.
 */
package com.rallenia.obteto.local.login.ui

interface LoginInterface {
    fun obtainAccAndPwd() : ArrayList<String>
}
