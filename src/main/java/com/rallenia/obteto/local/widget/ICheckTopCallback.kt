/*
 * Declares one query, checkTop, answered with a boolean by implementers.
 */
package com.rallenia.obteto.local.widget

interface ICheckTopCallback {
    fun checkTop():Boolean
}
