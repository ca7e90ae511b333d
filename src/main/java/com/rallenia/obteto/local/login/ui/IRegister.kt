/*
 * Declares one query, isCodePage, that implementing screens answer with a boolean.
 */
package com.rallenia.obteto.local.login.ui

interface IRegister {
    fun isCodePage(): Boolean
}
